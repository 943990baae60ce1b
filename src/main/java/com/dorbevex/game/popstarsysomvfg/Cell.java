/*
 * Holds one grid position (a row, a column and a filled flag), tied to the NetworkSwitcher it was
 * built with.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.DataOutputStream;
import java.io.IOException;

public class Cell
{
    /**
     * Final, so a cell stays bound to the grid given in the constructor.
     */
    final NetworkSwitcher grid;
    private int row;
    private int column;
    private boolean filled;

    public Cell(NetworkSwitcher grid, int row, int column, boolean filled)
    {
        this.grid = grid;
        this.row = row;
        this.column = column;
        this.filled = filled;
    }

    public boolean isFilled()
    {
        return this.filled;
    }

    public int getColumn()
    {
        return this.column;
    }

    /**
     * Writes only the row and then the column, as two 4-byte ints; the filled flag is not written,
     * so a reader gets 8 bytes per cell.
     */
    public void writeTo(DataOutputStream dout) throws IOException
    {
        dout.writeInt(this.row);
        dout.writeInt(this.column);
    }
    
    @Override
    public String toString()
    {
        return GameUtils.getString(248) + 
				this.row +
            GameUtils.getString(249) + 
            this.column + 
            GameUtils.getString(250) + 
            this.filled;
    }
}
