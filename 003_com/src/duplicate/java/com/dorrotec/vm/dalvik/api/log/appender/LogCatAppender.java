/*
 * Sends each record to Android logcat, using clientID as the tag and the formatter's output as the
 * text. The microlog level picks the Log method. open and close only toggle logOpen, and ready
 * also requires a formatter.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.util.Log;

import com.google.code.microlog4android.Level;

import java.io.IOException;

public class LogCatAppender extends AbstractAppender {

   public LogCatAppender() {
   }

   @Override
   public void open() throws IOException {
      // There is no resource to acquire; this only marks the appender as open.
      logOpen = true;
   }

   @Override
   public void close() throws IOException {
      logOpen = false;
   }

   @Override
   public void log(String clientID, String name, long time, Level level, Object o, Throwable t) {
      String tag = clientID;
      // TRACE is written at debug priority and FATAL at error priority. A level not listed in this
      // switch produces no output.
      switch (level) {
      case DEBUG:
         android.util.Log.d(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      case TRACE:
         android.util.Log.d(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      case INFO:
         android.util.Log.i(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      case WARN:
         android.util.Log.w(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      case ERROR:
         android.util.Log.e(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      case FATAL:
         android.util.Log.e(tag, formatter.format(clientID, name, time, level, o, t));
         break;
      }
   }

   @Override
   public void clear() {
   }

   @Override
   public boolean ready() {
      return logOpen && formatter != null;
   }

   @Override
   public long getLogSize() {
      // not supported
      return -1;
   }

}
