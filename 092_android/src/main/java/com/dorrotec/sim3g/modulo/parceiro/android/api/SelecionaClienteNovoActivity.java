/*
 * Runs the client selection screen. On creation it builds the frame, gets a client facade for the
 * logged-in user, registers the frame as a listener of that facade's events, and loads the client
 * list in a background task using filters stored as JSON in shared preferences. Toolbar items open
 * the search, filter and advanced search dialogs; each stores the chosen filters and reruns the
 * facade search with the last known position. Client and local context menus start order, catalog,
 * registration, contact and GPS-mapping screens. Service, order and catalog starts first pass a
 * mandatory time-clock gate, which parks their parameters in parametrosTemp until the clock screen
 * returns.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaLocalService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.MapeamentoPontoLocalService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.MapeamentoPontoSedeService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EAcaoRapida;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.sim3g.modulo.parceiro.android.api.adapters.ClientesListViewAdapter;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.CadastroConsultaClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.fragment.ContatosLocalFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.fragment.ContatosParceiroFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.fragment.FiltrarClientesPorFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.fragment.PesquisaAvancadaFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.fragment.PontoSedeLocalFragment;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroContatoCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroLocalCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.commons.lang.time.DateUtils;

/**
 * <p>
 * Classe Controller da tela de seleção de clientes.
 * </p>
 *
 */
@Rule("mobile.regra.acesso.cliente")
public class SelecionaClienteNovoActivity extends ActionBarActivity {
    /**
     * View holder for the screen, which supplies the toolbar, list view and root layout. onCreate
     * also registers it as a listener on the facade's event delegator.
     */
    private SelecionaClienteNovoFrame frame;
    /**
     * Service-provided factory that builds the client facade for a given user id in onCreate.
     */
    private IClienteFacadeFactory factory;

    /**
     * Created each time onCreateOptionsMenu runs, so it is null until the options menu has been
     * built.
     */
    private SearchView searchView;
    /**
     * Toolbar item ids. Each value is also passed as the item's order to menu.add, and
     * onOptionsItemSelected dispatches on it.
     */
    public static final int SEARCH = 0;
    public static final int PONTO_GPS = 1;
    public static final int FILTRAR_CLIENTES_POR = 2;
    public static final int PESQUISA_AVANCADA = 3;
    public static final int AJUDA = 4;
    public static final int NOVO_CLIENTE = 5;
    public static final int NOVO_CLIENTE_ONLINE = 6;
    public static final int BUSCA_VOZ = 7;

    /**
     * Drawer that wraps the frame's root layout and becomes the content view. The home button
     * toggles it open or closed.
     */
    private MenuPrincipalDrawerLayout mDrawerLayout;

    /**
     * Taken from the thread-local user in onCreate. It keys the facade and is passed as IDUSUARIO
     * to most of the screens started from here.
     */
    private long idUsuario;
    /**
     * Client facade created in onCreate for idUsuario. Searches, headquarters point edits,
     * contacts and permission checks all go through it. It stays null if factory.create throws.
     */
    private IClienteFacade controller;
    /**
     * Lists that feed the advanced search dialog. The startup background task loads them, and they
     * are null until that task has run.
     */
    private PesquisaAvancadaListasTO pesquisaAvancadaListasTO;

    /**
     * Read from the IDROTA extra and forwarded as IDROTA when a service is started. It stays 0
     * when the intent has no extras.
     */
    private long idRota;

    /**
     * Guarda os parametros da ação a ser executada após o registro de ponto.
     */
    private HashMap<String, Long> parametrosTemp = null;

    /**
     * Request codes for the time-clock screen, one per action waiting on it. onActivityResult
     * hands each one to startActionFromRequestCode, which resumes the matching action.
     */
    public static final int REGISTRO_PONTO_REQUEST_ATENDIMENTO = 2501;
    public static final int REGISTRO_PONTO_REQUEST_PEDIDO = 2502;
    public static final int REGISTRO_PONTO_REQUEST_CATALOGO = 2503;
    /**
     * Result code after which the open headquarters point fragment refreshes its GPS status.
     */
    public static final int PONTO_GPS_REQUEST_ACTION_LOCATION_SOURCE_SETTINGS = 2504;

    /**
     * Fragment of the most recently opened headquarters point dialog. It is kept so its GPS can be
     * stopped on close and its status refreshed after location settings.
     */
    private PontoSedeLocalFragment pontoSedeLocal;
    /**
     * Last text typed in the search view, empty at start. It is reapplied to the adapter filter
     * whenever the list is reloaded after another screen returns.
     */
    private String filtroPesquisa = "";

    /**
     * List state set by setGroupPosition, setExpandido and setScrollPosition. onActivityResult
     * uses it to re-expand the group and restore the scroll offset after a reload.
     */
    private int groupPosition = 0;
    private boolean expandido = false;
    private int scrollPosition = 0;
    /**
     * Last known position used by every search. Both values stay 0 until a location is found, and
     * keep their old values when a later lookup finds none.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Created lazily by getAtendimentoFacade on first use.
     */
    private IAtendimentoFacade atendimentoFacade;
    /**
     * Tutorial targets keyed by control name. onCreate, onCreateOptionsMenu and the help item fill
     * it before exibirTutorial reads it.
     */
    public Map<String, WSTutorialConfiguracao> mapConfigViews = new HashMap<String, WSTutorialConfiguracao>();
    /**
     * Serializes the list filters to JSON and parses them back for shared preferences.
     */
    private Gson gson = new Gson();
    WsViewTitle headerList = null;

    /**
     * Cria o menu com ícones e menu principal.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a user in the thread-local; a missing user fails here before anything else is
        // built.
        this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras idRota stays 0, which is then what the service screen receives.
            this.idRota = extras.getLong("IDROTA");
        }

        // The frame is built before the facade so it exists when it is added as an event listener.
        this.frame = new SelecionaClienteNovoFrame(this);
        this.factory = ServiceManager.get(IClienteFacadeFactory.class);
        try {
            // If creating the facade or its background task throws, the handler below reports it
            // and the screen is still laid out, with controller possibly null.
            this.controller = factory.create(idUsuario);
            this.controller.getEventDelegator().addListener(frame);
            // The background task first loads the advanced search lists and then runs the first
            // search with the filters stored by the last session. getFiltros falls back to an
            // empty filter object when nothing is stored.
            new WsViewTask(this) {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        pesquisaAvancadaListasTO = controller.getPesquisaAvancadaListasTO();

                        filtrarListagemClientes(getFiltros(), null);
                    } catch (Exception e) {
                        // Errors are reported per task, so a failed list load does not affect the
                        // layout work below.
                        AndroidExceptionHandler.handle(e);
                    }
                    return null;
                }
            };
        } catch (Exception e1) {
            AndroidExceptionHandler.handle(e1);
        }

        // The client count shown in the title is taken from the list view at this moment. It stays
        // zero when the frame has no list view.
        BigDecimal qtde = BigDecimal.ZERO;
        if (frame.getListView() != null) {
            qtde = new BigDecimal(frame.getListView().getCount());
        }

        this.mDrawerLayout = new MenuPrincipalDrawerLayout(this, frame.getToolbar(), null, true, true);
        // With the promoter profile active, the route-local entry of the main menu is set
        // inactive; otherwise the service entry is.
        if (Profiles.PROMOTORES.isActive()) {
            this.mDrawerLayout.setAtivo(IMenuPrincipalRotaLocalService.class, false);
        } else {
            this.mDrawerLayout.setAtivo(IMenuPrincipalAtendimentoService.class, false);
        }

        // The title shows the count read above through the clientes.table.group message.
        frame.getToolbar().setTitle(AppMessages.get("clientes.table.group", qtde));
        frame.getToolbar().setNavigationIcon(R2.drawable.ic_menu_logo);

        WsLinearLayout layoutTela;
        layoutTela = frame.getRootView();

        // The frame's root is added to the drawer before the drawer becomes the content view, so
        // the list sits inside the drawer layout.
        this.mDrawerLayout.adicionarTela(layoutTela);

        setContentView(mDrawerLayout);

        //Tutorial
        mapConfigViews.put(EWSTutorialControle.CLI_PESQUISA_Listagem_btnMenuLateral.toString(),
                WSTutorialConfiguracao.builder.view(getToolbarNavigationIcon()).style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.CLI_PESQUISA_Listagem_btnMenuLateral).build());

        // Shows the client search tutorial with the targets registered so far. The help item calls
        // it again with false as the last argument.
        exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_PESQUISA.toString(), true);
    }

    /**
     * Monta o menu utilizado para a função
     * de pesquisa de clientes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // A new SearchView is built on every menu creation and sized to fill its container.
        this.searchView = new SearchView(this);
        this.searchView.setLayoutParams(new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The search item uses SEARCH as both id and order and is always shown on the toolbar.
        MenuItem search = menu.add(0, SEARCH, SEARCH, AppMessages.get("button.procurar"))
                .setActionView(this.searchView);
        search.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        // Registers the search action view as a circular tutorial target.
        mapConfigViews.put(EWSTutorialControle.CLI_PESQUISA_Listagem_btnPesquisar.toString(),
                WSTutorialConfiguracao.builder.view(search.getActionView()).style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.CLI_PESQUISA_Listagem_btnPesquisar).build());

        // Binds the search view to this activity's searchable configuration through the system
        // SearchManager.
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, so filtering
                // relies only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((ClientesListViewAdapter) frame.clientesList.getExpandableListAdapter()).getFilter().filter(newText);
                filtroPesquisa = newText;
                return false;
            }
        });
        // The filter item is tinted when the stored filters report that filters are applied, so
        // the icon reflects the last session's filters at startup.
        MenuItem btnFiltrar = menu.add(0, FILTRAR_CLIENTES_POR, FILTRAR_CLIENTES_POR, AppMessages.get("filtrar.clientes.por"));
        btnFiltrar.setIcon(R2.drawable.ic_mono_search_add);

        changeColorIconFiltrarClientes(btnFiltrar, this.getFiltros().isFiltrosAplicados());

        MenuItemCompat.setShowAsAction(btnFiltrar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        MenuItem btnPesquisaAvancada = menu.add(0, PESQUISA_AVANCADA, PESQUISA_AVANCADA, AppMessages.get("pesquisa.avancada"));
        btnPesquisaAvancada.setIcon(R2.drawable.ic_mono_search);

        // Help goes to the overflow menu, and getToolbarComponents later uses that overflow as a
        // tutorial target.
        MenuItem btnAjuda = menu.add(0, AJUDA, AJUDA, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_NEVER);

        // The registration item appears only for non-promoter profiles allowed to register
        // partners. The online variant replaces the local one, so at most one registration item is
        // added.
        if (Profiles.PROMOTORES.isActive() == false) {
            if (this.controller.permiteCadastrarParceiro()) {
                if (this.controller.permiteCadastrarParceiroOnline()) {
                    menu.add(0, NOVO_CLIENTE_ONLINE, NOVO_CLIENTE_ONLINE, AppMessages.get("cliente.modulo.cadastrar"))
                            .setIcon(R2.drawable.ic_mono_adicionar).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                } else {
                    menu.add(0, NOVO_CLIENTE, NOVO_CLIENTE, AppMessages.get("cliente.modulo.cadastrar"))
                            .setIcon(R2.drawable.ic_mono_adicionar).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
            }
        }

        // Returning true makes the built menu visible.
        return true;
    }

    /**
     * Posts the tint change to the UI thread because filtrarListagemClientes, its main caller,
     * runs inside background tasks. A null item, as passed on startup and reload, leaves every
     * icon untouched.
     */
    private void changeColorIconFiltrarClientes(final MenuItem menuItem, final boolean filtrosAplicados) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (menuItem != null) {
                    if (filtrosAplicados) {
                        // Applied filters tint the icon with a fixed RGB color in SRC_IN mode. No
                        // applied filters removes any tint.
                        menuItem.getIcon().setColorFilter(Color.rgb(197, 114, 34), PorterDuff.Mode.SRC_IN);
                    } else {
                        menuItem.getIcon().setColorFilter(null);
                    }
                }
            }
        });
    }

    /**
     * Obtem a latitude e longitude da ultima localização conhecida.
     */
    public void getLatitudeLongitude() {
        // Falls back from GPS to network position. When neither is known, the previous latitude
        // and longitude are kept.
        Location myLocation = SelecionaClienteNovoActivity.this.getLocation();
        if (myLocation != null) {
            this.latitude = myLocation.getLatitude();
            this.longitude = myLocation.getLongitude();
        }
    }

    /**
     * Relies on the toolbar's child order and returns the child at index 1 as the navigation icon.
     */
    public View getToolbarNavigationIcon() {
        return this.frame.getToolbar().getChildAt(1);
    }

    /**
     * Treats toolbar child 2 as a ViewGroup and takes its last child as the overflow button. It
     * registers that button as the target for the promoter search tutorial step. A child that is
     * not a ViewGroup throws ClassCastException.
     */
    private void getToolbarComponents() {
        View layoutToolbar = this.frame.getToolbar().getChildAt(2);
        Log.i("QTDE FILHOS: ", "" + ((ViewGroup) layoutToolbar).getChildCount());

        int count = ((ViewGroup) layoutToolbar).getChildCount();
        View menuMore = ((ViewGroup) layoutToolbar).getChildAt(count - 1);

        mapConfigViews.put(EWSTutorialControle.CLI_PESQUISA_Listagem_btnPesquisarPromotores.toString(),
                WSTutorialConfiguracao.builder.view(menuMore).style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.CLI_PESQUISA_Listagem_btnPesquisarPromotores).build());
    }

    /**
     * Depth-first search that returns matching views in child order. ViewGroups are only descended
     * into, never matched themselves. For a root holding a Button tagged "x" and a LinearLayout
     * containing a TextView tagged "x", the result is the Button followed by the TextView.
     */
    public List<View> findViewWithTagRecursively(ViewGroup root, Object tag) {
        List<View> allViews = new ArrayList<View>();

        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = root.getChildAt(i);

            if (childView instanceof ViewGroup) {
                allViews.addAll(findViewWithTagRecursively((ViewGroup) childView, tag));
            } else {
                final Object tagView = childView.getTag();

                // Views with no tag never match, and the requested tag is compared with equals.
                if (tagView != null && tagView.equals(tag)) {
                    allViews.add(childView);
                }
            }
        }

        return allViews;
    }

    /**
     * Método utilizado para acionar o evento do menu ao clicar num item do menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button reports the event as handled. Every other item still returns false
        // after running its action.
        boolean res = false;
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case AJUDA:
                // The overflow target is registered just before the tutorial replays, since the
                // overflow view exists only once the menu has been drawn.
                getToolbarComponents();

                exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_PESQUISA.toString(), false);
                break;
            case PONTO_GPS:
                pontoGPS();
                break;
            case FILTRAR_CLIENTES_POR:
                abrirDialogFiltrarClientesPor(item);
                break;
            case PESQUISA_AVANCADA:
                initSearchDialogAvancado();
                break;
            case NOVO_CLIENTE:
                iniciarCadastroCliente();
                break;
            case NOVO_CLIENTE_ONLINE:
                iniciarCadastroClienteOnline();
                break;
            // The home button toggles the drawer based on whether its main menu view is currently
            // open.
            case android.R.id.home:
                if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
                    mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
                } else {
                    mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
                }
                res = true;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Builds the advanced search dialog on the UI thread and blocks the caller until that work
     * ends. When the caller is already on the UI thread, runOnUiThread runs the task at once, so
     * get returns immediately.
     */
    private void initSearchDialogAvancado() {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                abrirDialogPesquisaAvancada();
                // The progress dialog is dismissed only after the dialog has been opened.
                WsDialog.dismissProgressDialog();
                return null;
            }
        };

        FutureTask<Void> future = new FutureTask<Void>(callable);
        SelecionaClienteNovoActivity.this.runOnUiThread(future);

        try {
            future.get();
        } catch (InterruptedException e) {
            AndroidExceptionHandler.handle(e);
        } catch (ExecutionException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void abrirDialogPesquisaAvancada() {
        // The fragment starts from the stored filters and the lists loaded at startup, so it is
        // empty of choices if that load has not yet finished.
        final PesquisaAvancadaFragment fragment = new PesquisaAvancadaFragment(this, getFiltros(),
                this.pesquisaAvancadaListasTO);

        new WsDialogNovo.Builder(this)
                .title("pesquisa.avancada").view(fragment.getRootView())
                .textPositiveButton(AppMessages.get("pesquisar"))
                .textNeutralButton(AppMessages.get("button.limpar"))
                .textNegativeButton(AppMessages.get("cancelar"))
                .closeAutomatically(false).cancelable(true)
                .handle(new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            // The search runs in a background task with a null menu item, so an
                            // advanced search never recolors the filter icon.
                            new WsViewTask(SelecionaClienteNovoActivity.this) {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    try {
                                        FiltrosListagemClientesTO filtros = fragment.getDadosSelecionados();
                                        filtrarListagemClientes(filtros, null);
                                    } catch (Exception e) {
                                        AndroidExceptionHandler.handle(e);

                                    }

                                    return null;
                                }
                            };

                            // The dialog closes right after the task is created, without waiting
                            // for the search to finish.
                            WsDialogNovo.dialog.dismiss();
                        } else if (result == EButtonResult.CANCEL) {
                            WsDialogNovo.dialog.dismiss();
                        } else if (result == EButtonResult.NEUTRAL) {
                            // Clears the fragment's fields and keeps the dialog open for a new
                            // choice.
                            fragment.limpar();
                        }
                    }
                }).show();
    }

    private void abrirDialogFiltrarClientesPor(final MenuItem item) {
        // Same flow as the advanced search, but the clicked menu item is passed on so its icon
        // tint follows the new filters.
        final FiltrarClientesPorFragment fragment = new FiltrarClientesPorFragment(this, getFiltros());

        new WsDialogNovo.Builder(this)
                .title("filtrar.clientes.por").view(fragment.getRootView())
                .textPositiveButton(AppMessages.get("filtrar"))
                .textNeutralButton(AppMessages.get("button.limpar"))
                .textNegativeButton(AppMessages.get("cancelar"))
                .closeAutomatically(false).cancelable(true)
                .handle(new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            new WsViewTask(SelecionaClienteNovoActivity.this) {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    FiltrosListagemClientesTO to = fragment.getDadosSelecionados();
                                    // filtrarListagemClientes catches its own errors, so this task
                                    // needs no handler of its own.
                                    filtrarListagemClientes(to, item);
                                    return null;
                                }
                            };
                            WsDialogNovo.dialog.dismiss();
                        } else if (result == EButtonResult.CANCEL) {
                            WsDialogNovo.dialog.dismiss();
                        } else if (result == EButtonResult.NEUTRAL) {
                            fragment.limpar();
                        }
                    }
                }).show();
    }

    /**
     * Fetches the position first, then stores the filters before searching. The stored copy is
     * what the icon check and every later reload read. A search started before any location is
     * known sends 0 and 0.
     */
    public void filtrarListagemClientes(FiltrosListagemClientesTO filtros, MenuItem item) {
        try {
            getLatitudeLongitude();
            this.setFiltros(filtros);
            controller.buscarClientes(filtros, this.latitude, this.longitude);
            // On failure the icon update is skipped and the error is reported.
            changeColorIconFiltrarClientes(item, this.getFiltros().isFiltrosAplicados());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Método utilizado para redirecionar ao atendimento.
     */
    public void iniciaAtendimento(final long idUsuario,
                                  final long idUnidade, final long idCliente,
                                  final boolean isAtivo, final long idLocal) throws Exception {

        // Parameters handed to the service screen. ISATIVO becomes 1 or 0 from the flag, and
        // ISTELASELECAOCLIENTE is always 1.
        final HashMap<String, Long> parametros = new HashMap<String, Long>();

        parametros.put("IDUSUARIO", idUsuario);
        parametros.put("IDFILIAL", idUnidade);
        parametros.put("IDCLIENTE", idCliente);
        parametros.put("IDLOCAL", idLocal);
        parametros.put("IDROTA", idRota);
        parametros.put("ISATIVO", (isAtivo) ? 1L : 0L);
        parametros.put("ISTELASELECAOCLIENTE", new Long(1));

        Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
        PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
        // When the profile requires a time-clock entry and the workday has not started, the
        // parameters are parked and the clock dialog opens. The service starts only after the
        // clock screen returns and startActionFromRequestCode calls this method again, which
        // checks the gate once more.
        if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
            this.parametrosTemp = parametros;
            abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_ATENDIMENTO);
        } else {
            // Times the lookup of the client's last service and prints the elapsed time.
            Cronometro ultimoAtendimentoCronometro = new Cronometro("Ultimo atendimento").start();
            AtendimentoResumoTO to = getAtendimentoFacade().getUltimoAtendimento(idCliente, 0);
            ultimoAtendimentoCronometro.stop().printTime();

            // The shared registration context gets the user and client before any of the branches
            // below starts a screen.
            CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
            CadastroParceiroContext.setIdCliente(idCliente);
            // There are two prompting cases: the facade reports unfinished services, or the last
            // service has no end time and is dated today. A last service today with no end time
            // offers to resume it. Unfinished services with no open service today offer the
            // history instead.
            if (getAtendimentoFacade().isAtendimentosNaoFinalizados(idUsuario, idCliente, 0) ||
                    (to != null && to.getHoraFim() == null && DateUtils.isSameDay(to.getData(), DateUtil.newDate()))) {
                try {
                    if (to != null && to.getHoraFim() == null && DateUtils.isSameDay(to.getData(), DateUtil.newDate())) {
                        // The confirmation is posted to the UI thread because this method can run
                        // off it.
                        SelecionaClienteNovoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WsDialog.showConfirmation(AppMessages.get("msg.continuar.atendimento.anterior",
                                        DateUtil.dateToString(to.getData()), to.getHora()), new DialogOnResultListener() {

                                    @Override
                                    public void onResultHandler(EButtonResult result) throws Exception {
                                        if (result == EButtonResult.OK) {
                                            // Resuming adds the service id and overwrites IDLOCAL
                                            // with that service's local, so the screen reopens at
                                            // the original local.
                                            parametros.put("IDATENDIMENTO", new Long(to.getId()));
                                            parametros.put("IDLOCAL", new Long(to.getIdLocal()));
                                            SelecionaClienteNovoActivity.this.iniciarAtendimento(parametros);
                                        } else {
                                            // Declining starts a new service only when the
                                            // config's block-new flag is 0. Otherwise nothing
                                            // opens.
                                            if (getAtendimentoFacade().getAtendimentoConfig().getIdnBloqueiaNovo() == 0) {
                                                SelecionaClienteNovoActivity.this.iniciarAtendimento(parametros);
                                            }
                                        }
                                    }
                                }).setCancelable(true);
                            }
                        });
                    } else {
                        // OK opens the service history. Cancel starts a new service under the same
                        // block-new rule as above.
                        WsDialog.showConfirmation("standard.atendimentov3.continuarfinalizar", new DialogOnResultListener() {

                            @Override
                            public void onResultHandler(EButtonResult result) throws Exception {
                                if (result == EButtonResult.OK) {
                                    SelecionaClienteNovoActivity.this.iniciarHistorico(parametros);
                                } else {
                                    if (getAtendimentoFacade().getAtendimentoConfig().getIdnBloqueiaNovo() == 0) {
                                        SelecionaClienteNovoActivity.this.iniciarAtendimento(parametros);
                                    }
                                }
                            }
                        }).setCancelable(true);
                    }
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            } else {
                // With no unfinished service, the service screen opens directly.
                iniciarAtendimento(parametros);
            }
        }
    }

    private void abrirRegistroPontoObrigatorioDialog(final int requestCode) {
        WsDialog.showConfirmation(this, AppMessages.get("atendimento.registrar.ponto"),
                AppMessages.get("atendimento.promotor.iniciar.jornada.trabalho"), new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            // On OK the clock activity is loaded by class name through the custom
                            // class loader and started for a result. Its request code later
                            // decides which parked action resumes. REORDER_TO_FRONT brings an
                            // existing instance forward instead of stacking a new one.
                            Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity");
                            Intent intent = new Intent(SelecionaClienteNovoActivity.this, activityClass);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, requestCode);
                        } else {
                            // Declining drops the parked parameters, so nothing resumes later.
                            SelecionaClienteNovoActivity.this.parametrosTemp = null;
                        }
                    }
                });
    }

    /**
     * Context menu for a local's stored GPS point with three entries: navigate with Maps, navigate
     * with Waze, or edit the point.
     */
    public void abrirOpcoesPontoGPS(final LocalTO local) {
        WsContextMenu menu = new WsContextMenu(this);
        menu.setTextItemStyle(android.R.attr.textAppearanceMedium);

        menu.addItem(R2.drawable.ic_maps_dp24, "navegar.google.maps", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                try {
                    PontoGps pontoGps = local.getPontoGps();
                    // Builds a navigation URI from the point. A point at -23.5, -46.6 gives
                    // "google.navigation:q=-23.5,-46.6", and the intent is limited to the Maps
                    // package.
                    String uri = "google.navigation:q=" + String.valueOf(pontoGps.getLatitude()) + "," + String.valueOf(pontoGps.getLongitude());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    // If the Maps app is not installed, starting the restricted intent throws
                    // ActivityNotFoundException and the app's store page opens instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                    startActivity(intent);
                }
            }
        });

        menu.addItem(R2.drawable.ic_waze_dp24, "navegar.waze", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                try {
                    PontoGps pontoGps = local.getPontoGps();
                    // The comma between coordinates is URL-encoded as %2C, and navigate=yes asks
                    // Waze to start routing. The intent is limited to the Waze package, with the
                    // same store fallback as above.
                    String uri = "https://waze.com/ul?ll=" + String.valueOf(pontoGps.getLatitude()) + "%2C" + String.valueOf(pontoGps.getLongitude()) + "&navigate=yes";

                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    mapIntent.setPackage("com.waze");
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                    startActivity(intent);
                }
            }
        });

        menu.addItem(R2.drawable.ic_mono_editar, "atualizar.ponto.gps", new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
                // Editing opens the headquarters point dialog for this local, which reloads the
                // list when it closes.
                abrirTelaMapearPontoSede(local);
            }
        });

        menu.show();
    }

    public void abrirMenuOpcoesLocal(final ParceiroTO parceiro, ComboTO unidadeTO,
                                     final LocalTO local) {
        try {
            // Service lists come from ServiceManager each time the menu opens, so modules
            // registered later are picked up.
            List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
            List<IMenuClienteEditarService> servicosAgricola = ServiceManager.getList(IMenuClienteEditarService.class);
            IMenuAtendimentoService servicoRegistraPedido = null;
            final IMenuPrincipalService service;

            boolean isParceiroAtivo;
            // The partner counts as active only when idnAtivo equals 1.
            if (parceiro.getIdnAtivo() == 1) {
                isParceiroAtivo = true;
            } else {
                isParceiroAtivo = false;
            }
            boolean isLocalAtivo = local.getIsAtivo();
            // Finds the service whose abbreviation is "pedido". If several match, the last one in
            // the list wins.
            for (IMenuAtendimentoService servico : servicos) {
                if (servico.getSglServico().equals("pedido")) {
                    servicoRegistraPedido = servico;
                }
            }

            WsContextMenu menu = new WsContextMenu(this);

            // The order item needs all of these: the facade allows prospect orders, an order
            // service exists, and both partner and local are active. It then also needs the
            // sell-without-service parameter, where null counts as allowed, and the config flag
            // that shows orders.
            if (controller.permitePedidoClienteProspect() == true && (servicoRegistraPedido != null) && isParceiroAtivo == true && isLocalAtivo == true) {
                IGetParam param = ServiceManager.get(IGetParam.class);
                Boolean parametro = param.getBoolean("sim3g.venda.idnpermitevendasematendimento");
                if (parametro == null) {
                    parametro = true;
                }
                boolean exibirPedido = getAtendimentoFacade().getAtendimentoConfig().getIdnExibePedido() == 1 ? true : false;
                if (parametro && exibirPedido) {
                    menu.addItem(R2.drawable.ic_mono_monetario_plus, "standard.local.novo.pedido", new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            // The extra id range is checked again at click time, and only a
                            // warning is shown while it is in use.
                            if (controller.isFaixaExtraIds()) {
                                WsDialog.showAvisoDialog(AppMessages.get("vld.faixa.id.disponivel"));
                            } else {
                                iniciarPedido(local.getIdLocal(), parceiro.getId());
                            }
                        }
                    });
                }
            }

            boolean exibirCatalogo;
            // The catalog service is optional. The item appears only when that service and its
            // module exist, the module is active, and the config catalog flag is 1.
            service = ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
            if (getAtendimentoFacade().getAtendimentoConfig().getIdnExibeBtnCatalogo() == 1) {
                exibirCatalogo = true;
            } else {
                exibirCatalogo = false;
            }
            if (service != null && service.getModule() != null && service.getModule().isActive() && exibirCatalogo) {
                menu.addItem(R2.drawable.ic_mono_catalogo, "standard.pedido.pedido.catalogo.produtos", new WsContextMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick() throws Exception {
                        iniciarCatalogo(parceiro.getId(), service);
                    }
                });
            }

            // Editing the local is always offered.
            menu.addItem(R2.drawable.ic_mono_editar, "login.btn.editarcadastro", new WsContextMenu.OnItemClickListener() {
                @Override
                public void onItemClick() throws Exception {
                    iniciarCadastroLocal(String.valueOf(local.getIdLocal()), parceiro.getId());
                }
            });

            boolean exibirMenuContato = true;
            // The contact item is shown by default, and an optional custom contact service can
            // hide it for locals.
            ICadastroContatoCustomService serviceContato = ServiceManager.get(ICadastroContatoCustomService.class, false);
            if (serviceContato != null) {
                exibirMenuContato = serviceContato.exibirOpcaoCadastroContatoMenuLocal();
            }

            if (exibirMenuContato) {
                menu.addItem(R2.drawable.ic_mono_add_contato, "adicionar.contato", new WsContextMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick() throws Exception {
                        iniciarCadastroContato(String.valueOf(local.getIdLocal()), parceiro.getId());
                    }
                });
            }

            // Mapping items are added only for instances of the two mapping service classes. Other
            // implementations in the list add nothing.
            for (IMenuClienteEditarService serv : servicosAgricola) {
                if (serv instanceof MapeamentoPontoSedeService) {
                    menu.addItem(R2.drawable.ic_mono_pontocentral, serv.getLabel(), new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            abrirTelaMapearPontoSede(local);
                        }
                    });
                }

                if (serv instanceof MapeamentoPontoLocalService) {
                    menu.addItem(R2.drawable.ic_mono_arealocal, serv.getLabel(), new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            // The local id is passed as text and parsed back to a number by
                            // iniciaMapeamentoPontoLocalService.
                            iniciaMapeamentoPontoLocalService(String.valueOf(local.getIdLocal()), parceiro.getId(), parceiro.getNomeParceiro());
                        }
                    });
                }
            }

            menu.show();
        } catch (Exception e2) {
            AndroidExceptionHandler.handle(e2);
        }
    }

    /**
     * Abre um menu context para ser feita a chamada
     * das funcionalidades disponíveis de acordo com o cliente em questão
     * que está clicado.
     *
     * @param parceiro
     * @param unidadeTO
     */
    public void abrirMenuOpcoesCliente(final ParceiroTO parceiro, ComboTO unidadeTO) {
        try {
            // Unlike the local menu, this one checks no local state, reads the
            // sell-without-service parameter first, and starts orders with a null local.
            List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
            IMenuAtendimentoService servicoRegistraPedido = null;
            final IMenuPrincipalService service;

            boolean isAtivo;
            if (parceiro.getIdnAtivo() == 1) {
                isAtivo = true;
            } else {
                isAtivo = false;
            }
            for (IMenuAtendimentoService servico : servicos) {
                if (servico.getSglServico().equals("pedido")) {
                    servicoRegistraPedido = servico;
                }
            }

            IGetParam param = ServiceManager.get(IGetParam.class);
            Boolean parametro = param.getBoolean("sim3g.venda.idnpermitevendasematendimento");
            // A missing parameter counts as allowed.
            if (parametro == null) {
                parametro = true;
            }

            WsContextMenu menu = new WsContextMenu(this);

            if (parametro) {
                boolean exibirPedido = getAtendimentoFacade().getAtendimentoConfig().getIdnExibePedido() == 1 ? true : false;
                // A null local id becomes local 0 inside iniciarPedido.
                if (controller.permitePedidoClienteProspect() == true && (servicoRegistraPedido != null) && isAtivo == true && exibirPedido) {
                    menu.addItem(R2.drawable.ic_mono_monetario_plus, "standard.local.novo.pedido", new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            iniciarPedido(null, parceiro.getId());
                        }
                    });
                }
            }

            boolean exibirCatalogo;
            service = ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
            if (getAtendimentoFacade().getAtendimentoConfig().getIdnExibeBtnCatalogo() == 1) {
                exibirCatalogo = true;
            } else {
                exibirCatalogo = false;
            }
            if (service != null && service.getModule() != null && service.getModule().isActive() && exibirCatalogo) {
                menu.addItem(R2.drawable.ic_mono_catalogo, "standard.pedido.pedido.catalogo.produtos", new WsContextMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick() throws Exception {
                        iniciarCatalogo(parceiro.getId(), service);
                    }
                });
            }

            menu.addItem(R2.drawable.ic_mono_editar, "login.btn.editarcadastro", new WsContextMenu.OnItemClickListener() {
                @Override
                public void onItemClick() throws Exception {

                    // The progress dialog is shown before the background thread starts. The
                    // thread's finally block dismisses it even when starting the screen fails.
                    WsDialog.showProgressDialog(SelecionaClienteNovoActivity.this, "label.aguarde.pontuado");

                    new Thread() {
                        @Override
                        public void run() {
                            Intent i;

                            try {
                                // An optional custom registration service supplies its own
                                // activity class; otherwise the default client registration screen
                                // is used.
                                ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);

                                if (service != null) {
                                    i = new Intent(SelecionaClienteNovoActivity.this, service.getCustomActivityClass());
                                } else {
                                    i = new Intent(SelecionaClienteNovoActivity.this, CadastroClienteActivity.class);
                                }

                                i.putExtra("IDUSUARIO", getIdUsuario());
                                i.putExtra("IDCLIENTE", parceiro.getId());
                                // Request code 17 is one of the codes that reload the list on
                                // return.
                                iniciarActivityForResult(i, 17);
                            } catch (Exception e1) {
                                AndroidExceptionHandler.handle(e1);
                            } finally {
                                WsDialog.dismissProgressDialog();
                            }
                        }
                    }.start();
                }
            });

            // The add-local item appears only when the facade allows local registration. A null
            // local id makes iniciarCadastroLocal treat it as a new local.
            if (controller.permiteCadastrarLocal()) {
                menu.addItem(R2.drawable.ic_mono_add_local, "adicionar.local", new WsContextMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick() throws Exception {

                        WsDialog.showProgressDialog(SelecionaClienteNovoActivity.this, "label.aguarde.pontuado");

                        new Thread() {
                            public void run() {
                                try {
                                    iniciarCadastroLocal(null, parceiro.getId());
                                } catch (Exception e1) {
                                    AndroidExceptionHandler.handle(e1);
                                } finally {
                                    WsDialog.dismissProgressDialog();
                                }
                            }
                        }.start();
                    }
                });
            }

            boolean exibirMenuContato = true;
            // The custom contact service can hide the client-level contact item separately from
            // the local-level one.
            ICadastroContatoCustomService serviceContato = ServiceManager.get(ICadastroContatoCustomService.class, false);
            if (serviceContato != null) {
                exibirMenuContato = serviceContato.exibirOpcaoCadastroContatoMenuCliente();
            }

            if (exibirMenuContato) {
                menu.addItem(R2.drawable.ic_mono_add_contato, "adicionar.contato", new WsContextMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick() throws Exception {
                        WsDialog.showProgressDialog(SelecionaClienteNovoActivity.this, "label.aguarde.pontuado");

                        // The contact screen is started on the UI thread, and the progress dialog
                        // is dismissed in finally whatever the outcome.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    iniciarCadastroContato(null, parceiro.getId());
                                } catch (Exception e1) {
                                    AndroidExceptionHandler.handle(e1);
                                } finally {
                                    WsDialog.dismissProgressDialog();
                                }
                            }
                        });
                    }
                });
            }

            menu.show();

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Returns the id taken from the thread-local user in onCreate, boxed as a Long.
     */
    public Long getIdUsuario() {
        return this.idUsuario;
    }

    public ExpandableListView getListView() {
        return this.frame.getListView();
    }

    /**
     * Returns the facade created in onCreate, which is null if its creation threw.
     */
    public IClienteFacade getController() {
        return controller;
    }

    /**
     * Método responsavel por encaminhar o usuario para o atendimento.
     */
    private void iniciarAtendimento(HashMap<String, Long> parametros) {
        // The service activity is started by class name with request code 3, so the list reloads
        // when it returns.
        iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros, 3);
    }

    private void iniciarHistorico(HashMap<String, Long> parametros) {
        // The history screen is started without a request code, so returning from it does not
        // reload the list.
        iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
    }

    /**
     * Método responsavel por encaminhar o usuario para o módulo de Catalogo.
     */
    private void iniciarCatalogo(long idCliente, IMenuPrincipalService service) {
        // The client id is parked in parametrosTemp if the time-clock gate applies, just as in the
        // service and order flows.
        HashMap<String, Long> parametros = new HashMap<String, Long>();
        parametros.put("IDCLIENTE", idCliente);

        Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
        PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
        if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
            this.parametrosTemp = parametros;
            abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_CATALOGO);
        } else {
            // The catalog service receives this activity rather than parameters, so the client id
            // travels in this activity's own intent extras.
            Bundle extras = new Bundle();
            extras.putLong("IDCLIENTE", idCliente);
            getIntent().putExtras(extras);
            service.execute(SelecionaClienteNovoActivity.this);
            // Both keys are removed after execute, so the intent carries no client or local id
            // into later calls.
            getIntent().removeExtra("IDCLIENTE");
            getIntent().removeExtra("IDLOCAL");
        }
    }

    /**
     * Método responsavel por encaminhar o usuario para o módulo de Vendas.
     */
    public void iniciarPedido(Long idLocal, Long idCliente) {
        // Local 0 stands for "no local" when none is given.
        long idLocalPadrao = 0;
        try {
            // While the extra id range is in use, only a warning is shown and no order screen
            // opens.
            if (controller.isFaixaExtraIds()) {
                WsDialog.showAvisoDialog(AppMessages.get("vld.faixa.id.disponivel"));
            } else {
                HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put("IDUSUARIO", this.idUsuario);
                parametros.put("IDFILIAL", 0L);
                parametros.put("IDCLIENTE", idCliente);
                parametros.put("IDLOCAL", (idLocal != null) ? idLocal : idLocalPadrao);

                Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
                PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
                if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
                    this.parametrosTemp = parametros;
                    abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_PEDIDO);
                } else {
                    // The order screen is started with request code 100, which is not among the
                    // codes that reload the list.
                    iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, 100);
                }
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Fills the static registration context before the screen starts. A non-null id selects an
     * existing local; null clears the local data and facade so the screen opens empty for a new
     * local.
     */
    private void iniciarCadastroLocal(String idLocal, Long idCliente) throws Exception {
        CadastroParceiroContext.setIdUsuario(String.valueOf(this.idUsuario));
        CadastroParceiroContext.setIdCliente(idCliente);

        if (idLocal != null) {
            CadastroParceiroContext.selecionarLocal(idLocal);
        } else {
            CadastroParceiroContext.setDadosLocal(null);
            CadastroParceiroContext.setFacadeLocal(null);
        }

        Intent i;
        ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);

        // An optional custom local service receives the same user, client and local ids and
        // supplies its own activity class.
        if (service != null) {
            service.setIdUsuarioContext(this.idUsuario);
            service.setIdClienteContext(idCliente);
            service.setIdLocalContext(idLocal);

            i = new Intent(SelecionaClienteNovoActivity.this, service.getCustomActivityClass());
        } else {
            i = new Intent(SelecionaClienteNovoActivity.this, CadastroLocalActivity.class);
        }

        // The local id extra is set even when null, which is how a new local is signaled.
        i.putExtra(CadastroLocalActivity.PARAMETRO_ID_LOCAL, idLocal);

        // Request code 2 reloads the list on return.
        iniciarActivityForResult(i, 2);
    }

    private void iniciarCadastroContato(String idLocal, Long idCliente) throws Exception {
        // The context is fully reset first so no earlier contact or local leaks in. A null local
        // and a null contact key open the screen for a new client-level contact.
        CadastroParceiroContext.reset();
        CadastroParceiroContext.setIdUsuario(String.valueOf(this.idUsuario));
        CadastroParceiroContext.setIdCliente(idCliente);

        CadastroParceiroContext.selecionarLocal(idLocal);

        CadastroParceiroContext.setContatoSelecionadoChave(null);

        Intent i = new Intent(SelecionaClienteNovoActivity.this, CadastroContatoActivity.class);
        // Uses the same request code 2 as local registration, so the list reloads afterwards.
        iniciarActivityForResult(i, 2);
    }

    /**
     * Picks the custom or default registration activity on a background thread while a progress
     * dialog shows. Request code 17 reloads the list on return.
     */
    public void iniciarCadastroCliente() {
        WsDialog.showProgressDialog(this, "label.aguarde.pontuado");

        new Thread() {
            @Override
            public void run() {
                Intent i;

                ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);

                if (service != null) {
                    i = new Intent(SelecionaClienteNovoActivity.this, service.getCustomActivityClass());
                } else {
                    i = new Intent(SelecionaClienteNovoActivity.this, CadastroClienteActivity.class);
                }

                i.putExtra("IDUSUARIO", idUsuario);
                iniciarActivityForResult(i, 17);

                WsDialog.dismissProgressDialog();
            }
        }.start();
    }

    /**
     * Retorna o ponto sede do parceiro selecionado.
     *
     * @return
     * @throws Exception
     */
    public PontoGpsTO getPontoGpsSede() throws Exception {
        // The facade returns the point as Object, so it is cast here. Null passes through, and any
        // other type throws ClassCastException.
        Object ponto = controller.getPontoSede();

        return (ponto == null) ? null : (PontoGpsTO) ponto;
    }

    public void abrirTelaMapearPontoSede(final LocalTO local) {
        try {
            // The permission check runs only when a validation service is registered. A denial
            // throws WSException, which the catch below reports.
            IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
            if (service != null) {
                if (!service.possuiPermissao("mobile.regra.acesso.cliente.local.pontosede.adicionareditar")) {
                    throw new WSException("exception.accessdenied");
                }
            }

            PontoGps ponto = local.getPontoGps();
            // The fragment is kept in a field so GPS can be stopped on close and its status
            // refreshed after location settings.
            this.pontoSedeLocal = new PontoSedeLocalFragment(this, ponto, local.getIdLocal());
            WsDialog.showCustomDialog(this, "atendimento.estatistica.detalhe.mapa.pontosede",
                    this.pontoSedeLocal.getLayout(), "button.gravar", "button.cancelar", new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            if (result == EButtonResult.OK) {
                                PontoGps pontoSede = pontoSedeLocal.getPontoSede();
                                // The point is saved only on OK and only when the fragment holds
                                // one.
                                if (pontoSede != null) {
                                    controller.gravarPontoSede(local.getIdLocal(), pontoSede);
                                }
                            }
                            // GPS stops and the list reloads on every button, including cancel.
                            pontoSedeLocal.stopGPS();
                            filtrarListagemClientes(getFiltros(), null);
                        }
                    }).show();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

    }

    public void removerPontoSede(long idLocal, PontoGps pontoGps) {
        try {
            // Removes the point through the facade and then reloads the list with the stored
            // filters.
            this.controller.removePontoSede(idLocal, pontoGps);
            filtrarListagemClientes(getFiltros(), null);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void iniciaMapeamentoPontoSedeService(String idLocal) {
        try {
            // The local is selected in the facade first, because getPontoGpsSede reads the
            // headquarters point of the selected local.
            this.controller.selecionaLocal(idLocal);

            final HashMap<String, Object> parametros = new HashMap<String, Object>();
            // Limits the GPS screen to one point, using the given message key for that rule.
            parametros.put("APENASUMPONTO", "gps.validacao.pontospontosede");
            final PontoGpsTO ponto = getPontoGpsSede();
            if (ponto != null) {
                // An existing point is copied field by field into a one-element parcelable list,
                // so the GPS screen opens showing it.
                ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();

                PontoGPSTOParcelable p = new PontoGPSTOParcelable();
                p.setChave(ponto.getChave());
                p.setAltitude(ponto.getAltitude());
                p.setLatitude(ponto.getLatitude());
                p.setLongitude(ponto.getLongitude());
                p.setOrdem(ponto.getOrdem());

                listaPontoParcel.add(p);
                parametros.put("PONTOS", listaPontoParcel);
            }

            // Request code 1037 makes onActivityResult save the returned point and also reload the
            // list.
            this.iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1037);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void iniciaMapeamentoPontoLocalService(String idLocal, Long idCliente, String nomeCliente) {
        final HashMap<String, Object> parametros = new HashMap<String, Object>();
        // Parses the textual local id. Text that is not a number throws NumberFormatException
        // before the screen starts.
        parametros.put("IDLOCAL", new Long(idLocal));
        parametros.put("IDUSUARIO", this.idUsuario);
        parametros.put("IDCLIENTE", idCliente);
        parametros.put("CLIENTENOME", nomeCliente);

        // Request code 1038 makes onActivityResult save the returned area points, but the list is
        // not reloaded for it.
        this.iniciarActivityForResult(MapeamentoAreaActivity.class.getName(), parametros, 1038);
    }

    /**
     * Called by other list code to record the expanded group for restoring after a reload.
     */
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setExpandido(boolean expandido) {
        this.expandido = expandido;
    }

    public boolean isExpandido() {
        return expandido;
    }

    /**
     * Called by other list code to record the first visible row, which setSelectionFromTop
     * restores after a reload.
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Both GPS result branches share one transaction. Their inner catches report branch
            // errors without rethrowing, so the commit still runs. Only a failure outside them
            // reaches the rollback.
            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
            if (requestCode == 1037) {
                try {
                    // For 1037 the returned points come from the GPS singleton. The first one
                    // becomes the headquarters point, and ids removed in the GPS screen are then
                    // deleted.
                    ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
                    if (lista != null && lista.size() >= 1) {
                        PontoGPSTOParcelable p = lista.get(0);
                        this.getController().alterarPontoSede(p.getAltitude(), p.getLatitude(), p.getLongitude());
                    }
                    List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
                    this.getController().removePontoSede(removidos);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            } else if (requestCode == 1038 && data != null) {
                ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();

                String cor = data.getExtras().getString("COR");

                if (lista != null && lista.size() >= 1) {
                    ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
                    PontoGpsTO temp;

                    for (PontoGPSTOParcelable pontoParcel : lista) {
                        temp = pontoParcel.toPontoGpsTO();
                        // Points created in the GPS screen have no key and are sent with key "0".
                        // Two returned points, one without a key, reach the facade with keys "0"
                        // and the other point's own key.
                        if (temp.getChave() == null) {
                            temp.setChave("0");
                        }
                        pontos.add(temp);
                    }

                    List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();

                    try {
                        this.getController().alterarMapeamentoLocal(pontos, removidos, cor);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                } else {
                    // With no points but some removals, an empty point list is sent along with the
                    // removed ids, so deletions still reach the facade.
                    List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
                    if (removidos != null && removidos.size() >= 1) {
                        ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
                        try {
                            this.getController().alterarMapeamentoLocal(pontos, removidos, cor);
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                }
            }
            DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
        } catch (Exception throwable) {
            try {
                DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
            } catch (DAOException e) {
                AndroidExceptionHandler.handle(e);
            }
            AndroidExceptionHandler.handle(throwable);
        }

        // After any activity that may have changed clients (2, 17, 3, 1037), the list is reloaded
        // once the results above are saved, the search text is applied again, and the expanded
        // group and scroll offset are restored.
        // resultCode is not checked, so a cancelled screen reloads too.
        if (this.frame != null && this.frame.getListView() != null
                && (requestCode == 2 || requestCode == 17 || requestCode == 3 || requestCode == 1037)) {
            this.filtrarListagemClientes(getFiltros(), null);

            try {
                ((ClientesListViewAdapter) this.frame.clientesList.getExpandableListAdapter())
                        .getFilter()
                        .filter(this.filtroPesquisa);

                if (this.isExpandido()) {
                    this.getListView().expandGroup(this.groupPosition);
                    this.getListView().setSelectionFromTop(this.scrollPosition, 0);
                } else {
                    this.getListView().setSelectionFromTop(this.scrollPosition, 0);
                }
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }

        // The clock screen codes resume the parked action whatever the result code.
        // startActionFromRequestCode then checks whether the workday has really started.
        if (requestCode == REGISTRO_PONTO_REQUEST_ATENDIMENTO || requestCode == REGISTRO_PONTO_REQUEST_PEDIDO || requestCode == REGISTRO_PONTO_REQUEST_CATALOGO) {
            startActionFromRequestCode(requestCode);
        }

        if (requestCode == PONTO_GPS_REQUEST_ACTION_LOCATION_SOURCE_SETTINGS) {
            // After the location settings screen, the open point fragment refreshes its GPS
            // status.
            if (pontoSedeLocal != null) {
                pontoSedeLocal.atualizaStatusGps();
            }
        }
    }

    /**
     * Inicia a acão de acordo com o código da requisição.
     *
     * @param requestCode Código que identifica qual ação será iniciada
     */
    private void startActionFromRequestCode(int requestCode) {
        // Nothing resumes unless the workday is now started, and parametrosTemp is kept for a
        // later try. Each case calls back into the original method, which applies the gate again.
        if (this.getController().isJornadaTrabalhoIniciada(Sim3gThreadLocal.getUsuario().getIdUsuario())) {
            switch (requestCode) {
                case REGISTRO_PONTO_REQUEST_ATENDIMENTO:
                    try {
                        long idUsuario = this.parametrosTemp.get("IDUSUARIO");
                        long idUnidade = this.parametrosTemp.get("IDFILIAL");
                        long idCliente = this.parametrosTemp.get("IDCLIENTE");
                        long idLocal = this.parametrosTemp.get("IDLOCAL");

                        // ISATIVO was stored as 1 or 0 and is turned back into a boolean here.
                        iniciaAtendimento(idUsuario, idUnidade, idCliente, this.parametrosTemp.get("ISATIVO") == 1, idLocal);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                    break;
                case REGISTRO_PONTO_REQUEST_PEDIDO:
                    try {
                        long idCliente = this.parametrosTemp.get("IDCLIENTE");
                        long idLocal = this.parametrosTemp.get("IDLOCAL");
                        iniciarPedido(idLocal, idCliente);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                    break;
                case REGISTRO_PONTO_REQUEST_CATALOGO:
                    try {
                        // The catalog service is fetched again because only the client id was
                        // parked.
                        IMenuPrincipalService service = ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
                        long idCliente = this.parametrosTemp.get("IDCLIENTE");
                        iniciarCatalogo(idCliente, service);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The service facade is built once through its factory, and the same instance is returned
     * afterwards.
     */
    private IAtendimentoFacade getAtendimentoFacade() throws Exception {
        if (this.atendimentoFacade == null) {
            IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
            this.atendimentoFacade = atendimentoFacadeFactory.acessar();
        }

        return this.atendimentoFacade;
    }


    private void setFiltros(FiltrosListagemClientesTO to) {
        // The preferences file is named after the filter class. Its single key holds the whole
        // filter object as JSON.
        SharedPreferences sharedPreferences = getSharedPreferences(FiltrosListagemClientesTO.class.toString(), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FiltrosListagemClientesTO", gson.toJson(to));
        // commit writes synchronously, so a getFiltros call right after sees the new filters.
        editor.commit();
    }

    /**
     * Parses the stored JSON on every call, so each caller gets its own copy. With nothing stored
     * it returns a new default filter object.
     */
    public FiltrosListagemClientesTO getFiltros() {
        String json = getSharedPreferences(FiltrosListagemClientesTO.class.toString(), Context.MODE_PRIVATE)
                .getString("FiltrosListagemClientesTO", null);

        return (json != null) ? gson.fromJson(json, FiltrosListagemClientesTO.class) : new FiltrosListagemClientesTO();
    }

    public Location getLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Tries the GPS provider's last fix first and falls back to the network provider. It
        // returns null when neither has one.
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    /**
     * Returns null when the facade throws DAOException, after reporting the error.
     */
    public List<ComboTO> buscaCidadeList(List<ComboTO> list) {
        List<ComboTO> list1 = null;
        try {
            list1 = this.controller.buscaCidadeList(list);
        } catch (DAOException e) {
            AndroidExceptionHandler.handle(e);
        }
        return list1;
    }

    /**
     * Always opens the online lookup registration screen with request code 17, so the list reloads
     * when it returns.
     */
    public void iniciarCadastroClienteOnline() {
        WsDialog.showProgressDialog(this, "label.aguarde.pontuado");

        new Thread() {
            @Override
            public void run() {
                Intent i;

                i = new Intent(SelecionaClienteNovoActivity.this, CadastroConsultaClienteActivity.class);

                i.putExtra("IDUSUARIO", idUsuario);
                iniciarActivityForResult(i, 17);

                WsDialog.dismissProgressDialog();
            }
        }.start();
    }

    private void pontoGPS() {
    }

	public List<LocalTO> buscaLocaisComFiltro(Long idParceiro) {
		List<LocalTO> localList = new ArrayList<LocalTO>();
		try {
			// Locals come from the facade and are sorted by description without regard to case, so
			// "beta" and "Alpha" become "Alpha", "beta". If the fetch fails the empty list is
			// returned; if only the sort fails, the unsorted list is.
			localList = getController().buscaLocaisComFiltro(idParceiro);

			Collections.sort(localList, new Comparator<LocalTO>() {
				@Override
				public int compare(LocalTO o1, LocalTO o2) {
					return o1.getDescricao().toUpperCase().compareTo(o2.getDescricao().toUpperCase());
				}
			});
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return localList;
	}

    public void abrirDialogContatosParceiro(final Long idParceiro) {
        try {
            // The dialog shows the partner's sorted locals together with the contact images stored
            // for that partner.
            List<LocalTO> locais = buscaLocaisComFiltro(idParceiro);
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
            List<ContatoPessoaImagem> imagens = dao.findByParceiro(idParceiro);

            final ContatosParceiroFragment fragment = new ContatosParceiroFragment(this, idParceiro, locais, imagens);

            // The dialog has a single close button, and every result just dismisses it.
            new WsDialogNovo.Builder(this)
                    .title("cliente.contatos").view(fragment.getRootView())
                    .textPositiveButton(AppMessages.get("button.fechar"))
                    .closeAutomatically(false).cancelable(true)
                    .handle(new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            WsDialogNovo.dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void abrirDialogContatosLocal(final Long idParceiro, final LocalTO local) {
        try {
            // Contacts come from buscarContatos, which yields an empty list on DAOException.
            // Images are looked up by the local's id.
            List<ContatoLocalTO> contatos = buscarContatos(idParceiro, local);
            IContatoPessoaImagemDAO dao = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);
            List<ContatoPessoaImagem> imagens = dao.findByLocal(local.getIdLocal());

            final ContatosLocalFragment fragment = new ContatosLocalFragment(this, contatos, local, imagens);

            new WsDialogNovo.Builder(this)
                    .title("cliente.contatos").view(fragment.getRootView())
                    .textPositiveButton(AppMessages.get("button.fechar"))
                    .closeAutomatically(false).cancelable(true)
                    .handle(new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            WsDialogNovo.dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public List<ContatoLocalTO> buscarContatos(Long idParceiro, final LocalTO local) {
        List<ContatoLocalTO> list;
        try {
            // DAOException is reported and replaced by an empty list, so callers never get null
            // from this method.
            list = controller.buscarContatos(idParceiro, local);
        } catch (DAOException e) {
            AndroidExceptionHandler.handle(e);
            list = new ArrayList<ContatoLocalTO>();
        }
        return list;
    }

    public void abrirWhatsApp(String telefone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Removes every non-digit and adds the fixed "+55" prefix. "(11) 9876-5432" becomes
            // "phone=+551198765432". If no app handles the link, the WhatsApp store page opens
            // instead.
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+55" + telefone.replaceAll("[^0-9]+", "")));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
            startActivity(intent);
        }
    }

    public void abrirTelefone(String telefone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer with the digits, for example "tel:1198765432", and
        // the user places the call.
        intent.setData(Uri.parse("tel:" + telefone.replaceAll("[^0-9]+", "")));
        startActivity(intent);
    }

    public void abrirEmail(String email) {
        // The address is appended unencoded to a mailto URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email));
        startActivity(intent);
    }

    public String getConfigAcaoRapida() {
        // Advanced options is the default. Any failure while reading the mobile menu configuration
        // keeps it.
        String acaoRapida = EAcaoRapida.OPCOES_AVANCADAS.toString();
        try {
            // Looks for the single menu configuration whose context is the mobile one.
            ConfiguracaoMenu configMenu = new QueryBuilder<>(ConfiguracaoMenu.class, IRestriction.OR)
                    .fieldEQ("contexto", EnumContextoMenu.MOBILE.getName())
                    .getUniqueResult(false, true, false);

            acaoRapida = configMenu.getAcaoRapida();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        return acaoRapida;
    }

    public Map<String, ConfiguracaoCadastroCampoTO> getConfigCampos(String entidade) {
        Map<String, ConfiguracaoCadastroCampoTO> configMap = new HashMap<String, ConfiguracaoCadastroCampoTO>();
        try {
            // Loads the field settings of the given entity. On failure the error is reported and
            // an empty map is returned.
            configMap = ConfiguracaoCadastro.buscaConfigEntidadeCampos(entidade, true);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        return configMap;
    }
}
