/*
 * Opens the local-route screen from the main menu, set up for today: it passes the current weekday
 * and date as extras and tags itself as part of the ROTA module.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.service;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaLocalService;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MenuPrincipalRotaLocalService implements IMenuPrincipalRotaLocalService {
	
	@Override
	public void execute(ActionBarActivity actionBarActivity) {
		Intent rotaIntent = new Intent(actionBarActivity, RotaLocalActivity.class);
		// REORDER_TO_FRONT brings a RotaLocalActivity already in the task to the front instead of
		// starting a second one.
		rotaIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4, stored
		// both as PERIODO and as the input for the DIASEMANA name.
		int diaSemanaAtual = new GregorianCalendar().get(Calendar.DAY_OF_WEEK);
		
		Bundle bundle = new Bundle();
		bundle.putBoolean("considerar_modelo_rota_vigente", true);
		bundle.putLong("PERIODO", diaSemanaAtual);
		bundle.putString("DIASEMANA", DateUtil.getDiaDaSemana(diaSemanaAtual));
		bundle.putLong("DATAFIXA", DateUtil.newDate().getTime());
		
		rotaIntent.putExtras(bundle );
		
		// Request code 1 tags the result returned to this activity when the route screen finishes.
		actionBarActivity.startActivityForResult(rotaIntent, 1);
	}

	@Override
	public Module getModule() {
		return Module.ROTA;
	}
	
}
