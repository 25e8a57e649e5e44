/*
 * Shows the signed-in user's dashboards in an action-bar activity whose list navigation selects
 * the dashboard. The activity holds the list state, menu state and drill-down stack, while a
 * DashboardFrame renders pages and web views. Facade and repository calls feed it data, and
 * filter, mask and drill-down requests are routed between the two. Two Handlers run repeating
 * jobs: a connectivity check every 5 seconds and an optional slideshow. Drill-down navigation
 * keeps four maps keyed by level number, which contadorNiveis indexes, so they must always be
 * updated together.
 */
package com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.OnNavigationListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDashboardService;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.dashboard.android.api.adapter.drilldown.DrillDownAdapter;
import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.ParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to.TipoMascaraTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Access to the screen is governed by the named validation rule. The class is also the
 * list-navigation callback, so choosing a dashboard in the action bar calls
 * onNavigationItemSelected.
 */
@Rule(value = "mobile.regra.acesso.dashboard")
public class DashboardActivity extends ActionBarActivity implements OnNavigationListener {
    /**
     * Value compared against the sglApp argument of openIntentFromURL to pick which store page to
     * open when no app can handle a route URL.
     */
    private static final String MAPS = "maps";

    private static final String WAZE = "waze";

    /**
     * Preference key holding whether chart details are hidden. onCreate and every dashboard switch
     * reset it to false, and ocultarDetalhes/exibirDetalhes toggle it.
     */
    public static final String OCULTAR_DETALHES_INDICADORES = "ocultar.detalhes.indicadores";

    /**
     * Slideshow interval in milliseconds, converted from the dashboard's seconds value each time a
     * dashboard is loaded (10 s becomes 10000). It is static, so it is shared by every instance of
     * the activity. A value of 0 or less disables the slideshow in both iniciarApresentacao and
     * the runnable.
     */
    private static int tempoTrocaSlide;

    /**
     * Dashboards available to the user, sorted by description. The index passed to
     * onNavigationItemSelected is an index into this list, and null or empty disables most menu
     * and configuration handling.
     */
    private List<ComboTO> dashboardList = null;

    private ActionBar actionBar;

    private Builder dialogDrillDown;

    private DrillDownAdapter drillDownAdapter;

    private IDashboardConfiguracaoFacade facade;

    private IGetParam getParams;

    private long idUsuario;

    /**
     * Rendering frame for the pages. It is created in onCreate and set to null in onDestroy once
     * pages exist, which is why several methods check it for null first.
     */
    private DashboardFrame tela;

    /**
     * Menu items are only assigned in onCreateOptionsMenu, so they stay null until the menu is
     * built. The share and hide-details items are never assigned below KitKat.
     */
    private MenuItem menuAtualizar;

    private MenuItem menuFiltroGlobal;

    private MenuItem menuApresentacao;

    private MenuItem menuOcultaDetalhes;

    private GridView gridViewDrillDown;

    private MenuItem menuCompartilhar;

    private MenuPrincipalDrawerLayout mDrawerLayout;

    /**
     * Slideshow toggle state. True means the slideshow is not running and the next click starts
     * it; false means it is running and can be paused.
     */
    private boolean isApresentar = true;

    /**
     * Detail toggle state. True means details are visible and the next click hides them. The
     * current value is passed to tela.ocultarDetalhesGrafico as the hide flag before it is
     * flipped.
     */
    private boolean isOcultar = true;

    public int orientacaoAtual = 0;

    /**
     * Current drill-down depth: 0 on the root dashboard and incremented by each drill-down. It is
     * the key used in the four maps below.
     */
    public int contadorNiveis = 0;

    /**
     * Maps level to the id of the dashboard that was left when that level was entered.
     * backDashboardDrillDown(level) reloads that id.
     */
    public Map dashboardsDrillDown;

    /**
     * Maps level to the page index shown on the dashboard that was left, so going back can restore
     * it.
     */
    public Map dashboardsDrillDownPgAtual;

    /**
     * Maps level to a screen capture of the dashboard that was left. DrillDownAdapter shows these
     * captures in the back-navigation grid.
     */
    public Map dashboardsDrillDownImg;

    /**
     * Maps level to the parameter map the drill-down applied. getParamsDrillDown merges the
     * entries from level 0 to the current level.
     */
    public HashMap<Integer, HashMap<String, Object>> dashboardsDrillDownParams;

    /**
     * Tutorial targets collected while the menu is built. Each entry points an overlay at one
     * action view.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while dashboards are displayed, so a slideshow is not interrupted by
        // screen timeout.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starts with an empty drill-down stack at level 0.
        contadorNiveis = 0;
        dashboardsDrillDown = new HashMap();
        dashboardsDrillDownPgAtual = new HashMap();
        dashboardsDrillDownImg = new HashMap();
        dashboardsDrillDownParams = new HashMap<Integer, HashMap<String, Object>>();
        // Any failure from here on, including facade creation, is caught at the end and reported
        // through handlerError, leaving the activity partly built.
        idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
        try {
            IDashboardConfiguracaoFacadeFactory factory = ServiceManager.get(IDashboardConfiguracaoFacadeFactory.class);
            facade = factory.createNew(Sim3gThreadLocal.getUsuario().getPK());
            String serverUrl = this.facade.getUrl();
            tela = new DashboardFrame(this, serverUrl, idUsuario);
            actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
            // Phones in landscape show the title, while tablets and portrait phones hide it to
            // leave room for the dashboard spinner.
            int orientation = getResources().getConfiguration().orientation;
            if (!WsAndroidViewConfiguration.isTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientacaoAtual = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                actionBar.setDisplayShowTitleEnabled(true);
            }
            else {
                orientacaoAtual = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                actionBar.setDisplayShowTitleEnabled(false);
            }
            setTitle(AppMessages.get("sistema.titulo"));
            mDrawerLayout = new MenuPrincipalDrawerLayout(this, this.actionBar, null, true);
            mDrawerLayout.setAtivo(IMenuPrincipalDashboardService.class, false);
            dashboardList = this.facade.getDashboardList(idUsuario);
            // Sorts dashboards by description, ignoring case, before they reach the spinner, so
            // list positions match the sorted order.
            Collections.sort(dashboardList, new Comparator<ComboTO>() {
                public int compare(ComboTO o1, ComboTO o2) {
                    return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
                }
            });
            // With no dashboards, the empty view is shown instead: no list navigation and no
            // connectivity polling. Menu, configuration and navigation handlers also do nothing in
            // that case.
            if (ModelUtil.listNotEmpty(dashboardList)) {
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                SpinnerAdapter dashboardAdapter = new ArrayAdapter<ComboTO>(this,
                                                                            android.R.layout.simple_list_item_1,
                                                                            dashboardList);
                actionBar.setListNavigationCallbacks(dashboardAdapter, this);
                // Selects the first dashboard marked as default, or position 0 if none is. Setting
                // the selection fires onNavigationItemSelected, which loads that dashboard.
                int pos = 0;
                for (int i = 0; i < dashboardList.size(); i++) {
                    if (dashboardList.get(i).isPadrao()) {
                        pos = i;
                        break;
                    }
                }
                actionBar.setSelectedNavigationItem(pos);
                View layoutTela = tela.getRootView();
                mDrawerLayout.adicionarTela(layoutTela);
                // Starts the 5-second connectivity poll that switches the refresh icon. onDestroy
                // removes it.
                handlerConnection.postDelayed(runnableConnection, 5000);
            }
            else {
                WsLinearLayout emptyLayoutTela = tela.getEmptyRootView();
                mDrawerLayout.adicionarTela(emptyLayoutTela);
            }
            setContentView(mDrawerLayout);
            getParams = ServiceManager.get(IGetParam.class);
            // Clears cached parameters so values are fetched fresh for this screen.
            getParams.clearCaches();
            // Phones, and any device whose WebView major version falls in the range tested by
            // isWebViewVersionOutdated, are locked to landscape and orientacaoAtual is updated to
            // match.
            if (isWebViewVersionOutdated() || !WsAndroidViewConfiguration.isTablet()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientacaoAtual = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
            Preferences.putBoolean(OCULTAR_DETALHES_INDICADORES, false);
        } catch (Throwable e) {
            handlerError(e);
        }
    }

    /**
     * Reads the installed WebView package version and takes the major number before the first dot,
     * or before the first space if there is no dot. For example "40.0.2214.89" gives 40, which
     * lies strictly between 35 and 42, so the result is true. Returns false if the package is
     * missing or the text cannot be parsed, for example when there is neither a dot nor a space
     * and substring throws.
     */
    private boolean isWebViewVersionOutdated() {

        boolean ret = false;

        try {
            PackageInfo pi = DashboardActivity.this.getPackageManager().getPackageInfo("com.google.android.webview", 0);
            String versionName = pi.versionName;

            int indexOfFirstDot = versionName.indexOf(".");
            if (indexOfFirstDot < 0) {
                indexOfFirstDot = versionName.indexOf(" ");
            }

            int version = Integer.valueOf(versionName.substring(0, indexOfFirstDot));

            if (version > 35 && version < 42) {
                ret = true;
            }
            else {
                ret = false;
            }

        } catch (Exception ex) {
            ret = false;
        }

        return ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dashboardList != null && !dashboardList.isEmpty()) {
            disableFullscreen();
            int actionBarHeight = 0;
            if (!WsAndroidViewConfiguration.isTablet()) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientacaoAtual = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    actionBar.setDisplayShowTitleEnabled(true);
                }
                else {
                    orientacaoAtual = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    actionBar.setDisplayShowTitleEnabled(false);
                }
                actionBarHeight = actionBar.getHeight();
            }
            tela.resizeIndicadoresView();
            this.tela.atualizarDimencoesIndicadores(actionBarHeight);
        }
    }

    /**
     * Returns the action bar height on KitKat and above, and 0 on older versions.
     */
    public int retornaTamanhoActionBar() {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            actionBarHeight = actionBar.getHeight();
        }
        return actionBarHeight;
    }

    /**
     * Reapplies indicator dimensions using the current action bar height; does nothing if the
     * frame has already been released.
     */
    public void tamanhoActionBarAtualiza() {
        int actionBarHeight = actionBar.getHeight();
        if (tela != null) {
            tela.atualizarDimencoesIndicadores(actionBarHeight);
        }
    }

    @Override
    public boolean onNavigationItemSelected(final int itemPosition, long itemId) {
        if (dashboardList != null && !dashboardList.isEmpty()) {
            this.pausarApresentacao();
            if (menuOcultaDetalhes != null) {
                menuOcultaDetalhes.setTitle(AppMessages.get("indicador.ocultar.detalhes"));
                menuOcultaDetalhes.setIcon(R2.drawable.ic_mono_hide_dp24);
                ((ImageView)menuOcultaDetalhes.getActionView()).setImageResource(R2.drawable.ic_mono_hide_dp24);
                Preferences.putBoolean(OCULTAR_DETALHES_INDICADORES, false);
            }
            @SuppressWarnings("unused")
            WsViewTask asyncTask = new WsViewTask(this) {

                @Override
                protected Void doInBackground(Void... params) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            contadorNiveis = 0;
                            dashboardsDrillDown = new HashMap();
                            dashboardsDrillDownPgAtual = new HashMap();
                            dashboardsDrillDownImg = new HashMap();
                            dashboardsDrillDownParams = new HashMap<Integer, HashMap<String, Object>>();

                            // itemPosition indexes the sorted dashboardList. A null entry, or one
                            // without an id, leaves the screen unchanged.
                            ComboTO comboTO = dashboardList.get(itemPosition);
                            if (comboTO != null && comboTO.getId() != null) {
                                long idDashboard = comboTO.getIdLong();
                                DashboardConfiguracaoTO dashboardTO = buscarDashboardMap(idDashboard);
                                // A failed fetch has already been reported by buscarDashboardMap,
                                // so the screen is simply left unchanged.
                                if (dashboardTO == null) {
                                    return;
                                }
                                // Converts the configured slide interval from seconds to
                                // milliseconds, for example 15 becomes 15000, then narrows it to
                                // int for the Handler delay.
                                long tempo =
                                        java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(dashboardTO.getTempoTrocaSlide()));

                                tempoTrocaSlide = Long.valueOf(tempo).intValue();
                                int height = 0;

                                // Only phones pass the action bar height; tablets pass 0 to the
                                // frame's layout calculation.
                                if (!WsAndroidViewConfiguration.isTablet()) {
                                    height = actionBar.getHeight();
                                }
                                tela.limparHashs();
                                System.gc();
                                // An empty parameter map because this is a root dashboard, not a
                                // drill-down.
                                tela.atualizarDashboardViewPaginas(dashboardTO, height, new HashMap());
                                tela.setIdDashboardPrefs(idDashboard);
                            }
                        }
                    });

                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            exibirTutorial(tela, EWSTutorialFuncionalidade.DSH_DASHBOARD.toString() + "2", true);
                        }
                    });
                }
            };
        }
        return false;
    }

    Handler handlerApresentacao = new Handler();

    /**
     * One slideshow step: advances to the next page, wrapping to 0 after the last one, then
     * schedules itself again. With 3 pages, page 2 goes to 0 and page 0 goes to 1. It stops
     * rescheduling once tempoTrocaSlide is no longer positive.
     */
    Runnable runnableApresentacao = new Runnable() {

        @Override
        public void run() {
            if (tempoTrocaSlide > 0) {
                int position = tela.getPaginaAtual();
                if (position >= (tela.getTotalPaginas() - 1))
                    position = 0;
                else
                    position++;
                tela.proximaPagina(position);

                handlerApresentacao.postDelayed(runnableApresentacao, tempoTrocaSlide);
            }
        }
    };

    Handler handlerConnection = new Handler();

    /**
     * Every 5 seconds, shows the refresh icon when there is a connection and the pending icon when
     * there is not, then reschedules itself. It does nothing but reschedule until the menu exists.
     */
    Runnable runnableConnection = new Runnable() {

        @Override
        public void run() {
            if (menuAtualizar != null) {
                if (WsAndroidViewConfiguration.hasInternetConnection()) {
                    menuAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24);
                    ((ImageView)menuAtualizar.getActionView()).setImageResource(R2.drawable.ic_mono_refresh_dp24);
                }
                else {
                    menuAtualizar.setIcon(R2.drawable.ic_mono_pendente_dp24);
                    ((ImageView)menuAtualizar.getActionView()).setImageResource(R2.drawable.ic_mono_pendente_dp24);
                }
            }
            handlerConnection.postDelayed(runnableConnection, 5000);
        }
    };

    /**
     * Starts the slideshow only when an interval is set and it is not already running
     * (isApresentar true). onMenuApresentacaoClick flips the flag afterwards. The menu must
     * already exist because menuApresentacao is used directly.
     */
    public void iniciarApresentacao() {
        if (tempoTrocaSlide > 0 && isApresentar) {
            handlerApresentacao.postDelayed(runnableApresentacao, tempoTrocaSlide);
            menuApresentacao.setIcon(R2.drawable.ic_mono_stop_24dp);
            ((ImageView)menuApresentacao.getActionView()).setImageResource(R2.drawable.ic_mono_stop_24dp);
        }
    }

    /**
     * Stops the slideshow only when it is running (isApresentar false) and restores the play icon.
     * The caller is responsible for setting isApresentar back to true.
     */
    public void pausarApresentacao() {
        if (!isApresentar && tempoTrocaSlide > 0 && handlerApresentacao != null) {
            handlerApresentacao.removeCallbacks(runnableApresentacao);
            menuApresentacao.setIcon(R2.drawable.ic_mono_apresentacao_dp24);
            ((ImageView)menuApresentacao.getActionView()).setImageResource(R2.drawable.ic_mono_apresentacao_dp24);
        }
    }

    /**
     * Hides chart details when they are visible, stores true in the preference, and switches the
     * menu item to its show-details title and icon.
     */
    public void ocultarDetalhes() {
        if (isOcultar) {
            Preferences.putBoolean(OCULTAR_DETALHES_INDICADORES, true);
            menuOcultaDetalhes.setTitle(AppMessages.get("indicador.exibir.detalhes"));
            menuOcultaDetalhes.setIcon(R2.drawable.ic_mono_visao_360_dp24);
            ((ImageView)menuOcultaDetalhes.getActionView()).setImageResource(R2.drawable.ic_mono_visao_360_dp24);
            tela.ocultarDetalhesGrafico(isOcultar);
        }
    }

    /**
     * Shows chart details again when they are hidden: it stores false in the preference and
     * restores the hide-details title and icon. The frame receives false as the hide flag.
     */
    public void exibirDetalhes() {
        if (!isOcultar) {
            Preferences.putBoolean(OCULTAR_DETALHES_INDICADORES, false);
            menuOcultaDetalhes.setTitle(AppMessages.get("indicador.ocultar.detalhes"));
            menuOcultaDetalhes.setIcon(R2.drawable.ic_mono_hide_dp24);
            ((ImageView)menuOcultaDetalhes.getActionView()).setImageResource(R2.drawable.ic_mono_hide_dp24);
            tela.ocultarDetalhesGrafico(isOcultar);
        }
    }

    /**
     * Fetches a dashboard's configuration for the current user. On failure it reports the error
     * and returns null, which every caller treats as "leave the screen unchanged".
     */
    private DashboardConfiguracaoTO buscarDashboardMap(long idDashboard) {
        DashboardConfiguracaoTO dashboardTO = null;
        try {
            dashboardTO = this.facade.getDashboardTO(idDashboard, idUsuario);
        } catch (Exception e) {
            handlerError(e);
        }
        return dashboardTO;
    }

    /**
     * Gets search filter data for one indicator. Indicators with an SQL-based filter are fetched
     * through the frame's server request; the others come from the facade and are then pushed into
     * the frame under the same request name. Returns null if the frame is gone or anything fails.
     */
    public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long idIndicador, Long idUsuario, Long idDashboardView,
                                                                String requisicao) {
        List<DadosFiltroPesquisaTO> filtros = null;
        try {
            if (tela != null) {
                if (this.facade.indicadorContainsFiltroSQL(idIndicador)) {
                    filtros = this.tela.buscaFiltrosServer(idIndicador, idUsuario, idDashboardView, requisicao);
                } else {
                    filtros = this.facade.getDadosFiltroPesquisaTO(idIndicador, idUsuario);
                    this.tela.insereRetornoDadosFiltrosServer(filtros, idIndicador.toString(),
                            idDashboardView.toString(), requisicao);
                }
            }
        } catch (Throwable e) {
            handlerError(e);
            filtros = null;
        }
        return filtros;
    }

    /**
     * Looks up the indicator's series and, if there are any, hands them to the frame as the mask
     * data for the request. A failed series lookup yields null and nothing is sent.
     */
    public void alteraMascaraExec(Long idIndicador, Long idUsuario, Long idDashboardView, String requisicao) {
        List<IndicadorSerieTO> serieList = getSeriesList(idIndicador);
        if (serieList != null) {
            try {
                if (!serieList.isEmpty() && tela != null) {
                    tela.insereRetornoDadosMascaraServer(serieList, idIndicador, idDashboardView, requisicao);
                }
            } catch (Throwable e) {
                handlerError(e);
            }
        }
    }


    /**
     * Resolves the indicator first and then its series. Returns null if either step fails, after
     * reporting the error.
     */
    public List<IndicadorSerieTO> getSeriesList(Long idIndicador) {
        List<IndicadorSerieTO> serieList = null;
        try {
            IndicadorTO indicadorTO = this.facade.getIndicadorTO(idIndicador);
            serieList = this.facade.buscaSerieListTo(indicadorTO);
        } catch (Exception e) {
            handlerError(e);
        }
        return serieList;
    }

    /**
     * Builds the mask-type choices: id 0 for "none" and id -1 for "default" always come first,
     * then each mask type that has at least one mask. Gantt-chart indicators request the date mask
     * types. Errors are reported and whatever was collected so far is returned.
     */
    public List<ComboTO> getTipoMascaraList(Long idIndicador) {
        List<TipoMascaraTO> tipoMascara = new ArrayList<TipoMascaraTO>();
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        try {
            // Sem máscara
            comboTOList.add(new ComboTO(0l, AppMessages.get("chamado.label.nenhum")));
            // Padrão
            comboTOList.add(new ComboTO(-1l, AppMessages.get("padrao")));

            IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();

            boolean isData = false;
            if (idIndicador != null) {
                isData = this.facade.getIndicadorTO(idIndicador).getSglTipoGrafico().isGantt();
            }

            tipoMascara = indicadorRepository.buscarTipoMascaraTOList(true, isData);
            for (TipoMascaraTO tipoMascaraTO : tipoMascara) {
                // Each mask type costs one extra repository query, made through getMascaraList.
                if (ModelUtil.listNotEmpty(getMascaraList(tipoMascaraTO.getId()))) {
                    ComboTO tipoMasc = new ComboTO(tipoMascaraTO.getId(), tipoMascaraTO.getDescricao());
                    comboTOList.add(tipoMasc);
                }
            }
        } catch (WSException e) {
            handlerError(e);
        } catch (Exception e) {
            handlerError(e);
        }
        return comboTOList;
    }

    /**
     * Returns the masks of one mask type, or an empty list when the repository fails, so callers
     * never receive null.
     */
    public List<ComboTO> getMascaraList(long idTipoMascara) {
        try {
            IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
            return indicadorRepository.buscarMascaraListPorTipoMascara(idTipoMascara);
        } catch (RepositoryException e) {
            handlerError(e);
        } catch (DAOException e) {
            handlerError(e);
        }
        return new ArrayList<ComboTO>();
    }

    /**
     * Finds the mask type of a mask by its id; returns null when the lookup fails.
     */
    public TipoMascaraTO getTipoMascaraPorMascara(long idMascara) {
        TipoMascaraTO to = null;
        try {
            IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
            Identity<Mascara> idMasc = Identity.createFrom(idMascara);
            to = indicadorRepository.buscarTipoMascaraTO(idMasc);
        } catch (WSException e) {
            handlerError(e);
        }
        return to;
    }

    /**
     * Loads the indicator by primary key and returns its mask, or null when the load fails.
     */
    public Mascara buscaIdMascaraPorIndicador(Long idIndicador) {
        Mascara mascara = null;
        try {
            IndicadorQueryBuilder qry = new IndicadorQueryBuilder();
            qry.pk(idIndicador);
            Indicador indicador = qry.getUniqueResult(false, true, false);
            mascara = indicador.getMascara();
        } catch (DAOException e) {
            handlerError(e);
        }
        return mascara;
    }

    /**
     * Delegates to the frame's drill-down filter request. Returns null, without a request, while
     * in fullscreen (action bar hidden) or when the frame throws.
     */
    public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTODrillDown(final List<ParametroTO> valoresParametros,
                                                                         final String idDashboardViewIndicador,
                                                                         final String idIndicador,
                                                                         final int paginaAtual,
                                                                         final Bitmap imgTelaCaptura,
                                                                         final String idDashboard, Long idUsuario,
                                                                         Long idDashboardView, String requisicao) {
        // Só busca quando a action bar está visível (fora da tela cheia)
        if (actionBar != null && actionBar.isShowing()) {
            try {
                return this.tela.buscaFiltrosServerDD(valoresParametros, idDashboardViewIndicador, idIndicador,
                        paginaAtual, imgTelaCaptura, idDashboard, idUsuario, idDashboardView, requisicao);
            } catch (Throwable e) {
                handlerError(e);
            }
        }
        return null;
    }

    /**
     * Gets global filters for a dashboard view. The server request is used only when the view has
     * an SQL filter and at least one indicator is given; otherwise the facade provides them.
     * Non-null results are pushed into the frame; a null result closes the progress dialog, which
     * would otherwise stay open.
     */
    public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTOGlobal(List<DashboardViewIndicadorConfiguracaoTO> listIndicadores,
                                                                      Long idDashboardView, String requisicao) {
        List<DadosFiltroPesquisaTO> filtros;
        try {
            if (this.facade.viewContainsFiltroSQL(idDashboardView) && listIndicadores.size() > 0) {
                filtros = this.tela.buscaFiltrosGlobaisServer(listIndicadores, idUsuario, idDashboardView, requisicao);
            } else {
                filtros = this.facade.getDadosFiltroPesquisaTOGlobal(idDashboardView, idUsuario);
            }
            if (filtros != null) {
                this.tela.insereRetornoDadosFiltrosGlobaisServer(filtros, requisicao, idDashboardView);
            } else {
                WsDialog.dismissProgressDialog();
            }
        } catch (Throwable e) {
            handlerError(e);
            filtros = null;
        }
        return filtros;
    }

    @Override
    public void onBackPressed() {
        if (actionBar != null && !actionBar.isShowing()) {
            this.disableFullscreen();
            tela.atualizarDimencoesIndicadores(actionBar.getHeight());
        } else if (dashboardsDrillDown != null && !dashboardsDrillDown.isEmpty()) {
            // Passing the current depth pops exactly one level, back to the dashboard recorded at
            // that level.
            backDashboardDrillDown(contadorNiveis);
        } else {
            new WsDialogNovo.Builder(this).message("dashboard.deseja.sair")
                                          .textPositiveButton("button.sim")
                                          .textNegativeButton("button.nao")
                                          .cancelable(true)
                                          .handle(new DialogOnResultListener() {

                                              @Override
                                              public void onResultHandler(EButtonResult result)
                                                      throws Exception {
                                                  // Stops the slideshow before finishing so its
                                                  // callbacks do not run after the activity closes.
                                                  if (result == EButtonResult.OK) {
                                                      pausarApresentacao();
                                                      finish();
                                                  }
                                              }
                                          })
                                          .show();
        }
    }

    /**
     * Restores the system bars and action bar. If one indicator was enlarged, its view is hidden
     * and its saved layout parameters are put back. The stored resize data is then cleared.
     */
    public void disableFullscreen() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        actionBar.show();
        DashboardDadosIndicador dri = tela.getDadosResizeIndicador();
        if (dri != null) {
            tela.setVisibility(dri.getIdIndicador(), false);
            WsLinearLayout layout = dri.getLayout();

            layout.setLayoutParams(dri.getLayoutParams());
        }
        tela.setDadosResizeIndicador(null);
    }

    /**
     * Builds the action items only when dashboards exist. Each item uses an ImageView action view
     * whose OnClickListener does the work, so a click on the visible icon goes through that
     * listener rather than onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (dashboardList != null && !dashboardList.isEmpty()) {
            // Mostra ícones no menu overflow
            try {
                // Uses reflection to show icons in the overflow menu. If the menu class has no
                // such method, the exception is printed and the icons just stay hidden.
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Aplica padding nos ícones do Action Bar
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // 13 dp converted to pixels for the display, for example 26 px at density 2.0, and
            // used as padding around every action icon.
            int iconPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, dm);

            // Filtros
            ImageView imgAction = new ImageView(this);
            imgAction.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            imgAction.setBackgroundResource(R2.drawable.bs_list_selector);
            imgAction.setImageResource(R2.drawable.ic_mono_filtrar_dp24);
            imgAction.setOnClickListener(new OnClickListener() {

                @Override
                public void onClickHandler(View view) throws Exception {
                    try {
                        // Filtering needs a connection; without one, a warning is shown instead of
                        // opening the dialog.
                        if (WsAndroidViewConfiguration.hasInternetConnection()) {
                            tela.abrirDialogFiltrosGlobais();
                        } else {
                            WsDialog.showAvisoDialog("standard.dashboard.msg.sem.conexao.filtrar.indicador");
                        }
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            });
            menuFiltroGlobal = menu.add(0, 0, 0, AppMessages.get("standard.dashboard.lbl.menu.filtro.global"))
                                   .setActionView(imgAction);

            menuFiltroGlobal.setIcon(R2.drawable.ic_mono_filtrar_dp24)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            configList.add(WSTutorialConfiguracao.builder.view(menuFiltroGlobal.getActionView())
                                                         .style(Overlay.Style.Circle)
                                                         .codigo(EWSTutorialControle.DSH_DASHBOARD_Dashboard_btnFiltroGlobal)
                                                         .gravity(Gravity.LEFT | Gravity.BOTTOM)
                                                         .build());

            // Compartilhar
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                ImageView imgAction1 = new ImageView(this);
                imgAction1.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                imgAction1.setBackgroundResource(R2.drawable.bs_list_selector);
                imgAction1.setImageResource(R2.drawable.ic_mono_share);
                imgAction1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClickHandler(View view) throws Exception {
                        try {
                            tela.compartilharView();
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                });
                menuCompartilhar = menu.add(2, 2, 2, AppMessages.get("gestor.compartilhar")).setActionView(imgAction1);
                menuCompartilhar.setIcon(R2.drawable.ic_mono_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                configList.add(WSTutorialConfiguracao.builder.view(menuCompartilhar.getActionView())
                                                             .style(Overlay.Style.Circle)
                                                             .codigo(EWSTutorialControle.DSH_DASHBOARD_Dashboard_btnCompartilhar)
                                                             .gravity(Gravity.LEFT | Gravity.BOTTOM)
                                                             .build());
            }

            // Atualizar
            ImageView imgAction1 = new ImageView(this);
            imgAction1.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            imgAction1.setBackgroundResource(R2.drawable.bs_list_selector);
            imgAction1.setImageResource(R2.drawable.ic_mono_refresh_dp24);
            imgAction1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClickHandler(View view) throws Exception {
                    try {
                        // Shows a progress dialog while the current page's indicators are
                        // refreshed. Both the offline path and the error path close the frame's
                        // dialog first.
                        if (WsAndroidViewConfiguration.hasInternetConnection()) {
                            WsDialog.showProgressDialog(DashboardActivity.this,
                                                        "standard.dashboard.msg.atualizando.dashboard", true);
                            tela.atualizarIndicadoresPaginaAtual();
                        } else {
                            tela.closeDialog();
                            WsDialog.showAvisoDialog("standard.dashboard.msg.sem.conexao.atualizar.indicador");
                        }
                    } catch (Exception e) {
                        tela.closeDialog();
                        AndroidExceptionHandler.handle(e);
                    }
                }
            });
            menuAtualizar = menu.add(3, 3, 3, AppMessages.get("standard.dashboard.lbl.menu.atualizar.indicadores"))
                                .setActionView(imgAction1);

            menuAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24)
                         .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            configList.add(WSTutorialConfiguracao.builder.view(menuAtualizar.getActionView())
                                                         .style(Overlay.Style.Circle)
                                                         .codigo(EWSTutorialControle.DSH_DASHBOARD_Dashboard_btnAtualizar)
                                                         .gravity(Gravity.LEFT | Gravity.BOTTOM)
                                                         .build());

            // Apresentação
            ImageView imgAction2 = new ImageView(this);
            imgAction2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            imgAction2.setBackgroundResource(R2.drawable.bs_list_selector);
            imgAction2.setImageResource(R2.drawable.ic_mono_apresentacao_dp24);
            imgAction2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClickHandler(View view) throws Exception {
                    onMenuApresentacaoClick();
                }
            });
            menuApresentacao = menu.add(4, 4, 4, AppMessages.get("button.apresentacao")).setActionView(imgAction2);
            menuApresentacao.setIcon(R2.drawable.ic_mono_apresentacao_dp24)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            // Also handled as a menu-item click, so the toggle still works when the item sits in
            // the overflow menu, where the action view is not used.
            menuApresentacao.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onMenuApresentacaoClick();
                    return false;
                }
            });
            configList.add(WSTutorialConfiguracao.builder.view(menuApresentacao.getActionView())
                                                         .style(Overlay.Style.Circle)
                                                         .codigo(EWSTutorialControle.DSH_DASHBOARD_Dashboard_btnApresentacao)
                                                         .gravity(Gravity.LEFT | Gravity.BOTTOM)
                                                         .build());

            // Ocultar detalhes
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                ImageView imgAction3 = new ImageView(this);
                imgAction3.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                imgAction3.setBackgroundResource(R2.drawable.bs_list_selector);
                imgAction3.setImageResource(R2.drawable.ic_mono_hide_dp24);
                imgAction3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClickHandler(View view) throws Exception {
                        onMenuOcultarDetalhesClick();
                    }
                });
                menuOcultaDetalhes = menu.add(5, 5, 5, AppMessages.get("indicador.ocultar.detalhes"))
                                         .setActionView(imgAction3);
                menuOcultaDetalhes.setIcon(R2.drawable.ic_mono_hide_dp24)
                                  .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                menuOcultaDetalhes.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        onMenuOcultarDetalhesClick();
                        return false;
                    }
                });
                configList.add(WSTutorialConfiguracao.builder.view(menuOcultaDetalhes.getActionView())
                                                             .style(Overlay.Style.Circle)
                                                             .codigo(EWSTutorialControle.DSH_DASHBOARD_Dashboard_btnApresentacao)
                                                             .gravity(Gravity.LEFT | Gravity.BOTTOM)
                                                             .build());

            }

            // The fullscreen item has no action view, so only its menu-item listener applies. Back
            // or disableFullscreen leaves fullscreen.
            MenuItem btnTelaCheia = menu.add(6, 6, 6, AppMessages.get("button.telaCheia"));
            btnTelaCheia.setIcon(R2.drawable.ic_fullscreen_grey_36dp)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            btnTelaCheia.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    setFullscreenDashboard(true);
                    return false;
                }
            });

            // Id 10 is picked up in onOptionsItemSelected to start this screen's tutorial; the
            // item always stays in the overflow menu.
            MenuItem btnAjuda = menu.add(0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));

            btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Toggles the slideshow. The flag is flipped after the call because iniciarApresentacao and
     * pausarApresentacao read its current value.
     */
    private void onMenuApresentacaoClick() {
        try {
            if (isApresentar) {
                iniciarApresentacao();
                isApresentar = false;
            } else {
                pausarApresentacao();
                isApresentar = true;
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Toggles details, flipping isOcultar after the call, because ocultarDetalhes and
     * exibirDetalhes check the old value.
     */
    private void onMenuOcultarDetalhesClick() {
        try {
            if (isOcultar) {
                ocultarDetalhes();
                isOcultar = false;
            } else {
                exibirDetalhes();
                isOcultar = true;
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // Help item: starts the full dashboard tutorial. handled stays false here.
            case 10:
                exibirTutorial(tela, EWSTutorialFuncionalidade.DSH_DASHBOARD.toString(), false);
                break;
            // The home icon opens or closes the main menu drawer.
            case android.R.id.home:
                if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
                    mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
                } else {
                    mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Shows or hides only the action bar; the system bars are left unchanged.
     */
    public void setFullscreen(boolean isfullScreen) {
        if (!isfullScreen) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    /**
     * Muda a tela para fullscreen de acordo com o parâmetro passado.
     */
    public void setFullscreenDashboard(boolean isfullScreen) {
        // Leaving fullscreen restores visible system bars. Entering it hides the action bar and
        // applies sticky immersive flags, so the status and navigation bars hide and come back
        // only briefly on a swipe.
        if (!isfullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            actionBar.show();
        } else {
            actionBar.hide();
            getWindow().getDecorView()
                       .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Reports the error on the UI thread, so it can be called from background work.
     */
    protected void handlerError(final Throwable e) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AndroidExceptionHandler.handle(e);
            }
        });
    }

    public IGetParam getGetParams() {
        return this.getParams;
    }

    /**
     * Makes the drill-down filter request with the current user and request name "RPIndicadorDD".
     * The view id must be numeric, or Long.valueOf throws NumberFormatException. After 1.5 s it
     * resets DashboardFrame.idIndicadorAcessado to an empty string while the frame still exists.
     */
    public List<DadosFiltroPesquisaTO> nextDashboardDrillDownMakeRequest(final List<ParametroTO> valoresParametros,
                                                                         final String idDashboardViewIndicador,
                                                                         final String idIndicador,
                                                                         final int paginaAtual,
                                                                         final Bitmap imgTelaCaptura,
                                                                         final String idDashboard,
                                                                         final String idDashboardView) {
        Long userId = idUsuario;
        Long dashboardViewId = Long.valueOf(idDashboardView);
        final DashboardFrame tela = this.tela;
        List<DadosFiltroPesquisaTO> dadosFiltroPesquisTODrillDown = getDadosFiltroPesquisaTODrillDown(valoresParametros,
                                                                                                     idDashboardViewIndicador,
                                                                                                     idIndicador,
                                                                                                     paginaAtual,
                                                                                                     imgTelaCaptura,
                                                                                                     idDashboard,
                                                                                                     userId,
                                                                                                     dashboardViewId,
                                                                                                     "RPIndicadorDD");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (DashboardActivity.this.tela != null) {
                    DashboardFrame.idIndicadorAcessado = "";
                }
            }
        }, 1500);
        return dadosFiltroPesquisTODrillDown;
    }

    /**
     * Pushes one drill-down level. The target dashboard is fetched on the calling thread; the rest
     * runs on the UI thread. The level counter is increased first, and the new key then stores the
     * origin dashboard id, its page, its capture and the merged parameters before the target is
     * rendered with those parameters. Exceptions thrown before the post, such as a non-numeric id,
     * are only printed.
     */
    public void nextDashboardDrillDown(final List<ParametroTO> valoresParametros,
                                       final String idDashboardViewIndicador, final String idIndicador,
                                       final int paginaAtual, final Bitmap imgTelaCaptura, final String idDashboard,
                                       final List<DadosFiltroPesquisaTO> listFiltros) {
        try {
            final Dashboard dashboardDestino = this.facade.getDashboardDrillDown(Long.valueOf(idDashboardViewIndicador));
            this.runOnUiThread(new Runnable() {
                public void run() {
                    DashboardConfiguracaoTO dashboardTO =
                            buscarDashboardMap(dashboardDestino.getIdDashboard());
                    // If the target configuration cannot be loaded, the level is not pushed and
                    // the current dashboard stays on screen.
                    if (dashboardTO == null) {
                        return;
                    }
                    long tempo =
                            java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(dashboardTO.getTempoTrocaSlide()));

                    tempoTrocaSlide = Long.valueOf(tempo).intValue();
                    int height = 0;

                    if (!WsAndroidViewConfiguration.isTablet()) {
                        height = actionBar.getHeight();
                    }
                    contadorNiveis++;
                    if (contadorNiveis > 0) {
                    }

                    dashboardsDrillDown.put(contadorNiveis, Long.valueOf(idDashboard));

                    dashboardsDrillDownPgAtual.put(contadorNiveis, paginaAtual);
                    dashboardsDrillDownImg.put(contadorNiveis, imgTelaCaptura);
                    HashMap<String, Object> parametrosPassar = populateParams(valoresParametros, listFiltros);
                    dashboardsDrillDownParams.put(contadorNiveis, parametrosPassar);

                    tela.atualizarDashboardViewPaginas(dashboardTO, height, parametrosPassar);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the parameter map for a drill-down. Keys are filled in this order, and later values
     * override earlier ones: the explicit parameter values, then the parameters of every earlier
     * level, then the defaults of filters marked for drill-down. The component and data type codes
     * choose how each default is read; unmatched codes add nothing.
     */
    public HashMap<String, Object> populateParams(List<ParametroTO> valoresParametros,
                                                  List<DadosFiltroPesquisaTO> listFiltros) {
        HashMap<String, Object> parametrosPassar = new HashMap<String, Object>();
        if (valoresParametros != null) {
            for (ParametroTO to : valoresParametros) {
                parametrosPassar.put(to.getParametro(), to.getValor());
            }
        }
        parametrosPassar.putAll(getParamsDrillDown());
        for (DadosFiltroPesquisaTO to : listFiltros) {
            if (to.getFiltroPesquisa().isIdnDrillDown()) {
                // "PS" takes comma-separated ids: "3,7" becomes Long[]{3, 7} and "5" becomes Long
                // 5. A missing default stores a null value. A non-numeric entry makes Long.valueOf
                // throw NumberFormatException out of this method.
                if ("PS".equals(to.getSglTipoComponente())) {
                    if (to.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null) {
                        String[] valorPadraoStringArray = to.getFiltroPesquisa().getValorPadraoTabelaOrigem().split(",");
                        if (valorPadraoStringArray.length > 1) {
                            Long[] resultArray = new Long[valorPadraoStringArray.length];
                            for (int i = 0; i < valorPadraoStringArray.length; i++) {
                                resultArray[i] = Long.valueOf(valorPadraoStringArray[i]);
                            }
                            parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(), resultArray);
                        } else {
                            parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(),
                                                 Long.valueOf(valorPadraoStringArray[0]));
                        }
                    } else {
                        parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(), null);
                    }
                } else if ("TX".equals(to.getSglTipoComponente())) {
                    if ("AF".equals(to.getSglTipoDado())) {
                        parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(),
                                             to.getFiltroPesquisa().getValorPadraoText());
                    } else if ("DT".equals(to.getSglTipoDado())) {
                        parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(),
                                             to.getFiltroPesquisa().getValorPadraoData());
                    } else if ("NF".equals(to.getSglTipoDado())) {
                        parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(),
                                             to.getFiltroPesquisa().getValorPadraoDecimal());
                    } else if ("NI".equals(to.getSglTipoDado())) {
                        parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(),
                                             to.getFiltroPesquisa().getValorPadraoInteiro());
                    }
                } else if ("FD".equals(to.getSglTipoComponente())) {
                    String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
                    if (parametros.length > 0) {
                        String valor1 = parametros[0];
                        parametrosPassar.put(valor1, to.getFiltroPesquisa().getFaixaDatade());
                        if (parametros.length > 1) {
                            String valor2 = parametros[1];
                            parametrosPassar.put(valor2, to.getFiltroPesquisa().getFaixaDataate());
                        }
                    }
                } else if ("DD".equals(to.getSglTipoComponente())) {
                    String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
                    if (parametros.length > 0) {
                        String valor1 = parametros[0];
                        parametrosPassar.put(valor1, to.getFiltroPesquisa().getFaixaDatade());
                        if (parametros.length > 1) {
                            String valor2 = parametros[1];
                            parametrosPassar.put(valor2, to.getFiltroPesquisa().getFaixaDataate());
                        }
                    }

                } else if ("RB".equals(to.getSglTipoComponente()) || "CB".equals(to.getSglTipoComponente())) {
                    List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
                    for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
                        if (opcaoTO.isPadrao()) {
                            parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(), opcaoTO.getValor());
                            break;
                        }
                    }

                } else if ("CH".equals(to.getSglTipoComponente())) {
                    List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
                    List<String> values = new LinkedList<String>();
                    for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
                        if (opcaoTO.isPadrao()) {
                            values.add(opcaoTO.getValor());
                        }
                    }
                    parametrosPassar.put(to.getFiltroPesquisa().getNomeParametro(), values);
                }
            }
        }
        return parametrosPassar;
    }

    /**
     * Merges the stored parameters of levels 0 through contadorNiveis, with higher levels
     * overriding lower ones. Level 0 is never stored, so it only counts if something else put it
     * there.
     */
    private HashMap<String, Object> getParamsDrillDown() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        for (int i = 0; i <= contadorNiveis; i++) {
            HashMap<String, Object> paramsDrillDown = dashboardsDrillDownParams.get(i);
            if (paramsDrillDown != null && !paramsDrillDown.isEmpty()) {
                result.putAll(dashboardsDrillDownParams.get(i));
            }
        }
        return result;
    }

    /**
     * Returns to the dashboard recorded at the given level. It restores that level's page and the
     * parameters of the level below, and drops every entry at that level and above. Example with
     * A→B→C at depth 2: back(2) reloads B, keeps key 1 and ends at depth 1; back(1) then reloads A
     * with an empty parameter map and clears the stack.
     */
    public void backDashboardDrillDown(final int nivel) {
        try {
            final Integer paginaAtual = (Integer)dashboardsDrillDownPgAtual.get(nivel);
            // Read before the post because the entries are removed inside the Runnable. Parameters
            // of level nivel-1 are the ones that were active on the dashboard being restored.
            final HashMap<String, Object> parametros = dashboardsDrillDownParams.get(nivel - 1);
            runOnUiThread(new Runnable() {

                public void run() {
                    DashboardConfiguracaoTO dashboardTO =
                            buscarDashboardMap((Long)dashboardsDrillDown.get(nivel));
                    if (dashboardTO == null) {
                        return;
                    }
                    long tempo =
                            java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(dashboardTO.getTempoTrocaSlide()));

                    tempoTrocaSlide = Long.valueOf(tempo).intValue();
                    int height = 0;
                    if (!WsAndroidViewConfiguration.isTablet()) {
                        height = actionBar.getHeight();
                    }
                    contadorNiveis = nivel;
                    // Removes keys from nivel up to the map size. This assumes levels were stored
                    // under contiguous keys starting at 1, which nextDashboardDrillDown keeps.
                    int tamanhoHasMaps = dashboardsDrillDown.size();
                    for (int i = 1; i <= tamanhoHasMaps; i++) {
                        if (i >= nivel) {
                            dashboardsDrillDown.remove(i);
                            dashboardsDrillDownImg.remove(i);
                            dashboardsDrillDownParams.remove(i);
                            dashboardsDrillDownPgAtual.remove(i);
                        }
                    }
                    // After removal, the depth becomes one less than the restored level. Reaching
                    // level 0 replaces all four maps with new empty ones.
                    if (contadorNiveis > 1) {
                        contadorNiveis -= 1;
                    } else {
                        contadorNiveis = 0;
                        dashboardsDrillDown = new HashMap();
                        dashboardsDrillDownPgAtual = new HashMap();
                        dashboardsDrillDownImg = new HashMap();
                        dashboardsDrillDownParams = new HashMap<Integer, HashMap<String, Object>>();
                    }
                    if (parametros != null) {
                        tela.atualizarDashboardViewPaginas(dashboardTO, height, parametros);
                    } else {
                        tela.atualizarDashboardViewPaginas(dashboardTO, height, new HashMap<String, Object>());
                    }
                    // Restores the page that was on screen when the user drilled away from this
                    // dashboard.
                    tela.setarPaginaAtual(paginaAtual);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a dialog with a two-column grid of the stored level captures. Tapping position p
     * returns to level p+1 and closes the dialog; the button only dismisses it.
     */
    public void listarDrillDown() {

        try {

            dialogDrillDown = new AlertDialog.Builder(this);
            final AlertDialog alertDialog = dialogDrillDown.create();
            alertDialog.setTitle(AppMessages.get("voltar"));
            alertDialog.setCancelable(false);
            WsLinearLayout layoutDDNavegacao = new WsLinearLayout(this);
            layoutDDNavegacao.setBackgroundColor(Color.WHITE);
            gridViewDrillDown = new GridView(this);
            gridViewDrillDown.setBackgroundColor(Color.WHITE);
            gridViewDrillDown.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    backDashboardDrillDown(position + 1);

                    alertDialog.dismiss();
                }
            });
            gridViewDrillDown.setNumColumns(2);
            layoutDDNavegacao.setLayoutParams(WsParamsUtils.matchWrap(0f));
            layoutDDNavegacao.setOrientation(LinearLayout.VERTICAL);
            layoutDDNavegacao.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutDDNavegacao.setBackgroundColor(Color.TRANSPARENT);
            drillDownAdapter = new DrillDownAdapter(dashboardsDrillDownImg, this);
            gridViewDrillDown.setAdapter(drillDownAdapter);
            layoutDDNavegacao.addView(gridViewDrillDown);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppMessages.get("cancelar"),
                                  new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  });
            alertDialog.setView(layoutDDNavegacao);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the parameters defined for an indicator, or null if the id is not numeric or the
     * facade call fails.
     */
    public List<IndicadorParametro> retornaIndParametro(String idIndicador) {
        List<IndicadorParametro> indParametro = null;
        try {
            indParametro = this.facade.getIndicadorParametro(Long.valueOf(idIndicador));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return indParametro;
    }

    /**
     * Returns the indicator's help text, which may be null; facade errors are thrown to the
     * caller.
     */
    public String getDadosTextoAjudaIndicador(long idIndicador) throws Exception {
        IndicadorTO indicadorTO = this.facade.getIndicadorTO(idIndicador);
        return (indicadorTO.getTextoAjuda() != null ? indicadorTO.getTextoAjuda() : null);
    }

    public String getDadosTextoAjudaAvancadaIndicador(long idIndicador) throws Exception {
        IndicadorTO indicadorTO = this.facade.getIndicadorTO(idIndicador);
        return indicadorTO.getTextoAjudaAvancada();
    }

    /**
     * True only when the advanced help text contains non-whitespace characters; null, empty and
     * blank text give false.
     */
    public boolean isTextoAjudaAvancadaIndicador(long idIndicador) throws Exception {
        String textoAjudaAvancadaIndicador = getDadosTextoAjudaAvancadaIndicador(idIndicador);
        return (StringUtils.isNotBlank(textoAjudaAvancadaIndicador) ? true : false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handlerConnection.removeCallbacks(runnableConnection);
        handlerApresentacao.removeCallbacks(runnableApresentacao);
        if (tela != null && tela.paginasGrids.size() > 0) {
            List<DashboardWebView> webViews = tela.retornaTodasWebView();
            for (DashboardWebView webView : webViews) {
                try {
                    webView.stopLoading();
                    webView.onPause();
                    webView.loadUrl("about:blank");
                } catch (Exception e) {
                    // A failure while stopping one web view is only logged; that view is still
                    // destroyed afterwards.
                    Log.getLogger(DashboardActivity.class).warn("Não conseguiu parar a WebView atual, não é um problema");
                }
                webView.destroyDrawingCache();
                webView.destroy();
            }

            tela = null;
        }
        System.gc();
    }

    public ActionBar actionBar() {
        return actionBar;
    }

    public void ocultarMenuDetalhes() {
        menuOcultaDetalhes.setVisible(false);
    }

    public void exibirMenuDetalhes() {
        menuOcultaDetalhes.setVisible(true);
    }

    /**
     * True when the indicator has a drill-down dashboard and the user can see at least one of that
     * dashboard's views; false when there is no drill-down dashboard.
     */
    public boolean verificaAcesso(long idIndicador, long idUsuario) throws Throwable {
        boolean acesso = false;

        Dashboard dashboard = this.facade.getDashboardDrillDown(idIndicador);

        Long id = null;

        if (dashboard != null) {
            id = dashboard.getIdDashboard();
        }

        List<Long> ids;
        if (id != null) {
            ids = this.facade.getIdDashboardViewList(id, idUsuario);
        } else {
            ids = new ArrayList<Long>(0);
        }

        if (!ids.isEmpty()) {
            acesso = true;
        }
        return acesso;
    }

    /**
     * Opens the URL in any app that can handle it. Otherwise, for "maps" or "waze", it opens the
     * store page of that app; any other sglApp does nothing.
     */
    public void openIntentFromURL(String url, String sglApp) {
        // define Intent
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Verifica se há algum Intent capaz de abrir a rota
        if (canHandleIntent(i))
            startActivity(i);
        else {
            // Redireciona para instalação do App
            if (sglApp.equals(MAPS)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                startActivity(intent);
            } else if (sglApp.equals(WAZE)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                startActivity(intent);
            }
        }
    }

    /**
     * Counts only activities that accept the intent as a default action, so the intent can start
     * without a chooser failure.
     */
    public boolean canHandleIntent(Intent intent) {
        List<ResolveInfo> activities =
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * Returns the theme parameter the facade supplies for the advanced table.
     */
    public String getTemaTabelaAvancada() {
        return this.facade.getParametroTema();
    }

    /**
     * Saves the filter values entered for an indicator in a dashboard view, through the facade.
     */
    public void persistirDadosFiltros(List<DadosFiltroPesquisaTO> filtroList, Long idDashboardView, Long idIndicador) {
        facade.persistirDadosFiltros(filtroList, idDashboardView, idIndicador);

    }

    /**
     * Fills the given filter list with values previously saved for the view and indicator, through
     * the facade.
     */
    public void buscarDadosFiltros(Long idDashboardView, Long idIndicador, List<DadosFiltroPesquisaTO> filtroList) {
        facade.buscarDadosFiltros(idDashboardView, idIndicador, filtroList);

    }
}
