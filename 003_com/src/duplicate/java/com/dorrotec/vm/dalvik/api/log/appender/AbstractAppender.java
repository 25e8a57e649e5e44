/*
 * Base appender that writes an error's stack trace as separate log records. It mirrors the JVM's
 * own layout, with "Caused by:" sections and "... n more" for shared frames. doLog is final and
 * checks ready() first. It then calls the subclass's log, either passing the error through or
 * writing the trace itself, one line per call.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import android.util.Log;

import com.google.code.microlog4android.Level;

public abstract class AbstractAppender extends com.google.code.microlog4android.appender.AbstractAppender {

   private static final String TAG = "Microlog.AbstractAppender";

   protected String name;
   /**
    * Defaults to true: traces are expanded here line by line instead of being handed to the
    * subclass's formatter.
    */
   private boolean logStackTrace = true;

   public final void doLog(String clientID, String name, long time, Level level, Object message, Throwable error) {
      if (ready()) {
         // With logStackTrace on, the subclass receives a null error, so the formatter does not
         // render it as well. The trace is written afterwards by doLogThrowable.
         log(clientID, name, time, level, message, logStackTrace ? null : error);

         if (error != null && logStackTrace) {
            doLogThrowable(clientID, name, time, level, error);
         }
      } else {
         // The record is dropped. The formatter hint is added only when no formatter has been set.
         Log.e(TAG, "Não foi possível realizar o log." + (formatter == null ? " Por favor, defina um formatter." : ""));
      }
   }

   /**
    * Writes throwable.toString(), then each frame as "    at <frame>", then hands off to the cause
    * chain.
    */
   private void doLogThrowable(String clientID, String name, long time, Level level, Throwable throwable) {
      StackTraceElement[] st = throwable.getStackTrace();

      log(clientID, name, time, level, throwable.toString(), null);

      for (int i = 0; i < st.length; i++) {
         log(clientID, name, time, level, "    at " + st[i], null);
      }

      Throwable cause = throwable.getCause();

      if (cause != null) {
         doLogThrowableAsCause(clientID, name, time, level, throwable, cause);
      }
   }

   /**
    * Logs the cause's stack trace, omitting the trailing frames it shares with the enclosing throwable.
    */
   private void doLogThrowableAsCause(String clientID, String name, long time, Level level, Throwable throwable, Throwable cause) {
      // Each cause is compared only with its direct enclosing throwable, not with the outermost
      // one.
      StackTraceElement[] throwableSt = throwable.getStackTrace();
      StackTraceElement[] causeSt = cause.getStackTrace();

      int m = (causeSt.length) - 1;
      int n = (throwableSt.length) - 1;

      // Walks both traces backwards from their last frame while frames are equal. m ends at the
      // last frame unique to the cause, or at -1 if all of them are shared.
      while (m >= 0 && n >= 0 && causeSt[m].equals(throwableSt[n])) {
         m--;
         n--;
      }

      // Example: the cause has 5 frames, the enclosing one has 3, and the last 2 match. Then m = 2
      // and framesInCommon = 5 - 1 - 2 = 2, so frames 0..2 print, followed by "... 2 more".
      int framesInCommon = (causeSt.length) - 1 - m;

      log(clientID, name, time, level, "Caused by: " + cause.toString(), null);

      for (int i = 0; i <= m; i++) {
         log(clientID, name, time, level, "    at " + causeSt[i], null);
      }
      if (framesInCommon != 0) {
         log(clientID, name, time, level, "    ... " + framesInCommon + " more", null);
      }

      Throwable causeCause = cause.getCause();

      if (causeCause != null) {
         // Recurses with the cause as the new enclosing throwable, so each deeper cause is trimmed
         // against its own parent.
         doLogThrowableAsCause(clientID, name, time, level, cause, causeCause);
      }
   }

   public void setLogStackTrace(boolean logStackTrace) {
      this.logStackTrace = logStackTrace;
   }

   public abstract void log(String clientID, String name, long time, Level level, Object message, Throwable error);

   public abstract boolean ready();

   public void setName(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }
}
