/*
 * Opens the route listing screen from the main menu with no extras and tags itself as part of the
 * ROTA module.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaListagemActivity;

public class MenuPrincipalRotaService implements IMenuPrincipalRotaService {
	
	@Override
	public void execute(ActionBarActivity actionBarActivity) {
		Intent rotaIntent = new Intent(actionBarActivity, RotaListagemActivity.class);
		// An existing RotaListagemActivity in the task is brought forward rather than created
		// again.
		rotaIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		
		// Request code 1 is also used by the local-route menu entry, so the caller cannot tell
		// these two launches apart by code alone.
		actionBarActivity.startActivityForResult(rotaIntent, 1);
	}
	
	@Override
	public Module getModule() {
		return Module.ROTA;
	}
	
}
