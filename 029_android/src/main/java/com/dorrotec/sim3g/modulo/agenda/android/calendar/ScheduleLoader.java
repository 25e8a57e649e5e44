package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.os.AsyncTask;

/**
 * Runs a calendar load off the UI thread: onPreExecute and onRunCompleted of the callback run on
 * the UI thread, run in the background, each with the token given here. setRun hands a running
 * or finished load to a new callback (for example a recreated fragment); a load that already
 * finished is reported to it at once.
 */
public class ScheduleLoader extends AsyncTask<Void, Void, Void> {

	private GenericAsyncTaskRun run;
	private final int token;
	private TaskStatus status = TaskStatus.Instantiated;

	public ScheduleLoader(GenericAsyncTaskRun run, int token) {
		this.run = run;
		this.token = token;
	}

	public void setRun(GenericAsyncTaskRun run) {
		this.run = run;
		if (status == TaskStatus.Completed && run != null) {
			run.onRunCompleted(token);
		}
	}

	@Override
	protected void onPreExecute() {
		status = TaskStatus.Running;
		if (run != null) {
			run.onPreExecute(token);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (run != null) {
			run.run(token);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		status = TaskStatus.Completed;
		if (run != null) {
			run.onRunCompleted(token);
		}
	}
}
