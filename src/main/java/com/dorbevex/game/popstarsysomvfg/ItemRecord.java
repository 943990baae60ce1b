package com.dorbevex.game.popstarsysomvfg;

import java.io.DataOutputStream;
import java.io.IOException;

public class ItemRecord
{
    private String key, label;
	private int width, count, depth, height;
    public void setCount(int i)
	{
		this.count = i;
	}
	public void setLabel(String s)
	{
		this.label = s;
	}
    public void setDepth(int i)
	{
		this.depth = i;
	}
	public void setWidth(int i)
	{
		this.width = i;
	}
	/**
	 * Layout: key, label, then width, count, depth and height as ints. A null key or label is
	 * replaced by a GameUtils string rather than an empty one.
	 */
	public void writeTo(DataOutputStream o) throws IOException
	{
        o.writeUTF(GameUtils.orDefault(this.key, GameUtils.getString(318)));
        o.writeUTF(GameUtils.orDefault(this.label, GameUtils.getString(319)));
        o.writeInt(this.width);
        o.writeInt(this.count);
        o.writeInt(this.depth);
        o.writeInt(this.height);
    }

	public void setKey(String s)
	{
		this.key = s;
	}
	public void setHeight(int i)
	{
		this.height = i;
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
