/*
 * Runs the screen for one customer visit ("atendimento"). It reads the visit, customer, local,
 * user and type ids from the launch intent or the saved state, builds an IAtendimentoFacade, and
 * sets an AtendimentoFrame as the content, a pager of fragments that call back into the public
 * methods here. Starting and finishing a visit go through isAutenticou, which may launch a GPS
 * certification or camera activity. The result then returns through onActivityResult, keyed by
 * request code, which resumes the start (gravarAtendimento) or the finish (finalizaAtendimento).
 * State is shared across these calls in fields: the ids, the certification points and images, the
 * pending callback and the started and finalize flags. onCreate must have built the facade and the
 * frame before any other method runs.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.util.location.LocationTracker;
import com.dorrotec.android.util.location.TrackerSettings;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.buttonsheet.WsBottomSheet;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IConsultaNotaFiscalService;
import com.dorrotec.sim3g.android.api.service.IConsultaPedidoService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.UltimoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AtendimentoItemFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ContatosParceiroFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.GeralFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ImagensFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaPrecoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.SelecionarLocalAgricolaDialogFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.SelecionarLocalETipoAtendDialogFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.service.NovoPedidoService;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.service.ProdutoCatalogoService;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.PesquisaPrecoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IAtendimentoAbaService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EAcaoRapida;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroLocalCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query.PesquisaResultadoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * The rule key ties this screen to an access rule. Each instance holds the state of one visit: the
 * ids, the certification evidence per phase (inicial, durante, final), and the flags that let an
 * asynchronous activity result pick up a start or finish flow where it paused.
 */
@Rule(value="mobile.regra.acesso.cliente.atendimento")
public class AtendimentoActivity extends ActionBarActivity {

	/**
	 * Extra key under which the GPS certification activity returns its PontoGpsTO. Every GPS
	 * branch in onActivityResult reads this key from the result extras.
	 */
	public static final String PONTOGPS = "PONTOGPS";
	/**
	 * onCreate reads these keys from the launch bundle, onSaveInstanceState writes them back with
	 * current values, and abrirTelaCertificacaoGPS forwards them to the certification screen.
	 */
	public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String ID_CLIENTE = "IDCLIENTE";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String ID_TIPOATENDIMENTO = "IDTIPOATENDIMENTO";
	/**
	 * Message key for the negative button used by several confirmation dialogs in this class.
	 */
	public static final String BUTTON_CANCELAR = "button.cancelar";

	/**
	 * Phase tags placed in the temporary photo file name by getFilePhoto, so captures from
	 * different phases get distinct name prefixes.
	 */
	public static final String INICIAL = "inicial";
	public static final String DURANTE = "durante";
	/**
	 * Request codes for certification steps. Each code encodes both the phase (inicial, final,
	 * durante) and the authentication mode. onActivityResult tests them in separate blocks, one
	 * per phase and kind (GPS or photo), so every value must stay distinct from the others and
	 * from the other request codes in this class.
	 */
	public static final int GPS_CERTIFICACAO_INICIAL = 1041;
	public static final int GPS_CERTIFICACAO_FINAL = 1042;
	public static final int GPS_CERTIFICACAO_GPSFOTO_GPS_INICIAL = 1043;
	public static final int GPS_CERTIFICACAO_GPSFOTO_FOTO_INICIAL = 1045;
	public static final int GPS_CERTIFICACAO_GPSFOTO_GPS_FINAL = 1044;
	public static final int GPS_CERTIFICACAO_GPSFOTO_FOTO_FINAL = 1046;
	public static final int GPS_CONTINGENCIAFOTO_GPS_INICIAL = 1037;
	public static final int GPS_CONTINGENCIAFOTO_FOTO_INICIAL = 1039;
	public static final int GPS_CONTINGENCIAFOTO_GPS_FINAL = 1038;
	public static final int GPS_CONTINGENCIAFOTO_FOTO_FINAL = 1040;
	public static final int GPS_CERTIFICACAO_DURANTE = 1049;
	public static final int GPS_CERTIFICACAO_GPSFOTO_FOTO_DURANTE = 1048;
	public static final int GPS_CERTIFICACAO_GPSFOTO_GPS_DURANTE = 1047;
	public static final int GPS_CONTINGENCIAFOTO_GPS_DURANTE = 1050;
	public static final int GPS_CONTINGENCIAFOTO_FOTO_DURANTE = 1051;
	/**
	 * Camera request codes for the photo-only mode. They fall into the same per-phase photo blocks
	 * as the other photo codes.
	 */
	public static final int CAMERA_CERTIFICACAO_FINAL = 2500;
	public static final int CAMERA_CERTIFICACAO_INICIAL = 2501;
	public static final int CAMERA_CERTIFICACAO_DURANTE = 1052;
	/**
	 * Photo codes for FOTO_GPS_SEM_CERTIFICACAO. After the photo returns, onActivityResult also
	 * starts a background location fix for that phase through buscarPontoGpsImagemSemCertificacao.
	 */
	public static final int GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO = 1053;
	public static final int GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO = 1054;
	public static final int GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO = 1055;

	/**
	 * Request code for recording a "durante" point outside the start and finish flows. Its result
	 * is stored in pontoGpsDurante and persisted, without resuming any flow.
	 */
	public static final int GPS_CERTIFICACAO = 1036;
	public static final int FINALIZAR_ATENDIMENTO = 100;
	/**
	 * Request code passed when opening the opportunity screen; onActivityResult has no branch of
	 * its own for it.
	 */
	private static final int RC_OPORTUNIDADES = 120;
	private static final int REQUEST_CODE_PEDIDO = 42;

	/**
	 * Request codes for screens launched from here. Several are routed in onActivityResult to the
	 * fragment that shows the matching tab.
	 */
	public static final int REQUEST_CODE_EDITAR_CADASTRO_LOCAL = 1;
	public static final int REQUEST_CODE_TELA_PESQUISA = 1111;
	public static final int REQUEST_CODE_TELA_CONTATOS = 1112;
	public static final int REQUEST_CODE_PESQUISA_PRECO = 1212;

	public static final int REQUEST_CODE_JUSTIFICATIVA = 1211;
	public static final int REQUEST_CODE_AGRICOLA = 1210;
	public static final int REQUEST_CODE_ATENDIMENTO_ITEM = 1213;
	public static final int REQUEST_CODE_HOMOLOGACAO = 1214;

	public static final int GPS_PONTO_SEDE = 1083;
	public static final int GPS_PONTO_LOCAL = 1084;
	
	/**
	 * Ids of the current visit context. idAtendimento stays 0 until the visit is persisted;
	 * gravarAtendimento then replaces it with the primary key.
	 */
	private long idCliente;
	private long idAtendimento;
	private long idUsuario;
	private long idLocal;
	private long idTipoAtendimento;
	private long idRota;
	/**
	 * Id of the session user, taken from the login controller. The facade is built with it, while
	 * idUsuario comes from the launch extras and is used for queries and child screens.
	 */
	private long idUsuarioLogado;
	private long idUnidade;

	/**
	 * Certification photos per phase, as bytes from carregarImagem. Null means not captured yet,
	 * and isAutenticou decides what to request from exactly that null check.
	 */
	private byte[] imgCertificacaoInicial;
	private byte[] imgCertificacaoDurante;
	private byte[] imgCertificacaoFinal;

	/**
	 * Certification GPS points per phase. Null means no point yet; an existing visit restores them
	 * in onCreate.
	 */
	private PontoGpsTO pontoGpsInicial;
	private PontoGpsTO pontoGpsDurante;
	private PontoGpsTO pontoGpsFinal;

	/**
	 * Temporary file the camera writes into. Each getFilePhoto call replaces it, the photo result
	 * reads it, and deleteImage removes it, so only one capture can be pending at a time.
	 */
	private File mFile;
	/**
	 * Location tracker for the photo-without-certification mode. It is replaced on each fix
	 * request and stopped in onPause.
	 */
	private LocationTracker tracker;
	/**
	 * Persistence gateway for the visit. Almost every read and write here goes through it, so it
	 * must be created in onCreate before anything else is called.
	 */
	private IAtendimentoFacade facade;
	/**
	 * Stays null when no IPesquisaFormulariosFacadeFactory service is registered, because onCreate
	 * looks it up as optional. The single-answer survey helpers near the end call it.
	 */
	private IPesquisaFormulariosFacade facadeFormulario;

	/**
	 * Entity of the selected local, loaded by setIdLocal. While it is null,
	 * iniciarAtendimentoComValidacoes shows the local and type selection dialog instead of
	 * starting.
	 */
	private Local local;
	private PedidoResumoTO ultimoPedido;
	private NotaFiscalTO ultimaNotaFiscal;
	private AtendimentoResumoTO ultimoAtendimento;

	Logger logger = Log.getLogger(AtendimentoActivity.class);
	/**
	 * Launch parameters: the intent extras on first creation, or the saved bundle after
	 * recreation. onSaveInstanceState copies the whole bundle back.
	 */
	private Bundle extras;
	/**
	 * Selected contacts and other professionals. Both start empty. They are loaded from the facade
	 * for an existing visit, persisted on each change once started, and otherwise handed to the
	 * facade when the visit starts.
	 */
	private List<ComboTO> contatos = new ArrayList<ComboTO>(0);
	private List<ComboTO> outrosProfissionais = new ArrayList<ComboTO>(0);

	/**
	 * True once the visit exists, either loaded in onCreate or started by gravarAtendimento. Many
	 * actions first ask the user to start the visit while it is false.
	 */
	private boolean atendimentoIniciado = false;

	private AtendimentoFrame tela;
	/**
	 * Elapsed-time display. finalizar parses its label text to get the visit duration, so the
	 * label format is part of that contract.
	 */
	private CronometroAtendimento cronometro;
	/**
	 * Validation handler created once in onCreate and exposed through the getHandler override. The
	 * start flow resets its errors before authenticating.
	 */
	private AndroidHandlerValidation handler;
	/**
	 * When true, the back key offers to finish the visit instead of the cancel/save/finish
	 * options. It can come from the launch extras or from the linked-order services checked in
	 * onKeyDown.
	 */
	private boolean isDependenciaDeAtendimentoSalva = false;
	/**
	 * Whether a GPS or photo result in the final or durante phase should continue into
	 * finalizaAtendimento. iniciarAtendimento sets it to true; a failure during finalization sets
	 * it to false, so later results only show a toast.
	 */
	private boolean finalizarAtendimento = true;
	/**
	 * Marks that the justification screen was opened from finalization. Its result then resumes
	 * finalizaAtendimento instead of just returning.
	 */
	private boolean solicitouJustificativaNaFinalizacao = false;

	/**
	 * Action waiting for the visit to start. It is kept when start authentication has to launch
	 * another activity, then run and cleared when the certification result leads to
	 * gravarAtendimento.
	 */
	private IIniciarAtendimentoCallback callback;

	/**
	 * Facade objects registered by custom fragments, keyed by the fragment's runtime class name,
	 * so registering two instances of one class keeps only the last.
	 */
	private Map<String, Object> facadeByCustomFragment = new HashMap<String, Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Times the whole of onCreate; the elapsed time is printed at the end of the method.
		Cronometro geral = new Cronometro("activity.onCreate").start();
		super.onCreate(savedInstanceState);

		// On first creation the intent extras are used. After recreation the saved bundle already
		// holds those extras plus the current ids written by onSaveInstanceState.
		if (extras == null && savedInstanceState == null) {
			extras = getIntent().getExtras();
		} else {
			extras = savedInstanceState;
		}

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

		idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
		// Bundle.getLong returns 0 for absent keys, so a new visit arrives with idAtendimento 0,
		// which selects the new-visit path below.
		idAtendimento = extras.getLong(ID_ATENDIMENTO);
		idUsuario = extras.getLong(ID_USUARIO);
		idCliente = extras.getLong(ID_CLIENTE);
		idLocal = extras.getLong(ID_LOCAL);
		idTipoAtendimento = extras.getLong(ID_TIPOATENDIMENTO);
		idUnidade = extras.getLong("IDUNIDADE");
		idRota = extras.getLong("IDROTA");

		// Publishes the current customer (only its id) in the thread-local for this thread; finish
		// and onDestroy clear it again.
		Parceiro parceiro = new Parceiro();
		parceiro.setIdParceiro(idCliente);
		Sim3gThreadLocal.setParceiro(parceiro);

		// The flag is only overwritten when at least one of the two keys is present, and either
		// value being true makes it true.
		if (extras.containsKey("ISPEDIDOSALVO") || extras.containsKey("ISPROJETOAGRICOLASALVO")) {
			isDependenciaDeAtendimentoSalva = extras.getBoolean("ISPEDIDOSALVO", false) ||
					extras.getBoolean("ISPROJETOAGRICOLASALVO", false);
		}

		try {
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			IPesquisaFormulariosFacadeFactory factoryFormulario = ServiceManager.get(IPesquisaFormulariosFacadeFactory.class, false);

			// Calls removeFacadeMemory for this visit id before createFrom. gravarAtendimento
			// repeats the remove/update pair when the visit receives its real id.
			factory.removeFacadeMemory(idAtendimento);
			facade = factory.createFrom(idUsuarioLogado, idAtendimento);
			// The optional lookup (second argument false) can yield null, leaving facadeFormulario
			// unset.
			if (factoryFormulario != null) {
				facadeFormulario = factoryFormulario.create(idUsuario);
			}

			// The frame must exist before the code below, which takes the stopwatch label from it
			// and refreshes its icons for a restored visit.
			this.tela = new AtendimentoFrame(this);
			this.setContentView(tela.getRootView());

			WsLabel lblCronometro = tela.getLblCronometro();
			cronometro = new CronometroAtendimento(lblCronometro);
			// The stopwatch starts stopped. It only runs once an existing visit is restored here
			// or a new one is started in gravarAtendimento.
			cronometro.parar();

			// buscaAtendimentoConf falls back to a default config (and shows a dialog) when none
			// is stored. An IdnExibeTempo of 0 hides the elapsed-time label.
			if (buscaAtendimentoConf().getIdnExibeTempo() == 0) {
				lblCronometro.setVisibility(View.GONE);
			}

			Log.getLogger(getClass()).info("onCreate idTipoAtendimento : " + idTipoAtendimento);

			// Restores an existing visit: the stopwatch from the stored start and end, the contact
			// lists, the type id (replacing the one from the extras), and the three GPS points.
			// The visit is then marked started.
			if (idAtendimento != 0L) {
				Atendimento at = facade.getAtendimento();
				cronometro.iniciar();
				cronometro.atualizar(at.getDataInicio(), at.getHoraInicio(), at.getDataFim(), at.getHoraFim(), false, true);
				contatos = facade.buscaContatosComboTO();
				outrosProfissionais = facade.buscaOutrosProfissionaisComboTO();
				Log.getLogger(getClass()).info("onCreate idTipoAtendimento : " + idTipoAtendimento);
				idTipoAtendimento = facade.getIdTipoAtendimento();
				Log.getLogger(getClass()).info("onCreate idTipoAtendimento : " + idTipoAtendimento);
				atendimentoIniciado = true;
				pontoGpsInicial = new PontoGpsTO().parseTO(at.getPontoGpsInicial());
				pontoGpsFinal = new PontoGpsTO().parseTO(at.getPontoGpsFinal());
				pontoGpsDurante = new PontoGpsTO().parseTO(at.getPontoGps());

				// For types certified DURANTE, the first stored image counts as the durante photo,
				// so finishing does not ask for a new one.
				if (at.getAtendimentoImagemList() != null && !at.getAtendimentoImagemList().isEmpty()) {
					TipoAtendimento ta = facade.getTipoAtendimento(getIdTipoAtendimento());
					if (ta != null && ta.getQuandoAutenticar() == EQuandoAutenticar.DURANTE.getId()) {
						AtendimentoImagem i = at.getAtendimentoImagemList().get(0);
						imgCertificacaoDurante = i.getImagem();
					}
				}

				// Switches the frame to its started state and refreshes the contact, justification
				// and GPS icons from the restored data.
				tela.alterAtendimentoIniciado();
				tela.atualizarIconContato();
				tela.atualizarIconJustificativa();
				tela.atualizarIconPontoGps();
			}

			// Links the visit to its route context. Optional keys default to 0, while IDCLIENTE,
			// IDLOCAL and IDUSUARIO are read directly and are 0 when absent.
			HashMap<String, Long> dados = new HashMap<String, Long>(0);
			dados.put("IDPARCEIRO", extras.getLong("IDCLIENTE"));
			dados.put("IDLOCAL", extras.getLong("IDLOCAL"));
			dados.put("ORDEM", extras.containsKey("ORDEM") ? extras.getLong("ORDEM") : Long.valueOf(0));
			dados.put("IDROTA", extras.containsKey("IDROTA") ? extras.getLong("IDROTA") : Long.valueOf(0));
			dados.put("DATAFIXA",
					extras.containsKey("DATAFIXA") ? extras.getLong("DATAFIXA") : Long.valueOf(0));
			dados.put("SEMANA", extras.containsKey("SEMANA") ? extras.getLong("SEMANA") : Long.valueOf(0));
			dados.put("DIA", extras.containsKey("DIA") ? extras.getLong("DIA") : Long.valueOf(0));
			dados.put("IDUSUARIO", extras.getLong("IDUSUARIO"));
			facade.putAllDadosVinculados(dados);

		} catch (Exception e) {
			// Any setup failure is only reported, and the method goes on to create the validation
			// handler and schedule the tutorial with whatever was assigned so far.
			AndroidExceptionHandler.handle(e);
		}

		if (this.handler == null) {
			this.handler = new AndroidHandlerValidation(1);
		}
		// The tutorial is posted 100 ms later, so it runs after the content view set above.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				exibirTutorial(tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), true);
			}
		}, 100);
		geral.stop().printTime();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the original parameters first, then overwrites the ids with their current values.
		// A recreated screen therefore sees a new visit id or a local picked in a dialog; points,
		// images and flags are not saved.
		outState.putAll(extras);
		outState.putLong(ID_ATENDIMENTO, idAtendimento);
		outState.putLong(ID_LOCAL, idLocal);
		outState.putLong(ID_TIPOATENDIMENTO, idTipoAtendimento);
		outState.putLong(ID_CLIENTE, idCliente);
		outState.putLong(ID_USUARIO, idUsuario);
	}

	/**
	 * Single entry point for the start/finish toggle. A started visit is finished and a new one is
	 * started. The ponto-sede block applies only when the type certifies the corresponding phase
	 * and its evidence is still missing.
	 */
	public void iniciarAtendimento() {
		try {
			TipoAtendimento ta = facade.getTipoAtendimento(getIdTipoAtendimento());

			boolean necessarioCertificar = false;

			// Base point stored for the current local. Null means none is registered, which blocks
			// certification when IdnBloquearCadPontoSede is 1.
			PontoGpsTO ponto = getPontoSede(getIdLocal());
			
			if(isAtendimentoIniciado()){
               // Finishing only checks certification for types authenticated at FIM or INICIO_FIM.
               // getNecessarioCertificar looks at the initial point and image as it stands.
               if(ta != null && (ta.getQuandoAutenticar() == EQuandoAutenticar.FIM.getId() || ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM.getId())){
    				necessarioCertificar = getNecessarioCertificar(ta);
    			}
               
               DadosAtendimentoTO dadosAtendimentoTO = getDadosAtendimentoTO();
               
               // When the dates are editable and no end is set yet, the end date and time are set
               // to now on the TO returned by the facade, formatted HH:mm:ss.
               if(dadosAtendimentoTO.getDataFim() == null && dadosAtendimentoTO.isEditarDataHora()){
                  dadosAtendimentoTO.setDataFim(new Date());
                  dadosAtendimentoTO.setHoraFim(TimeUtils.timeToString(dadosAtendimentoTO.getDataFim(), "HH:mm:ss"));
               }
               
               if(necessarioCertificar && ponto == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
        			new WsDialogNovo.Builder(this).message("standard.atendimentov3.local.pontosede.nao.possivel.finalizar").textPositiveButton("button.ok").show();
        		}else{
        			// Re-arms the finalize flag, because a previous failed finalization may have
        			// cleared it and would otherwise stop GPS or photo results from continuing.
        			setFinalizarAtendimento(true);
        			finalizaAtendimento();
        		}
    			
			}else{
    			// Starting only checks certification for types authenticated at INICIO or
    			// INICIO_FIM; other types go straight to the validations.
    			if(ta != null && (ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO.getId() || ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM.getId())){
    				necessarioCertificar = getNecessarioCertificar(ta);
    			}
    			
    			if(necessarioCertificar && ponto == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
    				abrirDialogPontoSedeNaoEPossivelIniciar();
    			}else{
    				iniciarAtendimentoComValidacoes(null);
    			}
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * True while the type's mode still lacks initial evidence. GPS_FOTO needs both the point and
	 * the image; GPS needs the point; contingency needs at least one of them; FOTO and
	 * FOTO_GPS_SEM_CERTIFICACAO need the image. For example, in contingency mode with a photo but
	 * no point the result is false.
	 */
	private boolean getNecessarioCertificar(TipoAtendimento ta) {
		return (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_FOTO.getId() && (getPontoGpsInicial() == null || getImgCertificacaoInicial() == null))
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS.getId() && getPontoGpsInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId() && 
				getPontoGpsInicial() == null && getImgCertificacaoInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO.getId() && getImgCertificacaoInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO_GPS_SEM_CERTIFICACAO.getId() && getImgCertificacaoInicial() == null);
	}

	/**
	 * When the config hides the agricultural, catalog, order and edit-customer actions, no sheet
	 * is shown and the call acts as the start/finish toggle. Otherwise a grid is built whose entry
	 * ids 1 to 5 are the cases of the listener.
	 */
	public void openBottomSheets() {
		AtendimentoConfig conf = buscaAtendimentoConf();
		if (conf.getIdnExibeAgricola() == 0 && conf.getIdnExibeBtnCatalogo() == 0 && conf.getIdnExibePedido() == 0 && conf.getIdnExibeBtnEditarCliente() == 0) {
			if (isAtendimentoIniciado()) {
				finalizaAtendimento();
			} else {
				iniciarAtendimentoComValidacoes(null);
			}
		} else {
			WsBottomSheet.Builder bs = new WsBottomSheet.Builder(this).grid();
			if (conf.getIdnExibeBtnIniciar() == 1) {
				// Icon and label reflect the started state at the moment the sheet is built; the
				// listener reads the flag again on click.
				bs.sheet(1,
						ContextCompat.getDrawable(this, atendimentoIniciado ? R2.drawable.ic_pause_grey600_48dp : R2.drawable.ic_play_arrow_grey600_48dp),
						AppMessages.get(atendimentoIniciado ? "atendimento.finalizar.abreviado" : "atendimento.iniciar.abreviado"));
			}
			if (conf.getIdnExibePedido() == 1) {
				bs.sheet(2, ContextCompat.getDrawable(this, R2.drawable.ic_mono_pedido), AppMessages.get("cliente.painel.consulta.pedido"));
			}
			if (conf.getIdnExibeBtnCatalogo() == 1) {
				bs.sheet(3, ContextCompat.getDrawable(this, R2.drawable.ic_class_grey600_48dp), AppMessages.get("catalogo.produtos"));
			}
			if (conf.getIdnExibeAgricola() == 1) {
				bs.sheet(4, ContextCompat.getDrawable(this, R2.drawable.ic_mono_folha), AppMessages.get("adicionar.projeto.agricola.abreviado"));
			}
			if (conf.getIdnExibeBtnEditarCliente() == 1) {
				bs.sheet(5, ContextCompat.getDrawable(this, R2.drawable.ic_mono_editar), AppMessages.get("cliente.cadastro.editar"));
			}
			bs.listener(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 1:
						if (atendimentoIniciado) {
							finalizaAtendimento();
						} else {
							iniciarAtendimentoComValidacoes(null);
						}
						break;
					case 2:
						iniciarPedido();
						break;
					case 3:
						iniciarCatalogo();
						break;
					case 4:
						iniciarProjetoAgricola(null);
						break;
					case 5:
						iniciarTelaEditarCliente(isAtendimentoIniciado());
						break;
					default:
						break;
					}
				}
			}).show();
		}
	}

	/**
	 * Returns false when no config exists or the lookup fails; the failure is only logged.
	 */
	public boolean isContatoObrigatorio() {
		boolean contatoObrigatorio = false;
		try {
			AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();
			if (atendimentoConfig != null) {
				contatoObrigatorio = (atendimentoConfig.getIdnContatoObrigatorio() == 1);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return contatoObrigatorio;
	}

	/**
	 * Blocks a new visit only when the config sets IdnBloqueiaNovo to 1 and the facade reports
	 * unfinished visits for idUsuario. It returns false at once while the dialog is open;
	 * confirming opens the visit history filtered to this user and unit, and the start is not
	 * resumed.
	 */
	private boolean validaAtendimentosNaoFinalizados() throws Exception {
		boolean valido = true;
		AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();
		if (atendimentoConfig != null && atendimentoConfig.getIdnBloqueiaNovo() == 1) {
			if (facade.isAtendimentosNaoFinalizados(idUsuario)) {
				WsDialog.showConfirmation(this,
						null,
						"standard.atendimentov3.msg.atendimentos.nao.finalizados",
						new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result.equals(EButtonResult.OK)) {
							HashMap<String, Object> parametros = new HashMap<String, Object>();
							parametros.put("IDUSUARIO", idUsuario);
							parametros.put("IDFILIAL", idUnidade);
							parametros.put("IDCLIENTE", 0L);
							parametros.put("IDLOCAL", 0L);
							parametros.put("ISATIVO", 1L);
							parametros.put("ISTELASELECAOCLIENTE", 0L);
							parametros.put("ISVISAO360", true);
							iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
						}
					}
				},
				"standard.atendimentov3.visualizar.atendimentos",
				"cancelar");
				valido = false;
			}
		}
		return valido;
	}
	
	/**
	 * These three dialogs differ only in their message key. isAutenticou and iniciarAtendimento
	 * pick one according to the phase being blocked.
	 */
	public void abrirDialogPontoSedeNaoEPossivelCertificar(){
		new WsDialogNovo.Builder(this).message("standard.atendimentov3.local.pontosede.nao.possivel.certificar").textPositiveButton("button.ok").show();
	}
	
	public void abrirDialogPontoSedeNaoEPossivelIniciar(){
		new WsDialogNovo.Builder(this).message("standard.atendimentov3.local.pontosede.nao.possivel.iniciar").textPositiveButton("button.ok").show();
	}
	
	public void abrirDialogPontoSedeNaoEPossivelFinalizar(){
		new WsDialogNovo.Builder(this).message("standard.atendimentov3.local.pontosede.nao.possivel.finalizar").textPositiveButton("button.ok").show();
	}

	/**
	 * Runs the start checks in order: selection dialog, unfinished visits, route validity, active
	 * customer and local, then authentication. Only the last step persists. When authentication
	 * has to launch another activity, the callback is stored for onActivityResult.
	 */
	public void iniciarAtendimentoComValidacoes(final IIniciarAtendimentoCallback callback) {
		try {
			boolean contatoObrigatorio = isContatoObrigatorio();
			// A missing local, a type id of 0, or an empty contact list when contacts are required
			// all open the selection dialog. On OK the method calls itself again with the same
			// callback, so the dialog returns until every condition holds.
			if (local == null || idTipoAtendimento == 0 || (contatoObrigatorio && ModelUtil.listIsEmpty(getContatos()))) {
				final SelecionarLocalETipoAtendDialogFrame dialog = new SelecionarLocalETipoAtendDialogFrame(this, false, contatoObrigatorio);
				new WsDialogNovo.Builder(this).view(dialog.getLayout())
				.textPositiveButton("atendimento.iniciar.abreviado")
				.textNegativeButton(BUTTON_CANCELAR)
				.handle(new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							// setIdLocal also loads the Local entity, which is what makes local
							// non-null on the recursive call.
							setIdLocal(dialog.getIdLocal());
							iniciarAtendimentoComValidacoes(callback);
							atualizarAbaGeral();
						} else {
							// Cancelling clears the local, so the next attempt opens the selection
							// dialog again.
							local = null;
						}
					}
				}).show();
			} else if (validaAtendimentosNaoFinalizados()) {

				if (validaVigenciaRota()) {

					// local is non-null here because the first branch catches null. Inactive
					// customers or locals are accepted only when the config allows it.
					if (isPermiteClienteOuLocalInativo() || (local.getIdnAtivo() == 1 && getDadosIniciaisAtendimento().getCliente().getIdnAtivo() == 1)) {
						getHandler().resetErros();
						
						TipoAtendimento ta = facade.getTipoAtendimento(getIdTipoAtendimento());
						// isAutenticou either finds nothing pending and returns true, or launches
						// a GPS or camera step and returns false. In that case the callback waits
						// in the field until the result arrives.
						if (isAutenticou(true,false, ta)) {
							gravarAtendimento(callback, true);
						} else {
							this.callback = callback;
						}
					} else {
						new WsDialogNovo.Builder(this).message("standard.atendimentov3.clientelocalinativo").textPositiveButton("ok").show();
					}
				}
			}

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Visits outside a route (idRota 0) skip the check; otherwise an expired route shows a dialog
	 * and yields false.
	 */
	private boolean validaVigenciaRota() throws DAOException {
		boolean valid = true;
		if (idRota != 0L && !facade.isRotaVigente(idRota)) {
			new WsDialogNovo.Builder(this).message("standard.atendimentov3.rota.fora.vigencia").textPositiveButton("ok").show();
			valid = false;
		}
		return valid;
	}

	/**
	 * Decides whether the requested phase is fully certified. When evidence is missing it launches
	 * the next step and returns false, and the result re-enters the flow from onActivityResult.
	 * Example, GPS_FOTO at INICIO with nothing captured: the first call opens GPS (1043); the OK
	 * result launches the camera (1045); the photo result calls gravarAtendimento.
	 */
	public boolean isAutenticou(boolean inicio,boolean fim, TipoAtendimento ta) throws Exception {
		boolean autenticou = false;
		long tipoAut = ta.getTipoAutenticacao();
		long quandoAut = ta.getQuandoAutenticar();
		PontoGpsTO pontoSede = getPontoSede(getIdLocal());
		
		boolean validInicio = false;
		boolean validFim = false;
		
		// validInicio and validFim stay false for types certified DURANTE, so the ponto-sede block
		// below never applies to them; the DURANTE branch checks the base point itself before each
		// GPS step.
		if(inicio && (quandoAut == EQuandoAutenticar.INICIO.getId() || quandoAut == EQuandoAutenticar.INICIO_FIM.getId())){
			validInicio = true;
		}
		
		if(fim && (quandoAut == EQuandoAutenticar.FIM.getId() || quandoAut == EQuandoAutenticar.INICIO_FIM.getId())){
			validFim = true;
		}
		
		
		// Without a base point, and with the config blocking that case, the user only gets a
		// message and the method returns false without launching anything.
		if(quandoAut != 0 && (validInicio || validFim) && pontoSede == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
			if(validInicio){
				abrirDialogPontoSedeNaoEPossivelIniciar();
			}else if(validFim){
				abrirDialogPontoSedeNaoEPossivelFinalizar();
			}else{
				abrirDialogPontoSedeNaoEPossivelCertificar();
			}
		}
		else if (inicio && (quandoAut == EQuandoAutenticar.INICIO.getId() || quandoAut == EQuandoAutenticar.INICIO_FIM.getId())) {

			// In each mode only the first missing piece is requested. For GPS_FOTO the GPS step
			// comes first and its result chains to the camera.
			if (tipoAut == ETipoAutenticacao.GPS.getId() && pontoGpsInicial == null) {
				abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_INICIAL,false,true);
			} else if (tipoAut == ETipoAutenticacao.FOTO.getId() && imgCertificacaoInicial == null) {
				Intent cameraIntent = getFilePhoto(INICIAL);
				startActivityForResult(cameraIntent, CAMERA_CERTIFICACAO_INICIAL);
			} else if (tipoAut == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId() && pontoGpsInicial == null && imgCertificacaoInicial == null) {
				abrirDialogAtendimentoCertificacao(GPS_CONTINGENCIAFOTO_GPS_INICIAL,false,true);
			} else if (tipoAut == ETipoAutenticacao.GPS_FOTO.getId() && (pontoGpsInicial == null || imgCertificacaoInicial == null)) {
				if (pontoGpsInicial == null) {
					abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_GPSFOTO_GPS_INICIAL,false,true);
				} else if (imgCertificacaoInicial == null) {
					Intent cameraIntent = getFilePhoto(INICIAL);
					startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_INICIAL);
				}
			} else if (tipoAut == ETipoAutenticacao.FOTO_GPS_SEM_CERTIFICACAO.getId() && (pontoGpsInicial == null || imgCertificacaoInicial == null)) {
				Intent cameraIntent = getFilePhoto(INICIAL);
				startActivityForResult(cameraIntent, GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO);
			} else {
				autenticou = true;
			}

		} else if (fim && (quandoAut == EQuandoAutenticar.FIM.getId() || quandoAut == EQuandoAutenticar.INICIO_FIM.getId())) {
			if (tipoAut == ETipoAutenticacao.GPS.getId() && pontoGpsFinal == null) {
				abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_FINAL,false,true);
			} else if (tipoAut == ETipoAutenticacao.FOTO.getId() && imgCertificacaoFinal == null) {
				Intent cameraIntent = getFilePhoto("final");
				startActivityForResult(cameraIntent, CAMERA_CERTIFICACAO_FINAL);
			} else if (tipoAut == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId() && pontoGpsFinal == null && imgCertificacaoFinal == null) {
				abrirDialogAtendimentoCertificacao(GPS_CONTINGENCIAFOTO_GPS_FINAL,false,true);
			} else if (tipoAut == ETipoAutenticacao.GPS_FOTO.getId() && (pontoGpsFinal == null || imgCertificacaoFinal == null)) {
				if (pontoGpsFinal == null) {
					abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_GPSFOTO_GPS_FINAL,false,true);
				} else if (imgCertificacaoFinal == null) {
					Intent cameraIntent = getFilePhoto(INICIAL);
					startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_FINAL);
				}
			} else if (tipoAut == ETipoAutenticacao.FOTO_GPS_SEM_CERTIFICACAO.getId() && imgCertificacaoFinal == null) {
				Intent cameraIntent = getFilePhoto("final");
				startActivityForResult(cameraIntent, GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO);				
			} else {
				autenticou = true;
			}

		} else {
			// DURANTE types never block the start. At the finish they require the durante
			// evidence, checking the base point before each GPS step.
			if (quandoAut == EQuandoAutenticar.DURANTE.getId()) {

				if (inicio) {
					return true;
				}

				if (fim) {

					if (tipoAut == ETipoAutenticacao.GPS.getId() && pontoGpsDurante == null) {
						if(pontoSede == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
							abrirDialogPontoSedeNaoEPossivelFinalizar();
						}else{
							abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_DURANTE,false,true);
						}
					} else if (tipoAut == ETipoAutenticacao.FOTO.getId() && imgCertificacaoDurante == null) {
						Intent cameraIntent = getFilePhoto(DURANTE);
						startActivityForResult(cameraIntent, CAMERA_CERTIFICACAO_DURANTE);
					} else if (tipoAut == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId() && pontoGpsDurante == null && imgCertificacaoDurante == null) {
						if(pontoSede == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
							abrirDialogPontoSedeNaoEPossivelFinalizar();
						}else{
							abrirDialogAtendimentoCertificacao(GPS_CONTINGENCIAFOTO_GPS_DURANTE,false,true);
						}
					} else if (tipoAut == ETipoAutenticacao.GPS_FOTO.getId() && (pontoGpsDurante == null || imgCertificacaoDurante == null)) {
						if (pontoGpsDurante == null) {
							if(pontoSede == null && buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1){
								abrirDialogPontoSedeNaoEPossivelFinalizar();
							}else{
								abrirDialogAtendimentoCertificacao(GPS_CERTIFICACAO_GPSFOTO_GPS_DURANTE,false,true);
							}
						} else if (imgCertificacaoDurante == null) {
							Intent cameraIntent = getFilePhoto(DURANTE);
							startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_DURANTE);
						}
					} else if (tipoAut == ETipoAutenticacao.FOTO_GPS_SEM_CERTIFICACAO.getId() && imgCertificacaoDurante == null) {
						Intent cameraIntent = getFilePhoto(DURANTE);
						startActivityForResult(cameraIntent, GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO);				
					} else {
						return true;
					}
					// A durante step was launched, so autenticou is still false and finishing
					// waits for that result.
					return autenticou;
				}
			}

			// Reached for a phase the type does not certify. Any leftover temporary photo is
			// deleted and the phase counts as authenticated.
			deleteImage();
			autenticou = true;
		}
		return autenticou;
	}

	/**
	 * When the local has no stored latitude, the user is first asked to define the base point;
	 * confirming opens the same GPS screen. Cancelling does nothing, so the flow stops and any
	 * stored callback stays pending.
	 */
	public void abrirDialogAtendimentoCertificacao(final int reqCodeCertificacao,final boolean isCertificado,final boolean isToStarGps) throws Exception {

		AtendimentoCertificacaoTO atendCertTO = getController().getAtendimentoCertificacaoTO(idLocal, idTipoAtendimento);
		if (atendCertTO.getLatitude() == null) {
			new WsDialogNovo.Builder(this)
			.title("certificacao.gravarpontosede.titulo")
			.message("certificacao.gravarpontosede").cancelable(true)
			.textPositiveButton("certificacao.definir")
			.textNegativeButton("cancelar")
			.handle(new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						abrirTelaCertificacaoGPS(reqCodeCertificacao,isCertificado,isToStarGps);
					}
				}
			}).show();
		} else {
			abrirTelaCertificacaoGPS(reqCodeCertificacao,isCertificado,isToStarGps);
		}
	}

	/**
	 * Opens the GPS certification screen, whose result returns under reqCodeCertificacao. The
	 * already-certified point is the initial one if present, else the durante one, and the photo
	 * flag is true if either of those two images exists.
	 */
	private void abrirTelaCertificacaoGPS(int reqCodeCertificacao,boolean isCertificado,boolean isToStarGps) {

		Intent i = new Intent(this, AtendimentoCertificacaoGPSActivity.class);
		i.putExtra(ID_ATENDIMENTO, idAtendimento);
		i.putExtra(ID_CLIENTE, idCliente);
		i.putExtra(ID_LOCAL, idLocal);
		i.putExtra("IDFILIAL", idUnidade);
		i.putExtra(ID_USUARIO, idUsuario);
		i.putExtra(ID_TIPOATENDIMENTO, idTipoAtendimento);
		i.putExtra("ISCERTIFICADO", isCertificado);
		i.putExtra("PONTOGPSCERTIFICADO", pontoGpsInicial != null ? pontoGpsInicial : pontoGpsDurante);
		i.putExtra("FOTOCERTIFICADA", imgCertificacaoInicial != null || imgCertificacaoDurante != null);
		i.putExtra("TEMPOTIMEOUT", Integer.parseInt("" + buscaAtendimentoConf().getGpsTimeOut()));
		i.putExtra("IDNBLOQUEARCADPONTOSEDE", buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1);
		i.putExtra("ISTOSTARTGPS", isToStarGps);
		startActivityForResult(i, reqCodeCertificacao);
	}

	/**
	 * Finishes in a fixed order: required contacts are validated, then the justification is
	 * checked, then authentication. Only when authentication returns true are the end persisted, a
	 * toast shown and the survey prompt opened, which closes the screen. Any throwable clears the
	 * finalize flag so later certification results do not retry.
	 */
	public void finalizaAtendimento() {

		try {
			if (isContatoObrigatorio()) {
				EntityValidatorTemplate val = new EmptyEntityValidator();
				val.get("contato").add(new NotListEmpityValidator()).value(getContatos());
				val.isValid(null);
			}
			TipoAtendimento ta = facade.getTipoAtendimento(getIdTipoAtendimento());
			// With no justification recorded, types that always require one, or that require one
			// when no order is linked to this visit, open the justification prompt. The method
			// returns early, and the flag makes the justification result call this method again.
			if (!justificou()) {
				if (ta.getIdnSolicitaJustificativa() == 1) {
					solicitouJustificativaNaFinalizacao = true;
					showJustificativaObrigatoria();
					return;
				} else if (ta.getIdnJustSemPedido() == 1 && !facade.isAtendimentoComPedidoVinculado(idAtendimento)) {
					solicitouJustificativaNaFinalizacao = true;
					showJustificativaObrigatoria();
					return;
				}
			}

			if (isAutenticou(false, true, ta)) {
				finalizar();
				Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.atendimento.finalizado"), Toast.LENGTH_LONG).show();
				abreDialogPesquisa();
			}
		} catch (Throwable e) {
			setFinalizarAtendimento(false);
			AndroidExceptionHandler.handle(e);
		}
	}


	/**
	 * Derives the duration from the stopwatch label read as H:M:S. For example "01:02:03" gives
	 * 3600000 + 120000 + 3000 = 3723000 ms. A label in another format makes parseLong or the split
	 * indexing throw, and finalizaAtendimento reports it.
	 */
	private void finalizar() throws Exception {

		String cron = cronometro.getLabel().getText().toString();
		Long timeMilis = Long.parseLong(cron.split(":")[0]) * 60 * 60 * 1000;
		timeMilis += Long.parseLong(cron.split(":")[1]) * 60 * 1000;
		timeMilis += (Long.parseLong(cron.split(":")[2]) * 1000);

		facade.finalizar(pontoGpsFinal, imgCertificacaoFinal, timeMilis);
	}

	@SuppressWarnings("unused")
	private Long calculaTempoAtendimentoEntreDatasEditadas() {
		Date dataInicio = getDadosAtendimentoTO().getDataInicio();
		Date dataFim = getDadosAtendimentoTO().getDataFim();

		dataInicio = DateUtil.setaHorario(dataInicio, TimeUtils.stringToTime(getDadosAtendimentoTO().getHoraInicio()).getHours(), TimeUtils.stringToTime(getDadosAtendimentoTO().getHoraInicio()).getMinutes());
		dataFim = DateUtil.setaHorario(dataFim, TimeUtils.stringToTime(getDadosAtendimentoTO().getHoraFim()).getHours(), TimeUtils.stringToTime(getDadosAtendimentoTO().getHoraFim()).getMinutes());
		Long total = dataFim.getTime() - dataInicio.getTime();

		return total;
	}

	/**
	 * Confirmation used by the back key when linked records exist; OK runs the full finalization.
	 */
	public void showFinalizarAtendimentoDialog() {

		new WsDialogNovo.Builder(this).message("atendimento.deseja.finalizar.atendimento")
		.textPositiveButton("atendimento.button.finalizar")
		.textNegativeButton(BUTTON_CANCELAR)
		.cancelable(true)
		.handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					finalizaAtendimento();
				}
			}
		}).show();
	}

	/**
	 * Shown only from finalizaAtendimento after it set solicitouJustificativaNaFinalizacao; OK
	 * opens the justification screen.
	 */
	private void showJustificativaObrigatoria() {

		new WsDialogNovo.Builder(this).message("msg.justificativa.obrigatoria")
		.textPositiveButton("atendimento.button.justificar")
		.textNegativeButton(BUTTON_CANCELAR)
		.cancelable(true)
		.handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					abrirTelaJustificativa();
				}
			}
		}).show();
	}
	
	/**
	 * Without a local (null or 0), a local picker opens and the method runs again with the chosen
	 * id. When the OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA parameter is on and no visit is
	 * running, the project only opens after the visit starts.
	 */
	public void iniciarProjetoAgricola(final Long idLocal) {
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			boolean atendimentoObrigatorio = getParam.getBoolean("OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA", false);
			if (idLocal == null || idLocal == 0L) {
				final SelecionarLocalAgricolaDialogFrame dialog = new SelecionarLocalAgricolaDialogFrame(this);
				new WsDialogNovo.Builder(this).view(dialog.getLayout()).textPositiveButton("adicionar.projeto.agricola.abreviado").textNegativeButton(BUTTON_CANCELAR).handle(new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							iniciarProjetoAgricola(dialog.getIdLocal());
						}
					}
				}).show();
			} else if (atendimentoObrigatorio && !atendimentoIniciado) {
				openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
					public void callback() throws Exception {
						iniciarProjetoAgricolaComLocal(idLocal);
					}
				});
			} else {
				iniciarProjetoAgricolaComLocal(idLocal);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * The project opens only for an active partner that is a customer or, when the parameter
	 * allows it, a prospect. The chosen local must pass the rural-property validation. Its result
	 * comes back as REQUEST_CODE_AGRICOLA and is forwarded to AgricolaFragment.
	 */
	private void iniciarProjetoAgricolaComLocal(Long idLocal) throws WSException, DAOException, ValidationException {
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		boolean isCliente = false;
		List<ParceiroTipoParceiro> ptp = this.getDadosIniciaisAtendimento().getCliente().getParceiroTipoParceiroList();
		for (ParceiroTipoParceiro parceiro : ptp) {
			// Any partner type with sigla "CLI", compared case-insensitively, marks the partner as
			// a customer; the |= keeps a single match.
			isCliente |= "CLI".equalsIgnoreCase(parceiro.getTipoParceiro().getSglTipoParceiro());
		}

		IGetParam getParam = ServiceManager.get(IGetParam.class);

		if (!isCliente && !getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA, false)) {
			new WsDialogNovo.Builder(this)
			.message("standard.pedido.msg.agricola.cliente.prospect.iniciar").textPositiveButton("button.ok").show();
		} else if (this.getDadosIniciaisAtendimento().getCliente().getIdnAtivo() == 1) {
			Local local = DAOFactory.getDao(Local.class).findByPk(idLocal);
			EntityValidatorTemplate val = new EmptyEntityValidator();
			val.get("local").add(new PropriedadeRuralValidation()).value(local);
			val.isValid(null);

			parametros.put("NOVOPROJETO", 1l);
			parametros.put("IDUSUARIO", idUsuario);
			parametros.put("IDUNIDADE", idUnidade);
			parametros.put("IDCLIENTE", idCliente);
			parametros.put("IDLOCAL", idLocal);
			// A visit not yet created is passed as id 0.
			parametros.put("IDATENDIMENTO",
					facade.getAtendimento() != null ? facade.getAtendimento().getPK() : 0l);
			parametros.put("IDTIPOATENDIMENTO", idTipoAtendimento);
			iniciarActivityForResult("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity",
					parametros, REQUEST_CODE_AGRICOLA);
		} else {
			String mesagem = "standard.pedido.msg.agricola.cliente.inativo";
			new WsDialogNovo.Builder(this).message(mesagem).textPositiveButton("button.ok").show();
		}
	}

	/**
	 * The catalog always needs a running visit; otherwise it is opened by the start callback once
	 * the visit is recorded.
	 */
	public void iniciarCatalogo() {
		try {
			if (!atendimentoIniciado) {
				openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

					@Override
					public void callback() throws Exception {
						new ProdutoCatalogoService().executar(AtendimentoActivity.this);
					}
				});
			} else {
				new ProdutoCatalogoService().executar(this);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Starts the visit first when needed, passing the edit screen as the callback, so the screen
	 * opens only after a successful start.
	 */
	private void iniciarTelaEditarCliente(boolean isAtendimentoIniciado) {
		if (!isAtendimentoIniciado) {
			iniciarAtendimentoComValidacoes(new IIniciarAtendimentoCallback() {
				public void callback() throws Exception {
					iniciarTelaEditarCliente();
				}
			});
		} else {
			iniciarTelaEditarCliente();
		}
	}

	/**
	 * The ids are copied into finals before the worker thread starts. The custom activity class is
	 * used when a customer-edit service is registered, and the progress dialog is dismissed in
	 * finally even on failure. The screen opens with request code 17.
	 */
	private void iniciarTelaEditarCliente() {
		WsDialog.showProgressDialog();

		final long idCliente = getIdCliente();
		final long idUsuario = getIdUsuario();

		new Thread() {
			@Override
			public void run() {
				try {
					Intent i;
					ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
					if (service != null) {
						i = new Intent(AtendimentoActivity.this, service.getCustomActivityClass());
					} else {
						i = new Intent(AtendimentoActivity.this, CadastroClienteActivity.class);
					}
					i.putExtra("IDUSUARIO", idUsuario);
					i.putExtra("IDCLIENTE", idCliente);
					iniciarActivityForResult(i, 17);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				} finally {
					WsDialog.dismissProgressDialog();
				}
			}
		}.start();
	}

	/**
	 * The three alert switches are read once and captured for the notification chain, which runs
	 * now or after the visit starts.
	 */
	public void iniciarPedido() {
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			final boolean notificarPedidoDia = getParam.getBoolean("sim3gm.pedido.alertapedidosmesmodia", false);
			final boolean notificarTituloVencido = getParam.getBoolean("sim3gm.atendimento.idnExibeAlertaTituloVencido", false);
			final boolean notificarLimiteCredito = getParam.getBoolean("sim3gm.atendimento.idnExibeAlertaLimiteCreditoNegativo", false);
			if (!atendimentoIniciado) {
				openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

					@Override
					public void callback() throws Exception {
						notificar(notificarTituloVencido, notificarLimiteCredito, notificarPedidoDia);
					}
				});
			} else {
				notificar(notificarTituloVencido, notificarLimiteCredito, notificarPedidoDia);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * First link of the order chain: overdue titles, then credit limit, then a same-day order,
	 * then a new order. The title dialog appears only when its parameter is on and the message is
	 * non-empty; its OK continues the chain and any other result stops it.
	 */
	private void notificar(boolean notificarTitulo, final boolean notificarLimiteCredito, final boolean notificarPedidoDia) throws Exception {
		String msgTitulos = facade.getTitulosVencidos(idLocal, idCliente);
		WsDialogNovo.Builder dialog = new WsDialogNovo.Builder(this).message(msgTitulos).textPositiveButton("ok").handle(new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					notificarPedidoLimite(notificarLimiteCredito, notificarPedidoDia);
				}
			}
		});
		if (notificarTitulo && !msgTitulos.isEmpty()) {
			dialog.show();
		} else {
			notificarPedidoLimite(notificarLimiteCredito, notificarPedidoDia);
		}
	}

	/**
	 * Credit limit warnings take precedence over the same-day order check. An order id of 0 means
	 * no order today, which goes straight to a new order.
	 */
	private void notificarPedidoLimite(boolean notificarLimiteCredito, boolean notificarPedidoDia) throws Exception {
		Long idPedido = facade.buscarPedidoDoDia(idCliente, idLocal, idUsuario);
		List<String> msgLimite = facade.getAvisoLimiteCredito(idLocal, idCliente);

		if (notificarLimiteCredito && !msgLimite.isEmpty()) {
			notificarLimite(msgLimite, notificarPedidoDia);
		} else if (idPedido != 0 && notificarPedidoDia) {
			notificaPedidoDoDia(idPedido);
		} else {
			new NovoPedidoService().executar(this);
		}
	}

	/**
	 * The first element becomes the title and the rest are joined one per line. For example
	 * ["Limite", "A", "B"] gives the title "Limite" and the message "A\nB\n". The caller only
	 * calls this with a non-empty list.
	 */
	private void notificarLimite(List<String> msgLimite, final boolean notificarPedidoDia) throws Exception {
		String msg = "";
		for (int i = 1; i < msgLimite.size(); i++) {
			msg += msgLimite.get(i) + "\n";
		}
		new WsDialogNovo.Builder(this).title(msgLimite.get(0)).message(msg).textPositiveButton("ok").handle(new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					// The same-day order is looked up again when the dialog closes, rather than
					// reused from before it opened.
					Long idPedido = facade.buscarPedidoDoDia(idCliente, idLocal, idUsuario);
					if (idPedido != 0 && notificarPedidoDia) {
						notificaPedidoDoDia(idPedido);
					} else {
						new NovoPedidoService().executar(AtendimentoActivity.this);
					}
				}
			}
		}).show();
	}

	/**
	 * OK starts a new order anyway. CANCEL asks whether to view the existing order, which opens
	 * the blocked-order screen with REQUEST_CODE_PEDIDO.
	 */
	private void notificaPedidoDoDia(final Long idPedido) {
		WsDialog.showConfirmation(AppMessages.get("msg.pedido.realizado.dia"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (EButtonResult.OK == result) {
					iniciarNovoPedido();
				} else if (EButtonResult.CANCEL == result) {
					WsDialog.showConfirmation(AppMessages.get("atendimento.pedidorealizado.desejavisualizar"), new DialogOnResultListener() {

						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (EButtonResult.OK == result) {
								intentTelaPedido(idPedido);
							}
						}
					});
				}
			}
		});
	}

	private void iniciarNovoPedido() {
		new NovoPedidoService().executar(this);
	}

	/**
	 * Same guard as the other screens: open directly when the visit runs, otherwise only after it
	 * starts through the callback.
	 */
	public void abrirTelaJustificativa() {
		if (isAtendimentoIniciado()) {
			startTelaJustificativa();
		} else {
			openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

				@Override
				public void callback() throws Exception {
					startTelaJustificativa();
				}
			});
		}
	}

	/**
	 * The result returns as REQUEST_CODE_JUSTIFICATIVA, where the IS_GRAVADO extra decides whether
	 * finalization resumes.
	 */
	private void startTelaJustificativa() {
		Intent i = new Intent(this, JustificativaActivity.class);
		i.putExtra(ID_ATENDIMENTO, getIdAtendimento());
		startActivityForResult(i, REQUEST_CODE_JUSTIFICATIVA);
	}

	public void abrirTelaHomologacao() {
		if (isAtendimentoIniciado()) {
			startTelaHomologacaoList();
		} else {
			openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

				@Override
				public void callback() throws Exception {
					startTelaHomologacaoList();
				}
			});
		}
	}

	private void startTelaHomologacaoList() {
		Intent i = new Intent(this, HomologacaoProdutoListagemActivity.class);
		i.putExtra(ID_ATENDIMENTO, getIdAtendimento());
		startActivityForResult(i, REQUEST_CODE_HOMOLOGACAO);
	}

	public void abrirTelaConsulaPedido() {
	}

	/**
	 * The survey screen needs a running visit; the callback keeps the chosen survey for after the
	 * start.
	 */
	public void abrirTelaPesquisa(final PesquisaTO pesqTO) {
		if (isAtendimentoIniciado()) {
			startTelaPesquisa(pesqTO);
		} else {
			openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

				@Override
				public void callback() throws Exception {
					startTelaPesquisa(pesqTO);
				}
			});
		}
	}

	/**
	 * With a null survey the parameter map stays empty, so the survey screen opens without a
	 * survey, visit, customer or local.
	 */
	private void startTelaPesquisa(PesquisaTO pesqTO) {
		HashMap<String, String> parametros = new HashMap<String, String>();
		if (pesqTO != null) {
			parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), pesqTO.getPk());
			parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), String.valueOf(getIdAtendimento()));
			parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), String.valueOf(getIdCliente()));
			parametros.put(EPesquisaSgl.ID_LOCAL.toString(), String.valueOf(getIdLocal()));
		}
		String activityName = "com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa.PesquisaActivity";
		iniciarActivityForResult(activityName, parametros, REQUEST_CODE_TELA_PESQUISA);
	}

	/**
	 * Verifica se há pesquisas com disparo automático no atendimento e, se houver, oferece abrir a listagem de pesquisas
	 * antes de fechar a tela.
	 */
	private void abreDialogPesquisa() {
		// Every path ends in finish(), including a failure to read the survey data, so this is
		// always the last step of finalization. The local facade shadows the visit facade field.
		try {
			IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
			IPesquisaListagemFacade facade = factory.createNew(idUsuario);
			final DadosIniciaisPesquisaListagemTO dado = facade.getDadosIniciaisPesquisaListagemTO();

			List<String> listaDisparosAuto;
			if (dado.getDispararAuto() != null) {
				listaDisparosAuto = dado.getDispararAuto();
			} else {
				listaDisparosAuto = new ArrayList<String>(0);
			}

			boolean dispararPesquisa = false;
			// Any dispatch entry containing "ATE" anywhere, as a substring, is enough to offer the
			// survey listing.
			for (String s : listaDisparosAuto) {
				if (s != null && s.contains("ATE")) {
					dispararPesquisa = true;
					break;
				}
			}
			if (dispararPesquisa) {
				WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							HashMap<String, Long> parametros = new HashMap<String, Long>();
							parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente);
							parametros.put(EPesquisaSgl.ID_LOCAL.toString(), idLocal);
							iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity", parametros);
						}
						// finish runs whichever button was pressed, so the listing opened on OK
						// starts as the screen closes.
						finish();
					}
				});
			} else {
				finish();
			}
		} catch (Exception e) {
			logger.error("Erro ao recuperar pesquisas:", e);
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// A single action-bar item with id Menu.FIRST, always shown, opens the partner's contacts.
		MenuItem btnFone = menu.add(Menu.NONE, Menu.FIRST, 1, AppMessages.get("atendimento.button.contatos"));
		btnFone.setIcon(R2.drawable.ic_perm_phone_msg);
		MenuItemCompat.setShowAsAction(btnFone, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home is treated as the back key. The null event makes voltar call onBackPressed
			// instead of the default key handling.
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
			break;
		case Menu.FIRST:
			abrirDialogContatosParceiro(idCliente);
			break;
		default:
			break;

		}
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		// Clears the customer thread-local set in onCreate. onDestroy repeats it for exits that do
		// not go through finish.
		Sim3gThreadLocal.setParceiro(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sim3gThreadLocal.setParceiro(null);
	}

	public boolean isPermiteClienteOuLocalInativo() throws Exception {
		// Reads through buscaAtendimentoConf, so a missing config yields the default object with
		// the flag at its default value.
		return buscaAtendimentoConf().getIdnPermitCliLocalInativo() == 1;
	}

	/**
	 * Returns null when the facade throws, after the error has been reported to the user.
	 */
	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimento() {
		DadosIniciaisAtendimentoTO dadosIniciaisAtendimento = null;
		try {
			dadosIniciaisAtendimento = facade.getDadosIniciaisAtendimento(idCliente, idUsuario, idRota);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return dadosIniciaisAtendimento;
	}

	public DadosAtendimentoTO getDadosAtendimentoTO() {
		DadosAtendimentoTO dadosAtendimentoTO = null;
		try {
			dadosAtendimentoTO = facade.getDadosAtendimentoTO();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return dadosAtendimentoTO;
	}

	public void abrirTelaOportunidade(final Long idOportunidade) {

		// The background step only builds the parameters and launches the opportunity screen;
		// "key" is always 0 and the opportunity id is added only when given.
		new WsViewTask(this) {

			protected Void doInBackground(Void... params) {
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				parametros.put("key", 0);
				if (idOportunidade != null) {
					parametros.put("idOportunidade", idOportunidade);
				}
				iniciarActivityForResult("com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity", parametros,
						RC_OPORTUNIDADES);
				return null;
			}

		};
	}

	public void abrirTelaViagem(long idViagem) {
		try {
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("idViagem", idViagem);
			iniciarActivityForResult("com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemActivity", parametros, 0);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}


	public void abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo grupoTituloItens, long idLocal) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", getIdUsuario());
		parametros.put("IDPARCEIRO", getIdCliente());
		parametros.put("IDLOCAL", getIdLocal());
		parametros.put("ISVISAO360", true);
		parametros.put("TITULOVISAO360", AppMessages.get("standard.atendimentov3.visao.titulo"));
		
		// The credit-limit group opens the limit screen. The four title groups open the title
		// screen with the group index and the idLocal argument, which replaces the current local.
		// Any other group does nothing.
		if (EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens) {
			try {
				iniciarActivity("com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito.ConsultaLimiteCreditoActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		} else if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens || EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens || EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens) {
			parametros.put("IDLOCAL", idLocal);
			parametros.put("IDGRUPOTITULO", grupoTituloItens.getIndice());
			try {
				iniciarActivity("com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro.ConsultaFinanceiroTituloActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public String getOrdemFragments() {
		// Configured tab order as a "#"-separated list of screen siglas; getOrdemTela searches it.
		return buscaAtendimentoConf().getOrdem();
	}

	/**
	 * Each call queries the facade. A missing config shows a non-cancelable dialog whose OK closes
	 * the screen and returns a default with order "CLI" so callers can go on. A failing lookup
	 * returns null.
	 */
	public AtendimentoConfig buscaAtendimentoConf() {
		AtendimentoConfig atendimentoConfig = null;
		try {
			atendimentoConfig = getController().getAtendimentoConfig();
			if (atendimentoConfig == null) {
				new WsDialogNovo.Builder(this).message("atendimento.falta.atendimentoconfig").textPositiveButton("button.ok").cancelable(false).handle(new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							finish();
						}
					}
				}).show();
				atendimentoConfig = new AtendimentoConfig();
				atendimentoConfig.setOrdem("CLI");
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return atendimentoConfig;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the invoices button on every return to the screen, including returns from
		// child activities.
		tela.atualizarBtnTodasNf();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches every child result. The progress dialog is dismissed first, since several
		// launches show one. The result is then offered to the GeralFragment tab, and each block
		// below tests the code on its own, so every block that matches runs.
		super.onActivityResult(requestCode, resultCode, data);

		WsDialog.dismissProgressDialog();

		Fragment f;

		// Position of the CLIENTE tab in the configured order; the result is forwarded only if
		// that item is a GeralFragment attached to an activity.
		int ordem = getOrdemTela(EAtendimentoTelas.CLIENTE.toString());
		f = tela.getAdapter().getItem(ordem);
		if(f != null && f.getActivity() != null){
			if(f instanceof GeralFragment){
				f.onActivityResult(requestCode, resultCode, data);
			}
		}

		// Agricultural results go to AgricolaFragment only when the AGRICOLA tab is configured
		// (position 0 or more).
		if (requestCode == REQUEST_CODE_AGRICOLA) {
			ordem = getOrdemTela(EAtendimentoTelas.AGRICOLA.toString());
			if (ordem >= 0) {
				f = tela.getAdapter().getItem(ordem);
				if(f instanceof AgricolaFragment){
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
		// Results with code 3671 are forwarded to the images tab when the item at that position is
		// an ImagensFragment.
		if (requestCode == 3671) {
			ordem = getOrdemTela(EAtendimentoTelas.IMAGEM.toString());
			f = tela.getAdapter().getItem(ordem);
			if(f instanceof ImagensFragment){
				f.onActivityResult(requestCode, resultCode, data);
			}
		}

		if (requestCode == REQUEST_CODE_ATENDIMENTO_ITEM) {
			ordem = getOrdemTela(EAtendimentoTelas.ITENS_ATENDIDOS.toString());
			f = tela.getAdapter().getItem(ordem);
			if(f instanceof AtendimentoItemFragment){
				f.onActivityResult(requestCode, resultCode, data);
			}
		}

		if (requestCode == REQUEST_CODE_PESQUISA_PRECO) {
			ordem = getOrdemTela(EAtendimentoTelas.PESQUISA_PRECO.toString());
			f = tela.getAdapter().getItem(ordem);
			if(f instanceof PesquisaPrecoFragment){
				f.onActivityResult(requestCode, resultCode, data);
			}
		}

		// Standalone durante point. OK with a point stores and persists it. A failed result with
		// data reports a location failure when no point came back and a distance failure when one
		// did.
		if (requestCode == GPS_CERTIFICACAO) {
			if (resultCode == Activity.RESULT_OK) {
				PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
				if (p != null) {
					pontoGpsDurante = p;
					atualizaBtnGps();
					try {
						facade.gravaPontoGps(pontoGpsDurante);
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}

					Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.certificacao.atendimento"), 1200).show();
				}
			} else if (data != null) {

				PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
				if (p == null) {
					showToastFalhaLocalizacao();
				} else {
					showToastFalhaDistancia();
				}
			}
		}

		if (requestCode == REQUEST_CODE_JUSTIFICATIVA) {
			// Finalization resumes only when this screen was opened from finalization and the
			// result says the justification was saved. The 5 ms post runs it after this callback
			// returns. Without data, or when not opened from finalization, the flag is cleared.
			if (data != null && solicitouJustificativaNaFinalizacao) {
				Boolean isGravado = (Boolean) data.getExtras().getSerializable("IS_GRAVADO");
				if (isGravado != null && isGravado) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							finalizaAtendimento();
						}
					}, 5);
				}
			} else {
				solicitouJustificativaNaFinalizacao = false;
			}
		}
		// ========================================================================================
		if (requestCode == REQUEST_CODE_TELA_PESQUISA) {
			// Refreshes the counter on the survey fragment instance registered under its class
			// name, then forwards the result to the frame's survey fragment.
			PesquisaFragment pesquisa = (PesquisaFragment) InstanceManager.getInstancia("com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaFragment");
			if (pesquisa != null) {
				pesquisa.atualizarContador();
			}
			tela.getPesquisaFragment().onActivityResult(requestCode, resultCode, data);
		}
		// ========================================================================================
		// inicio Certificacao

		if (!(requestCode == GPS_CERTIFICACAO_INICIAL || requestCode == GPS_CONTINGENCIAFOTO_GPS_INICIAL || requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_INICIAL)) {
			//do Nothing
		} else if (resultCode == Activity.RESULT_OK) {
			// Initial GPS result. OK with a point stores it; GPS_FOTO then chains to the camera,
			// and the other modes persist the start with the pending callback and clear it. A
			// failed contingency result with no point while GPS is active falls back to the
			// initial photo; other failures only show a toast.
			PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
			if (p != null) {
				pontoGpsInicial = p;
				atualizaBtnGps();
				if (requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_INICIAL) {
					Intent cameraIntent = getFilePhoto("inicial");
					startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_INICIAL);
				} else {
					gravarAtendimento(callback, true);
					callback = null;
				}
			}
		} else if (data != null) {
			PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
			boolean isGpsAtivo = (Boolean) data.getExtras().getSerializable("GPSATIVO");
			if (requestCode == GPS_CONTINGENCIAFOTO_GPS_INICIAL && p == null && isGpsAtivo) {
				Intent cameraIntent = getFilePhoto("inicial");
				startActivityForResult(cameraIntent, GPS_CONTINGENCIAFOTO_FOTO_INICIAL);
			} else if (p == null) {
				showToastFalhaLocalizacao();
			} else {
				showToastFalhaDistancia();
			}
		}
		
		if(!(requestCode == GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO || requestCode == CAMERA_CERTIFICACAO_INICIAL ||
				requestCode == GPS_CONTINGENCIAFOTO_FOTO_INICIAL || requestCode == GPS_CERTIFICACAO_GPSFOTO_FOTO_INICIAL)){
			//do Nothing
		}else if(resultCode == Activity.RESULT_OK){
			// Initial photo result. Results that are not OK are ignored, leaving the start and its
			// callback pending. For photo without certification, a background location fix is
			// started first.
			if(requestCode == GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO){
				buscarPontoGpsImagemSemCertificacao(GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO);
			}
			// For photo without certification the fix is asynchronous, so gravarAtendimento below
			// still sees pontoGpsInicial as null. The tracker later persists the point through
			// gravaPontoGpsInicial.
			imgCertificacaoInicial = carregarImagem(mFile.getAbsolutePath());
			gravarAtendimento(callback, true);
			callback = null;
			// The temporary capture is deleted only after its bytes were loaded and the start
			// persisted.
			deleteImage();
		}

		if (!(requestCode == GPS_CERTIFICACAO_FINAL || requestCode == GPS_CONTINGENCIAFOTO_GPS_FINAL || requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_FINAL)) {
			//do Nothing
		} else if (resultCode == Activity.RESULT_OK) {
			// Final GPS result. GPS_FOTO chains to the final photo, and the other modes resume
			// finalization only while the finalize flag is set. Failures follow the same
			// contingency fallback and toasts as the initial phase.
			PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
			if (p != null) {
				pontoGpsFinal = p;
				if (requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_FINAL) {
					Intent cameraIntent = getFilePhoto("final");
					startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_FINAL);
				} else {
					if (isFinalizarAtendimento()) {
						finalizaAtendimento();
					}
				}
			}
		} else if (data != null) {
			PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
			boolean isGpsAtivo = (Boolean) data.getExtras().getSerializable("GPSATIVO");
			if (requestCode == GPS_CONTINGENCIAFOTO_GPS_FINAL && p == null && isGpsAtivo) {
				Intent cameraIntent = getFilePhoto("final");
				startActivityForResult(cameraIntent, GPS_CONTINGENCIAFOTO_FOTO_FINAL);

			} else if (p == null) {
				showToastFalhaLocalizacao();
			} else {
				showToastFalhaDistancia();
			}
		}

		if(!(requestCode == GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO || requestCode == CAMERA_CERTIFICACAO_FINAL || 
				requestCode == GPS_CONTINGENCIAFOTO_FOTO_FINAL || requestCode == GPS_CERTIFICACAO_GPSFOTO_FOTO_FINAL)) {
			//do Nothing
		} else if(resultCode == Activity.RESULT_OK) {
			// Final photo result. Storing the image lets finalizaAtendimento, which calls
			// isAutenticou again, find the phase complete. The temporary file is deleted
			// afterwards.
			if(requestCode == GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO) {
				buscarPontoGpsImagemSemCertificacao(GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO);
			}
			imgCertificacaoFinal = carregarImagem(mFile.getAbsolutePath());
			finalizaAtendimento();
			deleteImage();
		}

		// ========================================================================================
		if (requestCode == GPS_CERTIFICACAO_DURANTE || requestCode == GPS_CONTINGENCIAFOTO_GPS_DURANTE || requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_DURANTE) {
			// Durante GPS result. The point is persisted at once. GPS_FOTO then chains to the
			// durante photo; otherwise the flow finalizes when the flag is set, or only confirms
			// with a toast.
			if (resultCode == Activity.RESULT_OK) {
				PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
				if (p != null) {
					pontoGpsDurante = p;
					atualizaBtnGps();
					try {
						facade.gravaPontoGps(pontoGpsDurante);
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
					if (requestCode == GPS_CERTIFICACAO_GPSFOTO_GPS_DURANTE) {
						Intent cameraIntent = getFilePhoto(DURANTE);
						startActivityForResult(cameraIntent, GPS_CERTIFICACAO_GPSFOTO_FOTO_DURANTE);
					} else {
						if (isFinalizarAtendimento()) {
							finalizaAtendimento();
						} else {
							Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.certificacao.atendimento"), 1200).show();
						}
					}
				}
			} else if (data != null) {
				PontoGpsTO p = (PontoGpsTO) data.getExtras().getSerializable(PONTOGPS);
				boolean isGpsAtivo = (Boolean) data.getExtras().getSerializable("GPSATIVO");
				if (requestCode == GPS_CONTINGENCIAFOTO_GPS_DURANTE && p == null && isGpsAtivo) {
					Intent cameraIntent = getFilePhoto(DURANTE);
					startActivityForResult(cameraIntent, GPS_CONTINGENCIAFOTO_FOTO_DURANTE);
				} else if (p == null) {
					showToastFalhaLocalizacao();
				} else {
					showToastFalhaDistancia();
				}
			}
		}

		if (requestCode == GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO || requestCode == CAMERA_CERTIFICACAO_DURANTE || 
				requestCode == GPS_CONTINGENCIAFOTO_FOTO_DURANTE || requestCode == GPS_CERTIFICACAO_GPSFOTO_FOTO_DURANTE) {
			// Durante photo result. The image is persisted at once and the GPS icon refreshed,
			// then the flow finalizes when the flag is set, or only confirms with a toast.
			if (resultCode == Activity.RESULT_OK) {
				
				if (requestCode == GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO) {
					buscarPontoGpsImagemSemCertificacao(GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO);
				}
				
				imgCertificacaoDurante = carregarImagem(mFile.getAbsolutePath());
				try {
					facade.gravaImagem(imgCertificacaoDurante);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				atualizaBtnGps();
				if (isFinalizarAtendimento()) {
					finalizaAtendimento();
				} else {
					Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.certificacao.atendimento"), 1200).show();
				}
			}
		}

		// final Certificacao
		// ========================================================================================
		
		if(requestCode == 3) {
			// Code 3 is the contact edit screen opened by abrirTelaEditarContato; the contacts
			// dialog is reopened to show the changes.
			abrirDialogContatosParceiro(idCliente);			
		}

	}
	
	private void showToastFalhaLocalizacao(){
		// Shown when certification returned no point at all.
		Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.falha.certificacao.atendimento")+"\r\n"+AppMessages.get("standard.atendimentov3.msg.falha.motivo.obter.localizacao"), Toast.LENGTH_LONG).show();
	}
	
	private void showToastFalhaDistancia(){
		// Shown when certification returned a point that was not accepted.
		Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.falha.certificacao.atendimento")+"\r\n"+AppMessages.get("standard.atendimentov3.msg.falha.motivo.distancia.maior.permitida"), Toast.LENGTH_LONG).show();
	}

	private void atualizaBtnGps() {
		WsImageButton btnPontoGps = tela.getBtnPontoGps();
		// The marker is active when an initial or durante point exists; the final point does not
		// affect it.
		if (pontoGpsInicial == null && pontoGpsDurante == null) {
			btnPontoGps.setImageResource(R2.drawable.ic_map_marker_disabled);
		} else {
			btnPontoGps.setImageResource(R2.drawable.ic_map_marker_blue);
		}
	}

	/**
	 * Creates a uniquely named temporary .png in the "sim3g" folder of external storage, named
	 * with the phase tag and a timestamp stripped of "/" and ":". The camera intent writes the
	 * full-size image there. On IOException the error is reported and null is returned.
	 */
	private Intent getFilePhoto(String string) {
		Intent intent = null;
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + "/sim3g");
			mFile = File.createTempFile(("sim3g-atendimento-" + string + DateUtil.dateHourToString(DateUtil.newDate()).replace("/", "").replace(":", "").trim()), ".png", dir);
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
		}
		return intent;
	}

	/**
	 * Returns null for a file name with an unsupported extension, after showing a dialog on the UI
	 * thread. When scaling fails it returns an empty, non-null array, which isAutenticou counts as
	 * a captured image because it only tests for null.
	 */
	public byte[] carregarImagem(String fullPath) {

		Log.getLogger(getClass()).debug("Carregando imagem a partir da certificação GPS");

		byte[] byteArray = null;

		String[] caminhoDoArquivo = fullPath.split("/");
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length - 1];
		Log.getLogger(getClass()).debug(String.format("Nome do arquivo: %s", nomeDoArquivo));

		if (validarFormatoArquivo(nomeDoArquivo)) {

			byteArray = new byte[] {};
			try {
				// The image is scaled with the arguments 1024, 1024 and 75, as passed to
				// WsAndroidImageUtil.createScaledBitmap.
				byteArray = WsAndroidImageUtil.createScaledBitmap(fullPath, 1024, 1024, 75);
			} catch (IOException e) {
				Log.getLogger(getClass()).error(e.getMessage(), e);
				AndroidExceptionHandler.handle(e);
			} catch (Exception e) {
				Log.getLogger(getClass()).error(e.getMessage(), e);
				AndroidExceptionHandler.handle(e);
			}
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new WsDialogNovo.Builder(AtendimentoActivity.this)
					.message("validation.formatoinvalido")
					.textPositiveButton("button.ok").show();
				}
			});
		}
		return byteArray;
	}

	public boolean validarFormatoArquivo(String nomeDaImagem) {

		// Accepts a name ending in .png, .jpg, .bmp or .jpeg, or in upper-case PNG, JPG or BMP.
		// For example "a.png" and "a.JPG" match, while "a.Jpg", "a.JPEG" and "a.gif" do not.
		// getFilePhoto always creates .png files.
		final String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";
		final Pattern pattern = Pattern.compile(regex);
		final Matcher matcher = pattern.matcher(nomeDaImagem);

		return matcher.matches();
	}

	public void abrirTelaListagemBloqueios(SemaforoTO semaforoTO, View view) {
		// The blocks screen opens only when the semaphore has at least one block; otherwise a
		// snackbar on the given view says there are none.
		if ((semaforoTO != null) && (ModelUtil.listNotEmpty(semaforoTO.getBloqueios()))) {
			Intent i = new Intent(this, ListarBloqueioActivity.class);
			i.putExtra(ListarBloqueioActivity.PARAMETRO_ID_ATENDIMENTO, idAtendimento);
			i.putExtra(ListarBloqueioActivity.PARAMETRO_ID_lOCAL, idLocal);
			startActivity(i);
		} else {
			Snackbar.make(view, AppMessages.get("standard.cliente.bloqueio.msg.localcliente.sem.bloqueio"), Snackbar.LENGTH_LONG).show();
		}
	}

	public void abrirTelaLimiteCreditoMovimento(LimiteCreditoConsultaTO item) {
		Intent i = new Intent(this, LimiteCreditoListagemMovimentoActivity.class);
		i.putExtra(ID_ATENDIMENTO, idAtendimento);
		i.putExtra("IDLIMITECREDITO", item.getIdLimiteCredito());
		i.putExtra("DESCLIMITECREDITO", item.getTipoLimiteCredito().getDescricao());
		// The available amount is passed as a float extra.
		i.putExtra("VALORLIMITECREDITO", item.getDisponivel().floatValue());
		iniciarActivity(i);
	}

	/**
	 * Asks the user to start the visit. On OK the callback runs only after a successful start,
	 * either immediately or once the certification result arrives.
	 */
	public void openDialogAtendimentoObrigatorio(final IIniciarAtendimentoCallback callback) {
		new WsDialogNovo.Builder(this).message("atendimento.obrigatorio.iniciar.atendimento").textPositiveButton("atendimento.iniciar.abreviado").textNegativeButton(BUTTON_CANCELAR)
		.cancelable(true).handle(new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					iniciarAtendimentoComValidacoes(callback);
				}
			}
		}).show();
	}

	public IAtendimentoFacade getController() {
		return facade;
	}

	public void setCurrentPage(Integer item) {
		// A null position is ignored, leaving the pager where it is.
		if (item != null) {
			tela.getPager().setCurrentItem(item);
		}
	}

	public ViewPager getPager() {
		return tela.getPager();
	}

	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdRota() {
		return idRota;
	}

	public void setIdRota(long idRota) {
		this.idRota = idRota;
	}

	public long getIdLocal() {
		return idLocal;
	}

	/**
	 * Changing the local also updates the facade's linked data and the frame label (null for 0),
	 * then reloads the Local entity. If that query fails, local keeps its previous value.
	 */
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
		facade.alterarLocalDadosVinculados(idLocal);
		this.tela.atualizarLocal((idLocal != 0) ? String.valueOf(idLocal) : null);
		try {
			this.local = new LocalQueryBuilder().local(idLocal).getUniqueResult(false, true, false);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	public void setIdTipoAtendimento(long idTipoAtendimento) {
		// Logs each change of type id.
		Log.getLogger(getClass()).info("setIdTipoAtendimento idTipoAtendimento : " + idTipoAtendimento);
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public List<ComboTO> getContatos() {
		return contatos;
	}

	/**
	 * Null entries leave 0 in their slot; for example [5, null, 9] gives {5, 0, 9}. A null or
	 * empty list gives an empty array.
	 */
	public long[] getIdsContatos() {
		long[] ls;
		if (contatos != null && !contatos.isEmpty()) {
			ls = new long[contatos.size()];
			for (int i = 0; i < ls.length; i++) {
				ComboTO to = contatos.get(i);
				if (to != null) {
					ls[i] = to.getIdLong();
				}
			}
		} else {
			ls = new long[0];
		}
		return ls;
	}

	/**
	 * Persists immediately only while the visit runs; before the start, the list is handed to the
	 * facade by gravarAtendimento.
	 */
	public void setContatos(List<ComboTO> contatos) {
		this.contatos = contatos;
		tela.atualizarIconContato();
		if (atendimentoIniciado) {
			try {
				facade.gravarContatos(contatos);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public List<ComboTO> getOutrosProfissionais() {
		return outrosProfissionais;
	}

	/**
	 * Same rule as setContatos: persisted only after the start, otherwise passed along when the
	 * visit starts.
	 */
	public void setOutrosProfissionais(List<ComboTO> outrosProfissionais) {
		this.outrosProfissionais = outrosProfissionais;
		tela.atualizarIconContato();
		if (atendimentoIniciado) {
			try {
				facade.gravarOutrosProfissionais(outrosProfissionais);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public boolean isAtendimentoIniciado() {
		return atendimentoIniciado;
	}

	public boolean isFinalizarAtendimento() {
		return finalizarAtendimento;
	}

	public void setFinalizarAtendimento(boolean finalizarAtendimento) {
		this.finalizarAtendimento = finalizarAtendimento;
	}

	public void setAtendimentoIniciado(boolean atendimentoIniciado) {
		this.atendimentoIniciado = atendimentoIniciado;
	}

	public PontoGpsTO getPontoGpsInicial() {
		return pontoGpsInicial;
	}

	public PontoGpsTO getPontoGpsDurante() {
		return pontoGpsDurante;
	}

	public byte[] getImgCertificacaoDurante() {
		return imgCertificacaoDurante;
	}

	public byte[] getImgCertificacaoInicial() {
		return imgCertificacaoInicial;
	}

	public byte[] getImgCertificacaoFinal() {
		return imgCertificacaoFinal;
	}

	public PedidoResumoTO getUltimoPedido() {
		return ultimoPedido;
	}

	public NotaFiscalTO getUltimaNotaFiscal() {
		return ultimaNotaFiscal;
	}

	public AtendimentoResumoTO getUltimoAtendimento() {
		return ultimoAtendimento;
	}

	/**
	 * Returns null when the query fails, after reporting it.
	 */
	public List<Local> getLocaisDoCliente() {
		List<Local> locaisDoCliente = null;
		try {
			locaisDoCliente = facade.getLocaisDoCliente(getIdCliente(), getIdUsuario());
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
		return locaisDoCliente;
	}

	/**
	 * Both counter lookups return null when the facade throws, after reporting the error.
	 */
	public ContadoresVendaTO getContadoresVenda(Date dataInicio, Date dataFim, Set<Long> idLocal) {
		ContadoresVendaTO to = null;
		try {
			to = facade.buscaContadoresVenda(dataInicio, dataFim, idLocal, getIdUsuario(), getIdCliente());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return to;
	}

	public ContadoresAtendimentoTO getContadoresAtendimento(Date dataInicio, Date dataFim, Set<Long> idLocal) {
		ContadoresAtendimentoTO to = null;
		try {
			to = facade.buscaContadoresAtendimento(dataInicio, dataFim, idLocal, getIdUsuario(), getIdCliente());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return to;
	}

	/**
	 * A null result means the local has no base point, which the certification checks treat as
	 * blocking when the config says so.
	 */
	public PontoGpsTO getPontoSede(long idLocal) throws Exception {
		return facade.getPontoSede(idLocal);
	}

	public DadosIniciaisPesquisaListagemTO getDadosPesquisa() {
		DadosIniciaisPesquisaListagemTO pesquisas = null;
		try {
			pesquisas = facade.getPesquisas(idCliente, idLocal, getIdUsuario());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return pesquisas;
	}

	/**
	 * Back on a running visit asks each registered linked-record service in turn and stops at the
	 * first that reports a link. A link leads to the finish confirmation; otherwise the
	 * cancel/save/finish options are shown. Other keys go to voltar and are reported as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (isAtendimentoIniciado()) {
				List<IVerificaAtendimentoVinculoService> permiteFinalizarList = ServiceManager.getList(IVerificaAtendimentoVinculoService.class);
				if (ModelUtil.listNotEmpty(permiteFinalizarList)) {
					try {
						for (int i = 0; i < permiteFinalizarList.size(); i++) {
							IVerificaAtendimentoVinculoService iPermiteFinalizarAtendimentoService = permiteFinalizarList.get(i);
							// When services are registered, their answer replaces any value set
							// from the launch extras.
							isDependenciaDeAtendimentoSalva = iPermiteFinalizarAtendimentoService.idnVinculado(idAtendimento);
							if (isDependenciaDeAtendimentoSalva) {
								break;
							}
						}
					} catch (Throwable e) {
						AndroidExceptionHandler.handle(e);
					}
				}

				if (isDependenciaDeAtendimentoSalva) {
					showFinalizarAtendimentoDialog();
				} else {
					showOpcoesAtendimentoDialog();
				}
				break;
			} else {
				onBackPressed();
			}
		default:
			voltar(keyCode, event);
			handled = false;
		}
		return handled;
	}

	private void showOpcoesAtendimentoDialog() {

		new WsDialogNovo.Builder(this).cancelable(true).view(getlayoutOpcoesAtendimento()).textNegativeButton(BUTTON_CANCELAR).show();

	}

	/**
	 * Builds the options panel. Cancel appears only when the type allows it, while save and finish
	 * always appear.
	 */
	private View getlayoutOpcoesAtendimento() {
		WsLinearLayout lay = new WsLinearLayout(this);

		lay.setPadding(10, 10, 10, 10);
		lay.setOrientation(LinearLayout.VERTICAL);

		WsLabel label = new WsLabel(this, "Selecione uma opção:");
		label.setPadding(20, 20, 10, 20);
		lay.addView(label);

		Button btnCancelarAtendimento = (Button) this.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnCancelarAtendimento.setText(AppMessages.get("standard.atendimentov3.btn.atendimento.cancelar"));
		btnCancelarAtendimento.setPadding(20, 10, 20, 10);
		btnCancelarAtendimento.setGravity(Gravity.CENTER);
		btnCancelarAtendimento.setTypeface(null, Typeface.NORMAL);
		btnCancelarAtendimento.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				cancelarAtendimento();
			}
		});
		if (isPermiteCancelar()) {
			lay.addView(btnCancelarAtendimento);

		}

		Button btnGravar = (Button) this.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnGravar.setText(AppMessages.get("standard.atendimentov3.btn.atedimento.gravar"));
		btnGravar.setGravity(Gravity.CENTER);
		btnGravar.setPadding(20, 10, 20, 10);
		btnGravar.setTypeface(null, Typeface.NORMAL);
		btnGravar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				// Saving calls gravarAtendimento again on the running visit with iniciar false,
				// which shows the "saved" toast, then leaves the screen.
				gravarAtendimento(callback, false);
				callback = null;
				onBackPressed();
			}
		});
		lay.addView(btnGravar);

		Button btnFinalizar = (Button) this.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnFinalizar.setText(AppMessages.get("standard.atendimentov3.btn.atendimento.finalizar"));
		btnFinalizar.setGravity(Gravity.CENTER);
		btnFinalizar.setPadding(20, 10, 20, 10);
		btnFinalizar.setTypeface(null, Typeface.NORMAL);
		btnFinalizar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {

				finalizaAtendimento();
				ocultarTeclado();
			}
		});
		lay.addView(btnFinalizar);

		return lay;

	}

	/**
	 * Persists the start or the current data. The started flag is set before the facade call and
	 * reset only on ValidationException, so other failures leave it true. On success the stopwatch
	 * starts, the factory entry moves to the new primary key, the frame switches to its started
	 * state, and the pending callback runs last.
	 */
	private void gravarAtendimento(IIniciarAtendimentoCallback callback, boolean iniciar) {
		try {

			atendimentoIniciado = true;
			Log.getLogger(getClass()).info("gravarAtendimento idTipoAtendimento : " + idTipoAtendimento);
			facade.iniciarAtendimento(idLocal, idCliente, idTipoAtendimento, contatos, outrosProfissionais, pontoGpsInicial, imgCertificacaoInicial);

			cronometro.iniciar();
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			// The removal uses the id held before reassignment, which is 0 for a new visit, and
			// update then registers the facade under the persisted key.
			factory.removeFacadeMemory(idAtendimento);
			this.idAtendimento = facade.getAtendimento().getPK();
			factory.update(idAtendimento, facade);
			this.tela.alterAtendimentoIniciado();
			this.tela.updateFloatButtonGeral();
			Toast.makeText(this, iniciar ? AppMessages.get("standard.atendimentov3.msg.atendimento.iniciado") : AppMessages.get("standard.atendimentov3.msg.atendimento.gravado"), 1200).show();
			if (callback != null) {
				callback.callback();
			}

		} catch (Exception e) {
			if (e instanceof ValidationException) {
				this.atendimentoIniciado = false;
			}
			AndroidExceptionHandler.handle(e);
		}
	}

	private void cancelarAtendimento() throws Exception {
		// Only a persisted visit (id other than 0) is removed; the screen closes in either case.
		if (facade != null && getIdAtendimento() != 0) {
			facade.remover();
		}
		Toast.makeText(this, AppMessages.get("standard.atendimentov3.msg.atendimento.cancelado"), 1200).show();
		finish();

	}

	/**
	 * A type that does not match the permiteCancelar query, or a failing query, hides the cancel
	 * button.
	 */
	private boolean isPermiteCancelar() {
		boolean permite = true;
		try {
			TipoAtendimento ta = new TipoAtendimentoQueryBuilder().tipoAtendimento(idTipoAtendimento).permiteCancelar()
					.getUniqueResult(false, true, false);
			if (ta == null) {
				permite = false;
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			permite = false;
		}
		return permite;
	}

	private void voltar(int keyCode, KeyEvent event) {
		// A null event, as sent by the home button, means there is no real key event, so
		// onBackPressed is called.
		if (event == null) {
			onBackPressed();
		} else {
			super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Position of the sigla in the configured order, compared case-insensitively. For example
	 * "CLI#IMG#AGR" with "agr" gives 2. An absent sigla gives -1.
	 */
	public Integer getOrdemTela(String sglTela) {
		int position = 0;
		String telasEOrdem = getOrdemFragments();
		for (String tela : telasEOrdem.split("#")) {
			if (tela.equalsIgnoreCase(sglTela)) {
				return position;
			} else {
				position++;
			}
		}
		return -1;
	}

	public void updateTipoAtendimento(int position) {
		tela.updateCmbTipoAtendimento(position);
	}

	public void intentTelaPedido(Long idPedido) {
		try{
			Intent i = new Intent(this, PedidoBloqueioActivity.class);
			i.putExtra("IDPEDIDO", idPedido);
			iniciarActivityForResult(i, REQUEST_CODE_PEDIDO);
		} catch(Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean validarRespostaUnica(long idPesquisa, String sglModelo, Long idCliente, Long idLocal) throws WSException {
		// The single-answer helpers delegate to the form facade with the screen's user id. They
		// need facadeFormulario, which onCreate only sets when its factory is registered.
		return facadeFormulario.validarRespostaUnicaAndroid(idPesquisa, sglModelo, idUsuario, idCliente, idLocal);
	}

	public void validarParamsRespostaUnica(String sglModelo, Long idCliente, Long idLocal) throws ValidationException {
		facadeFormulario.validarParamsRespostaUnica(sglModelo, idCliente, idLocal);
	}

	public boolean hasParamsRespostaUnica(String sglModelo, Long idCliente, Long idLocal) {
		return facadeFormulario.hasParamsRespostaUnica(sglModelo, idCliente, idLocal);
	}

	public List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException {
		// A null customer is sent as 0.
		return facadeFormulario.getLocalComboTOList(idUsuario, (idCliente != null) ? idCliente : 0);
	}

	public List<ComboTO> getClienteComboTOList() throws WSException {
		return facadeFormulario.getClienteComboTOList(idUsuario);
	}

	public void updateDadosAtendimento(DadosAtendimentoTO dadosAtendimentoTO) {
		try {
			facade.updateDadosAtendimento(dadosAtendimentoTO);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public List<PesquisaPrecoTO> buscarDadosPesquisaPreco() throws Exception {

		List<PesquisaPreco> list = facade.buscaDadosPesquisaPreco(idCliente, idLocal);
		return processarProdutos(list);

	}

	/**
	 * Converts each entity to its TO and sorts by the TO's natural ordering. An empty input gives
	 * an empty list.
	 */
	private List<PesquisaPrecoTO> processarProdutos(List<PesquisaPreco> list) {
		List<PesquisaPrecoTO> listaNivel1 = new ArrayList<>();
		PesquisaPrecoTO to = null;
		for (PesquisaPreco pp : list) {
			to = new PesquisaPrecoTO();
			to.entityToTO(pp);
			listaNivel1.add(to);
		}
		Collections.sort(listaNivel1);

		return listaNivel1;

	}

	public void abrirTelaProdutos(final Set<Long> ids) {
		new WsViewTask(this) {

			protected Void doInBackground(Void... params) {
				try {
					// Clears the previous product selection in the facade before opening the
					// product screen with the chosen ids. The result is forwarded to the
					// price-research tab.
					facade.limparProdutosPesquisaPrecoAnterior();
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("idAtendimento", idAtendimento);
					parametros.put("idsSelecionados", ids);
					iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ProdutoActivity", parametros, REQUEST_CODE_PESQUISA_PRECO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}

		};

	}

	/**
	 * Defaults to allowing editing when the query fails.
	 */
	public Boolean permiteEditarPesquisaResultado(long idPesquisaResultado) {
		PesquisaResultadoQueryBuilder pr = new PesquisaResultadoQueryBuilder();
		Boolean editar = true;
		try {
			editar = pr.permiteEditarPesquisaResultado(idPesquisaResultado);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return editar;
	}

	public void abrirPesquisPreco(final PesquisaPrecoTO to, final boolean isEditable) throws Exception {

		new WsViewTask(this) {

			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("idAtendimento", idAtendimento);
					parametros.put("idPesquisaPreco", to.getIdPesquisaPreco());
					parametros.put("isEditable", isEditable);
					iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.PesquisaPrecoActivity", parametros, REQUEST_CODE_PESQUISA_PRECO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}

		};

	}

	public List<PesquisaPrecoProdutoTO> getDadosCards(long idPesquisaPreco) throws Exception {

		return facade.getPesquisaPrecoCards(idPesquisaPreco, false);
	}

	/**
	 * Runs on the UI thread because the tracker is created and started there. The first fix found
	 * stores a point for the given phase, persists it through the phase-specific facade method,
	 * and stops listening. A timeout only logs, leaving that point null.
	 */
	private void buscarPontoGpsImagemSemCertificacao(final int fase){
		 runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TrackerSettings settings = new TrackerSettings()
					.setUseGPS(true)
					.setUseNetwork(true)
					.setUsePassive(false)
					.setTimeBetweenUpdates(30 * 1000) // 30 secs
					.setTimeout(30 * 1000) // 30 secs (stop listening after 30 secs)
					.setMetersBetweenUpdates(100); // 100 meters

					tracker = new LocationTracker(AtendimentoActivity.this, settings) {

						@Override
						public void onLocationFound(Location location) {
							logger.info("Ponto gps encontrado.");
							try {
								if(fase == GPSFOTO_FOTO_INICIAL_SEM_CERTIFICACAO){
									pontoGpsInicial = new PontoGpsTO();
									pontoGpsInicial.setLatitude(location.getLatitude());
									pontoGpsInicial.setLongitude(location.getLongitude());
									facade.gravaPontoGpsInicial(pontoGpsInicial);
								}
								if(fase == GPSFOTO_FOTO_FINAL_SEM_CERTIFICACAO){
									pontoGpsFinal = new PontoGpsTO();
									pontoGpsFinal.setLatitude(location.getLatitude());
									pontoGpsFinal.setLongitude(location.getLongitude());
									facade.gravaPontoGpsFinal(pontoGpsFinal);
								}
								if(fase == GPSFOTO_FOTO_DURANTE_SEM_CERTIFICACAO){
									pontoGpsDurante = new PontoGpsTO();
									pontoGpsDurante.setLatitude(location.getLatitude());
									pontoGpsDurante.setLongitude(location.getLongitude());
									facade.gravaPontoGps(pontoGpsDurante);
								}
							} catch (Exception e ) {
								stopListening();
								logger.info("Ponto gps não encontrado.", e);
								e.printStackTrace();
							}
							stopListening();
						}

						@Override
						public void onTimeout() {
							logger.info("Ponto gps não encontrado. - Timeout");
						}
					};
					tracker.startListening();
				}
			});
	}

	@Override
	protected void onPause() {
		// Stops any pending fix when the screen pauses, so a photo-without-certification point not
		// found before leaving is lost.
		if (tracker != null) {
			tracker.stopListening();
		}
		super.onPause();
	}

	/**
	 * Locates the validity tab by passing a fresh ValidadeFragment to the adapter's
	 * getItemPosition, moves the pager there, and sets both filters on the fragment at that
	 * position.
	 */
	public void scrollToValidade(boolean vencido, boolean vencer) {
		WsGenericPagerAdapter adapter = tela.getAdapter();
		int itemPosition = adapter.getItemPosition(new ValidadeFragment());
		ViewPager pager = getPager();
		pager.setCurrentItem(itemPosition);
		ValidadeFragment fragment = (ValidadeFragment) adapter.getItem(itemPosition);
		fragment.setCheckVencer(vencer);
		fragment.setCheckVencido(vencido);
	}

	/**
	 * Returns 0 when the query fails; getQuantidadeVencidos below behaves the same way.
	 */
	public int getQuantidadeVencer() {
		int quantidadeVencer = 0;
		try {
			quantidadeVencer = facade.getQuantidadeVencer(idCliente, idLocal);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
		return quantidadeVencer;
	}

	public int getQuantidadeVencidos() {
		int quantidadeVencidos = 0;
		try {
			quantidadeVencidos = facade.getQuantidadeVencidos(idCliente, idLocal);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
		return quantidadeVencidos;
	}

	/**
	 * The warranty item screen needs a running visit. Its result returns as
	 * REQUEST_CODE_ATENDIMENTO_ITEM and goes to the items tab.
	 */
	public void abrirTelaItemGarantia(final long idProduto) {
		if (isAtendimentoIniciado()) {
			startTelaItemGarantia(idProduto);
		} else {
			openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {

				@Override
				public void callback() throws Exception {
					startTelaItemGarantia(idProduto);
				}
			});
		}
	}

	public void startTelaItemGarantia(long idProduto) {
		Intent i = new Intent(this, AtendimentoItemActivity.class);
		i.putExtra("IDATENDIMENTO", getIdAtendimento());
		i.putExtra("IDPRODUTO", idProduto);
		startActivityForResult(i, REQUEST_CODE_ATENDIMENTO_ITEM);
	}

	public boolean isUsuarioTemPermissaoAdicionarEditarLocal() {
		return facade.isUsuarioTemPermissaoAdicionarEditarLocal();
	}

	/**
	 * Copies the registered tab services into a new list and sorts that copy by getOrdem,
	 * ascending. Because Collections.sort is stable, equal orders keep their registration order.
	 */
	public List<IAtendimentoAbaService> getAbasServicos() {
		List<IAtendimentoAbaService> abas = ServiceManager.getList(IAtendimentoAbaService.class);
		List<IAtendimentoAbaService> newAbas = new ArrayList<>();
		for (Iterator<IAtendimentoAbaService> iterator = abas.iterator(); iterator.hasNext();) {
			newAbas.add(iterator.next());
		}

		Collections.sort(newAbas, new Comparator<IAtendimentoAbaService>() {
			@Override
			public int compare(IAtendimentoAbaService o1, IAtendimentoAbaService o2) {
				return Integer.compare(o1.getOrdem(), o2.getOrdem());
			}
		});

		return newAbas;
	}

	/**
	 * Entries are keyed by the runtime class name, so getFacadeByFragment finds the facade from
	 * any instance of that class.
	 */
	public void addFragmentFacade(Object fragment, Object facade) {
		String fragmentName = fragment.getClass().getName();
		facadeByCustomFragment.put(fragmentName, facade);
	}

	public Object getFacadeByFragment(Fragment fragment) {
		return facadeByCustomFragment.get(fragment.getClass().getName());
	}

	/**
	 * True as soon as one block has the semaphore sigla exactly "VE". A null sigla or any other
	 * sigla is skipped, and a null or empty list gives false.
	 */
	public boolean existeBloqueioSemSemaforo(List<BloqueioTO> bloqueioTOList){
		boolean existe = false;
		if(!ModelUtil.listIsEmpty(bloqueioTOList)){
			for(BloqueioTO bloqueioTO: bloqueioTOList){
				String sglSemaforo = bloqueioTO.getSglSemaforo();
				if(sglSemaforo != null && sglSemaforo.equals("VE") && !sglSemaforo.equals("VM") && !sglSemaforo.equals("AM")){
					existe= true; 
					break;
				}
			}
		}
		return existe;
	}

	public TipoAtendimento getTipoAtendimento() throws DAOException {
		return facade.getTipoAtendimento(this.getIdTipoAtendimento());
	}

	/**
	 * A non-empty justification list counts as justified. A DAO failure is logged and treated as
	 * not justified, which makes finalization ask for one when the type requires it.
	 */
	public boolean justificou() {
		try {
			return ModelUtil.listNotEmpty(facade.getDadosIniciaisJustificativas());
		} catch (DAOException e) {
			logger.error(e.getMessage(), e);
		}
		return false;
	}

	public void atualizarUltimosDadosAtendimento() throws WSException {
		// Loads the last visit, invoice and order for the current customer and local; 0L is passed
		// to the order lookup as it stands.
		ultimoAtendimento = this.getController().getUltimoAtendimento(this.getIdCliente(), this.getIdLocal());
		ultimaNotaFiscal = this.getController().getUltimaNotaFiscal(this.getIdCliente(), this.getIdLocal());
		ultimoPedido = this.getController().getUltimoPedido(this.getIdCliente(), this.getIdLocal(), 0L);
	}

	public List<LimiteCreditoConsultaTO> buscarLimiteCredito() throws Exception {
		return this.getController().buscaLimitesCredito(this.getIdLocal(), this.getIdUsuario(), this.getIdCliente());
	}

	/**
	 * Loads the financial titles for the current local and customer. The four argument-less
	 * getters below are read after it in getEnumFinanceiroTitulo.
	 */
	public void buscarTituloFinanceiro() throws Exception {
		this.getController().buscaTitulosFinanceiros(this.getIdLocal(), this.getIdCliente());
	}

	public FinanceiroTituloListaTO buscarTituloVencitoTO() throws Exception {
		return this.getController().buscaTitulosVencidos();
	}

	public FinanceiroTituloListaTO buscarTituloAVencerTO() throws Exception {
		return this.getController().buscaTitulosAVencer();
	}

	public FinanceiroTituloListaTO buscarTituloPagoTO() throws Exception {
		return this.getController().buscaTitulosPagos();
	}

	public FinanceiroTituloListaTO buscarTituloCreditoTO() throws Exception {
		return this.getController().buscaTitulosCredito();
	}

	public void atualizarAbaGeral() {
		tela.atualizarAbaGeral();
	}

	public String buscarObservacaoLocalSelecionado() throws Exception {
		return getController().buscarLocalObservacao(idLocal);
	}

	/**
	 * Returns the first non-empty group in priority order: overdue, due, paid, credit. For
	 * example, zero overdue with three due gives TITULOS_A_VENCER. Returns null when all are empty
	 * or a lookup fails.
	 */
	public EGrupoFinanceiroTitulo getEnumFinanceiroTitulo() {
		try {
			this.buscarTituloFinanceiro();
			FinanceiroTituloListaTO titulosVencidosTO = this.buscarTituloVencitoTO();
			FinanceiroTituloListaTO titulosAVencerTO = this.buscarTituloAVencerTO();
			FinanceiroTituloListaTO titulosPagosTO = this.buscarTituloPagoTO();
			FinanceiroTituloListaTO titulosCreditoTO = this.buscarTituloCreditoTO();

			if (titulosVencidosTO != null && titulosVencidosTO.getQuantidadeTotal() >0) {
				return EGrupoFinanceiroTitulo.TITULOS_VENCIDOS;
			}
			if (titulosAVencerTO != null && titulosAVencerTO.getQuantidadeTotal() >0) {
				return EGrupoFinanceiroTitulo.TITULOS_A_VENCER;
			}
			if (titulosPagosTO != null && titulosPagosTO.getQuantidadeTotal() >0) {
				return EGrupoFinanceiroTitulo.TITULOS_PAGOS;
			}
			if (titulosCreditoTO != null && titulosCreditoTO.getQuantidadeTotal() >0) {
				return EGrupoFinanceiroTitulo.TITULOS_CREDITO;
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);		
		}
		return null;
	}

	/**
	 * Resets the displayed start without an end; nothing happens before the stopwatch exists.
	 */
	public void atualizarCronometro(Date dataInicio, String horaInicio) {
		if (cronometro != null) {
			cronometro.atualizar(dataInicio, horaInicio, null, null, false, true);
		}
	}

	/**
	 * Runs the first registered menu service that implements IConsultaPedidoService; with none
	 * registered, nothing happens.
	 */
	public void abrirConsultaPedido() {
		List<IMenuConsultaAndroid> list = ServiceManager.getList(IMenuConsultaAndroid.class);
		for (IMenuConsultaAndroid iMenuConsultaAndroid : list) {
			if(iMenuConsultaAndroid instanceof IConsultaPedidoService){
				iMenuConsultaAndroid.executar(this);
				break;
			}
		}
	}

	/**
	 * The user and customer thread-locals are read on this thread and set again inside the worker,
	 * since the worker thread does not see this thread's values. The worker is started from a
	 * handler post 1 ms later.
	 */
	public void abrirConsultaNf() {
		final Usuario usuario = Sim3gThreadLocal.getUsuario();
		final Parceiro parceiro = Sim3gThreadLocal.getParceiro();
		WsDialog.showProgressDialog(this, "label.aguarde.pontuado");
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Sim3gThreadLocal.setUsuario(usuario);
				Sim3gThreadLocal.setParceiro(parceiro);
				List<IMenuConsultaAndroid> list = ServiceManager.getList(IMenuConsultaAndroid.class);
				for (IMenuConsultaAndroid iMenuConsultaAndroid : list) {
					if (iMenuConsultaAndroid instanceof IConsultaNotaFiscalService) {
						iMenuConsultaAndroid.executar(AtendimentoActivity.this);
						break;
					}
				}
			}
		});
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				thread.start();
			}
		}, 1);
	}

	public boolean existeInterfaceConsultaNf() {
		List<IMenuConsultaAndroid> list = ServiceManager.getList(IMenuConsultaAndroid.class);
		for (IMenuConsultaAndroid iMenuConsultaAndroid : list) {
			if (iMenuConsultaAndroid instanceof IConsultaNotaFiscalService) {
				return true;
			}
		}
		return false;
	}

	public String getConfigAcaoRapida() {
		String acaoRapida = null;
		try {
			QueryBuilder builder = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.OR);
			builder.fieldEQ("contexto", EnumContextoMenu.MOBILE.getName());
			ConfiguracaoMenu configMenu = (ConfiguracaoMenu) builder.getUniqueResult(false, true, false);
			if (configMenu != null) {
				acaoRapida = configMenu.getAcaoRapida();
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return acaoRapida;
	}

	public boolean exibirAcaoRapida() {
		String acao = getConfigAcaoRapida();
		return acao != null && !EAcaoRapida.NOVO_ATENDIMENTO.toString().equals(acao) && !EAcaoRapida.OPCOES_AVANCADAS.toString().equals(acao);
	}
	
	/**
     * Abre um dialog com os contatos do parceiro.
     * @param idParceiro parceiro cujos contatos são exibidos
     */
	public void abrirDialogContatosParceiro(Long idParceiro){
		// The dialog is shown only when no WsDialogNovo dialog is currently showing, which avoids
		// a second copy when a child result reopens it.
		try {
			List<ContatoPessoaImagem> imagens = buscarContatoPessoaImagem(idParceiro);
			List<LocalTO> locais = buscaLocaisComFiltro(idParceiro);
			ContatosParceiroFragment fragment = new ContatosParceiroFragment(this,idParceiro,imagens,locais,true,null);
			if(WsDialogNovo.dialog == null || !WsDialogNovo.dialog.isShowing()){
				new WsDialogNovo.Builder(this)
				.title("cliente.contatos")
				.view(fragment.getRootView())
				.textPositiveButton(AppMessages.get("button.fechar"))
				.closeAutomatically(true)
				.cancelable(false)
				.show();
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Returns null when the lookup fails, after reporting it.
	 */
	public List<ContatoPessoaImagem> buscarContatoPessoaImagem(Long idParceiro){
		List<ContatoPessoaImagem> list = null;
		try{
			IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
			list = dao.findByParceiro(idParceiro);
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
		return list;
	}
	
	/**
	 * Sorts by description, ignoring case through toUpperCase. If the query fails, the initial
	 * empty list is returned.
	 */
	public List<LocalTO> buscaLocaisComFiltro(Long idParceiro){
		List<LocalTO> localList = new ArrayList<LocalTO>();
		try{
			localList = getController().buscaLocaisComFiltro(idParceiro);
			// Ordenando os locais pela descrição
			Collections.sort(localList, new Comparator<LocalTO>() {
				@Override
				public int compare(final LocalTO object1, final LocalTO object2) {
					return object1.getDescricao().toUpperCase().compareTo(object2.getDescricao().toUpperCase());
				}
			});
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
		return localList;
	}
	
	/**
	 * A DAO failure is reported and replaced by an empty list, so callers always get a list.
	 */
	public List<ContatoLocalTO> buscarContatos(Long idParceiro,LocalTO local){
		List<ContatoLocalTO> list = null;
		try{
			list = getController().buscarContatos(idParceiro, local);
		}catch(DAOException e){
			AndroidExceptionHandler.handle(e);
			list = new ArrayList<ContatoLocalTO>();
		}
		return list;
	}
	
	/**
	 * Opens a WhatsApp chat for the number, keeping only its digits and prefixing country code
	 * +55. When no app handles the view intent, the app's store page is opened instead.
	 */
	public void abrirWhatsApp(String telefone) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://api.whatsapp.com/send?" + "phone=" + "+55" + telefone.replaceAll("[^0-9]+", "")));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
			startActivity(intent);
		}
	}
	
	/**
	 * Opens the dialer with only the digits, so "(11) 2345-6789" becomes "tel:1123456789"; the
	 * call itself is left to the user.
	 */
	public void abrirTelefone(String telefone) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + telefone.replaceAll("[^0-9]+", "")));
		startActivity(intent);
	}
	
	public void abrirEmail(String email) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email));
		startActivity(intent);
	}
	
	public void visualizarUltimoAtendimento(AtendimentoResumoTO to) {
		// A null summary is ignored. Otherwise the visit, customer, local and professional ids are
		// passed to the last-visit screen.
		if (to != null) {
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("CLIENTE", to.getIdCliente());
			parametros.put("LOCAL", to.getIdLocal());
			parametros.put("ATENDIMENTO", to.getId());
			parametros.put("USUARIO", to.getIdProfissional());

			iniciarActivity(UltimoAtendimentoActivity.class.getName(), parametros);
		}
	}
	
	/**
     * Abre a tela de editar contato.
     * @param idContato contato a ser editado
     */
	public void abrirTelaEditarContato(final long idContato) {

		// A worker thread fills the partner registration context, opens the contact screen with
		// request code 3 (whose result reopens the contacts dialog), and closes any open
		// WsDialogNovo dialog.
		WsDialog.showProgressDialog(this, "label.aguarde.pontuado");

		new Thread() {
			@Override
			public void run() {
				CadastroParceiroContext.setContatoSelecionadoChave(String.valueOf(idContato));
				CadastroParceiroContext.setIdUsuario(String.valueOf(getIdUsuario()));
				CadastroParceiroContext.setIdCliente(getIdCliente());
				Intent i = new Intent(AtendimentoActivity.this, CadastroContatoActivity.class);
				i.putExtra("ID_CONTATO", idContato);
				startActivityForResult(i, 3);
				if(WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing()){
					WsDialogNovo.dialog.dismiss();
				}
			}
		}.start();
	}
	
	public void abrirTelaEditarLocal(final long idLocal) {

		// The user thread-local is captured here and set again inside the worker thread. A
		// registered custom local service receives the same context and supplies the activity
		// class. The screen opens with request code 2, whose result reaches this class only
		// through the GeralFragment forwarding.
		final Usuario usuario = Sim3gThreadLocal.getUsuario();

		WsDialog.showProgressDialog(this, "label.aguarde.pontuado");

		final Thread thread = new Thread() {
			@Override
			public void run() {
				
				Sim3gThreadLocal.setUsuario(usuario);
				try {
					CadastroParceiroContext.setIdUsuario(String.valueOf(getIdUsuario()));
					CadastroParceiroContext.setIdCliente(getIdCliente());
					CadastroParceiroContext.selecionarLocal(String.valueOf(idLocal));
					Intent i;
					ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
					if (service != null) {
						service.setIdUsuarioContext(getIdUsuario());
						service.setIdClienteContext(getIdCliente());
						service.setIdLocalContext(String.valueOf(idLocal));
						i = new Intent(AtendimentoActivity.this, service.getCustomActivityClass());
					} else {
						i = new Intent(AtendimentoActivity.this, CadastroLocalActivity.class);
					}
					i.putExtra("IDLOCAL", String.valueOf(idLocal));
					i.putExtra("ISVISAO360", true);
					startActivityForResult(i, 2);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		};
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				thread.start();
			}
		}, 1);
	}
	
	/**
	 * Disables the view, runs the action synchronously, then re-enables the view one second later,
	 * so repeated taps during that second are ignored.
	 */
	public void execute(final View view, Runnable runnable) {
		view.setEnabled(false);
		runnable.run();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 1000);
	}

	public boolean isTipoAtendimentoEditavel() {
		return facade.isTipoAtendimentoEditavel();
	}
	
	/**
	 * Removes the temporary capture if it still exists. A delete that returns false is reported as
	 * a WSException, and any exception is logged and reported.
	 */
	private void deleteImage() {
		if(this.mFile != null && this.mFile.exists()) {
			try {
				String path = this.mFile.getAbsolutePath();
				boolean apagou = this.mFile.delete();
				if(apagou) {
					Log.getLogger(getClass()).debug("A imagem capturada no atendimento ("+ path + ") foi excluida.");
				} else {
					Log.getLogger(getClass()).error("Não conseguiu apagar o arquivo " + path);
					AndroidExceptionHandler.handle(new WSException("exception.falha.removerarquivo"));
				}
			} catch (Exception ex) {
				Log.getLogger(getClass()).error(ex.getMessage(), ex);
				AndroidExceptionHandler.handle(ex);
			}
		}
	}
	
}
