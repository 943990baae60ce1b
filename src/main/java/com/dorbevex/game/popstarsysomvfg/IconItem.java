/*
 * Extends RankEntry with a caption, a hint, a Drawable icon and a selected flag, all set and read
 * through plain accessors. The four-argument constructor passes its values straight to RankEntry
 * and leaves the added fields at null and false.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.graphics.drawable.Drawable;

public class IconItem extends RankEntry
{
	private String caption, hint;
	private Drawable icon;
    private boolean selected;
    public IconItem()
    {
    }
    /**
     * Arguments go to RankEntry in the same order; playerCaption and subtitle are separate from
     * this class's own caption and hint.
     */
    public IconItem(
        int rank, 
        String playerCaption, 
        String subtitle, 
        int playerSubtitle)
    {
        super(rank, playerCaption, subtitle, playerSubtitle);
	}
	public String getHint()
	{
		return this.hint;
	}
	public void setHint(String hint)
	{
		this.hint = hint;
	}
	public Drawable getIcon()
	{
		return this.icon;
	}
	public String getCaption()
	{
		return this.caption;
	}
	public void setIcon(Drawable icon)
	{
		this.icon = icon;
	}
	public void setCaption(String caption)
	{
		this.caption = caption;
	}
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
    public boolean isSelected()
    {
        return this.selected;
    }
    @Override
	public String toString()
	{
        return super.toString() + 
            GameUtils.getString(54) + 
            this.caption + 
            GameUtils.getString(55) + 
            this.hint + 
            GameUtils.getString(56) + 
            this.icon + 
            GameUtils.getString(57) + 
            this.selected;
    }
}
