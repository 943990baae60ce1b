package com.dorbevex.game.popstarsysomvfg;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A block of saved state that writes itself to a stream.
 */
public interface SaveRecord
{
    void write(DataOutputStream out) throws IOException;

    /**
     * Writes whether the block is there, then the block itself.
     */
    static void writeOrEmpty(DataOutputStream out, SaveRecord record) throws IOException
    {
        out.writeBoolean(record != null);
        if(record != null)
        {
            record.write(out);
        }
    }
}
