/*
 * Holds a key, a label and four int sizes, set through setters and written to a binary stream by
 * writeTo. It has no getters, so writeTo and toString are the only methods that read its values.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.DataOutputStream;
import java.io.IOException;

public class ItemRecord
{
    private String key, label;
	private int width, count, depth, height;
    public void setCount(int count)
	{
		this.count = count;
	}
	public void setLabel(String label)
	{
		this.label = label;
	}
    public void setDepth(int depth)
	{
		this.depth = depth;
	}
	public void setWidth(int width)
	{
		this.width = width;
	}
	public void writeTo(DataOutputStream o) throws IOException
	{
        // Order is key, label, width, count, depth, height, with each int taking 4 bytes; a null
        // key or label goes through GameUtils.orDefault with its own fallback string.
        o.writeUTF(GameUtils.orDefault(this.key, GameUtils.getString(318)));
        o.writeUTF(GameUtils.orDefault(this.label, GameUtils.getString(319)));
        o.writeInt(this.width);
        o.writeInt(this.count);
        o.writeInt(this.depth);
        o.writeInt(this.height);
    }

	public void setKey(String key)
	{
		this.key = key;
	}
	public void setHeight(int height)
	{
		this.height = height;
	}
	@Override
    public String toString()
	{
        return GameUtils.getString(312) +
            this.key + 
            GameUtils.getString(313) + 
            this.label +
			GameUtils.getString(314) + 
			this.width + 
            GameUtils.getString(315) + 
            this.count + 
            GameUtils.getString(316) +
			this.depth + 
			GameUtils.getString(317) + 
            this.height;
    }
    
}
