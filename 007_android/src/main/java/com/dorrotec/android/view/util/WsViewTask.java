/*
 * Base for one-shot background work behind a progress dialog. The constructor prepares the dialog
 * and starts the task at once; onPreExecute shows the dialog and onPostExecute dismisses it,
 * leaving subclasses only doInBackground. It must be constructed on the UI thread, as
 * AsyncTask.execute requires.
 */
package com.dorrotec.android.view.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.util.api.AppMessages;

public abstract class WsViewTask extends AsyncTask<Void, Void, Void> {
	
	
	public Activity activity;
	
	public WsViewTask(Activity activity) {
		inicializar(activity,null);
	}
	
	public WsViewTask(Activity activity,String msg) {
		inicializar(activity,msg);
	}
	
	private void inicializar(Activity activity,String msg){
		this.activity = activity;
		// A null message falls back to the localized key carregando.pontuado.
		WsDialog.showProgressDialog(activity, msg == null ? AppMessages.get("carregando.pontuado") : msg);
		this.execute();
	}

	@Override
	public void onPreExecute() {
	    WsDialog.show();
	}
	
	@Override
	protected abstract Void doInBackground(Void... params);

	@Override
	public void onPostExecute(Void v) {
		WsDialog.dismissProgressDialog();
	}

	
}
