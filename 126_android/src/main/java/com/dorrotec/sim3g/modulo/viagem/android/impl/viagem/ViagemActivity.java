/*
 * Android screen that creates or edits one trip through a facade. onCreate gets the facade from a
 * factory: a new trip when no id extra arrives, otherwise the trip is loaded by id and the
 * logged-in user's id. It then builds the ViagemFrame from the facade's initial data and registers
 * the frame on five facade listener lists. Origin, destination and observation edits are only
 * flagged, and are pushed to the facade just before a save, a finalize or a back press. Other
 * field edits go straight to the facade. Menu items open child listing screens and pass them the
 * trip id.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagem;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemadiantamento.ViagemAdiantamentoListagemActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento.ViagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemdespesa.ViagemDespesaListagemActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagempercurso.ViagemPercursoListagemActivity;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.Date;
import java.util.HashMap;

public class ViagemActivity extends ClassLoaderActivity {

	/**
	 * Stays null when onCreate fails before assignment, because the exception is handled and the
	 * method returns; voltar checks for that case.
	 */
	private IViagemFacade facade;
	private ViagemFrame tela;
	private AndroidHandlerValidation handler;
	
	/**
	 * These flags are set by the notificar methods and cleared only after a successful
	 * gravarViagem; while set, the frame's current text is copied into the facade at each save,
	 * finalize or back.
	 */
	private boolean origemAlterada;
	private boolean destinoAlterado;
	private boolean observacaoAlterada;
	/**
	 * Read once in onCreate from the login session; it is used both to create a new trip and to
	 * load an existing one.
	 */
	private long idUsuarioLogado;

	/*
	 * Responsavel por instanciar a viagem facade e carregar a tela.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Atributo utilizado para saber se a origem foi alterada.
		origemAlterada = false;
		destinoAlterado = false;
		observacaoAlterada = false;
		
		handler = new AndroidHandlerValidation();

		setTituloTela();
		
		IViagemFacadeFactory factory = ServiceManager
				.get(IViagemFacadeFactory.class);
		// Zero stands for a new trip; Bundle.getLong also returns 0 when the key is absent, so a
		// missing extra and an explicit 0 take the same path.
		Long idViagem = new Long(0);
		Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
			idViagem = extras.getLong(ViagemParametros.PARAMETRO_ID_VIAGEM);
		}
		
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
		
		// If the factory, facade or frame construction throws, no content view is set and facade
		// or tela may stay null.
		try {
			// Sem id de viagem: cria uma nova viagem
			if (idViagem.longValue() == 0L) {
				this.facade = factory.createNew().sglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString()).profissional(idUsuarioLogado).create();
			} else {
				this.facade = factory.createFrom(idViagem, idUsuarioLogado);
			}
			// The frame needs the facade's initial data, so it is built only after the facade
			// exists; listeners are attached before the view is shown.
			this.tela = new ViagemFrame(this, this.facade.getDadosIniciaisViagem(EnumSglOrigem.SIM3G_ANDROID.toString()));
			this.adicionarListeners();
			this.setContentView(this.tela.getRootView());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/*
	 * Encerra a tela ao retornar da activity iniciada com o codigo 8428.
	 */
	@Override
	protected void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only this request code closes the screen; any other result just reaches the superclass.
		if (requestCode == 8428) {
			this.finish();
		}
	}
	
	/**
	 * Every call here has a matching removal in removerListeners; the paths through voltar and
	 * voltarFinalizar remove them before finish.
	 */
	private void adicionarListeners() {
		this.facade.adicionarViagemListener(this.tela);
		this.facade.adicionarAdiantamentoListagemListener(this.tela);
		this.facade.adicionarDespesaListagemListener(this.tela);
		this.facade.adicionarAtendimentoListener(this.tela);
		this.facade.adicionarPercursoListagemListener(this.tela);

	}

	private void removerListeners() {
		this.facade.removerViagemListener(this.tela);
		this.facade.removerAdiantamentoListagemListener(this.tela);
		this.facade.removerDespesaListagemListener(this.tela);
		this.facade.removerAtendimentoListener(this.tela);
		this.facade.removerPercursoListagemListener(this.tela);
	}

	/**
	 * Monta o título da tela.
	 */
	private void setTituloTela() {
		StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("standard.viagem.viagem"));
		setTitle(sb.toString());
	}
	
	public Object getHandler() {
		return handler;
	}
	
	@Override
	public void onBackPressed() {
		try {
			voltar();
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Pending text edits are pushed first so that the isModificado check also sees them. With
	 * changes, a confirmation is shown: OK discards the changes, detaches the listeners and
	 * finishes, and any other button leaves the screen open. Without changes, the screen closes at
	 * once.
	 */
	public void voltar() throws WSException {
		// Happens when onCreate failed, so there are no listeners to remove.
		if(this.facade == null) {
			finish();
		} else {
			this.alterarOrigemEDestinoEObservacao();
			if (ObservarAlteracoes.isModificado(facade.getObservarAlteracoesViagem())) {
				WsDialog.showConfirmation(
						AppMessages.get("cancelar"),
						AppMessages.get("cancelar.confirmacao"),
						new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult buttonResult)
									throws Exception {
								if (buttonResult == EButtonResult.OK) {
									facade.descartarAlteracoesViagem();
									removerListeners();
									finish();
								}
							}
						});
			} else {
				removerListeners();
				finish();
			}	
		}
	}
	
	/**
	 * Voltar e finalizar esta activity.
	 */
	public void voltarFinalizar() throws WSException {
		// Unlike voltar, this skips the unsaved-change check and any confirmation.
		removerListeners();
		finish();
    }

	public void gravarViagem() throws Exception {
		
		this.alterarOrigemEDestinoEObservacao();
		// If this throws, the flags below stay set, so the same text fields are pushed again on
		// the next attempt.
		this.facade.gravarViagemComConfirmacao();
		this.origemAlterada = false;
		this.destinoAlterado = false;
		this.observacaoAlterada = false;
	}

	/**
	 * Finalizar uma viagem.
	 */
	public void finalizarViagem() throws Exception {
		// Pending edits go in before validation so that it checks the current text. A validation
		// exception is handled below and no dialog appears; facade.finalizarViagem runs only when
		// OK is pressed.
		this.alterarOrigemEDestinoEObservacao();
		try {
			this.facade.validarFinalizarViagem();
			WsDialog.showConfirmation(
					this,
					AppMessages.get("sim3g"),
					"standard.viagem.finalizar.viagem.confirmacao",
					new DialogOnResultListener() {				
						@Override
						public void onResultHandler(EButtonResult buttonResult) throws Exception {
							if (buttonResult == EButtonResult.OK) {
								facade.finalizarViagem();
							}				
						}
					});
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/*
	 * Inicia o menu de toda a tela viagem.
	 */
	@Override

	public boolean onCreateOptionsMenu( Menu menu) {

		super.onCreateOptionsMenu(menu);

		// All four items share group 0 and order 0, and their ids come from ViagemMenus, which
		// onOptionsItemSelected switches on.
		menu
			.add(0, ViagemMenus.ADIANTAMENTOS, 0, AppMessages.get("standard.viagem.adiantamentos"))
			.setIcon( R2.drawable.ic_menu_viagem_adiantamento);		
		menu
			.add(0, ViagemMenus.DESPESAS, 0, AppMessages.get("standard.viagem.despesas"))
			.setIcon( R2.drawable.ic_menu_viagem_despesa);
		menu
			.add(0, ViagemMenus.ATENDIMENTOS, 0,AppMessages.get("standard.viagem.atendimentos"))
			.setIcon( R2.drawable.ic_menu_viagem_atendimento);
		menu
			.add(0, ViagemMenus.PERCURSOS, 0, AppMessages.get("standard.viagem.percursos"))
			.setIcon( R2.drawable.ic_menu_viagem_percurso);
		return true;
	}

	/*
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override

	public boolean onOptionsItemSelected( MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case ViagemMenus.ADIANTAMENTOS:
			this.abrirTelaViagemAdiantamento();
			break;
		case ViagemMenus.DESPESAS:
			this.abrirTelaViagemDespesa();
			break;
		case ViagemMenus.ATENDIMENTOS:
			this.abrirTelaViagemAtendimento();
			break;
		case ViagemMenus.PERCURSOS:
			this.abrirTelaViagemPercurso();
			break;
		}

		// False is returned for every item, handled or not.
		return false;
	}

	/**
	 * Pega a lista de viagens adiantamento da viagem atual.
	 */
	public void abrirTelaViagemAdiantamento() {
		try {
			// Its result, if any, is not used. An exception thrown here skips the save and the
			// launch and goes to the handler below.
			this.facade.permiteVisualizarAdiantamento();
			
			if (this.facade.permiteEditarViagem(EOrigem.ANDROID.toString())) {		
				// The save runs before getIdViagem is read, so the id passed on is the one read
				// after any save; a trip that is not editable is not saved.
				this.facade.gravarViagem();
			}
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			Long idViagem = this.facade.getIdViagem();
			// The key is the same string as ViagemParametros.PARAMETRO_ID_VIAGEM.
			parametros.put("idViagem",
					idViagem);
			this.iniciarActivity(ViagemAdiantamentoListagemActivity.class.getName(), parametros);
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	/**
	 * Pega a lista de viagens despesa da viagem atual.
	 */
	public void abrirTelaViagemDespesa() {
		try {
			// Same sequence as the advance screen: permission call, conditional save, then launch
			// with the trip id.
			this.facade.permiteVisualizarDespesa();
			
			if (this.facade.permiteEditarViagem(EOrigem.ANDROID.toString())) {		
				this.facade.gravarViagem();
			}
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			Long idViagem = this.facade.getIdViagem();
			parametros.put("idViagem",
					idViagem);
			this.iniciarActivity(ViagemDespesaListagemActivity.class.getName(), parametros);
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	/**
	 * Pega a lista de viagens atendimento da viagem atual.
	 */
	public void abrirTelaViagemAtendimento() {
		try {
			// Same sequence, targeting the attendance screen.
			this.facade.permiteVisualizarAtendimento();
			
			if (this.facade.permiteEditarViagem(EOrigem.ANDROID.toString())) {		
				this.facade.gravarViagem();
			}
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			Long idViagem = this.facade.getIdViagem();
			parametros.put("idViagem",
					idViagem);
			this.iniciarActivity(ViagemAtendimentoActivity.class.getName(), parametros);
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	/**
	 * Pega a lista de viagens percurso da viagem atual.
	 */
	public void abrirTelaViagemPercurso() {
		try {
			// Same sequence, targeting the route listing screen.
			this.facade.permiteVisualizarPercurso();
			
			if (this.facade.permiteEditarViagem(EOrigem.ANDROID.toString())) {		
				this.facade.gravarViagem();
			}
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			Long idViagem = this.facade.getIdViagem();
			parametros.put("idViagem",
					idViagem);
			this.iniciarActivity(ViagemPercursoListagemActivity.class.getName(), parametros);
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	public void alterarProfissional(String idProfissional) throws Exception{
		// Only this change also passes the Android origin code; the other alterar methods pass
		// just the value.
		facade.alterarViagemProfissional(idProfissional, EnumSglOrigem.SIM3G_ANDROID.toString());
	}
	
	public void alterarUnidade(String idUnidade) throws Exception {
		facade.alterarViagemUnidade(idUnidade);
	}

	public void alterarDataSaida(Date data) throws WSException {
		facade.alterarViagemDataSaida(data);
	}

	public void alterarDataChegada(Date data)  throws WSException{
		facade.alterarViagemDataChegada(data);
	}

	public void alterarHoraSaida(String hora)  throws WSException{
		facade.alterarViagemHoraSaida(hora);
	}

	public void alterarHoraChegada(String hora)  throws WSException{
		facade.alterarViagemHoraChegada(hora);
	}

	/**
	 * Records the change only; the text is copied later by alterarOrigemEDestinoEObservacao.
	 */
	public void notificarAlteracaoOrigem() {
		this.origemAlterada = true;
	}
	
	public void notificarAlteracaoDestino() {
		this.destinoAlterado = true;
	}
	
	public void notificarAlteracaoObservacao() {
		this.observacaoAlterada = true;
	}
	
	/**
	 * Only flagged fields are sent, each read from the frame at call time. The flags are not
	 * cleared here, so repeated calls before a save send the same values again.
	 */
	private void alterarOrigemEDestinoEObservacao() throws WSException {
		if(this.origemAlterada) {
			facade.alterarViagemOrigem(tela.getOrigem());
		}
		if(this.destinoAlterado) {
			facade.alterarViagemDestino(tela.getDestino());
		}
		if(this.observacaoAlterada) {
			facade.alterarViagemObservacao(tela.getObservacao());
		}
	}
	
	public long getIdUsuarioLogado() {
	    return this.idUsuarioLogado;
	}
	
    /**
     * Menu da Activity de Viagem. Constantes dos itens do menu
     */
    private class ViagemMenus {

	    /**
	     * These are the item ids 0 to 3 shared by menu creation and selection; they must stay
	     * distinct for the switch to tell items apart.
	     */
	    protected static final int ADIANTAMENTOS = 0;
	    protected static final int DESPESAS = 1;
	    protected static final int ATENDIMENTOS = 2;
	    protected static final int PERCURSOS = 3;
    }

    /**
     * Constante dos parâmetros utilizados para iniciar as activities relacionadas. 
     */
    public class ViagemParametros {
    	
	    /**
	     * Read in onCreate; the child screens receive the same key, written as a literal.
	     */
	    public static final String PARAMETRO_ID_VIAGEM = "idViagem";
    }

}
