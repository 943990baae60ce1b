/*
 * Checked exception that carries the NetworkTask given at construction in a final field.
 */
package com.dorbevex.game.popstarsysomvfg;

class ResultException extends Exception
{
    final NetworkTask result;
    
    public ResultException(NetworkTask result)
    {
        this.result = result;
    }
}
