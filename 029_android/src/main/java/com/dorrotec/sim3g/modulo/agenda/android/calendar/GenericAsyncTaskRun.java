package com.dorrotec.sim3g.modulo.agenda.android.calendar;

/**
 * Allow to run in background tasks
 */

public interface GenericAsyncTaskRun{
   /**
    * Each callback receives the int token that identifies the running task.
    */
   void run(int token);
   void onPreExecute(int token);
   void onRunCompleted(int token);
}
