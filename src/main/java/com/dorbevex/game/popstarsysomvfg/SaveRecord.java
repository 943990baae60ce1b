/*
 * Holds one saved block of state: a date text, a time and an interval as longs, a count, a label
 * and a name, plus a package key and a tag that only the header form carries. write and read must
 * keep the same field order (date, time, interval, count, label, name), because read relies on
 * order alone, with no lengths or markers. writeHeader is a separate form that starts with the
 * count, and read cannot parse it. Null strings are written as fallbacks, so the stream never
 * holds a null.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A block of saved state that writes itself to a stream; RecordStore keeps one in its file.
 */
public class SaveRecord {
   private String name;
   private String tag;
   /**
    * The package name, with the text at index 65 put in front when debug logging is on; only
    * writeHeader writes it.
    */
   private String packageKey;
   private String date;
   private long time;
   private long interval;
   private int count;
   private int level;
   private String label;
   private int state;

   public SaveRecord(Context context) {
      String packageName = context.getPackageName();
      // The choice is made once, at construction, so changing the log level later leaves this
      // record's key as it was.
      if(GameUtils.isDebugEnabled()) {
         packageName = GameUtils.getString(65) + packageName;
      }

      this.packageKey = packageName;
      this.tag = RecordStore.keyName;
   }

   public long getInterval() {
      return this.interval;
   }

   public void setState(int state) {
      this.state = state;
   }

   public void setInterval(long interval) {
      this.interval = interval;
   }

   public void write(DataOutputStream out) throws IOException {
      // A null date is written as the current date formatted by RecordStore.dateFormat, but the
      // field itself stays null, so two writes of the same record can carry different dates.
      out.writeUTF(GameUtils.orDefault(this.date, RecordStore.dateFormat.format(new Date())));
      out.writeLong(this.time);
      out.writeLong(this.interval);
      out.writeInt(this.count);
      // writeUTF cannot take null, so a missing label or name is written as an empty string, and
      // read gives it back as "" rather than null.
      out.writeUTF(GameUtils.orDefault(this.label, ""));
      out.writeUTF(GameUtils.orDefault(this.name, ""));
   }

   /**
    * Writes whether the block is there, then the block itself.
    */
   static void writeOrEmpty(DataOutputStream out, SaveRecord record) throws IOException {
      // The flag tells a reader whether a block follows; for a null record only the false flag is
      // written.
      out.writeBoolean(record != null);
      if(record != null) {
         record.write(out);
      }
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public int getCount() {
      return this.count;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setName(String name) {
      this.name = name;
   }

   public long getTime() {
      return this.time;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setCountAndDate(int count, String date) {
      this.count = count;
      this.date = date;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public void setIntervalAndTime(long interval, long time) {
      this.interval = interval;
      this.time = time;
   }

   /**
    * Expects exactly the layout that write produces, and readUTF or readLong throw EOFException on
    * a short stream. packageKey and tag are not read, so they keep the values the constructor gave
    * them.
    */
   public void read(DataInputStream in) throws IOException {
      this.date = in.readUTF();
      this.time = in.readLong();
      this.interval = in.readLong();
      this.count = in.readInt();
      this.label = in.readUTF();
      this.name = in.readUTF();
   }

   /**
    * Unlike write, this form starts with the count and adds packageKey and tag, and it has no
    * time, interval, label or name.
    */
   public void writeHeader(DataOutputStream out) throws IOException {
      out.writeInt(this.count);
      // If a field is null, RecordStore's prefix and keyName are written in its place.
      out.writeUTF(GameUtils.orDefault(this.packageKey, RecordStore.prefix));
      out.writeUTF(GameUtils.orDefault(this.tag, RecordStore.keyName));
      out.writeUTF(GameUtils.orDefault(this.date, RecordStore.dateFormat.format(new Date())));
   }

   public void setDate(String date) {
      this.date = date;
   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   @Override
   public String toString() {
      // The labels are the texts at indexes 66 to 73. Level and state are left out, so two records
      // that differ only in those print the same text.
      StringBuilder builder = new StringBuilder(GameUtils.getString(66)).append(this.date);
      builder.append(GameUtils.getString(67)).append(this.time);
      builder.append(GameUtils.getString(68)).append(this.interval);
      builder.append(GameUtils.getString(69)).append(this.count);
      builder.append(GameUtils.getString(70)).append(this.packageKey);
      builder.append(GameUtils.getString(71)).append(this.tag);
      builder.append(GameUtils.getString(72)).append(this.label);
      builder.append(GameUtils.getString(73)).append(this.name);
      return builder.toString();
   }
}
