/*
 * Shows the list of justifications for one service record and opens a separate form activity to
 * add or edit them. onCreate reads the ids from the intent extras, gets an edit facade for that
 * record from the ServiceManager factory and hands the ids to it. Each onStart rebuilds the frame
 * from facade.getJustificativas() and moves the facade's event listener from the old frame to the
 * new one. On the first display with no justifications, a flag makes each onResume open the form
 * until onActivityResult receives RESULT_ATENDIMENTO_JUSTIFICATIVA_FORM.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;
import java.util.List;

public class AtendimentoJustificativaActivity extends ClassLoaderActivity {

	public static String PARAMETRO_ID_ROTA = "IDROTA";
	public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";
	public static String PARAMETRO_ID_PARCEIRO = "IDPARCEIRO";
	public static String PARAMETRO_ID_LOCAL = "IDLOCAL";
	public static String PARAMETRO_ORDEM = "ORDEM";
	/**
	 * Static shared instance, taken from DadosJustificativaAtendimento.getInstance() and reset on
	 * every onResume.
	 */
	public static DadosJustificativaAtendimento dadosDaJustificativa;

	private IAtendimentoEdicaoFacade facade;
	private AndroidHandlerValidation handler;
	private AtendimentoJustificativaFrame tela;
	/**
	 * Set only when onStart first builds the screen and finds no justifications, and cleared only
	 * by onActivityResult. While it is true, every resume relaunches the form.
	 */
	private boolean abrirFormularioJustificativa = false;
	private AtendimentoJustificativaFormularioActivity formulario;
	/**
	 * Holds the ids given to the facade. It is also passed as parameters to the form activity, and
	 * editarJustificativa adds or removes "idJustificativa" in it.
	 */
	private HashMap dados;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation();

		dadosDaJustificativa = DadosJustificativaAtendimento.getInstance();

		setTitle(AppMessages.get("sistema.titulo")
				+ " - "
				+ AppMessages.get("standard.atendimentov3.justificativa.titulo"));
		// When extras exist, Bundle.getLong returns 0 for a missing key, so an absent id becomes
		// 0L. Without extras, every id stays null.
		Long idAtendimento = null, idRota = null, idParceiro = null, idLocal = null, ordem = null;
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);
			idRota = extras.getLong(PARAMETRO_ID_ROTA);
			idParceiro = extras.getLong(PARAMETRO_ID_PARCEIRO);
			idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
			ordem = extras.getLong(PARAMETRO_ORDEM);
		}
		// If the factory lookup or editar throws, the handler reports it and facade stays null.
		// onStart then builds no screen.
		try {
			IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager
					.get(IAtendimentoFacadeFactory.class);
			facade = atendimentoFacadeFactory.editar(idAtendimento);
			// Inclui dados p/ atendimento
			dados = new HashMap(5);
			dados.put(PARAMETRO_ID_ROTA, idRota);
			dados.put(PARAMETRO_ID_ATENDIMENTO, idAtendimento);
			dados.put(PARAMETRO_ID_PARCEIRO, idParceiro);
			dados.put(PARAMETRO_ID_LOCAL, idLocal);
			dados.put(PARAMETRO_ORDEM, ordem);
			facade.putAllDadosVinculados(dados);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// tela is null only before the first successful onStart, so this tells the first display
		// apart from a return to the screen.
		boolean primeiraVez = (tela == null);
		if (facade != null) {
			List<JustificativaAtendimentoTO> justificativas = facade.getJustificativas();
			// The old frame is detached first so the delegator stops notifying a frame that is
			// about to be replaced.
			if (tela != null)
				facade.getEventDelegator().removeListener(tela);

			tela = new AtendimentoJustificativaFrame(this, justificativas);
			setContentView(tela.getView());

			facade.getEventDelegator().addListener(tela);

			// Se for a primeira vez acessando a tela E não tem justificativas
			// para o atendimento
			if (primeiraVez && justificativas.size() == 0) {
				abrirFormularioJustificativa = true;
			}

		}
	}

	@Override
	protected void onResume() {
		if (abrirFormularioJustificativa) {
			abrirTelaAdicionarJustificativa();
		}
		handler.resetErros();
		super.onResume();
		dadosDaJustificativa.reset();
	}

	public void editarJustificativa(JustificativaAtendimentoTO justificativa) {
		// An existing key is stored as a Long built from its intValue(). A null key drops any id
		// left in the shared map by an earlier edit.
		if (justificativa.getChave() != null)
			dados.put("idJustificativa", new Long(justificativa.getChave()
					.intValue()));
		else if (dados.containsKey("idJustificativa"))
			dados.remove("idJustificativa");
		// onActivityResult ignores this request code and checks only the result code.
		iniciarActivityForResult(
				"com.dorrotec.sim3g.modulo.atendimento.android.api.justificar.AtendimentoJustificativaFormularioActivity",
				dados, 1);
	}

	/**
	 * Método que abre a tela de adicionar justificativa
	 */
	public void abrirTelaAdicionarJustificativa() {
		// An all-null TO has a null key, so it takes the removal branch in editarJustificativa.
		editarJustificativa(new JustificativaAtendimentoTO(null, null, null, null));
	}

	public void removerJustificativa(final JustificativaAtendimentoTO justificativa) {
		WsDialog.showConfirmation("standard.atendimentov3.justificativa.atendimento.remover.titulo",
				AppMessages.get("standard.atendimentov3.justificativa.remover.confirmacao"),
				new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Only on OK does it delete through the facade, show the success dialog
						// and remove the row from the frame.
						if (result == EButtonResult.OK) {
							facade.removeJustificativa(justificativa.getChave());
							WsDialog.showSucessoDialog(
									AtendimentoJustificativaActivity.this,
									"standard.atendimentov3.justificativa.remover.sucesso");
							tela.removerJustificativa(justificativa);
						}
					}
				});
	}

	/**
	 * The only result code that clears abrirFormularioJustificativa. Any other code leaves it set.
	 */
	public static int RESULT_ATENDIMENTO_JUSTIFICATIVA_FORM = 100;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_ATENDIMENTO_JUSTIFICATIVA_FORM) {
			abrirFormularioJustificativa = false;
		}
	}
}
