/*
 * Opens the main menu activity from any screen, reusing an instance already in the task instead of
 * stacking a new one, and reports itself as part of the core module.
 */
package com.dorrotec.sim3g.modulo.menu.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalHomeService;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;

public class MenuPrincipalHomeService implements IMenuPrincipalHomeService {

	@Override
	public void execute(ActionBarActivity actionBarActivity) {

		Intent intent = new Intent(actionBarActivity, PrincipalActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);		
		// The result comes back to the calling activity's onActivityResult with request code 1.
		actionBarActivity.startActivityForResult(intent, 1);

	}

	@Override
	public Module getModule() {
		return Module.CORE;
	}

}
