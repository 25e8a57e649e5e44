/*
 * Opens the survey list screen from the main menu and reports that it belongs to the FORMULARIO
 * module.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalPesquisaService;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity;

public class MenuPrincipalPesquisaService implements IMenuPrincipalPesquisaService {

	@Override
	public void execute(final ActionBarActivity activity) {

		Intent intent = new Intent(activity, PesquisaListagemActivity.class);
		// Brings a running instance to the front instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.iniciarActivityForResult(intent, 1);
	}

	@Override
	public Module getModule() {
		return Module.FORMULARIO;
	}
}
