/*
 * Screen for entering a new expense on an appointment, started from AgendaCadastroDespesaActivity
 * with the "idAgendamento" extra. onCreate builds the facade for that appointment and the logged
 * user, registers AgendaCadastroNovaDespesaFrame as its listener, then requests expense types and
 * charge types so the frame can fill its fields. Saving sends the frame's data to the facade with
 * key "-1", confirms the expenses and finishes with result code 11, which makes the caller reload
 * its list. Cancel, the home button and Back all go through the same confirmation dialog before
 * finishing.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela de novo cadastro da despesa
 */

public class AgendaCadastroNovaDespesaActivity extends ActionBarActivity {

	private AgendaCadastroNovaDespesaFrame tela;

	/**
	 * Validation handler created in onCreate and returned by getHandler.
	 */
	private AndroidHandlerValidation handler;

	private IAgendamentoFacade facade;

	private String idUsuario;

	private long idAgendamento;

	/**
	 * Tutorial steps for the cancel and save buttons, added by Runnables posted after the menu is
	 * built.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(AppMessages.get("standard.agenda.despesas"));

		handler = new AndroidHandlerValidation();

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

		idAgendamento = getIntent().getExtras().getLong("idAgendamento");

		IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
		try {
			facade = factory.createFrom(idAgendamento, Long.parseLong(idUsuario));

			tela = new AgendaCadastroNovaDespesaFrame(this);

			// The frame must be listening before the two requests below so that it receives their
			// results.
			facade.getEventDelegator().addListener(tela);
			facade.buscaTipoDepesas("");
			facade.buscaTipoCobrancas("");
			// If facade creation throws, the error is reported and no content view, frame or
			// tutorial is set up.
			setContentView(tela.getRootView());

			// The tutorial is anchored on the frame here, while the list screen passes the
			// activity itself.
			exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroNovaDespesa.toString(), true);

		} catch (WSException e1) {
			AndroidExceptionHandler.handle(e1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Ids 0 (cancel), 10 (save) and 100 (help) match the cases in onOptionsItemSelected.
		final MenuItem buttonCancelar = menu.add(0, 0, 0, AppMessages.get("standard.agenda.button.cancelar"));
		buttonCancelar.setIcon(R2.drawable.ic_mono_cancelar);
		MenuItemCompat.setShowAsAction(buttonCancelar, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_IF_ROOM);

		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View menuItemView = findViewById(0);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_btnCancelar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		final MenuItem buttonGravar = menu.add(0, 10, 10, AppMessages.get("standard.agenda.button.gravar"));
		buttonGravar.setIcon(R2.drawable.ic_mono_gravar);
		MenuItemCompat.setShowAsAction(buttonGravar, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_IF_ROOM);

		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View menuItemView = findViewById(10);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_btnGravar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		final MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		// Unlike the list screen, help may appear in the action bar when there is room.
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			dialogConfirmacaoSair();
			break;
		case 10:
			alteraDespesa();
			break;
		case 100:
			exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroNovaDespesa.toString(), false);
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Sends the frame's current data with key "-1", then confirms. Result 11 and finish happen
	 * only if both calls return normally; otherwise the error is reported and the screen stays
	 * open for correction.
	 */
	public void alteraDespesa(){
		
		try {
			facade.alteraDespesa("-1", tela.getDadosDespesaTO());
			facade.confirmaDespesas();

			Intent data = new Intent();
			setResult(11, data);
			finish();

		} catch (Exception e1) {
			AndroidExceptionHandler.handle(e1);
		}
	}

	/**
	 * Only OK finishes; finishing this way sets no result, so the caller does not reload.
	 */
	private void dialogConfirmacaoSair(){
		WsDialog.showConfirmation(this, AppMessages.get("confirmar"), AppMessages.get("agenda.botao.voltar"), new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (EButtonResult.OK == result) {
					AgendaCadastroNovaDespesaActivity.this.finish();
				}
			}
		});
	}

	/**
	 * super is never called, so Back and the home button both ask for confirmation instead of
	 * closing at once.
	 */
	@Override
	public void onBackPressed() {
		dialogConfirmacaoSair();
	}
	

	/**
	 * Returns the handler built in onCreate; before onCreate it is null.
	 */
	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

}
