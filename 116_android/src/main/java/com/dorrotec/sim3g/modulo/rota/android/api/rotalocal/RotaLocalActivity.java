/*
 * Shows the list of locations on one route for the logged-in user, with a daily summary, search,
 * maps, navigation, and ways to start or justify a visit. onCreate reads the route id, period,
 * weekday and fixed date from the intent extras. A background task then loads the route facade
 * and, if asked, aligns those filters with the route model in force today. It fetches the matching
 * routes and either builds the screen or hands off to the client search. The screen is drawn by an
 * optional custom fragment service or, when that is absent, by a RotaFragment. Starting a visit
 * goes through abrirRotaContexto and iniciaAtendimento, which may first require a clock-in and
 * resume in onActivityResult.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotalocal;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.RegistroPontoQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.android.api.ThreadRotaAtendimento;
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.RotaJustificativaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotav2.RotaV2MapaSimuladaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.service.IRetornaCustomRotaLocalFragmentService;
import com.dorrotec.sim3g.modulo.rota.api.ERotaPeriodo;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.DadosRotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

/**
 * Tela dos locais da rota do usuario.
 */
public class RotaLocalActivity extends ActionBarActivity {

    /**
     * Intent extra key. When it is true, onCreate replaces the period, weekday and fixed date with
     * the values implied by the route model in force today.
     */
    public static final String CONSIDERAR_MODELO_ROTA_VIGENTE = "considerar_modelo_rota_vigente";
    /**
     * Visit parameters held while the user is sent to clock in. onActivityResult replays them
     * through iniciaAtendimento, and declining the clock-in dialog sets them back to null.
     */
    private HashMap<String, Long> parametrosTemp = null;
    /**
     * Kept with searchView so a voice result in onActivityResult can expand this item and submit
     * the recognized text.
     */
    private MenuItem search;
    private SearchView searchView;
    /**
     * Tutorial targets for the help overlay. The search and voice buttons are appended here by
     * runnables posted from menuSearch, after the menu is built.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<>();
    /**
     * Optional provider of a custom screen. When it is null, the standard RotaFragment is used,
     * and most view methods below branch on this field.
     */
    private IRetornaCustomRotaLocalFragmentService iRotaLocalFragmentService;

    /**
     * Request code for the clock-in screen. onActivityResult matches it to retry the pending visit
     * stored in parametrosTemp.
     */
    public static final int REGISTRO_PONTO_REQUEST = 2501;

    /**
     * Created per user in onCreate's background task. Every route query in this class goes through
     * it, so those methods depend on that task having run.
     */
    private IRotaFacade rotaFacade;
    /**
     * Only assigned on the standard path, when no custom fragment service exists. It stays null
     * until inicializaView runs.
     */
    private RotaFragment rotaFragment;

    /**
     * Routes that contain the location under the current filters. Only the first element is ever
     * read: by the daily summary, by getRota and therefore by the map options.
     */
    private List<ComboTO> rotas;
    /**
     * Holds the route last assigned by getRota or setRota. The map options show a warning while it
     * is null, and abrirRotaContexto sends 0 as IDROTA in that case.
     */
    private ComboTO rota;
    private long idUsuario;
    /**
     * Period taken from the intent. The value 8 makes onCreate consider opening the client search
     * instead of the screen. The period is also sent as DIA when a visit starts.
     */
    private Long periodo;
    /**
     * Null when the extra is missing or 0, and also when the route model in force is weekly or
     * daily.
     */
    private Date dataFixa;
    /**
     * Cached daily summary. buscarDadosIniciaisRotaResumoDoDia queries only while this is null,
     * and recarregarDadosIniciais clears it to force a new query.
     */
    private DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO;
    private String diaSemana;
    /**
     * Built in onCreate from the intent values, before the background task can override them.
     */
    String tituloRota;
    /**
     * Loaded by carregaRotaTO or setRotaTO. iniciaAtendimento and isRotaVigente dereference it, so
     * one of those two must have run first.
     */
    private RotaTO rotaTO;
    private long idRota;
    /**
     * State of the location last checked by setRotaRealizada. abrirRotaContexto and the justify
     * menu item read it right after refreshing it.
     */
    private DadosRotaRealizadaTO dadosRotaRealizada;
    private boolean isPermiteForaRota;
    private IRotaFacadeFactory rotaFactory;
    /**
     * Set to true inside the menu task for items whose id is Menu.NONE. onOptionsItemSelected then
     * copies it into its return value.
     */
    boolean retorno;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // The user id must be known before the background task, because the route facade is
            // created per user.
            idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

            Bundle bundle = getIntent().getExtras();
            // Bundle getters return 0, null or false for missing keys. So a route without DATAFIXA
            // ends with dataFixa null below, and a missing PERIODO reads as 0.
            periodo = bundle.getLong("PERIODO");
            diaSemana = bundle.getString("DIASEMANA");
            idRota = bundle.getLong("IDROTA");
            Long tempDataFixa = bundle.getLong("DATAFIXA");
            isPermiteForaRota = bundle.getBoolean("ISPERMITEFORAROTA");

            // A missing or 0 extra means no fixed date. Any other value is taken as epoch
            // milliseconds and wrapped in a Date.
            if (tempDataFixa != null && tempDataFixa != 0) {
                dataFixa = new Date(tempDataFixa);
            } else {
                dataFixa = null;
            }

            final boolean modeloVigente = bundle.getBoolean(CONSIDERAR_MODELO_ROTA_VIGENTE, false);

            // The weekday takes precedence for the title. When diaSemana is null, the formatted
            // fixed date is used, and when both are absent the title is null.
            tituloRota = (diaSemana != null) ? diaSemana.toString() : (dataFixa != null) ? DateUtil.dateToString(dataFixa) : null;

            /**
             * Recuperar apenas as rotas do usuario que este associadas ao local
             */
            new WsViewTask(this) {

                @Override
                protected Void doInBackground(final Void... params) {

                    try {
                        // This lookup may return null. A null result selects the standard
                        // RotaFragment path in every branch below.
                        iRotaLocalFragmentService = ServiceManager.get(IRetornaCustomRotaLocalFragmentService.class, false);

                        rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
                        rotaFacade = rotaFactory.create(idUsuario);

                        // When the caller asked for the model in force today, that model overrides
                        // the filters. A fixed-date model sets the period to 0 and clears the
                        // weekday. A weekly model drops the fixed date. A daily model drops the
                        // fixed date and weekday and switches the period to NAOROTEIRIZADO.
                        if (modeloVigente) {
                            RotaTO rotaVigente = rotaFacade.getRotaPorVigencia(idUsuario, idRota, DateUtil.newDate());
                            if (rotaVigente != null) {
                                if (rotaVigente.isDataFixa()) {
                                    periodo = 0L;
                                    diaSemana = null;
                                } else if (rotaVigente.isSemanal()) {
                                    dataFixa = null;
                                } else if (rotaVigente.isDiaria()) {
                                    dataFixa = null;
                                    periodo = new Long(ERotaPeriodo.NAOROTEIRIZADO.getValue());
                                    diaSemana = null;
                                }
                            }
                        }

                        // Runs after the override so that the query sees the adjusted period and
                        // fixed date. It returns null if the facade call fails.
                        rotas = buscarRotasPorLocalEVigencia();

                    } catch (final Throwable e) {
                        // Errors are only reported, so the screen decision below still runs,
                        // possibly with rotas still null.
                        AndroidExceptionHandler.handle(e);
                    }

                    // Any period other than 8 builds the screen directly. With 8, the screen is
                    // built only if a custom service exists and the empty-route parameter is on.
                    // Otherwise the client search opens and this activity finishes. Example:
                    // period 8 with no custom service goes straight to
                    // SelecionaClienteNovoActivity.
                    if (periodo.longValue() != 8L) {
                        inicializar();
                    } else {
                        if (iRotaLocalFragmentService != null) {
                            if (isExibirTelaRotaLocalSemRota()) {
                                inicializar();
                            } else {
                                inicializarTelaPesquisaCliente();
                                // finish removes this activity once the search screen is launched,
                                // so going back from the search does not return here.
                                finish();
                            }
                        } else {
                            inicializarTelaPesquisaCliente();
                            finish();
                        }
                    }
                    return null;
                }
            };

        } catch (final Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first onStart, before the task builds the screen, rotaFragment is null and
        // nothing happens. On later starts, the cached summary is cleared and fetched again before
        // the fragment redraws it. This applies only on the standard path.
        if (rotaFragment != null) {
            recarregarDadosIniciais();
            rotaFragment.atualizarResumoDoDia();
        }
    }

    private void recarregarDadosIniciais() {
        // Clearing the cache first is what makes the next call query the facade again instead of
        // returning early.
        resumoDoDiaTO = null;
        buscarDadosIniciaisRotaResumoDoDia();

    }

    /**
     * Inicializa e exibe a tela da rota
     */
    private void inicializar() {
        // Posted to the UI thread because it is called from the background task in onCreate, and
        // the view calls below must run on the main thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // inicializaView must come first. It creates rotaFragment, or asks the custom
                // service for its fragment, and both the summary update and getLayoutDaTela use
                // what it creates.
                inicializaView();
                if (iRotaLocalFragmentService != null) {
                    iRotaLocalFragmentService.atualizarResumoDoDia();
                } else {
                    rotaFragment.atualizarResumoDoDia();
                }

                LinearLayout layoutTela = getLayoutDaTela();
                RotaLocalActivity.this.setContentView(layoutTela);

            }
        });
    }

    private LinearLayout getLayoutDaTela() {
        // Uses the same source that inicializaView built. The custom service's root view is cast
        // to LinearLayout, so the service must supply one.
        LinearLayout layoutTela = iRotaLocalFragmentService != null ? (LinearLayout) iRotaLocalFragmentService.getRootView()
                : rotaFragment.getRootView();
        return layoutTela;
    }

    /**
     * Método para retornar a ActionBar da dela atual.
     * @return
     */
    public ActionBar getActionBarDaActivity() {
        return getSupportActionBar();
    }

    private void inicializarTelaPesquisaCliente() {
        // Only the user and route ids are passed. This runs both from onCreate's task, when period
        // 8 diverts there, and from the menu's client search item.
        HashMap<String, Long> parametros = new HashMap<String, Long>();
        parametros.put("IDUSUARIO", getIdUsuario());
        parametros.put("IDROTA", idRota);
        iniciarActivity(SelecionaClienteNovoActivity.class.getName(), parametros);
    }

    /**
     * Recupere via parametro se e para exibir a activity da rota mesmo sem existir rotas para o usuario <br>
     * @return <b> true</b> Exibir a tela de rota em branco se o usuario nao possui rotas <br>
     *         <b> false </b>abrir a tela de pesquisa diretamente se o usuario não possui rota.
     */
    private boolean isExibirTelaRotaLocalSemRota() {
        // The parameter defaults to false. If the lookup fails, the error is reported and the
        // method still returns false, so the client search opens.
        IGetParam service = ServiceManager.get(IGetParam.class);
        boolean exibirRotaLocalSemRota = false;
        try {
            exibirRotaLocalSemRota = service.getBoolean("sim3g.rota.idnabrirrotavazia", false);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
        return exibirRotaLocalSemRota;
    }

    /**
     * Método responsável por retornar as rotas em que o local pertence e o usuário também.
     * @return List<ComboTO> uma lista de rotas, ou null em caso de erro.
     */
    private List<ComboTO> buscarRotasPorLocalEVigencia() {

        List<ComboTO> retorno = null;

        try {
            // Queries with today's date plus the current period and fixed date. Any failure is
            // reported and the method returns null rather than throwing.
            retorno = rotaFacade.rotaPorLocalEVigencia(idUsuario, idRota, DateUtil.newDate(), periodo, dataFixa);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }

        return retorno;
    }

    /**
     * Inicializa a view da classe.
     */
    private void inicializaView() {

        // The summary is cached before the fragment is created. Later calls to getResumoDiaTO
        // return this cached object without another query.
        buscarDadosIniciaisRotaResumoDoDia();

        /**
         * buscar rota dados conforme filtro do usuario logado.
         */

        try {

            if (iRotaLocalFragmentService != null) {
                // On the custom path, the previous fragment is destroyed before the service builds
                // one for this activity. On the standard path, a new RotaFragment replaces the
                // field and shows the summary tutorial before its list is initialized.
                iRotaLocalFragmentService.destroyFragment();
                iRotaLocalFragmentService.retornaCustomRotaLocalFragmentService(getActivity());
            } else {

                rotaFragment = new RotaFragment(getActivity());

                if (iRotaLocalFragmentService == null) {
                    exibirTutorial(rotaFragment, EWSTutorialTela.ROT_ROTA_ResumoDia.toString(), true);
                }

                rotaFragment.initLista();
            }

        } catch (Throwable e) {
            // Failures are logged with the route-loading message and also passed to the common
            // handler.
            Log.getLogger(getClass()).error(AppMessages.get("rota.erro.buscar.rotas.usuario") + "\n", e);
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Retorna a RotaLocalActivity atual.
     * @return RotaLocalActivity
     */
    public RotaLocalActivity getActivity() {
        return this;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        try {

            // Refreshes only after a fragment exists, so the first onResume before the task
            // finishes does nothing. The order matters: the adapter is refreshed, then the summary
            // is fetched if the cache is empty, then the summary view is redrawn from it.
            if (iRotaLocalFragmentService != null) {
                if (iRotaLocalFragmentService.getFragment() != null) {
                    iRotaLocalFragmentService.atualizarRotaLocalListViewAdapter();
                    buscarDadosIniciaisRotaResumoDoDia();
                    iRotaLocalFragmentService.atualizarResumoDoDia();
                }
            } else {
                if (rotaFragment != null) {
                    rotaFragment.atualizarRotaLocalListViewAdapter();
                    buscarDadosIniciaisRotaResumoDoDia();
                    rotaFragment.atualizarResumoDoDia();
                }
            }
            super.onResume();

        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public void onBackPressed() {
        // On the custom path, the list is emptied and the fragment destroyed before normal back
        // handling. The standard path relies on the default behavior alone.
        if (iRotaLocalFragmentService != null) {
            if (iRotaLocalFragmentService.getFragment() != null) {
                iRotaLocalFragmentService.zerarRotaLocalList();
                iRotaLocalFragmentService.destroyFragment();
            }
        }

        super.onBackPressed();
    }

    /**
     * Busca o resumo do dia referente a primeira rota, caso ainda nao tenha sido carregado.
     */
    private void buscarDadosIniciaisRotaResumoDoDia() {

        // The cache makes repeated calls cheap. Example: with rotas ids [12, 40], only route 12 is
        // summarized. With an empty list, a summary with every total set to 0 is stored instead.
        if (resumoDoDiaTO == null) {

            try {
                if (ModelUtil.listNotEmpty(rotas)) {
                    resumoDoDiaTO = rotaFacade.buscarDadosIniciaisRotaResumoDoDia(rotas.get(0).getIdLong(), new Date(), getPeriodo(),
                            getDataFixa());
                } else {
                    // Callers get an object with zero totals instead of null.
                    resumoDoDiaTO = new DadosIniciaisRotaResumoDoDiaTO();
                    resumoDoDiaTO.setPercentPositivado(0);
                    resumoDoDiaTO.setTotalClientesAtendidos(0);
                    resumoDoDiaTO.setTotalAtendForaRota(0);
                    resumoDoDiaTO.setTotalClientes(0);
                    resumoDoDiaTO.setTotalPedidos(0);
                }
            } catch (final Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    /**
     * Busca todos os RotaLocalTO de uma rota atraves do id da rota
     * @param idRota
     * @return List<RotaLocalTO>
     */
    public List<RotaLocalTO> getLocaisRota(final long idRota) {

        List<RotaLocalTO> locais;

        try {
            // Loads the locations, then fills them in place through a second facade call. Any
            // failure is only logged and null is returned, so callers must handle null.
            locais = rotaFacade.locaisPorRota(idRota, getPeriodo(), getDataFixa());
            rotaFacade.populaLocaisPorRota(locais);
        } catch (final Exception e) {
            Log.getLogger(getClass()).error(AppMessages.get("rota.erro.carregar.rotalocal") + "\n", e);
            locais = null;
        }

        return locais;
    }

    /**
     * Salva o registro no historico da rota index ROTAREALIZADA
     * @param rotaRealizada
     */
    public void gravaRotaRealizada(final RotaRealizadaTO rotaRealizada) {
        try {
            // Failures are logged and reported but not rethrown, so callers cannot tell whether
            // the record was saved.
            rotaFacade.gravaRotaRealizada(rotaRealizada);
        } catch (final Throwable e) {
            Log.getLogger(getClass()).error(AppMessages.get("rota.erro.gravar.rotarealizada") + "\n", e);
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Busca um RotaTO atraves do Id da mesma
     * @param rotaSelecionada
     */
    public void carregaRotaTO(final long rotaSelecionada) {

        try {

            // If the lookup fails, rotaTO keeps whatever value it held before.
            rotaTO = rotaFacade.getRotaTO(rotaSelecionada);

        } catch (final Throwable e) {
            Log.getLogger(getClass()).error(AppMessages.get("rota.erro.buscar.rota") + "\n", e);
            AndroidExceptionHandler.handle(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true is what makes Android display the menu built here.
        super.onCreateOptionsMenu(menu);

        menuSearch(menu);

        return true;
    }

    /**
     * Metodo para montagem do menu search dinamicamente.
     * @param menu
     */
    private void menuSearch(final Menu menu) {

        /*
         * item busca
         */
        MenuItem btnPesquisar = menu.add(Menu.NONE, 0, 0, AppMessages.get("standard.rota.pesquisarcliente"));
        // Each item uses the same number for id and order: 0 client search, 1 new client, 2 direct
        // map, 3 simulated map, 4 search, 5 voice, 10 help. onOptionsItemSelected dispatches on
        // the id for 5 and 10 and on the order for the rest, so the two must stay in step.
        btnPesquisar.setIcon(R2.drawable.ic_btn_busca);
        MenuItemCompat.setShowAsAction(btnPesquisar, MenuItemCompat.SHOW_AS_ACTION_NEVER);

        // se o usuário é promotor, não pode cadastrar clientes
        if (!Profiles.PROMOTORES.isActive()) {

            // só cadastra o cliente, se a entidade parceiro permitir
            if (permiteCadastrarParceiro()) {
                /*
                 * Cadastro Parceiro
                 */

                MenuItem btnCadastrarCliente = menu.add(Menu.NONE, 1, 1, AppMessages.get("standard.rota.novo.cliente"));
                // Added only for non-promoter profiles, and only when the partner entity
                // configuration allows registration.
                btnCadastrarCliente.setIcon(R2.drawable.ws_icone_atendimento_cliente_adicionar);
                MenuItemCompat.setShowAsAction(btnCadastrarCliente, MenuItemCompat.SHOW_AS_ACTION_NEVER);

            }
        }

        /*
         * Mapa de rota direta
         */
        MenuItem btnMapaRotaDireta = menu.add(Menu.NONE, 2, 2, AppMessages.get("standard.rota.maparotadireta"));
        btnMapaRotaDireta.setIcon(R2.drawable.ic_rota);
        MenuItemCompat.setShowAsAction(btnMapaRotaDireta, MenuItemCompat.SHOW_AS_ACTION_NEVER);

        /*
         * Mapa de rota simulada
         */
        MenuItem btnMapaRotaSimulada = menu.add(Menu.NONE, 3, 3, AppMessages.get("standard.rota.maparotasimulada"));
        btnMapaRotaSimulada.setIcon(R2.drawable.ic_menu_mapa_satelite);
        MenuItemCompat.setShowAsAction(btnMapaRotaSimulada, MenuItemCompat.SHOW_AS_ACTION_NEVER);

        /*
         * item botão para pesquisar
         */
        search = menu.add(Menu.NONE, 4, 4, AppMessages.get("button.procurar"));
        // The SearchView is created in code with full-size layout params and attached as the
        // action view of item 4.
        searchView = new SearchView(this);
        searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
        search.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setActionView(search, searchView);
        MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Uses the searchable configuration registered for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String texto) {
                // Returning false leaves submit handling to SearchView's default behavior.
                // Filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String texto) {
                // Each keystroke filters the list, using the custom service's filter or the
                // RotaLocalAdapter behind the fragment's list view. On the standard path this
                // requires rotaFragment to exist.
                if (iRotaLocalFragmentService != null) {
                    iRotaLocalFragmentService.getFilter().filter(texto);
                } else {
                    ((RotaLocalAdapter) rotaFragment.listView.getAdapter()).getFilter().filter(texto);
                }

                return false;
            }
        });

        // Posting defers the lookup until after the menu has been built. findViewById(4) then
        // looks for the search action view, which is stored as the tutorial target for the search
        // button.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                View btnPesquisar = RotaLocalActivity.this.findViewById(4);
                configList.add(WSTutorialConfiguracao.builder.view(btnPesquisar)
                        .codigo(EWSTutorialControle.ROT_ROTA_ResumoDia_btnPesquisar).style(Overlay.Style.Circle).build());
            }
        });

        /*
         * Voz
         */
        if (VoiceUtil.isPresent(this)) {
            // Added only when VoiceUtil reports voice input is present. It reuses the search label
            // under id 5, which onOptionsItemSelected handles directly.
            MenuItem btnVoz = menu.add(Menu.NONE, 5, 5, AppMessages.get("button.procurar"));
            btnVoz.setIcon(R2.drawable.abc_ic_voice_search_api_mtrl_alpha);
            MenuItemCompat.setShowAsAction(btnVoz, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    View btnVoz = RotaLocalActivity.this.findViewById(5);
                    configList.add(WSTutorialConfiguracao.builder.view(btnVoz).codigo(EWSTutorialControle.ROT_ROTA_ResumoDia_btnBuscaVoz)
                            .style(Overlay.Style.Circle).build());
                }
            });
        }

        /*
         * Ajuda
         */
        MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_NEVER);

    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Items 5 and 10 and the home button report true. Every other item gets its value from the
        // task below.
        boolean consumido = true;

        int itemId = item.getItemId();

        /*
         * Comandos fixos do menu
         */
        switch (itemId) {

            case 5:
                VoiceUtil.startRecognition(this);

                break;

            case 10:

                // The help tutorial is shown only on the standard path, using rotaFragment.
                if (iRotaLocalFragmentService == null) {
                    exibirTutorial(rotaFragment, EWSTutorialTela.ROT_ROTA_ResumoDia.toString(), false);
                }
                break;

            case android.R.id.home:
                finish();
                break;
            default:
                // All remaining items are handled inside a WsViewTask. The map options therefore
                // post their toasts back to the UI thread.
                new WsViewTask(this) {

                    @Override
                    protected Void doInBackground(final Void... params) {

                        rotaFactory.add(idUsuario, rotaFacade);

                        int order = item.getOrder();
                        int id = item.getItemId();

                        // Menu.NONE is 0, which is the id of the client search item. That item
                        // opens the search only when the intent allowed out-of-route visits, and
                        // shows a warning otherwise.
                        if (id == Menu.NONE) {
                            switch (order) {
                                case 0:
                                    if (isPermiteForaRota) {
                                        inicializarTelaPesquisaCliente();
                                    } else {
                                        WsDialog.showAvisoDialog(AppMessages.get("standard.rota.cliente.fora.rota"));
                                    }
                                    break;
                                default:
                                    break;
                            }
                            retorno = true;
                        } else {
                            switch (order) {
                                case 0:
                                    finish();
                                    break;
                                case 1:
                                    HashMap<String, Object> param = new HashMap<String, Object>();
                                    param.put("IDUSUARIO", idUsuario);
                                    // A registered custom registration service supplies the client
                                    // registration screen. Otherwise the default
                                    // CadastroClienteActivity opens.
                                    ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class,
                                            false);
                                    if (service != null) {
                                        iniciarActivity(service.getCustomActivityClass().getName(), param);
                                    } else {
                                        iniciarActivity(CadastroClienteActivity.class.getName(), param);
                                    }
                                    break;
                                case 2:

                                    // Both map options require an active network and a chosen
                                    // route. They pass the route id from rota, the period, a
                                    // TIPOROTA that separates direct from simulated, and DATAFIXA
                                    // only when a fixed date is set.
                                    if (isConnected()) {
                                        if (rota != null) {
                                            HashMap<String, Object> parametros = new HashMap<String, Object>();
                                            parametros.put("IDROTA", rota.getIdLong());
                                            parametros.put("IDUSUARIO", getIdUsuario());
                                            parametros.put("TIPOROTA", RotaV2MapaSimuladaActivity.ROTA_DIRETA);
                                            parametros.put("PERIODO", getPeriodo());
                                            if (getDataFixa() != null) {
                                                parametros.put("DATAFIXA", getDataFixa().getTime());
                                            }
                                            getActivity().iniciarActivity(RotaV2MapaSimuladaActivity.class.getName(), parametros);
                                        } else {
                                            WsDialog.showAvisoDialog(getActivity(), AppMessages.get("standard.rota.sem.rota.cadastrada"));
                                        }
                                    } else {
                                        // The toast is posted to the UI thread because this code
                                        // runs inside the task.
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                Toast.makeText(RotaLocalActivity.this, AppMessages.get("standard.rota.erro.conexao"), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }

                                    break;

                                case 3:

                                    // Same as the direct map option, except that TIPOROTA is
                                    // ROTA_SIMULADA.
                                    if (isConnected()) {
                                        if (rota != null) {
                                            HashMap<String, Object> parametros = new HashMap<String, Object>();
                                            parametros.put("IDROTA", rota.getIdLong());
                                            parametros.put("IDUSUARIO", getIdUsuario());
                                            parametros.put("TIPOROTA", RotaV2MapaSimuladaActivity.ROTA_SIMULADA);
                                            parametros.put("PERIODO", getPeriodo());
                                            if (getDataFixa() != null) {
                                                parametros.put("DATAFIXA", getDataFixa().getTime());
                                            }
                                            getActivity().iniciarActivity(RotaV2MapaSimuladaActivity.class.getName(), parametros);
                                        } else {
                                            WsDialog.showAvisoDialog(getActivity(), AppMessages.get("standard.rota.sem.rota.cadastrada"));
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                Toast.makeText(RotaLocalActivity.this, AppMessages.get("standard.rota.erro.conexao"), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        return null;
                    }
                };
                // For items handled by the task, the framework receives the value of the retorno
                // field at this point instead of the default true.
                consumido = retorno;
        }

        return consumido;
    }

    /**
     * Retorna o dia da semana de 1 a 7 sendo 1 = segunda e 7 = domingo
     * @param data
     * @return int
     */
    private int getDiaSemanaLaboral(final Date data) {
        // Converts Calendar's Sunday-first numbering to a Monday-first 1 to 7. Example: a
        // Wednesday gives DAY_OF_WEEK 4, which maps to 3; a Sunday gives 1, which maps to 7.
        int diaLaboral = 7;
        int diaDaSemana;
        Calendar calendario;

        calendario = GregorianCalendar.getInstance();
        calendario.setTime(data);
        diaDaSemana = calendario.get(GregorianCalendar.DAY_OF_WEEK);

        switch (diaDaSemana) {

            case Calendar.SUNDAY:
                diaLaboral = 7;
                break;
            case Calendar.MONDAY:
                diaLaboral = 1;
                break;
            case Calendar.TUESDAY:
                diaLaboral = 2;
                break;
            case Calendar.WEDNESDAY:
                diaLaboral = 3;
                break;
            case Calendar.THURSDAY:
                diaLaboral = 4;
                break;
            case Calendar.FRIDAY:
                diaLaboral = 5;
                break;
            case Calendar.SATURDAY:
                diaLaboral = 6;
                break;
            default:
                diaLaboral = 0;
        }

        return diaLaboral;
    }

    private boolean isConnected() {

        NetworkInfo info = null;

        try {

            // When there is no active network, or the lookup fails, info stays null and the method
            // returns false.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();

        } catch (final Throwable e) {
            AndroidExceptionHandler.handle(e);
        }

        return info != null ? info.isConnected() : false;

    }

    /**
     * @return the rotas
     */
    public List<ComboTO> getRotas() {
        return rotas;
    }

    /**
     * @param rotas the rotas to set
     */
    public void setRotas(List<ComboTO> rotas) {
        this.rotas = rotas;
    }

    /**
     * @return the idUsuario
     */
    public long getIdUsuario() {
        return idUsuario;
    }

    /**
     * @return the periodo
     */
    public Long getPeriodo() {
        return periodo;
    }

    /**
     * @return the dataFixa
     */
    public Date getDataFixa() {
        return dataFixa;
    }

    /**
     * @return the rotaTO
     */
    public RotaTO getRotaTO() {
        return rotaTO;
    }

    /**
     * @param rotaTO the rotaTO to set
     */
    public void setRotaTO(RotaTO rotaTO) {
        this.rotaTO = rotaTO;

    }

    public void abrirRotaContexto(final RotaLocalTO rotaLocal) throws Exception {

        // Builds the visit parameters for a tapped location. First it refreshes dadosRotaRealizada
        // for that location. A location with a justification only shows a warning. An active
        // client at an active location, or any location when the inactive-visit parameter is 1,
        // proceeds to iniciaAtendimento. Otherwise the user sees a message for the inactive part.
        HashMap<String, Long> parametros = new HashMap<String, Long>();

        Long idUsuario = getIdUsuario();
        Long idUnidade = 0L;
        Long idCliente = rotaLocal.getIdParceiro();
        Long idLocal = rotaLocal.getIdLocal();
        Long idRota = rotaLocal.getIdRota();

        setRotaRealizada(idLocal, idRota);

        if (!dadosRotaRealizada.isJustificativa()) {

            if ((rotaLocal.isClienteAtivo() && rotaLocal.isLocalAtivo()) || isPermiteClienteOuLocalInativo()) {

                parametros.put("ESTADO", rotaLocal.getEstado());
                parametros.put("IDUNIDADE", idUnidade);
                parametros.put("IDCLIENTE", idCliente);
                parametros.put("IDUSUARIO", idUsuario);
                parametros.put("IDLOCAL", idLocal);
                // Takes the id from rota, which getRota or setRota must have set earlier. Without
                // it, 0 is sent.
                parametros.put("IDROTA", rota != null ? rota.getIdLong() : new Long(0).longValue());
                parametros.put("ORDEM", rotaLocal.getOrdem());
                // ISATIVO reflects only the client's state, as 1 or 0. DATAFIXA is sent as epoch
                // milliseconds, or 0 when no fixed date is set.
                parametros.put("ISATIVO", (long) (rotaLocal.isClienteAtivo() ? 1 : 0));
                parametros.put("SEMANA", rotaLocal.getSemana());
                parametros.put("DIA", periodo);
                parametros.put("DATAFIXA", dataFixa != null ? dataFixa.getTime() : 0);

                iniciaAtendimento(parametros);

            } else {

                // The message key is built from a common prefix. Example: an inactive location
                // with an active client gives "standard.pedido.msg.atendimento.local.inativo".
                String mesagem = "standard.pedido.";

                // o local da rota não está ativo
                if (!rotaLocal.isLocalAtivo()) {

                    if (!rotaLocal.isClienteAtivo()) {
                        mesagem += "msg.atendimento.cliente.local.inativo";
                    } else {
                        mesagem += "msg.atendimento.local.inativo";
                    }

                } else if (!rotaLocal.isClienteAtivo()) {
                    mesagem += "msg.atendimento.cliente.inativo";
                }

                WsDialog.showAvisoDialog(this, mesagem);
            }

        } else {
            WsDialog.showAvisoDialog(this, AppMessages.get("standard.rota.cliente.atendido.validacao"));
        }

    }

    public boolean abrirMenuContexto(final RotaLocalTO rotaLocal) throws Exception {

        // Builds a context menu with Google navigation, Waze navigation and justification, and
        // returns the result of showing it.
        WsContextMenu menu = new WsContextMenu(this);

        menu.addItem(R2.drawable.ic_maps_dp24, "standard.rota.navegar.google", new WsContextMenu.OnItemClickListener() {

            @Override
            public void onItemClick() throws Exception {
                // Only a non-null, non-zero latitude is required; the longitude is not checked.
                // Without a usable latitude, a toast reports the missing GPS point.
                if (rotaLocal.getLatitude() != null && rotaLocal.getLatitude().compareTo(BigDecimal.ZERO) != 0) {

                    String coordenadas = String.valueOf(rotaLocal.getLatitude()) + "," + String.valueOf(rotaLocal.getLongitude());

                    String urlRota = "google.navigation:ll=" + coordenadas;

                    Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlRota));
                    // If no installed app can handle the navigation intent, the Play Store page
                    // for the maps app opens instead.
                    if (canHandleIntent(i)) {
                        iniciarActivity(i);
                        ConfiguracaoRotaTO configuracaoRotaTO = rotaFacade.buscaConfiguracaoRotaTO(rotaLocal.getIdRota());

                        DadosRotaRealizadaTO rotaRealizada = rotaFacade.getDadosRotaRealizada(rotaLocal.getIdLocal());
                        // In the Google branch, the route attendance thread starts only when the
                        // location has no justification.
                        if (!rotaRealizada.isJustificativa()) {
                            new ThreadRotaAtendimento(rotaLocal, configuracaoRotaTO, RotaLocalActivity.this, idUsuario).start();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));

                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(RotaLocalActivity.this, AppMessages.get("standard.rota.erro.ponto.gps.local"), Toast.LENGTH_LONG).show();
                }
            }
        });

        menu.addItem(R2.drawable.ic_waze_dp24, "standard.rota.navegar.waze", new WsContextMenu.OnItemClickListener() {

            @Override
            public void onItemClick() throws Exception {
                if (rotaLocal.getLatitude() != null && rotaLocal.getLatitude().compareTo(BigDecimal.ZERO) != 0) {

                    String coordenadas = String.valueOf(rotaLocal.getLatitude()) + "," + String.valueOf(rotaLocal.getLongitude());

                    String urlRota = "waze://?ll=" + coordenadas + "&navigate=yes";
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlRota));
                    if (canHandleIntent(i)) {
                        iniciarActivity(i);
                        ConfiguracaoRotaTO configuracaoRotaTO = rotaFacade.buscaConfiguracaoRotaTO(rotaLocal.getIdRota());
                        // In the Waze branch, the attendance thread starts right after navigation
                        // opens, without reading the location's route state.
                        new ThreadRotaAtendimento(rotaLocal, configuracaoRotaTO, RotaLocalActivity.this, idUsuario).start();

                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));

                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(RotaLocalActivity.this, AppMessages.get("standard.rota.erro.ponto.gps.local"), Toast.LENGTH_LONG).show();
                }
            }
        });

        menu.addItem(R2.drawable.ic_mono_justificar_dp24, "standard.rota.justificar", new WsContextMenu.OnItemClickListener() {

            @Override
            public void onItemClick() throws Exception {

                Long idRota = rotaLocal.getIdRota();
                Long idLocal = rotaLocal.getIdLocal();
                Long ordem = rotaLocal.getOrdem();
                String parceiro = rotaLocal.getParceiro();
                Long idParceiro = rotaLocal.getIdParceiro();

                // Refreshes dadosRotaRealizada for the location. A location that already has an
                // attendance cannot be justified, and the user gets an info dialog instead.
                setRotaRealizada(idLocal, idRota);

                if (dadosRotaRealizada.isAtendimento()) {
                    WsDialog.showInfoDialog(RotaLocalActivity.this, AppMessages.get("standard.rota.cliente.justificado.validacao"));
                } else {
                    Intent i = new Intent(RotaLocalActivity.this, RotaJustificativaActivity.class);
                    i.putExtra("IDROTA", idRota);
                    i.putExtra("IDLOCAL", idLocal);
                    i.putExtra("ORDEM", ordem);
                    i.putExtra("PARCEIRO", parceiro);
                    i.putExtra("IDPARCEIRO", idParceiro);
                    i.putExtra("idAtendimento", 0);
                    // PERIODO here is today's weekday from getDiaSemanaLaboral, from 1 (Monday) to
                    // 7 (Sunday), not this activity's periodo field.
                    i.putExtra("PERIODO", getDiaSemanaLaboral(new Date()));
                    startActivityForResult(i, 10);
                }
            }
        });

        return menu.show();
    }

    public boolean isPermiteClienteOuLocalInativo() {
        // Allowed only when the parameter is exactly the string "1". A null value, any other value
        // or a lookup error returns false.
        boolean permite = false;
        try {
            String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
            if (isPermitido != null && isPermitido.equals("1")) {
                permite = true;
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return permite;
    }

    /**
     * @return the rota
     */
    public ComboTO getRota() {
        // Each call resets rota to the first route in rotas, or to null when the list is empty.
        // The map options depend on this side effect.
        rota = null;
        if (ModelUtil.listNotEmpty(rotas)) {
            rota = rotas.get(0);
        }

        return rota;
    }

    /**
     * @param rota the rota to set
     */
    public void setRota(ComboTO rota) {
        this.rota = rota;
    }

    /**
     * @param intent
     * @return
     */
    public boolean canHandleIntent(Intent intent) {
        PackageManager manager = getPackageManager();
        // MATCH_DEFAULT_ONLY limits the match to activities that accept the default category. The
        // result is true when at least one such activity exists.
        List<ResolveInfo> activities = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * Recupero o estado da Rota Realizada
     * @return DadosRotaRealizadaTO
     */
    public DadosRotaRealizadaTO getRotaRealizada() {
        return dadosRotaRealizada;
    }

    /**
     * Seta o estado da Rota Realizada
     * @param idLocal
     * @param idRota
     */
    public DadosRotaRealizadaTO setRotaRealizada(final long idLocal, final long idRota) {
        // The lookup uses idLocal. The result is both stored in dadosRotaRealizada and returned.
        dadosRotaRealizada = rotaFacade.getDadosRotaRealizada(idLocal);
        return dadosRotaRealizada;
    }

    /**
     * Recupero o resumo do dia da rota atual
     * @return DadosIniciaisRotaResumoDoDiaTO
     */
    public DadosIniciaisRotaResumoDoDiaTO getResumoDiaTO() {
        DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO;
        // Returns the cached summary when there is one. A freshly fetched summary is returned but
        // not stored in the cache.
        if (this.resumoDoDiaTO != null) {
            resumoDoDiaTO = this.resumoDoDiaTO;
        } else {
            // This object is returned only when the fetch throws. Example: with an empty rotas
            // list, get(0) throws IndexOutOfBoundsException, which is caught here, so every total
            // comes back as 0.
            resumoDoDiaTO = new DadosIniciaisRotaResumoDoDiaTO();
            try {
                resumoDoDiaTO = rotaFacade.buscarDadosIniciaisRotaResumoDoDia(rotas.get(0).getIdLong(), new Date(), getPeriodo(), getDataFixa());
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
                resumoDoDiaTO.setPercentPositivado(0);
                resumoDoDiaTO.setTotalClientesAtendidos(0);
                resumoDoDiaTO.setTotalAtendForaRota(0);
                resumoDoDiaTO.setTotalClientes(0);
                resumoDoDiaTO.setTotalPedidos(0);
            }
        }

        return resumoDoDiaTO;
    }

    /**
     * Verifica se há um ultimo atendimento não concluído.
     * @param parametros
     * @throws Exception
     */
    public void iniciaAtendimento(final HashMap<String, Long> parametros) throws Exception {
        long idLocal = 0;

        Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
        PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();

        // A profile with mandatory clock-in and no journey started today sends the user to clock
        // in first. Example: 2 punches today (in and out) means not started, so the parameters are
        // stored and the dialog opens.
        if ((perfilUsuario.getIdnPontoObrigatorio() == 1) && (!isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario()))) {
            parametrosTemp = parametros;
            abrirRegistroPontoObrigatorioDialog();
        } else {
            // IDCLIENTE must be present because it is unboxed directly. IDLOCAL is optional and
            // stays 0 when missing.
            long idCliente = parametros.get("IDCLIENTE").longValue();

            parametros.put("ISTELASELECAOCLIENTE", new Long(1));

            final IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
            final IAtendimentoFacade atendimentoFacade = atendimentoFacadeFactory.acessar();

            if ((parametros != null) && (parametros.get("IDLOCAL") != null)) {
                idLocal = parametros.get("IDLOCAL").longValue();
            }

            // Fetches the client's last attendance at this location. It decides whether to offer
            // resuming a visit.
            final AtendimentoResumoTO to = atendimentoFacade.ultimoAtendimento(idCliente, idLocal);

            // Needs rotaTO loaded. An empty list of attendance types lets any open attendance
            // qualify in the check below.
            List<RotaTipoAtendimentoTO> listTipoAtendimentoRota = rotaFacade.getTipoAtendimentoRota(rotaTO.getId());

            // The user is offered to resume only when the last attendance has no end time, was on
            // today's date, and has a type the route allows. Example: an attendance opened this
            // morning, still open and with an allowed type, triggers the confirmation.
            if ((to != null) && (to.getHoraFim() == null) && (DateUtils.isSameDay(to.getData(), DateUtil.newDate()))
                    && listHasTipoAtendimento(to.getIdTipoAtendimento(), listTipoAtendimentoRota)) {
                runOnUiThread(new Runnable() {

                    public void run() {
                        WsDialog.showConfirmation(
                                AppMessages.get("msg.continuar.atendimento.anterior", new Object[]{DateUtil.dateToString(to.getData()), to.getHora()}),
                                new DialogOnResultListener() {

                                    @Override
                                    public void onResultHandler(EButtonResult result) throws Exception {
                                        if (result == EButtonResult.OK) {
                                            // On OK, the previous attendance's id and location are
                                            // added so the next screen resumes it. Any other
                                            // answer starts a new attendance with the original
                                            // parameters.
                                            parametros.put("IDATENDIMENTO", new Long(to.getId()));
                                            parametros.put("IDLOCAL", new Long(to.getIdLocal()));
                                        }

                                        iniciarAtendimento(parametros);
                                    }
                                });
                    }
                });
            } else if (atendimentoFacade.isAtendimentosNaoFinalizados(idUsuario, idCliente, idLocal)) {

                // Other unfinished attendances for this user, client and location lead to a
                // dialog. Dialogs are posted to the UI thread whatever thread calls this method.
                runOnUiThread(new Runnable() {

                    public void run() {
                        try {
                            // When the blocking parameter is on, the user is only warned and then
                            // sent to the history. Otherwise OK opens the history and any other
                            // answer starts a new attendance.
                            final Boolean bloqueiaAtendimento = ServiceManager.get(IGetParam.class).getBoolean("sim3g.atendimento.naofinalizado.idnbloqueianovo",
                                    false);
                            if (bloqueiaAtendimento) {
                                WsDialog.showAvisoDialog("standard.atendimentov3.atendimentosnaofinalizados", new DialogOnClickListener() {

                                    @Override
                                    public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
                                        iniciarHistorico(parametros);
                                    }

                                });
                            } else {
                                WsDialog.showConfirmation("standard.atendimentov3.continuarfinalizar", new DialogOnResultListener() {

                                    @Override
                                    public void onResultHandler(final EButtonResult result) throws Exception {
                                        if (result == EButtonResult.OK) {
                                            iniciarHistorico(parametros);
                                        } else {
                                            iniciarAtendimento(parametros);
                                        }
                                    }
                                });
                            }
                        } catch (Throwable e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                });
            } else {
                iniciarAtendimento(parametros);
            }
        }
    }

    private boolean listHasTipoAtendimento(long idTipoAtendimento, List<RotaTipoAtendimentoTO> listTipoAtendimentoRota) {
        // An empty list accepts any type. Otherwise the type must appear in the list. Example: the
        // route allows types 4 and 7, so an open type 7 returns true and a type 5 returns false.
        boolean resultado = true;
        if (!listTipoAtendimentoRota.isEmpty()) {
            resultado = false;
            for (RotaTipoAtendimentoTO tipoAtendimento : listTipoAtendimentoRota) {
                // se o tipo atendimento da rota é o mesmo tipo de atendimento que está aberto não importa se algum tipo foi selecionado
                if (tipoAtendimento.getIdTipoAtendimento() == idTipoAtendimento) {
                    resultado = true;
                    break;
                }
            }
        }
        return resultado;
    }

    /**
     * Inicia Tela de Registro de Atendimento
     * 
     * @param parametros
     */
    private void iniciarAtendimento(HashMap<String, Long> parametros) {
        // Promoter profiles open the promoter screen by class name. Everyone else opens the
        // attendance screen for a result with request code 3.
        if (Profiles.PROMOTORES.isActive()) {
            iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity", parametros);
        } else {
            iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros, 3);
        }

    }

    /**
     * Inicia Tela de Historico do Atendimento
     * 
     * @param parametros
     */
    private void iniciarHistorico(HashMap<String, Long> parametros) {
        // Opens the attendance history with the same parameters that were prepared for the visit.
        iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The first recognition result is put into the search field and submitted. The search item
        // is expanded first. search and searchView come from menuSearch, so the menu must already
        // have been created.
        if (resultCode == RESULT_OK && requestCode == 35845) {

            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            MenuItemCompat.expandActionView(search);
            searchView.setQuery(matches.get(0), true);

        }

        // Checked for any result code. If today's punches now show a started journey, the stored
        // visit parameters are retried.
        if (requestCode == REGISTRO_PONTO_REQUEST) {
            Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
            if (isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
                try {
                    iniciaAtendimento(parametrosTemp);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        }
    }

    /**
     * Exibe um dialog handler para verificar se o promotor quer ir direto para a activity de registrar ponto.
     */
    private void abrirRegistroPontoObrigatorioDialog() {
        // On OK, the clock-in screen is loaded by name through the custom class loader.
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of creating a
        // new one. Any other answer discards the pending visit parameters.
        WsDialog.showConfirmation(this, AppMessages.get("atendimento.registrar.ponto"), AppMessages.get("atendimento.promotor.iniciar.jornada.trabalho"),
                new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            final Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity");
                            Intent intent = new Intent(RotaLocalActivity.this, activityClass);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, REGISTRO_PONTO_REQUEST);
                        } else {
                            parametrosTemp = null;
                        }
                    }
                });
    }

    public boolean permiteCadastrarParceiro() {
        try {
            ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
            String nomeEntidade = "parceiro";
            // Reads the default configuration of the "parceiro" entity. True only when a
            // configuration exists and permits registration. Any error is logged and gives false.
            ConfigEntidadeTO to = entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
            if (to != null && to.isPermiteCadastrar()) {
                return true;
            }
        } catch (Throwable e) {
            Log.getLogger(getClass()).error("Erro ao recuperar entidade");
            return false;
        }

        return false;
    }

    /**
     * Retorna verdadeiro se o promotor ja iniciou a jornada de trabalho do dia em questao.
     * @return
     */
    public boolean isJornadaTrabalhoIniciada(long idUsuario) {
        boolean iniciada = false;

        try {
            // The window runs from 00:00 to 23:59 today. Only the hour and minute are set, so
            // seconds and milliseconds keep their current values.
            Calendar cInicial = GregorianCalendar.getInstance();
            cInicial.setTime(DateUtil.newDate());
            cInicial.set(Calendar.HOUR_OF_DAY, 0);
            cInicial.set(Calendar.MINUTE, 0);

            Calendar cFinal = GregorianCalendar.getInstance();
            cFinal.setTime(DateUtil.newDate());
            cFinal.set(Calendar.HOUR_OF_DAY, 23);
            cFinal.set(Calendar.MINUTE, 59);

            RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
            query.usuario(idUsuario);
            query.periodo(cInicial.getTime(), cFinal.getTime());
            query.semJustificativa();
            // Queries this user's point records in the window, filtered by semJustificativa.
            List<RegistroPonto> lista = query.getLista();

            if (lista != null) {
                // An odd number of punches means the last one opened the journey. Example: 3
                // records (in, out, in) give true, and 2 records give false. A DAOException leaves
                // the result false.
                if (lista.size() % 2 != 0) {
                    iniciada = true;
                }
            }

        } catch (DAOException e) {

        }

        return iniciada;
    }

    /**
     * Se o usuario é promotor
     * @return
     */
    public boolean isPromotor() {

        Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
        PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();

        // The profile flag must be exactly 1.
        return perfilUsuario.getIdnPromotor() == 1;
    }

    /**
     * Checa se a rota esta vigente.
     * @return
     */
    public boolean isRotaVigente() {
        // Requires rotaTO. Checks whether now falls between the route's start and end of validity
        // using DateUtil.isVigente.
        Date inicioVigencia = (rotaTO.getDataInicioVigencia());
        Date fimVigencia = (rotaTO.getDataFimVigencia());

        return DateUtil.isVigente(DateUtil.newDate(), inicioVigencia, fimVigencia);
    }
}
