/*
 * Lets the user create or edit one opportunity. onCreate reads the intent extras, builds an
 * opportunity facade from key and the user id, registers the frame on the facade's events and
 * loads initial data in a background task. The frame reports edits through the public alterar
 * methods, which forward to the facade, while the options menu drives save, history, the
 * lost-opportunity dialog and the tutorial. Each abrir method first calls
 * confirmarOportunidade(false, ...) on the facade. The back confirmation and a successful save
 * close through fecharTela, which removes temporary items before finish unregisters the frame.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog.OportunidadeComentarioDialog;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog.OportunidadeContatoRealizadoDialog;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog.OportunidadePerdidaDialog;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadeFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.DadosIniciaisOportunidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Rule("mobile.regra.acesso.oportunidade.adicionareditar")
public class OportunidadeActivity extends ActionBarActivity {
	/**
	 * Key passed to the facade factory. It comes from the key extra or, when that extra is absent,
	 * the current time in milliseconds, and it is handed on to the child screens.
	 */
	private long key;
	private long idUsuario;
	private long skLead;
	private long idLead;
	/**
	 * Zero means a new opportunity. After initial data loads it is replaced by the id the facade
	 * returns, so child screens receive that id.
	 */
	private long idOportunidade;
	/**
	 * True only when the intent carried a non-zero idOportunidade. It stays false for a new record
	 * even after idOportunidade is filled in.
	 */
	private boolean isEdicao;
	
	private AndroidHandlerValidation handler;
	
	private IOportunidadeFacadeFactoryAnd factory;
	private IOportunidadeFacadeAnd facade;
	private OportunidadeFrame frame;

	/**
	 * Tutorial targets for the menu buttons, appended by runnables posted from onCreateOptionsMenu
	 * and exposed through getConfigList.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation(1);
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Bundle extras = getIntent().getExtras();
		    // Without extras every id and key stay zero, so the screen opens as a new opportunity
		    // with no lead.
		    if (extras != null) {
				idOportunidade = extras.getLong("idOportunidade",0);
				isEdicao = idOportunidade == 0 ? false : true;
				skLead = extras.getLong("sk");
				idLead = extras.getLong("idLead");
		    	if(extras.containsKey("key")) {
		    		key = extras.getLong("key");
		    	} else {
					key = System.currentTimeMillis();
		    	}
		    }
			
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			factory = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
			// The frame is created after the facade so it can be added as a listener on the
			// facade's event delegator; finish removes that listener.
			facade = factory.create(key, idUsuario);
			frame = new OportunidadeFrame(this);
			facade.getEventDelegator().addListener(frame);
			setContentView(frame.getContentView());
			
			new WsViewTask(OportunidadeActivity.this) {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						facade.selecionarOportunidade(idOportunidade);
						// Lead data is copied in only when both the lead id and its sk are
						// non-zero. The factory and facade declared inside this block shadow the
						// fields and refer to the lead, not the opportunity.
						if(idLead!=0 && skLead!=0) {
							ILeadFacadeFactoryAnd factory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
							ILeadFacadeAnd facade = factory.create(skLead, 0);
							facade.selecionarLead(idLead);
							DadosIniciaisLeadTO dadosIniciaisLead = facade.getDadosIniciais();
							// updateDadosIniciais uses the field facade, so the lead's initial
							// data goes into the opportunity aggregate.
							updateDadosIniciais(dadosIniciaisLead);
						}
						// Outside the block the name facade means the field again. For example,
						// with extras idOportunidade=0, isEdicao is false and the id is taken from
						// this data on the next line.
						DadosIniciaisOportunidadeTO dadosIniciais = facade.getDadosIniciais(isEdicao);
						if(idOportunidade==0)
							idOportunidade = dadosIniciais.getIdOportunidade();
						frame.atualizarDadosIniciais(dadosIniciais);
						frame.desabilitarOportunidadePerdida();
						// Rebuilds the menu so onCreateOptionsMenu re-reads isOportunidadePerdida
						// from the loaded data.
						invalidateOptionsMenu();
					} catch (Throwable e) {
						// Load failures go to handleError instead of ending the task with an
						// exception.
						handleError(e);
					}
					return null;
				}
			};
			// Passes true here, while the help menu item passes false for the same tutorial
			// screen.
			exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_Oportunidade.toString(), true);
		} catch (Throwable e) {
			handleError(e);
		}
	}
	
	/**
	 * Copies the lead's initial data into the aggregate held by the opportunity facade.
	 */
	private void updateDadosIniciais(DadosIniciaisLeadTO dadosIniciaisLead) {
		facade.updateAggregateWithLead(dadosIniciaisLead);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// False while facade is still null, for example if onCreate failed before creating it, or
		// once the opportunity is lost. In either case no save or lost button is added.
		boolean temOportunidade = facade != null && !facade.isOportunidadePerdida();
		
		if(temOportunidade){
			// Item ids 10, 20, 30 and 100 are the cases matched in onOptionsItemSelected.
			MenuItem btnGravar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.gravar"));
			btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
			MenuItemCompat.setShowAsAction(btnGravar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			
			// Posted to the main looper, so it runs after this method returns and the menu has
			// been built, then looks up the view for item 10 as a tutorial target.
			new Handler().post(new Runnable() {
				
				@Override
				public void run() {
					View menuItemView = findViewById(10);
					configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnGravar)
							.gravity(Gravity.BOTTOM | Gravity.LEFT).build());
				}
			});
		}
	    
		// History and lost-opportunity items are added only when editing an existing opportunity.
		if (isEdicao){
		    MenuItem btnEventos = menu.add(Menu.NONE, 20, 20, AppMessages.get("standard.oportunidade.btn.eventos"));
		    btnEventos.setIcon(R2.drawable.ic_mono_help_dp24);
		    // History stays in the overflow menu. Save and lost are always shown in the bar, and
		    // help only when there is room.
		    MenuItemCompat.setShowAsAction(btnEventos, MenuItemCompat.SHOW_AS_ACTION_NEVER);
		    
		    if(temOportunidade) {
		    	MenuItem btnRemover = menu.add(Menu.NONE, 30, 30, AppMessages.get("standard.oportunidade.btn.oportunidade.perdida"));
		    	btnRemover.setIcon(R2.drawable.ic_mono_fechar_dp24);
		    	MenuItemCompat.setShowAsAction(btnRemover, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		    }
			
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					View menuItemView = findViewById(40);
					configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Oportunidade_btnRemover)
							.gravity(Gravity.BOTTOM | Gravity.LEFT).build());
				}
			});
		}
		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any id not listed falls to the default case and does nothing here.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 10:
			confirmarOportunidade();
			break;
		case 20:
			abrirTelaHistorico();
			break;
		case 30:
			abrirDialogOportunidadePerdida();
			break;
		case 100:
			exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_Oportunidade.toString(),false);
			break;
		// The up arrow takes the same confirmation path as the back key.
		case android.R.id.home:
			acaoVoltar();
			break;
		default:
			break;
		}
		return false;
	}
	
	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back closes the screen only through acaoVoltar and
		// fecharTela.
		frame.onBackPressed();
		acaoVoltar();
	}
	
	public void acaoVoltar(){
		ObservarAlteracoes.IObservarAlteracoes modificacoes = null;
		try {
			ObservarAlteracoes.IObservarAlteracoes proxy = facade.getObservarAlteracoes();
			if(proxy!=null) {
				// The change tracker is the invocation handler behind the proxy returned by the
				// facade. If it is not such a proxy, the exception is caught below.
				modificacoes = (ObservarAlteracoes.IObservarAlteracoes) Proxy.getInvocationHandler(proxy);
			}
			// A missing tracker counts as modified, so the user is asked before leaving. Only a
			// tracker that reports no changes closes at once.
			if(modificacoes==null || modificacoes.isModificado()){
				WsDialog.showConfirmation(AppMessages.get("standard.oportunidade.msg.voltarsemgravar.confirmacao"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if(result==EButtonResult.OK) {
							fecharTela();
						}
					}
				});
			} else {
				fecharTela();
			}
		} catch (Throwable e) {
			// Any failure here is reported and the screen stays open.
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	public void finish() {
		// facade can be null if onCreate failed early. A failure while removing the listener is
		// reported, and super.finish still runs.
		if (facade != null) {
			try {
				facade.getEventDelegator().removeListener(frame);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		super.finish();
	}
	
	private void fecharTela(){
		// Temporary items are removed before finish, which requires facade to be set.
		facade.removerItemTemporario();
		this.finish();
	}
	
	public boolean isEdicao() {
		return isEdicao;
	}

	public void alterarCliente(Long idCliente) {
		facade.alterarCliente(idCliente);
	}
	public void alterarLocal(Long idLocal) {
		facade.alterarLocal(idLocal);
	}
	public void alterarDescricao(String descricao) {
		facade.alterarDescricao(descricao);
	}
	public void alterarProfissional(Long idProfissional) {
		facade.alterarProfissional(idProfissional);
	}
	/**
	 * Unlike the other alterar methods, this one also passes isEdicao and reports failures through
	 * handleError instead of throwing to the caller.
	 */
	public void alterarTipoOportunidade(Long idTipoOportunidade) {
		try {
			facade.alterarTipoOportunidade(idTipoOportunidade, isEdicao);
		} catch (Throwable e) {
			handleError(e);
		}
	}
	public void alterarEtapa(Long idEtapa) {
		facade.alterarEtapa(idEtapa);
	}
	public void alterarDataInicio(Date data) {
		facade.alterarPrevisaoInicio(data);
	}
	public void alterarDataFim(Date data) {
		facade.alterarPrevisaoTermino(data);
	}
	public void alterarValorEstimado(BigDecimal valorEstimado) {
		facade.alterarValorEstimado(valorEstimado);
	}
	public void alterarValorGanho(BigDecimal valorGanho) {
		facade.alterarValorGanho(valorGanho);
	}
	
	private void confirmarOportunidade() {
		// Clears errors from an earlier attempt before the values are confirmed again.
		handler.resetErros();
		new WsViewTask(OportunidadeActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// frame.onSave runs before the facade confirms with true. This is the only
					// confirm call in this class that passes true.
					frame.onSave();
					facade.confirmarOportunidade(true, frame.isCliente());
					// The toast is posted to the UI thread from the background work. A new record
					// and an edit show different messages.
					if(!isEdicao) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(OportunidadeActivity.this, AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(OportunidadeActivity.this, AppMessages.get("standard.oportunidade.msg.oportunidade.atualizada"), Toast.LENGTH_SHORT).show();
							}
						});
					}
					// The screen closes only after a successful confirm. On failure handleError
					// runs and the user stays on the screen.
					fecharTela();
				} catch (Throwable e) {
					handleError(e);
				}
				return null;
			}
		};
	}
	
	@SuppressWarnings("unused")
	private void removerOportunidade() {
		try {
			IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if (service != null && !service.possuiPermissao("mobile.regra.acesso.oportunidade.remover")) {
				throw new WSException("exception.accessdenied");
			}
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(OportunidadeActivity.this);
			builder.message(AppMessages.get("standard.oportunidade.msg.oportunidade.remover")).textPositiveButton("sim").textNegativeButton("nao").cancelable(true);
			DialogOnResultListener onResult = new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if(result==EButtonResult.OK) {
						try {
							facade.removerOportunidade(idOportunidade);
							Toast.makeText(OportunidadeActivity.this, AppMessages.get("grid.removido.sucesso"), Toast.LENGTH_SHORT).show();
							fecharTela();
						} catch (Throwable e) {
							handleError(e);
						}
					}
				}
			};
			builder.handle(onResult).show();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public boolean isOportunidadePerdida() {
		return facade.isOportunidadePerdida();
	}
	
	/**
	 * Confirms the current edits with false, which does not close the screen, then opens the
	 * history screen with the key and opportunity id this screen uses.
	 */
	private void abrirTelaHistorico(){
		new WsViewTask(OportunidadeActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
					try {
						facade.confirmarOportunidade(false, frame.isCliente());
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("key", key);
						parametros.put("idOportunidade", idOportunidade);
						iniciarActivity(OportunidadeHistoricoActivity.class.getName(), parametros);
					} catch (Exception e) {
						handleError(e);
					}
				return null;
			}
		};
	}
	
	/**
	 * Same confirm-then-open pattern as abrirTelaHistorico, for the contacts screen.
	 */
	public void abrirTelaContato(){
		new WsViewTask(OportunidadeActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
					try {
						facade.confirmarOportunidade(false, frame.isCliente());
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("key", key);
						parametros.put("idOportunidade", idOportunidade);
						iniciarActivity(OportunidadeContatoActivity.class.getName(), parametros);
					} catch (Exception e) {
						handleError(e);
					}
				return null;
			}
		};
	}
	
	/**
	 * Same confirm-then-open pattern as abrirTelaHistorico, for the attachments screen.
	 */
	public void abrirTelaAnexo(){
		new WsViewTask(OportunidadeActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
					try {
						facade.confirmarOportunidade(false, frame.isCliente());
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("key", key);
						parametros.put("idOportunidade", idOportunidade);
						iniciarActivity(OportunidadeAnexoActivity.class.getName(), parametros);
					} catch (Exception e) {
						handleError(e);
					}
				return null;
			}
		};
	}
	
	/**
	 * Runs on the calling thread, unlike the methods that open screens through WsViewTask.
	 */
	public void abrirTelaComentario() {
		try {
			facade.confirmarOportunidade(false, frame.isCliente());
			final OportunidadeComentarioDialog dialog = new OportunidadeComentarioDialog(this);
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this);
			// closeAutomatically(false) leaves closing to closeDialog, which runs after a valid
			// comment is added or on any other button.
			builder.title(AppMessages.get("standard.oportunidade.comentario")).message(AppMessages.get("standard.oportunidade.comentario")).textPositiveButton("button.gravar")
				.textNegativeButton("button.cancelar").cancelable(true).closeAutomatically(false).view(dialog);
			DialogOnResultListener onResult = new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						if (dialog.validaDados()) {
							facade.adicionarComentario(dialog.getComentario());
							closeDialog();
						}
					}
					else{
						closeDialog();
					}
				}
			};
			builder.handle(onResult).show();
		} catch (Exception e) {
			handleError(e);
		}
	}
			
	/**
	 * Acts on WsDialogNovo's static dialog field and does nothing when it is null or not showing.
	 */
	private void closeDialog(){
		if(WsDialogNovo.dialog!=null && WsDialogNovo.dialog.isShowing())
			WsDialogNovo.dialog.dismiss();
	}
	
	/**
	 * On OK the motive is stored and confirmed, the frame is updated and the menu is rebuilt, so
	 * onCreateOptionsMenu re-reads isOportunidadePerdida.
	 */
	private void abrirDialogOportunidadePerdida() {
		try {
		facade.confirmarOportunidade(false, frame.isCliente());
		final OportunidadePerdidaDialog dialog = new OportunidadePerdidaDialog(this);
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this);
		builder.title("standard.oportunidade.perdida.titulo").message(AppMessages.get("standard.oportunidade.comentario")).textPositiveButton("button.gravar")
			.textNegativeButton("button.cancelar").cancelable(true).view(dialog);
		DialogOnResultListener onResult = new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					facade.alterarOportunidadePerdida(dialog.getMotivo());
					facade.confirmarOportunidade(false, frame.isCliente());
					frame.desabilitarOportunidadePerdida();
					invalidateOptionsMenu();
				}
			}};
			builder.handle(onResult).show();
		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Same confirm-then-dialog flow as abrirTelaComentario, with comment and contact selection.
	 */
	public void abrirTelaContatoRealizado(){
		try {
			facade.confirmarOportunidade(false, frame.isCliente());
			final OportunidadeContatoRealizadoDialog dialog = new OportunidadeContatoRealizadoDialog(this);
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this);
			builder.title(AppMessages.get("standard.oportunidade.contato.realizado.titulo")).message(AppMessages.get("standard.oportunidade.comentario")).textPositiveButton("button.gravar")
			.textNegativeButton("button.cancelar").closeAutomatically(false).cancelable(true).view(dialog);
			DialogOnResultListener onResult = new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					// The contacts are updated only on OK with valid fields. closeDialog runs on
					// any other result, or on OK once the fields are valid.
					if (result == EButtonResult.OK) {
						if (dialog.validarCampos()) {
							facade.alterarContatosSelecionados(dialog.getComentario(), dialog.getContatosSelecionados());
							closeDialog();
						}
					} else {
						closeDialog();
					}
				}
			};
			builder.handle(onResult).show();
		} catch (Exception e) {
			handleError(e);
		}
	}
	/**
	 * Same confirm-then-open pattern as abrirTelaHistorico, for the permissions screen.
	 */
	public void abrirTelaPermissao(){
		new WsViewTask(OportunidadeActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
					try {
						facade.confirmarOportunidade(false, frame.isCliente());
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("key", key);
						parametros.put("idOportunidade", idOportunidade);
						iniciarActivity(OportunidadePermissaoActivity.class.getName(), parametros);
					} catch (Exception e) {
						handleError(e);
					}
				return null;
			}
		};
	}

	public List<ComboTO> buscarContatos() {
		return facade.buscarContatoPessoaList();
	}


	/**
	 * Returns the live list, so entries added later by the posted menu runnables appear in it.
	 */
	public List<WSTutorialConfiguracao> getConfigList() {
		return configList;
	}

	/**
	 * Returns false when the facade has no tracker. Otherwise it returns true when the given text
	 * equals the description read by casting the tracker to IOportunidadeAggregate. descricao must
	 * not be null, since equals is called on it.
	 */
	public boolean descricaoAlterada(String descricao) {
		return facade.getObservarAlteracoes() == null ? false : descricao.equals(((IOportunidadeAggregate) facade.getObservarAlteracoes()).getDescricao());
	}

	public void alterarLead(Long idSelected) {
		facade.alterarLead(idSelected);
	}
	
	/**
	 * Reads the boolean parameter with default false. If the lookup fails, handleError runs and
	 * false is returned.
	 */
	public boolean isDesabilitarValorEstimado() {
		boolean desabilitar = false;
		try {
			desabilitar = ServiceManager.get(IGetParam.class).getBoolean("sim3gm.oportunidade.valorestimado.valor", false);
		} catch (Exception e) {
			handleError(e);
		}
		return desabilitar;
	}

}
