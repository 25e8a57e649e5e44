package com.dorrotec.sim3g.modulo.catalogo.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoParams;

/**
 * Main-menu entry that opens the catalogue selection screen.
 */
public class MenuPrincipalCatalogoService implements IMenuPrincipalCatalogoService {

	public void execute(ActionBarActivity activity) {
		Intent intent = new Intent(activity, CatalogoSelecaoActivity.class);

		// Without an IDCLIENTE extra, the catalogue opens read-only (and the screen always finds
		// extras to read).
		if (activity.getIntent() == null || activity.getIntent().getExtras() == null
				|| !activity.getIntent().getExtras().containsKey("IDCLIENTE")) {
			intent.putExtra("READ_ONLY", true);
		}

		if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
			intent.putExtras(activity.getIntent().getExtras());
		}

		//Traz para frente uma instancia da tela ja existente, se houver
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		activity.startActivityForResult(intent, CatalogoParams.CATALOGO_REQUEST);
	}

	public Module getModule() {
		return Module.CATALOGO;
	}
}
