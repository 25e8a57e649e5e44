/*
 * Runs the screen for one atendimento: it reads ids from the saved state or the launching intent,
 * builds the atendimento, client and agricultural facades, and then installs an AtendimentoFrame
 * whose fragments call back into this activity for data, dialogs and navigation. Setup runs in a
 * fixed order inside a WsViewTask, and only the view is built on the UI thread. Leaving the screen
 * goes through back(), which chooses between the finalize flow and the cancel flow depending on
 * whether an order or project is already linked to the atendimento. Finalizing or cancelling ends
 * in removerFacade, after which getAtendimentoEdicaoFacade hands out a null-object facade. Results
 * from the screens this activity opens come back through onActivityResult, which refreshes the
 * frame inside one persistence transaction.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.tela.botoes.BotaoComparator;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.menu.circular.WsMenuCircularMenu;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimento.android.api.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio.ListarBloqueioActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.certificacao.AtendimentoCertificacaoDialog;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ResumoClienteFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.VendaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.NovoPedidoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.ProdutoCatalogoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.impl.AtendimentoEdicaoFacadeNullImpl;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AtendimentoActivity extends ActionBarActivity {
	
	/**
	 * Public and not assigned anywhere in this class, so any value comes from outside code.
	 */
	public AtendimentoCertificacaoDialog certificacaoDialog;

	/**
	 * Keys shared by the launching intent, onSaveInstanceState and getParametros, so a recreated
	 * activity reads the same ids back through inicializarParametros.
	 */
	public static final String ID_CLIENTE = "IDCLIENTE";
	public static final String ID_PEDIDO = "IDPEDIDO";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String ID_UNIDADE = "IDFILIAL";
	public static final String ID_SEGMENTO = "IDSEGMENTO";
	public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
	public static final String ID_TIPO_ATENDIMENTO = "IDTIPOATENDIMENTO";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String ID_INDICE_PAGINA = "INDICE_PAGINA";
	/**
	 * FINALIZAR_ATENDIMENTO and the two REQUEST_ codes below are handled alike in
	 * onActivityResult: each one only refreshes the sales and summary frames.
	 */
	public static final int FINALIZAR_ATENDIMENTO = 100;
	public static final int REQUEST_ULTIMO_ATENDIMENTO=1040;
	public static final int REQUEST_ATUALIZA_LISTA=1041;
	/**
	 * Public and not final, so other code can change it; it starts as the grey parsed from the hex
	 * string.
	 */
	public int COR_TEXTO_CINZA = Color.parseColor("#666666");

	/**
	 * Source of every id: the saved-state bundle when the activity is recreated, otherwise the
	 * intent extras that inicializarParametros falls back to.
	 */
	private Bundle extras;

	private HashMap dadosRota;

	/**
	 * Created on the UI thread by carregaFragmentosAtendimento; it stays null until then, and
	 * onActivityResult builds one itself if it is still missing.
	 */
	private AtendimentoFrame frame;

	private IAtendimentoFacadeFactory atendimentoFacadeFactory;
	private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;
	private IClienteFacade clienteFacade;
	private IDesempenhoVendaService serviceDesempenhoVenda;
	
	private IProdutividadeFacadeFactory produtividadeFactory;

	/**
	 * Created in onCreate and created again when the frame is built;
	 * abrirDialogAtendimentoCertificacao resets its errors after launching the certification
	 * screen.
	 */
	private AndroidHandlerValidation handler;

	/**
	 * Caches the menu height for getMargeButtonPage once the control layout can be found.
	 */
	private Integer alturaPixelsMargemMenu;

	/**
	 * Request codes for the GPS screens; onActivityResult reads shared GPS data for the first two
	 * and a certification status for the third.
	 */
	public static final int GPS_PONTO_SEDE = 1037;
	public static final int GPS_PONTO_LOCAL = 1038;
	public static final int GPS_CERTIFICACAO = 1039;
	
	private String TAG = getClass().getSimpleName();

	/**
	 * Stays null until verificaClienteAgricola runs, so isClienteAgricola must not be called
	 * before inicializarFacadeAgricola.
	 */
	private Boolean isClienteAgricola = null;
		
	/**
	 * Starts as RotaLocalTO.SEM_ACAO and is replaced only when the extras carry an "ESTADO" value.
	 */
	private long rotaEstado = RotaLocalTO.SEM_ACAO;
	/**
	 * True when an order or agricultural project is already tied to the atendimento. It is seeded
	 * from the extras, recomputed in back(), and decides whether leaving asks to finalize or to
	 * cancel.
	 */
	private boolean isDependenciaDeAtendimentoSalva = false;
	
	public static final int REQUEST_CODE_AGRICOLA = 55;

	private static final int REQUEST_CODE_EDITAR_CADASTRO_LOCAL = 1;
	
	private static final int REQUEST_CODE_CADASTRO_CLIENTE = 17;
	
	private static final int REQUEST_CODE_CADASTRO_IMAGEM_ATENDIMENTO=111;
	
	private static final int REQUEST_CODE_TELA_PESQUISA=1111;
	

	private static final int REQUEST_CODE_PEDIDO = 43;

	/**
	 * Set by removerFacade; once true, getAtendimentoEdicaoFacade returns a null-object facade in
	 * place of null.
	 */
	private boolean cleanExit = false;
	
	/**
	 * Marked deprecated and only exposed through its getter and setter.
	 */
	@Deprecated
	private Integer comboPosition = null;

	private IProjetoAgricolaFacade facadeAgricola;
	private IProjetoAgricolaFacadeFactory clienteAgricolaFacadeFactory;
	
	public boolean isRetornandoTela=false;

	public final static int ID_VIEW_DESEMPENHO_VENDA = 1;

	private List servicosList;
	
	private IProjetoAgricolaFacade facadeAgricolaProducao;

	/**
	 * Timestamps from SystemClock.elapsedRealtime, a clock that always moves forward, so the
	 * two-second comparisons are not affected when the user changes the wall clock.
	 */
	private long mLastClickTime = 0;
	private long mLastClickTimeOnFinalizarAtendimento = 0;
	/**
	 * Guards showFinalizarAtendimentoDialog so that only one confirmation is open at a time.
	 */
	private boolean isFirstTimeDialog = true;
	
	
	/* FIELDS DE APOIO */
	private long idUsuario;
	/**
	 * Each id is 0 when absent, because Bundle.getLong returns 0 for a missing key.
	 */
	private long idCliente;
	private boolean isRota;
	private long idUnidade;
	private long idAtendimento;
	private long idLocal;

	/**
	 * True when no atendimento id was given, so a new atendimento is being created instead of an
	 * existing one edited.
	 */
	private boolean isNovoAtendimento;

	private boolean expandido=false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The Log calls in the lifecycle methods only trace the order of callbacks.
		Log.d(TAG,"onCreate()");
		
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setShowHideAnimationEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// After recreation the saved bundle, holding the ids written by onSaveInstanceState,
		// replaces the intent as the source of ids.
		if (savedInstanceState != null)
			this.extras = savedInstanceState;
		
		// Registers this instance under the class's canonical name, so other components can look
		// the activity up through InstanceManager.
		InstanceManager.putInstancia(getClass().getCanonicalName(), this);

		if (handler == null) {
			handler = new AndroidHandlerValidation();
		}	
		
		
		// The initializers depend on each other: ids must be read first, the atendimento facade
		// needs those ids, and the frame built last asks the facades for data. Reordering them
		// would leave fields at 0 or null when they are used.
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				
				AtendimentoActivity.this.inicializarParametros();
				AtendimentoActivity.this.inicializarFacadeAtendimento();
				AtendimentoActivity.this.inicializarFacadeCliente();
				AtendimentoActivity.this.inicializarFacadeAgricola();
				// Called from doInBackground, so it posts its view work to the UI thread instead
				// of touching views directly.
				AtendimentoActivity.this.carregaFragmentosAtendimento();
				return null;
			}
			
		};
		
		getSupportActionBar().setHideOnContentScrollEnabled(true);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
			// The activity handles configuration changes itself, so it adjusts the circular menu
			// radius and rebuilds the start screen layout here.
			super.onConfigurationChanged(newConfig);
			if(frame!=null && frame.factory!=null && frame.factory.iniciarAtendimentoFragment!=null) {
				if(this.frame.getMenuCircular()!=null && this.frame.getMenuCircular() instanceof WsMenuCircularMenu) {
					WsMenuCircularMenu menu=(WsMenuCircularMenu)frame.getMenuCircular();
					menu.updateRadius();
				}
				if(frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento!=null && 
						frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.layRoot!=null &&
						frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.bitmap!=null){

					// Swaps the old root layout for a freshly built one at index 0 after 500 ms,
					// which gives the new configuration time to apply before the layout is
					// rebuilt.
					frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.rootView.postDelayed(new Runnable() 
					{
				        @Override
				        public void run()
				        {
				     		frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.rootView.removeView(frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.layRoot);
							frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.rootView.addView(frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.getLayoutRoot(), 0);
							frame.factory.iniciarAtendimentoFragment.telaIniciarAtendimento.rootView.invalidate();
				        }
				    }, 500);
				 }
			}
	}
	
	/**
	 * Builds the frame and sets it as content view inside runOnUiThread, because view creation
	 * must happen on the UI thread while this runs from the background task.
	 */
	private void carregaFragmentosAtendimento() {
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// A second validation handler is created here, so the frame is bound to the
				// handler made at this point, not to the one from onCreate.
				handler = new AndroidHandlerValidation();
				frame = new AtendimentoFrame(getActivity());
				setContentView(frame.getRootView());
				
			}
		});
		
		
	}

	/**
	 * Returns true for the home button after delegating to onBackPressed; for every other item the
	 * result comes from the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		// Resolves the platform's "home" id at run time and compares the item against it.
		int id = Resources.getSystem().getIdentifier("home", "id", "android");
		if (item.getItemId() == id) {
			onBackPressed();
		} else {
			// Item ids 0, 1 and 2 are used directly as indexes into servicosList by
			// executarMenuAction.
			if (item.getItemId() == 0 || item.getItemId() == 1	|| item.getItemId() == 2) {
				super.onOptionsItemSelected(item);
				executarMenuAction(item);
			}
			
				result = super.onOptionsItemSelected(item);
		}		

		return result;
	}

	/**
	 * Indexes servicosList by the item id, so getServicos must already have filled the list and
	 * each menu item's id must equal its service's position in the sorted list.
	 */
	private void executarMenuAction(MenuItem item) {

		IBotaoService itemBotao = (IBotaoService) servicosList
				.get(item.getItemId());
		try {

			// Throws when the atendimento has not been started. The button service then does not
			// run, and the catch block picks a message that fits the kind of service.
			getAtendimentoEdicaoFacade().validarAtendimentoInicializado();
			((IBotaoService) servicosList.get(item.getItemId())).executar(this);
		} catch (Exception e) {
			// The message key is the exception's text, with a service-specific default; for
			// example, a catalog button pressed before starting the atendimento shows the catalog
			// text.
			if (itemBotao instanceof ProdutoCatalogoService)
				WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
						AppMessages
								.get("standard.atendimentov3.necessario.iniciar.atendimento.catalogo")));
			if (itemBotao instanceof NovoPedidoService)
				WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
						AppMessages
								.get("standard.atendimentov3.necessario.iniciar.atendimento.pedido")));
			// This service is matched by its class name, compared ignoring case, instead of by
			// instanceof.
			if (itemBotao
					.getClass()
					.getCanonicalName()
					.equalsIgnoreCase(
							"com.dorrotec.sim3g.modulo.agricolav2.android.api.utils.NovoAtendimentoAgricolaService"))
				WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(),
						AppMessages.get("label.validacao.atendimento.agricola")));
		}

	}

	@Override
	protected void onRestart() {
		Log.d(TAG,"onRestart()");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.d(TAG,"onResume()");
		super.onResume();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.d(TAG,"onRestoreInstanceState()");
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Saves only the five ids. Route extras such as ORDEM, IDROTA and ESTADO are not kept, so
	 * after recreation inicializarFacadeAtendimento falls back to 0 for them, and isRota ends up
	 * false.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.d(TAG,"onSaveInstanceState()");
		super.onSaveInstanceState(outState);
		
		outState.putLong(ID_ATENDIMENTO, this.idAtendimento);
		outState.putLong(ID_CLIENTE, this.idCliente);
		outState.putLong(ID_USUARIO, this.idUsuario);
		outState.putLong(ID_UNIDADE, this.idUnidade);
		outState.putLong(ID_LOCAL, this.idLocal);
	}

	@Override
	protected void onResumeFragments() {
		Log.d(TAG,"onResumeFragments()");
		super.onResumeFragments();
	}
	
	@Override
	protected void onStop() {
		Log.d(TAG,"onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Copies the ids into fields. getLong returns 0 for missing keys, and 0 is the value every
	 * later check treats as "none".
	 */
	private void inicializarParametros() {
		// Falls back to the intent only when onCreate found no saved state.
		if (extras == null) {
			extras = getIntent().getExtras();
		}

		this.setIdUsuario(extras.getLong(ID_USUARIO));
		this.setIdCliente(extras.getLong(ID_CLIENTE));
		this.setIdUnidade(extras.getLong(ID_UNIDADE));
		this.setRota(false);
		
     	// Overwritten only when one of the two flags is present; if either flag is true the
     	// dependency counts as saved.
     	if (extras.containsKey("ISPEDIDOSALVO") || extras.containsKey("ISPROJETOAGRICOLASALVO"))
     		isDependenciaDeAtendimentoSalva = (extras.getBoolean("ISPEDIDOSALVO", false) || extras.getBoolean("ISPROJETOAGRICOLASALVO", false));

		if (extras.containsKey(ID_ATENDIMENTO))
			this.setIdAtendimento(extras.getLong(ID_ATENDIMENTO));
		// A nonzero local id marks the atendimento as part of a route, but
		// inicializarFacadeAtendimento later sets isRota again from the IDROTA key.
		if (extras.containsKey(ID_LOCAL)) {
			this.setIdLocal(extras.getLong(ID_LOCAL));
			if (this.idLocal != 0)
				this.setRota(true);
		}
		if (extras.containsKey("ESTADO"))
			setRotaEstado(extras.getLong("ESTADO"));
	}
	

	public long getRotaEstado() {
		return rotaEstado;
	}

	public void setRotaEstado(long rotaEstado) {
		this.rotaEstado = rotaEstado;
	}

	/**
	 * Reads the ids straight from extras, so inicializarParametros must have set extras first.
	 */
	private void inicializarFacadeCliente() {
		long idUsuario = extras.getLong(ID_USUARIO);
		long idCliente = extras.getLong(ID_CLIENTE);
		
		//TO Temporário apenas para definir o estado inicial do controller
		IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
		// Placeholder client holding only the id, empty strings and the current date; selecting it
		// puts the client facade into its starting state for that client.
		ClienteTO clienteTO=new ClienteTO(idCliente, "", "", "", DateUtil.newDate(), true);

		try {
			
			setClienteFacade(clienteFacadeFactory.create(idUsuario));
			getClienteFacade().selecionarCliente(clienteTO);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
        }
	}

	/**
	 * An agricultural facade is created only when at least one IDetalhesAtendimentoService is
	 * registered; otherwise facadeAgricola stays null.
	 */
	private void inicializarFacadeAgricola() {
		verificaClienteAgricola();

		
		try {
			if (isClienteAgricola()){
				clienteAgricolaFacadeFactory = ServiceManager
						.get(IProjetoAgricolaFacadeFactory.class);
				facadeAgricola = clienteAgricolaFacadeFactory.createNew();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
        }
	}

	/**
	 * Synchronized because it runs from the background task and again from setTipoAtendiento and
	 * removerTipoAtendimento.
	 */
	private synchronized void inicializarFacadeAtendimento() {

		if (getIdAtendimento() != 0)
			setisNovoAtendiento(false);
		else
			setisNovoAtendiento(true);

		try {
			// An existing facade is kept, so calling this again only rebuilds the linked data map.
			if (getAtendimentoEdicaoFacade() == null) {
				atendimentoFacadeFactory = (AtendimentoFacadeFactory) ServiceManager
						.get(IAtendimentoFacadeFactory.class);

				// A nonzero id opens that atendimento for editing. Otherwise a new one is created,
				// with ids passed as strings and a 0 local or unit sent as null; for example,
				// idLocal 0 and idUnidade 7 give local null and unit "7".
				if (getIdAtendimento() != 0)
					setAtendimentoEdicaoFacade(atendimentoFacadeFactory.editar(getIdAtendimento()));

				else
					setAtendimentoEdicaoFacade(atendimentoFacadeFactory.novoAtendimento(
									String.valueOf(getIdUsuario()),
									String.valueOf(getIdCliente()),
									(getIdLocal() == 0) ? null : String.valueOf(getIdLocal()),
									(getIdUnidade() != 0) ? String.valueOf(getIdUnidade()): null, null));
			}

			// Linked route data: each optional key missing from the extras becomes Long 0, so a
			// visit opened without a route sends ORDEM, IDROTA, DATAFIXA, SEMANA and DIA as 0.
			HashMap dados = new HashMap(0);
			dados.put("IDPARCEIRO", extras.get(ID_CLIENTE));
			dados.put("IDLOCAL", extras.get(ID_LOCAL));
			dados.put("ORDEM", (extras.containsKey("ORDEM")) ? extras.get("ORDEM"): new Long(0));
			dados.put("IDROTA", (extras.containsKey("IDROTA")) ? extras.get("IDROTA") : new Long(0));
			dados.put("DATAFIXA", (extras.containsKey("DATAFIXA")) ? extras.get("DATAFIXA") : new Long(0));
			dados.put("SEMANA", (extras.containsKey("SEMANA")) ? extras.get("SEMANA") : new Long(0));
			dados.put("DIA", (extras.containsKey("DIA")) ? extras.get("DIA") : new Long(0));
			
			dados.put("IDUSUARIO", getIdUsuario());

			// Final value of isRota: true only when the extras contain IDROTA, whatever
			// inicializarParametros derived from the local id.
			this.setRota(extras.containsKey("IDROTA"));
			getAtendimentoEdicaoFacade().putAllDadosVinculados(dados);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		} 
	}

	public boolean isRota() {
		return this.isRota;
	}

	public AtendimentoActivity getActivity() {
		return this;
	}
	
	/**
	 * Shown on the UI thread because executarTarefa may be called from another thread.
	 */
	private void showConfirmDialogAtendimentoPresencialObrigatorio(final String message){
		final AtendimentoActivity activity = this;
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.showConfirmation(message, new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {

						// Ordinal 0 is the first EButtonResult constant, and it is the one that
						// opens the GPS certification.
						if(result.ordinal()==0){
							activity.getActivity().abrirDialogAtendimentoCertificacao();
						}

					}
				});
			}
		});
		
	}

	/**
	 * Looks up the service once and caches it, and only when at least one implementation is
	 * registered; with none registered it returns null.
	 */
	public IDesempenhoVendaService getServiceDesempenhoVenda() {
		List<IDesempenhoVendaService> list = ServiceManager.getList(IDesempenhoVendaService.class);
		if (list != null && list.size() > 0 && serviceDesempenhoVenda == null)
			serviceDesempenhoVenda = ServiceManager.get(IDesempenhoVendaService.class);

		return serviceDesempenhoVenda;
	}

	
	/**
	 * Sorted once with BotaoComparator and cached; executarMenuAction relies on this order, since
	 * it uses positions in this list.
	 */
	public List getServicos() {
		if (servicosList == null) {
			List botoes = ServiceManager.getList(IMenuAtendimentoService.class);
			Collections.sort(botoes, new BotaoComparator());
			servicosList = botoes;
		}
		return servicosList;
	}

	/**
	 * Returns false whenever the facade call throws, after the error has been reported.
	 */
	public boolean isPermitePedidoParaParceiroTipoProspect() {
		boolean permite = false;
		try {
			permite = getClienteFacade().isPermitidoPedidoParaParceiroTipoProspect(getIdCliente());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
        }
		
		return permite;
	}
	
	public boolean isPermiteProjetoAgricolaParceiroProspect() {
		boolean permiteProjetoAgricolaClienteProspect = false;
		try {
			permiteProjetoAgricolaClienteProspect =clienteFacade.permiteProjetoAgricolaClienteProspect();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return permiteProjetoAgricolaClienteProspect;
	}

	/**
	 * Returns null whenever the facade or its TO cannot be read, for example after removerFacade
	 * has cleared the facade.
	 */
	public String getContato() {
		try {
			return atendimentoEdicaoFacade.getAtendimentoTO().getIdContato();
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Returns false when a presential atendimento is required; the user is then asked to certify
	 * instead of getting an error.
	 */
	public boolean executarTarefa() throws Exception {
		boolean retorno = true;
		try {
			retorno = getAtendimentoEdicaoFacade().executarTarefa();
		}
		catch(final AtendimentoPresencialObrigatorioException e){
			String message = e.getMessage();
			showConfirmDialogAtendimentoPresencialObrigatorio(message);
			retorno = false;
		}
		return retorno; 
	}

	/**
	 * Half of the menu child size, truncated twice; for example 75.6 px becomes 75 and then 37.
	 */
	public int getSizeHeigthButtonBar() {
		return (int) (((int) getResources().getDimension(R2.dimen.menuChildSize)) * 0.5);
	}

	/**
	 * ACTION_SENDTO with a mailto: URI limits the chooser to email apps; subject and body are left
	 * empty.
	 */
	public void intentEmail(String endereco) {
		Intent i = new Intent(android.content.Intent.ACTION_SENDTO);

		i.setType("text/plain");
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		i.putExtra(android.content.Intent.EXTRA_TEXT, "");
		i.setData(Uri.parse("mailto:" + endereco));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(i);
	}

	/**
	 * ACTION_CALL dials at once and needs the CALL_PHONE permission.
	 */
	public void intentTelefonema(String numero) {
		Intent i = new Intent(android.content.Intent.ACTION_CALL);
		i.setData(Uri.parse("tel:" + numero));
		startActivity(i);
	}

	/**
	 * When the client facade reports isFaixaExtraIds, a warning is shown and the order screen is
	 * not opened.
	 */
	public void intentTelaPedido(Long idPedido) {
		try {
			if(getClienteFacade().isFaixaExtraIds()){
				WsDialog.showAvisoDialog(AppMessages.get("vld.faixa.id.disponivel"));
			}
			else{	
				Intent i = new Intent(this, PedidoBloqueioActivity.class);
				i.putExtra("IDPEDIDO", idPedido);
				iniciarActivityForResult(i,REQUEST_CODE_PEDIDO);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * A registered ICadastroClienteCustomService supplies its own activity class; without one the
	 * standard client screen opens. The result comes back as REQUEST_CODE_CADASTRO_CLIENTE.
	 */
	public void irTelaCadastroCliente() {

		ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class,false);

		Intent i=null;
		
		if(service!=null){
			i = new Intent(this, service.getCustomActivityClass());
		}
		else{
			i = new Intent(this, CadastroClienteActivity.class);
		}
		
		i.putExtra("IDUSUARIO", this.getIdUsuario());
		i.putExtra("IDCLIENTE", this.getIdCliente());
		iniciarActivityForResult(i,REQUEST_CODE_CADASTRO_CLIENTE);
	}

	/**
	 * Stores whatever height the layout reports the first time it is found. A height read before
	 * layout is 0 and stays cached as 0; before the view exists the method returns 0 and tries
	 * again next time.
	 */
	public int getMargeButtonPage() {
		if (alturaPixelsMargemMenu == null) {
			FrameLayout menu = (FrameLayout) findViewById(R2.id.control_layout);
			if (menu != null)
				alturaPixelsMargemMenu = menu.getHeight();
		}
		return (alturaPixelsMargemMenu == null) ? 0 : alturaPixelsMargemMenu
				.intValue();
	}

	public boolean isParceiroAtivo() {
		return getClienteFacade().isParceiroAtivo();
	}

	public boolean isLocalAtivo() {
		try {
			return getClienteFacade().isLocalAtivo(getIdLocal());
		} catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            return false;
        }
	}
	
	public IAtendimentoEdicaoFacade getController() {
		return getAtendimentoEdicaoFacade();
	}

	public IProjetoAgricolaFacade getControllerAgricola() {
		return facadeAgricola;
	}
		
	public void setFacade(IProjetoAgricolaFacade facadeAgricola) {
		this.facadeAgricola = facadeAgricola;
	}

	public void selecionaProjetoAgricola(String idProjetoAgricola) {
		try {
			facadeAgricola = clienteAgricolaFacadeFactory.create(idProjetoAgricola);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public long getIdLocal() {
		return this.idLocal;
	}

	public long getIdAtendimento() {
		return this.idAtendimento;
	}
	
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	public Integer getComboPosition() {
		return comboPosition;
	}

	public void setComboPosition(Integer comboPosition) {
		this.comboPosition = comboPosition;
	}

	public HashMap getDadosRota() {
		return dadosRota;
	}

	public void setRota(boolean isRota) {
	    this.isRota = isRota;
	}
	
	/**
	 * A missing parameter counts as true. Any exception is only logged, and the method then
	 * returns false.
	 */
	public boolean getParametroFinalizar(){
		boolean resultado=false;
	       try {
				IGetParam getParam=ServiceManager.get(IGetParam.class);
				Boolean exibeConfirmacao=getParam.getBoolean("sim3g.atendimento.idnexibemensagemconfirmacaoparafinalizar");
				resultado=exibeConfirmacao==null?true:exibeConfirmacao;
	       } 
	       catch (Exception e) {
			Log.d(TAG, e.getMessage()+"\n"+e.getLocalizedMessage());
		}
	       return resultado;
	}
	
	/**
	 * The justification rules apply only when no justification is linked yet. If evaluating them
	 * throws, the error is only logged and finalization goes ahead. A LogicException with the
	 * justification key gets its own dialog; any other shows its message as a warning. Throwable
	 * must remain the last handler.
	 */
	public void finalizaAtendimento(final ToggleButton btn,
			final CronometroAtendimento cronometroAtendimento) {

		// The justification checks run first; returning here keeps the atendimento from being
		// finalized until a justification is linked.
		try {
			if(!getActivity().getAtendimentoEdicaoFacade().isAtendimentoComJustificativaVinculada()){
				if(getActivity().getAtendimentoEdicaoFacade().isAtendimentoSolicitaJustificativa()){
					showJustificativaObrigatoria();
					return;
				}
				else if (getActivity().getAtendimentoEdicaoFacade().isTipoAtendimentoJustificativaSemPedido() && !getActivity().getAtendimentoEdicaoFacade().isAtendimentoComPedidoVinculado() ) {
					showJustificativaObrigatoria();
					return;
				}
			}
		} catch (Exception e1) {
			Log.d(TAG, "erro ao aplicar regra isTipoAtendimentoJustificativaObrigatoria()"+e1.getMessage());
		}
		try {

			// finalizar must come before gravar(true), so the finalized state is what gets saved;
			// the screen and success message are updated only when both succeed.
			getAtendimentoEdicaoFacade().finalizar();
			getAtendimentoEdicaoFacade().gravar(true);
			atualizarTelaAposFinalizacao(btn, cronometroAtendimento);
			mostrarMensagemDeFinalizacao();

		}catch(AtendimentoPresencialObrigatorioException e) {
			
			// A presential atendimento without GPS certification offers to certify instead of
			// finishing.
			getActivity().abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS();
		} 
		catch (LogicException e) {

			// The justification key gets a dialog whose click does nothing; any other
			// LogicException shows its message as a plain warning.
			if (e.getMessage().equals("standard.atendimentov3.justificativa.obrigatoria")) {
				WsDialog.showAvisoDialog(this, e.getMessage(),
						new DialogOnClickListener() {
							@Override
							public void onClickHandler(DialogInterface dialog, int which)throws Exception 

							{} });

			} else {
				WsDialog.showAvisoDialog(e.getMessage());
			}

		} 
		catch (RepositoryException e) {
            AndroidExceptionHandler.handle(e);
        }
		catch (WSException ws) {
			// Web service failures close the activity once the user dismisses the warning.
			WsDialog.showAvisoDialog(this, ws.getMessage(),
					new DialogOnClickListener() {
						@Override
						public void onClickHandler(DialogInterface dialog, int which) throws Exception {
							finish();
						}
					});
		} 
		catch (Throwable t) {
            AndroidExceptionHandler.handle(t);
        }

	}
	
	/**
	 * Does nothing when either argument is null, as when back() opens the finalize dialog with no
	 * button or timer.
	 */
	private void atualizarTelaAposFinalizacao(ToggleButton btn, CronometroAtendimento cronometroAtendimento) {
		if (btn != null && cronometroAtendimento != null) {
			btn.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
			cronometroAtendimento.parar();
		}
	}
	
	/**
	 * Confirming offers a survey first and then clears the facade; abreDialogPesquisa ends up
	 * calling finish on every path.
	 */
	private void mostrarMensagemDeFinalizacao() {
		WsDialog.showSucessoDialog("standard.atendimentov3.msg.finalizado.sucesso", new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int which) throws Exception{
				if(which==DialogInterface.BUTTON_POSITIVE){
					abreDialogPesquisa();
					removerFacade();
				}	
			}
		});
	}
	
	/**
	 * A survey is offered when any auto-trigger entry contains "ATE". Whether or not it is shown,
	 * and also on any error, the activity finishes.
	 */
	private void abreDialogPesquisa(){
		try {
			IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
			IPesquisaListagemFacade facade=factory.createNew(idUsuario);
        	DadosIniciaisPesquisaListagemTO dado=facade.getDadosIniciaisPesquisaListagemTO();
        	List<String> listaDisparosAuto=dado.getDispararAuto();
        	boolean dispararPesquisa=false;
        	for(String s:listaDisparosAuto){
        		if(s!=null && s.contains("ATE")){
        			dispararPesquisa=true;
        			break;
        		}
        	}
        	if(dispararPesquisa)
        		WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception{
						if(result==EButtonResult.OK){
							HashMap<String,Long> parametros = new HashMap<>();
							// Passes the client id so the survey list opens filtered for this
							// client, before this activity finishes.
							parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente);
							iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity", parametros);
						}
						finish();
			       }
				 });
        	else
        		finish();
		} catch (Exception e) {
			// Errors here are only logged, and finishing still happens so the user is never left
			// on the finalized screen.
			com.dorrotec.util.api.logging.Log.getLogger(getClass()).error("Erro ao recuperar pesquisas:"+e.getStackTrace().toString());
			finish();
		}
	}

	/**
	 * Package-private: used by back() and by the frame when the finish button is pressed.
	 */
	void showFinalizarAtendimentoDialog(final ToggleButton btn, final CronometroAtendimento cronometroAtendimento) {
		if (isFirstTimeDialog) {
			isFirstTimeDialog = false;
			WsDialog.showConfirmation(getActivity(), AppMessages.get("standard.atendimentov3.finalizar"), 
			AppMessages.get("standard.atendimentov3.msg.finalizar.atendimento"), new DialogOnResultListener() {
				
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						// Ignores a second confirmation within 2000 ms of the last one, so a
						// double tap cannot finalize twice.
						if (Math.abs(SystemClock.elapsedRealtime() - mLastClickTimeOnFinalizarAtendimento) < 2000) {
							return;
						}
						mLastClickTimeOnFinalizarAtendimento = SystemClock.elapsedRealtime();
						getActivity().finalizaAtendimento(btn, cronometroAtendimento);
					}
					// Re-arms the guard once the dialog has been answered, so the next request can
					// open a new confirmation.
					isFirstTimeDialog = true;
				}
			});
		}
	}

	void showCancelarAtendimentoDialog() {
		WsDialog.showConfirmation("standard.atendimentov3.cancelaratendimento", new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					// When the facade refuses cancellation, its message is shown and nothing is
					// removed.
					try {
						getAtendimentoEdicaoFacade().validarCancelarAtendimento();
					} catch (Exception e) {
						showImpossivelCancelarAtendimentoDialog(e);
						return;
					}
					// Only an atendimento that has already been saved (id not 0) is removed from
					// storage; an unsaved one only needs the success message.
					if (getAtendimentoEdicaoFacade() != null
							&& getAtendimentoEdicaoFacade().getIdAtendimento() != 0)
						getAtendimentoEdicaoFacade().remover();

					showAtendimentoCanceladoComSucesso();
				}
			}
		});
	}

	/**
	 * Clears the facade's cache and drops it. After this, cleanExit makes
	 * getAtendimentoEdicaoFacade return a null-object facade, so late callbacks from the frame do
	 * not hit a null reference.
	 */
	private synchronized void removerFacade(){
		Log.d(TAG,"Limpando cache ...");
		getActivity().getAtendimentoEdicaoFacade().limparCache();
		getActivity().setAtendimentoEdicaoFacade(null);
		cleanExit = true;
		// Only asks the JVM to collect garbage; it is not guaranteed to run.
		System.gc();
	}
	
	/**
	 * The dialog's click clears the facade before finishing, the same way as the finalize path.
	 */
	protected void showAtendimentoCanceladoComSucesso() {
		WsDialog.showSucessoDialog("standard.atendimentov3.msg.atendimento.cancelado.com.sucesso",new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int which)
					throws Exception {
				
				removerFacade();
				getActivity().finish();
			}
		});
	}

	protected void showJustificativaObrigatoria() {
		WsDialog.showAvisoDialog("standard.atendimentov3.msg.justificativa.obrigatoria");
	}

	protected void showImpossivelCancelarAtendimentoDialog(Exception e) {
		WsDialog.showAvisoDialog(e.getMessage());		
	}

	public boolean isNovoAtendimento() {
		return this.isNovoAtendimento;
	}


	public void setisNovoAtendiento(boolean isNovoAtendiento) {
		this.isNovoAtendimento = isNovoAtendiento;
	}
	
	
	/* SETTERS */
	public void setLocal(String item) {
		try {
			
			// A null item is sent to the facade as local 0.
			getAtendimentoEdicaoFacade().alterarLocal(Long.valueOf((item != null) ? item: "0"));
			
			getClienteFacade().selecionaLocal(item);
			// The field is updated after both facades accept the change, so a facade failure
			// leaves the old local id in place.
			setIdLocal(Long.valueOf((item == null ? "0" : item)));
			
			if(this.frame != null)
				this.frame.atualizarLocalAction();
	
		} catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
	}
	
	public void alteraContatos(String id){
		try {
			getAtendimentoEdicaoFacade().atualizaContatos(id);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * The parameter can allow the atendimento even when the client or local is inactive; otherwise
	 * both must be active.
	 */
	public boolean isAtendimentoPermitido() throws Exception {
		return isPermiteClienteOuLocalInativo() || (isLocalAtivo() && isClienteAtivo());
	}

	public boolean isClienteAtivo() {
		return getClienteFacade().getClienteTO().getIsAtivo();
	}
	
	public void abrirTelaListagemBloqueios(SemaforoTO semaforoTO){
		if(semaforoTO!=null && semaforoTO.getBloqueios()!=null && semaforoTO.getBloqueios().size()>0){
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put(ListarBloqueioActivity.PARAMETRO_ID_ATENDIMENTO, getIdAtendimento());
			parametros.put(ListarBloqueioActivity.PARAMETRO_ID_lOCAL, getIdLocal());
			iniciarActivity(ListarBloqueioActivity.class.getCanonicalName(), parametros);
		}
		else{
			WsDialog.showInfoDialog("standard.cliente.bloqueio.msg.localcliente.sem.bloqueio");
		}
	}
	/*GET E SETTERS*/	
	public IAtendimentoEdicaoFacade getAtendimentoEdicaoFacade() {
		// Returns a new null-object facade on each call after removerFacade; before any facade
		// exists and before cleanup it returns null.
		if(this.atendimentoEdicaoFacade == null && cleanExit){
			return new AtendimentoEdicaoFacadeNullImpl();
		}
		return atendimentoEdicaoFacade;
	}
	
	public void setAtendimentoEdicaoFacade(IAtendimentoEdicaoFacade iAtendimentoEdicaoFacade) {
		this.atendimentoEdicaoFacade = iAtendimentoEdicaoFacade;
	}
	
	public IClienteFacade getClienteFacade() {
		return clienteFacade;
	}

	public void setClienteFacade(IClienteFacade clienteFacade) {
		this.clienteFacade = clienteFacade;
	}



	/**
	 * Permitted only when the parameter is exactly the string "1"; null or any other value means
	 * not permitted.
	 */
	public boolean isPermiteClienteOuLocalInativo() throws Exception {
		IGetParam paramsUtil = ServiceManager.get(IGetParam.class);
		String isPermitido = paramsUtil.getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");

		return (isPermitido != null && isPermitido.equals("1"));
	}

	public void setTipoAtendiento(String idTipoAtendimento) throws Exception {
		Log.d(TAG, "atendimentoEdicaoFacade == null :::: " + (atendimentoEdicaoFacade == null));
		// With no facade, it is created again and local and type are taken from the start screen
		// combos; the idTipoAtendimento argument is not used on this path.
		if (getAtendimentoEdicaoFacade() == null) {
			inicializarFacadeAtendimento();
			atendimentoEdicaoFacade.alterarLocal(this.getTelaIniciarAtendimentoFragment().getTelaIniciarAtendimento().getComboLocal().getSelectedItem().getIdLong());	
			atendimentoEdicaoFacade.alterarTipoAtendimento(this.getTelaIniciarAtendimentoFragment().getTelaIniciarAtendimento().getComboTipoAtendimento().getSelectedItem().getIdLong());
			gravarSeIniciado();
		} else {
			// On this path the argument must be a numeric string, because Long.valueOf throws
			// otherwise.
			if(atendimentoEdicaoFacade != null)
				atendimentoEdicaoFacade.alterarTipoAtendimento(Long.valueOf(idTipoAtendimento));
			// Saves only an atendimento that has already started, as checked by gravarSeIniciado.
			gravarSeIniciado();
		}
	}

	public void setContato(String idContato) throws Exception {
		getAtendimentoEdicaoFacade().alteraContato(idContato);
	}

	public AtendimentoFrame getTela() {
		return frame;
	}
	
	/**
	 * validaTO throws when the TO is incomplete, so the certification screen opens only for a
	 * valid atendimento that isAtendimentoPermitido allows. The answer returns through
	 * onActivityResult with GPS_CERTIFICACAO.
	 */
	public void abrirDialogAtendimentoCertificacao() throws Exception{
		this.getAtendimentoEdicaoFacade().validaTO();
		if(isAtendimentoPermitido()){
			getActivity().iniciarActivityForResult(
					"com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.AtendimentoCertificadoActivity",
					getParametros(), GPS_CERTIFICACAO);
			this.getHandler().resetErros();
		}
	}
	
    /**
     * Throws when the TO has no numeric tipo de atendimento, because Long.parseLong rejects null
     * and non-digit text.
     */
    private HashMap getParametros() throws Exception {

    	AtendimentoTO atendimentoTO = getController().getAtendimentoTO();
        Long idTipoAtendimento = Long.parseLong(atendimentoTO.getIdTipoAtendimento());

        HashMap parametros = new HashMap();
		parametros.put(ID_ATENDIMENTO, this.idAtendimento);
		parametros.put(ID_CLIENTE, this.idCliente);
		parametros.put(ID_LOCAL, this.idLocal);
		parametros.put(ID_UNIDADE, this.idUnidade);
		parametros.put(ID_USUARIO, this.idUsuario);
		parametros.put(ID_TIPO_ATENDIMENTO, idTipoAtendimento);
        return parametros;
    }
	
	public long getIdUsuario() {
		return this.idUsuario;
	}
	
	public long getIdUnidade() {
		return this.idUnidade;
	}
	
	public long getIdCliente() {
		return this.idCliente;
	}
	
	@Override
	public void onBackPressed() {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		// The sales fragment gets the first chance to handle back, so its dashboard can close an
		// inner view before the atendimento is left.
		VendaFragment venFrag = ((VendaFragment) frame.getFactory()
				.getFragment(EIdentificacaoFragmento.FRAGMENTO_VENDA));
		
		if (this.frame.getIindiceAtual()==(this.frame.factory.getItemPosition(EIdentificacaoFragmento.FRAGMENTO_VENDA.getIdentificador()))) {
			// Leaves only when the dashboard reports that it has nothing left to close.
			if(venFrag.getTela().getDashboardFrame().onBackPressed()){
				back();
			}
		}else back();		
	}


	private void back()  {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
		}
		mLastClickTime = SystemClock.elapsedRealtime(); 

		// Read before any checks. On the null-object facade after cleanup, this is the value used
		// to decide between the cancel dialog and finishing.
		Long pkAt= getAtendimentoEdicaoFacade().getIdAtendimento();

		// Each registered vinculo service is asked whether something is linked to this
		// atendimento; the first true answer stops the loop. With no services, the flag from the
		// extras is kept.
		List<IVerificaAtendimentoVinculoService> permiteFinalizarList = ServiceManager.getList(IVerificaAtendimentoVinculoService.class);
		
		if (permiteFinalizarList.size() > 0) {
			try {
				if(getAtendimentoEdicaoFacade()!=null){
					for (IVerificaAtendimentoVinculoService iVerificaAtendimentoVinculoService : permiteFinalizarList) {
						isDependenciaDeAtendimentoSalva = iVerificaAtendimentoVinculoService.idnVinculado(pkAt);
						if (isDependenciaDeAtendimentoSalva) break;
					}
				}
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
				// Any error while checking links stops back handling, and the user stays on the
				// screen.
				return;
			} 
		}
		
		// Linked data means the atendimento cannot simply be dropped, so the user is asked to
		// finalize it instead.
		if (isDependenciaDeAtendimentoSalva) {
			showFinalizarAtendimentoDialog(null, null);
		} else {
				try {
					// The facade can block cancelling; its message is then shown and the activity
					// stays open.
					getAtendimentoEdicaoFacade().validarCancelarAtendimento();
				} catch (Exception e) {
					showImpossivelCancelarAtendimentoDialog(e);
					return;
				}

				// A saved atendimento needs a cancel confirmation; an unsaved one is discarded by
				// finishing and clearing the facade.
				if ((pkAt != null && pkAt != 0)) {
					showCancelarAtendimentoDialog();
				} else {
					getActivity().finish();
					removerFacade();
				}
			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Public flag that lets other code see that a result has come back.
		isRetornandoTela=true;
		// The activity may be recreated before the result arrives, so a frame is built here if the
		// setup task has not produced one.
		if(frame==null)
			frame = new AtendimentoFrame(this.getActivity());
		super.onActivityResult(requestCode, resultCode, data);
		try {
			Log.d(TAG, "onActivityResult()");
			// All refresh work below runs in one transaction, committed at the end or rolled back
			// if anything throws.
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			try {
				// The local list is reloaded after every result, because the screens opened from
				// here can add or edit locals.
				IniciarAtendimentoFragment atendimentoFragment = ((IniciarAtendimentoFragment) frame
						.getFactory().getFragment(
								EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO));
				atendimentoFragment.getTelaIniciarAtendimento().atualizarLocais(clienteFacade.getLocais());
				atendimentoFragment.getTelaIniciarAtendimento().atualizaLocalSelecionado(String.valueOf(this.getIdLocal())); 	


			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}

			// The certification screen returns a boolean status; when the status is absent,
			// neither action runs.
			if (requestCode == GPS_CERTIFICACAO) {
				Bundle extras = data.getExtras();
				if (extras.containsKey("GPS_CERTIFICACAO_STATUS")) {
					
					boolean isCertificado = extras.getBoolean("GPS_CERTIFICACAO_STATUS");
					if (isCertificado) {
						this.atendimentoCertificadoSucessoAction();
					} else {
						this.atendimentoCertificadoFalhaAction();
					}
				}
			} else if (requestCode == GPS_PONTO_SEDE) {
				try {
					ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();

					// Only the first returned point becomes the head office point; ids of removed
					// points are then deleted.
					if(lista!=null && lista.size()>=1) {
						PontoGPSTOParcelable p = lista.get(0);
					 	clienteFacade.alterarPontoSede(p.getAltitude(), p.getLatitude(), p.getLongitude());
					}
				 	List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
				 	
				 	clienteFacade.removePontoSede(removidos);
					// Selects the current local again after the change, when there is one.
					if(idLocal!=0)
						clienteFacade.selecionaLocal(String.valueOf(idLocal));
					
				} catch (Exception e) {
	            	AndroidExceptionHandler.handle(e);
				}
			} else if(requestCode == GPS_PONTO_LOCAL){
				if(data!=null){
					ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
					String cor = data.getExtras().getString("COR");
					
					
					if (lista != null && lista.size() >= 1) {
						
						ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
						PontoGpsTO temp = null;
						for (PontoGPSTOParcelable pontoParcel : lista) {
							temp = pontoParcel.toPontoGpsTO();
							// Points without a key get "0", which gives the facade a non-null key
							// for points that were not saved before.
							if (temp.getChave() == null) temp.setChave("0");
							pontos.add(temp);
						}
						List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					 	
						try {
							clienteFacade.alterarMapeamentoLocal(pontos,removidos,cor);
						} catch (Exception e) {
		            		AndroidExceptionHandler.handle(e);
		        		}
						
					}
					else {
						// With no points left, a save happens only when points were removed, and
						// it then sends an empty list.
						List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
						if(removidos!=null && removidos.size()>=1){
			
							ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();							
							try {
								clienteFacade.alterarMapeamentoLocal(pontos,removidos,cor);
							} catch (Exception e) {
			            		AndroidExceptionHandler.handle(e);
			        		}
						}
					}
					
				}
			} else if(requestCode == REQUEST_CODE_EDITAR_CADASTRO_LOCAL){
				// Runs onCreate again with the intent's extras after the local was edited, so all
				// setup runs from the start.
				onCreate(getIntent().getExtras());
			}else if(requestCode==REQUEST_CODE_TELA_PESQUISA){
				frame.atualizarPesquisaFrame();
			} else if(requestCode==REQUEST_CODE_CADASTRO_CLIENTE){
				
				frame.atualizarLocalAction();
				frame.atualizarVendaFrameAction();
				frame.atualizarResumoFrameAction();
				
			}  else if(requestCode==REQUEST_CODE_PEDIDO || requestCode==FINALIZAR_ATENDIMENTO || requestCode==REQUEST_ULTIMO_ATENDIMENTO || requestCode==REQUEST_ATUALIZA_LISTA || requestCode==1312){
				// Order and atendimento-list results, including code 1312, only refresh the sales
				// and summary frames.
				frame.atualizarVendaFrameAction();
				frame.atualizarResumoFrameAction();
			}
			else if(requestCode == REQUEST_CODE_AGRICOLA){
				frame.atualizarAgricolaAction();
			}
	
			// The registration view is refreshed after every result, whatever the request code.
			frame.atualizarCadastroAcion();
				
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			
		} catch (Throwable e) {
				// A failed rollback is only printed, so the original error still reaches the
				// handler.
				try {
					DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
				} catch (DAOException e1) {
					e1.printStackTrace();
				}
            
				AndroidExceptionHandler.handle(e);
        }
	}
	
	
	/**
	 * Asks whether to certify by GPS. Yes opens certification; No removes only the GPS
	 * certification from the atendimento.
	 */
	public void abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS(){
		
		final AlertDialog alertDialog = new AlertDialog.Builder(this.getActivity()).create();
		
		alertDialog.setTitle(AppMessages.get("standard.atendimentov3.certificacao.gps.titulo"));
		
		// Resources come from the activity that ActivityAtualHolder reports as current.
		Resources resources = ActivityAtualHolder.getActivityAtual().getResources();

		alertDialog.setIcon(resources.getDrawable(R2.drawable.ic_dialog_pergunta));
		alertDialog.setMessage(AppMessages.get("standard.atendimentov3.msg.certificacao.gps"));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppMessages.get("standard.atendimentov3.certificar"), new DialogOnClickListener(){

			@Override
			public void onClickHandler(DialogInterface dialog, int which)throws Exception {
				try {
					abrirDialogAtendimentoCertificacao();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				
			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppMessages.get("standard.atendimentov3.nao"), new DialogOnClickListener(){

			@Override
			public void onClickHandler(DialogInterface dialog, int which)throws Exception {
				alertDialog.dismiss();
				getActivity().getController().removerSomenteCertificacaoGPS();
			}
		});
		
		// Not cancelable, so the user must choose one of the two buttons.
		alertDialog.setCancelable(false);
		alertDialog.show();
		
		// Buttons exist only after show(), so icons and focus are set afterwards.
		alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_sim, 0, 0, 0);
		alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_nao, 0, 0, 0);
		
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setFocusable(false);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
		
	}
	
	/**
	 * Validation errors from the frame are sent to the exception handler instead of being thrown.
	 */
	public void validaCertificacaoGPS(){
		try {
			frame.validarCertificacaoGPS();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirTelaPesquisa(PesquisaTO to) {
		abrirTelaPesquisaFrame(to.getPk());
	}
	
	public void abrirTelaPesquisaFrame(String idPesquisa){
		HashMap<String,String> parametros=new HashMap<>();
		// With a null id the survey screen opens with no parameters; the result comes back as
		// REQUEST_CODE_TELA_PESQUISA and refreshes the survey frame.
		if(idPesquisa!=null){
			parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
			parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), String.valueOf(getIdAtendimento()));
			parametros.put(EPesquisaSgl.ID_LOCAL.toString(), String.valueOf(getIdLocal()));
		}
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa.PesquisaActivity", parametros, REQUEST_CODE_TELA_PESQUISA);
	}
	

	/**
	 * Dimension truncated to whole pixels, for example 157.5 px becomes 157.
	 */
	public int getAlturaItensList() {
		return (int) getResources().getDimension(R2.dimen.dp_60);
	}

	public void atendimentoCertificadoSucessoAction() {
		getTelaIniciarAtendimentoFragment().atendimentoCertificadoSucessoAction();
	}

	public void atendimentoCertificadoFalhaAction() {
		getTelaIniciarAtendimentoFragment().atendimentoCertificadoFalhaAction();
	}

	/**
	 * Both getters cast the factory's fragment, so the frame must already exist.
	 */
	public IniciarAtendimentoFragment getTelaIniciarAtendimentoFragment() {
		return (IniciarAtendimentoFragment) getTela().getFactory()
		.getFragment(EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO);
	}
	public ResumoClienteFragment getTelaResumoClienteFragment() {
		return (ResumoClienteFragment) getTela().getFactory()
		.getFragment(EIdentificacaoFragmento.FRAGMENTO_RESUMO_CLIENTE);
	}
	
	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }
	
	/**
	 * Editing means an id was given at start; a new atendimento saved later still reports false
	 * here, because the field is not updated.
	 */
	public boolean isAtendimentoEdicao(){
		return getActivity().getIdAtendimento()!=0;
	}

	/**
	 * Reads the type currently chosen on screen, not the one stored in the facade.
	 */
	public long getIdTipoAtendimentoAtual() {
        IniciarAtendimentoFragment fragment=((IniciarAtendimentoFragment) getTela().getFactory()
                .getFragment(
                EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO));
		return fragment.getTelaIniciarAtendimento().getComboTipoAtendimento().getSelectedItem().getIdLong();
	}
	
	public boolean isClienteAgricola(){
		return isClienteAgricola;
	}

	/**
	 * Agricultural mode depends only on whether any IDetalhesAtendimentoService is registered.
	 */
	private boolean verificaClienteAgricola(){
		List<IDetalhesAtendimentoService> list=ServiceManager.getList(IDetalhesAtendimentoService.class);
		isClienteAgricola= (list!=null && list.size()>0)?true:false;
		return isClienteAgricola;
	}
	
	/**
	 * Images are allowed only after the atendimento has a start time; otherwise a warning is
	 * shown.
	 */
	public void abrirTelaListagemImagensJustificativa(){
		if (getController().getDuracaoAntendimentoTO().getHoraInicio() == null)
			WsDialog.showAvisoDialog("standard.atendimentov3.msg.atendimento.cadastro.imagem");
		else {
			Intent i = new Intent(this, CadastroImagemAtendimentoActivity.class);
			i.putExtra("idAtendimento", getIdAtendimento());
			iniciarActivityForResult(i,REQUEST_CODE_CADASTRO_IMAGEM_ATENDIMENTO);
		}
	}
	
	public void removerTipoAtendimento() throws Exception {

		// A missing facade is created again first, and local and type are both cleared; an
		// existing facade only loses its type.
		if (atendimentoEdicaoFacade == null) {
			inicializarFacadeAtendimento();
			getAtendimentoEdicaoFacade().alterarLocal(null);
			getAtendimentoEdicaoFacade().alterarTipoAtendimento(null);
		} else {
			atendimentoEdicaoFacade.alterarTipoAtendimento(null);
		}
		
	}
	
	/**
	 * The limit screen receives the current local id, while the three title groups replace IDLOCAL
	 * with the argument and add the group index. Any other group is only logged.
	 */
	public void abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo grupoTituloItens, long idLocal){

		
		Log.d(TAG, "abrirTelaTituloFinanceiro(EGrupoTituloItens grupoTituloItens)");
		HashMap<String, Object> parametros = new HashMap<String, Object>();	
		parametros.put("IDUSUARIO",getIdUsuario());
		parametros.put("IDPARCEIRO", getIdCliente());
		parametros.put("IDLOCAL", getIdLocal());
		
		parametros.put("ISVISAO360", true);
		parametros.put("TITULOVISAO360", AppMessages.get("standard.atendimentov3.visao.titulo"));
		
		if (EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens) {			
            try {
                iniciarActivity("com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito.ConsultaLimiteCreditoActivity", parametros);
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        } else if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS != grupoTituloItens
        		&& EGrupoFinanceiroTitulo.TITULOS_A_VENCER != grupoTituloItens
        		&& EGrupoFinanceiroTitulo.TITULOS_PAGOS != grupoTituloItens) {
			Log.d(TAG, "Não foi possível abrir a tela porque não foi definio o enum: " + EGrupoFinanceiroTitulo.class.getName());
        } else {
			parametros.put("IDLOCAL", idLocal);
			parametros.put("IDGRUPOTITULO", grupoTituloItens.getIndice());
			 try {
                iniciarActivity("com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro.ConsultaFinanceiroTituloActivity",
                         parametros);
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }		
	}	
	
	
	/**
	 * Saves with gravar(false) only when the atendimento has started, that is when it has a start
	 * time, so nothing is stored before the user begins.
	 */
	public void gravarSeIniciado() throws Exception {
		if(atendimentoEdicaoFacade!=null && atendimentoEdicaoFacade.getDuracaoAntendimentoTO().getHoraInicio()!=null){
			atendimentoEdicaoFacade.gravar(false);
		}
	}
	
	public IProjetoAgricolaFacade getFacadeAgricolaProducao() {
		return facadeAgricolaProducao;
	}

	public void setFacadeAgricolaProducao(IProjetoAgricolaFacade facadeAgricolaProducao) {
		this.facadeAgricolaProducao = facadeAgricolaProducao;
	}
	
	public void setExpandido(boolean expandido) {
		this.expandido = expandido;
	}
	
	
	public boolean isExpandido() {
		return expandido;
	}
}
