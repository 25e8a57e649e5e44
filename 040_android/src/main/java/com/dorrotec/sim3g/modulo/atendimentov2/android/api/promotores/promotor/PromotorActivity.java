/*
 * Runs a promoter's store visit screen. It reads the client, unit, local and visit ids from the
 * launching intent, builds the visit, client and promoter facades on a background task, and then
 * builds the PromotorFrame, whose fragments call back into this activity. Photo, gallery, voice,
 * survey and ruptura-image results all return through onActivityResult and are routed by request
 * code to the matching fragment or to the visit facade. GPS certification of the visit start and
 * end polls the location service once a second until a point is stored or a countdown runs out,
 * then moves on to a photo prompt or to the frame's start or finish step. The back key either
 * confirms finishing, asks for the closing photo, or cancels the visit inside a transaction; the
 * successful finish and cancel paths close the activity and clear the visit facade.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsViewTaskAsync;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.quickactiondialog.QuickAction;
import com.dorrotec.android.view.widget.quickactiondialog.QuickActionItem;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.bo.api.transaction.RollBackTransactionBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.atendimento.android.api.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.AcoesFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ConcorrenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ObservacaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.SugestaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.EPromotorValidacaoAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoPromotorTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorEdicaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorPedidoSugestaoLogic;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Registers itself as the listener of the client facade, the visit editing facade and the location
 * service, so those components call back into this activity. Most of the client and visit
 * callbacks further down have empty bodies, and only a few of them store state.
 */
public class PromotorActivity extends ActionBarActivity implements IClienteFacade.IClienteControllerListener, IAtendimentoEdicaoFacade.IAtendimentoControllerListener, ILocationServiceListener {
	/**
	 * Keys for intent extras and saved state. The same IDLOCAL string is also used as a key in the
	 * linked-data map given to the visit facade and in the parameters sent to the certification
	 * screen.
	 */
	public static final String IDLOCAL = "IDLOCAL";   public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
	/**
	 * Request codes passed to startActivityForResult. onActivityResult tells the returning screens
	 * apart only by these values, so every branch there depends on them keeping their current
	 * values.
	 */
	public static final int GPS_CERTIFICACAO = 0x0476;
	public static final int IMAGEM_ACAO_GALERIA_REQUEST = 25001;
	public static final int IMAGEM_ACAO_CAMERA_REQUEST = 25002;
	public static final int IMAGEM_CONCORRENCIA_GALERIA_REQUEST = 25003;
	public static final int IMAGEM_CONCORRENCIA_CAMERA_REQUEST = 25004;
	public static final int IMAGEM_OBSERVACAO_CAMERA_REQUEST = 25005;
	public static final int IMAGEM_OBSERVACAO_GALERIA_REQUEST = 25006;
	public static final int CAMERA_PIC_REQUEST_INICIAR_REQUEST = 2501;
	public static final int CAMERA_PIC_REQUEST_FINALIZAR_REQUEST = 2500;
	public static final int GPS_ENABLE_INICIAL = 25555;
	public static final int GPS_ENABLE_FINAL = 26666;
	
	public static final int IMAGEM_RUPTURA = 25008; 
	public static final int PESQUISA_REQUEST = 1111;
	public static final int REGISTRO_PONTO_REQUEST = 2501;
	private long idCliente;
	private long idUnidade;
	private long idUsuario;
	private long idAtendimento;
	private long idLocal;
	private boolean isRota;
	private boolean isNovoAtendimento;
	private DadosIniciaisClienteTO dadosIniciasCliente;
	private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;	
	private IAtendimentoFacadeFactory atendimentoFacadeFactory;
	private  List<ProdutoResumoTO> listaProdutos;
	private PromotorSelecaoLocalDialog promotorSelecaoLocalDialog;
	private Bundle extras;
	private PromotorFrame frame;
	private DadosIniciaisAtendimentoPromotorTO dadosIniciaisPromotor;
	private PromotorEdicaoTO dadosPromotorEdicao;
	private PontoGPSTOParcelable pontoGPSInicial;
	private PontoGPSTOParcelable pontoGPSFinal; 
	private PontoGPSTOParcelable pontoGPSAtual;
	private ClienteTO clienteSelecionado;
	private LocalAggregate localSelecionado;
	/**
	 * Holds one of the three GPS_ states declared below. The location callbacks write it through
	 * setGPS_ESTADO.
	 */
	private int estadoGPS;
	static final int GPS_OFF = 0x21e;
	static final int GPS_RECEBENDO = 0x21d;
	static final int GPS_BUSCANDO = 0x21f;
	protected IClienteFacade clienteFacade;
	protected IClienteFacadeFactory clienteFacadeFactory;
	private AndroidHandlerValidation handler;
	private String registroPontoParam;
	private IPromotorFacade promotorFacade;
	private IPromotorFacadeFactory factory;
	/**
	 * Set by back() from the link-checking services. Because it is a field, it keeps its last
	 * value when no such service is registered or when no visit facade exists.
	 */
	private boolean isDependenciaDeAtendimentoSalva = false;
	private String TAG = this.getClass().getSimpleName();
	/**
	 * The temporary file the camera writes to. getFilePhoto creates it, the saved state keeps it
	 * across recreation, and it is deleted after the picture is loaded or when the activity stops.
	 */
	private File mFile = null;
	/**
	 * Cache for the decoded client photo, filled on the first successful lookup in
	 * getImagemDoCliente.
	 */
	Bitmap imgCliente;
	/**
	 * Time of the last received fix. The definir methods reset it to null once a fix has been
	 * used.
	 */
	private Date ultimoRegistroPontoGps;
	private Date dataInicio = null;
	List<PromotorProdutoRupturaTO> listaAtendProdRuptura = new ArrayList<PromotorProdutoRupturaTO>();
	private WsSearchDialog rupturaDialog;
	/**
	 * Height of the bottom control layout. It is read once the layout is found and then reused by
	 * getMargeButtonPage.
	 */
	private Integer alturaPixelsMargemMenu;
	
	/**
	 * Guards startGPS, so the service lookup and the listener registration happen only on the
	 * first call.
	 */
	private boolean started = false;
	/**
	 * True only while atualizaListaProdutos waits for buscaProdutos. If that call throws, the flag
	 * stays true.
	 */
	private boolean buscandoProdutos = false; 
	private List<AtendimentoImagemTO> imagensListAcoes;
	private List<AtendimentoImagemTO> imagensListObservacao;
	private List<AtendimentoImagemTO> imagensListConcorrencia;	
	private EPromotorValidacaoAtendimento ePromotorValidacaoAtendimento;
	private ILocationService locationService;
	/**
	 * Set by adicionaFoto after a photo has been stored: true for a closing photo and false for an
	 * opening one. back() reads it to choose between the finish confirmation and the closing-photo
	 * prompt, and onCreate restores it from saved state.
	 */
	boolean TirouFotoFinalizar = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The saved fragments are not restored: their pager (id 4096) is only built later by init(),
		// and the frame builds new fragments for it.
		super.onCreate(null);
		
		// The validation handler is created once and handed out through getHandler.
		if (this.handler == null) { this.handler = new AndroidHandlerValidation(); }
		
		// Restores the pending capture file and the closing-photo flag, so a camera result that
		// arrives after recreation can still be loaded.
		if(savedInstanceState != null){
			if(savedInstanceState.containsKey("mFile")){mFile = (File) savedInstanceState.get("mFile");}
			if(savedInstanceState.containsKey("TirouFotoFinalizar")){TirouFotoFinalizar = savedInstanceState.getBoolean("TirouFotoFinalizar");}
		}
		
		// Must run before the background task, because the task reads the extras and the ids that
		// this call stores.
		inicializarParametros(savedInstanceState);
		
		// Heavy setup runs off the UI thread behind a progress dialog, which init() dismisses
		// later.
		new WsViewTaskAsync() {
			@Override
			public void onPreExecute() 
			{
				WsDialog.showProgressDialog(getActivity(), AppMessages.get("carregando.pontuado"));
			}
		
			@Override
			protected Void doInBackground(Void... params) 
			{
				try 
				{
					// Order matters: the visit facade is built first from the ids, the client
					// facade then supplies the local list, and the promoter setup reads GPS points
					// from the visit facade when editing.
					inicializarFacadeAtendimento();
					inicializarFacadeCliente();
					inicializarPromotor();
					
					// The local picker is a dialog, so it has to be created on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							// With no local from the intent, the user picks one first; the screen
							// is built only when that picker is dismissed.
							if (idLocal == 0) {
								List<ComboTO> localList = dadosIniciasCliente.getLocalList();
								promotorSelecaoLocalDialog = new PromotorSelecaoLocalDialog(PromotorActivity.this, localList);
							    promotorSelecaoLocalDialog.show();
							    promotorSelecaoLocalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) { init();	}});
							}
						} });
				} 
				catch (Throwable e)	{ AndroidExceptionHandler.handle(e); }
				
			return null;
			}
		
			@Override
			public void onPostExecute(Void unused) 
			{
				// init runs only if no local picker was created; otherwise the picker's dismiss
				// listener calls it, so the screen is built exactly once on either path.
				if (promotorSelecaoLocalDialog == null)	{init();}
			}
		};
	}

	/**
	 * Builds and shows the frame, then updates the visit type. It dismisses the progress dialog
	 * opened by the background task and finally checks the time-clock requirement, which can open
	 * a dialog on top of the new screen.
	 */
	private void init(){
		frame = new PromotorFrame(this);
		setContentView(frame.getRootView());
		
		atualizarTipoAtendimento();
		WsDialog.dismissProgressDialog();
		validarRegistroPonto();
	}
	
	@Override
	public Object getHandler() {
		return handler;
	}

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

	/**
	 * Atualiza TipoAtendimento da classe facade com valor recuperado do banco de dados.
	 */
	private void atualizarTipoAtendimento() {
		// A failure here is only logged, and the facade keeps whatever visit type it already had.
		try {
			getAtendimentoEdicaoFacade().alterarTipoAtendimento(getTipoAtendimentoPresencial());
		} catch (Exception e) {
			Log.e(TAG,"Erro ao atualizar tipoAtendimeto no facade de atendimento.");
		}
	}
	
	/**
	 * Recupera tipo de atendimento do banco de dados.
	 * @throws RepositoryException
	 */
	private Long getTipoAtendimentoPresencial() throws RepositoryException {
			
			TipoAtendimentoEntityRepository repository = new TipoAtendimentoEntityRepository();
			TipoAtendimentoEntity buscaPadraoParaAtendimento = repository.buscaPadraoParaAtendimentoPromotor();
			// Returns null when no default promoter visit type is found; otherwise it returns that
			// type's id as a Long.
			return buscaPadraoParaAtendimento == null ? null : Long.valueOf(buscaPadraoParaAtendimento.getId().longValue());
			
	}

	/**
	 * Atualiza Local da classe facade com valor recuperado do banco de dados.
	 */
	private void atualizarLocalAtendimento() {
		// Only fills the local when none is known yet (idLocal is 0). The default local is stored
		// both in this activity and in the visit facade.
		if(getIdLocal() == 0){
			try {
				Long localPadrao = getLocalPadrao();
				// setIdLocal takes a primitive long, so a null default would fail while unboxing
				// and end in the catch below, leaving the local unchanged.
				setIdLocal(localPadrao);
				
				getAtendimentoEdicaoFacade().alterarLocal(localPadrao);
			} catch (Exception e) {
				Log.e(TAG,"Erro ao atualizar local no facade de atendimento.");
			}
		}
	}
	
	/**
	 * Recupera local do banco de dados.
	 * @throws DAOException
	 */
	public Long getLocalPadrao() throws DAOException {
		// Looks up the single local linked to both this client and this user, and returns its
		// primary key. The query is expected to find one.
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(getIdCliente());
		query.usuario(getIdUsuario(),true);
		Local l =(Local)query.getUniqueResult(false, true, false);	
		return l.getPK();
	}

	protected void validarRegistroPonto() {
		// The dialog opens only when the time clock is mandatory and this user's work day has not
		// started yet.
		if (getPromotorFacade().isObrigatorioRegistroPonto() && ! getPromotorFacade().isJornadaTrabalhoIniciada(idUsuario)) {
			abrirRegistroPontoObrigatorioDialog();
		}
	}

	private void abrirRegistroPontoObrigatorioDialog() {
		WsDialog.showConfirmation(this, AppMessages.get("atendimento.registrar.ponto"),
				AppMessages.get("atendimento.promotor.iniciar.jornada.trabalho"), new DialogOnResultListener() {
							        
        public void onResultHandler(EButtonResult result) throws Exception {
        				
        		// OK opens the time-clock screen; any other answer closes the visit screen.
        		if(result == EButtonResult.OK) 
        			iniciarRegistroPontoActivity(); 
        			else finish(); }});
	}
	
	protected void iniciarRegistroPontoActivity() {
		Intent intent = new Intent(this, RegistroPontoTimelineActivity.class);
		// FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running time-clock screen to the front
		// instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, REGISTRO_PONTO_REQUEST);
		// The visit screen closes right after launching the time clock, so the user returns to the
		// previous screen, not to this one.
		finish();
	}

	
	private void inicializarPromotor() throws Exception{
		// Replaces any promoter facade that the lazy getter may already have created.
		setPromotorFacade(getPromotorFacadeFactory().novo());
		this.dadosIniciaisPromotor = getPromotorFacade().getDadosIniciaisTO();
		atualizaListaProdutos();
		// In edit mode, the stored rupturas, the three image groups and the saved start and end
		// GPS points are loaded from the existing visit.
		if (isAtendimentoEdicao()) {
			dadosPromotorEdicao = getPromotorFacade().getPromotorEdicaoTO(idAtendimento);
			listaAtendProdRuptura = getDadosPromotorEdicao().getRupturasTO();
			imagensListAcoes = getImagensPrioridadeAcao();
			imagensListObservacao = getImagensObservacao();
			imagensListConcorrencia = getImagensAcaoConcorrencia();	
			Point mPontoGPSInicial = getAtendimentoEdicaoFacade().getPontoGPSInicial();
			Point mPontoGPSFinal =  getAtendimentoEdicaoFacade().getPontoGPSFinal();
			if(mPontoGPSInicial != null){
				this.pontoGPSInicial = new PontoGPSTOParcelable();
				// The facade's Point carries latitude in x and longitude in y.
				this.pontoGPSInicial.setLatitude(mPontoGPSInicial.x);
				this.pontoGPSInicial.setLongitude(mPontoGPSInicial.y);
			}
			if(mPontoGPSFinal != null){
				this.pontoGPSFinal = new PontoGPSTOParcelable();
				this.pontoGPSFinal.setLatitude(mPontoGPSFinal.x);
				this.pontoGPSFinal.setLongitude(mPontoGPSFinal.y);
			}
		}
		
	}

	
		
	private List<AtendimentoImagemTO> getImagensAcaoConcorrencia() {
		//Imagens de Concorrencias devem ser exibidas somente na Edicao do Atendimento
		AtendimentoImagemQueryBuilder query = new AtendimentoImagemQueryBuilder();
		query.atendimento(idAtendimento);
		// Only images flagged with idnAcaoConcorrencia = 1 for this visit are returned.
		query.idnAcaoConcorrencia((byte) 1);
		return getImagemListTO(query);
	}

	private List<AtendimentoImagemTO> getImagensPrioridadeAcao() {
		//Imagens Ação Prioridades devem ser exibidas somente na Edicao do Atendimento
		AtendimentoImagemQueryBuilder query = new AtendimentoImagemQueryBuilder();
		query.atendimento(idAtendimento);
		// Only images flagged with idnPrioridadeAcao = 1 for this visit are returned.
		query.idnPrioridadeAcao((byte) 1);
		return getImagemListTO(query);
	}
	
	private List<AtendimentoImagemTO> getImagensObservacao() {
		//Imagens de Observação devem ser exibidas somente na Edicao do Atendimento
		AtendimentoImagemQueryBuilder query = new AtendimentoImagemQueryBuilder();
		query.atendimento(idAtendimento);
		// Observation images are the ones with all four flags at 0. For example, an image with
		// idnFimAtendimento = 1 is a closing photo and is left out.
		query.idnPrioridadeAcao((byte) 0);
		query.idnFimAtendimento((byte)0);
		query.idnInicioAtendimento((byte)0);
		query.idnAcaoConcorrencia((byte)0);
		return getImagemListTO(query);
	}
	
	private List<AtendimentoImagemTO> getImagemListTO(AtendimentoImagemQueryBuilder query) {
		List<AtendimentoImagem> lista;
		try {
			// On a DAOException the error is logged and an empty list is used, so callers always
			// get a list and never null.
			lista = query.getLista();
		} catch (DAOException e) {
			com.dorrotec.util.api.logging.Log.getLogger(this.getClass()).error(e.toString());
			lista = new ArrayList<AtendimentoImagem>();
		}
		List<AtendimentoImagemTO> retorno = new ArrayList<AtendimentoImagemTO>(lista.size());
		for (AtendimentoImagem atendimentoImagem : lista) {
			retorno.add( new AtendimentoImagemTO(atendimentoImagem));
		}
		return retorno;
	}

	@Override
	protected void onStop() {
		// Removes the pending capture file whenever the activity stops.
		if(mFile != null){mFile.delete();}
		super.onStop();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The visit id is saved only when it is non-zero; inicializarParametros reads it back when
		// the intent itself has no visit id.
		if(getIdAtendimento() != 0){
			outState.putLong(ID_ATENDIMENTO, getIdAtendimento());
		}
		if(mFile != null){outState.putSerializable("mFile", mFile);}
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	

	public int getMargeButtonPage() {
		// The height is looked up only while no value is cached. If the layout is not found yet, 0
		// is returned and the lookup is tried again on the next call.
		if(alturaPixelsMargemMenu == null){
			FrameLayout lay = (FrameLayout) findViewById(R2.id.control_layout);
			if(lay != null){
				alturaPixelsMargemMenu = lay.getHeight();
			}
		}
		return this.alturaPixelsMargemMenu == null ? 0 : this.alturaPixelsMargemMenu;
	}
	

	public List<AtendimentoImagemTO> getImagensListAcoes() {
		return imagensListAcoes;
	}
	public List<AtendimentoImagemTO> getImagensListObservacao() {
		return imagensListObservacao;
	}
	public List<AtendimentoImagemTO> getImagensListConcorrencia() {
		return imagensListConcorrencia;
	}
	
	/**
	 * True once a visit id is known, either from the intent or saved state, or pulled from the
	 * facade after the visit was first saved.
	 */
	public boolean isAtendimentoEdicao() {return getIdAtendimento() == 0 ? false : true;	}
	
	public IPromotorFacade getPromotorFacade() {
		// Lazily creates a promoter facade from the factory on the first call.
		if (promotorFacade == null){ promotorFacade = getPromotorFacadeFactory().novo(); }
		return promotorFacade;
	}

	public IPromotorFacadeFactory getPromotorFacadeFactory() {
		if (factory == null){factory = ServiceManager.get(IPromotorFacadeFactory.class);}
		return factory;
	}

	public DadosIniciaisAtendimentoPromotorTO getDadosIniciaisPromotor() {
		// Fetched on first use. On a DAOException, an object with three empty lists is cached
		// instead and the error is reported, so no retry happens later.
		if (dadosIniciaisPromotor == null){
			try {
				dadosIniciaisPromotor = getPromotorFacade().getDadosIniciaisTO();
			} catch (DAOException e) {
				dadosIniciaisPromotor = new DadosIniciaisAtendimentoPromotorTO(new ArrayList<>(0), new ArrayList<>(0), new ArrayList<>(0));
				AndroidExceptionHandler.handle(e);
			}
		}
		return dadosIniciaisPromotor;
	}

	public PromotorEdicaoTO getDadosPromotorEdicao() { return dadosPromotorEdicao;	}
	
	private synchronized void inicializarFacadeAtendimento(){
		// A visit counts as new exactly when no visit id is known at this point.
		if(getIdAtendimento() != 0) {setisNovoAtendiento(false);} else { setisNovoAtendiento(true);}
		
		try {
			// An existing facade is reused; only a missing one is created and gets this activity
			// registered as its listener.
			if (getAtendimentoEdicaoFacade() == null)
			{	atendimentoFacadeFactory = (AtendimentoFacadeFactory) ServiceManager.get(IAtendimentoFacadeFactory.class);

				if (getIdAtendimento() != 0)
				{	setAtendimentoEdicaoFacade(atendimentoFacadeFactory.editar(getIdAtendimento()));}
				else {
					
					// New visits receive the ids as strings. A local or unit of 0 is passed as
					// null, and the last argument is always null.
					setAtendimentoEdicaoFacade(atendimentoFacadeFactory.novoAtendimento(String.valueOf(getIdUsuario()), String.valueOf(getIdCliente()),  getIdLocal() == 0 ?  null : String.valueOf(getIdLocal()), getIdUnidade() != 0 ?  String.valueOf(getIdUnidade()) : null, null));
				}
				
				getAtendimentoEdicaoFacade().getEventDelegator().addListener(this);
			}

			// Linked data for the visit. ORDEM, IDROTA, DATAFIXA, SEMANA and DIA fall back to 0L,
			// but IDPARCEIRO and IDLOCAL are copied as they are, so a missing extra becomes a null
			// value.
			HashMap dados = new HashMap(0);
			dados.put("IDPARCEIRO", extras.get("IDCLIENTE"));
			dados.put("IDLOCAL", extras.get(IDLOCAL));
			// ORDEM, IDROTA, DATAFIXA, SEMANA and DIA default to 0L when the intent lacks them.
			dados.put("ORDEM", extras.containsKey("ORDEM") ? extras.get("ORDEM") : new Long(0));
			dados.put("IDROTA", extras.containsKey("IDROTA") ? extras.get("IDROTA") : new Long(0));
			dados.put("DATAFIXA", extras.containsKey("DATAFIXA") ? extras.get("DATAFIXA") : new Long(0));
			dados.put("SEMANA", extras.containsKey("SEMANA") ? extras.get("SEMANA") : new Long(0));
			dados.put("DIA", extras.containsKey("DIA") ? extras.get("DIA") : new Long(0));
			dados.put("IDUSUARIO", this.getIdUsuario());
			// Overrides the route flag set in inicializarParametros: from here on, the visit is a
			// route visit only when the intent carries IDROTA.
			setRota(extras.containsKey("IDROTA"));
			getAtendimentoEdicaoFacade().putAllDadosVinculados(dados);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	protected void inicializarParametros(Bundle savedInstanceState) {
		// The validation mode is read first; the GPS and photo branches elsewhere depend on it.
		setValidacaoAtendimento(EPromotorValidacaoAtendimento.getParametroCadastrado());
		extras = getIntent().getExtras();
		// Bundle.getLong returns 0 for a missing key, so absent ids become 0, which the rest of
		// the class treats as "not set".
		this.idUsuario = Long.valueOf(extras.getLong("IDUSUARIO"));
		this.idCliente = Long.valueOf(extras.getLong("IDCLIENTE"));
		this.idUnidade =  Long.valueOf(extras.getLong("IDUNIDADE"));
		this.idLocal = Long.valueOf(extras.getLong(PromotorActivity.IDLOCAL));
		this.setRota(false);
		// A visit id in the intent wins over one kept in saved state.
		if(extras.containsKey(ID_ATENDIMENTO)){
			setIdAtendimento(Long.valueOf(extras.getLong(PromotorActivity.ID_ATENDIMENTO)));
		}else if(savedInstanceState != null && savedInstanceState.containsKey(ID_ATENDIMENTO)){
			setIdAtendimento(savedInstanceState.getLong(ID_ATENDIMENTO));
		}
		// A non-zero local from the intent marks the visit as a route visit for now, until
		// inicializarFacadeAtendimento sets the flag again.
		if(extras.containsKey(PromotorActivity.IDLOCAL)){
			setIdLocal(Long.valueOf(extras.getLong(PromotorActivity.IDLOCAL)));
			if(idLocal != 0){this.setRota(true);}
		}
	}
	
	public boolean getParametroFinalizar() {
		boolean bolExibe = false;
		try {
			Boolean b = ServiceManager.get(IGetParam.class).getBoolean("sim3g.atendimento.idnexibemensagemconfirmacaoparafinalizar");
			// A null parameter means the confirmation is shown (true). A lookup failure is only
			// logged and returns false. For example, a parameter of FALSE gives false and a
			// missing one gives true.
			bolExibe = b == null ? true : b;
		} catch (Exception e) {
			Log.d(TAG, e.getMessage() + "\n" + e.getLocalizedMessage());
		}
		return bolExibe;
	}
	
	void showFinalizarAtendimentoDialog(final ImageButton btn, final CronometroAtendimento cronometroAtendimento) {
		WsDialog.showConfirmation( this,
			AppMessages.get("standard.atendimentov3.finalizar"),
			AppMessages.get("standard.atendimentov3.msg.finalizar.atendimento"),
			new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					// btn and cronometroAtendimento may be null, as when called from back(); in
					// that case finalizaAtendimento finishes the visit but leaves the button and
					// timer alone.
					if(result == EButtonResult.OK) {
						getActivity().finalizaAtendimento(btn, cronometroAtendimento);
					}
				}
		});
	}
	
	@Override
	public void onBackPressed() {	back(); }
	
	private void back() {
		Long pkAt;
		// Takes the stored visit id from the facade, or null when no facade exists.
		if(getAtendimentoEdicaoFacade() != null){ pkAt = getAtendimentoEdicaoFacade().getIdAtendimento(); } else{pkAt = null;}

		// Asks every registered link-checking service about this visit and stops at the first one
		// that reports a link. An error in any of them aborts the back action.
		List<IVerificaAtendimentoVinculoService> permiteFinalizarList = ServiceManager.getList(IVerificaAtendimentoVinculoService.class);
				if( permiteFinalizarList.size() > 0){
					try { 
						if(getAtendimentoEdicaoFacade() != null){
							for (IVerificaAtendimentoVinculoService iVerificaAtendimentoVinculoService : permiteFinalizarList) {
								isDependenciaDeAtendimentoSalva = iVerificaAtendimentoVinculoService.idnVinculado(pkAt);
								if(isDependenciaDeAtendimentoSalva){break;}
							}
						} 
					}catch( Throwable e){ AndroidExceptionHandler.handle(e); return; }}
		// A linked visit cannot just be cancelled: it goes to the finish confirmation if the
		// closing photo was taken, otherwise to the closing-photo prompt.
		if( isDependenciaDeAtendimentoSalva ){
			if( TirouFotoFinalizar ){
				showFinalizarAtendimentoDialog(null,null);
			}else {
				abreDialogCameraFinal();
			}
			
		}else{
			try { 
				getAtendimentoEdicaoFacade().validarCancelarAtendimento(); 
				}catch( Exception e){ showImpossivelCancelarAtendimentoDialog(e); return; }
				// With no stored visit (id null or 0) the screen closes and the facade is cleared;
				// a stored visit first asks whether to cancel it.
				if(pkAt == null || pkAt == 0){  getActivity().finish();  removerFacade(); }else{showCancelarAtendimentoDialog(); }}}
	
		/**
		 * Prompts for the closing photo. Pressing OK opens the camera with the finish request
		 * code, and the result then stores the photo and calls the frame's finish step.
		 */
		public void abreDialogCameraFinal(){// Disparar apenas quando for confirmar atendimento
			AlertDialog alertDialog  = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(AppMessages.get("informacao"));
			alertDialog.setMessage(AppMessages.get(AppMessages.get("atendimento.promotor.foto")));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,AppMessages.get("ok"), new DialogOnClickListener() {
				
				@Override
				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					abrirCameraFinalizacao(7);
				}
			});
			alertDialog.setIcon(getResources().getDrawable(R2.drawable.ic_dialog_informacao));
			alertDialog.show();
	}
		
		/**
		 * Prompts for the opening photo. Pressing OK opens the camera with the start request code,
		 * and the result then stores the photo and starts the visit through the frame.
		 */
		public void abreDialogCameraInicial(){// Disparar apenas quando for iniciar o atendimento
			AlertDialog alertDialog  = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(AppMessages.get("informacao"));
			alertDialog.setMessage(AppMessages.get(AppMessages.get("atendimento.promotor.foto")));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,AppMessages.get("ok"), new DialogOnClickListener() {
				
				@Override
				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					abrirCameraInicializacao(6);
				}
			});
			alertDialog.setIcon(getResources().getDrawable(R2.drawable.ic_dialog_informacao));
			alertDialog.show();
	}
		
	/**
	 * Shows the message of the exception thrown by validarCancelarAtendimento.
	 */
	protected void showImpossivelCancelarAtendimentoDialog(Exception e){ WsDialog.showAvisoDialog(e.getMessage()); }
	
	void showCancelarAtendimentoDialog() {
		WsDialog.showConfirmation("standard.atendimentov3.cancelaratendimento", new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK) {
					try {
						// The cancel rule is checked again when the user confirms, not only when
						// the dialog opened.
						getAtendimentoEdicaoFacade().validarCancelarAtendimento();
					} catch (Exception e) {
						showImpossivelCancelarAtendimentoDialog(e);
						return;
					} 
				
					if (getAtendimentoEdicaoFacade() != null && getAtendimentoEdicaoFacade().getIdAtendimento() != 0) {
						// The stored visit is removed inside a transaction. On failure it rolls
						// back and rethrows, so the success dialog is not shown.
						try {
							new BeginTransactionBO().execute(null);
							getAtendimentoEdicaoFacade().remover();
							new CommitTransactionBO().execute(null);
						}
						catch (Exception e) {
							new RollBackTransactionBO().execute(null);
							throw e;
						}
					}
					// Reached both after a removal and when the facade has no stored id, so the
					// success message can appear without anything being deleted.
					showAtendimentoCanceladoComSucesso();
				}
			}
		});
	}
	
	protected void showAtendimentoCanceladoComSucesso() {
		WsDialog.showSucessoDialog("standard.atendimentov3.msg.atendimento.cancelado.com.sucesso",
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						// Closing the activity and clearing the facade happen only after the user
						// acknowledges the message.
						getActivity().finish();
						removerFacade();
						}});
	}
	
  public PromotorActivity getActivity(){return this;}	
  
  public void finalizaAtendimento( final ImageButton btn, final CronometroAtendimento cronometroAtendimento) {
	  try {
		  	// Steps run in a fixed order: invalid suggestion records are purged, the observation
		  	// text is copied from its fragment when that view exists, the origin is set, and then
		  	// the visit is finalized and saved before the screen updates and closes.
		  	new PromotorPedidoSugestaoLogic().removerRegistrosInvalidosParaFinalizacaoDoAtendimento(idAtendimento);
	  		if(frame.fragmentFactory != null && frame.fragmentFactory.observacaoFrag != null && frame.fragmentFactory.observacaoFrag.txtObservacao != null){
	  			getAtendimentoEdicaoFacade().alterarObservacao(frame.fragmentFactory.observacaoFrag.txtObservacao.getText());
	  		}
	  		getAtendimentoEdicaoFacade().alterarProfileOrigem( "PROMOTOR" );// define a origem como sendo pelo promotor
	  		getAtendimentoEdicaoFacade().finalizar();
	  		getAtendimentoEdicaoFacade().gravar(true);
	  		
	  		atualizarTelaAposFinalizacao(btn, cronometroAtendimento);
	  		mostrarMensagemDeFinalizacao();
	  	} catch (AtendimentoPresencialObrigatorioException e1) {
	  		// A visit that requires in-person certification opens the GPS certification prompt
	  		// instead of finishing.
	  		getActivity().abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS();
	  	} catch (LogicException e1) {
	  		// The missing-justification message gets a dialog with its own action; any other
	  		// LogicException shows its message as a warning.
	  		if (e1.getMessage().equals("standard.atendimentov3.justificativa.obrigatoria")) {
	  			WsDialog.showAvisoDialog(this, e1.getMessage(), new DialogOnClickListener() {
	  				@Override
	  				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
	  					abreTOAST("frame.moverParaTelaDeJustificativa();"); }});}
	  		else {
	  			WsDialog.showAvisoDialog(e1.getMessage());
	  		}
	  	} catch (WSException e1) {
	  		// A WSException closes the screen once its warning is acknowledged, without clearing
	  		// the facade.
	  		WsDialog.showAvisoDialog(this, e1.getMessage(), new DialogOnClickListener() {
	  			@Override
	  			public void onClickHandler(DialogInterface dialog, int which) throws Exception {
	  				finish(); }});
	  	}catch(Throwable e1){
	  		// Any other error shows its message and keeps the screen open; an error without a
	  		// message closes the screen.
	  		if(e1 != null && e1.getMessage() != null)
	  			WsDialog.showAvisoDialog( e1.getMessage());
	  		else
	  			finish();
	  	}
	  }
	
  public boolean executarTarefa() throws Exception {
	boolean executou = true;			
	// With a stored visit the facade decides. If it throws
	// AtendimentoPresencialObrigatorioException, the result stays true. With no stored visit, a
	// warning is shown and false is returned.
	if ( this.getIdAtendimento() != 0)
	{	try{executou = this.getAtendimentoEdicaoFacade().executarTarefa();}catch (AtendimentoPresencialObrigatorioException e) {}}
	else {WsDialog.showAvisoDialog("atendimento.promotor.iniciaratendimentomensagem");executou = false; }return executou;}
	
	
	private void abreTOAST(String mensagem){Toast.makeText(getActivity(), mensagem, Toast.LENGTH_LONG).show();}
	
	private void mostrarMensagemDeFinalizacao() {
		getActivity().finish();	removerFacade();;}
	
	/**
	 * After this call the visit facade getter returns null, so it must run only after the screen
	 * has been told to finish. System.gc() is only a request to the runtime.
	 */
	private synchronized void removerFacade(){
				Log.d(TAG, "Limpando cache ...");
				getActivity().getAtendimentoEdicaoFacade().limparCache();
				getActivity().setAtendimentoEdicaoFacade(null);
				System.gc();	
	}
	
	
	/*****************   Métodos Getters and Setters *****************/

	public IAtendimentoEdicaoFacade getAtendimentoEdicaoFacade() {return atendimentoEdicaoFacade;}

	public void setAtendimentoEdicaoFacade(	IAtendimentoEdicaoFacade atendimentoEdicaoFacade) {this.atendimentoEdicaoFacade = atendimentoEdicaoFacade;}
	
	public long getIdCliente() {return idCliente;}
	
	public long getIdUnidade() { return idUnidade;}
	
	public void setisNovoAtendiento(boolean novo) { isNovoAtendimento = novo; }
	
	public boolean isNovoAtendimento() {return isNovoAtendimento;}
	
	public void setIdLocal(long idLocal) {this.idLocal = idLocal;}

	public void setIdAtendimento(long idAtendimento) {this.idAtendimento = idAtendimento; }
	
	/**
	 * When no id is known yet, it pulls one from the facade's current visit. Any exception,
	 * including a missing facade, leaves the id at 0.
	 */
	public long getIdAtendimento(){
		if(this.idAtendimento == 0){ 
			try{ this.idAtendimento = this.getAtendimentoEdicaoFacade().getAtendimentoTO().getIdAtendimento(); 
				} catch (Exception e) { }}
				return idAtendimento;
	}
	
	public void setRota(boolean rota) {this.isRota = rota;}

	public PontoGPSTOParcelable getPontoGPSInicial() {return pontoGPSInicial;}

	public void setPontoGPSInicial(PontoGPSTOParcelable pontoGPSInicial) {this.pontoGPSInicial = pontoGPSInicial;}

	public PontoGPSTOParcelable getPontoGPSFinal() {return pontoGPSFinal;}

	public void setPontoGPSFinal(PontoGPSTOParcelable pontoGPSFinal) {this.pontoGPSFinal = pontoGPSFinal;}

	public boolean isRota() {return isRota;}

	public long getIdUsuario() {return idUsuario;}
	
	public long getIdLocal() {return idLocal;}

	public DadosIniciaisClienteTO getDadosIniciasCliente() {return dadosIniciasCliente;}
	
	
	public void inicializarFacadeCliente() throws Exception {
		clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
		// Builds a client facade for this user, with this activity as its listener, and selects
		// the client, unit and local by id. The ClienteTO carries only the id, with empty text
		// fields and the current date. The initial data fetched last holds the local list used by
		// the local picker.
		clienteFacade = clienteFacadeFactory.create(idUsuario);
		clienteFacade.getEventDelegator().addListener(this);
		
		ClienteTO clienteTO = new ClienteTO(idCliente, "", "", "", DateUtil.newDate(),true);
		clienteFacade.selecionarCliente(clienteTO);
		clienteFacade.selecionarFilial(String.valueOf(idUnidade));
		clienteFacade.selecionaLocal(String.valueOf(idLocal));
		
		dadosIniciasCliente = clienteFacade.getDadosIniciaisClienteTO();
	}
	
	public ClienteTO getClienteSelecionado() { return clienteSelecionado;	}
	
	public LocalAggregate getLocalSelecionado() { return localSelecionado; }
	
	public void abrirCamera(int select_frag) {  
		// The caller's request code travels with the capture, and onActivityResult uses it to
		// route the picture to a fragment.
		Intent cameraIntent = getFilePhoto("imagem");
		startActivityForResult(cameraIntent, select_frag); //ACAO_CAMERA_REQUEST
	}
	
	public void abrirCameraInicializacao(int imgFotoInicial){
		Intent cameraIntent = getFilePhoto("inicial");
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST_INICIAR_REQUEST);
	}
	public void abrirCameraFinalizacao(int imgFotoFinal){
		Intent cameraIntent = getFilePhoto("final");
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST_FINALIZAR_REQUEST);
	}

	private Intent getFilePhoto(String sufixo){
		// Captures are stored in a sim3g folder on external storage, which is also the folder
		// apagaImagem clears.
		File dir = new File (Environment.getExternalStorageDirectory()+ "/sim3g");
		 try {
			// The date string has its '/' replaced by '-' because a slash would act as a path
			// separator in the file name. If creation fails, mFile keeps its previous value and
			// the intent is still built.
			mFile = File.createTempFile("sim3g-atendimento-"+sufixo+DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-'), ".png", dir);
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
		}  
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
		return cameraIntent;
	}
	
	public void abrirGaleria(int select_frag) {
		// ACTION_PICK on the external image store lets the user choose an existing picture; the
		// selected URI comes back in data.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, select_frag); //ACAO_GALERIA_REQUEST
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery picks return a data URI, while camera captures are written to mFile and may
		// return no URI. So the first branch takes URI results, failures and the case with no
		// capture file, and only gallery codes are loaded from it. A successful result with no URI
		// and an existing mFile goes to the camera branches below, by start, finish or fragment
		// request code.
		if((data != null	&& data.getData() != null) || resultCode != RESULT_OK || mFile == null){
			if((requestCode == IMAGEM_ACAO_GALERIA_REQUEST || requestCode ==IMAGEM_OBSERVACAO_GALERIA_REQUEST || requestCode ==IMAGEM_CONCORRENCIA_GALERIA_REQUEST ) && data != null){
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// The URI is resolved to a file path through the MediaStore DATA column, because
				// carregarImagem reads images from a path.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath_ = cursor.getString(columnIndex);
					// startManagingCursor ties the cursor's lifetime to this activity.
					startManagingCursor(cursor );
					carregarImagem(picturePath_, requestCode);
				}
			}
		}else if(requestCode == CAMERA_PIC_REQUEST_INICIAR_REQUEST){ carregarImagemInicial(mFile, requestCode); }
		else if(requestCode == CAMERA_PIC_REQUEST_FINALIZAR_REQUEST){ carregarImagemFinal(mFile, requestCode); }
		else if(requestCode == IMAGEM_ACAO_CAMERA_REQUEST || requestCode ==IMAGEM_OBSERVACAO_CAMERA_REQUEST || requestCode ==IMAGEM_CONCORRENCIA_CAMERA_REQUEST ){carregarImagem(mFile, requestCode);}
		// Returning from a survey refreshes the survey page of the frame.
		if(requestCode == PESQUISA_REQUEST){
			frame.atualizarPesquisaFrame();
			}else if( requestCode == IMAGEM_RUPTURA ){
				// Both OK and canceled results refresh the image of the ruptura and product pair
				// named in the returned extras.
				Long idRuptura =Long.valueOf((data.getExtras().getLong("ID_RUPTURA")));
				Long idProduto =Long.valueOf((data.getExtras().getLong("ID_PRODUTO")));
				if(resultCode == RESULT_OK){
					atualizaRupturaImagem(idRuptura, idProduto);
				}else if(resultCode == RESULT_CANCELED){
					atualizaRupturaImagem(idRuptura, idProduto);
		}}
		// After the user comes back from the location settings: if GPS is now on, updates start
		// and certification resumes. If not, the modes with optional GPS and a required image fall
		// back to the matching photo prompt; otherwise nothing happens.
		if(requestCode == GPS_ENABLE_FINAL || requestCode == GPS_ENABLE_INICIAL){
			LocationManager locMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if(locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				// Passes 2000 as the minimum time and 25 as the minimum distance to
				// startLocationService.
				startGPS(2000,25);
				certificarPontoGPS(requestCode == GPS_ENABLE_INICIAL);
			}else{
				if(getValidacaoAtendimento().isValidarFinalizarComGPSOpcionalEImagemObrigatoria() && requestCode == GPS_ENABLE_FINAL){
					abreDialogCameraFinal();
				}else if(getValidacaoAtendimento().isValidarIniciarOpcionalComGPSEImagemObrigatoria() && requestCode == GPS_ENABLE_INICIAL){
					abreDialogCameraInicial();
		}}}
		if( resultCode  == RESULT_OK){
			// Voice search results fill the search box of the suggestion, ruptura or validity
			// fragment with the first match, and only when that fragment and its search widget
			// exist.
			if(requestCode == SugestaoFragment.requestCodeVoz){
				ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				StringBuffer textoVoz = new StringBuffer();
				// An empty match list leaves the text empty, which clears the search box.
				if (matches != null && matches.size() > 0) {textoVoz.append(matches.get(0));}
				if(frame != null && frame.fragmentFactory != null && frame.fragmentFactory.sugestaoFrag != null && frame.fragmentFactory.sugestaoFrag.produtoDialog != null){frame.fragmentFactory.sugestaoFrag.produtoDialog.getTxtSearch().setText(textoVoz.toString());}
			}else if(requestCode == RupturaFragment.requestCodeVoz){
				ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				StringBuffer textoVoz = new StringBuffer();
				if (matches != null && matches.size() > 0) {textoVoz.append(matches.get(0));}
				if(frame != null && frame.fragmentFactory != null && frame.fragmentFactory.rupturaFrag != null && frame.fragmentFactory.rupturaFrag.produtoDialog != null)	{frame.fragmentFactory.rupturaFrag.produtoDialog.getTxtSearch().setText(textoVoz.toString());}
			}else if(requestCode == ValidadeFragment.requestCodeVoz){
				ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				StringBuffer textoVoz = new StringBuffer();
				if (matches != null && matches.size() > 0) {textoVoz.append(matches.get(0));}
				if(frame != null && frame.fragmentFactory != null && frame.fragmentFactory.estoqueFrag != null && frame.fragmentFactory.estoqueFrag.spnProduto != null  && frame.fragmentFactory.estoqueFrag.spnProduto.getTxtSearch() != null)	{frame.fragmentFactory.estoqueFrag.spnProduto.getTxtSearch().setText(textoVoz.toString());}
		}}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void atualizaRupturaImagem(Long idRuptura, Long idProduto){
		// The fragment may not exist yet, in which case the refresh is skipped.
		RupturaFragment frag = (RupturaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.RUPTURAFRAGMENT);
		if(frag != null ){
			frag.atualizarRupturaImagem(idRuptura, idProduto);
		}
	}
	
	private void carregarImagem(File mFile, int requestCode){
		// The temporary capture is deleted right after its bytes are loaded.
		carregarImagem(mFile.getAbsolutePath(), requestCode);
		mFile.delete();
	}
	private void carregarImagemFinal(File mFile, int cameraPicRequestFinalizarRequest) {
		carregarImagem(mFile.getAbsolutePath(), cameraPicRequestFinalizarRequest);
		mFile.delete();
		// Finishing is called only after the closing photo has gone through carregarImagem.
		frame.finalizaAtendimento();
	}
	private void carregarImagemInicial(File mFile, int cameraPicRequestIniciarRequest) {
		carregarImagem(mFile.getAbsolutePath(), cameraPicRequestIniciarRequest);
		mFile.delete();
		// Starting is called only after the opening photo has gone through carregarImagem.
		frame.iniciarAtendimentoPromotor();
	}
	
	public void carregarImagem(String fullPath, final int REQUEST){
		// Only the last path segment is checked against the allowed extensions. For example,
		// "/sdcard/sim3g/a.png" is checked as "a.png".
		String[] caminhoDoArquivo = fullPath.split("/");
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length -1];
		// The extension check comes first; a file that passes it but cannot be decoded is caught
		// by the null bitmap check below.
		if(validarFormatoArquivo(nomeDoArquivo)){
			byte[] byteArray = new byte[0];
			try {
				byteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {e.printStackTrace();}
			// A failed read leaves an empty array, which decodes to null and takes the
			// invalid-format branch.
			Bitmap imagem = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
			if (imagem == null) {
				WsDialog.showAvisoDialog("validation.formatoinvalido");
				// The .png files in the capture folder are cleared before returning early.
				apagaImagem(new File(Environment.getExternalStorageDirectory()+ "/sim3g"));
				return;
			}
			// The image is passed through reduzirDimensoes with 640 before being stored.
			imagem = WsAndroidImageUtil.reduzirDimensoes(imagem, 640);	
			ByteArrayOutputStream imagemByteArray = new ByteArrayOutputStream();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The full image is stored as JPEG at quality 95, and the thumbnail below as a 100x100
			// PNG.
			imagem.compress(Bitmap.CompressFormat.JPEG, 95, stream);
			byte[] scaledBitmapArray = stream.toByteArray();
			AtendimentoImagemTO img = new AtendimentoImagemTO(); 
			img.setImagem(scaledBitmapArray);
			// The filter flag false gives a faster, unsmoothed scale; the aspect ratio is not
			// preserved.
			Bitmap scaleBitmap = Bitmap.createScaledBitmap(imagem,100,100,false);
			ByteArrayOutputStream blob = new ByteArrayOutputStream();
			scaleBitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, blob);
			byte[] scaleBitmapArray = blob.toByteArray();
			img.setMiniatura(scaleBitmapArray); 
			// The request code decides the destination: action, observation or competition
			// fragment, or the opening or closing visit photo. Any other code builds the image but
			// stores it nowhere.
			if(REQUEST == IMAGEM_ACAO_CAMERA_REQUEST || REQUEST == IMAGEM_ACAO_GALERIA_REQUEST){			
				atualizaAcoesImagem(img);
			}else if(REQUEST == IMAGEM_OBSERVACAO_CAMERA_REQUEST || REQUEST == IMAGEM_OBSERVACAO_GALERIA_REQUEST){
				atualizaObervacaoImagem(img);
			}else if(REQUEST == IMAGEM_CONCORRENCIA_CAMERA_REQUEST || REQUEST == IMAGEM_CONCORRENCIA_GALERIA_REQUEST ){
				atualizaConcorrenciaImagem(img);
			}else if(REQUEST == CAMERA_PIC_REQUEST_INICIAR_REQUEST){ 
				adicionaFoto(img,false);
			}else if( REQUEST == CAMERA_PIC_REQUEST_FINALIZAR_REQUEST){	
				adicionaFoto(img,true);	
			}
		}else {
			// The warning is posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");
				}
			});
		}
		// After every load, the .png files in the capture folder are removed, whether or not they
		// came from this capture.
		apagaImagem(new File(Environment.getExternalStorageDirectory()+ "/sim3g"));
	}

	private void atualizaAcoesImagem( AtendimentoImagemTO img) {
		AcoesFragment frag = (AcoesFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.ACOESFRAGMENT);
		if(frag != null ){
			frag.adicionaImagem(img);
		}
	}
	
	private void atualizaObervacaoImagem( AtendimentoImagemTO img) {
		ObservacaoFragment frag = (ObservacaoFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.OBSERVACAOFRAGMENT);
		if(frag != null ){
			frag.adicionaImagem(img);
		}
	}
	
	private void atualizaConcorrenciaImagem( AtendimentoImagemTO img) {
		ConcorrenciaFragment frag = (ConcorrenciaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.CONCORRENCIAFRAGMENT);
		if(frag != null ){
			frag.adicionaImagem(img);
		}
	}
	
	private static void apagaImagem(File path) {
	    // Deletes only regular files whose name contains ".png" anywhere, in the top level of the
	    // folder; subfolders and their contents are left alone.
	    if(path.exists()) {
	    	File[] files = path.listFiles();
	    	for(int i=0; i<files.length; i++) {
	    		if(files[i].isDirectory()) {
	    			//Nao Apaga
	    		}
	    		else {
	    			if(files[i].getName().contains(".png")){
	    				files[i].delete();
	    			}
	    		}
	    	}
	    }
	}
	public boolean validarFormatoArquivo(String nomeDaImagem) {
		// Names must end in .png, .jpg, .bmp or .jpeg in lower case, or .PNG, .JPG or .BMP in
		// upper case. For example, "foto.JPG" matches, while "foto.JPEG" and "foto.gif" do not.
		String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";

		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(nomeDaImagem);

		return matcher.matches();
	}

	public void atualizarTelaAposFinalizacao(ImageButton btn, CronometroAtendimento cronometroAtendimento){
		// Both the button and the timer are needed; if either one is null, the screen is left
		// unchanged.
		if (btn != null && cronometroAtendimento != null){
			btn.setImageResource(R2.drawable.ic_btn_confirmar);
			cronometroAtendimento.parar();
		}    				
	}
	
	/**
	 * getDimension returns pixels as a float, and the cast truncates it.
	 */
	public int getAlturaItensList(){ return (int) getResources().getDimension(R2.dimen.dp_60);	}

	public void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes, long quantidadePesquisa, long quantidadeTotal) {	}

	public void atualizaClienteSelecionado(ClienteTO cliente) { clienteSelecionado = cliente; }

	public List<ProdutoResumoTO> getListaProdutos() { return listaProdutos; }
	
	public List<ComboTO>  getListaProdutosComboTO() {
		List<ComboTO> prodList = new ArrayList<ComboTO>();
		if (getListaProdutos() != null && getListaProdutos().size() > 0) {
			for (ProdutoResumoTO prodTO : getListaProdutos()) {
				// These combo entries use the product code as their id.
				ComboTO c = new ComboTO(prodTO.getCodigo(), prodTO.getDescricao());
				prodList.add(c);
			}
		}
		return prodList;
	}
	/**
	 * Linear search over the loaded products. It returns an empty string when no product matches,
	 * and it expects the product list to be loaded.
	 */
	public String buscaCodigoProduto(long idProduto){
		for (ProdutoResumoTO prodTO : getListaProdutos()) {
			if (prodTO.getId() == idProduto ) {
				return prodTO.getCodigo();
			}
		}	
		return "";
	}
	public List<ComboTO>  getListaProdutosComboTOComID() {
		List<ComboTO> prodList = new ArrayList<ComboTO>();
		if (getListaProdutos() != null && getListaProdutos().size() > 0) {
			for (ProdutoResumoTO prodTO : getListaProdutos()) {
				// These combo entries use the numeric product id, without an icon.
				ComboTO c = new ComboTO(prodTO.getId(), prodTO.getDescricao());
				c.setHasIcon(false);
				prodList.add(c);
			}
		}
		return prodList;
	}
	public HashMap<Long, ComboTO>  getMapIdProdutosPorComboTO() {
		HashMap<Long, ComboTO> map = new HashMap<Long, ComboTO>();
		if (getListaProdutos() != null && getListaProdutos().size() > 0) {
			for (ProdutoResumoTO prodTO : getListaProdutos()) {
				ComboTO c = new ComboTO(prodTO.getId(), prodTO.getDescricao());
				c.setHasIcon(false);
				// Keyed by product id. If two products share an id, the later one replaces the
				// earlier entry.
				map.put(c.getIdLong(),c);
			}
		}
		return map;
	}
	
	
	public void abrirTelaPesquisa(PesquisaTO to) { abrirTelaPesquisaFrame(to.getPk()); }

	public void abrirTelaPesquisaFrame(String idPesquisa) {
		HashMap<String, String> parametros = new HashMap<String, String>();
		// With no survey id, the screen opens with an empty parameter map.
		if (idPesquisa != null) {
			parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
			parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), String.valueOf(getIdAtendimento()));
		}
		// The survey screen is started by class name. Its result comes back under PESQUISA_REQUEST
		// and refreshes the survey frame.
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa.PesquisaActivity", parametros , PromotorActivity.PESQUISA_REQUEST);
	}

	public void atualizaLocalSelecionado(String id) {
		LocalAggregate local;
		try {
			// A non-numeric id or a repository failure is reported, and the previously selected
			// local is kept.
			local = new LocalAggregateRepository().getByPk(Long.valueOf(id));
			localSelecionado = local;	
		} catch (NumberFormatException e) { AndroidExceptionHandler.handle(e);
		} catch (RepositoryException e) { AndroidExceptionHandler.handle(e); }
	}
	

	public void atualizaGruposParceiro(List<ComboTO> grupos) {	}


	public void atualizaListaProdutos() throws DAOException {
		buscandoProdutos = true;
		this.listaProdutos = this.getPromotorFacade().buscaProdutos();
		buscandoProdutos = false;
	}

	/**
	 * Listener callbacks with empty bodies: these client and visit events are ignored by this
	 * screen.
	 */
	public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) {	}

	public void updateAtendimentoTO(AtendimentoTO to) {	}

	public void updatePermissaoTarefas(boolean permiteTarefas) { }

	public void atualizaJustificativa(JustificativaAtendimentoTO justificativa) { }


	public void atualizaContatos(List<ComboTO> contatoList) { }

	public void atualizaBloqueios(SemaforoTO semaforo) { }

	public void habilitaSelecionarLocal(boolean habilitar) { }

	public void atualizaDuracaoAtendimento(long inicio, String duracao, DuracaoAtendimentoTO duracaoTO) { }

	public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {

	}

	public void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativas) { }

	/**
	 * Once the facade reports a saved visit, its id makes isAtendimentoEdicao true from then on.
	 */
	public void atendimentoGravado(long idAtendimento) { setIdAtendimento(idAtendimento);	}

	public void removerCertificacaoGPS() {	}

	public void atualizaQtdAtendimentosNFinalizados(Long qtd) { }
	
	/**
	 * Images and removals go straight to the visit facade; the returned value is the facade's
	 * result.
	 */
	public Long adicionarImagem( AtendimentoImagemTO imagem) throws WSException, ValidationException, Exception { return atendimentoEdicaoFacade.adicionarImagemAtendimento(imagem); }
	
	public int removerImagem(Long[] chaves) throws WSException { return atendimentoEdicaoFacade.removerImagem(chaves);}
	public void addAtendProdRuptura(ProdutoResumoTO produtoResumoTO, List<ComboTO> rupturaSelectedTemp, List<PromotorProdutoRupturaTO> listaParaRemocao) throws Exception {
		List<ComboTO> rupturaList = new ArrayList<ComboTO>(rupturaSelectedTemp.size()); 
	}
	
	public AtendimentoRupturaTO jaExisteRuptura(ComboTO rupturaComboTO, ProdutoResumoTO produtoResumoTO){
		return null;
	}
	
	
	public ProdutoValidadeTO addProdutoValidade(ProdutoValidadeTO to) throws Exception {
		return getPromotorFacade().addProdutoValidade(to);
	}
	
	public List<ProdutoValidadeTO> getProdutoValidadeTOList() throws DAOException {
		// Validity records are listed per client and local, not per visit.
		return getPromotorFacade().getProdutoValidadeList(idCliente, idLocal);
	}
	
	public void removerProdutoValidade(ProdutoValidadeTO produtoValidadeTO) throws Exception {
		getPromotorFacade().removerProdutoValidade(produtoValidadeTO.toEntity());
	}
	public Date getDataInicio() {	return dataInicio;}
	public void setDataInicio(Date dataInicio) {this.dataInicio = dataInicio;}
	
	
	
	public void abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS() {
		// A non-cancelable prompt: the user must either start certification or decline it.
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.setTitle(AppMessages.get("standard.atendimentov3.certificacao.gps.titulo"));
		alertDialog.setIcon(ActivityAtualHolder.getActivityAtual().getResources().getDrawable(R2.drawable.ic_dialog_pergunta));
		alertDialog.setMessage(AppMessages.get("standard.atendimentov3.msg.certificacao.gps"));
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, 
				AppMessages.get("standard.atendimentov3.certificar"),
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog,	int which) throws Exception {
						try {
							abrirDialogAtendimentoCertificacao();
						} catch (Exception e) { AndroidExceptionHandler.handle(e); }
					}});
		
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, 
				AppMessages.get("standard.atendimentov3.nao"),
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog,	int which) throws Exception {
						alertDialog.dismiss();
						// Declining keeps the screen and removes only the GPS certification from
						// the visit.
						getAtendimentoEdicaoFacade().removerSomenteCertificacaoGPS();
					}});
		
		alertDialog.setCancelable(false);
		
		alertDialog.show();
		
		// getButton returns the buttons only after show(), so icons and focus are set after the
		// dialog is shown.
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_sim, 0, 0, 0);
		alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_nao, 0, 0, 0);
		
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setFocusable(false);
		alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setFocusable(false);
	}
	
	public void abrirDialogAtendimentoCertificacao() throws Exception {
		// Throws when the visit data is invalid, so the certification screen does not open.
		getAtendimentoEdicaoFacade().validaTO();

		if (isAtendimentoPermitido()) {
			getActivity().iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.AtendimentoCertificadoActivity", getParametros(),PromotorActivity.GPS_CERTIFICACAO);
		}
	}
	
	public QuickAction getQuickActionComAtalhos() {
		// Six shortcut icons. A click passes the item position to frame.setPaginaAtual, so
		// position 0 (actions) through 5 (survey) has to follow the frame's page order.
		QuickActionItem addAction = new QuickActionItem();
		addAction.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_acao));
		QuickActionItem accAction = new QuickActionItem();
		accAction.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_concorrencia));
		QuickActionItem upAction = new QuickActionItem();
		upAction.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_ruptura));
		QuickActionItem action2 = new QuickActionItem();
		action2.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_estoque));
		QuickActionItem action1 = new QuickActionItem();
		action1.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_sugestao));
		QuickActionItem action3 = new QuickActionItem();
		action3.setIcon(getResources().getDrawable(R2.drawable.ic_promotor_pesquisa));
		
		final QuickAction mQuickAction =new QuickAction(this);
		mQuickAction.addActionItem(addAction);
		mQuickAction.addActionItem(accAction);
		mQuickAction.addActionItem(upAction);
		mQuickAction.addActionItem(action2);
		mQuickAction.addActionItem(action1);
		mQuickAction.addActionItem(action3);
		
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
    	        public void onItemClick(int posicao) {
    	        	frame.setPaginaAtual(posicao);
    	        }
    	    });
    	return mQuickAction;
	}
	
	private HashMap getParametros() throws Exception {
		AtendimentoTO atendimentoTO = getAtendimentoEdicaoFacade().getAtendimentoTO();

		Long idUsuario = getIdUsuario();
		Long idCliente = getIdCliente();
		// The visit type id is stored as a string and parsed here; a non-numeric value throws
		// NumberFormatException.
		Long idTipoAtendimento = Long.parseLong(atendimentoTO.getIdTipoAtendimento());
		Long idLocal = getIdLocal();
		Long idUnidade = getIdUnidade();
		// Reads the field directly rather than through getIdAtendimento.
		Long idAtendimento = this.idAtendimento;
		HashMap parametros = new HashMap();
		parametros.put(PromotorActivity.ID_ATENDIMENTO, idAtendimento);
		parametros.put("IDCLIENTE", idCliente);
		parametros.put(PromotorActivity.IDLOCAL, idLocal);
		parametros.put("IDFILIAL", idUnidade);
		parametros.put("IDUSUARIO", idUsuario);
		parametros.put("IDTIPOATENDIMENTO", idTipoAtendimento);
		return parametros;
	}
	
	public boolean isAtendimentoPermitido() throws Exception {
		// The parameter overrides the activity checks. Because of short-circuit evaluation, local
		// and client status are queried only when the parameter does not allow inactive ones. For
		// example, a parameter of "0" with an active local and an inactive client gives false.
		return isPermiteClienteOuLocalInativo() || (isLocalAtivo() && isClienteAtivo()); 
	}
		
	public boolean isPermiteClienteOuLocalInativo() throws Exception {
		String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
		// Only the exact string "1" enables it; null or any other value disables it.
		return (isPermitido != null && isPermitido.equals("1"));
	}
	
	public boolean isLocalAtivo() {
		boolean localAtivo = false;
		try {
			// Any failure is reported and the local is treated as inactive.
			localAtivo = clienteFacade.isLocalAtivo(this.getIdLocal());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return localAtivo;
	}
	
	private boolean isClienteAtivo() {
		return clienteFacade.getClienteTO().getIsAtivo();
	}

	public void adicionaFoto(AtendimentoImagemTO imagem, boolean isFotoFinal){
		// Opening and closing photos are never action or competition images; exactly one of the
		// start and end flags is set to 1.
		imagem.setIdnPrioridadeAcao((byte)0);
		imagem.setIdnAcaoConcorrencia((byte)0);
		if(isFotoFinal){
			imagem.setIdnFimAtendimento((byte)1);
			imagem.setIdnInicioAtendimento((byte)0);
		}else{
			imagem.setIdnFimAtendimento((byte)0);
			imagem.setIdnInicioAtendimento((byte)1);
		}
		try {
			atendimentoEdicaoFacade.adicionarImagemAtendimento(imagem);
			// Set only after the facade accepted the image, so a failed closing photo leaves the
			// flag unchanged and a stored opening photo resets it to false.
			TirouFotoFinalizar = isFotoFinal;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public List<PromotorProdutoRupturaTO> getListaAtendProdRuptura() { return listaAtendProdRuptura; }
	

	public void setPromotorFacade(IPromotorFacade promotorFacade) {this.promotorFacade = promotorFacade;}

	public EPromotorValidacaoAtendimento getValidacaoAtendimento() {return ePromotorValidacaoAtendimento;}
	public void setValidacaoAtendimento(EPromotorValidacaoAtendimento ePromotorValidacaoAtendimento) {this.ePromotorValidacaoAtendimento = ePromotorValidacaoAtendimento;}
	
	
	@Override
	public void onStatusChanged(int convertProvider, int status, Bundle extras) {
	}
	@Override
	public void onLocationChanged(Location location) {
		setGPS_ESTADO(GPS_RECEBENDO);
		// Keeps the latest fix, including altitude; the certification timer reads it from another
		// thread.
		this.pontoGPSAtual = new PontoGPSTOParcelable(null, location.getLatitude(), location.getLongitude(), location.getAltitude(), 0L);
		this.ultimoRegistroPontoGps = new Date();
	}

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
	}

	@Override
	public void onProviderEnabled(int convertProvider) {
		// Only GPS_PROVIDER, the one passed to startLocationService, switches the state to
		// searching.
		if(convertProvider == ILocationService.GPS_PROVIDER)
			setGPS_ESTADO(GPS_BUSCANDO);
	}
	@Override
	public void onProviderDisabled(int convertProvider) {
		// Any disabled provider switches the state to off, not only GPS.
		setGPS_ESTADO(GPS_OFF);
	}
	@Override
	public void onProviderServiceStatusChanged(int workingProvider,	int startedStatus, boolean success) {
		// When the location service fails to start, the location settings screen opens without
		// expecting a result.
		if(success){
			setGPS_ESTADO(GPS_BUSCANDO);
		}else{
			 Intent gpsOptionsIntent = new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
             iniciarActivity(gpsOptionsIntent);
		}
	}

	@Override
	public void onTrackServiceStatusChanged(int stoppedStatus,	Bundle bundle) {
	}
	
	public void setGPS_ESTADO(int estado){estadoGPS = estado;}

	public void startGPS(int minTimeUpdate, int minDistanceUpdate){
		// The first call looks up the service, registers this listener and starts it; later calls
		// only restart the service with the new values.
		if(!started) {
			locationService = ServiceManager.get(ILocationService.class);
			locationService.addListener(this);
			locationService.startLocationService(this, ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
			started = true;
		}
		else if(locationService != null){
			locationService.startLocationService(this, ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
		}
	}
	@Override
	protected void onDestroy() {
		if(locationService != null){
			locationService.addListener(null);
		}
		super.onDestroy();
	}

	public void definirPontoGpsAtendimentoInicial() throws Exception {
		// Uses the latest fix if there is one, otherwise the service's last known location, which
		// carries only latitude and longitude.
		if(this.pontoGPSAtual == null){
			this.pontoGPSAtual = getUltimaLocalizacaoConhecida();
		}
		if(this.pontoGPSAtual != null){
			boolean inicial = true;
			getAtendimentoEdicaoFacade().definirGPS(inicial, this.pontoGPSAtual.getLatitude(), this.pontoGPSAtual.getLongitude(), this.pontoGPSAtual.getAltitude());
			this.pontoGPSInicial = this.pontoGPSAtual;
			// Clearing the current fix means the next certification must wait for a fresh one.
			// With no location at all, nothing is stored and the certification timer keeps
			// polling.
			this.pontoGPSAtual = null;
			this.ultimoRegistroPontoGps = null;
		}
	}
	public void definirPontoGpsAtendimentoFinal() throws Exception {
		if(this.pontoGPSAtual == null){
			this.pontoGPSAtual = getUltimaLocalizacaoConhecida();
		}
		if(this.pontoGPSAtual != null){
			boolean inicial = false;
			// Same as the start point, but it sends inicial = false and fills pontoGPSFinal.
			getAtendimentoEdicaoFacade().definirGPS(inicial, this.pontoGPSAtual.getLatitude(), this.pontoGPSAtual.getLongitude(), this.pontoGPSAtual.getAltitude());
			this.pontoGPSFinal = this.pontoGPSAtual;
			this.pontoGPSAtual = null;
			this.ultimoRegistroPontoGps = null;
		}
	}
	
	public void iniciarPontoGpsAtendimento(boolean isInicial) {
		LocationManager locMgr =(LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		// With GPS off, the settings screen opens, and onActivityResult resumes under
		// GPS_ENABLE_INICIAL or GPS_ENABLE_FINAL.
		if(!locMgr.isProviderEnabled( LocationManager.GPS_PROVIDER )){
         	Intent gpsOptionsIntent = new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
         	iniciarActivityForResult(gpsOptionsIntent, isInicial ? PromotorActivity.GPS_ENABLE_INICIAL : PromotorActivity.GPS_ENABLE_FINAL );
         	}else {
         		startGPS(2000,25);
         		certificarPontoGPS(isInicial);
         	}
	}

	public PontoGPSTOParcelable getUltimaLocalizacaoConhecida() {
		PontoGPSTOParcelable ponto = null;
		// Requires startGPS to have set up locationService first. It returns null when the service
		// has no location yet.
		Location location =  this.locationService.getLocation();
		if(location != null){
			ponto = new PontoGPSTOParcelable();
			ponto.setLongitude(location.getLongitude());
			ponto.setLatitude(location.getLatitude());
		}
		return ponto;
	}

	private void certificarPontoGPS(final boolean isInicial) {
		// A timer ticks every second, after a one-second delay, and on each tick tries to store
		// the start or end point. The dialog shows a countdown; cancelling or dismissing the
		// dialog stops the timer.
		new WsViewTaskAsync() {
		    Timer timer;
		    Dialog d;
		    private WsLabel mensagemLabel;
		    int tentativasRestantes;
		    int tempoTimeOut;
		    
		        @Override 
		        public void onPreExecute() {
		            timer = new Timer();
		            // 15 is the argument passed to getTempoGPSTimeOutEmSegundos; the returned
		            // value sets both the timeout and the number of countdown steps.
		            tempoTimeOut = EPromotorValidacaoAtendimento.getTempoGPSTimeOutEmSegundos(15);
		            tentativasRestantes = tempoTimeOut;
		            abrirDialog(isInicial);
		        }        
		        @Override
		        protected Void doInBackground(Void... params) {
		            timer.schedule(new TimerTask() {
		                @Override
		                public void run() {                                               
		                    try {
		                    	// Errors while storing the point are ignored, and the tick goes on
		                    	// to check whether a point exists.
		                    	if(isInicial){
		                    		definirPontoGpsAtendimentoInicial();
		                    	}else{
		                    		definirPontoGpsAtendimentoFinal();
		                    	}
		                    } catch (Exception e) { }
		                    
		                    // A point that already exists, such as one loaded in edit mode, counts
		                    // as certified on the first tick.
		                    if (pontoCertificado(isInicial)) {
		                        timer.cancel();                                
		                        runOnUiThread(new Runnable() {
		                            @Override
		                            public void run() {atendimentoCertificado(isInicial); }});                                    
		                    } else if (fimDasTentativas() && BooleanUtils.isFalse(pontoCertificado(isInicial))) {
		                        // Reached only after the countdown hits zero. With a timeout of
		                        // 15, the label runs from (15) down to (1), and the tick after
		                        // that gives up.
		                        timer.cancel();
		                        if (d != null) d.dismiss();
		                        finalizarTentativasDeCertificacao(isInicial);
		                    } else {
		                        // The counter is decremented inside the UI runnable, so
		                        // fimDasTentativas sees the new value only after that runnable has
		                        // run.
		                        atualizarContador();                                    
		                    }
		                }
		        
		                private void atendimentoCertificado(boolean isInicial) {
		                	if(isInicial){
		                		// If the validation mode requires an image, a GPS point leads to
		                		// the photo prompt, and the photo result then starts or finishes
		                		// the visit; otherwise the frame starts or finishes the visit
		                		// directly.
		                		if(getValidacaoAtendimento().isValidarIniciarComGPSEImagemObrigatoria()){
		                			if (d != null) d.dismiss();
			                    	abreDialogCameraInicial();
		                		} else{
		                			frame.iniciarAtendimentoPromotor();
		    	                	if (d != null) d.dismiss(); 
		                		}
		                    	
		                	}else{
		                		if(getValidacaoAtendimento().isValidarFinalizarComGPSEImagemObrigatoria()){
		                			if (d != null) d.dismiss();
		                    		abreDialogCameraFinal();
		                		} else{
		                			frame.finalizaAtendimento();
		    	                	if (d != null) d.dismiss();
		                		}
		                	}
		                }
		
		                private boolean fimDasTentativas() { return tentativasRestantes == 0; }

		                // A point counts as certified once the definir methods have stored it in
		                // pontoGPSInicial or pontoGPSFinal.
		                private boolean pontoCertificado(boolean isInicial) {
		                	if(isInicial){
		                		return getPontoGPSInicial() != null;
		                	}else{
		                		return getPontoGPSFinal() != null;
		                	}
		                }
		            }, 1 * 1000, 1 * 1000);
		            
		            return null;        
		        }
		
		        private void atualizarContador() {
		            runOnUiThread(new Runnable() {
		                // Shows the current count and then decrements it (post-decrement).
		                @Override public void run() { mensagemLabel.setText(" (" + String.valueOf(tentativasRestantes--) + ")");}});
		        }
		
		        @Override public void onPostExecute(Void unused) { }
		
		        private void finalizarTentativasDeCertificacao(final boolean inicial) {
		            runOnUiThread(new Runnable() {
		                @Override public void run() {
		                    // The timeout path runs on the UI thread and also closes any progress
		                    // dialog still open.
		                    WsDialog.dismissProgressDialog();
		                    if(inicial){
		                    	falhaNaObtencaoDePontoGPSInicial();
		                    }else{
		                    	falhaNaObtencaoDePontoGPSFinal();	
		                    }
		                }        
		            });                
		        }
		        
		        private void falhaNaObtencaoDePontoGPSFinal() {
		        	 // In the mode with optional GPS and a required image, a failed certification
		        	 // still lets the user continue through the photo prompt; otherwise only a
		        	 // warning is shown.
		        	 if(getActivity().getValidacaoAtendimento().isValidarFinalizarComGPSOpcionalEImagemObrigatoria()){
		        		 abreDialogCameraFinal();
		        	 }else{
		        		 WsDialog.showAvisoDialog("atendimento.promotor.falha.certificacao"); 
		        	 }
		        }
		        private void falhaNaObtencaoDePontoGPSInicial() {
		        	 if(getActivity().getValidacaoAtendimento().isValidarIniciarOpcionalComGPSEImagemObrigatoria()){
		        		 abreDialogCameraInicial();
		        	 }else{
		        		 WsDialog.showAvisoDialog("atendimento.promotor.falha.certificacao"); 
		        	 }
		        }
		        
		        // Builds the waiting dialog from code: a GPS icon title and a message with a
		        // countdown label, which atualizarContador updates.
		        private void abrirDialog(boolean isInicial) {
		        	LinearLayout rootView = new LinearLayout(getActivity());
		    		rootView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
		    		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		    		rootView.setGravity(Gravity.CENTER);
		    		WsLabel label = new WsLabel(getActivity(),  AppMessages.get("atendimento.promotor.aguarde.certificacao"));
		    		label.setPadding(5, 5, 5, 5);
		    		rootView.addView(label);
		    		mensagemLabel = new WsLabel(getActivity(), "...");
		    		mensagemLabel.setPadding(5, 5, 5, 5);
		    		rootView.addView(mensagemLabel);

		    		LinearLayout titleView = new LinearLayout(getActivity());
		    		rootView.setPadding(10, 5, 5, 5);
		    		titleView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
		    		titleView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		    		ImageView img = new ImageView(getActivity());
		    		img.setImageResource(R2.drawable.ic_gps);
		    		img.setPadding(15, 15, 5, 15);
		    		titleView.addView(img);
		    		WsLabel label1 = new WsLabel(getActivity(), AppMessages.get("atendimento.form.autenticargps"));
		    		label1.setPadding(5, 20, 5, 15);
		    		titleView.addView(label1);

		    		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		    		// Not cancelable, so the only ways out are the cancel button, which stops the
		    		// timer, or a dismiss from the timer itself.
		    		builder.setCancelable(false).setView(rootView).setCustomTitle(titleView)
		    			.setNegativeButton(AppMessages.get("atualizacao.botao.cancelar"), new DialogInterface.OnClickListener() {
		    				public void onClick(DialogInterface dialog, int id) {
		    					timer.cancel();
		    				}
		    			});
		    		d = builder.create();
		    		d.show();
					// Any dismissal also cancels the timer, so no tick runs after the dialog is
					// gone.
					d.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							timer.cancel();
						}
					});
					// The window is widened to full width after show().
					d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}};
	}

	public WsLabel getDescricaoLabel(String descricao) {
		WsLabel txt = new WsLabel(this);
		txt.setTag("TXT_DESCRICAO");
		Typeface tf = getTypeFace();
		// The text goes through AppMessages.get, so callers pass message keys or plain text that
		// is looked up as a key. It is limited to two lines with an ellipsis at the end.
		txt.setText(AppMessages.get(descricao),TextView.BufferType.EDITABLE);
		txt.setTypeface(tf,Typeface.NORMAL);
		txt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		txt.setPadding(0, 0, 0, 0);
		txt.setGravity(Gravity.CENTER); 
		txt.setEllipsize(TextUtils.TruncateAt.END);
		txt.setMaxLines(2);
		return txt;
	}

	private Typeface getTypeFace() {
		// Loads the asset font again on every call.
		Typeface tf; tf = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
		return tf;
	}
	
	public Toolbar getActionBarView() {
		final Window window = getWindow();
		final View v = window.getDecorView();
		// Looks for the toolbar inside the action bar container of the decor view.
		return v != null ? (Toolbar) v.findViewById(R2.id.action_bar_container).findViewById(R2.id.action_bar) : null;
	}
	public TextView getActionBarSubTitle(Toolbar actionBar) {
		// The last child of the toolbar is returned when it is a TextView; otherwise the result is
		// null.
		final View view = actionBar.getChildAt(actionBar.getChildCount() - 1);
		return view != null && view instanceof TextView ? (TextView) view : null;
	} 
	public TextView getActionBarTitle(Toolbar actionBar) {
		// Returns the first TextView child of the toolbar, or null when there is none.
		for (int i = 0; i < actionBar.getChildCount(); i++) {
			final View view = actionBar.getChildAt(i);
			if (view instanceof TextView) {
				return (TextView) view;
			}
		}
		return null;
	}
	public View getClienteLayout() {
		WsLinearLayout layGeral = new WsLinearLayout(this);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layGeral.setPadding(3, 3, 3, 3);
		
		// sinaliza o cliente selecionado
		WsLinearLayout layTitulos = new WsLinearLayout(this);
		layTitulos.setOrientation(LinearLayout.VERTICAL);
		layTitulos.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, (float) 1.0));
		layTitulos.setPadding(10, 5, 5, 5);
		// Requires a selected client, which the client facade sets through
		// atualizaClienteSelecionado.
		WsLabel lblTitulo = getDescricaoLabel(getClienteSelecionado().getNomeCliente());
		lblTitulo.setTypeface(null, Typeface.BOLD);
		lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
		// sinaliza o local selecionado
		List<ComboTO> lista2 = getDadosIniciasCliente().getLocalList();
		String endereco = "";
		// Finds the description of the first local whose id equals the current local; if none
		// matches, the address stays empty.
		for (ComboTO comboTO : lista2) {
			if (comboTO.getId() != null && comboTO.getIdLong() == getIdLocal()) {
				endereco = comboTO.getDescricao();
				break;
			}
		}
		WsLabel lblEnd = getDescricaoLabel(endereco);
		lblEnd.setTypeface(null, Typeface.NORMAL);
		lblEnd.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
		lblEnd.setGravity(Gravity.CENTER_VERTICAL);
		// botoes
		WsLinearLayout layBotoes = new WsLinearLayout(this);
		layBotoes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT, (float) 0.0));
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);
		
		// The client photo on the left, with name and address stacked on the right, between two
		// separators.
		ImageView imgCliente = getImagemCliente();
		layBotoes.addView(imgCliente);
		
		layGeral.addView(layBotoes);
		layTitulos.addView(lblTitulo);
		layTitulos.addView(lblEnd);
		layGeral.addView(layTitulos);

		WsLinearLayout mContentView = new WsLinearLayout(this);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(this, null, null));
		mContentView.addView(layGeral);
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(this, null, null));
		return mContentView;
	}

	private ImageView getImagemCliente() {
		float dimension = this.getResources().getDimension(R2.dimen.dp_56);
		ImageView imgCliente = new ImageView(this);
		imgCliente.setLayoutParams(new LinearLayout.LayoutParams((int) dimension, (int) dimension));
		Bitmap imagemDoCliente = getImagemDoCliente();
		if(imagemDoCliente == null){
			imgCliente.setImageResource(R2.drawable.ic_mono_pessoa);
		}else{
			imgCliente.setImageBitmap(imagemDoCliente);
		}
		return imgCliente;
	}

	private Bitmap getImagemDoCliente() {
		// Only a decoded bitmap is cached; when there is no stored image, the database is queried
		// again on every call.
		if(this.imgCliente == null){
			Identity<ClienteEntity> idCliente = Identity.createFrom(getIdCliente());
			ParceiroImagemQueryBuilder q = ParceiroImagemQueryBuilder.and();
			q.cliente(idCliente);
			ParceiroImagem img;
			try {
				img = (ParceiroImagem)q.getUniqueResult(false, true, false);	
			} catch (DAOException e) {
				e.getMessage();
				img = null;
			}
			// A DAOException, a missing record or missing bytes all give null, and the caller then
			// shows the default person icon.
			if (img == null || img.getImagem() == null)	{
				return null;
			}
			imgCliente = BitmapFactory.decodeByteArray(img.getImagem(), 0, img.getImagem().length);
		}
		return imgCliente;
	}

	public void abrirTelaRupturaImagem(long idRuptura, String ruptura, long idProduto) {
		// The result handler for IMAGEM_RUPTURA reads ID_RUPTURA and ID_PRODUTO back from the
		// returned intent.
		Intent it = new Intent(this, RupturaImagemActivity.class);
		it.putExtra("ID_RUPTURA",idRuptura);
		it.putExtra("RUPTURA",ruptura);
		it.putExtra("ID_PRODUTO",idProduto);
		startActivityForResult(it,IMAGEM_RUPTURA);
		
	}

	public void abreDialogRupturas(final PromotorProdutoRupturaTO to) throws NumberFormatException, Exception {
		 // The ruptura types offered are those the ruptura logic lists for this product.
		 rupturaDialog = new WsSearchDialog(getActivity());
		 rupturaDialog.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		 rupturaDialog.setDados(getLogicRupturas(idAtendimento).getTipoRupturaProdutoList(to.getIdProduto()));
		 rupturaDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {	}});
		 // performClick opens the picker right away; the choice is applied when the picker is
		 // dismissed.
		 rupturaDialog.performClick();
		 rupturaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			 @Override
			 public void onDismiss(DialogInterface dialog) {
				 rupturaDialog.dismissFocus();
				 // Dismissing without a selection changes nothing.
				 if(rupturaDialog.getSelected() != null){
					 try {
						atualizaRupturaProduto(to, rupturaDialog.getSelected());
					} catch (Exception e) {AndroidExceptionHandler.handle(e);}
				 }
			 }
		});
		
	}
	public void removerRuptura(final int posProduto, final int posRuptura){
		// Asks for confirmation, then removes the ruptura at the given product and ruptura
		// positions through the fragment, if the fragment exists.
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(getActivity()).message("msg.confirma.remover.ruptura").textPositiveButton(AppMessages.get("sim")).textNegativeButton(AppMessages.get("nao")).handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result  == EButtonResult.OK){
					RupturaFragment frag = (RupturaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.RUPTURAFRAGMENT);
					if(frag != null){
						frag.removerRuptura(posProduto, posRuptura);
					}
				}
			}
			
		});
		builder.show();
	}
	
	public void removerProduto(final PromotorProdutoRupturaTO to){
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(getActivity()).message("msg.confirma.remover.produto").textPositiveButton(AppMessages.get("sim")).textNegativeButton(AppMessages.get("nao")).handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result  == EButtonResult.OK){
					RupturaFragment frag = (RupturaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.RUPTURAFRAGMENT);
					if(frag != null){
						frag.removerProduto(to);
					}
				}
			}
			
		});
		builder.show();
	}
	
	private PromotorAtendimentoRupturaLogic getLogicRupturas(long idAtendimento) {
		PromotorAtendimentoRupturaLogic logic = null;
		// Reuses the fragment's logic so that both share the same ruptura state; without the
		// fragment, a new logic is created for this visit.
		RupturaFragment frag = (RupturaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.RUPTURAFRAGMENT);
		if(frag != null){
			logic = frag.getLogic();
		} else {
			logic = new PromotorAtendimentoRupturaLogic(idAtendimento);
		}
		return logic;
	}
	
	private void atualizaRupturaProduto(final PromotorProdutoRupturaTO to, final ComboTO ruptura ){
		RupturaFragment frag = (RupturaFragment) frame.fragmentFactory.getFragment(PromotorFragmentFactory.RUPTURAFRAGMENT);
		// The update is skipped when the ruptura fragment does not exist.
		if(frag != null){
			frag.atualizarRupturaList(to, ruptura);
		}
	}

}
