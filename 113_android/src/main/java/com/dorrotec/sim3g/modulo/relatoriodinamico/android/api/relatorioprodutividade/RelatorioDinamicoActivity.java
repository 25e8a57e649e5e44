/*
 * Hosts the dynamic report screen, gated by the access rule on the class. onCreate reads optional
 * LOCAL and CLIENTE extras, then builds RelatorioDinamicoFrame, which reads those ids back through
 * the getters to choose which report module to load. For that reason the ids are set before the
 * frame is created. A help menu item shows the tutorial again.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorioprodutividade;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

@Rule("mobile.regra.acesso.consulta.relatorio")
public class RelatorioDinamicoActivity extends ActionBarActivity {

	/**
	 * Created in onCreate and exposed only as Object through getHandler.
	 */
	private AndroidHandlerValidation handler;

	private Long idLocal;
	private Long idParceiro;
	private Long idProdutividade;
	private RelatorioDinamicoFrame tela;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getLong returns 0 for a missing key, so an extras bundle without CLIENTE
			// leaves idParceiro at 0 rather than null. The ids stay null only when there are no
			// extras at all.
			this.idLocal = bundle
					.getLong("LOCAL");
			this.idParceiro = bundle
					.getLong("CLIENTE");
		}
		this.tela = new RelatorioDinamicoFrame(this);
		this.setContentView(this.tela.getRootView());

		//Exibir o dialog do tutorial.
		exibirTutorial(tela, EWSTutorialFuncionalidade.CON_RELATORIOS.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the value matched by case 1 in onOptionsItemSelected.
		MenuItem btnAjuda = menu.add(Menu.NONE, 1, Menu.FIRST,
				AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 1:
				// Shows the same CON_RELATORIOS tutorial as onCreate, passing false where the
				// start-up call passes true.
				exibirTutorial(tela, EWSTutorialFuncionalidade.CON_RELATORIOS.toString(), false);
				break;
		}
		return false;
	}

	public Object getHandler() {
		return this.handler;
	}

	public long getIdProdutividade() {
		// A null id is reported as 0 so callers get a primitive long.
		return this.idProdutividade != null ? this.idProdutividade : 0L;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}
}
