/*
 * Edits the justifications of one service call: a set of justification types plus one observation
 * text, saved through IAtendimentoFacade. onCreate gets the session user and call id, builds the
 * facade, loads the available types and the saved justifications, and gives both to the frame. On
 * back, the frame's current data is compared with the loaded data; if nothing changed the screen
 * closes, otherwise a dialog offers to save or leave. Saving, from the confirm menu item or the
 * dialog, validates the frame and then calls gravarJustificativa, whose justificativaGravada flag
 * decides whether the screen closes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.JustificativaFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JustificativaActivity extends ActionBarActivity {

	JustificativaFrame tela;
	
	private AndroidHandlerValidation handler;

	private IUsuarioSessao usuarioSessao;

	private long idAtendimento;

	IAtendimentoFacade facade;

	private List<ComboTO> tipoJustificativas;

	private List<AtendimentoJustificativaTO> dadosIniciais;

	/**
	 * Set by gravarJustificativa and read right after it to decide whether to finish; true only
	 * after a save without exceptions.
	 */
	private boolean justificativaGravada;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Returned by getHandler for the base activity's validation.
		handler = new AndroidHandlerValidation(1);
		try {
			ILoginController loginController = ServiceManager
					.get(ILoginController.class);
			usuarioSessao = loginController.getUsuarioSessao();

			idAtendimento = (Long) getIntent().getExtras().get("IDATENDIMENTO");

			IAtendimentoFacadeFactory factory = ServiceManager
					.get(IAtendimentoFacadeFactory.class);
			facade = factory.createFrom(usuarioSessao.getUsuarioLogadoTO()
					.getIdUsuario(), idAtendimento);

			tipoJustificativas = facade.getTipoJustificativas();
			// getDadosIniciais returns null after a DAOException; an empty list takes its place,
			// so onBackPressed and getIdsJustSalvas can call size and iterate without null checks.
			dadosIniciais = getDadosIniciais();
			if (dadosIniciais == null) {
				dadosIniciais = new ArrayList<AtendimentoJustificativaTO>();
			}
			tela = new JustificativaFrame(this, tipoJustificativas,
					dadosIniciais);
			setContentView(tela.getRootView());
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
			finish();
			return;
		}

		exibirTutorial(tela,
				EWSTutorialFuncionalidade.CLI_VISAO360.toString(), true);
	}

	@Override
	public void onBackPressed() {
		List<AtendimentoJustificativaTO> list = tela.getDados();
		String obs = tela.getTexto();
		String obsInicial;
		// Only the first saved item's observation is used as the starting text; with nothing saved
		// the text is compared against "".
		if (dadosIniciais.size() > 0) {
			obsInicial = dadosIniciais.get(0).getObservacao();
		} else {
			obsInicial = "";
		}
		Set<Long> justSelecionadas = tela.getIdsJustSelecionadas();
		Set<Long> justSalvas = getIdsJustSalvas();
		// Unchanged means same item count, same text and every selected id already saved. Example:
		// saved {3, 5}, selected {5, 3}, text equal gives finish; selected {3, 7} fails because 7
		// is not saved, so the dialog opens.
		if (list.size() == dadosIniciais.size()
				&& obs.equals(obsInicial) &&
				justSalvas.containsAll(justSelecionadas)) {
			finish();
		} else {
			// Strings are message keys; the dialog closes itself once a button is chosen.
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
					.title("sistema.titulo")
					.message("msg.alerta.voltarsemgravar")
					.textPositiveButton("button.gravar")
					.textNegativeButton("sair")
					.closeAutomatically(true).cancelable(true)
					.handle(new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result)
								throws Exception {
							// On OK the screen stays open if validation fails or the save throws;
							// any other result leaves without saving.
							if (result == EButtonResult.OK) {
								if (JustificativaActivity.this.tela
										.validaInformacoes()) {
									gravarJustificativa();
									if (justificativaGravada) {
										finish();
									}
								}
							} else {
								finish();
							}
						}
					});
			builder.show();
		}
	}

	/**
	 * Type ids of the saved justifications; the HashSet drops repeated ids.
	 */
	public Set<Long> getIdsJustSalvas() {
		Set<Long> retorno = new HashSet<Long>(0);
		for (AtendimentoJustificativaTO item : dadosIniciais) {
			retorno.add(item.getTipoJustificativa().getIdLong());
		}
		return retorno;
	}

	/**
	 * Reports a DAOException and returns null instead of rethrowing.
	 */
	public List<AtendimentoJustificativaTO> getDadosIniciais() {
		List<AtendimentoJustificativaTO> dadosIniciaisJustificativas;
		try {
			dadosIniciaisJustificativas = facade
					.getDadosIniciaisJustificativas();
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
			dadosIniciaisJustificativas = null;
		}
		return dadosIniciaisJustificativas;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item id 0 is confirm and id 1 is help; onOptionsItemSelected switches on these ids.
		MenuItem buttonNovo = menu.add(0, 0, 0, AppMessages
				.get("button.confirmar").toUpperCase());

		buttonNovo.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(buttonNovo,
				MenuItem.SHOW_AS_ACTION_ALWAYS);

		MenuItem btnAjuda = menu.add(0, 1, 1,
				AppMessages.get("configuracao.modulo.tutorial.ajuda"));

		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);

		MenuItemCompat.setShowAsAction(btnAjuda,
				MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 0:

			// Same validate, save, then finish order as the dialog's OK branch.
			if (tela.validaInformacoes()) {
				gravarJustificativa();
				if (justificativaGravada) {
					finish();
				}
			}
			break;
			
		case 1:
			exibirTutorial(tela,
					EWSTutorialFuncionalidade.CLI_VISAO360.toString(), false);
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
	 * The save comes first; the result and the flag are set only if it does not throw, so a failed
	 * save leaves no RESULT_OK and the flag false.
	 */
	public void gravarJustificativa() {
		try {
			List<AtendimentoJustificativaTO> list = tela.getDados();
			String obs = tela.getTexto();
			facade.gravarJustificativas(list, obs);

			// The launching intent is reused as the result, so it keeps its original extras plus
			// IS_GRAVADO.
			Intent intent = getIntent();

			intent.putExtra("IS_GRAVADO", true);

			setResult(RESULT_OK, intent);
			justificativaGravada = true;

		} catch (Exception e) {
			justificativaGravada = false;
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public Object getHandler() {
		return handler;
	}
}
