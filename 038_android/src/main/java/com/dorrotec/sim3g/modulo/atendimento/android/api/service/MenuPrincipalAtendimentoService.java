/*
 * Opens the client selection screen for the attendance module. It reads a parameter through
 * IGetParam to pick one of two activity class names. It loads that class with
 * ActivityClassLoader's custom loader and starts it for a result with reorder-to-front. Class
 * loading and parameter errors go to AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public class MenuPrincipalAtendimentoService implements IMenuPrincipalAtendimentoService {

	@Override
	public void execute(ActionBarActivity activity) {
		try {
			String parametro = ServiceManager.get(IGetParam.class).getString("sim3gm.cliente.idnExibirListaExpandida");
			
			// A missing parameter is treated as "0", which keeps the default screen.
			if(parametro == null)
				parametro = "0";
			
			// Non-numeric text makes Byte.valueOf throw NumberFormatException, which is unchecked
			// and not among the catch clauses below, so it reaches the caller.
			Byte idnListaExpandida = Byte.valueOf(parametro); 
			
			String clazz = "com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity";
			
			// Only the value 1 selects the v2 list; 0 or any other number keeps
			// SelecionaClienteNovoActivity.
			if(idnListaExpandida != null && idnListaExpandida.equals((byte)1))
				clazz = "com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity";
			
			Class<?> loadClass = ActivityClassLoader.customClassLoader.loadClass(clazz);
			
			Intent intent = new Intent(activity, loadClass);
			// REORDER_TO_FRONT brings an existing instance of that activity forward instead of
			// stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		
			// The result comes back to the calling activity with request code 1.
			activity.startActivityForResult(intent, 1);
		} catch (ClassNotFoundException e) {
			AndroidExceptionHandler.handle(e);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public Module getModule() {
		return Module.ATENDIMENTO;
	}
	
}
