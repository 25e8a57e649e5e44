/*
 * Activity that creates a new attendance for a client or edits an existing one, and owns the state
 * the on-screen frame shows. onCreate reads the ids from the intent extras and selects the client
 * through the client facade. It then reuses or builds a static edition facade and registers the
 * frame as its listener. Linked data is merged on a background thread, and the frame is filled on
 * the UI thread. Combo positions, the chronometer start and the GPS flag survive recreation
 * through the saved Bundle. The back key either offers the finalize dialog or confirms cancelling
 * and removing the attendance.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.novo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.IAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.justificar.AtendimentoJustificativaActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.certificacao.AtendimentoCertificacaoDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.TempoAtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio.ListarBloqueioActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;
import com.dorrotec.util.api.time.Cronometro;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Activity de criacao do atendimento, wrapper da act, serve para colocar os
 * dados na act para eles serem salvos mesmo sem a tela com dados ser salva,
 * onkeydown tambem eh controlado aqui
 * 
 */
public class AtendimentoNovoActivity extends ClassLoaderActivity
		implements IAtendimentoActivity {

	/**
	 * Bundle key for the chronometer start, stored as epoch milliseconds from getTime().
	 */
	public static final String CRONOMETROATENDIMENTO = "CRONOMETROATENDIMENTO";

	public static final String TELAGPS = "TELAGPS";
	
	public static final String CMBLOCALPOS = "CMBLOCALPOS";
	public static final String CMBTIPOPOS = "CMBTIPOPOS";
	/**
	 * Public constants here are Bundle keys or request codes that other screens may share.
	 */
	public static final int FINALIZAR_ATENDIMENTO = 100;
	public static final String CMBCONTATOPOS = "CMBCONTATOPOS";

	/**
	 * Variaveis Globais do app
	 */
	long idCliente;
	/**
	 * A value of 0 in these ids means "not given"; Bundle.getLong returns 0 for absent keys.
	 */
	long idLocal;
	long idAtendimento;
	
	long idTipoAtendimento;
	long idUsuario;
	long idUnidade;
	/**
	 * Set only when the intent carries no IDATENDIMENTO; isNovo also depends on the static paused
	 * flag.
	 */
	boolean novo;// variavel para controle de atendimento criado
	boolean rota;//variavel para controle de atendimento para a rota
	
	private final int MENU_OPTION_ATENDIMENTO = Menu.NONE;
	private static final int REQUEST_CODE_CONTATO = 2;
	/**
	 * Guards irTelaEditarCadastroContato against opening the contact screen twice; onResume clears
	 * it.
	 */
	boolean flagTelaContato = false;
	/**
	 * When true, the back key offers the finalize dialog instead of cancelling; it is set from
	 * intent extras, the vinculo services or activity results.
	 */
	boolean isDependenciaDeAtendimentoSalva = false;
	
	private static final int JUSTIFICATIVA = 5461;
	
	/**
	 * Static, so a second instance can reuse it; onCreate keeps it only while its client name
	 * matches the selected client, and onPause clears it when finishing.
	 */
	static IAtendimentoEdicaoFacade atendimentoEdicaoFacade;
	IAtendimentoFacadeFactory atendimentoFacadeFactory;

	AtendimentoNovoFrame frameNovoAtendimento;
	protected AtendimentoCertificacaoDialog certificacaoDialog;

	/**
	 * -1 means no restored selection.
	 */
	protected int cmbLocalPos = -1, cmbTipoPos = -1, cmbContatoPos = -1;
	/**
	 * Holds the restored chronometer start in epoch milliseconds, not a duration.
	 */
	protected long tempoAtendimento = 0;


	private boolean exibindoTelaGPS = false;
	private boolean existeCronometro = false;
	AndroidHandlerValidation handler = new AndroidHandlerValidation();

	private IClienteFacade clienteFacade;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Cronometro c = new Cronometro().start();
		
		// Decides whether the UI-thread load takes the chronometer from saved state or from the
		// facade's duration.
		if (savedInstanceState != null && savedInstanceState.containsKey(CRONOMETROATENDIMENTO)) {
			existeCronometro = true;
		} else {
			existeCronometro = false;
		}
		
		novo = false;
		setTitle(AppMessages.get("sistema.titulo") + " - Atendimento");

		frameNovoAtendimento = new AtendimentoNovoFrame(this);

		// Pegar dados passados via parametro do activity anterior
		Bundle extras = getIntent().getExtras();
		// Assumes the intent has extras; absent IDUSUARIO gives 0.
		idUsuario = extras.getLong("IDUSUARIO");
		if (extras.containsKey("IDUNIDADE")) {
			idUnidade = extras.getLong("IDUNIDADE");
		}
		
		//Verificar se o pedido esta salvo para ver se tem que exibir 
		//a mensagem ao usuario quando for apagar o pedido
		if (extras.containsKey("ISPEDIDOSALVO") || extras.containsKey("ISPROJETOAGRICOLASALVO")){
		    // True if either dependency flag is true, for example a saved order with no
		    // agricultural project.
		    isDependenciaDeAtendimentoSalva =  extras.getBoolean("ISPEDIDOSALVO",false) 
					|| extras.getBoolean("ISPROJETOAGRICOLASALVO",false);
		}
		
		idCliente = extras.getLong("IDCLIENTE");
		
		IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
		// Only the id matters for selection here; the name fields are empty and the date is the
		// current one.
		ClienteTO clienteTO = new ClienteTO(idCliente, "", "", "" ,DateUtil.newDate(), true);
		try {
			clienteFacade = clienteFacadeFactory.create(idUsuario);
			clienteFacade.selecionarCliente(clienteTO);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		} 

		if (extras.containsKey("IDLOCAL"))
			idLocal = extras.getLong("IDLOCAL");
		
		// Without an id the screen is marked new, and idAtendimento stays 0 so the factory creates
		// a record below.
		if (extras.containsKey("IDATENDIMENTO")) {
			idAtendimento = extras.getLong("IDATENDIMENTO");
		} else {
			novo = true;
		}
		rota = false;

		frameNovoAtendimento.configureAction();

		try {
				// recupera o atendimento na sessao
			if (atendimentoEdicaoFacade == null || !atendimentoEdicaoFacade.getDadosIniciaisAtendimentoTO().getCliente().equalsIgnoreCase(clienteFacade.getClienteTO().getNomeCliente())) {
				atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);

				// Local and unit are passed as null when 0, so absent extras do not reach the
				// factory as "0".
				if (idAtendimento != 0)
					atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(idAtendimento);
				else
					atendimentoEdicaoFacade = atendimentoFacadeFactory.novoAtendimento(String.valueOf(idUsuario), String.valueOf(idCliente),
							(idLocal != 0? String.valueOf(idLocal):null),
							(idUnidade != 0? String.valueOf(idUnidade):null), null);
				
				if (atendimentoEdicaoFacade.isFinalizado()) {
				}
			}
			

			// Runs even for a reused facade, so the new frame receives its events.
			atendimentoEdicaoFacade.getEventDelegator().addListener(
					frameNovoAtendimento);

			// Dismissed at the end of the UI-thread block only if loading succeeds; a failure goes
			// to the exception handler instead.
			WsDialog.showProgressDialog(this,
					AppMessages.get("carregando.pontuado"));

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// carrega os dados vinculados ao atendimento
						Bundle extras = getIntent().getExtras();
						// Reads the id back from the facade so a newly created attendance gets its
						// generated id.
						idAtendimento = atendimentoEdicaoFacade.getParametros().getId(); 
						
						// A HASH extra marks an attendance opened from a route; its map is merged
						// into the facade as linked data.
						if (extras.containsKey("HASH")){
							HashMap dados = (HashMap)extras.get("HASH");
							rota = true;
							atendimentoEdicaoFacade.putAllDadosVinculados(dados);
						}

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									DadosIniciaisAtendimentoTO dadosAtendimento = atendimentoEdicaoFacade.getDadosIniciaisAtendimentoTO();
									frameNovoAtendimento.carregaDadosIniciaisDoAtendimento(dadosAtendimento);
									
									// Initial data is loaded before the chronometer so the frame
									// is populated first.
									if (existeCronometro) {
										carregaCronometroAtendimento(savedInstanceState);
									} else {
										frameNovoAtendimento.atualizaCronometro(atendimentoEdicaoFacade.getDuracaoAntendimentoTO());
									}

									c.stop().printTime();
									
									WsDialog.dismissProgressDialog();
								} catch (Throwable e) {
									AndroidExceptionHandler.handle(e);
								}
							}
						});
						
						
					} catch (Throwable e) {
						AndroidExceptionHandler.handle(e);
					}

				}
			}).start();

			/**
			 * RESOLVE TRY GPS DIALOG
			 */
			if (exibindoTelaGPS){
				frameNovoAtendimento.abrirDialogAtendimentoCertificacao();
			}

			// Restores combo selections saved by onSaveInstanceState; the positions are only
			// reapplied, not validated against the loaded lists.
			if (savedInstanceState != null) {
				// Restaurando a selecao dos combos
				if (savedInstanceState.containsKey(CMBLOCALPOS)) {
					cmbLocalPos = savedInstanceState.getInt(CMBLOCALPOS);
					frameNovoAtendimento.atualizaComboLocal(cmbLocalPos);
				}

				if (savedInstanceState.containsKey(CMBTIPOPOS)) {
					cmbTipoPos = savedInstanceState.getInt(CMBTIPOPOS);
					frameNovoAtendimento.atualizaComboTipoAtendimento(cmbTipoPos);
				}

				if (savedInstanceState.containsKey(CMBCONTATOPOS)) {
					cmbContatoPos = savedInstanceState.getInt(CMBCONTATOPOS);
					frameNovoAtendimento.atualizaComboContato(cmbContatoPos);
				}
				
				if (savedInstanceState.containsKey(TELAGPS)) {
					exibindoTelaGPS = savedInstanceState.getBoolean(TELAGPS);
				}
				
				// carrega o cronometro do atendimento
				if (savedInstanceState.containsKey(CRONOMETROATENDIMENTO)) {
					carregaCronometroAtendimento(savedInstanceState);
				}
			}
			
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Rebuilds a duration from the saved start millis. For a start of 9:05 the hour string becomes
	 * "9:5", because the parts are not zero-padded.
	 */
	public void carregaCronometroAtendimento(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey(CRONOMETROATENDIMENTO)) {
			tempoAtendimento = savedInstanceState.getLong(CRONOMETROATENDIMENTO);

			DuracaoAtendimentoTO duracaoAtendimento = new DuracaoAtendimentoTO();

			Date dataInicioAtendimento = new Date(tempoAtendimento);

			duracaoAtendimento.setInicio(dataInicioAtendimento);

			String horaInicio = String.valueOf(dataInicioAtendimento.getHours()) + ":" + String.valueOf(dataInicioAtendimento.getMinutes());

			duracaoAtendimento.setHoraInicio(horaInicio);

			frameNovoAtendimento.atualizaCronometro(duracaoAtendimento);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (frameNovoAtendimento != null) {
			if (frameNovoAtendimento.combo_local != null) {
				cmbLocalPos = frameNovoAtendimento.combo_local.getSelectedItemPosition();
				outState.putInt(CMBLOCALPOS, cmbLocalPos);
			}

			if (frameNovoAtendimento.combo_tipo_do_atendimento != null) {
				cmbTipoPos = frameNovoAtendimento.combo_tipo_do_atendimento.getSelectedItemPosition();
				outState.putInt(CMBTIPOPOS, cmbTipoPos);
			}

			if (frameNovoAtendimento.cmbContato != null) {
				cmbContatoPos = frameNovoAtendimento.cmbContato.getSelectedItemPosition();
				outState.putInt(CMBCONTATOPOS, cmbContatoPos);
			}

			if (frameNovoAtendimento.getCronometroAtendimento() != null) {
				outState.putLong(CRONOMETROATENDIMENTO, frameNovoAtendimento.getCronometroAtendimento().getTime());
			}

			outState.putBoolean(TELAGPS, exibindoTelaGPS);
		}
	}

    @Override
    protected void onResume() {
	// Returning from any screen, including the contact editor, allows the contact screen to be
	// opened again.
	super.onResume();

	flagTelaContato = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        // The single menu item uses id Menu.NONE (0), the same value checked in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, MENU_OPTION_ATENDIMENTO, 0, AppMessages.get("atendimento.menu.finalizar")).setIcon(R2.drawable.ic_menu_atendimento_finalizar);  
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// The method returns false even after handling the finish item.
	super.onOptionsItemSelected(item);

	switch (item.getItemId()) {
	case MENU_OPTION_ATENDIMENTO:
	    abrirTelaFinalizarAtendimento();
	    break;
	default:
	    break;
	}

	return false;
    }
    
    private void abrirTelaFinalizarAtendimento(){
	try {
		// If validation throws, the duration frame is not shown and the error goes to the handler.
		atendimentoEdicaoFacade.validaTO();
		
		TempoAtendimentoFrame tempo = new TempoAtendimentoFrame(this, getController().getDuracaoAntendimentoTO());
		tempo.configureHandler(handler);
	} catch (Throwable ex) {
		AndroidExceptionHandler.handle(ex);
	}
    }
    
    /**
     * Funcao para recuperar a facade de edicao do atendimento
     */
	public IAtendimentoEdicaoFacade getController() {
		if (atendimentoEdicaoFacade == null){
			try {
				if (idAtendimento != 0)
					atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(idAtendimento);
				else
					atendimentoEdicaoFacade = atendimentoFacadeFactory.novoAtendimento(String.valueOf(idUsuario), String.valueOf(idCliente),
							(idLocal != 0? String.valueOf(idLocal):null),
							(idUnidade != 0? String.valueOf(idUnidade):null), null);
			} catch (Exception e) {}
		}
		
		return atendimentoEdicaoFacade;
	}

	public AtendimentoNovoFrame getFrame() {
		return this.frameNovoAtendimento;
	}

	public void setLocal(String idLocal) {

		try {
			// A null id makes Long.valueOf throw NumberFormatException, which is handled, and the
			// field below then becomes 0.
			atendimentoEdicaoFacade.alterarLocal(Long.valueOf(idLocal));
			clienteFacade.selecionaLocal(idLocal);
					
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		} 
		// The field is updated even when the facade calls failed.
		if (idLocal != null)
			this.idLocal = Long.parseLong(idLocal);
		else
			this.idLocal = 0;

	}

	public void setTipoAtendiento(String idTipoAtendimento) {
		try {
			// Failures are only printed; the local field is still updated below.
			atendimentoEdicaoFacade.alterarTipoAtendimento(Long
					.valueOf(idTipoAtendimento));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (idTipoAtendimento != null)
			this.idTipoAtendimento = Long.parseLong(idTipoAtendimento);
		else
			this.idTipoAtendimento = 0;

	}

	/**
	 * Failures are only printed and do not stop the caller.
	 */
	public void setContato(String idContato) {

		try {
			atendimentoEdicaoFacade.alteraContato(idContato);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when the facade or its TO is unavailable.
	 */
	public String getContato() {
		String contato = null;
		try {
			contato = atendimentoEdicaoFacade.getAtendimentoTO().getIdContato();
		} catch (Throwable e) {
		}

		return contato;
	}

	/**
	 * Executa a tarefa do atendimento e, em caso de sucesso, atualiza o
	 * idAtendimento da tela.
	 * 
	 * @throws Exception
	 */
	public boolean executarTarefa() throws Exception {
		boolean executarTarefa;
		try {
			executarTarefa = atendimentoEdicaoFacade.executarTarefa();
			if (executarTarefa){
				// A successful task may persist a new record, so the screen id is refreshed from
				// the TO.
				idAtendimento = atendimentoEdicaoFacade.getAtendimentoTO().getIdAtendimento();
			}
		} catch (AtendimentoPresencialObrigatorioException e) {
			e.getMessage();
			showConfirmDialogAtendimentoPresencialObrigatorio();
			executarTarefa = false;
		}

		return executarTarefa;
	}
	
	public void finalizaAtendimento() {
		try {
			// Finalizes, then saves with true; the screen closes only if both succeed.
			atendimentoEdicaoFacade.finalizar();
			atendimentoEdicaoFacade.gravar(true);
			finish();
		} catch (AtendimentoPresencialObrigatorioException e1) {
			showConfirmDialogAtendimentoPresencialObrigatorio();
		} catch (ControleAcessoHorarioLaboralException e1) {
			// A working-hours violation still closes the screen, but only after the user dismisses
			// the notice.
			WsDialog.showAvisoDialog(this, e1.getMessage() , new DialogOnClickListener() {
				@Override
				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					finish();	
				}
			});
		} catch (Throwable e1) {
			AndroidExceptionHandler.handle(e1);
		}

	}

	/**
	 * Posts to the UI thread so the method can be called from background work such as
	 * executarTarefa.
	 */
	private void showConfirmDialogAtendimentoPresencialObrigatorio() {
		final String m = AppMessages.get("standard.atendimentov3.msg.certificacao.gps");			
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.showConfirmation(m, new DialogOnResultListener() {					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Ordinal 0 is the first EButtonResult constant; only that answer opens
						// the GPS certification dialog.
						if (result.ordinal() == 0) {
							frameNovoAtendimento.abrirDialogAtendimentoCertificacao();
						}
					}
				});
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			// Each registered vinculo service is asked whether the attendance has linked records;
			// the loop stops at the first true.
			List<IVerificaAtendimentoVinculoService> permiteFinalizarList = ServiceManager.getList(IVerificaAtendimentoVinculoService.class);
			
			if (permiteFinalizarList.size() > 0) {
				try {
					for (int i = 0; i < permiteFinalizarList.size(); i++) {
						IVerificaAtendimentoVinculoService iPermiteFinalizarAtendimentoService = permiteFinalizarList.get(i);
						Long pkAt = atendimentoEdicaoFacade.getIdAtendimento();
						
						// The result overwrites the flag from the intent, so a true can become
						// false; with an empty service list the earlier value is kept.
						isDependenciaDeAtendimentoSalva = iPermiteFinalizarAtendimentoService.idnVinculado(pkAt);
						
						if (isDependenciaDeAtendimentoSalva) {
							break;
						}
					}
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
			}

			// Linked records exist, so the attendance is finalized rather than discarded.
			if (isDependenciaDeAtendimentoSalva) {
				frameNovoAtendimento.showFinalizarAtendimentoDialog();
				
			} else {
				  WsDialog.showConfirmation("standard.atendimentov3.cancelaratendimento", new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							// A persisted attendance (id not 0) is removed before closing; an
							// unsaved one just closes.
							if (atendimentoEdicaoFacade != null && atendimentoEdicaoFacade.getIdAtendimento() != 0) {
								atendimentoEdicaoFacade.remover();
							}
							finish();
						}
					}
				});
			}

			// Back is always consumed, so the activity closes only through the dialogs.
			return true;
		}

		// Other keys go to the superclass handler, and false is returned whatever that handler
		// did.
		voltar(keyCode, event);
		
		return false;
	}

	private void voltar(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// After editing contacts, the facade reloads its contact list.
		if (requestCode == REQUEST_CODE_CONTATO){
		    try {
				atendimentoEdicaoFacade.atualizaContatos();
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		} else if(requestCode == JUSTIFICATIVA){
			try {
				if (atendimentoFacadeFactory == null){
					atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
				}
				
				// The justification screen changes the record, so the facade is rebuilt from
				// idAtendimento; the factory is fetched if onCreate reused a facade.
				atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(idAtendimento);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		} else {
		    // Any other returning screen is taken to have saved a dependent record, so back offers
		    // finalize instead of cancel.
		    isDependenciaDeAtendimentoSalva = true;
		}
		
		System.gc();
	}

	/**
	 * Getters das variaveis globais
	 */
	public long getIdUsuario() {
		return idUsuario;
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}
	
	public boolean isRota(){
		return rota;
	}

	public void abrirTelaListagemBloqueios(SemaforoTO semaforo) {
		// Null, a missing list or an empty list shows the info message instead of opening the list
		// screen.
		if (semaforo == null || semaforo.getBloqueios() == null || semaforo.getBloqueios().size() <= 0) {
			WsDialog.showInfoDialog("standard.cliente.bloqueio.msg.localcliente.sem.bloqueio");
		} else {
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put(ListarBloqueioActivity.PARAMETRO_ID_ATENDIMENTO, this.idAtendimento);
			parametros.put(ListarBloqueioActivity.PARAMETRO_ID_lOCAL, this.idLocal);
			iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio.ListarBloqueioActivity", parametros);
		}
	}


	public static final String CHAVE_FINALIZA_ATENDIMENTO = "FINALIZARATENDIMENTO";
	
	public void abrirTelaAtendimentoJustificativa()  throws Exception{
			// Saves before opening the justification screen so the record the screen receives by
			// id exists.
			atendimentoEdicaoFacade.gravar(true);
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_ATENDIMENTO, this.idAtendimento);
			
			// The labelled block lets route data from HASH skip the fallback that reads local and
			// client from the plain extras.
			bloco:{
			Bundle extras = getIntent().getExtras();
			HashMap dados = (HashMap)extras.get("HASH");
			if (dados != null){ 
				Long idRota 	 = (Long)dados.get(AtendimentoJustificativaActivity.PARAMETRO_ID_ROTA);
				Long idLocal 	 = (Long)dados.get(AtendimentoJustificativaActivity.PARAMETRO_ID_LOCAL);
				Long idParceiro  = (Long)dados.get(AtendimentoJustificativaActivity.PARAMETRO_ID_PARCEIRO);
				Long ordem		 = (Long)dados.get(AtendimentoJustificativaActivity.PARAMETRO_ORDEM);
				
				parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_ROTA, idRota);
				parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_LOCAL, idLocal);
				parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_PARCEIRO, idParceiro);
				parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ORDEM, ordem);
				
				break bloco;
			}
			// The fallback casts extras to Long, so those keys must have been put as long values.
			Long idLocal 	 = (Long)extras.get(AtendimentoJustificativaActivity.PARAMETRO_ID_LOCAL);
			Long idParceiro  = (Long)extras.get("IDCLIENTE");
			parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_LOCAL, idLocal);
			parametros.put(AtendimentoJustificativaActivity.PARAMETRO_ID_PARCEIRO, idParceiro);
			}
			
			iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimento.android.api.justificar.AtendimentoJustificativaActivity", parametros, JUSTIFICATIVA);
	}
	
	@Override
	public void irTelaEditarCadastroContato() {
	    try {
	    	// Validates the client before opening; on failure the flag is reset so another attempt
	    	// can be made.
	    	if (flagTelaContato == false){
	    		clienteFacade.validaTO();
		    	HashMap<String, Long> parametros = new HashMap<String, Long>();
				parametros.put("IDCLIENTE", idCliente);
				parametros.put("IDLOCAL", idLocal);
				parametros.put("IDUSUARIO", idUsuario);
				flagTelaContato = true;
			iniciarActivityForResult("com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.edicao.EdicaoContatoActivity", parametros, REQUEST_CODE_CONTATO);
		    }
		} catch (Throwable e) {
			flagTelaContato = false;
			AndroidExceptionHandler.handle(e);
		} 
	}
	
	/**
	 * Saves the corrected duration, checking its end, then redraws the chronometer from what the
	 * facade now holds.
	 */
	public void corrigirDuracao(DuracaoAtendimentoTO duracaoAtendimento) throws Exception {
		atendimentoEdicaoFacade.gravarDuracaoAtendimentoValidandoFim(duracaoAtendimento);
		frameNovoAtendimento.atualizaCronometro(atendimentoEdicaoFacade.getDuracaoAntendimentoTO());
	}

	public boolean isNovo() {
		// A screen created without an id counts as new only until any instance has been paused
		// without finishing.
		return (novo && !paused);
	}

	/**
	 * Static, so the flag is shared by every instance of this activity.
	 */
	static boolean paused = false;
	static long idAtendimentoPause;
	@Override
	protected void onPause() {
		super.onPause();
		
		paused = true;
		// A finishing screen clears the shared facade and pause flag, so the next instance starts
		// a fresh attendance.
		if (this.isFinishing()) {
			atendimentoEdicaoFacade = null;
			paused = false;
		}
	}

	public boolean isLocalAtivo(){
		boolean localAtivo = false;
		try {
			// Returns false if the check throws.
			localAtivo = clienteFacade.isLocalAtivo(this.idLocal);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return localAtivo;
	}

	public boolean isClienteAtivo() {
		// No try here; exceptions reach the caller.
		return clienteFacade.getClienteTO().getIsAtivo();
	}
	
	public boolean isAtendimentoPermitido() {
		// Both the local and the client must be active; the client check runs only if the local is
		// active.
		return isLocalAtivo() && isClienteAtivo();
	}

	public boolean isPermitePedidoParaParceiroTipoProspect() {
		boolean c = false;
		try {
			// Returns false if the client facade throws.
			c = clienteFacade.isPermitidoPedidoParaParceiroTipoProspect(this.idCliente);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return c;
	}

	public boolean isPermiteProjetoAgricolaParceiroProspect() {
		boolean permiteProjetoAgricolaClienteProspect = false;
		try {
			// Returns false if the check throws.
			permiteProjetoAgricolaClienteProspect = clienteFacade.permiteProjetoAgricolaClienteProspect();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return permiteProjetoAgricolaClienteProspect;
	}

	public boolean isParceiroAtivo() {
		// Exceptions reach the caller.
		return clienteFacade.isParceiroAtivo();
	}
	
	@Override
	public void validarDadosObrigatorios() {
		try {
			// Errors are reported through the exception handler, not rethrown.
			clienteFacade.validaTO();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alteraContatos(String idLocal) {
		
		try {
			// Reloads the contacts for the given local; failures are reported, not rethrown.
			atendimentoEdicaoFacade.atualizaContatos(idLocal);
		} catch (Exception e) {	
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean isExibindoTelaGPS() {
		return exibindoTelaGPS;
	}

	public void setExibindoTelaGPS(boolean exibindoTelaGPS) {
		// The flag is saved under TELAGPS and restored in onCreate.
		this.exibindoTelaGPS = exibindoTelaGPS;
	}

}
