/*
 * Appends formatted log records to a file on external storage. open resolves the file under path,
 * or under the external storage root when path is null. It creates the directory and file if
 * needed, then opens a PrintWriter in append or truncate mode. log writes and flushes one line per
 * record. ready turns true only after open succeeded and a formatter exists, and doLog checks it,
 * so log is reached only with a live writer.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.os.Environment;
import android.util.Log;

import com.google.code.microlog4android.Level;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class FileAppender extends AbstractAppender {

   private static final String TAG = "Microlog.FileAppender";
   public static final String DEFAULT_FILENAME = "sim3g.log";

   /**
    * The file to log to.
    */
   private File logFile;
   /**
    * The PrintWriter used to report log messages to.
    */
   private PrintWriter writer;

   /**
    * When null, the external storage root is used instead.
    */
   protected String path;
   protected String fileName = DEFAULT_FILENAME;

   /**
    * Should log files be appended to. Defaults to true.
    */
   private boolean append = true;

   @Override
   public synchronized void open() throws IOException {
      setFile(fileName);
   }

   /**
    * Sets the file the writer logs to.
    * 
    * @param fileName
    *           the name of the file to log to.
    * @throws IOException
    *            if the file cannot be created
    */
   protected synchronized void setFile(String fileName) throws IOException {
      // logOpen is cleared before each attempt, so any failure below leaves the appender not
      // ready.
      logFile = getLogFile(fileName);
      logOpen = false;
      if (logFile == null) {
         return;
      }
      // If the file cannot be created, this is only logged; opening the stream is still tried.
      if (!logFile.exists() && !logFile.createNewFile()) {
         Log.e(TAG, "Falha ao criar novo arquivo de Log.");
      }
      try {
         // With append true, records are added after the existing content; with false, the file is
         // truncated.
         writer = new PrintWriter(new FileOutputStream(logFile, append));
         logOpen = true;
      } catch (FileNotFoundException e) {
         Log.e(TAG, "Falha ao criar stream para o arquivo de Log.");
      }
   }

   @Override
   public synchronized void close() throws IOException {

      if (writer != null) {
         writer.close();
      }
   }

   /**
    * Not supported.
    */
   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public synchronized void log(String clientID, String name, long time, Level level, Object o, Throwable t) {
      // Flushing after every record makes each line reach the file at once rather than waiting in
      // the writer's buffer.
      writer.println(formatter.format(clientID, name, time, level, o, t));
      writer.flush();
   }

   @Override
   public boolean ready() {
      return (logOpen && formatter != null && writer != null);
   }

   @Override
   public long getLogSize() {
      // Reports -1 instead of the file's length.
      return -1;
   }

   public void setPath(String path) {
      // A null argument is ignored and the previous value kept; the same holds in setFileName.
      if (path != null) {
         this.path = path;
      }
   }

   public void setFileName(String fileName) {
      if (fileName != null) {
         this.fileName = fileName;
      }
   }

   public void setAppend(boolean append) {
      this.append = append;
   }

   protected synchronized File getExternalStorageDirectory() {
      File dir = null;

      // An explicit path takes precedence over the device's external storage directory.
      if (this.path != null) {
         dir = new File(this.path);
      } else {
         dir = Environment.getExternalStorageDirectory();
      }

      // If the directory is missing and mkdirs fails, null is returned, which makes getLogFile
      // return null and leaves the appender closed.
      if (dir != null && !dir.exists()) {
         if (!dir.mkdirs()) {
            Log.e(TAG, "Falha ao criar diretório para o arquivo de Log: " + dir);
            dir = null;
         }
      }

      return dir;
   }

   protected synchronized File getLogFile(String name) {
      File file = null;

      // A file is resolved only when the state is MEDIA_MOUNTED; in any other state this returns
      // null.
      String state = Environment.getExternalStorageState();

      if (state.equals(Environment.MEDIA_MOUNTED)) {
         File dir = getExternalStorageDirectory();
         if (dir != null) {
            file = new File(dir, name);
         }
      }

      return file;
   }
}
