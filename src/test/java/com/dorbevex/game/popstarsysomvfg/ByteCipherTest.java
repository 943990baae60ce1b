/*
 * Tests ByteCipher's pack and unpack round trip in modes 0, 1 and 2, the size each mode produces,
 * and a null result for null or too-short input. Under Robolectric.
 */
package com.dorbevex.game.popstarsysomvfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteCipherTest
{
    /**
     * Twenty UTF-8 bytes, so the expected packed sizes are 16 + 20 = 36 in mode 0 and 16 + 8 + 20
     * + 2 = 46 in mode 1.
     */
    private static final byte[] DATA = "twenty bytes of data".getBytes(StandardCharsets.UTF_8);

    @Test
    public void packThenUnpackGivesTheDataBackInModes0And1()
    {
        byte[] plain = ByteCipher.pack(DATA, (byte)0);
        // Mode 0 adds only a 16-byte head in front of the unchanged data.
        assertEquals(16 + DATA.length, plain.length);
        assertArrayEquals(DATA, ByteCipher.unpack(plain));

        byte[] encrypted = ByteCipher.pack(DATA, (byte)1);
        // Mode 1 adds 8 bytes after the head and 2 bytes after the data.
        assertEquals(16 + 8 + DATA.length + 2, encrypted.length);
        // In mode 1 the first four bytes after the head are these fixed values.
        assertArrayEquals(new byte[]{109, 57, 48, 2}, Arrays.copyOfRange(encrypted, 16, 20));
        // The data region must differ from the input, which shows that mode 1 changed it.
        assertFalse(Arrays.equals(DATA, Arrays.copyOfRange(encrypted, 24, 24 + DATA.length)));
        assertArrayEquals(DATA, ByteCipher.unpack(encrypted));
    }

    @Test
    public void mode2IsGzipThenEncryptAndUnpackGivesTheDataBack() throws Exception
    {
        byte[] packed = ByteCipher.pack(DATA, (byte)2);
        assertArrayEquals(DATA, ByteCipher.unpack(packed));

        // Strips the 16-byte head and decrypts; the result must be a valid gzip stream of the
        // data, which shows that mode 2 compresses first and then encrypts.
        byte[] zipped = ByteCipher.decrypt(ByteCipher.dropHead(packed, 16));
        try(GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped)))
        {
            assertArrayEquals(DATA, in.readAllBytes());
        }
    }

    @Test
    public void nullOrShortInputGivesNull()
    {
        assertNull(ByteCipher.pack(null, (byte)1));
        assertNull(ByteCipher.unpack(null));
        // Fifteen bytes is one short of the 16-byte head, so unpack gives null.
        assertNull(ByteCipher.unpack(new byte[15]));
    }
}
