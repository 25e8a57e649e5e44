/*
 * Shows one survey's questions as pages of a ViewFlipper and sends the user's answers back through
 * an IPesquisaFacade. onCreate reads the ids from the intent extras and builds the facade in a
 * background task, using the logged-in user's id, then loads the initial question data. It then
 * builds PesquisaPerguntaFrame on the UI thread, registers it as a listener of the facade's
 * question event delegator, and shows the selected page. The later methods find the displayed
 * page, whose tag holds its PesquisaPerguntaTO, and pass edits to the facade; they use facade,
 * flipper and tela, which exist only once that load has finished. Closing removes the frame
 * listener before finish.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.telaspesquisa.PesquisaTabelaOrigemActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.HashMap;

public class PesquisaPerguntaActivity extends ActionBarActivity {

	/**
	 * Same value as Animation.RELATIVE_TO_PARENT, so the translation values below are fractions of
	 * the parent's size.
	 */
	private static final int RELATIVE_TO_PARENT = 2;

	private IPesquisaFacade facade;

	private String numeroPergunta;

	/**
	 * Comes from the loaded result TO; voltar asks for confirmation only when this is true.
	 */
	private boolean isEditavel;

	/**
	 * Used directly as the child index of the flipper when the screen is first shown.
	 */
	private int idPerguntaSelecionada;

	private AndroidHandlerValidation handler;

	private PesquisaPerguntaFrame tela;

	private ViewFlipper flipper;

	/**
	 * Holds the last PesquisaDadosTela that was built or received; each save or change call
	 * overwrites it.
	 */
	private PesquisaDadosTela dados = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation();
		Log.i("PesquisaPergunta", "iniciando activity...");
		// The loading runs in doInBackground; every view call is posted back with runOnUiThread,
		// because Android views must be touched on the UI thread.
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				String idPesquisa = null;
				String idAtendimento = null;
				String idCliente = null;
				String idPesquisaResultado = null;
				// With no extras, all ids stay null and are passed to the factory and facade as
				// they are.
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
					idAtendimento = extras.getString(EPesquisaSgl.ID_ATENDIMENTO.toString());
					idCliente = extras.getString(EPesquisaSgl.ID_CLIENTE.toString());
					numeroPergunta = extras.getString(EPesquisaSgl.PERGUNTA_NUMERO.toString());
					idPesquisaResultado = extras.getString(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString());
				}
				IPesquisaFacadeFactory factory = ServiceManager.get(IPesquisaFacadeFactory.class);
				ILoginController loginController = ServiceManager.get(ILoginController.class);
				IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
				String idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
				try {
					facade = factory.createFrom(idPesquisa, idUsuario, idAtendimento, idCliente);
					facade.getDadosIniciaisPesquisaResultadoTO(idPesquisaResultado, idAtendimento);
					final DadosIniciaisPesquisaPerguntaTO dadosIniciaisPesquisaPerguntaTO = facade.getDadosIniciaisPesquisaPerguntaTO(numeroPergunta);
					isEditavel = dadosIniciaisPesquisaPerguntaTO.getPesquisaResultadoTO().isEditavel();
					idPerguntaSelecionada = dadosIniciaisPesquisaPerguntaTO.getIdPerguntaSelecionada();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// If anything here throws, the handler reports it, and tela and
								// flipper stay null for the later methods.
								tela = new PesquisaPerguntaFrame(PesquisaPerguntaActivity.this, dadosIniciaisPesquisaPerguntaTO);
								setTitle(dadosIniciaisPesquisaPerguntaTO.getPesquisa().getNomePesquisa());
								// Lets facade events reach the frame; removerListeners undoes this
								// when the screen closes.
								facade.getEventDelegatorPergunta().addListener(tela);
								flipper = tela.getViewFlipper();
								setContentView(tela.getRootView());
								flipper.setDisplayedChild(idPerguntaSelecionada);
							} catch (Throwable e) {
								AndroidExceptionHandler.handle(e);
							}
						}
					});
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};

	}

	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit and keeps the other window flags, then writes
	 * the attributes back so the change takes effect.
	 */
	public void toggleFullscreen(boolean fullscreen) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if (fullscreen) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes(attrs);
	}

	@Override
	public void onBackPressed() {
		voltar();
	}

	/**
	 * Asks for confirmation only when the answers changed and the result is editable. On OK, it
	 * discards the facade's changes and closes. Any other button leaves the screen open. Otherwise
	 * it closes at once, with nothing discarded.
	 */
	public void voltar() {
		if (isPesquisaPerguntaResultadoModificado() && isEditavel) {
			WsDialog.showConfirmation(
					"Cancelar",
					AppMessages.get("standard.pesquisa.pergunta.cancelar.confirmacao"),
					new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK) {
								facade.descartarAlteracoesPesquisa();
								fecharTela();
							}
						}
					});
		} else {
			fecharTela();
		}
	}

	/**
	 * The listener is removed before finish, so the facade's delegator no longer refers to this
	 * frame.
	 */
	public void fecharTela() {
		removerListeners();
		finish();
	}

	public boolean isPesquisaPerguntaResultadoModificado() {
		return ObservarAlteracoes.isModificado(facade.getObservarAlteracoesPesquisaPerguntaResultado());
	}

	public boolean isPesquisaPerguntaResultadoOpcaoModificado() {
		return ObservarAlteracoes.isModificado(facade.getObservarAlteracoesPesquisaPerguntaResultadoOpcao());
	}

	private void removerListeners() {
		facade.getEventDelegatorPergunta().removeListener(tela);
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	/**
	 * Tells the facade which question is displayed, by the pk of the TO in the current page's tag.
	 * Errors are passed to the handler, not thrown, so callers go on to their facade call.
	 */
	public void selecionarPergunta() {
		try {
			PesquisaPerguntaTO perguntaTO = buscarPerguntaTO();
			facade.selecionarPergunta(perguntaTO.getPk());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void gravaPesquisaPergunta(PesquisaPerguntaTO pesquisaPerguntaTO) {
		try {
			// Only the question TO is set; the other three fields are null.
			dados = new PesquisaDadosTela(pesquisaPerguntaTO, null, null, null);
			facade.gravarPesquisaPergunta(dados);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Page indexes start at 0 and question numbers at 1. For question 3, it reads flipper child 2,
	 * then the view whose id is 3 inside it.
	 */
	public void getDadosTextBox(final PesquisaPerguntaTO pesquisaPerguntaTO) {
		View viewTelaAtual = flipper.getChildAt(pesquisaPerguntaTO.getNumeroPergunta()-1);
		View viewTextArea =viewTelaAtual.findViewById(pesquisaPerguntaTO.getNumeroPergunta());

		String valor = null;
		// If that view is not a WsTextArea, nothing is changed or saved.
		if(viewTextArea instanceof WsTextArea){

		WsTextArea wsTextArea = (WsTextArea) viewTextArea;
		// Only the "TX" component gives a value, and empty text is stored as null. Other
		// components send a null value.
		if("TX".equals(pesquisaPerguntaTO.getSglComponente())){
			String texto=wsTextArea.getText().toString();
			if(texto.equals("")){
				valor=null;
			}
			else{
			valor = texto;
			}
		}

		dados = new PesquisaDadosTela(pesquisaPerguntaTO, valor, null, null);
		// Updates the result first and then saves. Each call handles its own errors, so the save
		// still runs if the update fails.
		alterarPesquisaPerguntaResultado(dados);
		try {
			facade.gravarPesquisaPergunta(dados);
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}
	}

	/**
	 * Each page must carry its PesquisaPerguntaTO as its tag; any other tag makes the cast fail.
	 */
	public PesquisaPerguntaTO buscarPerguntaTO() {
		int telaAtual = flipper.getDisplayedChild();
		View componente = flipper.getChildAt(telaAtual);
		PesquisaPerguntaTO pesquisaPerguntaTO = (PesquisaPerguntaTO) componente.getTag();
		return pesquisaPerguntaTO;

	}

	/**
	 * Set by buscarObservacao from the text area's view id and read right after by
	 * alterarPesquisaPerguntaResultadoObservacao.
	 */
	private String idPesquisaPergunta;

	public void alterarPesquisaPerguntaResultadoObservacao() {
		try {
			String observacao = buscarObservacao();
			facade.alterarPesquisaPerguntaResultadoObservacao(idPesquisaPergunta, observacao);
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}

	/**
	 * Looks for the view tagged "observacao" on the displayed page. If there is none, it returns
	 * null and idPesquisaPergunta keeps its previous value.
	 */
	private String buscarObservacao() {
		View telaAtual = flipper.getChildAt(flipper.getDisplayedChild());
		View view = telaAtual.findViewWithTag("observacao");
		String observacao = null;
		if (view instanceof WsTextArea) {
			WsTextArea txtObservacao = (WsTextArea) view;
			idPesquisaPergunta = String.valueOf(txtObservacao.getId());
			observacao = txtObservacao.getText();
		}
		return observacao;
	}

	/**
	 * Stores dados even when it is null, but calls the facade only when both dados and its
	 * question TO are present, and selects the displayed question first.
	 */
	public void alterarPesquisaPerguntaResultado(PesquisaDadosTela dados) {
		try {
			this.dados = dados;
			if (dados != null && dados.getPesquisaPerguntaTO() != null) {
				selecionarPergunta();
				facade.alterarPesquisaPerguntaResultadoTextBox(dados);
			}
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}

	/**
	 * Posted to the UI thread because selecionarPergunta reads the flipper. Null dados is still
	 * stored, but nothing is posted.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoLista(final PesquisaDadosTela dados) {
		this.dados = dados;
		if (dados != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						selecionarPergunta();
						facade.alterarPesquisaPerguntaResultadoOpcaoLista(dados);
					} catch (Throwable throwable) {
						AndroidExceptionHandler.handle(throwable);
					}
				}
			});
		}
	}

	/**
	 * Selects the displayed question first, so the facade removes the option within that
	 * question's context.
	 */
	public void removerPesquisaPergResulOpcao(String idPesquisaPergResulOpcao) {
		try {
			selecionarPergunta();
			facade.removerPesquisaPerguntaResultadoOpcaoEntity(idPesquisaPergResulOpcao);
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}

	/**
	 * Moves a view from one parent width to the right (+1.0) to its place (0.0) over 250 ms,
	 * speeding up as it goes. Paired with outToLeftAnimation (0.0 to -1.0), the next page slides
	 * in as the current one leaves.
	 */
	public static Animation inFromRightAnimation() {
		final long duration = 250L;

		Animation inFromRight = new TranslateAnimation(RELATIVE_TO_PARENT, +1.0f,
				RELATIVE_TO_PARENT, 0.0f, RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(duration);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	public static Animation outToLeftAnimation() {
		final long duration = 250L;
		Animation outtoLeft = new TranslateAnimation(RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, -1.0f, RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(duration);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	/**
	 * The mirror pair, inFromLeft (-1.0 to 0.0) with outToRight (0.0 to +1.0), slides the pages
	 * the other way.
	 */
	public static Animation inFromLeftAnimation() {
		final long duration = 250L;
		Animation inFromLeft = new TranslateAnimation(RELATIVE_TO_PARENT, -1.0f,
				RELATIVE_TO_PARENT, 0.0f, RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(duration);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	public static Animation outToRightAnimation() {
		final long duration = 250L;
		Animation outtoRight = new TranslateAnimation(RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, +1.0f, RELATIVE_TO_PARENT, 0.0f,
				RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(duration);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	/**
	 * Passes the ids as strings keyed by the EPesquisaSgl names. The question number is turned
	 * into text with String.valueOf, and 2222 is the request code for the result.
	 */
	public void abrirTelaPesquisaItem(String idPesquisa, String idPesquisaResultado, String idPesquisaPergunta, int numeroPergunta) {
		HashMap<String, String> parametros = new HashMap<String, String>();
		parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
		parametros.put(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), idPesquisaResultado);
		parametros.put(EPesquisaSgl.ID_PESQUISA_PERGUNTA.toString(), idPesquisaPergunta);
		parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(numeroPergunta));
		iniciarActivityForResult(PesquisaTabelaOrigemActivity.class.getName(), parametros, 2222);
	}

	/**
	 * Unlike the other facade calls here, its exceptions go to the caller.
	 */
	public void removerItensDeletados() throws Exception {
		facade.deletarPergunaResultadoOpcaoRemovidos();
	}
}
