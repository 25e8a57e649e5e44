package com.dorrotec.sim3g.modulo.viagem.android.impl.viagempercurso;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Screen listing a trip's percursos. It owns the facade that holds the trip's state and the dialog
 * used to create or edit one percurso.
 */
public class ViagemPercursoListagemActivity extends ClassLoaderActivity {
	
	private ViagemPercursoListagemFrame tela;
	private Dialog dialogPercurso;
	private AndroidHandlerValidation handler;
	private String tituloTela;
	private IViagemFacade facade;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		handler = new AndroidHandlerValidation();
		
		setTituloTela();
		
		setTitle(tituloTela);
		
		IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
		
		// Stays 0 when no extras arrive, and Bundle.getLong also returns 0 for a missing key. In
		// both cases a new trip is created instead of loading one.
		Long idViagem = new Long(0);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// ID DA VIAGEM
			idViagem = extras.getLong("idViagem");
		}
		
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		long idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
		
		try {
			if(idViagem == 0) {
				facade = factory.createNew()
						.sglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString())
						.profissional(idUsuarioLogado)
						.create();
			} else {
				facade = factory.createFrom(idViagem, idUsuarioLogado);
			}
			
			tela = new ViagemPercursoListagemFrame(this, facade.getDadosIniciaisPercursoListagem(EnumSglOrigem.SIM3G_ANDROID.toString()));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			finish();
			return;
		}
		// Registers the list frame so facade changes to the percurso list reach the screen.
		facade.adicionarPercursoListagemListener(tela);
		
		setContentView(tela.getRootView());
	}
	
	/**
	 * Define o título para a tela.
	 * 
	 */
	private void setTituloTela() {
		StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("sistema.titulo"));
		sb.append(" - ");
		sb.append(AppMessages.get("standard.viagem.percursos"));
		
		tituloTela = sb.toString();
	}
	
	/**
	 * Método getter do atributo handler.
	 * 
	 * @return handler
	 */
	public Object getHandler() {
		return handler;
	}
	
	/**
	 * Grava o percurso da viagem.
	 * 
	 * @throws Exception
	 */
	public void gravarViagemPercurso() throws Exception {
		facade.gravarPercurso();
		// Dismissed only after gravarPercurso returns. If saving throws, the dialog stays open
		// with its data.
		dialogPercurso.dismiss();
	}
	
	/**
	 * Ação para remover um percurso da viagem.
	 * 
	 * @param idViagemPercurso
	 */
	public void removerViagemPercurso(final String idViagemPercurso) {
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("standard.viagem.excluir.percurso.confirmacao"), new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					facade.removerPercurso(idViagemPercurso);
				}
			}
		});
	}
	
	/**
	 * Permite adicionar um novo percurso a viagem.
	 * 
	 * @return
	 * @throws WSException 
	 */
	public boolean permiteAdicionarPercurso() throws WSException {
		// The facade signals refusal by throwing WSException, which is turned into false here.
		// Other exceptions still propagate.
		boolean permite = false;
		try {
			facade.permiteAdicionarPercurso();
			permite = true;
		}catch(WSException e) {
			permite = false;
		}
		
		return permite;
	}
	
	/**
	 * Cria um novo percurso para a viagem.
	 * 
	 * @throws Exception 
	 */
	public void adicionarViagemPercurso() throws Exception {
		// Throws when adding is not allowed, so the dialog below is never opened in that case.
		facade.permiteAdicionarPercurso();
		// A null id asks the facade for the initial data of a new percurso.
		abrirDialogViagemPercurso(null);
	}
	
	/**
	 * Edita o percurso com o id passado por parâmetro.
	 * 
	 * @param idViagemPercurso
	 * @throws WSException 
	 */
	public void abrirDialogViagemPercurso(String idViagemPercurso) throws WSException {
		// A new dialog is created on every call and replaces the previous reference.
		// fecharTelaPercurso and gravarViagemPercurso act on this latest one.
		dialogPercurso = new Dialog(this, android.R.style.Theme);
		
		DadosIniciaisViagemPercursoTO dadosIniciais = null;
		try {
			dadosIniciais = facade.getDadosIniciaisPercurso(idViagemPercurso, EnumSglOrigem.SIM3G_ANDROID.toString());
			ViagemPercursoFrame conteudoDialog = new ViagemPercursoFrame(this, dadosIniciais);
			facade.adicionarPercursoListener(conteudoDialog);
			dialogPercurso.setContentView(conteudoDialog.getRootView());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			return;
		} 
		
		// The back key is routed through voltar, with its discard confirmation, only for editable
		// percursos. Otherwise the dialog's default back handling applies.
		if (dadosIniciais.isPercursoEditavel()) {
			dialogPercurso.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean consumiu = false;
					
					// Acting only on ACTION_DOWN makes one press call voltar once instead of again
					// on ACTION_UP.
					if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
						consumiu = true;
						try {
							voltar();
						} catch (WSException e) {
							AndroidExceptionHandler.handle(e);
						}
					}
					return consumiu;
				}
			});
		}
		dialogPercurso.setTitle(tituloTela);
		dialogPercurso.show();
	}
	
	/**
	 * Fecha o dialog do percurso e faz tratamento nos atributos da facade.
	 * 
	 */
	private void fecharTelaPercurso() {
		try {
			// Pending edits are discarded before closing, even if discarding fails. When the trip
			// is left with no percursos, the whole screen is closed too.
			facade.descartarAlteracoesPercurso();
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		dialogPercurso.dismiss();
		if (facade.getQuantidadePercursosVigem() == 0) {
			finish();
		}
	}
	
	/**
	 * Retorna para a tela anterior.
	 * 
	 */
	public void voltar() throws WSException {
		// Does nothing if no percurso dialog has been opened yet.
		if (dialogPercurso != null) {
			// Confirmation is asked only when the percurso has unsaved changes. Otherwise the
			// dialog closes at once.
			if (ObservarAlteracoes.isModificado(facade.getObservarAlteracoesPercurso())) {
				WsDialog.showConfirmation(AppMessages.get("cancelar"), AppMessages.get("cancelar.confirmacao"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							fecharTelaPercurso();
						}
					}
				});
			} else {
				fecharTelaPercurso();
			}
		}
	}
	
	/**
	 * Verifica alteração da data.
	 * 
	 * @param data
	 */
	public void alterarData(Date data) {
		facade.alterarDespesaData(data);
	}
	
	/**
	 * Verifica a alteração do tipo de veículo.
	 * 
	 * @param idVeiculo
	 * @throws Exception 
	 */
	public void alterarVeiculo(String idVeiculo) throws Exception {
		facade.alterarPercursoVeiculo(idVeiculo);
	}
	
	/**
	 * Verifica a alteração do tipo de viagem.
	 * 
	 * @param idTipoViagem
	 * @throws Exception 
	 */
	public void alterarTipoViagem(String idTipoViagem) throws Exception {
		facade.alterarPercursoTipoViagem(idTipoViagem);
	}
	
	/**
	 * Verifica a alteração do tipo de pavimentação.
	 * 
	 * @param idTipoPavimentacao
	 * @throws Exception 
	 */
	public void alterarTipoPavimentacao(String idTipoPavimentacao) throws Exception {
		facade.alterarPercursoTipoPavimentacao(idTipoPavimentacao);
	}
	
	/**
	 * Verifica a alteração do Km inicial.
	 * 
	 * @param kmInicial
	 * @throws Exception 
	 */
	public void alterarKmInicial(long kmInicial) throws Exception {
		facade.alterarPercursoKmInicial(kmInicial);
	}
	
	/**
	 * Verifica a alteração do Km final.
	 * 
	 * @param kmFinal
	 * @throws Exception 
	 */
	public void alterarKmFinal(long kmFinal) throws Exception {
		facade.alterarPercursoKmFinal(kmFinal);
	}
	
	/**
	 * Verifica a alteração do Km Percorridos.
	 * 
	 * @param kmPercorridos
	 * @throws Exception 
	 */
	public void alterarKmPercorridos(long kmPercorridos) throws Exception {
		facade.alterarPercursoKmPercorridos(kmPercorridos);
	}
	
	/**
	 * Verifica a alteração do valor da despesa.
	 * 
	 * @param valor
	 */
	public void alterarValor(BigDecimal valor) {
		facade.alterarPercursoValor(valor);
	}
	
	/**
	 * Verifica alteração do IdnReembolso.
	 * 
	 * @param idnReembolso
	 * @throws Exception 
	 */
	public void alterarIdnReembolso(byte idnReembolso) throws Exception {
		facade.alterarPercursoIdnReembolso(idnReembolso);
	}
}
