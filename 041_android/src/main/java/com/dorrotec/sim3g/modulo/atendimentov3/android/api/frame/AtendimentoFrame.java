/*
 * Builds and drives the tabbed screen shown by an AtendimentoActivity: it inflates a layout with a
 * toolbar, a header, a ViewPager and floating buttons, and fills the header with client labels,
 * two spinners (local and tipo de atendimento) and status icon buttons. Construction runs in a
 * fixed order: read config and screen density, build the tabs, attach the pager, build the header,
 * load its data, then wire the click and selection handlers, each of which hands off to methods on
 * the activity. Tabs come from a "#"-separated screen order string plus tabs supplied by services.
 * Each built-in fragment is created once by its getter and cached in a field. Page changes
 * reposition the floating buttons and reflectively call onPageSelected on the fragment shown. The
 * public atualizar* methods let the activity refresh icons, the semaphore, financial titles and
 * the local list after its state changes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.ITemaService;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.ScrollViewPagerFABBehavior;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AbastecimentoProdutoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AtendimentoItemFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.CadastroFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ConcorrenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ConsultaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.GeralFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ImagensFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.LocaisFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaPrecoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PrioridadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.SugestaoPedidoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IAtendimentoAbaService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EAcaoRapida;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TemaDefaultTO;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The activity owns all state (ids, GPS points, config); this class keeps only views, the last
 * semaphore result, the config read at construction and the cached fragments.
 */
public class AtendimentoFrame implements ITutorialFrame {
	
	/**
	 * Layout inflated in initGUI and returned by getRootView; the pager, toolbar, tabs and the two
	 * header containers are all looked up inside it.
	 */
	private CoordinatorLayout rootView;
	private ViewPager pager;
	private Toolbar toolbar;
	private TabLayout tabLayout;
	/**
	 * Filled by configureFragments; a tab's position is the order of its addFragment call, and
	 * invoke, getTutorialTO and exibirTutorial all index into it by pager position.
	 */
	private WsGenericPagerAdapter adapter;
	
	private LinearLayout layToolbar, layCabecalho;
	
	/**
	 * Pixel sizes converted from dp with the screen density at construction, truncated by the int
	 * cast; for example at density 2.0 dpi_10 is 20 px and dpi_20 is 40 px.
	 */
	private int dpi_10;
	private int dpi_16;
	private int dpi_20;
	private int dpi_24;
	private int dpi_36;
	private DisplayMetrics dm;
	
	private WsImageButton btnPontoGps, btnContato;
	private WsImageButton btnJustificativa, btnConfiguravel;
	private WsImageButton btnSemaforo, btnTituloFinanceiro;
	private WsSpinner comboLocal, comboTipoAtendimento;
	private WsLabel lblNomeParceiro, lblNomeFantasia, lblNumeroMatricola, lblCronometro;
	private Button btnIniciar, btnFinalizar;
	/**
	 * Result of the last atualizarBloqueios call, passed as-is to the bloqueios listing when
	 * btnSemaforo is clicked; it stays null until atualizarBloqueios has run.
	 */
	private SemaforoTO semaforoTO;
	private AtendimentoActivity activity;
	/**
	 * Config read once in the constructor and used by the floating-button code; the other methods
	 * fetch the config again through buscaAtendimentoConf.
	 */
	private AtendimentoConfig conf;
	
	/**
	 * Fragment cache: each field is filled by its getter on first use and then reused, so the
	 * adapter and the refresh methods work on the same instance; geralFragment is also read
	 * directly in atualizarAbaGeral and atualizarBtnTodasNf.
	 */
	GeralFragment geralFragment = null;
	ImagensFragment imagensFragment = null;
	LocaisFragment locaisFragment = null;
	PesquisaFragment pesquisaFragment = null;
	PrioridadeFragment prioridadeFragment = null;
	ConsultaFragment consultaFragment = null;
	ConcorrenciaFragment concorrenciaFragment = null;
	ValidadeFragment validadeFragment = null;
	RupturaFragment rupturaFragment = null;
	AtendimentoItemFragment atendimentoItemFragment = null;
	SugestaoPedidoFragment sugestaoPedidoFragment = null;
	AbastecimentoProdutoFragment abastecimentoProdutoFragment = null;
	PesquisaPrecoFragment pesquisaPrecoFragment = null;
	AgricolaFragment agricolaFragment = null;
	/**
	 * Separate cache from atendimentoItemFragment, so getItemFragment and
	 * getAtendimentoItemFragment return two different instances.
	 */
	AtendimentoItemFragment itemFragment = null;
	CadastroFragment cadastroFragment = null;
	
	/**
	 * Both are resolved from the service registry during field initialization, which runs before
	 * the constructor body.
	 */
	ITemaService temaService = ServiceManager.get(ITemaService.class);
	TemaDefaultTO tema = temaService.getTemaByModule(com.dorrotec.osgi.api.util.profile.Module.ATENDIMENTO);
	
	/**
	 * activity, conf, dm and the dp sizes must all be set before initGUI, because the header uses
	 * dpi_10 and dpi_20 and the floating-button listener reads conf and dm.
	 */
	public AtendimentoFrame(AtendimentoActivity activity) throws Exception {
		
		this.activity =  activity;
		this.conf = activity.buscaAtendimentoConf();
		this.dm = activity.getResources().getDisplayMetrics();
		this.dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		this.dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
		this.dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
		this.dpi_36 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, dm);
        this.initGUI();
	}
	
	/**
	 * Order matters here: the adapter is filled before setAdapter, tabs are built from it only
	 * after it is attached, and setDados fills the labels and spinners that initGuiCabecalho
	 * creates, so configureActions attaches its handlers to views that already hold data.
	 */
	private void initGUI() throws Exception {
		rootView = (CoordinatorLayout) activity.getLayoutInflater().inflate(R2.layout.atendimento_tab_layout, null);
		pager = (ViewPager) rootView.findViewById(R2.id.atendimento_viewpager);
		toolbar = (Toolbar) rootView.findViewById(R2.id.atendimento_toolbar);
		tabLayout = rootView.findViewById(R2.id.atendimento_tabs);
		layToolbar = rootView.findViewById(R2.id.lay_atendimento_toolbar);
		layCabecalho = rootView.findViewById(R2.id.lay_atendimento_cabecalho);
		this.configureFragments();
		this.configureFloatActionButtons();		
		
		pager.setAdapter(adapter);		
		tabLayout.setupWithViewPager(pager);
		
		activity.setSupportActionBar(toolbar);
		this.initGuiCabecalho();		
		this.setDados();
		this.configureActions();
		// The window pans instead of resizing when the soft keyboard opens.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);		
	}
	
	@SuppressLint("InlinedApi") 
	private void initGuiCabecalho() {
		
		// The toolbar area gets a vertical column with the partner name in a large font and the
		// fantasy name and matricula in a small font.
		layToolbar.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout layInfoToolBar = new WsLinearLayout(activity);
		layInfoToolBar.setOrientation(LinearLayout.VERTICAL);
		layInfoToolBar.padding(0, 10, 0, 10);
        lblNomeParceiro = new WsLabel(activity);
        lblNomeParceiro.setTypeface(null, Typeface.NORMAL);
        lblNomeParceiro.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        
        lblNomeFantasia = new WsLabel(activity);
        lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
        lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        
        lblNumeroMatricola = new WsLabel(activity);
        lblNumeroMatricola.setTypeface(null, Typeface.NORMAL);
        lblNumeroMatricola.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        
        layInfoToolBar.addView(lblNomeParceiro);
        layInfoToolBar.addView(lblNomeFantasia);
        layInfoToolBar.addView(lblNumeroMatricola);
		layToolbar.addView(layInfoToolBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
		
		// The white header holds two horizontal rows: row one has the local spinner and the
		// semaphore and financial buttons, row two has the tipo spinner, the timer, the status
		// icons and the start, finish and quick-action buttons.
		layCabecalho.setOrientation(LinearLayout.VERTICAL);
		layCabecalho.setBackgroundColor(android.graphics.Color.WHITE);
        
		WsLinearLayout linha1 = new WsLinearLayout(activity);
		linha1.setOrientation(LinearLayout.HORIZONTAL);
		linha1.padding(10, 0, 10, 0);
		linha1.setGravity(Gravity.CENTER_VERTICAL);
		
		comboLocal = new WsSpinner(activity);
		comboLocal.setTag(R.id.obrigatorio_error_tag, "ERROR");
		comboLocal.setGravity(Gravity.CENTER);
		linha1.addViewMatchWrap(comboLocal, 0.20f);
		
		btnSemaforo = new WsImageButton(activity);
		// Starts red; atualizarBloqueios sets the real colour once a local is known.
		btnSemaforo.setImageResource(R2.drawable.ic_circle_red);
		btnSemaforo.setBackgroundResource(R2.drawable.bs_list_selector);
		linha1.addViewMatchWrap(btnSemaforo, 0.65f);
		
		btnTituloFinanceiro = new WsImageButton(activity);
		// Starts visible with the yellow icon until atualizarTitulosFinanceiro decides colour and
		// visibility.
		btnTituloFinanceiro.setImageResource(R2.drawable.ic_cash_multiple_yellow);
		btnTituloFinanceiro.setBackgroundResource(R2.drawable.bs_list_selector);
		linha1.addViewMatchWrap(btnTituloFinanceiro, 0.65f);
		
		layCabecalho.addView(linha1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
        
		WsLinearLayout linha2 = new WsLinearLayout(activity);
		linha2.setOrientation(LinearLayout.HORIZONTAL);
		linha2.padding(dpi_10, 0, dpi_10, dpi_10);
		linha2.setGravity(Gravity.CENTER_VERTICAL);
		
		comboTipoAtendimento = new WsSpinner(activity);
		comboTipoAtendimento.setTag(R.id.obrigatorio_error_tag, "ERROR");
		comboTipoAtendimento.setGravity(Gravity.CENTER);
		linha2.addViewMatchWrap(comboTipoAtendimento, 0.40f);

		lblCronometro = new WsLabel(activity);
		// Hidden until alterAtendimentoIniciado shows it, and only when config IdnExibeTempo is 1;
		// the text size is dpi_20 interpreted as pixels.
		lblCronometro.setVisibility(View.GONE);
        lblCronometro.setTypeface(null, Typeface.NORMAL);
        lblCronometro.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpi_20);
		linha2.addViewMatchWrap(lblCronometro, 0.5f);

		btnPontoGps = new WsImageButton(activity);
		// The GPS, contact and justification buttons start with disabled icons;
		// atualizarIconPontoGps, atualizarIconContato and atualizarIconJustificativa switch them
		// to blue.
		btnPontoGps.setImageResource(R2.drawable.ic_map_marker_disabled);
		btnPontoGps.setBackgroundResource(R2.drawable.bs_list_selector);
		linha2.addViewMatchWrap(btnPontoGps, 0.60f);
		
		btnContato = new WsImageButton(activity);
		btnContato.setImageResource(R2.drawable.ic_account_multiple_disabled);
		btnContato.setBackgroundResource(R2.drawable.bs_list_selector);
		linha2.addViewMatchWrap(btnContato, 0.60f);
		
		btnJustificativa = new WsImageButton(activity);
		btnJustificativa.setImageResource(R2.drawable.ic_chat_disabled);
		btnJustificativa.setBackgroundResource(R2.drawable.bs_list_selector);
		linha2.addViewMatchWrap(btnJustificativa, 0.60f);
		
		// Start and finish buttons share this row; alterAtendimentoIniciado hides start and shows
		// finish, and nothing shown here makes start visible again.
		btnIniciar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess,  null);
		btnIniciar.setText(AppMessages.get("sync.btn.iniciar"));
		btnIniciar.setTypeface(null, Typeface.NORMAL);
		btnIniciar.setGravity(Gravity.CENTER);
		linha2.addViewMatchWrap(btnIniciar, 0.5f);
		
		btnFinalizar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial,  null);
		btnFinalizar.setText(AppMessages.get("atendimento.button.finalizar"));
		btnFinalizar.setTypeface(null, Typeface.NORMAL);
		btnFinalizar.setGravity(Gravity.CENTER);
		btnFinalizar.setVisibility(View.GONE);
		linha2.addViewMatchWrap(btnFinalizar, 0.5f);


		// Hidden until alterAtendimentoIniciado runs and exibirAcaoRapida returns true.
		btnConfiguravel = new WsImageButton(activity);
		btnConfiguravel.setImageResource(R2.drawable.ic_open_in_new_grey600_36dp);
		btnConfiguravel.setBackgroundResource(R2.drawable.bs_list_selector);
		btnConfiguravel.setVisibility(View.GONE);
		btnConfiguravel.setPadding(dpi_10, 0, 0, 0);
		linha2.addViewMatchWrap(btnConfiguravel, 0.6f);

		layCabecalho.addView(linha2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
	}
	
	/**
	 * Fills the header from the activity's initial data: labels whose value is empty are hidden,
	 * the spinners are loaded and preselected, and buttons are hidden by config flags.
	 */
	private void setDados() throws Exception {
		DadosIniciaisAtendimentoTO dados = activity.getDadosIniciaisAtendimento();
		AtendimentoConfig config = activity.buscaAtendimentoConf();
		lblNomeParceiro.setText(dados.getCliente().getNomeParceiro());
		if(StringUtil.isNotEmpty(dados.getCliente().getNomeParceiroFantasia())) {
			lblNomeFantasia.setText(dados.getCliente().getNomeParceiroFantasia());	
		}
		else {
			lblNomeFantasia.setVisibility(View.GONE);
		}
		if(StringUtil.isNotEmpty(dados.getCliente().getNumeroMatricula())) {
			lblNumeroMatricola.setText(dados.getCliente().getNumeroMatricula());	
		}
		else {
			lblNumeroMatricola.setVisibility(View.GONE);
		}
		
		// Preselected tipo: the activity's explicit id first, otherwise the controller's default;
		// only when that is also null and a rota id is set is the first list item flagged padrao
		// used. Example: id 0, controller returns null, idRota 5, so the first isPadrao item is
		// chosen; with idRota 0 it stays null.
		ComboTO taSelected = null;
		if(activity.getIdTipoAtendimento() != 0) {
			// Only the id is known at this point, so the description is left empty.
			taSelected = new ComboTO(activity.getIdTipoAtendimento(), "");
		}
		else {
			taSelected = activity.getController().buscaTipoAtendimentoPadrao();
		}
		
		if(activity.getIdRota() != 0 && taSelected == null) {
			for(ComboTO item : dados.getTipoAtendimentoList()) {
				if(item.isPadrao()) {
					taSelected = item;
					break;
				}
			}
		}
		
		List<ComboTO> localList = dados.getLocalList();
		comboLocal.setDados(localList);
		// Local key: the activity's id as text (idLocal 42 gives "42"); otherwise the toString of
		// the list's default record; an empty key if there is neither.
		String chave = "";
		if(activity.getIdLocal() != 0) {
			chave = Long.valueOf(activity.getIdLocal()).toString();
		}
		else {
			Identity<?> registroPadrao = ModelUtil.getRegistroPadrao(localList);
			if(registroPadrao != null) {
				chave = registroPadrao.toString();
			}
		}
		comboLocal.selectItemByChave(chave);
		comboTipoAtendimento.setDados(dados.getTipoAtendimentoList(), taSelected);
		atualizarIconContato();
		atualizarIconJustificativa();
		// Once the visit has started the local can no longer be changed from the spinner.
		if(activity.isAtendimentoIniciado()) {
			WsAndroidViewUtil.desabilitaView(comboLocal);
		}
		// A flag equal to 0 hides the matching header button; any other value leaves it visible.
		if(config.getIdnExibeContato() == 0) {
			btnContato.setVisibility(View.GONE);
		}
		if(config.getIdnExibeJustificativa() == 0) {
			btnJustificativa.setVisibility(View.GONE);
		}
		if(config.getIdnExibeBtnIniciar() == 0) {
			btnIniciar.setVisibility(View.GONE);
		}
	}
	
	private void configureActions() {
		AtendimentoConfig conf = activity.buscaAtendimentoConf();
		// The timer opens the date/time dialog only when config IdnEditarDataHora is exactly 1.
		if(conf.getIdnEditarDataHora() == 1) {
			lblCronometro.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DataHoraDialog dialog = new DataHoraDialog(activity);
					dialog.show();
				}
			});
		}
		btnJustificativa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.abrirTelaJustificativa();
			}
		});
		btnContato.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelecionarContatoDialog dialog = new SelecionarContatoDialog(activity);
				dialog.show();
			}
		});
		
		btnIniciar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.iniciarAtendimento();
			}
		});

		// Same activity call as btnIniciar; once alterAtendimentoIniciado has run, the start
		// button is hidden and this one is shown, so only one of them is visible.
		btnFinalizar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.iniciarAtendimento();
			}
		});
		
		btnSemaforo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the semaphore loaded by the last atualizarBloqueios, which may be null if
				// it has not run yet.
				activity.abrirTelaListagemBloqueios(semaforoTO, getRootView());
			}
		});
		btnTituloFinanceiro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EGrupoFinanceiroTitulo eFinanceiroTitulo = activity.getEnumFinanceiroTitulo();
				activity.abrirTelaTituloFinanceiro(eFinanceiroTitulo, activity.getIdLocal());
			}
		});
		// Decides which certification dialog to open; any exception from the lookups goes to
		// AndroidExceptionHandler instead of reaching the click dispatcher.
		btnPontoGps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					PontoGpsTO pontoSede = activity.getPontoSede(activity.getIdLocal());
					
					//verifica se há pontoSede, se a config está marcada para bloquear
					if(pontoSede == null && activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1) {
						activity.abrirDialogPontoSedeNaoEPossivelCertificar();

					}else if(activity.isAtendimentoIniciado()) {
						TipoAtendimento ta = new TipoAtendimentoQueryBuilder().tipoAtendimento(activity.getIdTipoAtendimento()).getUniqueResult(false, true, false);
						// The finalizar flag is cleared before any dialog opens. isCertificado is
						// true when at least one of initial GPS, during-visit GPS or during-visit
						// image is present.
						activity.setFinalizarAtendimento(false);
						boolean isCertificado =
							(activity.getPontoGpsInicial() == null && activity.getPontoGpsDurante() == null &&
								activity.getImgCertificacaoDurante() == null) ? false : true;

						// With DURANTE the dialog opens only if isAutenticou returns true; with
						// quandoAutenticar 0 and no certification yet the last argument is true;
						// every other case, including a null ta, opens it with false.
						if(ta != null && ta.getQuandoAutenticar() == EQuandoAutenticar.DURANTE.getId()) {
							// Holds the negation of isAtendimentoIniciado().
							boolean atendimentoIniciado = activity.isAtendimentoIniciado() ? false : true;
							if(activity.isAutenticou(atendimentoIniciado, activity.isAtendimentoIniciado(), ta)) {
								activity.abrirDialogAtendimentoCertificacao(1036, isCertificado, false);
							}

						}else if(ta != null && ta.getQuandoAutenticar() == 0 && !isCertificado) {
							activity.abrirDialogAtendimentoCertificacao(1036, isCertificado, true);

						}else {
							activity.abrirDialogAtendimentoCertificacao(1036, isCertificado, false);
						}
					}else {
						// Before the visit starts, a toast asks the user to start it.
						Toast.makeText(activity, AppMessages.get("standard.atendimentov3.necessario.iniciar.atendimento.certificar"), 1200).show();
					}
				}catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		// Changing the local resets errors and shows a progress dialog; the id update and
		// atualizarUltimosDadosAtendimento run on a worker thread, and the view refreshes and the
		// dismissal are posted back to the UI thread.
		comboLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				activity.getHandler().resetErros();
				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				new Thread() {
					public void run() {
						try {
						ComboTO comboTO = comboLocal.getSelectedItem();
							final long idLocal = comboTO.getIdLong();
							activity.setIdLocal(idLocal);
							activity.atualizarUltimosDadosAtendimento();
							activity.runOnUiThread(new Runnable() {
								public void run() {
									atualizarAbaGeral();
									atualizarBloqueios();
									atualizarTitulosFinanceiro();
									WsDialog.dismissProgressDialog();
								}
							});
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					};
				}.start();				
			}			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The previous tipo id is kept so the spinner can be put back when the change is refused.
		comboTipoAtendimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				long anterior = activity.getIdTipoAtendimento();
				ComboTO comboTO = comboTipoAtendimento.getSelectedItem();
				try {
					activity.setIdTipoAtendimento(comboTO != null ? comboTO.getIdLong() : null);
					
					// Before the visit starts the new id is only stored on the activity and
					// nothing is saved through the controller.
					if(!activity.isAtendimentoIniciado()) {
						return;
					}
					
					TipoAtendimento ta = activity.getTipoAtendimento();
					// For tipos that authenticate at INICIO or INICIO_FIM, the change is refused
					// while the initial proof that the tipo's authentication type requires is
					// missing.
					if(ta != null && (ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO.getId() ||
							ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM.getId())) {
						boolean exibirDialog = false;
						// GPS_FOTO refuses when either the GPS point or the image is missing, GPS
						// when the point is missing, GPS_CONTINGENCIAFOTO only when both are
						// missing, and FOTO when the image is missing. Example:
						// GPS_CONTINGENCIAFOTO with an image but no GPS point is accepted and
						// saved.
						if(ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_FOTO.getId() &&
								(activity.getPontoGpsInicial() == null ||
										activity.getImgCertificacaoInicial() == null)) {

							exibirDialog = true;

						}else if(ta.getTipoAutenticacao() == ETipoAutenticacao.GPS.getId() && activity.getPontoGpsInicial() == null) {
							exibirDialog = true;

						}else if(ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId() &&
								activity.getPontoGpsInicial() == null && activity.getImgCertificacaoInicial() == null) {

							exibirDialog = true;

						}else if(ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO.getId() &&
								activity.getImgCertificacaoInicial() == null) {

							exibirDialog = true;
						}

						if(exibirDialog) {
							// Puts the spinner back on the previous key and explains that
							// certification is required.
							comboTipoAtendimento.selectItemByChave(String.valueOf(anterior));
							new WsDialogNovo.Builder(activity)
									.message("erro.selecionar.atendimento.certificacao.obrigatoria")
									.textPositiveButton("ok")
									.show();
						}else {
							activity.getController().gravaTipoAtendimento(comboTO);
						}
					}else {
						activity.getController().gravaTipoAtendimento(comboTO);
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}								
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		btnConfiguravel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The configured action text is compared with EAcaoRapida names; any other value
				// makes the click do nothing.
				String acao = activity.getConfigAcaoRapida();
				if(EAcaoRapida.NOVO_PEDIDO.toString().equals(acao)) {
					activity.iniciarPedido();
				}else if(EAcaoRapida.NOVO_PROJETO_AGRICOLA.toString().equals(acao)) {
					activity.iniciarProjetoAgricola(null);
				}
			}
		});
	}

	/**
	 * Builds tabs in the order of the "#"-separated screen list, matching each entry
	 * case-insensitively against EAtendimentoTelas names; unknown entries add nothing. Example:
	 * "CLIENTE#IMAGEM#PRIORIDADE" gives Geral, Fotos and Prioridade at positions 0, 1 and 2.
	 */
	private void configureFragments() {
		adapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
		for(String tela : activity.getOrdemFragments().split("#")) {
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.CLIENTE.toString())) {
				adapter.addFragment(getGeralFragment(), AppMessages.get("geral"), null);
			}
			if(tela.equalsIgnoreCase(EAtendimentoTelas.IMAGEM.toString())) {
				adapter.addFragment(getImagensFragment(), AppMessages.get("fotos"), null);
			}
			if(tela.equalsIgnoreCase(EAtendimentoTelas.LOCAL.toString())) {
				// The LOCAL entry shows CadastroFragment; getLocaisFragment is not used when
				// building tabs.
				adapter.addFragment(getCadastroFragment(), AppMessages.get("cadastro.menu"), null);
			}
			
			// The PESQUISA tab is added only when the FORMULARIO module is active in the current
			// profile.
			if(tela.equalsIgnoreCase(EAtendimentoTelas.PESQUISA.toString()) && Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.FORMULARIO)) {
				adapter.addFragment(getPesquisaFragment(), AppMessages.get("pesquisacrmlistar.index"), null);
			}
			if(tela.equalsIgnoreCase(EAtendimentoTelas.PRIORIDADE.toString())) {
				adapter.addFragment(getPrioridadeFragment(), AppMessages.get("prioridade.titulo"), null);
			}
			if(tela.equalsIgnoreCase(EAtendimentoTelas.CONSULTA.toString())) {
				adapter.addFragment(getConsultaFragment(), AppMessages.get("consulta.titulo"), null);
			}
			
			// The ACOES entry shows the concorrencia fragment.
			if(tela.equalsIgnoreCase(EAtendimentoTelas.ACOES.toString())) {
				adapter.addFragment(getConcorrenciaFragment(), AppMessages.get("label.concorrencia"), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.VALIDADE.toString())) {
				adapter.addFragment(getValidadeFragment(), AppMessages.get("atendimento.estoque.label.validade.sempontos"), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.RUPTURAS.toString())) {
				adapter.addFragment(getRupturaFragment(), AppMessages.get("regra.acesso.cadastro.geral.ruptura"), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.ITENS_ATENDIDOS.toString())) {
				adapter.addFragment(getAtendimentoItemFragment(), AppMessages.get("atendimento.itensatendidos"), null);
			}
			if(tela.equalsIgnoreCase(EAtendimentoTelas.SUGESTAO_PEDIDO.toString())) {
				adapter.addFragment(getSugestaoPedidoFragment(), AppMessages.get("label.sug.pedido"), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.ABASTECIMENTO_PRODUTO.toString())) {
				adapter.addFragment(getAbastecimentoProdutoFragment(), AppMessages.get("label.abastecimento.produtos"), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.PESQUISA_PRECO.toString())) {
				// The tab title comes from a parameter, falling back to a message key; see
				// labelPesquisaPreco.
				adapter.addFragment(getPesquisaPrecoFragment(), labelPesquisaPreco(), null);
			}
			
			if(tela.equalsIgnoreCase(EAtendimentoTelas.AGRICOLA.toString())) {
				adapter.addFragment(getAgricolaFragment(), AppMessages.get("agricola.atendimento.detalhes.agricola"), null);
			}
			
		}
		
		// Service tabs are always appended after the configured ones, and each fragment is
		// registered with the activity together with its facade.
		for(IAtendimentoAbaService service : activity.getAbasServicos()) {
			Fragment fragment = (Fragment) service.getFragment();
			adapter.addFragment(fragment, AppMessages.get(service.getLabel()), null);
			activity.addFragmentFacade(fragment, service.getFacade());
		}
		
	}
	
	/**
	 * On every page change all floating buttons are hidden, the general button fab3 is set up
	 * again, and the buttons for the current screen are shown.
	 */
	private void configureFloatActionButtons() {
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// ViewPager does not report the first page through onPageSelected, so the first
			// onPageScrolled call sets up that page once and clears this flag.
			boolean firstSelection = true;
			@Override
			public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
				if(firstSelection) {
					configure(position);
					invoke(adapter, position);
					firstSelection = false;
				}
			}
			@Override
			public void onPageSelected(final int position) {
				configure(position);
				invoke(adapter, position);
			}
			private void configure(final int position) {
				final FloatingActionButton fab1 = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab1);
				final FloatingActionButton fab2 = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
				final FloatingActionButton fab3 = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
				
				// When agricola, catalogo, pedido and iniciar are all 0, fab3 is hidden and fab2
				// and fab1 are stacked in the corner: fab2 16 dp from the bottom, fab1 88 dp. At
				// density 2.0 that is 32 px and 176 px.
				if(	(conf.getIdnExibeAgricola() == 0) &&
					(conf.getIdnExibeBtnCatalogo() == 0) &&
					(conf.getIdnExibePedido() == 0) &&
					(conf.getIdnExibeBtnIniciar() == 0)) {
					
					int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
					int dpi_88 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, dm);
					
					fab3.setVisibility(View.GONE);
					CoordinatorLayout.LayoutParams paramsFb2 = (CoordinatorLayout.LayoutParams)fab2.getLayoutParams();
					paramsFb2.topMargin = dpi_16;
					paramsFb2.rightMargin = dpi_16;
					paramsFb2.bottomMargin = dpi_16;
					fab2.setLayoutParams(paramsFb2);
					
					CoordinatorLayout.LayoutParams paramsFb3 = (CoordinatorLayout.LayoutParams)fab1.getLayoutParams();
					paramsFb3.topMargin = dpi_16;
					paramsFb3.rightMargin = dpi_16;
					paramsFb3.bottomMargin = dpi_88;
					fab1.setLayoutParams(paramsFb3);
				}				
				
				String telasEOrdem = activity.getOrdemFragments();
				
				animateOutAll(fab1, fab2, fab3);
				updateFloatButtonGeral();

				String[] split = telasEOrdem.split("#");

				// The position is looked up in the screen order string, so pages beyond its
				// entries, such as service tabs, get only the general button. Example: three
				// screens plus one service tab, position 3 shows no screen-specific button.
				if(position < split.length) {
					String tela = split[position];

					if(tela.equalsIgnoreCase(EAtendimentoTelas.IMAGEM.toString())) {
						fab2.setImageResource(R2.drawable.ic_branco_camera_dp24);
						ScrollViewPagerFABBehavior.animateIn(fab2);
						// The gallery button is added next to the camera only when IdnImgDaCamera
						// is 0.
						if(conf.getIdnImgDaCamera() == 0) {
							fab1.setImageResource(R2.drawable.ic_branco_galeria_dp24);
							ScrollViewPagerFABBehavior.animateIn(fab1);
						}
					}else if(tela.equalsIgnoreCase(EAtendimentoTelas.PRIORIDADE.toString())) {
						fab2.setImageResource(R2.drawable.ic_branco_addimagem);
						ScrollViewPagerFABBehavior.animateIn(fab2);

					}else if(tela.equalsIgnoreCase(EAtendimentoTelas.ACOES.toString())) {
						fab2.setImageResource(R2.drawable.ic_branco_addimagem);
						ScrollViewPagerFABBehavior.animateIn(fab2);

					}else if(tela.equalsIgnoreCase(EAtendimentoTelas.AGRICOLA.toString())) {
						fab2.setImageResource(R2.drawable.ic_filter_list_white_24dp);
						ScrollViewPagerFABBehavior.animateIn(fab2);
					}
				}
			}
			
			private void animateOutAll(FloatingActionButton fab1, FloatingActionButton fab2, FloatingActionButton fab3) {
				ScrollViewPagerFABBehavior.animateOut(fab1);
				ScrollViewPagerFABBehavior.animateOut(fab2);
				ScrollViewPagerFABBehavior.animateOut(fab3);
			}			
			
			@Override
			public void onPageScrollStateChanged(int state) {				
			}
		});		
	}
	
	/**
	 * Calls every method named onPageSelected (case-insensitive) that the fragment's own class
	 * declares, with no arguments; getDeclaredMethods skips inherited methods, and any failure is
	 * only printed.
	 */
	private void invoke(WsGenericPagerAdapter adapter, int position) {
		Fragment fragment = adapter.getItem(position);
		Method[] methods = fragment.getClass().getDeclaredMethods();
		for(int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if(method.getName().equalsIgnoreCase("onPageSelected")) {
				try {
					method.invoke(fragment, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Shows fab3 only when at least one of agricola, catalogo, pedido or iniciar is non-zero. The
	 * icon is the menu icon, unless iniciar is exactly 1 and the other four flags, editar cliente
	 * included, are 0; then it is play, or pause once the visit has started. Example: only
	 * IdnExibeBtnIniciar = 2 gives the menu icon.
	 */
	public void updateFloatButtonGeral() {
		
		if(	(conf.getIdnExibeAgricola() != 0) ||
		(conf.getIdnExibeBtnCatalogo() != 0) ||
		(conf.getIdnExibePedido() != 0)||
		(conf.getIdnExibeBtnIniciar() != 0)) {
			
			FloatingActionButton fab3 = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);			
			
					if(	(conf.getIdnExibeAgricola() != 0) || 
						(conf.getIdnExibeBtnCatalogo() != 0) || 
						(conf.getIdnExibePedido() != 0) ||
						(conf.getIdnExibeBtnEditarCliente() != 0) 
					){
					fab3.setImageResource(R2.drawable.ic_branco_menu_dp24);
			}else if((conf.getIdnExibeAgricola() == 0) &&
					(conf.getIdnExibeBtnCatalogo() == 0) &&
					(conf.getIdnExibePedido() == 0) &&
					(conf.getIdnExibeBtnEditarCliente() == 0) &&
					(conf.getIdnExibeBtnIniciar() == 1)) {
				
				fab3.setImageResource(activity.isAtendimentoIniciado() ? R2.drawable.ic_pause_white_48dp : R2.drawable.ic_play_arrow_white_48dp);
			}else {
				fab3.setImageResource(R2.drawable.ic_branco_menu_dp24);
			}
			
			ScrollViewPagerFABBehavior.animateIn(fab3);
		}
	}
	
	/**
	 * Puts the header into the started state: start hidden, finish shown, local locked and the
	 * tipo spinner hidden; the timer and the quick-action button are shown as config and
	 * exibirAcaoRapida allow.
	 */
	public void alterAtendimentoIniciado() {
		AtendimentoConfig config = activity.buscaAtendimentoConf();
		btnIniciar.setVisibility(View.GONE);
		btnFinalizar.setVisibility(View.VISIBLE);
		WsAndroidViewUtil.desabilitaView(comboLocal);
		comboTipoAtendimento.setVisibility(View.GONE);

		if(config.getIdnExibeTempo() == 1) {
			lblCronometro.setVisibility(View.VISIBLE);
		}
		if(activity.exibirAcaoRapida()) {
			btnConfiguravel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Loads the semaphore for the current local. A null code or "VE" shows yellow when
	 * existeBloqueioSemSemaforo is true and green otherwise; "VM" shows red and "AM" yellow; any
	 * other code leaves the icon unchanged.
	 */
	public void atualizarBloqueios() {
		try {
			this.semaforoTO = activity.getController().getSemaforo(activity.getIdLocal());
			String sglSemaforo = semaforoTO.getFiguraSemaforo();
			if(sglSemaforo == null || sglSemaforo.equals("VE")) {
				if(activity.existeBloqueioSemSemaforo(semaforoTO.getBloqueios())) {
					btnSemaforo.setImageResource(R2.drawable.ic_circle_yellow);
				}else {
					btnSemaforo.setImageResource(R2.drawable.ic_circle_green);
				}
			}else if(sglSemaforo.equals("VM")) {
				btnSemaforo.setImageResource(R2.drawable.ic_circle_red);
			}else if(sglSemaforo.equals("AM")) {
				btnSemaforo.setImageResource(R2.drawable.ic_circle_yellow);
			}
		} catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Overdue titles show red, titles due show yellow, paid or credit titles show green; a null
	 * group or any other value hides the button.
	 */
	public void atualizarTitulosFinanceiro() {
		try {
			EGrupoFinanceiroTitulo eFinanceiroTitulo = activity.getEnumFinanceiroTitulo();
			if(eFinanceiroTitulo != null && eFinanceiroTitulo == EGrupoFinanceiroTitulo.TITULOS_VENCIDOS) {
				btnTituloFinanceiro.setVisibility(View.VISIBLE);
				btnTituloFinanceiro.setImageResource(R2.drawable.ic_cash_multiple_red);
			}else if(eFinanceiroTitulo != null && eFinanceiroTitulo == EGrupoFinanceiroTitulo.TITULOS_A_VENCER) {
				btnTituloFinanceiro.setVisibility(View.VISIBLE);
				btnTituloFinanceiro.setImageResource(R2.drawable.ic_cash_multiple_yellow);
			}else if(eFinanceiroTitulo != null && (eFinanceiroTitulo == EGrupoFinanceiroTitulo.TITULOS_PAGOS || 
					eFinanceiroTitulo == EGrupoFinanceiroTitulo.TITULOS_CREDITO)) {
				btnTituloFinanceiro.setVisibility(View.VISIBLE);
				btnTituloFinanceiro.setImageResource(R2.drawable.ic_cash_multiple_green);
			}else {
				btnTituloFinanceiro.setVisibility(View.GONE);
			}
		}catch(Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Selects by adapter index, unlike the key-based selectItemByChave used elsewhere.
	 */
	public void updateCmbTipoAtendimento(int position) {
		comboTipoAtendimento.setSelection(position);
		
	}
	
	/**
	 * Posts the selection to the UI thread, so callers may run on a worker thread.
	 */
	public void atualizarLocal(final String idLocal) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				comboLocal.selectItemByChave(idLocal);
			}
		});
	}
	
	/**
	 * Reloads the client's locals and replaces the spinner list only when the result is non-empty,
	 * then reselects the current local (a null key when the id is 0) and refreshes credit and
	 * debit, creating GeralFragment if it does not exist yet.
	 */
	public void atualizaLocais() {
		try {
			final List<Local> listLocais = activity.getController().getLocaisDoCliente(activity.getIdCliente(), activity.getIdUsuario());
			if(listLocais != null && ModelUtil.listNotEmpty(listLocais) && comboLocal != null) {
				List<ComboTO> list = ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(listLocais), true, true);
				comboLocal.setDados(list);
			}
			long idLocal = activity.getIdLocal();
			atualizarLocal((idLocal != 0) ? String.valueOf(idLocal) : null);
			getGeralFragment().atualizarCreditoDebito();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void atualizarIconContato() {
		// Blue when the activity has contacts or other professionals, grey otherwise.
		if(ModelUtil.listNotEmpty(activity.getContatos()) || ModelUtil.listNotEmpty(activity.getOutrosProfissionais())) {
			btnContato.setImageResource(R2.drawable.ic_account_multiple_blue);
		}else {
			btnContato.setImageResource(R2.drawable.ic_account_multiple_disabled);
		}
	}
	
	public void atualizarIconJustificativa() {
		if(activity.justificou()) {
			btnJustificativa.setImageResource(R2.drawable.ic_chat_blue);
		}else {
			btnJustificativa.setImageResource(R2.drawable.ic_chat_disabled);
		}
	}

	public void atualizarIconPontoGps() {
		// Blue once an initial or during-visit GPS point exists.
		if(activity.getPontoGpsInicial() != null || activity.getPontoGpsDurante() != null) {
			btnPontoGps.setImageResource(R2.drawable.ic_map_marker_blue);
		}else {
			btnPontoGps.setImageResource(R2.drawable.ic_map_marker_disabled);
		}
	}
	
	/**
	 * Reads the cached field directly, so it needs getGeralFragment to have run; otherwise the
	 * exception goes to AndroidExceptionHandler.
	 */
	public void atualizarAbaGeral() {
		try {
			geralFragment.atualizarDadosResumo();
			geralFragment.atualizarCreditoDebito();
		}catch(Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public View getRootView() {
		return rootView;
	}
	
	public ViewPager getPager() {
		return pager;
	}
	
	public WsGenericPagerAdapter getAdapter() {
		return adapter;
	}
	
	public WsLabel getLblCronometro() {
		return lblCronometro;
	}
	
	public WsSpinner getComboLocal() {
		return comboLocal;
	}

	public WsImageButton getBtnPontoGps() {
		return btnPontoGps;
	}
	
	/**
	 * Returns the tutorial data of the fragment on the current page, or null when that fragment is
	 * not an IAtendimentoTutorialFrame.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		TutorialTO tutorialTO = null;
		Fragment fragment = adapter.getItem(pager.getCurrentItem());
		if(fragment != null && fragment instanceof IAtendimentoTutorialFrame) {
			IAtendimentoTutorialFrame item = (IAtendimentoTutorialFrame) fragment;
			tutorialTO = item.getTutorialTO();
		}
		return tutorialTO;
	}
	
	public void exibirTutorial() {
		Fragment fragment = adapter.getItem(pager.getCurrentItem());
		if(fragment != null && fragment instanceof IAtendimentoTutorialFrame) {
			IAtendimentoTutorialFrame item = (IAtendimentoTutorialFrame) fragment;
			item.exibirTutorial();
		}
	}
	
	/**
	 * All getters below follow the same pattern: create on first call, then return the cached
	 * instance.
	 */
	public GeralFragment getGeralFragment() {
		if(geralFragment == null) {
			geralFragment = new GeralFragment();
		}
		return geralFragment;
	}
	
	public ImagensFragment getImagensFragment() {
		if(imagensFragment == null) {
			imagensFragment = new ImagensFragment();
		}
		return imagensFragment;
	}
	
	public LocaisFragment getLocaisFragment() {
		if(locaisFragment == null) {
			locaisFragment = new LocaisFragment();
		}
		return locaisFragment;
	}
	
	public PesquisaFragment getPesquisaFragment() {
		if(pesquisaFragment == null) {
			pesquisaFragment = new PesquisaFragment();
		}
		return pesquisaFragment;
	}
	
	public PrioridadeFragment getPrioridadeFragment() {
		if(prioridadeFragment == null) {
			prioridadeFragment = new PrioridadeFragment();
		}
		return prioridadeFragment;
	}
	
	public ConsultaFragment getConsultaFragment() {
		if(consultaFragment == null) {
			consultaFragment = new ConsultaFragment();
		}
		return consultaFragment;
	}
	
	public ConcorrenciaFragment getConcorrenciaFragment() {
		if(concorrenciaFragment == null) {
			concorrenciaFragment = new ConcorrenciaFragment();
		}
		return concorrenciaFragment;
	}
	
	public ValidadeFragment getValidadeFragment() {
		if(validadeFragment == null) {
			validadeFragment = new ValidadeFragment();
		}
		return validadeFragment;
	}
	
	public RupturaFragment getRupturaFragment() {
		if(rupturaFragment == null) {
			rupturaFragment = new RupturaFragment();
		}
		return rupturaFragment;
	}
	
	
	public AtendimentoItemFragment getAtendimentoItemFragment() {
		if(atendimentoItemFragment == null) {
			atendimentoItemFragment = new AtendimentoItemFragment();
		}
		return atendimentoItemFragment;
	}
	
	public SugestaoPedidoFragment getSugestaoPedidoFragment() {
		if(sugestaoPedidoFragment == null) {
			sugestaoPedidoFragment = new SugestaoPedidoFragment();
		}
		return sugestaoPedidoFragment;
	}
	
	public AbastecimentoProdutoFragment getAbastecimentoProdutoFragment() {
		if(abastecimentoProdutoFragment == null) {
			abastecimentoProdutoFragment = new AbastecimentoProdutoFragment();
		}
		return abastecimentoProdutoFragment;
	}
	
	public PesquisaPrecoFragment getPesquisaPrecoFragment() {
		if(pesquisaPrecoFragment == null) {
			pesquisaPrecoFragment = new PesquisaPrecoFragment();
		}
		return pesquisaPrecoFragment;
	}
	
	public AgricolaFragment getAgricolaFragment() {
		if(agricolaFragment == null) {
			agricolaFragment = new AgricolaFragment();
		}
		return agricolaFragment;
	}
	
	public AtendimentoItemFragment getItemFragment() {
		if(itemFragment == null) {
			itemFragment = new AtendimentoItemFragment();
		}
		return itemFragment;
	}
	
	public CadastroFragment getCadastroFragment() {
		if(cadastroFragment == null) {
			cadastroFragment = new CadastroFragment();
		}
		return cadastroFragment;
	}

	/**
	 * Does nothing unless the general fragment has already been created.
	 */
	public void atualizarBtnTodasNf() {
		if(geralFragment != null) {
			geralFragment.SetEnableBtnTodasNf(true);
		}
	}

	/**
	 * Reads the price-survey tab title from a parameter with a message as its default; if the
	 * lookup throws WSException the error is logged and null is returned.
	 */
	public String labelPesquisaPreco() {
		String paramLabelPesquisaPreco = null;
		try {
			final IGetParam getParam = ServiceManager.get(IGetParam.class);
			paramLabelPesquisaPreco = getParam.getString("sim3g.pesquisapreco.label.descricao", AppMessages.get("standard.atendimentov3.pesquisa.preco"));
		}
		catch (WSException e) {
			Log.getLogger(this.getClass())
					.error("Não foi possível encontrar o parametro SIM3G_PESQUISAPRECO_LABEL_DESCRICAO. Seguindo comportamento padrao da tela.", e);
		}
		return paramLabelPesquisaPreco;
	}

}
