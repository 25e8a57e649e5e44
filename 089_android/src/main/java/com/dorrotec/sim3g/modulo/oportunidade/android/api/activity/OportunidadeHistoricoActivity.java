/*
 * Shows an opportunity's history with no editing actions. onCreate builds the facade for the
 * intent's key and the current user, registers the frame on the history delegator and hands a
 * WsViewTask the steps that select the opportunity and load its history list. The only menu entry
 * is help, which replays the screen tutorial, and onDestroy unregisters the frame.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadeHistoricoFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class OportunidadeHistoricoActivity extends ActionBarActivity {

	private IOportunidadeFacadeAnd facade;
	private OportunidadeHistoricoFrame frame;
	/**
	 * Not filled by this class; getConfigList returns it as is.
	 */
	private List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	private long key;
	private long idOportunidade;
	private long idUsuario;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				this.key = extras.getLong("key");
				// Defaults to 0 when the extra is missing, and key does the same through getLong.
				this.idOportunidade = extras.getLong("idOportunidade", 0);
			}

			this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

			IOportunidadeFacadeFactoryAnd factory = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
			this.facade = factory.create(this.key, this.idUsuario);

			this.frame = new OportunidadeHistoricoFrame(this);
			this.facade.getEventDelegatorHistorico().addListener(this.frame);
			this.setContentView(this.frame.getContentView());

			new WsViewTask(OportunidadeHistoricoActivity.this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						OportunidadeHistoricoActivity.this.facade.selecionarOportunidade(
								OportunidadeHistoricoActivity.this.idOportunidade);
						// History is queried only after selecionarOportunidade has run. The menu
						// is not rebuilt afterwards because it has no items that depend on the
						// opportunity.
						OportunidadeHistoricoActivity.this.facade.buscarOportunidadeHistoricoList();

					} catch (Throwable t) {
						OportunidadeHistoricoActivity.this.handleError(t);
					}
					return null;
				}

			};

			this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Historico.toString(), true);

		} catch (Throwable t) {
			handleError(t);
		}
	}

	@Override
	protected void onDestroy() {
		// Both checks cover an onCreate that threw before creating the facade or frame; removing
		// the listener stops the facade from notifying a destroyed frame.
		if (this.facade != null && this.frame != null) {
			this.facade.getEventDelegatorHistorico().removeListener(this.frame);
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				this.fecharTela();
				break;
			case 100:
				// Help replays the tutorial with false, while onCreate passes true.
				this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Historico.toString(), false);
				break;
			default:
				break;
		}
		return false;
	}

	private void fecharTela() {
		this.finish();
	}

	public List<WSTutorialConfiguracao> getConfigList() {
		return this.configList;
	}

}
