/*
 * Abstract AsyncTask that starts itself on the shared thread pool when constructed, so it runs in
 * parallel with other tasks, and subclasses must supply all three callbacks.
 */
package com.dorrotec.android.view.util;

import android.os.AsyncTask;

public abstract class WsViewTaskAsync extends AsyncTask<Void, Void, Void> {

	public WsViewTaskAsync() {
		this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public abstract void onPreExecute();

	@Override
	protected abstract Void doInBackground(Void... params);

	@Override
	public abstract void onPostExecute(Void v);

	
}
