/*
 * Android screen for creating or editing a lead, driven by a lead facade built from the intent's
 * sk and the current user's id. onCreate publishes that facade and a dynamic-field component into
 * the static CadastroLeadContext, registers the LeadFrame as the facade's event listener, and
 * loads initial data in a background task that also decides which conversion menu item appears.
 * Saving, conversion and navigation run through WsViewTask background tasks, and closing always
 * goes through fecharTela so the facade's temporary item is removed. Field permissions merge
 * entity-level and field-level configuration, and validation reads the same configuration for the
 * current create or edit mode.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.sim3g.modulo.lead.android.api.dialog.LeadComentarioDialog;
import com.dorrotec.sim3g.modulo.lead.android.api.dialog.LeadContatoRealizadoDialog;
import com.dorrotec.sim3g.modulo.lead.android.api.frame.LeadFrame;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.lead.api.validacao.LeadValidacaoLogica;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroLeadContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.AccessDeniedException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Rule("mobile.regra.acesso.lead.adicionareditar")
public class LeadActivity extends ActionBarActivity {

	/**
	 * Created once in onCreate and shared with the frame and CadastroLeadContext; most public
	 * methods delegate to it, so they assume onCreate got past factory.create.
	 */
	private ILeadFacadeAnd facade;
	private ILeadFacadeFactoryAnd factory;
	private LeadFrame frame;
	private AndroidHandlerValidation handler;

	private long idUsuario;
	private long sk;
	/**
	 * Zero means a new lead; after the initial load it holds the id the facade reports, so later
	 * screens receive a real id.
	 */
	private Long idLead = 0L;
	/**
	 * Set only when the loaded lead has a non-zero partner id, which is also the condition that
	 * makes isConvertido true and shows menu item 50.
	 */
	private Long idCliente;
	/**
	 * Fixed in onCreate from the extras: true only when a non-zero idLead was passed in.
	 */
	private boolean isEdicao;
	/**
	 * Stays null until the background load finishes, and onCreateOptionsMenu adds no conversion
	 * item while it is null.
	 */
	private Boolean isConvertido = null;
	public final static String BUTTON_GRAVAR = "button.gravar";
	
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	public static final String DYNAMIC = "DYNAMIC";
	
	
	/**
	 * Order matters: the facade must exist before CadastroLeadContext and the frame are set up,
	 * and the frame must be a listener before the background load raises facade events.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation(1);
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Without extras, or without the keys, idLead stays 0 (new lead) and sk stays 0 for
			// the factory.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				idLead = extras.getLong("idLead", 0);
				isEdicao = (idLead != 0);
				if (extras.containsKey("sk")) {
					sk = extras.getLong("sk");
				}
			}
			
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			factory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
			facade = factory.create(sk, idUsuario);

			// The context is static, so it is reset first to drop the dynamic component and facade
			// left by any earlier lead screen; a new lead passes id 0 to both.
			CadastroLeadContext.reset();
			CadastroLeadContext.setDynamicComponentLead(new DynamicComponent(this, ESglLocalExibicao.LEAD, ESglLocalExibicaoCamposDinamicos.LEAD, isEdicao?idLead:0, idUsuario, false));
			CadastroLeadContext.setFacadeLead(facade, isEdicao?idLead:0, idUsuario);
			
			frame = new LeadFrame(this);

			// Paired with removeListener in finish, so the frame stops receiving events once the
			// screen closes.
			facade.getEventDelegator().addListener(frame);
			
			setContentView(frame.getContentView());

			// Selecting the lead and reading initial data happen off the UI thread; any failure
			// goes to handleError and the form stays unloaded.
			new WsViewTask(this) {
				
				@Override
				protected Void doInBackground(Void... params) {	
					try {
						facade.selecionarLead(idLead);
						DadosIniciaisLeadTO dadosIniciais = facade.getDadosIniciais();
						
						long parceiro =  dadosIniciais.getLeadTO().getIdParceiro();
						
						// Example: a partner id of 42 makes isConvertido true, so the menu offers
						// opening the client instead of converting.
						isConvertido = parceiro != 0L ? true : false;
						
						if (idLead == 0) {
							idLead = dadosIniciais.getLeadTO().getIdLead();
						}
						if (dadosIniciais.getLeadTO().getIdParceiro() != 0){
							idCliente = dadosIniciais.getLeadTO().getIdParceiro();
						}
						frame.atualizarDadosIniciais(dadosIniciais);
						// Rebuilds the options menu now that isConvertido is known, since the
						// first menu was built while it was still null.
						invalidateOptionsMenu();
					} catch (Throwable e) {
						handleError(e);
					}

					return null;
				}
			};
		} catch (Throwable e) {
			handleError(e);
		}
	}

	/**
	 * Item ids 10, 20, 30 and 50 are the cases handled in onOptionsItemSelected; save is always
	 * present, and history and conversion appear only when editing.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		final MenuItem btnGravar = menu.add(0, 10,10, AppMessages.get(BUTTON_GRAVAR));
		btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(btnGravar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		if (isEdicao) {
			MenuItem btnHistorico = menu.add(0, 20,20, AppMessages.get("eventos"));
			btnHistorico.setIcon(R2.drawable.ic_mono_help_dp24);
			MenuItemCompat.setShowAsAction(btnHistorico, MenuItemCompat.SHOW_AS_ACTION_NEVER);
	
			/* MENU DE CONVERSAO */
			if(isConvertido != null){
				// Only one conversion item is added: convert (30) for an unconverted lead, or open
				// client (50) for a converted one, each gated by its own ACL rule.
				if(!isConvertido && temPermissao("mobile.regra.acesso.lead.converteremcliente")){
					menu.add(0, 30, 30, AppMessages.get("lead.converter"));
				}else if(isConvertido && temPermissao("mobile.regra.acesso.cliente.adicionareditar")){
					menu.add(0, 50, 50, AppMessages.get("ir.cadastro.cliente"));
				}			
			}			
		}
		return true;
	}

	/**
	 * Dispatches by the ids assigned in onCreateOptionsMenu; the home button takes the same path
	 * as the back key.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
			case 10: {
				confirmarLead();
				break;
			}
		
			case 20: {
					abrirTelaHistorico();
					break;
			}
			case 30: {
					abrirTelaNovoCliente();
					break;
			}
			case 50: {
				abrirTelaEditCliente();
				break;
			}
			case android.R.id.home: {
				acaoVoltar();
				break;
			}
			default: {
				break;
			}
		}
		return false;
	}

	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	@Override
	public void onBackPressed() {
		acaoVoltar();
	}

	/**
	 * Closing asks for confirmation unless the facade's change tracker and the frame both report
	 * no changes; a missing tracker counts as modified.
	 */
	public void acaoVoltar() {
		try {
			ObservarAlteracoes.IObservarAlteracoes modificacoes = null;
			ObservarAlteracoes.IObservarAlteracoes observarAlteracoes = facade.getObservarAlteracoes();
			if (observarAlteracoes != null) {
				// The tracker is a dynamic proxy, so its invocation handler is what answers
				// isModificado; any failure here is reported and the screen stays open.
				modificacoes = (ObservarAlteracoes.IObservarAlteracoes) Proxy.getInvocationHandler(observarAlteracoes);
			}
			if (modificacoes == null || modificacoes.isModificado() || frame.isModificado()) {
				WsDialog.showConfirmation(AppMessages.get("lead.voltar.sem.salvar"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult b) throws Exception {
						if (b == EButtonResult.OK) {
							fecharTela();
						}
					}
				});
			} else {
				fecharTela();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Also reached from the background tasks, so it detaches the frame before the activity is torn
	 * down.
	 */
	@Override
	public void finish() {
		// facade is null when onCreate failed before factory.create, so there is no listener to
		// remove.
		if (facade != null) {
			try {
				facade.getEventDelegator().removeListener(frame);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		super.finish();
	}
	
	
	/**
	 * Every normal close passes here so the facade discards its temporary item before finishing.
	 */
	private void fecharTela() {
		facade.removerItemTemporario();
		finish();
	}

	/**
	 * Runs the save in a background task; any Throwable, validation errors included, goes to
	 * handleError and fecharTela is skipped, so the screen stays open with the errors shown.
	 */
	private void confirmarLead() {
		handler.resetErros();
		new WsViewTask(this) {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The frame's data is saved first, then the dynamic fields are attached to the
					// facade and filled in, and only then is the lead confirmed;
					// confirmaLeadParaConversao repeats this same order.
					frame.onSave();


					CadastroLeadContext.defineLeadCamposDinamicosFacade();

					CadastroLeadContext.getDynamicComponentLead().feedCamposDinamicosTOList();




					facade.confirmarLead();

					// A history entry is generated only for new leads; Toasts are posted with
					// runOnUiThread because this code runs inside the background task.
					if (!isEdicao) {
						facade.gerarHistoricoNovoLead();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(LeadActivity.this, AppMessages.get("lead.adicionado"), Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Toast.makeText(LeadActivity.this, AppMessages.get("lead.atualizado"), Toast.LENGTH_SHORT).show();
							}
						});
					}
					
					fecharTela();

				} catch (Throwable e) {
					handleError(e);
				}
				return null;
			}

		};

	}
	
	/**
	 * Synchronous save used before leaving for conversion screens: it throws instead of reporting,
	 * so the caller's catch stops the navigation task from starting.
	 */
	public void confirmaLeadParaConversao() throws Exception{

		handler.resetErros();
		frame.onSave();


		CadastroLeadContext.defineLeadCamposDinamicosFacade();

		CadastroLeadContext.getDynamicComponentLead().feedCamposDinamicosTOList();


		facade.confirmarLead();

		if (!isEdicao) {
			facade.gerarHistoricoNovoLead();
		}
	}

	/**
	 * Permission is checked only when the access-profile service is registered; without it,
	 * removal goes straight to the confirmation dialog.
	 */
	private void removerLead() {
		try {
			IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if (service != null && !service.possuiPermissao("mobile.regra.acesso.lead.remover")) {
				throw new WSException("exception.accessdenied");
			}
			// Removal and closing run only when the user answers OK; a removal failure is reported
			// and the screen stays open.
			new WsDialogNovo.Builder(this).message(AppMessages.get("lead.remover")).textPositiveButton("sim").textNegativeButton("nao").cancelable(true).handle(new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult b) throws Exception {
					if (b == EButtonResult.OK) {
						try {
							facade.removerLead(idLead);
							Toast.makeText(LeadActivity.this, AppMessages.get("grid.removido.sucesso"), Toast.LENGTH_SHORT).show();
							fecharTela();
						} catch (Throwable e) {
							handleError(e);
						}
					}
				}

			}).show();

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Saves the lead on the calling thread first; if that throws, no client screen is opened and
	 * this screen stays open.
	 */
	private void abrirTelaNovoCliente() {
		try{
			confirmaLeadParaConversao();
			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
		
						try {
							HashMap<String, Object> parametros = new HashMap<String, Object>();
							parametros.put("sk", sk);
							parametros.put("idLead", idLead);

							// A registered ICadastroClienteCustomService supplies the client
							// screen class; otherwise the standard CadastroClienteActivity is
							// used, and both receive sk and idLead.
							ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
							if (service != null) {
								iniciarActivity(service.getCustomActivityClass().getName(), parametros);
							} else {
								iniciarActivity(CadastroClienteActivity.class.getName(), parametros);
							}
								
						} catch (Exception e) {
							handleError(e);
						}
					// Finishes this screen even when starting the next activity failed.
					finish();
					return null;
				}
			};
		}catch(Exception e){
			handleError(e);
		}
	}
	
	/**
	 * Same save-then-navigate flow as abrirTelaNovoCliente, passing sk and idLead to
	 * OportunidadeActivity and then finishing.
	 */
	private void abrirTelaOportunidade(){
		try{
			confirmaLeadParaConversao();
			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("sk", sk);
						parametros.put("idLead", idLead);
						iniciarActivity(OportunidadeActivity.class.getName(),parametros);
					} catch (Exception e) {
						handleError(e);
					}
					finish();
					return null;
				}
			};
		}catch(Exception e){
			handleError(e);
		}
	}

	/**
	 * Same save-then-navigate flow, but the client screen receives the partner id stored in
	 * idCliente under the key IDCLIENTE instead of the lead id.
	 */
	private void abrirTelaEditCliente(){
		try{
			confirmaLeadParaConversao();
			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
		
						try {
							HashMap<String, Object> parametros = new HashMap<String, Object>();
							parametros.put("sk", sk);
							parametros.put("IDCLIENTE", idCliente);

							/*
							 * Verifica se alguma feature irá substituir a tela
							 * padrão de cadastro de cliente.
							 */
							ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
							if (service != null) {
								iniciarActivity(service.getCustomActivityClass().getName(), parametros);
							} else {
								iniciarActivity(CadastroClienteActivity.class.getName(), parametros);
							}
								
						} catch (Exception e) {
							handleError(e);
						}
					finish();
					return null;
				}
			};
		}catch(Exception e){
			handleError(e);
		}
	}
	
	/**
	 * Unlike the conversion screens, this screen is not finished, so returning from history comes
	 * back here.
	 */
	private void abrirTelaHistorico(){
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("sk", sk);
					parametros.put("idLead", idLead);
					iniciarActivity(LeadHistoricoActivity.class.getName(), parametros);
				} catch (Exception e) {
					handleError(e);
				}
				return null;
			}

		};
	}
	
	/**
	 * The opened screen's title is the label configured for the logotipo field of the lead entity,
	 * read with this screen's create or edit mode.
	 */
	public void abrirTelaLogo(){
		String label = "";
		Map<String, ConfiguracaoCadastroCampoTO> mapCampos = buscaConfigEntidadeCampos("lead");
		ConfiguracaoCadastroCampoTO logoConfig = mapCampos.get("logotipo");
		
		label = logoConfig.getLabel();
		final String title = label;
		
		new WsViewTask(this) {
			
			@Override
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("sk", sk);
					parametros.put("idLead", idLead);
					parametros.put("title", title);
					iniciarActivity(LeadLogoActivity.class.getName(), parametros);
				} catch (Exception e) {
					handleError(e);
				}
				return null;
			}

		};
	
	}

	public void abrirTelaAnexo() {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("sk", sk);
					parametros.put("idLead", idLead);
					iniciarActivity(LeadAnexoActivity.class.getName(), parametros);
				} catch (Exception e) {
					handleError(e);
				}
				return null;
			}

		};


	}

	/**
	 * closeAutomatically(false) keeps the dialog open when validaDados fails, so closeDialog must
	 * dismiss it explicitly after a save or a cancel.
	 */
	public void abrirTelaComentario() {

		/*
		 *  monta a dialog de comentario
		 */
		try {
			final LeadComentarioDialog dialog = new LeadComentarioDialog(this);
			new WsDialogNovo.Builder(this).title(AppMessages.get("standard.oportunidade.comentario")).message(AppMessages.get("standard.oportunidade.comentario")).textPositiveButton("button.gravar")
					.textNegativeButton("button.cancelar").cancelable(true).closeAutomatically(false).view(dialog).handle(new DialogOnResultListener() {

						@Override
						public void onResultHandler(EButtonResult b) throws Exception {
							if (b == EButtonResult.OK) {
								// A failed validation leaves the dialog open for correction and
								// adds nothing to the facade.
								if (dialog.validaDados()) {
									facade.adicionarComentario(dialog.getComentario());
									closeDialog();
								}
							} else {
								closeDialog();
							}
						}
					}).show();
		} catch (Exception e) {
			handleError(e);
		}
	}
	
	/**
	 * Same pattern as the comment dialog: OK saves only when validarCampos passes, and CANCEL
	 * closes.
	 */
	public void abrirTelaContatoRealizado() {

		/*
		 *  monta a dialog de contato realizado
		 */
		try {
			final LeadContatoRealizadoDialog dialog = new LeadContatoRealizadoDialog(this);
			new WsDialogNovo.Builder(this)
					.title(AppMessages.get("standard.oportunidade.contato.realizado.titulo"))
					.message(AppMessages.get("standard.oportunidade.comentario"))
					.textPositiveButton("button.gravar")
					.textNegativeButton("button.cancelar")
					.closeAutomatically(false)
					.cancelable(true).view(dialog)
					.handle(new DialogOnResultListener() {

						@Override
						public void onResultHandler(EButtonResult b) throws Exception {
							if (b == EButtonResult.OK) {
								if (dialog.validarCampos()) {
									facade.adicionarContatoRealizado(dialog.getDescricao(), dialog.getContato());
									closeDialog();
								}
							}
							// A result that is neither OK nor CANCEL leaves the dialog open.
							if (b == EButtonResult.CANCEL) {
								closeDialog();
							}
						}
					}).show();
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Works through the static WsDialogNovo.dialog field, which these dialogs rely on to reach the
	 * dialog on screen, and dismisses it only if it is still showing.
	 */
	private void closeDialog(){
		if(WsDialogNovo.dialog != null){
			if(WsDialogNovo.dialog.isShowing()){
				WsDialogNovo.dialog.dismiss();
			}
		}
	}


	public boolean isEdicao() {
		return isEdicao;
	}

	public void alterarPais(Long idSelected) {
		facade.alterarPais(idSelected);
	}

	public void alterarEstado(Long idSelected) {
		facade.alterarEstado(idSelected);
	}

	public void alterarCidade(Long idSelected) {
		facade.alterarCidade(idSelected);
	}

	public void alterarUsuarioResponsavel(Long idSelected) {
		facade.alterarUsuarioResponsavel(idSelected);
	}

	public void alterarLeadEtapa(Long idSelected) {
		facade.alterarLeadEtapa(idSelected);
	}

	/**
	 * The facade applies the TO and returns the updated Lead, which is then checked against the
	 * field configuration.
	 */
	public void atualizaDados(LeadTO to) throws DAOException, ValidationException {
		Lead lead = facade.atualizaDados(to);
		validaLead(lead);
	}

	/**
	 * Loads the field configuration of the lead and of its identification type for the current
	 * create or edit mode, then runs LeadValidacaoLogica on the lead.
	 */
	public void validaLead(final Lead lead) throws DAOException, ValidationException {
		final Map<String, ConfiguracaoCadastroCampoTO> cfgCadLead = ConfiguracaoCadastro.buscaConfigEntidadeCampos("lead", this.isEdicao());
		final Map<String, ConfiguracaoCadastroCampoTO> cfgCadTipoIdentLead = ConfiguracaoCadastro.buscaConfigEntidadeCampos("tipoidentificacao_lead", this.isEdicao());

		/* Validacoes de campos */
		new LeadValidacaoLogica().init(cfgCadLead, cfgCadTipoIdentLead).isValid(lead);
		/* Fim Validacoes de campos */
	};


	/*
	 * Métodos utilizados dos Campos Dinâmicos
	 */
	public View getViewDynamicComponent (final DynamicComponent dynamicComponentLead) {

		// Returns null when building the view fails; the error is then shown on the UI thread, and
		// an InvalidComponentTypeException closes the screen after the warning is acknowledged.
		View viewDynamicComponent = null;
		try {
			viewDynamicComponent =  dynamicComponentLead.getViewDynamicComponent();
		} catch (final Throwable e) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if(e instanceof InvalidComponentTypeException){
						WsDialog.showAvisoDialog(e.getMessage(), new DialogOnClickListener(){
							@Override
							public void onClickHandler(DialogInterface di, int btn) throws Exception {
								LeadActivity.this.finish();	
							}
						});
					} else {
						AndroidExceptionHandler.handle(e);
					}
				}
			});

		}

		return viewDynamicComponent;
	}

	/**
	 * An AccessDeniedException from the ACL check is treated as no permission, so the result is
	 * false rather than an exception.
	 */
	public boolean temPermissao(String regra){
		boolean permitido = false;
		try {
			permitido =  Acl.temPermissao(regra, Sim3gThreadLocal.getUsuario());
		} catch (AccessDeniedException e) {}
		return permitido;
	}
	
	/**
	 * Each field flag ends up true only when both the entity-level and the field-level flag are
	 * true; example: entity permiteEditar false and field permiteEditar true gives false. The
	 * returned TOs are changed in place.
	 */
	public Map<String, ConfiguracaoCadastroCampoTO> buscaConfigEntidadeCampos(String nomeEntidade) {
		Map<String, ConfiguracaoCadastroCampoTO> map = new HashMap<String, ConfiguracaoCadastroCampoTO>();
		try {
			map = ConfiguracaoCadastro.buscaConfigEntidadeCampos(nomeEntidade, this.isEdicao());
			ConfiguracaoCadastroTO entidadeConfig = ConfiguracaoCadastro.buscaConfigEntidade(nomeEntidade);
	        boolean permiteVisualizar;
	        boolean permiteCadastrar;
	        boolean permiteEditar;
			for (ConfiguracaoCadastroCampoTO to : map.values()) {
				if (entidadeConfig.isPermiteVisualizar()) {
					permiteVisualizar = to.isPermiteVisualizar();
				} else {
					permiteVisualizar = false;
				}
				if (entidadeConfig.isPermiteCadastrar()) {
					permiteCadastrar = to.isPermiteCadastrar();
				} else {
					permiteCadastrar = false;
				}
				if (entidadeConfig.isPermiteEditar()) {
					permiteEditar = to.isPermiteEditar();
				} else {
					permiteEditar = false;
				}

				to.setPermiteVisualizar(permiteVisualizar);
				to.setPermiteCadastrar(permiteCadastrar);
				to.setPermiteEditar(permiteEditar);
			}
		} catch (DAOException e) {
			// If the field lookup fails the map is empty; if only the entity lookup fails, the
			// field map is returned with its flags unchanged.
			AndroidExceptionHandler.handle(e);
		}
		return map;
	}
	public ComboTO getLeadTipoIdentificacao(Byte idnPessoaFisica) {
		return facade.getLeadTipoIdentificacao(idnPessoaFisica);
	}
	
	/**
	 * True when the LEAD_ETAPA module is active in the current profiles.
	 */
	public boolean exibeEtapa(){
		return Profiles.actives.isModuloPresent(Module.LEAD_ETAPA);
	}
}
