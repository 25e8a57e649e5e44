/*
 * Opens ResumoMensalActivity from the main menu for the RESUMO_MENSAL module. The reorder-to-front
 * flag brings an existing instance forward instead of stacking a new one, and the result returns
 * to the calling activity with request code 1.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalResumoMensalService;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;

public class MenuPrincipalResumoMensalServiceV3 implements IMenuPrincipalResumoMensalService  {

	public void execute(ActionBarActivity actionBarActivity) {
		Intent intent = new Intent(actionBarActivity, ResumoMensalActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		actionBarActivity.startActivityForResult(intent, 1);
	}

	public Module getModule() {
		return Module.RESUMO_MENSAL;
	}

}
