/*
 * Tests that starting MainActivity writes the record file on external storage, that a second start
 * loads the same record, and that without storage the start still completes and no file appears.
 * setUp deletes the record file before each test, so the first start always takes the create path.
 */
package com.dorbevex.game.popstarsysomvfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private File recordFile;

    @Before
    public void setUp() throws Exception
    {
        // Sends Robolectric's log output to standard out.
        ShadowLog.stream = System.out;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The record path is built as text from the storage root, the game folder and
        // RecordStore.suffix.
        recordFile = new File(StorageUtils.getExternalDir(true).getPath()
            + StorageUtils.DIR_NAME + RecordStore.suffix);
        recordFile.delete();
    }

    private MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartWritesTheRecordAndTheSecondLoadsIt()
    {
        MainActivity first = start();
        assertTrue(recordFile.isFile());
        SaveRecord written = RecordStore.load(first);
        // A count of -1 marks the default record that loadOrCreate makes when there is no file.
        assertEquals(-1, written.getCount());

        SaveRecord loaded = RecordStore.load(start());
        // Compares the toString texts, which cover every field that write stores.
        assertEquals(written.toString(), loaded.toString());
    }

    @Test
    public void startComesUpWithoutStorageAndWritesNothing()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        RecordStore store = new RecordStore(start());
        // With storage removed, save gives false and the file is never created.
        assertFalse(store.save(true, store.loadOrCreate()));
        assertFalse(recordFile.exists());
    }
}
