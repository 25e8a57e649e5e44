/*
 * Base fragment activity that gates activity launches behind a working-hours access check and, in
 * debug runs, appends memory figures to the title. iniciarActivity asks the access-control service
 * found through ServiceManager to validate, and starts the intent only if no exception comes back.
 * Otherwise the failure message is shown in a warning dialog on the given activity. setTitle adds
 * the class name and memory usage only when a debug system property is present.
 */
package com.dorrotec.android.api.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;

public class WsFragmentActivity extends FragmentActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * The intent is started from this activity, while any refusal dialog appears on the activity
	 * argument.
	 */
	public void iniciarActivity(Intent intent, Activity activity) {

		if (validarControleAcessoHorarioLaboral(activity)) {
			startActivity(intent);
		}
	}
	
	private void showDialog(Exception e, Activity activity) {
		// Picks the dialog text in order: the exception's message; if that is null, the cause's
		// message when a cause exists; otherwise toString().
		WsDialog.showAvisoDialog(activity, (e.getMessage() != null ? e.getMessage() : (e.getCause() != null ? e.getCause().getMessage() : e.toString())));
	}
	
	private boolean validarControleAcessoHorarioLaboral(Activity activity) {

		boolean podeContinuar = true;
		
		// Any exception, from the lookup or from the validation itself, turns the result to false;
		// success is signalled only by returning normally.
		try {
			IUsuarioControleAcessoService service = ServiceManager.get(IUsuarioControleAcessoService.class);
			service.validarControleAcessoPorHorarioLaboral();
		}
		catch (Exception e) {
			podeContinuar = false;
			showDialog(e,activity);
		}
		
		return podeContinuar;
	}

	public Object getHandler() {
		return null;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		
		CharSequence novoTitulo = title;
		
		// Either property being set, to any value, enables the suffix; otherwise the title passes
		// through unchanged.
		if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.activity") != null){
			novoTitulo = alteraTituloActivityPrincipal(title);
		}
		
		super.setTitle(novoTitulo);
	}

	private CharSequence alteraTituloActivityPrincipal(CharSequence title) {
		CharSequence novoTitulo = title;
		
		try {
			//Alterando o log da activity
			Runtime runtime = Runtime.getRuntime();

			long freeSize = 0L;
			long totalSize = 0L;
			freeSize   = runtime.freeMemory();
			long maxMemory = runtime.maxMemory();
		    totalSize  = runtime.totalMemory();
		    
		    freeSize = freeSize / 1024 / 1024;
		    long maxMemoryMB = maxMemory / 1024 / 1024;
		    long memoriaUtilizada = totalSize / 1024 / 1024;
		    
			String nomeActivity = getClass().getSimpleName();
			String memorias = "[" + (memoriaUtilizada-freeSize) + "|" + memoriaUtilizada + "|" + maxMemoryMB +"] MB"; // Apresenta memória usada | memória alocada | memória total

			String temp = title + " - " + nomeActivity + " - " + memorias;
			novoTitulo = temp;
			
			Log.d("sim3g.debug", temp);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return novoTitulo;
	}
	

}
