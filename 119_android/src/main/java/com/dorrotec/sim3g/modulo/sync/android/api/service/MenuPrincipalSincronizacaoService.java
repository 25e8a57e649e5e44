package com.dorrotec.sim3g.modulo.sync.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSincronizacaoService;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;

/**
 * Classe que implementa o serviço do menu. 
 * Chama a tela com o registro de sincronização.
 * 
 */
public class MenuPrincipalSincronizacaoService implements IMenuPrincipalSincronizacaoService {

	/**
	 * Opens the sync screen, bringing an existing instance forward instead of creating another.
	 */
	public void execute(ActionBarActivity currentActivity) {
		Intent intent = new Intent(currentActivity, SincronizacaoActivity.class);
		//Evita com que a view não seja ressubida, mantendo o estado atual
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Request code 1 identifies this launch in the caller's onActivityResult.
		currentActivity.startActivityForResult(intent, 1);
	}

	public Module getModule() {
		return Module.SINCRONIZACAO;
	}

}
