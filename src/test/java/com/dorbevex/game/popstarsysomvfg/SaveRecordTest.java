/*
 * Tests SaveRecord's two stream forms and RecordStore's save, load and default creation. record()
 * builds a new, fully set record on each call, so the tests compare toString texts rather than
 * objects. setUp mounts storage for every test.
 */
package com.dorbevex.game.popstarsysomvfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SaveRecordTest
{
    private Context context;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private SaveRecord record()
    {
        SaveRecord record = new SaveRecord(context);
        // Setting a fixed date keeps write from putting in today's date, so the bytes can be
        // compared.
        record.setCountAndDate(12, "2026-12-16");
        record.setIntervalAndTime(5000L, 123456789L);
        record.setLabel("label");
        record.setName("name");
        return record;
    }

    @Test
    public void writeThenReadGivesTheValuesBack() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record().write(new DataOutputStream(bytes));
        SaveRecord read = new SaveRecord(context);
        read.read(StorageUtils.toDataInput(bytes.toByteArray()));
        assertEquals(record().toString(), read.toString());
    }

    @Test
    public void writeHeaderWritesCountPackageKeyTagAndDate() throws Exception
    {
        // Below DEBUG, isDebugEnabled is false, so the first record's key is the plain package
        // name; the second record is built with DEBUG on, so its key carries the text at index 65.
        ShadowLog.setLoggable("GameUtils", Log.INFO);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record().writeHeader(new DataOutputStream(bytes));
        ShadowLog.setLoggable("GameUtils", Log.DEBUG);
        record().writeHeader(new DataOutputStream(bytes));

        DataInputStream in = StorageUtils.toDataInput(bytes.toByteArray());
        // The two headers are read back in the order they were written: the plain key first, then
        // the prefixed one.
        for(String key : new String[] {"", GameUtils.getString(65)})
        {
            assertEquals(12, in.readInt());
            assertEquals(key + context.getPackageName(), in.readUTF());
            assertEquals(RecordStore.keyName, in.readUTF());
            // The header carries the record's own date, not today's date.
            assertEquals("2026-12-16", in.readUTF());
        }
    }

    @Test
    public void storeSavesAndLoadsAndCreatesTheDefaultWithoutAFile() throws Exception
    {
        RecordStore store = new RecordStore(context);
        // Deleting the file makes load return null and makes loadOrCreate take its default path.
        store.getFile(true).delete();
        assertNull(RecordStore.load(context));
        long now = System.currentTimeMillis();
        SaveRecord created = store.loadOrCreate();
        assertEquals(-1, created.getCount());
        assertEquals(3600000L, created.getInterval());
        // The default interval is 3600000 ms, one hour, and the default time is about one hour
        // before now, with a minute of slack.
        assertTrue(Math.abs(now - 3600000L - created.getTime()) < 60000L);

        // save refuses a null record and gives false; a real record is written and gives true, and
        // loading it gives the same text back.
        assertFalse(store.save(true, null));
        assertTrue(store.save(true, record()));
        assertEquals(record().toString(), RecordStore.load(context).toString());
    }
}
