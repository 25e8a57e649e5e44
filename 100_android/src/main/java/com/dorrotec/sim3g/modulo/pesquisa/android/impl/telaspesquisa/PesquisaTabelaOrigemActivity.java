/*
 * Screen for answering a survey question from a list of source-table items. onCreate reads the
 * survey, question, attendance and client ids from the intent extras, builds a facade for them and
 * the logged user, loads the question's initial data and builds the frame, then registers the
 * frame as a listener on the facade's tabela-origem delegator. fecharTela removes that listener
 * before finishing, so each way out goes through it. Single selections are saved at once, and
 * multi selections are saved and then the screen closes.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.telaspesquisa;

import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciasPesquisaTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.ArrayList;
import java.util.List;

public class PesquisaTabelaOrigemActivity extends ClassLoaderActivity{

	private PesquisaTabelaOrigemFrame tela;
	private AndroidHandlerValidation handler;
	private IPesquisaFacade facade;

	private PesquisaDadosTela dados;
	private PesquisaPerguntaTO pesquisaPerguntaTO;
	
	private  String idPesquisa;
	private  String idAtendimento;
	private  String idCliente;
	private  String numeroPergunta;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();

		StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("sistema.titulo"));
		sb.append(" - ");
		sb.append(AppMessages.get("standard.pesquisa.titulo"));
		setTitle(sb.toString());
			
		// With no extras, every id stays null and is passed that way to the facade.
		idPesquisa = null;
		idAtendimento = null;
		idCliente = null;
		String idPesquisaPergunta = null;
		
		Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
			idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
			idPesquisaPergunta = extras.getString(EPesquisaSgl.ID_PESQUISA_PERGUNTA.toString());
			idAtendimento = extras.getString(EPesquisaSgl.ID_ATENDIMENTO.toString());
			idCliente = extras.getString(EPesquisaSgl.ID_CLIENTE.toString());
			numeroPergunta = extras.getString(EPesquisaSgl.PERGUNTA_NUMERO.toString());
		}
		
		IPesquisaFacadeFactory factory = ServiceManager.get(IPesquisaFacadeFactory.class);
		
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		// The user id is turned into a string because the factory takes all keys as strings.
		String idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
		
		try {
			facade = factory.createFrom(idPesquisa, idUsuario, idAtendimento, idCliente);
					
			DadosIniciasPesquisaTabelaOrigem dados = facade.getDadosIniciaisPesquisaTabelaOrigem(idPesquisa, idPesquisaPergunta, numeroPergunta);
			
			pesquisaPerguntaTO = dados.getPesquisaPerguntaTO();
			
			tela = new PesquisaTabelaOrigemFrame(this,dados);
			
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			finish();
			return;
		}
		
		// Must follow a successful build; fecharTela undoes it.
		facade.getEventDelegatorTabelaOrigem().addListener(tela);
		
		setContentView(tela.getRootView());
	}

	@Override
	public void onBackPressed() {
		try {
			voltar();
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void voltar() throws WSException {

		// Only OK closes the screen; any other button leaves it open.
		WsDialog.showConfirmation("Cancelar", AppMessages.get("cancelar.confirmacao"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {

				if (result == EButtonResult.OK) {
					fecharTela();
				}
			}
		});
	}


	public Object getHandler() {
		return handler;
	}

	public void fecharTela() {

		facade.getEventDelegatorTabelaOrigem().removeListener(tela);
		finish();
	}
	
	public void buscarItens(String tabelaOrigem, String strBusca, List<String> pesquisaTabelaOrigemSelecionados) throws WSException {
		
		facade.atualizarTabelaOrigemLista(tabelaOrigem, strBusca, pesquisaTabelaOrigemSelecionados);
		
	}

	/**
	 * Wraps the single chosen item's pk in a one-element list, since PesquisaDadosTela takes
	 * selections as a list.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoListaSimplesSelecao(PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO) throws Exception {
		
		List<String> idPesquisaTabelaOrigemList = new ArrayList<String>(0);
		idPesquisaTabelaOrigemList.add(pesquisaTabelaOrigemTO.getPk());
		
		dados = new PesquisaDadosTela(pesquisaPerguntaTO, null, null, idPesquisaTabelaOrigemList);
		
		if(dados != null){
			
            // The question is selected first so the change and the save that follow apply to it.
            facade.selecionarPergunta(dados.getPesquisaPerguntaTO().getPk());
            this.facade.alterarPesquisaPerguntaResultadoOpcaoSimplesSelecao(dados);
            this.facade.gravarPesquisaPergunta(dados);           
		}
	}
	
	public void cancelarItem() {
		
		WsDialog.showConfirmation("Cancelar", AppMessages.get("cancelar.confirmacao"), new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) {
				if (result == EButtonResult.OK) {
					fecharTela();
				}
			}
		});
	}
	
	/**
	 * A null argument skips saving; either way, and even when saving fails, the screen closes
	 * afterwards.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoListaMultiSelecao(PesquisaDadosTela pesquisaDadosTela) {

		if(pesquisaDadosTela != null){
			
			try {
				this.facade.alterarPesquisaPerguntaResultadoOpcaoListaMultiSelecao(pesquisaDadosTela, null);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		
		 this.fecharTela();
	}
}
