/*
 * Main-menu action for the dashboard module. On API 14 and above it starts DashboardActivity from
 * the given activity; on older versions it shows an unavailable-version warning by message key.
 */
package com.dorrotec.sim3g.modulo.dashboard.android.impl.service;

import android.content.Intent;
import android.os.Build;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDashboardService;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;

public class MenuPrincipalDashboardService implements IMenuPrincipalDashboardService{

	@Override
	public Module getModule() { return Module.DASHBOARD; }

	@Override
	public void execute( ActionBarActivity activity ) {
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
			Intent intent = new Intent( activity, DashboardActivity.class );
			// REORDER_TO_FRONT brings a running dashboard to the top instead of stacking a new
			// one. Its result returns under request code 1.
			intent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
			activity.startActivityForResult( intent, 1 );
		} else {
			WsDialog.showAvisoDialog( 	"standard.dashboard.msg.indisponivel.versao.android" );
		}
	}
}
