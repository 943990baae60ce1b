/*
 * Holds one int id, read and written as four big-endian bytes through Data streams; toString shows
 * it as "id=" and the number.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An entry of a list; its part of the stream is its id.
 */
public class ListItem
{
    private int id;

    public void readFrom(DataInputStream din) throws IOException
    {
        this.id = din.readInt();
    }

    public void writeTo(DataOutputStream dout) throws IOException
    {
        dout.writeInt(this.id);
    }

    @Override
    public String toString()
    {
        return "id=" + this.id;
    }
}
