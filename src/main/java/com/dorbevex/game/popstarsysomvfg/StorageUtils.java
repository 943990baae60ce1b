/*
 * Finds the external storage root and reads and writes whole files under it.
 * getCachedExternalStorage checks the mount state on every call, but looks up the root only once
 * and keeps it in a static field; getExternalDir simply passes the call through. Storage and
 * directory failures become GameException, while file reads and writes keep their IOException.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The game's files on external storage.
 */
public class StorageUtils
{
    /** The game's folder under the storage root. */
    public static final String DIR_NAME = File.separator + "game" + File.separator;
    /**
     * Null until the first check passes; after that it is never refreshed, so every later call
     * returns the same File.
     */
    private static File externalStorage;

    /**
     * The external storage root, kept once found. Reading needs it mounted, at least read-only;
     * writing needs it mounted.
     */
    public static File getCachedExternalStorage(boolean writable) throws GameException
    {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED always passes; MEDIA_MOUNTED_READ_ONLY passes only when writable is false.
        // For example, the state "removed" fails both tests and throws, whatever writable is.
        if(!Environment.MEDIA_MOUNTED.equals(state)
        && (writable || !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)))
        {
            throw new GameException("External storage is not usable: " + state);
        }
        if(externalStorage == null)
        {
            externalStorage = Environment.getExternalStorageDirectory();
        }
        return externalStorage;
    }

    public static File getExternalDir(boolean writable) throws GameException
    {
        return getCachedExternalStorage(writable);
    }

    public static void ensureDirectory(String path, boolean create) throws GameException
    {
        File dir = new File(path);
        if(create)
        {
            // The result of mkdirs is ignored; the isDirectory check below catches both a failed
            // create and a path that is a file.
            dir.mkdirs();
        }
        // With create false this only checks that the directory is there and creates nothing.
        if(!dir.isDirectory())
        {
            throw new GameException("No directory " + path);
        }
    }

    /**
     * The file's bytes, or null where there is no such file.
     */
    public static byte[] readBytes(File file) throws IOException
    {
        // A directory or a missing path gives null rather than an exception, so callers must check
        // for null.
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    public static void writeBytes(File file, byte[] data) throws IOException
    {
        // Creates the file or truncates an existing one; the parent directory must already exist.
        Files.write(file.toPath(), data);
    }

    public static DataInputStream toDataInput(byte[] data)
    {
        return new DataInputStream(new ByteArrayInputStream(data));
    }
}
