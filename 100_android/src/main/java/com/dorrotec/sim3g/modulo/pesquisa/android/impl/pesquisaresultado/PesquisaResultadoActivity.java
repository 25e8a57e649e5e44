/*
 * Android screen that loads one survey result through a survey facade, shows it in a frame, and
 * writes the gathered answers back when the user finishes. onCreate reads ids from the intent
 * extras, builds the facade for the logged-in user, fetches the initial data and only then creates
 * the frame on the UI thread and registers it as a listener of the result event delegator. Answers
 * handed in through the alterar methods collect in map, and free-text areas are scanned into
 * mapTextBox just before leaving or finishing. finalizarPesquisa replays both maps through the
 * facade before finalizing, and the back paths check change trackers and ask before discarding
 * anything.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaresultado;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PesquisaResultadoActivity extends ActionBarActivity {

	/**
	 * Assigned only inside the background task started in onCreate, so it is null until that task
	 * has run.
	 */
	private IPesquisaFacade facade;
	private String idPesquisa;
	private String idPesquisaResultado;
	private String idAtendimento;
	private String idCliente;
	private String idLocal;
	/**
	 * Set only when no result id came in the extras; when one is passed in, it keeps its default
	 * of false.
	 */
	private boolean isPesquisaResultadoEditavel;
	private PesquisaResultadoFrame tela;
	private AndroidHandlerValidation handler;
	/**
	 * Answers keyed by question pk, so a later answer for the same question replaces the earlier
	 * one and only the last is saved.
	 */
	Map<String, PesquisaDadosTela> map = new HashMap<String, PesquisaDadosTela>(0);
	/**
	 * Holds only free-text answers of data type "AF", filled by alterarRepostaTextBox from the
	 * text areas on screen.
	 */
	Map<String, PesquisaDadosTela>mapTextBox = new HashMap<String, PesquisaDadosTela>(0);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.handler = new AndroidHandlerValidation();
		// Title becomes the system title, " - ", then the survey title.
		StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("sistema.titulo"));
		sb.append(" - ");
		sb.append(AppMessages.get("standard.pesquisa.titulo"));
		setTitle(sb.toString());
		
		 // Facade and data loading happen in doInBackground, and anything touching views is posted
		 // back with runOnUiThread.
		 new WsViewTask(this) {
	          
	            @Override
	            protected Void doInBackground(Void... params) {
				// Cleared first so that any id absent from the extras, or all of them when there
				// are no extras, ends up null.
				idPesquisa = null;
				idPesquisaResultado = null;
				idAtendimento = null;
				idCliente = null;
				idLocal = null;

				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
					idPesquisaResultado = extras.getString(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString());
					idAtendimento = extras.getString(EPesquisaSgl.ID_ATENDIMENTO.toString());
					idCliente = extras.getString(EPesquisaSgl.ID_CLIENTE.toString());
					idLocal = extras.getString(EPesquisaSgl.ID_LOCAL.toString());
				}

				final IPesquisaFacadeFactory factory = ServiceManager.get(IPesquisaFacadeFactory.class);
				final ILoginController loginController = ServiceManager.get(ILoginController.class);
				final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

				String idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
				try {
					facade = factory.createFrom(idPesquisa, idUsuario, idAtendimento, idCliente);
					final DadosIniciaisPesquisaResultadoTO dados = facade.getDadosIniciaisPesquisaResultadoTO(
							idPesquisaResultado, idAtendimento);
					// No result id in the extras means the result pk and its editable flag are
					// taken from the data the facade just returned.
					if (idPesquisaResultado == null) {
						idPesquisaResultado = dados.getPesquisaResultadoTO().getPk();
						isPesquisaResultadoEditavel = dados.getPesquisaResultadoTO().isEditavel();
					}
					// The frame is a view, so it is built on the UI thread once the background
					// data is ready.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								tela = new PesquisaResultadoFrame(PesquisaResultadoActivity.this, dados);
								// This listener is removed again in voltar and voltarFinalizar
								// right before finish.
								facade.getEventDelegatorResultado().addListener(tela);
								setContentView(tela.getRootView());								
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

	@Override
	public void onBackPressed() {
		try{
			voltar();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * Editable results first push the description and text areas into the facade and mapTextBox.
	 * The screen closes at once only when none of the three trackers is modified and the result is
	 * not editable, so an editable result always gets the confirmation dialog.
	 */
	public void voltar() throws Exception {
		if(isPesquisaResultadoEditavel){
			this.alterarPesquisaResultadoDescricao(this.tela.getPesquisaResultadoDescricao());
			this.alterarRepostaTextBox();
		}
		
		if (!ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisa())
				&& !ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisaResultado())
				&& !ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisaPerguntaResultado())
				&& isPesquisaResultadoEditavel == false){
			Intent data = new Intent();
			data.putExtra(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
			// Result code 1234 returns the survey id to the caller.
			setResult(1234, data);
			this.facade.getEventDelegatorResultado().removeListener(tela);
			finish();
		}else{
			// Only OK discards changes, unregisters the frame and finishes; any other button
			// leaves the screen open.
			WsDialog.showConfirmation("Cancelar", AppMessages.get("standard.pesquisa.resultado.cancelar.confirmacao"), new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						facade.descartarAlteracoesPesquisaResultado();
						facade.getEventDelegatorResultado().removeListener(tela);
						finish();
					}
				}
			});
		}



	}
	
	/**
	 * Unlike voltar, the survey tracker is ignored here. Example: editable result, result tracker
	 * and question-result tracker both unmodified, so it closes without asking, where voltar would
	 * ask.
	 */
	public void voltarFinalizar() throws Exception {
		if(isPesquisaResultadoEditavel){
			this.alterarPesquisaResultadoDescricao(this.tela.getPesquisaResultadoDescricao());
			this.alterarRepostaTextBox();
		}
		
		if(!ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisaResultado())
				&& (!ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisaPerguntaResultado()) || isPesquisaResultadoEditavel == false)){
			Intent data = new Intent();
			data.putExtra(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
			setResult(1234, data);
			this.facade.getEventDelegatorResultado().removeListener(tela);
			finish();
		}else{
			WsDialog.showConfirmation("Cancelar", AppMessages.get("standard.pesquisa.resultado.cancelar.confirmacao"), new DialogOnResultListener() {
	
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						facade.descartarAlteracoesPesquisaResultado();
						facade.getEventDelegatorResultado().removeListener(tela);
						finish();
					}
				}
			});
		}

		

	}

	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	/**
	 * Order: sync the description and text areas, save the survey, replay map and then mapTextBox,
	 * finalize, clear validation errors, set the result. gravarPesquisa and the two replay methods
	 * handle their own errors, so a failed answer does not stop finalizarPesquisaResultado. The
	 * activity is not finished here.
	 */
	public void finalizarPesquisa() {
		 new WsViewTask(this) {
	            
	            @Override
	            protected Void doInBackground(Void... params) {
		try {
				if (isPesquisaResultadoEditavel) {
					alterarPesquisaResultadoDescricao(tela.getPesquisaResultadoDescricao());
					alterarRepostaTextBox();
				}
				gravarPesquisa();
				gravarRespostasCabecalho();
				gravarRespostasTextBoxCabecalho();
				facade.finalizarPesquisaResultado();
				resetErros();
				Intent data = new Intent();
				data.putExtra(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
				setResult(1234, data);
			} catch (Throwable e) {
				// Any throwable that reaches here re-enables Finalizar, dismisses the progress
				// dialog and, through catchException, re-enables Próximo.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						habilitaFinalizar();
						WsDialog.dismissProgressDialog();
					}
				});
				catchException(e);
			}
	            return null;
	            }
		 };
	}

	/**
	 * Called from the background task, so the handler reset is posted to the UI thread.
	 */
	private void resetErros() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getHandler().resetErros();
			}
		});
	}

	/**
	 * Posted to the UI thread because it changes a button and shows the error there.
	 */
	private void catchException(final Throwable e) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				habilitaProximo();
				AndroidExceptionHandler.handle(e);
			}
		});
	}

	public void gravarPesquisa() {
		try {
			this.facade.gravarPesquisa();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Opens the question screen with request code 2222 for a given question number;
	 * abrirTelaPesquisaPergunta sends the same extras without PERGUNTA_NUMERO.
	 */
	public void abrirTelaPesquisaPerguntaEdicao(int numeroPergunta) {

		HashMap<String, String> parametros = new HashMap<String, String>();
		parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
		parametros.put(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), this.idPesquisaResultado);
		parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(numeroPergunta));
		parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), this.idAtendimento);
		parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), this.idCliente);
		parametros.put(EPesquisaSgl.ID_LOCAL.toString(), this.idLocal);
		this.iniciarActivityForResult(PesquisaPerguntaActivity.class.getName(), parametros, 2222);
	}

	public void abrirTelaPesquisaPergunta() {
		
		HashMap<String, String> parametros = new HashMap<String, String>();
		parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
		parametros.put(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), this.idPesquisaResultado);
		parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), this.idAtendimento);
		parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), this.idCliente);
		parametros.put(EPesquisaSgl.ID_LOCAL.toString(), this.idLocal);
		this.iniciarActivityForResult(PesquisaPerguntaActivity.class.getName(), parametros, 2222);
	}

	
	public void alterarPesquisaResultadoDescricao(String descricao) {
		try {
			this.facade.alterarPesquisaResultadoDescricao(descricao);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void alterarRepostaTextBox() {
		// Each child of the view tagged "LISTAPERGUNTAS" is cast to WsLinearLayout. Its second
		// child counts only when it is a WsTextArea, whose tag carries the question. Calling this
		// again overwrites the same pk, so the latest text wins.
		WsLinearLayout listaPerguntas = (WsLinearLayout) this.tela.getRootView().findViewWithTag("LISTAPERGUNTAS");
		if (listaPerguntas != null) {
			for (int i = 0; i < listaPerguntas.getChildCount(); i++) {
				WsLinearLayout childAt = (WsLinearLayout) listaPerguntas.getChildAt(i);
				if(childAt.getChildAt(1) instanceof WsTextArea){
					WsTextArea wsTextArea =(WsTextArea) childAt.getChildAt(1);
					String valor = wsTextArea.getText().toString();
					PesquisaPerguntaTO pesquisaPerguntaTO = (PesquisaPerguntaTO) wsTextArea.getTag();
					PesquisaDadosTela dados = new PesquisaDadosTela(pesquisaPerguntaTO, valor, null, null);
					if(dados.getPesquisaPerguntaTO().getSglTipoDado().equals("AF")) {
						mapTextBox.put(dados.getPesquisaPerguntaTO().getPk(), dados);
					}
				}	
			}
		}
	}
	

	
	/**
	 * Stored by question pk; the facade is not touched until gravarRespostasCabecalho runs.
	 */
	public void alterarPesquisaPerguntaResultado(PesquisaDadosTela dados) {
		try {
			this.map.put(dados.getPesquisaPerguntaTO().getPk(), dados);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}

	/**
	 * Same storage as alterarPesquisaPerguntaResultado; both kinds of answer share map.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoLista(PesquisaDadosTela dados) {
		try {
			this.map.put(dados.getPesquisaPerguntaTO().getPk(), dados);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Each entry selects its question in the facade before it is changed and saved. A "TX"
	 * component with type AF, DT, NF or NI goes through the text-box path and anything else
	 * through the option-list path. Example: component "TX", type "DT" gives the text box; another
	 * component with type "AF" gives the option list. One failing entry is handled and the loop
	 * goes on.
	 */
	public void gravarRespostasCabecalho() {

		Set<String> keySet = map.keySet();
		for (String idPergunta : keySet) {
			PesquisaDadosTela dados = map.get(idPergunta);

			try {
				this.facade.selecionarPergunta(dados.getPesquisaPerguntaTO().getPk());

				String sglComponente = dados.getPesquisaPerguntaTO().getSglComponente();
				String sglTipoDado = dados.getPesquisaPerguntaTO().getSglTipoDado();
				// A null component makes equals throw, which the per-entry handler catches.
				if (sglComponente.equals("TX")
						&& (sglTipoDado.equals("AF") || sglTipoDado.equals("DT") || sglTipoDado.equals("NF") || sglTipoDado
								.equals("NI"))) {
					this.facade.alterarPesquisaPerguntaResultadoTextBox(dados);

				} else {
					this.facade.alterarPesquisaPerguntaResultadoOpcaoLista(dados);
				}
				this.facade.gravarPesquisaPergunta(dados);

			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}

		}
	}
	
	/**
	 * Runs after gravarRespostasCabecalho, so a question present in both maps is saved twice and
	 * the text-area value is written last.
	 */
	public void gravarRespostasTextBoxCabecalho() {
		Set<String> keySet = mapTextBox.keySet();
		for (String idPergunta : keySet) {
			PesquisaDadosTela dados = mapTextBox.get(idPergunta);
			try {
				this.facade.selecionarPergunta(dados.getPesquisaPerguntaTO().getPk());
				this.facade.alterarPesquisaPerguntaResultadoTextBox(dados);
				this.facade.gravarPesquisaPergunta(dados);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}

		}
		
	}
	

	public IPesquisaFacade getFacade() {
		return facade;
	}

	/**
	 * These four button helpers delegate to the frame and need tela, which exists only after the
	 * onCreate task has built it.
	 */
	public void desabilitaProximo() {
		tela.desativaBtnProximo();
	}

	public void habilitaProximo() {
		tela.ativaBtnProximo();
	}

	public void desabilitaFinalizar() {
		tela.desativaBtnFinalizar();
	}

	public void habilitaFinalizar() {
		tela.ativaBtnFinalizar();
	}
	
	/**
	 * A WSException is printed and null is returned, so callers must handle a null result.
	 */
	public PesquisaPerguntaResultadoRespostasTO getPesquisaPerguntaResultado(final PesquisaPerguntaTO pesquisaPerguntaTO) {
		try {
			return this.facade.buscarRespostasTO(pesquisaPerguntaTO);
		} catch (WSException e) {
			e.printStackTrace();
		}
		return null;

	}
}
