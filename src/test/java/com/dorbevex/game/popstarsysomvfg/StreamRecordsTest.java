/*
 * Tests the stream layouts of GameRecord, LevelConfig, and ItemRecord followed by Cell, as well as
 * IconItem's text. Every test writes into one in-memory DataOutputStream and reads back through
 * written(), which copies the bytes written so far. Tests with several phases call reset between
 * them, so that an earlier layout is not read again.
 */
package com.dorbevex.game.popstarsysomvfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamRecordsTest
{
    /**
     * JUnit makes a new instance for each test, so no test sees another test's bytes.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    private DataInputStream written()
    {
        return StorageUtils.toDataInput(bytes.toByteArray());
    }

    /**
     * A SaveRecord with only its name set, since the name is all these tests compare.
     */
    private SaveRecord block(String name)
    {
        SaveRecord block = new SaveRecord(RuntimeEnvironment.getApplication());
        block.setName(name);
        return block;
    }

    @Test
    public void gameRecordWritesItsFieldsThenPrimaryTertiarySecondary() throws Exception
    {
        GameRecord record = new GameRecord();
        record.setName("name");
        record.setTitle("title");
        record.setPrefix("A");
        record.setHeightCode("7");
        record.setLevel(3);
        record.setStage(4);
        record.setCount(42);
        record.setPrimaryBlock(block("primary"));
        record.setSecondaryBlock(block("secondary"));
        record.writeTo(out);

        DataInputStream in = written();
        assertEquals("name", in.readUTF());
        assertEquals("title", in.readUTF());
        // A field that was never set comes out as an empty string.
        assertEquals("", in.readUTF());
        // The prefix, a middle part that prints as null and the height code are joined with spaces
        // into one string.
        assertEquals("A null 7", in.readUTF());
        assertEquals(3, in.readInt());
        assertEquals(4, in.readInt());
        assertEquals("", in.readUTF());
        // The count, 42, is written as text, not as an int.
        assertEquals("42", in.readUTF());
        // Three block slots follow, in the order primary, tertiary, secondary; the unset tertiary
        // slot writes only a false flag.
        for(String name : new String[] {"primary", null, "secondary"})
        {
            assertEquals(name != null, in.readBoolean());
            if(name != null)
            {
                SaveRecord read = block(null);
                read.read(in);
                assertEquals(name, read.getName());
            }
        }
        // Nothing is left over, so the layout has no trailing fields.
        assertEquals(0, in.available());
    }

    @Test
    public void levelConfigStateAndListFormsKeepTheirFields() throws Exception
    {
        // A stream built by hand in the order readFrom expects: id 7, title, subtitle, the int 2,
        // then icon.
        out.writeInt(7);
        out.writeUTF("title");
        out.writeUTF("subtitle");
        out.writeInt(2);
        out.writeUTF("icon");
        // The constructor's 3 is not in the stream; cost and unlocked are set after reading.
        LevelConfig config = new LevelConfig(3);
        config.readFrom(written());
        config.setCost(50);
        config.setUnlocked(true);

        bytes.reset();
        // readState on a LevelConfig built with no arguments must restore everything toString
        // shows.
        config.writeState(out);
        LevelConfig read = new LevelConfig();
        read.readState(written());
        assertEquals(config.toString(), read.toString());
        // toString starts with the id from the stream.
        assertTrue(read.toString().startsWith("id=7"));

        bytes.reset();
        config.writeTo(out);
        // The read copy gets cost and unlocked set again before the texts are compared.
        read = new LevelConfig(3);
        read.readFrom(written());
        read.setCost(50);
        read.setUnlocked(true);
        assertEquals(config.toString(), read.toString());
    }

    @Test
    public void levelConfigTierGivesResourceIdAndBaseValue()
    {
        // Tier 2 gives resource id 3861 and base value 49.
        assertEquals(3861, new LevelConfig(2).getResourceId());
        assertEquals(49, new LevelConfig(2).getBaseValue());
        // Without a tier, both give -1.
        assertEquals(-1, new LevelConfig().getResourceId());
        assertEquals(-1, new LevelConfig().getBaseValue());
    }

    @Test
    public void itemRecordAndCellWriteTheirLayouts() throws Exception
    {
        ItemRecord item = new ItemRecord();
        item.setWidth(1);
        item.setCount(2);
        item.setDepth(3);
        item.setHeight(4);
        item.writeTo(out);
        // The Cell adds its two ints, 5 and 6; its flag and its grid add nothing to the stream.
        new Cell(new NetworkSwitcher(), 5, 6, true).writeTo(out);

        DataInputStream in = written();
        // ItemRecord first writes two fixed texts, from indexes 318 and 319.
        assertEquals(GameUtils.getString(318), in.readUTF());
        assertEquals(GameUtils.getString(319), in.readUTF());
        // Values 1 to 4 come from the item in the order width, count, depth, height, then 5 and 6
        // come from the cell.
        for(int value = 1; value <= 6; value++)
        {
            assertEquals(value, in.readInt());
        }
        assertEquals(0, in.available());
    }

    @Test
    public void iconItemTextCarriesRankEntryThenItsOwnFields()
    {
        IconItem item = new IconItem(3, "Ann", "top", 9);
        item.setCaption("caption");
        item.setSelected(true);
        String text = item.toString();
        // The text starts with RankEntry's fields and ends with the caption, two fields printed as
        // null and the selected flag, each after its label text from indexes 54 to 57.
        assertTrue(text, text.startsWith("rank=3, playerCaption=Ann, subtitle=top, playerSubtitle=9"));
        assertTrue(text, text.endsWith(GameUtils.getString(54) + "caption" + GameUtils.getString(55)
            + "null" + GameUtils.getString(56) + "null" + GameUtils.getString(57) + "true"));
    }
}
