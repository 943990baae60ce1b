/*
 * An integer array left package-private for other classes in this package to read.
 */
package com.dorbevex.game.popstarsysomvfg;

class CodeTable
{
    // The tail of ByteCipher's key table (placeholder values).
    static final int[] codes = {0, 0, 0, 0, 0, 0};
}
