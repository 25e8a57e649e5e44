/*
 * Main-menu entry for the lead module: it reports Module.LEAD and, when run, opens the lead
 * listing screen from the given activity.
 */
package com.dorrotec.sim3g.modulo.lead.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;

public class MenuPrincipalLeadService implements IMenuPrincipalLeadService {

	@Override
	public Module getModule() {
		return Module.LEAD;
	}

	@Override
	public void execute(ActionBarActivity activity) {
		Intent intent = new Intent(activity, LeadListagemActivity.class);
		// Brings an existing listing instance to the front instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Request code 1 marks this launch when a result returns to the calling activity.
		activity.iniciarActivityForResult(intent, 1);
	}


}
