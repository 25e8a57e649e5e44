/*
 * Menu entry for the report module: it names its module and, when executed, opens the report
 * screen from the given host activity and asks for a result.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRelatorioService;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioActivity;

public class MenuPrincipalRelatorioService implements IMenuPrincipalRelatorioService {

    @Override
    public Module getModule() {
        return Module.RELATORIO;
    }

    @Override
    public void execute(ActionBarActivity actionBarActivity) {
        	
    	Intent intent = new Intent(actionBarActivity,
				RelatorioActivity.class);
		// If the report activity is already in the task, it is brought to the front rather than
		// started again.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        
        // The request code 1 is passed along with the intent.
        actionBarActivity.iniciarActivityForResult(intent, 1);
    }

}
