package com.dorbevex.game.popstarsysomvfg;

/**
 * The grid that a Cell belongs to.
 */
public class NetworkSwitcher
{
}
