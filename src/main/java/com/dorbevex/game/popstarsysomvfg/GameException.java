/*
 * A checked exception that carries only a message; StorageUtils throws it when storage or a
 * directory cannot be used.
 */
package com.dorbevex.game.popstarsysomvfg;

/**
 * A failure of the game's own, such as storage that is not there.
 */
public class GameException extends Exception
{
    public GameException(String message)
    {
        super(message);
    }
}
