/*
 * Lists the contacts of an opportunity and lets the user confirm a selection of them. onCreate
 * reads the key and opportunity id from the intent, creates the facade for that key and the
 * current user, registers the frame on the contact delegator and hands a WsViewTask the
 * select-then-load steps. The save menu item asks the frame to save and then closes the screen.
 * finish unregisters the frame from the delegator, and the home button, save and back all pass
 * through it.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadeContatoFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OportunidadeContatoActivity extends ActionBarActivity {

	private IOportunidadeFacadeAnd facade;
	private OportunidadeContatoFrame frame;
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
				// Defaults to 0 when the extra is missing, as key does through getLong.
				this.idOportunidade = extras.getLong("idOportunidade", 0);
			}

			this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

			IOportunidadeFacadeFactoryAnd factory = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
			this.facade = factory.create(this.key, this.idUsuario);

			this.frame = new OportunidadeContatoFrame(this);
			this.facade.getEventDelegatorContato().addListener(this.frame);
			this.setContentView(this.frame.getContentView());

			new WsViewTask(OportunidadeContatoActivity.this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						OportunidadeContatoActivity.this.facade.selecionarOportunidade(
								OportunidadeContatoActivity.this.idOportunidade);
						// Contacts are queried after the opportunity is selected; the menu is then
						// rebuilt so the save item follows the loaded opportunity's state.
						OportunidadeContatoActivity.this.facade.buscarContatoList();
						OportunidadeContatoActivity.this.invalidateOptionsMenu();
					} catch (Throwable t) {
						OportunidadeContatoActivity.this.handleError(t);
					}
					return null;
				}

			};

			this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Contato.toString(), true);

		} catch (Throwable t) {
			handleError(t);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		if ((this.facade != null) && !this.facade.isOportunidadePerdida()) {

			MenuItem btnGravar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.gravar"));
			btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
			MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_ALWAYS);

			// Posted so the save item's view, id 10, can be found once the menu is laid out; the
			// tutorial target is appended to configList.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					View menuItemView = findViewById(10);
					OportunidadeContatoActivity.this.configList.add(WSTutorialConfiguracao.builder
							.view(menuItemView)
							.style(Overlay.Style.Circle)
							.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Contato_btnGravar)
							.gravity(Gravity.BOTTOM | Gravity.LEFT)
							.build());
				}
			});
		}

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
			case 10:
				// Hands the save to the frame, then closes the screen once onSave returns.
				this.frame.onSave();
				this.fecharTela();
				break;
			case 100:
				this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Contato.toString(), false);
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Goes through finish so the listener is removed before the default back handling.
		this.fecharTela();
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// facade is null when onCreate failed before creating it. A failure while unregistering is
		// reported but does not stop the activity from finishing.
		if (this.facade != null) {
			try {
				this.facade.getEventDelegatorContato().removeListener(this.frame);
			} catch (Throwable t) {
				AndroidExceptionHandler.handle(t);
			}
		}
		super.finish();
	}

	private void fecharTela() {
		this.finish();
	}

	/**
	 * Does nothing on a lost opportunity. Otherwise the facade confirms the given ids and a short
	 * toast on the application context reports the save. Errors go to AndroidExceptionHandler
	 * rather than handleError.
	 */
	public void confirmarContatos(Set<Long> idsContatosSelecionadas) {
		try {
			if (!this.isOportunidadePerdida()) {
				this.facade.confirmarContatos(idsContatosSelecionadas);
				Toast
						.makeText(this.getApplicationContext(), AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
			}
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	public boolean isOportunidadePerdida() {
		return this.facade.isOportunidadePerdida();
	}

	public List<WSTutorialConfiguracao> getConfigList() {
		return this.configList;
	}

}
