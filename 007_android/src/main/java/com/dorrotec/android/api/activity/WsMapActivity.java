/*
 * Map screen with the same launch gate and debug title: an activity launch runs only after the
 * access-control service's working-hours validation succeeds, and a failure is shown in a warning
 * dialog. It also records itself in ActivityAtualHolder on create and on every resume, so the
 * holder tracks whichever instance last came to the front.
 */
package com.dorrotec.android.api.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.maps.MapActivity;
import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;

public class WsMapActivity extends MapActivity implements IActivity {

	/**
	 * This map screen draws no route, so MapActivity is told false.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityAtualHolder.setActivityAtual(this);
	}

	protected void onResume() {
		super.onResume();
		// Set again here because onCreate alone would leave the holder pointing at another
		// activity after the user returns to this one.
		ActivityAtualHolder.setActivityAtual(this);
	}

	public void iniciarActivity(Intent intent, Activity activity) {

		if (validarControleAcessoHorarioLaboral(activity)) {
			startActivity(intent);
		}
	}
	
	private void showDialog(Exception e, Activity activity) {
		WsDialog.showAvisoDialog(activity, (e.getMessage() != null ? e.getMessage() : (e.getCause() != null ? e.getCause().getMessage() : e.toString())));
	}
	
	private boolean validarControleAcessoHorarioLaboral(Activity activity) {

		boolean podeContinuar = true;
		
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

	@Override
	public Object getHandler() {
		return null;
	}

	
	@Override
	public void setTitle(CharSequence title) {
		
		CharSequence novoTitulo = title;
		
		if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.activity") != null){
			novoTitulo = alteraTituloActivityPrincipal(title);
		}
		
		super.setTitle(novoTitulo);
	}

	/**
	 * novoTitulo is replaced only after the whole string is built, so any Throwable leaves the
	 * plain title.
	 */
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
		    
		    // Each figure is truncated to whole MB before subtracting: with 48 MB allocated, 12 MB
		    // free and a 64 MB ceiling, the title gets "[36|48|64] MB".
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
