/*
 * Checked exception that keeps the NetworkTask given at construction in a final result field.
 */
package com.dorbevex.game.popstarsysomvfg;

class ResultFailure extends Exception
{
    final NetworkTask result;

    public ResultFailure(NetworkTask result)
    {
        this.result = result;
    }
}
