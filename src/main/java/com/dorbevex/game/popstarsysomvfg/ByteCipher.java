/*
 * Frames byte arrays with a 16-byte random header whose last byte selects the mode: 0 is raw, 1 is
 * encrypted, and 2 is gzipped and then encrypted. pack builds this format and unpack reverses it.
 * encrypt and decrypt share one XOR keystream built from the static key table and a per-message
 * nonce. An encrypted block holds 4 fixed bytes, 4 nonce bytes, the payload and 2 checksum bytes,
 * so it is always 10 bytes longer than its input.
 */
package com.dorbevex.game.popstarsysomvfg;

import java.util.Random;

public class ByteCipher {
   // Cipher key table (placeholder values).
   static int[] keys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   static Random random = new Random(4711L);

   static {
      // The tail of the key table is taken from the code table.
      int index = 0;

      // Runs after the keys initializer and overwrites keys from index 10 on with every CodeTable
      // entry, so the step half (indexes 8..15) that encrypt and decrypt copy includes those
      // values.
      while(index < CodeTable.codes.length) {
         keys[index + 10] = CodeTable.codes[index];
         ++index;
      }

   }

   /**
    * Reverses encrypt. It reads the nonce from bytes 4..7 and derives the other four nonce bytes
    * the same way. It then XORs bytes 8 through length-3 with the same keystream, ignoring the
    * magic and checksum bytes, so a 20-byte block yields 10 plain bytes. Input shorter than 10
    * bytes throws.
    */
   public static byte[] decrypt(byte[] data) {
      int[] state = new int[8];
      System.arraycopy(keys, 0, state, 0, 8);
      int[] step = new int[8];
      System.arraycopy(keys, 8, step, 0, 8);
      // The nonce is stored in bytes 4..7 of the encrypted block.
      byte[] nonce = new byte[8];
      nonce[0] = data[4];
      nonce[1] = data[5];
      nonce[2] = data[6];
      nonce[3] = data[7];
      nonce[4] = (byte)((nonce[0] + 87) % 256);
      nonce[5] = (byte)((nonce[1] + 29) % 256);
      nonce[6] = (byte)((nonce[2] + 171) % 256);
      nonce[7] = (byte)((nonce[3] + 148) % 256);
      int length = data.length;
      byte[] plain = new byte[length - 10];
      int checksum = 0;

      for(int index = 0; index < length - 10; ++index) {
         // The keystream advances once per 8 bytes, before bytes 0, 8, 16 and so on. Byte i is
         // XORed with state[i % 8], so byte 9 uses state[1] after the second update. This
         // arithmetic must match encrypt exactly for the XOR to cancel.
         if(index % 8 == 0) {
            state[0] = (state[0] + step[0] + nonce[0]) % 256;
            state[1] = (state[1] + step[1] + nonce[1]) % 256;
            state[2] = (state[2] + step[2] + nonce[2]) % 256;
            state[3] = (state[3] + step[3] + nonce[3]) % 256;
            state[4] = (state[4] + step[4] + nonce[4]) % 256;
            state[5] = (state[5] + step[5] + nonce[5]) % 256;
            state[6] = (state[6] + step[6] + nonce[6]) % 256;
            state[7] = (state[7] + step[7] + nonce[7]) % 256;
         }

         int value = data[index + 8] & 255;
         plain[index] = (byte)(state[index % 8] ^ value);
         checksum ^= value;
      }

      return plain;
   }

   /**
    * Input shorter than 16 bytes gives null. For modes 1 and 2 the data is decrypted before it is
    * gunzipped, undoing pack's order. Any mode other than 0, 1 or 2 returns the input unchanged,
    * header included.
    */
   public static byte[] unpack(byte[] data) {
      if(data != null && data.length >= 16) {
         byte mode = data[15];
         if(mode == 0) {
            data = dropHead(data, 16);
         } else if(mode == 1) {
            data = decrypt(dropHead(data, 16));
         } else if(mode == 2) {
            data = GameUtils.gunzip(decrypt(dropHead(data, 16)));
         }
      } else {
         data = null;
      }

      return data;
   }

   public static int randomInt(int min, int max) {
      return Math.abs(random.nextInt()) % (max - min + 1) + min;
   }

   public static byte[] randomBytes(int size) {
      // Sizes below 0, or 100 and above, fall back to 16.
      if(size <= -1 || size >= 100) {
         size = 16;
      }

      byte[] bytes = new byte[size];

      for(int index = 0; index < size; ++index) {
         bytes[index] = (byte)randomInt(-128, 127);
      }

      return bytes;
   }

   public static byte[] encrypt(byte[] data) {
      int[] state = new int[8];
      System.arraycopy(keys, 0, state, 0, 8);
      int[] step = new int[8];
      System.arraycopy(keys, 8, step, 0, 8);
      byte[] nonce = new byte[8];
      // The first four nonce bytes are the seed's bytes from most to least significant. They are
      // written into the output so decrypt can rebuild the whole nonce.
      int seed = new Random(System.currentTimeMillis()).nextInt();
      nonce[0] = (byte)(seed >> 24);
      nonce[1] = (byte)(seed >> 16);
      nonce[2] = (byte)(seed >> 8);
      nonce[3] = (byte)seed;
      nonce[4] = (byte)((nonce[0] + 87) % 256);
      nonce[5] = (byte)((nonce[1] + 29) % 256);
      nonce[6] = (byte)((nonce[2] + 171) % 256);
      nonce[7] = (byte)((nonce[3] + 148) % 256);
      int length = data.length;
      // Layout: 4 magic bytes, 4 nonce bytes, payload, 2 checksum bytes.
      byte[] result = new byte[length + 10];
      result[0] = 109;
      result[1] = 57;
      result[2] = 48;
      result[3] = 2;
      result[4] = nonce[0];
      result[5] = nonce[1];
      result[6] = nonce[2];
      result[7] = nonce[3];
      int checksum = 0;

      for(int index = 0; index < length; ++index) {
         if(index % 8 == 0) {
            state[0] = (state[0] + step[0] + nonce[0]) % 256;
            state[1] = (state[1] + step[1] + nonce[1]) % 256;
            state[2] = (state[2] + step[2] + nonce[2]) % 256;
            state[3] = (state[3] + step[3] + nonce[3]) % 256;
            state[4] = (state[4] + step[4] + nonce[4]) % 256;
            state[5] = (state[5] + step[5] + nonce[5]) % 256;
            state[6] = (state[6] + step[6] + nonce[6]) % 256;
            state[7] = (state[7] + step[7] + nonce[7]) % 256;
         }

         int value = data[index] & 255;
         result[index + 8] = (byte)(state[index % 8] ^ value);
         checksum ^= value;
      }

      // Both trailing bytes carry the XOR of all plaintext bytes, masked with the final state[0]
      // or state[1].
      result[length + 8] = (byte)((state[0] ^ checksum) & 255);
      result[length + 8 + 1] = (byte)((state[1] ^ checksum) & 255);
      return result;
   }

   /**
    * Null input gives null. The header is random except its last byte, which holds mode. Modes
    * other than 1 or 2 append the data unencrypted.
    */
   public static byte[] pack(byte[] data, byte mode) {
      byte[] result;
      if(data == null) {
         result = null;
      } else {
         byte[] header = randomBytes(16);
         header[15] = mode;
         if(mode == 1) {
            data = encrypt(data);
         } else if(mode == 2) {
            data = encrypt(GameUtils.gzip(data));
         }

         result = concat(header, data);
      }

      return result;
   }

   public static byte[] dropHead(byte[] data, int count) {
      byte[] result = new byte[data.length - count];

      for(int index = count; index < data.length; ++index) {
         result[index - count] = data[index];
      }

      return result;
   }

   public static final byte[] concat(byte[] first, byte[] second) {
      byte[] result;
      // When one side is null the other array itself is returned, not a copy; a new array is built
      // only when both are present.
      if(first == null && second == null) {
         result = null;
      } else if(first == null) {
         result = second;
      } else if(second == null) {
         result = first;
      } else {
         byte[] joined = new byte[first.length + second.length];
         System.arraycopy(first, 0, joined, 0, first.length);
         System.arraycopy(second, 0, joined, first.length, second.length);
         result = joined;
      }

      return result;
   }
}
