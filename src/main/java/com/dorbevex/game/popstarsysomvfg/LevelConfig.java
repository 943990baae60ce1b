/*
 * Describes one level entry on top of ListItem: title, subtitle, rank, icon name, cost, an unlock
 * flag and a tier. It has two serialized forms. readFrom and writeTo carry the ListItem part plus
 * title, subtitle, rank and icon name. readState and writeState also carry cost, unlocked and
 * tier, so a stream must be read with the method pair that wrote it. getResourceId and
 * getBaseValue derive fixed numbers from the tier.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LevelConfig extends ListItem
{
    private int rank, cost;
    private int tier;
    private String title, subtitle, iconName;
    private boolean unlocked;
    public LevelConfig()
    {
    }
    public LevelConfig(int tier)
    {
        this.tier = tier;
    }
    /**
     * Maps tiers 1, 2 and 3 to three consecutive values; any other tier, including the default 0,
     * gives -1.
     */
    public int getResourceId()
    {
        int resourceId = -1;
        switch(this.tier)
        {
            case 1:
                resourceId = 3860;
                break;
            case 2:
                resourceId = 3861;
                break;
            case 3:
                resourceId = 3862;
                break;
        }
        return resourceId;
    }
    public String getSubtitle()
    {
        return this.subtitle;
    }
    public void readState(DataInputStream din) 
    throws IOException
    {
        // Calls super.readFrom directly, so only the ListItem part is read here and the overriding
        // readFrom does not consume title and the rest twice; the field order below must match
        // writeState.
        super.readFrom(din);
        this.title = din.readUTF();
        this.subtitle = din.readUTF();
        this.rank = din.readInt();
        this.iconName = din.readUTF();
        this.cost = din.readInt();
        this.unlocked = din.readBoolean();
        this.tier = din.readInt();
    }
    public void writeState(DataOutputStream dout) throws IOException
    {
        // This calls super.writeTo, not the override, so the fields from writeTo are not written
        // twice.
        super.writeTo(dout);
        dout.writeUTF(this.title);
        dout.writeUTF(this.subtitle);
        dout.writeInt(this.rank);
        dout.writeUTF(this.iconName);
        dout.writeInt(this.cost);
        dout.writeBoolean(this.unlocked);
        dout.writeInt(this.tier);
    }
    public int getRank()
    {
        return this.rank;
    }
    public String getTitle()
    {
        return this.title;
    }
    public void setCost(int cost)
    {
        this.cost = cost;
    }
    @Override
    public void readFrom(DataInputStream din) throws IOException
    {
        // Cost, unlocked and tier keep their current values, because this form does not carry
        // them.
        super.readFrom(din);
        this.title = din.readUTF();
        this.subtitle = din.readUTF();
        this.rank = din.readInt();
        this.iconName = din.readUTF();
    }
    @Override
    public void writeTo(DataOutputStream dout) throws IOException
    {
        // The same four fields that readFrom reads back.
        super.writeTo(dout);
        dout.writeUTF(this.title);
        dout.writeUTF(this.subtitle);
        dout.writeInt(this.rank);
        dout.writeUTF(this.iconName);
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public void setUnlocked(boolean unlocked)
    {
        this.unlocked = unlocked;
    }
    /**
     * Tiers 1, 2 and 3 give 33, 49 and 65, rising by 16 per tier; any other tier gives -1.
     */
    public int getBaseValue()
    {
        int baseValue = -1;

        switch(this.tier)
        {
            case 1:
            {
                baseValue = 33;
                break;
            }
            case 2:
            {
                baseValue = 49;
                break;
            }
            case 3:
            {
                baseValue = 65;
                break;
            }
        }
        return baseValue;
    }
    public boolean isUnlocked()
    {
        return this.unlocked;
    }
    public int getTier()
    {
        return this.tier;
    }
    public int getCost()
    {
        return this.cost;
    }
    public String getIconName()
    {
        return this.iconName;
    }
    @Override
    public String toString()
    {
        return super.toString() + 
            GameUtils.getString(89) + 
            this.title + 
            GameUtils.getString(90) + 
            this.subtitle + 
            GameUtils.getString(91) + 
            this.rank + 
            GameUtils.getString(54) + 
            this.iconName + 
            GameUtils.getString(92) + 
            this.unlocked + 
            GameUtils.getString(93) + 
            this.cost + 
            GameUtils.getString(88) + 
            this.tier;
    }
}
