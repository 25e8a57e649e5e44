/*
 * Asks the user to confirm closing the system and, on confirmation, returns to the main activity
 * with the activities above it in the task cleared. The dialog is posted to the UI thread,
 * whatever thread calls execute.
 */
package com.dorrotec.sim3g.modulo.menu.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSairService;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;

@SuppressWarnings("serial")
public class MenuPrincipalSairService implements IMenuPrincipalSairService {

	@Override
	public void execute(final ActionBarActivity actionBarActivity) {
		actionBarActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    WsDialog.showConfirmation("sistema.titulo", "msg.fecharsistema", new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Any other button result leaves the current screen untouched.
						if (result.equals(EButtonResult.OK)) {
						    Intent intent = new Intent(actionBarActivity, PrincipalActivity.class);
						    // Unlike the home action, only CLEAR_TOP is set, so activities stacked
						    // above the main one are finished.
						    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    		
					        actionBarActivity.startActivityForResult(intent, 1);
						}
					}
				});
			}
		});
	}

    @Override
	public Module getModule() {
    	return Module.CORE;
	}
	
}
