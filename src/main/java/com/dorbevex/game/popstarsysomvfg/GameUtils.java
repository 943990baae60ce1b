/*
 * Static helpers that the whole package shares: placeholder texts keyed by an index, gzip and
 * gunzip of whole arrays, a null-to-fallback choice, and thin wrappers over Android logging. Both
 * gzip directions turn an IOException into an UncheckedIOException, so callers need no throws
 * clause. The debug switch checks only this class's own tag, so other classes that ask
 * isDebugEnabled, such as SaveRecord, follow that one setting.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helpers that every class uses: texts, gzip, null fallbacks and logging.
 */
public class GameUtils
{
    /**
     * This is the only tag that isDebugEnabled checks; logDebug and logErrorWithCause log under
     * whatever tag the caller passes.
     */
    private static final String logTag = "GameUtils";

    /**
     * The game's texts are hidden, so this gives a placeholder made from the index alone.
     */
    public static String getString(int index)
    {
        // For example, index 65 gives the text "65", so every label built from it is just its
        // number.
        return Integer.toString(index);
    }

    public static byte[] gzip(byte[] data)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the gzip stream before toByteArray runs, and closing writes
        // the gzip trailer; reading the bytes inside the block would give output that cannot be
        // unzipped.
        try(GZIPOutputStream out = new GZIPOutputStream(bytes))
        {
            out.write(data);
        }
        catch(IOException ioe)
        {
            throw new UncheckedIOException(ioe);
        }
        return bytes.toByteArray();
    }

    public static byte[] gunzip(byte[] data)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads 4096 bytes at a time, so the output can be any size, not limited by the buffer.
        byte[] buffer = new byte[4096];
        try(GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data)))
        {
            // The read returns -1 at the end of the stream; input that is corrupt or not gzip
            // throws instead and is rethrown unchecked.
            for(int read; (read = in.read(buffer)) != -1;)
            {
                bytes.write(buffer, 0, read);
            }
        }
        catch(IOException ioe)
        {
            throw new UncheckedIOException(ioe);
        }
        return bytes.toByteArray();
    }

    public static String orDefault(String value, String fallback)
    {
        return value != null ? value : fallback;
    }

    /**
     * Off unless DEBUG is switched on for this class's tag, for example with
     * "adb shell setprop log.tag.GameUtils DEBUG".
     */
    public static boolean isDebugEnabled()
    {
        return Log.isLoggable(logTag, Log.DEBUG);
    }

    public static void logDebug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void logErrorWithCause(String tag, String message, Throwable cause)
    {
        Log.e(tag, message, cause);
    }
}
