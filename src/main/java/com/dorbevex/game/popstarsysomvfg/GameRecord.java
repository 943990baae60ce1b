/*
 * Holds one saved game entry: text fields, level, stage, score, count and three SaveRecord blocks,
 * filled through setters and written to a binary stream by writeTo. writeTo emits the fields in a
 * fixed order that a reader must match, passing each string through GameUtils.orDefault with a
 * fallback. Score is never written. Prefix, colorCode and heightCode appear only inside the
 * fallback for detailText. toString lists every field.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.DataOutputStream;
import java.io.IOException;

public class GameRecord
{
	private SaveRecord primaryBlock;
	private int stage, level, score, count;
	private String title, name, prefix, summary, extraInfo, heightCode, colorCode, detailText;
	private SaveRecord secondaryBlock, tertiaryBlock;
	public String getDetailText()
	{
		return this.detailText;
	}
	public SaveRecord getTertiaryBlock()
	{
		return this.tertiaryBlock;
	}
	public int getCount()
	{
		return this.count;
	}
	public void setScore(int score)
	{
		this.score = score;
	}
	public void setTertiaryBlock(SaveRecord tertiaryBlock)
	{
		this.tertiaryBlock = tertiaryBlock;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public int getScore()
	{
		return this.score;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public void setSecondaryBlock(SaveRecord secondaryBlock)
	{
		this.secondaryBlock = secondaryBlock;
	}
	public void setSummary(String summary)
	{
		this.summary = summary;
	}
	public SaveRecord getPrimaryBlock()
	{
		return this.primaryBlock;
	}
	public SaveRecord getSecondaryBlock()
	{
		return this.secondaryBlock;
	}
	public String getName()
	{
		return this.name;
	}
	public void setCount(int count)
	{
		this.count = count;
	}
	public void setPrimaryBlock(SaveRecord primaryBlock)
	{
		this.primaryBlock = primaryBlock;
	}
	public void writeTo(DataOutputStream dout) throws IOException
	{
        dout.writeUTF(GameUtils.orDefault(
			this.name, ""));
		dout.writeUTF(GameUtils.orDefault(
			this.title, ""));
		dout.writeUTF(GameUtils.orDefault(
			this.summary, ""));
        // The fallback is built even when detailText is set, because Java evaluates the argument
        // before the call. It joins prefix, colorCode and heightCode with spaces; for example,
        // "A", "red" and "3" give "A red 3".
        dout.writeUTF(GameUtils.orDefault(
			this.detailText, 
			this.prefix + " " + this.colorCode + " " + this.heightCode));
        // Level comes before stage here, and extraInfo sits between stage and count.
        dout.writeInt(this.level);
		dout.writeInt(this.stage);
		dout.writeUTF(GameUtils.orDefault(
			this.extraInfo, ""));
		// Count is written as decimal text through writeUTF, not as an int like level and stage;
		// for example, 12 is written as the string "12".
		dout.writeUTF(Integer.toString(this.count));
        // Blocks go out in the order primary, tertiary, secondary, not in field order, and a
        // reader must take them in that same order.
        SaveRecord.writeOrEmpty(dout, this.primaryBlock);
        SaveRecord.writeOrEmpty(dout, this.tertiaryBlock);
        SaveRecord.writeOrEmpty(dout, this.secondaryBlock);
    }
	public void setName(String name)
	{
		this.name = name;
	}
	public String getPrefix()
	{
		return this.prefix;
	}
	public void setDetailText(String detailText)
	{
		this.detailText = detailText;
	}
	public String getColorCode()
	{
		return this.colorCode;
	}
	public void setExtraInfo(String extraInfo)
	{
		this.extraInfo = extraInfo;
	}
	public String getExtraInfo()
	{
		return this.extraInfo;
	}
	public void setHeightCode(String heightCode)
	{
		this.heightCode = heightCode;
	}
	public String getSummary()
	{
		return this.summary;
	}
    public void setColorCode(String colorCode)
	{
		this.colorCode = colorCode;
	}
	public String getHeightCode()
	{
		return this.heightCode;
	}
	public void setStage(int stage)
	{
		this.stage = stage;
	}
	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}
	@Override
	public String toString()
	{
        return GameUtils.getString(320) + 
			this.name + 
			GameUtils.getString(321) + 
			this.title + 
			GameUtils.getString(322) + 
			this.summary + 
			GameUtils.getString(249) + 
			this.count + 
			GameUtils.getString(323) + 
			this.score + 
			GameUtils.getString(324) + 
			this.level + 
			GameUtils.getString(325) + 
			this.stage + 
			GameUtils.getString(326) + 
			this.prefix + 
			GameUtils.getString(327) + 
			this.colorCode + 
			GameUtils.getString(328) + 
			this.extraInfo + 
			GameUtils.getString(329) + 
			this.heightCode + 
			GameUtils.getString(330) + 
			this.detailText;
    }

	
}
