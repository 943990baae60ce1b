/*
 * Loads and saves one SaveRecord as a file under the storage base that StorageUtils returns.
 * getFile builds the path and creates the directory. readFile turns the file's bytes into a record
 * through SaveRecord.read, and save serializes through SaveRecord.write before writing. Failures
 * are logged and turned into null or false rather than thrown, and loadOrCreate substitutes a
 * default record when nothing can be read.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordStore {
   public static final String prefix = GameUtils.getString(74);
   public static final String keyName = GameUtils.getString(75);
   public static final String suffix = GameUtils.getString(76);
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat(GameUtils.getString(77));
   public static final String separator = GameUtils.getString(78);
   private static final String logTag = GameUtils.getString(80);
   private Context context;


   public RecordStore(Context context) {
      this.context = context;
   }

   /**
    * Time is set 3600000 ms (one hour) before now and the interval to one hour, so time plus
    * interval equals the current moment.
    */
   private SaveRecord createDefault() {
      SaveRecord record = new SaveRecord(this.context);
      record.setDate(dateFormat.format(new Date()));
      record.setTime(System.currentTimeMillis() - 3600000L);
      record.setInterval(3600000L);
      record.setCount(-1);
      record.setState(-1);
      record.setLevel(-1);
      return record;
   }

   /**
    * Returns null when the file is missing, unreadable or its path can't be built, with no default
    * fallback.
    */
   public static SaveRecord load(Context context) {
      RecordStore store = new RecordStore(context);
      SaveRecord record = null;

      try {
         record = store.readFile(store.getFile(false));
      } catch (GameException e) {
         GameUtils.logErrorWithCause(logTag, GameUtils.getString(15), e);
      }

      return record;
   }

   private SaveRecord readFile(File file) {
      SaveRecord result = null;

      try {
         SaveRecord record = new SaveRecord(this.context);
         byte[] data = StorageUtils.readBytes(file);
         // A null from StorageUtils leaves the result null. result is set only after read and
         // close succeed, so a partly read record is never returned.
         if(data != null) {
            DataInputStream in = StorageUtils.toDataInput(data);
            record.read(in);
            in.close();
            result = record;
         }
      } catch (IOException e) {
         GameUtils.logErrorWithCause(logTag, GameUtils.getString(84), e);
      }

      return result;
   }

   public SaveRecord loadOrCreate() {
      SaveRecord record = null;

      try {
         record = this.readFile(this.getFile(false));
      } catch (GameException e) {
         GameUtils.logErrorWithCause(logTag, GameUtils.getString(15), e);
      }

      GameUtils.logDebug(logTag, GameUtils.getString(81) + record);
      if(record == null) {
         record = this.createDefault();
         GameUtils.logDebug(logTag, GameUtils.getString(82) + record);
      }

      return record;
   }

   /**
    * The path is the base path, DIR_NAME and suffix joined as plain strings. The directory is
    * ensured before the File is returned.
    */
   public File getFile(boolean external) throws GameException {
      File base = StorageUtils.getExternalDir(external);
      String dirPath = base.getPath() + StorageUtils.DIR_NAME;
      StorageUtils.ensureDirectory(dirPath, true);
      return new File(dirPath + suffix);
   }

   /**
    * Returns true only when writing finishes without an IOException or GameException; a null
    * record gives false. The record is fully serialized in memory before the file is touched.
    */
   public boolean save(boolean external, SaveRecord record) {
      boolean saved = false;
      if(record != null) {
         try {
            File file = this.getFile(external);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            record.write(out);
            byte[] data = bytes.toByteArray();
            bytes.close();
            out.close();
            StorageUtils.writeBytes(file, data);
            saved = true;
         } catch (IOException e) {
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(83), e);
         } catch (GameException e) {
            GameUtils.logErrorWithCause(logTag, GameUtils.getString(15), e);
         }
      }

      return saved;
   }
}
