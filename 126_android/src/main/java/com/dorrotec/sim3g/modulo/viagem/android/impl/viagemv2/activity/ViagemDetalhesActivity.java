/*
 * Shows one trip's detail screen and routes the user to the screens that edit its parts. onCreate
 * reads the trip id from the intent, loads that trip into a facade taken from the service
 * registry, fetches its initial data for the logged-in user and the last sync date, and registers
 * the frame with the facade. The public show methods open a child screen for one kind of item;
 * when it returns, onActivityResult reloads the summary and then refreshes the list named by the
 * child's result code. The remover methods ask for confirmation, remove through the facade, reload
 * the summary and report success.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemDetalhesFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.UsuarioLogadoTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ViagemDetalhesActivity extends ActionBarActivity {
	
	private ViagemDetalhesFrame frame;
	private IViagemFacade facade;
	private AndroidHandlerValidation handler;
	/**
	 * Stays 0 until onCreate reads the IDVIAGEM extra; every reload and every child screen reuses
	 * this value.
	 */
	private long idViagem = 0;
	/**
	 * Replaced on each summary reload, so editability and the ISEDITAVEL extra reflect the latest
	 * load; it stays null if onCreate's load throws.
	 */
	private DadosViagemTO dadosIniciais;
	/**
	 * Read once, outside the try below, and reused for every later reload of the initial data.
	 */
	private UsuarioLogadoTO usuarioLogado;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		//buscando informacoes do usuario logado
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		usuarioLogado = usuarioSessao.getUsuarioLogadoTO();
		
		try {
			IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
			facade = factory.create();
			
			//obtendo os dados iniciais da viagem pela a facade
			idViagem = getIntent().getExtras().getLong("IDVIAGEM");
			facade.carregarViagem(idViagem);
			
			// Null when no sync date has been stored; it is passed to the facade together with the
			// user.
			String dataSync = Preferences.getString("dateLastSync", null);
			dadosIniciais = facade.getViagemDadosIniciaisTO(usuarioLogado, dataSync);
			
			frame = new ViagemDetalhesFrame(this);
			facade.adicionarListenerDetalhes(frame);
			
			setContentView(frame.getRootView());
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_Resumo.toString(), true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		} 
		
		// Created after the try, so the handler exists even when loading the trip failed.
		if(handler == null){
			handler = new AndroidHandlerValidation(1);
		}
		
	}
	
	/**
	 * Result codes that child screens pass to setResult; onActivityResult switches on them. RESUMO
	 * is 0, the same value as Android's RESULT_CANCELED, so a child that sets no result reaches
	 * the default branch and only the summary is reloaded.
	 */
	public class ViagemFragments {
		//utilizado para identificar que partir da tela pode ser editado algo na viagem
		public static final int RESUMO = 0;
		public static final int CLIENTE = 1; 
		public static final int ADIANTAMENTO = 2;
		public static final int ATENDIMENTO = 3;
		public static final int DESPESA = 4;
		public static final int PERCURSO = 5;
		public static final int INF_FISCAIS = 6;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The help item uses id 1 and order 1; onOptionsItemSelected matches it through case 1.
		int i = 1;
		
		MenuItem btnAjuda = menu.add(0,i,i,AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);	
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
				
		// Home closes the screen and the help item starts the frame's tutorial. False is returned
		// whatever the item was.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case 1:
			frame.exibirTutorial();
			break;	
		}
		return false;	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		try{
			//antes de tudo ja atualiza o frame resumo
			atualizarViagemResumo();
			//depois atualiza os submundos que possam ter tido alguma alteracao
			switch (resultCode) {
			case ViagemFragments.ADIANTAMENTO:
				facade.atualizarViagemAdiantamentoList();
				break;
			case ViagemFragments.ATENDIMENTO:
				facade.atualizarViagemAtendimentoList();
				break;
			case ViagemFragments.CLIENTE:
				facade.atualizarViagemClienteList();
				break;
			case ViagemFragments.DESPESA:
				facade.atualizarViagemDespesaList();
				break;
			case ViagemFragments.INF_FISCAIS:
				facade.atualizarViagemInformacaoFiscalList();
				break;
			case ViagemFragments.PERCURSO:
				facade.atualizarViagemPercursoList();
				break;
				
			default:
				break;
			}
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}
	
	public DadosViagemTO getDadosIniciais() {
		return dadosIniciais;
	}
	
	public long getIdViagem() {
		return idViagem;
	}
	
	/**
	 * Reads the most recently loaded data, which changes after any summary reload.
	 */
	public boolean isViagemEditavel() {
		return dadosIniciais.isEditavel();
	}

	//startActivityForResult
	
	public void showTelaCadastroAdiantamento(long idViagemAdiantamento) {
		// Each show method passes the trip id and the current editability; every one uses request
		// code 12, which onActivityResult does not check.
		Intent i = new Intent(this, ViagemAdiantamentoActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		i.putExtra("IDVIAGEMADIANTAMENTO", idViagemAdiantamento);
		startActivityForResult(i, 12);
	}
	
	public void showTelaVincularAtendimento() {
		Intent i = new Intent(this, ViagemAtendimentoActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		startActivityForResult(i, 12);
	}
	
	public void showTelaCadastroDespesa(long idViagemDespesa) {
		Intent i = new Intent(this, ViagemDespesaActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		i.putExtra("IDVIAGEMDESPESA", idViagemDespesa);
		startActivityForResult(i, 12);
	}
	
	public void showTelaCadastroPercurso(long idViagemPercurso) {
		Intent i = new Intent(this, ViagemPercursoActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		i.putExtra("IDVIAGEMPERCURSO", idViagemPercurso);
		startActivityForResult(i, 12);
	}
	
	public void showTelaCadastroInformacaoFiscal(long idViagemInfFiscal) {
		Intent i = new Intent(this, ViagemInformacaoFiscalActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		i.putExtra("IDVIAGEMINFORMACAOFISCAL", idViagemInfFiscal);
		startActivityForResult(i, 12);
	}
	
	public void showTelaCadastroCliente(long idCliente, long idLocal) {
		// The client screen is keyed by a pair, idCliente together with idLocal, rather than by a
		// single item id.
		Intent i = new Intent(this, ViagemClienteActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", dadosIniciais.isEditavel());
		i.putExtra("IDCLIENTE", idCliente);
		i.putExtra("IDLOCAL", idLocal);
		startActivityForResult(i, 12);
	}
	
	//REMOCAO
	
	public void removerViagemAdiantamento(long idViagemAdiantamento) {
		
		// The anonymous listener below can only capture final locals, hence the copy.
		final long idViagemAdiantamentoFinal = idViagemAdiantamento;
		
		// Only OK on the confirmation removes the item; cancel or dismissing the dialog (it is
		// cancelable) leaves everything unchanged.
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
		.message("standard.viagem.excluir.adiantamento.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
		.handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					facade.removerViagemAdiantamento(idViagemAdiantamentoFinal);
					// Only the summary is reloaded after a removal, and no list refresh is
					// requested here, unlike in onActivityResult.
					atualizarViagemResumo();
					
					WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity())
					.message("standard.viagem.excluir.adiantamento.sucesso").textPositiveButton("OK");
					builderSucess.show();
				}
				
			}
		});
		
		builder.show();
	}
	
	/**
	 * Inside the anonymous listeners "this" is the listener itself, so they call this method to
	 * hand the activity to the dialog builder.
	 */
	protected ViagemDetalhesActivity getActivity(){
		return this;
	}
	
	public void removerViagemDespesa(long idViagemDespesa) {
		
		final long idViagemDespesaFinal = idViagemDespesa;
		
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
		.message("standard.viagem.excluir.despesa.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
		.handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					facade.removerViagemDespesa(idViagemDespesaFinal);
					atualizarViagemResumo();
					
					WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity())
					.message("standard.viagem.excluir.despesa.sucesso").textPositiveButton("OK");
					builderSucess.show();
				}
				
			}
		});
		
		builder.show();
	}
	
	public void removerViagemPercurso(long idViagemPercurso) {
		
		final long idViagemPercursoFinal = idViagemPercurso;
		
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
		.message("standard.viagem.excluir.percurso.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
		.handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					facade.removerViagemPercurso(idViagemPercursoFinal);
					atualizarViagemResumo();
					
					WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity())
					.message("standard.viagem.excluir.percurso.sucesso").textPositiveButton("OK");
					builderSucess.show();
				}
				
			}
		});
		
		builder.show();
	}
	
	public void removerViagemInformacaoFiscal(long idViagemInformacaoFiscal) {
		
		final long idViagemInformacaoFiscalFinal = idViagemInformacaoFiscal;
		
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
		.message("standard.viagem.excluir.informacao.fiscal.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
		.handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					facade.removerViagemInformacaoFiscal(idViagemInformacaoFiscalFinal);
					atualizarViagemResumo();
					
					WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity())
					.message("standard.viagem.excluir.inf.fiscal.sucesso").textPositiveButton("OK");
					builderSucess.show();
				}
				
			}
		});
		
		builder.show();
	}
	
	/**
	 * The parameter is already final, so the whole client TO is captured directly and given to the
	 * facade.
	 */
	public void removerViagemCliente(final ViagemClienteTO to) {
		
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
		.message("standard.viagem.excluir.cliente.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
		.handle(new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					facade.removerViagemCliente(to);
					atualizarViagemResumo();
					
					WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity())
					.message("standard.viagem.excluir.cliente.sucesso").textPositiveButton("OK");
					builderSucess.show();
				}
				
			}

		});
		
		builder.show();
	}

	//ATUALIZACOES
	
	private void atualizarViagemResumo(){
		// The trip is loaded again before its initial data is read, the same order onCreate uses,
		// and then the frame is given the new data. Failures are reported rather than thrown.
		try {
			facade.carregarViagem(idViagem);
			String dataSync = Preferences.getString("dateLastSync", null);
			dadosIniciais = facade.getViagemDadosIniciaisTO(usuarioLogado, dataSync);
			frame.atualizarViagemResumo(dadosIniciais);
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
		
	/**
	 * Each public list refresh only delegates to the facade and reports any exception through
	 * AndroidExceptionHandler instead of passing it to the caller.
	 */
	public void atualizarViagemAdiantamentoList() {
		try {
			facade.atualizarViagemAdiantamentoList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarViagemAtendimentoList() {
		try {
			facade.atualizarViagemAtendimentoList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarViagemDespesaList() {
		try {
			facade.atualizarViagemDespesaList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarViagemPercursoList() {
		try {
			facade.atualizarViagemPercursoList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarViagemInformacaoFiscalList() {
		try {
			facade.atualizarViagemInformacaoFiscalList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarViagemClienteList() {
		try {
			facade.atualizarViagemClienteList();
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
}
