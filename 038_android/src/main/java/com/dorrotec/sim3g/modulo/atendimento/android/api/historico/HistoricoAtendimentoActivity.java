/*
 * Screen listing past service records, with two modes chosen from the ISTELASELECAOCLIENTE extra:
 * a simple list frame, or a full frame with a search dialog. onCreate reads the caller's ids and
 * the saved filter state, gets the facade through ServiceManager, and in the full mode either runs
 * a "not finalized up to now" query or one spanning a configured number of days back.
 * buscaAtendimentos stores the filters in dadosSelecionados and sends the result to whichever
 * frame exists; onActivityResult later reruns the search with those stored filters or through the
 * frame. isAllowOpen guards abrirTelaBusca against opening a second search dialog. The getXList
 * helpers feed the dialog's combos, each calling the facade again.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosBuscaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@Rule("mobile.regra.acesso.consulta.historicoatendimento")
public class HistoricoAtendimentoActivity extends ActionBarActivity
{
	/**
	 * Not read anywhere in this class.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	private long idLocal;
	
	private long idUsuario;
	
	private long idUnidade;
	
	private long idCliente;
	
	/**
	 * Request code compared in onActivityResult; any result returned under it triggers a refresh
	 * of the list.
	 */
	protected final Integer HISTORICO_ATENDIMENTO = 5252;
	
	private boolean isVisao360;
	
	private DadosBuscaAtendimentoTO dadosSelecionados;
	
	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate.
	 */
	protected static final String DATADE = "DATADE";
	protected static final String DATAATE = "DATAATE";
	protected static final String FINALIZA = "FINALIZA";
	protected static final String NAOFINAL = "NAOFINAL";
	protected static final String TELAPESQUISA = "TELAPESQUISA";
	
	/**
	 * A value of -1 marks that no saved state was restored; the checkbox fields hold 1 or 0 once
	 * saved.
	 */
	protected long dataDe = -1;
	protected long dataAte = -1;
	protected int finalizado = -1;
	protected int naofinal = -1;
	protected boolean isTelaSelecaoCliente = false;
	protected boolean telaPesquisa = true;
	
	private IAtendimentoFacadeFactory factory;
	
	private IAtendimentoFacade facade;
	
	/**
	 * É verdadeiro quando o dialogo pode ser aberto, ou fechado 
	 */
	boolean isAllowOpen;
	
	/**
	 * Handler de validação da tela
	 */
	AndroidHandlerValidation handler;
	
	private HistoricoAtendimentoFrame frame;
	/**
	 * Only one of frame and telaListaSimples is created in onCreate, and buscaAtendimentos uses
	 * the other's being null to pick its target.
	 */
	private HistoricoAtendimentoNaoFinalizadoFrame telaListaSimples;
	
	/**
	 * Filled with tutorial targets, such as the search button registered from onCreateOptionsMenu.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// A plain white rectangle replaces the window background before any content is set.
		ShapeDrawable drawable = new ShapeDrawable(new RectShape());
		drawable.getPaint().setColor(Color.WHITE);
		getWindow().setBackgroundDrawable(drawable);
		
		try {
	        
	        if(savedInstanceState != null) {
	        	if(savedInstanceState.containsKey(DATADE)) {
	        		dataDe = savedInstanceState.getLong(DATADE);
	        	}
	        	
	        	if(savedInstanceState.containsKey(DATAATE)) {
	        		dataAte = savedInstanceState.getLong(DATAATE);
	        	}
	        	
	        	if(savedInstanceState.containsKey(FINALIZA)) {
	        		finalizado = savedInstanceState.getInt(FINALIZA);
	        	}
	        	
	        	if(savedInstanceState.containsKey(NAOFINAL)) {
	        		naofinal = savedInstanceState.getInt(NAOFINAL);
	        	}
	        	
	        	if(savedInstanceState.containsKey(TELAPESQUISA)) {
	        		telaPesquisa = savedInstanceState.getBoolean(TELAPESQUISA);
	        	}
	        }
	        
			handler = new AndroidHandlerValidation();
			
			Bundle extras = getIntent().getExtras();
			// getExtras() returns null when the intent carries no extras; that failure falls into
			// the outer catch, which logs and reports it, so the caller is expected to always
			// supply these ids.
			idLocal = extras.getLong("IDLOCAL");
		    idUsuario = extras.getLong("IDUSUARIO");
		    idUnidade = extras.getLong("IDUNIDADE");
		    idCliente = extras.getLong("IDCLIENTE");
		    // Flag arrives as a long: any value above 0 selects the simple list mode.
		    isTelaSelecaoCliente = extras.getLong("ISTELASELECAOCLIENTE") > 0;
		    isVisao360 = extras.getBoolean("ISVISAO360", false);
		    
			factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			// The facade must exist before either branch below, since both may query through it
			// immediately.
			facade = factory.acessar();
			
			if(isTelaSelecaoCliente) {
				this.telaListaSimples = new HistoricoAtendimentoNaoFinalizadoFrame(this);
				setContentView(telaListaSimples.getRootView());
				//visao de lista Selecao de cliente
				exibirTutorial(telaListaSimples, EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO.toString(), true);
			} else {
				this.frame = new HistoricoAtendimentoFrame(this);
				setContentView(frame.getRootView());

				DadosBuscaAtendimentoTO dados = new DadosBuscaAtendimentoTO();

				// The 360 view lists every not-finalized record up to now: null start date, end at
				// the current time as adjusted by corrigeHorario.
				if (isVisao360) {
					Date dataAtualPesquisa = Calendar.getInstance().getTime();
					dataAtualPesquisa = DateUtil.corrigeHorario(dataAtualPesquisa);
					dados.setDataInicial(null);
					dados.setDataFinal(dataAtualPesquisa);
					dados.getSituacoes().add(DadosBuscaAtendimentoTO.EItensBusca.INDICE_NAO_FINALIZADO.getIndice());

					buscaAtendimentos(dados);

				} else {
					try {
						// Inside onCreate dadosSelecionados is still at its initial value unless
						// something set it earlier, so a new filter object is used in that case.
						if(dadosSelecionados != null){
						dados = dadosSelecionados;
						}
						IGetParam iGetParam = ServiceManager.get(IGetParam.class);
						String qtdeDias = iGetParam.getString("sim3g.consulta.qtdediasconsultapadrao");
						// The parameter string is parsed and negated; for "30", dataInicial is
						// DateUtil.add(now, -30), and a missing parameter gives an offset of 0. A
						// non-numeric value throws, which the catch below reports.
						Date dataInicial = DateUtil.add(DateUtil.newDate(), qtdeDias != null ? -Integer.parseInt(qtdeDias) : 0);
						java.util.Date dataFinal = DateUtil.newDate();

						dados.setCarregarJustificativas(false);
						dados.setDataFinal(dataFinal);
						dados.setDataInicial(dataInicial);

						buscaAtendimentos(dados);

					} catch (Throwable e2) {
						AndroidExceptionHandler.handle(e2);
					}

					
					// When the frame still has no list view after the first query, the search
					// dialog is opened at once; allowOpen is set first so abrirTelaBusca will
					// actually open it.
					if(frame.getListViewAtendimentos() == null) { 
						setAllowOpen(true);  
						abrirTelaBusca();
					} 
					
				}
				exibirTutorial(frame, EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO.toString(), true);
			}  
			// Re-enables opening in every path, including after abrirTelaBusca set the flag to
			// false above.
			setAllowOpen(true);
			
		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao criar Facade.", e);
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private void pesquisarAtendimentosDoDiaAtual(HistoricoAtendimentoFrame frame) throws Exception {
		Calendar cal = Calendar.getInstance();
		// Start of the current day at 00:00:00; the facade is called with no end date and both
		// situation flags true.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		java.util.Date dataInicial = cal.getTime();
		List<AtendimentoResumoTO> consultarAtendimentoTO = facade.atendimentosPorPeriodoEClienteELocalESituacao(dataInicial, null, idCliente, idLocal, true, true);
		frame.atualizaLista(consultarAtendimentoTO);
	}

	private void pesquisarAtendimentosDoUsuario(HistoricoAtendimentoFrame frame) throws Exception {
		List<AtendimentoResumoTO> atendimentos = facade.atendimentosPorUsuarioECliente(idUsuario, idCliente);
		frame.atualizaLista(atendimentos);
	}
	
  	@Override
  	protected void onSaveInstanceState(Bundle outState) {
  		super.onSaveInstanceState(outState);
  		
  		// Only the full frame has these filter widgets; in simple list mode nothing is saved.
  		if(frame != null) {
	        if(frame.getDtDataDE() != null) {
	        	this.dataDe = frame.getDtDataDE().getDate().getTime();
	        	outState.putLong(DATADE, this.dataDe);
	        }
	        
	        if(frame.getDtDataATE() != null) {
	        	this.dataAte = frame.getDtDataATE().getDate().getTime();
	        	outState.putLong(DATAATE, this.dataAte);
	        }
	        
	        if(frame.getCkbSituacaoFinalizado() != null) {
	        	// Checkbox state is stored as 1 or 0, leaving -1 for "never saved".
	        	if(frame.getCkbSituacaoFinalizado().isChecked()) {
	        		this.finalizado = 1;
	        	} else {
	        		this.finalizado = 0;
	        	}
	        	outState.putInt(FINALIZA, this.finalizado);
	        }
	        
	        if(frame.getCkbSituacaoNaoFinalizado() != null) {
	        	if(frame.getCkbSituacaoNaoFinalizado().isChecked()) {
	        		this.naofinal = 1;
	        	} else {
	        		this.naofinal = 0;
	        	}
	        	outState.putInt(NAOFINAL, this.naofinal);
	        }
	        
        	outState.putBoolean(TELAPESQUISA, telaPesquisa);
  		}
      }
  	
	/**
	 * Retorna o handler de validação da tela
	 */
	public Object getHandler ()
	{
		return handler;
	}
	
	/**
	 * Efetuar consulta de atendimentos por período, cliente, local e situação
	 */
	public List<AtendimentoResumoTO> buscaAtendimentos (Date inicio, Date fim, long idLocal, boolean isFinalizado, boolean isNaoFinalizado, long idCliente)
	{
		List<AtendimentoResumoTO> resumoTOs;
		
		try
		{
			//carregar atendimentos
			resumoTOs = facade.atendimentosPorPeriodoEClienteELocalESituacao(inicio, fim, idCliente, idLocal, isFinalizado, isNaoFinalizado);
			
			if(resumoTOs == null) {
				resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
			}
		}
		catch (Throwable e) {
			handleError(e);
			
			resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
		}
		
		return resumoTOs;
	}
	
	
	/**
	 * Efetuar consulta e atualizar a lista da tela
	 * @param dadosSelecionados filtros da busca
	 */
	public void buscaAtendimentos (final DadosBuscaAtendimentoTO dadosSelecionados)
	{
		// Stored first so onActivityResult and onCreate can later rerun with the same filters,
		// even if this query fails.
		this.dadosSelecionados = dadosSelecionados;
		
		List<AtendimentoResumoTO> resumoTOs;
		
		try
		{
			//carregar atendimentos
			resumoTOs = facade.atendimentosPorPeriodoEClienteELocalESituacaoOrigemStatus(dadosSelecionados);
			
			if(resumoTOs == null) {
				resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
			} 
		}
		catch (Throwable e) {
			handleError(e);
			
			resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
		}
		
		// Only one frame exists per mode, so the non-null one receives the list; in full mode
		// telaListaSimples stays null and frame is used.
		if(telaListaSimples != null) {
			telaListaSimples.atualizaLista(resumoTOs);
		} else {
			frame.atualizaLista(resumoTOs);
		}
	}

	/**
	 * Buscar atendimentos não finalizados
	 * @param idCliente id do cliente
	 */
	public List<AtendimentoResumoTO> buscaAtendimentosNaoFinalizados (long idCliente)
	{
		List<AtendimentoResumoTO> resumoTOs;

		try
		{
			//carregar atendimentos
			resumoTOs = facade.atendimentosNaoFinalizados(idCliente);

			if(resumoTOs == null) {
				resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
			} 
		}
		catch (Throwable e) {
			handleError(e);

			resumoTOs = new ArrayList<AtendimentoResumoTO>(0);
		}

		return resumoTOs;
		
	}
	
	public void handleError (final Throwable e)
	{
			// Posting to the UI thread lets this be called from any thread, including
			// doInBackground bodies in this class.
			runOnUiThread(new Runnable()
			{
				
				@Override
				public void run ()
				{
					AndroidExceptionHandler.handle(e);
				}
			});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    
		// Id 0 is the search action and id 1 the help action; onOptionsItemSelected switches on
		// these same ids.
		MenuItem buttonEditar = menu.add(Menu.NONE, 0, Menu.NONE, AppMessages.get("button.pesquisar"));
		buttonEditar.setIcon(R2.drawable.ic_mono_search);
	    MenuItemCompat.setShowAsAction(buttonEditar, MenuItem.SHOW_AS_ACTION_IF_ROOM);
	
	    Handler tutorialHandler = new Handler();
		// The lookup is posted so it runs after this callback returns, then registers the found
		// view as the search button's tutorial target.
		tutorialHandler.post(new Runnable() {
			
			@Override
			public void run() {
				View view = findViewById(Menu.NONE);
				configList.add(WSTutorialConfiguracao.builder.view(view).
						style(Overlay.Style.Circle).
						codigo(EWSTutorialControle.CON_HISTORICOATENDIMENTO_Atendimento_btnPesquisar).
						gravity(Gravity.BOTTOM | Gravity.LEFT).
						build());
			}
		});
	    
		MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		// Any items added by the superclass come after these two.
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {

    	case 0:
			// abrirTelaBusca hands its dialog work to the UI thread and waits for it, so it can be
			// called from this task's doInBackground.
			new WsViewTask(this) {
				
				@Override
				protected Void doInBackground(Void... params) {
					
					abrirTelaBusca();
					
					return null;
				}
			};
			
	        break;

	    case 1:
				if(isTelaSelecaoCliente) {
					exibirTutorial(telaListaSimples, EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO.toString(), false);
				} else {
					exibirTutorial(frame, EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO.toString(), false);
				}
	    	break;
	    	
	    // The home/up button closes the screen.
	    case android.R.id.home:
	    	super.finish();
	    	break;

	    default: 
	    	break;
	    
	    }
		
		// Always false, regardless of which item was handled.
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
		super.onActivityResult(requestCode, resultCode, data);
		
		// In full mode the list is refreshed in a WsViewTask: the 360 view reruns the stored
		// filters, otherwise the frame repeats its own search; in simple list mode the frame's
		// search is called directly.
		if(requestCode == HISTORICO_ATENDIMENTO) {
			if(this.frame != null) {
				new WsViewTask(this) {

					@Override
					protected Void doInBackground(Void... params) {
						
						try {
							
							if(isVisao360){
								buscaAtendimentos(dadosSelecionados);
							} else {
								frame.pesquisar();
							}
							
						} catch (Exception e) {
							// Refresh errors inside the task are only logged, not shown.
							Log.getLogger(getClass()).error(e.getMessage());
						}
						
						return null;
					}
				};
			}
			
			if(this.telaListaSimples != null) {
				this.telaListaSimples.pesquisar();
			}
		}
	}catch (Throwable e) {
		AndroidExceptionHandler.handle(e);
		}
	}
	
	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdUsuario() {
		return idUsuario;
	}
	
	public long getIdUnidade() {
		return idUnidade;
	}
	
	public long getIdCliente() {
		return idCliente;
	}
	
	/**
	 * Exibe a tela para editar os filtros
	 * 
	 */
	private void abrirTelaBusca ()
	{ 
		Callable<Void> call = new Callable<Void>()
		{
			public Void call () throws Exception
			{
				// First open consumes the flag; afterwards a new dialog is created only when
				// WsDialogNovo's static dialog exists and is not showing, which keeps two search
				// dialogs from stacking.
				if (isAllowOpen())
				{
					setAllowOpen(false);
					new HistoricoAtendimentoBuscaDialog(HistoricoAtendimentoActivity.this, true);
				}
				else
				{
					if (WsDialogNovo.dialog != null && !WsDialogNovo.dialog.isShowing())
						new HistoricoAtendimentoBuscaDialog(HistoricoAtendimentoActivity.this, true);
				}
				
				return null;
			}
		};
		
		FutureTask<Void> task = new FutureTask<Void>(call);
		
		runOnUiThread(task);
		
		try
		{
			task.get();
		}
		catch (InterruptedException e)
		{
			AndroidExceptionHandler.handle(e);
		}
		catch (ExecutionException e)
		{
			AndroidExceptionHandler.handle(e);
		}
		
	}

	/**
	 * Each of these combo helpers makes its own call to getDadaosIniciaisPesquisa with the user id
	 * as a string and returns an empty list on any exception, without reporting it.
	 */
	public List<ComboTO> getClientesList() {
		List<ComboTO> clientesTO;
		
		try {
			clientesTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getClientes();
		} catch (Exception e) {
			clientesTO = new ArrayList<ComboTO>();
		}
		
		return clientesTO;
	}
	
	public List<ComboTO> getTipoAtendimentoList() {
		List<ComboTO> tiposAtendimentoTO;
		
		try {
			tiposAtendimentoTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getTiposAtendimento();
		} catch (Exception e) {
			tiposAtendimentoTO = new ArrayList<ComboTO>();
		}
		
		return tiposAtendimentoTO;
	}	
	
	public List<ComboTO> getSituacaoList() {
		List<ComboTO> situacoesTO;
		
		try {
			situacoesTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getSituacao();
		} catch (Exception e) {
			situacoesTO = new ArrayList<ComboTO>();
		}
		
		return situacoesTO;
	}	
	
	public List<ComboTO> getStatusPedidoList() {
		List<ComboTO> statusPedidoTO;
		
		try {
			statusPedidoTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getStatus();
		} catch (Exception e) {
			statusPedidoTO = new ArrayList<ComboTO>();
		}
		
		return statusPedidoTO;
	}	
	
	public List<ComboTO> getOrigemList() {
		List<ComboTO> origemTO;
		
		try {
			origemTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getOrigem();
		} catch (Exception e) {
			origemTO = new ArrayList<ComboTO>();
		}
		
		return origemTO;
	}	
	
	public List<ComboTO> getSafraList() {
		List<ComboTO> safraTO;
		
		try {
			safraTO = facade.getDadaosIniciaisPesquisa(String.valueOf(idUsuario)).getSafra();
		} catch (Exception e) {
			safraTO = new ArrayList<ComboTO>();
		}
		
		return safraTO;
	}	

	
	/**
	 * Unlike buscaAtendimentos, this leaves dadosSelecionados unchanged, lets exceptions reach the
	 * caller, and always updates the full frame.
	 */
	public void buscarAtendimentos(DadosBuscaAtendimentoTO dadosBuscaAtendimentoTO) throws Exception {
		List<AtendimentoResumoTO> atendimentos = facade.atendimentosPorPeriodoEClienteELocalESituacaoOrigemStatus(dadosBuscaAtendimentoTO);
		frame.atualizaLista(atendimentos);
	}

	public DadosBuscaAtendimentoTO getDadosSelecionados() {
		return dadosSelecionados;
	}
	public void setDadosSelecionados(DadosBuscaAtendimentoTO dadosSelecionados) {
		this.dadosSelecionados = dadosSelecionados;
	}

	public boolean isAllowOpen() {
		return isAllowOpen;
	}

	public void setAllowOpen(boolean isAllowOpen) {
		this.isAllowOpen = isAllowOpen;
	}
	
	/**
	 * Failures are reported and an empty map is returned, so callers never get null from this
	 * path.
	 */
	public Map<String, ConfiguracaoCadastroCampoTO> getConfigCampos(String entidadeConfig) {
		Map<String, ConfiguracaoCadastroCampoTO> campos = new HashMap<>();
		
		try {
			campos = ConfiguracaoCadastro.buscaConfigEntidadeCampos(entidadeConfig, true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return campos;
	}
	
	/**
	 * An empty list is returned when the facade call fails, after the error is reported.
	 */
	public List<ComboTO> getParceiroSuperiorList() {
		List<ComboTO> lista = new ArrayList<>();
		
		try {
			lista = facade.getParceiroSuperiorList();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		return lista; 
	}
}
