package com.dorbevex.game.popstarsysomvfg;

/**
 * The result that ResultException and ResultFailure carry.
 */
public class NetworkTask
{
}
