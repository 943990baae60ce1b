/*
 * Downloads a URL into a local file on its own thread, resuming after any bytes the file already
 * holds. The constructor records the file's current length. run() sends that offset in a request
 * header, seeks the file to the same offset and appends every byte the connection yields. Callers
 * start the thread, poll isFinished(), then read getStatusMessage() and getElapsedSeconds(). The
 * status message is set only when an exception is caught, and finished becomes true whether or not
 * the download succeeded.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends Thread
{
    private static final String logTag = GameUtils.getString(130);
    /**
     * Captured once in the constructor, so the request offset and the seek position in run() use
     * the same value even if the file changes afterwards.
     */
    private long existingLength;
    private String url, statusMessage;
    private File target;
    private boolean finished;
    private int elapsedSeconds;

    public FileDownloader(
        String url, 
        File target)
    {
        this.url = url;
        this.target = target;
        // Must follow the assignment of target, because getExistingLength reads it.
        this.existingLength = getExistingLength();
    }

    public boolean isFinished()
    {
        return this.finished;
    }
    
    public String getStatusMessage()
    {
        return this.statusMessage;
    }
    
    // The length of an existing target, so that a download resumes there; 0 where there is none.
    public long getExistingLength()
    {
        if(this.target.exists()
        &&  this.target.isFile())
        {
            return this.target.length();
        }
        return 0L;
    }

    public int getElapsedSeconds()
    {
        return this.elapsedSeconds;
    }

    @Override
    public void run()
    {
        super.run();

        GameUtils.logDebug(logTag, GameUtils.getString(131));

        RandomAccessFile fileStream = null;
        BufferedInputStream bin = null;
        // Taken before the try, so the elapsed time also counts attempts that fail.
        long started = System.currentTimeMillis();
        try
        {
            // Called before any network work; a GameException from it lands in its own handler
            // below.
            StorageUtils.getCachedExternalStorage(true);

            URL targetUrl = new URL(this.url); 
            URLConnection urlConnection = targetUrl.openConnection();
        
            // 120 seconds for connection attempt.
            urlConnection.setConnectTimeout(2 * 60 * 1000); 
        
            // 60 seconds for internet response.
            urlConnection.setReadTimeout((60 * 1000)); 
            urlConnection.setAllowUserInteraction(true);

            // The range value wraps the existing length; for example, a file already 5000 bytes
            // long puts 5000 between the two fixed pieces.
            String range = GameUtils.getString(132) + 
                this.existingLength + 
                GameUtils.getString(133);
            GameUtils.logDebug(logTag, GameUtils.getString(134) + range);
            
            urlConnection.setRequestProperty(GameUtils.getString(135), range);

            // A file that was missing at construction has an existingLength of 0, so the seek
            // below starts at the beginning.
            if(!this.target.exists())
            {
                this.target.createNewFile();
            }

            // Writing starts at the existing length, so the download resumes after the bytes
            // already there.
            fileStream = new RandomAccessFile(
                this.target, GameUtils.getString(136));
            fileStream.seek(this.existingLength);

            GameUtils.logDebug(logTag, GameUtils.getString(137) + this.existingLength);
            // The stream buffers 12 KB while each read asks for up to 4 KB; a read can return
            // fewer bytes, so only bytesRead bytes are written each pass, until read returns -1 at
            // end of stream.
            final int BUFFER_SIZE = 12 * 1024;        
            bin = new BufferedInputStream(
                urlConnection.getInputStream(), BUFFER_SIZE);
            int bytesRead = 0;
            int chunkSize = 4 * 1024;
            byte[] data = new byte[chunkSize];
            while((bytesRead = bin.read(data)) != -1)
            {
                fileStream.write(data, 0, bytesRead);
            }
        }
        catch(MalformedURLException murle)
        {
            // Each handler only records a status message and logs; nothing is rethrown, so run()
            // always goes on to the timing code after the finally block.
            this.statusMessage = GameUtils.getString(138) + 
                this.url + 
                GameUtils.getString(139) + 
                murle.getMessage();
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(140) + 
                this.url, murle);
        }
        catch(IOException ioe)
        {
            this.statusMessage = GameUtils.getString(141) + 
                ioe.getMessage();
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(142), ioe);
        }
        catch(GameException ge)
        {
            this.statusMessage = GameUtils.getString(143) + 
                ge.getMessage();
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(15), ge);
        }
        catch(Exception e)
        {
            this.statusMessage = GameUtils.getString(144) + 
                e.getMessage();
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(145), e);
        }
        finally
        {
            try
            {
                // Each stream is closed only if it was opened before the try ended.
                if(bin != null)
                {
                    bin.close();
                }
                if(fileStream != null)
                {
                    fileStream.close();
                }
            }
            catch(IOException ioe)
            {
            }
        }
        // Whole seconds, truncated: for example, 2999 ms gives 1 and 3000 ms gives 3.
        int elapsed = (int)((System.currentTimeMillis() - started) / 1000);
        this.elapsedSeconds = elapsed;
        GameUtils.logDebug(logTag, GameUtils.getString(146) + elapsed);
        // Set after elapsedSeconds and any status message have been assigned.
        this.finished = true;
        GameUtils.logDebug(logTag, GameUtils.getString(147));
    }
}
