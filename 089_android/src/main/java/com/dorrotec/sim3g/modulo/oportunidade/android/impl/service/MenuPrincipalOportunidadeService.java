/*
 * Supplies the opportunity module's main-menu action: it reports its module and, when executed,
 * opens the opportunity listing screen from the calling activity.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeListagemActivity;

public class MenuPrincipalOportunidadeService implements IMenuPrincipalOportunidadeService {

	@Override
	public Module getModule() {
		return Module.OPORTUNIDADE;
	}

	@Override
	public void execute(ActionBarActivity activity) {
		Intent it = new Intent(activity, OportunidadeListagemActivity.class );
        // If the listing activity already runs in this task, it is brought to the front rather
        // than started again.
        it.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        // Request code 1 is passed along.
        activity.iniciarActivityForResult(it, 1);
	}

}
