/*
 * Opens the agenda screen from the main menu: execute starts AgendaActivity for a result with
 * request code 1, and the reorder-to-front flag brings an existing instance forward instead of
 * stacking another. getModule ties this entry to Module.AGENDA.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaActivity;

public class MenuPrincipalAgendaService implements IMenuPrincipalAgendaService {

	@Override
	public void execute(ActionBarActivity activity) {
		Intent intent = new Intent(activity, AgendaActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.iniciarActivityForResult(intent, 1);
	}

	@Override
	public Module getModule() {
		return Module.AGENDA;
	}

}
