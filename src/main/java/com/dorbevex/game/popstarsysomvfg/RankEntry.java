/*
 * A plain value holding a rank, two caption strings and an int subtitle, all set together through
 * the constructor. StreamRecordsTest expects IconItem's text to start with this toString text.
 */
package com.dorbevex.game.popstarsysomvfg;

/**
 * A player's place in a ranking.
 */
public class RankEntry
{
    private int rank, playerSubtitle;
    private String playerCaption, subtitle;

    /**
     * Leaves both ints at 0 and both strings null, and toString prints the null strings as "null".
     */
    public RankEntry()
    {
    }

    public RankEntry(
        int rank,
        String playerCaption,
        String subtitle,
        int playerSubtitle)
    {
        this.rank = rank;
        this.playerCaption = playerCaption;
        this.subtitle = subtitle;
        this.playerSubtitle = playerSubtitle;
    }

    @Override
    public String toString()
    {
        return "rank=" + this.rank +
            ", playerCaption=" + this.playerCaption +
            ", subtitle=" + this.subtitle +
            ", playerSubtitle=" + this.playerSubtitle;
    }
}
