/*
 * Tests FileDownloader against a target in a temporary folder: the length of a target that already
 * exists, and the status messages it leaves for a malformed URL and for unmounted storage. run
 * starts the downloader as a thread, waits up to ten seconds and then requires it to be finished,
 * so a download that hangs fails the test instead of blocking it.
 */
package com.dorbevex.game.popstarsysomvfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File target;

    @Before
    public void setUp()
    {
        target = new File(folder.getRoot(), "target");
        // Every test starts with storage mounted; unmountedStorageIsReported changes this for
        // itself afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private FileDownloader run(String url) throws Exception
    {
        FileDownloader downloader = new FileDownloader(url, target);
        downloader.start();
        // join with a timeout returns quietly even if the thread is still running, so isFinished
        // is checked next.
        downloader.join(10000L);
        assertTrue(downloader.isFinished());
        return downloader;
    }

    @Test
    public void existingTargetGivesItsLength() throws Exception
    {
        // A missing target gives 0; after five bytes are written it gives 5, and no download is
        // started.
        assertEquals(0L, new FileDownloader("http://localhost/", target).getExistingLength());
        Files.write(target.toPath(), new byte[5]);
        assertEquals(5L, new FileDownloader("http://localhost/", target).getExistingLength());
    }

    @Test
    public void malformedUrlIsReported() throws Exception
    {
        FileDownloader downloader = run("no such url");
        assertTrue(downloader.getStatusMessage(), downloader.getStatusMessage().contains("no such url"));
        // No time is counted when the URL fails to parse.
        assertEquals(0, downloader.getElapsedSeconds());
    }

    @Test
    public void unmountedStorageIsReported() throws Exception
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String message = run("http://localhost/").getStatusMessage();
        // The expected message is the text at index 143 followed by StorageUtils' GameException
        // message, so this test must change along with that message.
        assertEquals(GameUtils.getString(143) + "External storage is not usable: removed", message);
    }
}
