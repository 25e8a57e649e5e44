package com.dorrotec.sim3g.modulo.menu.android.api;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.AndroidModule;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalConsultaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDashboardService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDemandaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDesativarLicencaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalMensagemService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalNotificacaoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalPesquisaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRelatorioService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalResumoMensalService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSairService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSincronizacaoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSuporteService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalViagemService;
import com.dorrotec.sim3g.dao.api.IRegistroPontoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Classe que abstrai o comportamento do layout do menu lateral.
 */
public class MenuPrincipalDrawerLayout extends DrawerLayout {

    private final static String      TAG                  = MenuPrincipalDrawerLayout.class.getSimpleName();
    /**
     * Shared by all instances and by the static methods; each constructor call overwrites it, and
     * getLayoutHeader, buscarUsuarioImagem and buscarMenuItemList use it to create views, load
     * drawables and open the default SharedPreferences, so a constructor must have run before any
     * of them.
     */
    private static ActionBarActivity actionBarActivity;
    /**
     * Cached user picture: buscarUsuarioImagem runs only while this is null, and getLayoutHeader
     * stores the rounded result back here, so later headers, including those of later instances,
     * reuse it without reading the database again.
     */
    private static Bitmap            imgUsuario;
    /**
     * Static, so getMenuPrincipalDrawerList, setAtivo and the item accessors reach the list built
     * by the most recently constructed drawer, not necessarily the one they are called on.
     */
    private static MenuPrincipalDrawerList menuPrincipalDrawerList;
    /**
     * Logged-in user copied from Sim3gThreadLocal in the constructor; the header text and the
     * time-record query in addMenuRegistraPonto read it from here rather than from the
     * thread-local.
     */
    private static Usuario           usuario;
    /**
     * Public flag that the constructor resets to false each time it fills the menu list; this
     * class only resets it and never sets it to true.
     */
    public static boolean  isReordered     = false;
    /**
     * Access-type value compared with Sim3gThreadLocal.tipoAcesso; when the two match,
     * addMenuDesativarLicenca leaves the license-removal item out of the menu.
     */
    public static int TEMPORARIA = 3;
    /**
     * Optional listener that receives every drawer event after the inner toggle has done its own
     * work; while null, events stop at the toggle.
     */
    private DrawerLayout.DrawerListener
                                     delegateDrawerlistener;
    /**
     * Registered as the drawer listener at the end of the constructor; swaps the navigation icon
     * and refreshes the options menu on open and close.
     */
    private MenuPrincipalActionBarDrawerToggle    actionBarDrawerToggle;
    /**
     * Content area, added as the first child so DrawerLayout treats it as the main screen;
     * adicionarTela places screens here.
     */
    private final FrameLayout        frameLayout;
    /**
     * Drawer panel holding the header, separators and menu list; the START gravity set in
     * setRootViewLayoutParams is what makes DrawerLayout treat it as the sliding drawer.
     */
    private final LinearLayout       rootView;
    /**
     * Null when built through the Toolbar constructor; every icon swap checks it and uses toolbar
     * instead.
     */
    private final ActionBar          actionBar;
    /**
     * Set only by the Toolbar constructor, and only after the delegated constructor has finished
     * building the views.
     */
    private       Toolbar          toolbar;


    /**
     * Adds the content frame first and the drawer panel second, since DrawerLayout expects the
     * main content as its first child. showHeader adds the user header followed by a 2 dp
     * separator. A null item list makes the constructor load items from configuration; the list
     * view and its 1 dp separator are added only when a list exists. Sim3gThreadLocal must already
     * hold the logged user, because the header reads it.
     */
    public MenuPrincipalDrawerLayout(ActionBarActivity activity, ActionBar actionBar, List<MenuPrincipalDrawerItem> menuPrincipalDrawerItemList, boolean showHeader) {
        super(activity);
        this.actionBarDrawerToggle = new MenuPrincipalActionBarDrawerToggle();
        actionBarActivity = activity;
        this.actionBar = actionBar;

        // On the UI thread runOnUiThread runs the runnable at once, so usuario is set before
        // getLayoutHeader reads it below; from any other thread the runnable is only queued, and
        // the header would see whatever user was stored earlier.
        actionBarActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                usuario = Sim3gThreadLocal.getUsuario();
            }
        });
        frameLayout = new FrameLayout(activity);
        addView(frameLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        rootView = new LinearLayout(activity);
        setRootViewLayoutParams();
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        if (showHeader) {
            rootView.addView(getLayoutHeader());
            rootView.addView(getLayoutSeparator(2));
        }

        // Created before the items are known and stored in the static field, replacing the list of
        // any earlier instance.
        menuPrincipalDrawerList = new MenuPrincipalDrawerList(activity, LayoutParams.MATCH_PARENT, 0);
        if (menuPrincipalDrawerItemList == null) {
            // buscarMenuItemList returns the list it built, possibly empty, and never null, so
            // after this call the branch below runs and the list view is added.
            menuPrincipalDrawerItemList = buscarMenuItemList();
        }

        if (menuPrincipalDrawerItemList != null) {
            menuPrincipalDrawerList.atualizarItens(menuPrincipalDrawerItemList);
            isReordered = false;
            rootView.addView(menuPrincipalDrawerList);
            rootView.addView(getLayoutSeparator(1));
        }

        addView(rootView);

        // The toggle forwards each event to delegateDrawerlistener, so extra listeners go through
        // setCustomDrawerListener; calling setDrawerListener again would replace the toggle and
        // end its icon swaps.
        setDrawerListener(actionBarDrawerToggle);
    }

    /**
     * Variant for screens with a Toolbar: passes a null ActionBar so every icon change goes to the
     * toolbar, which is stored once the other constructor returns. The isToolbar argument is not
     * read.
     */
    public MenuPrincipalDrawerLayout(ActionBarActivity activity, Toolbar toolbar, List<MenuPrincipalDrawerItem> menuPrincipalDrawerItemList, boolean showHeader, boolean isToolbar) {
        this(activity, null,  menuPrincipalDrawerItemList, showHeader);
        this.toolbar = toolbar;
    }

    /**
     * Builds a thin light gray bar with no children, so its only height is the top padding: dpi
     * converted to pixels by calculaPixels.
     */
    private LinearLayout getLayoutSeparator(int dpi) {
        LinearLayout layoutSeparator = new LinearLayout(actionBarActivity);
        layoutSeparator.setBackgroundColor(Color.LTGRAY);
        layoutSeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(dpi), 0, 0);
        return layoutSeparator;
    }

    /**
     * Sizes the drawer as a share of screen width: tablets take 45% in landscape and 60% in
     * portrait, phones 60% in landscape and 85% in portrait. For example, a 1080 px wide phone in
     * portrait gets (int)(0.85 × 1080) = 918 px, and a 2560 px tablet in landscape gets (int)(0.45
     * × 2560) = 1152 px. Height matches the parent, and gravity START marks the panel as the
     * drawer.
     */
    public void setRootViewLayoutParams() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        int orientation = actionBarActivity.getResources().getConfiguration().orientation;
        int width;

        if (WsAndroidViewConfiguration.isTablet()) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = (int) (.45f * widthPixels);
            } else {
                width = (int) (widthPixels * .6f);
            }
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = (int) (widthPixels * .6f);
            } else {
                width = (int) (.85f * widthPixels);
            }
        }

        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.START;

        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Recomputes the drawer width after rotation, since both the pixel width and the chosen
     * percentage depend on orientation.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRootViewLayoutParams();
    }

    /**
     * Opens the drawer and disables each given view; the matching closeDrawer(LinearLayout,
     * View...) enables the same views again. A null or empty array only opens the drawer.
     */
    public void openDrawer(LinearLayout drawerView, View... view) {
        openDrawer(drawerView);
        if (view != null && view.length > 0) {
            for (int i = 0; i < view.length; i++) {
                WsAndroidViewUtil.desabilitaView(view[i]);
            }
        }
    }

    /**
     * Stores the listener that MenuPrincipalActionBarDrawerToggle forwards to; passing null stops
     * the forwarding. Only one delegate is kept, so a second call replaces the first.
     */
    public void setCustomDrawerListener(DrawerLayout.DrawerListener listener) {
        this.delegateDrawerlistener = listener;
    }

    /**
     * Closes the drawer and re-enables each given view, undoing openDrawer(LinearLayout, View...);
     * a null or empty array only closes it.
     */
    public void closeDrawer(LinearLayout drawerView, View... view) {
        closeDrawer(drawerView);
        if (view != null && view.length > 0) {
            for (int i = 0; i < view.length; i++) {
                WsAndroidViewUtil.habilitaView(view[i]);
            }
        }
    }

    /**
     * Shows the back indicator while the drawer opens. Without an ActionBar it writes to toolbar,
     * which the Toolbar constructor must have set before this runs.
     */
    @Override
    public void openDrawer(View drawerView) {
        super.openDrawer(drawerView);
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);
        } else {
            toolbar.setNavigationIcon(R2.drawable.ic_menu_voltar);
        }
    }

    /**
     * Restores the logo indicator, choosing between the ActionBar and the toolbar the same way as
     * openDrawer.
     */
    @Override
    public void closeDrawer(View drawerView) {
        super.closeDrawer(drawerView);
        if (actionBar != null ) {
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
        } else {
            toolbar.setNavigationIcon(R2.drawable.ic_menu_logo);
        }
    }

    /**
     * Static, so it works only with the shared state: actionBarActivity and usuario from an
     * earlier constructor. Builds a horizontal row with the rounded user picture in the first
     * column and, in the second, the name and department, each on one line and cut with an
     * ellipsis at the end. Padding is 15 dp on tablets and 13 dp on phones, applied left, top and
     * bottom, and the same amount separates the text column from the picture.
     */
    public static LinearLayout getLayoutHeader() {
        int dp;
        if (WsAndroidViewConfiguration.isTablet()) {
            dp = WsAndroidViewConfiguration.calculaPixels(15);
        } else {
            dp = WsAndroidViewConfiguration.calculaPixels(13);
        }

        // Copied to a final local because the click listener runs later, when the static field may
        // already point to another activity.
        final ActionBarActivity activityDoCabecalho = actionBarActivity;
        final LinearLayout layoutUsuario = new LinearLayout(actionBarActivity);
        layoutUsuario.setPadding(dp, dp, 0, dp);
        layoutUsuario.setOrientation(LinearLayout.HORIZONTAL);
        layoutUsuario.setId(R2.id.menu_label_usuario);

        // Quando clicar no cabeçalho do usuário
        layoutUsuario.post(new Runnable() {

            @Override
            public void run() {
                layoutUsuario.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Fecha a activity somente quando ela não for uma PrincipalActivity
                        if (!PrincipalActivity.class.isAssignableFrom(activityDoCabecalho.getClass())) {
                            activityDoCabecalho.finish();
                        }
                    }

                });
            }

        });

        LinearLayout layoutColunaUm = new LinearLayout(actionBarActivity);

        ImageView img = new ImageView(actionBarActivity);

        // The picture is loaded only on first use; a later constructor that changes usuario does
        // not reload it.
        if (imgUsuario == null) {
            imgUsuario = buscarUsuarioImagem(usuario);
        }

        // 80 when the display density equals DisplayMetrics.DENSITY_DEFAULT, 60 for any other
        // density; the value goes to getRoundedCornerBitmap, and the rounded bitmap replaces the
        // cached one in imgUsuario.
        int valorEmDpiQueSeraConvertido = (WsAndroidViewConfiguration.DISPLAY_DENSITYDPI == DisplayMetrics.DENSITY_DEFAULT) ? 80 : 60;
        imgUsuario = WsAndroidImageUtil.getRoundedCornerBitmap(imgUsuario, valorEmDpiQueSeraConvertido);

        img.setImageBitmap(imgUsuario);
        img.setId(R2.id.id_0);
        // The picture view is a 60 dp square whatever value was chosen above.
        int dp60 = WsAndroidViewConfiguration.calculaPixels(60);
        img.setLayoutParams(new LinearLayout.LayoutParams(dp60, dp60));

        layoutColunaUm.addView(img);

        layoutUsuario.addView(layoutColunaUm);

        LinearLayout layoutColunaDois = new LinearLayout(actionBarActivity);

        layoutColunaDois.setPadding(dp, 0, 0, 0);
        layoutColunaDois.setOrientation(LinearLayout.VERTICAL);
        layoutColunaDois.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        layoutColunaDois.setGravity(Gravity.CENTER_VERTICAL);

        WsLabel lblNomeUsuario = new WsLabel(actionBarActivity, usuario.getNome());
        lblNomeUsuario.setTypeface(null, Typeface.NORMAL);
        lblNomeUsuario.setSingleLine();
        lblNomeUsuario.setEllipsize(TextUtils.TruncateAt.END);
        lblNomeUsuario.setTextColor(Color.DKGRAY);
        layoutColunaDois.addView(lblNomeUsuario);

        Departamento departamentoUsuario = usuario.getDepartamentoUsuario();

        // A user without a department gets an empty second line instead of a NullPointerException.
        WsLabel lblCargo = new WsLabel(actionBarActivity, departamentoUsuario == null ? ""  : departamentoUsuario.getDescricao());
        lblCargo.setTextColor(Color.GRAY);
        lblCargo.setTypeface(null, Typeface.NORMAL);
        lblCargo.setSingleLine();
        lblCargo.setEllipsize(TextUtils.TruncateAt.END);
        layoutColunaDois.addView(lblCargo);

        layoutUsuario.addView(layoutColunaDois);

        return layoutUsuario;
    }

    /**
     * Converts the first image record's bytes to a bitmap by Base64-encoding them and handing the
     * string to WsAndroidImageUtil.convertStringToBitmap. A record without image bytes is given a
     * one-byte array instead. If the list does not pass ModelUtil.listNotEmpty, or conversion
     * yields no bitmap, the grey default drawable is converted and returned in its place.
     */
    private static Bitmap buscarUsuarioImagem(Usuario usuario) {
        List<UsuarioImagem> usuarioImagenList = buscarUsuarioImagenList(usuario);
        byte[] imagemBytes = null;
        String bytesTransformed = null;
        Bitmap bitmap = null;
        if (ModelUtil.listNotEmpty(usuarioImagenList, 1, true)) {
            UsuarioImagem usuarioImagem = usuarioImagenList.get(0);
            imagemBytes = usuarioImagem.getImagem() != null ?
                    usuarioImagem.getImagem() : new byte[1];
            if (imagemBytes != null) {
                bytesTransformed = Base64.encodeToString(imagemBytes, Base64.DEFAULT);
            } else {
                Log.i(TAG, "Encontrado registro de usuarioImagem com id = " + usuarioImagem.getPK() + ", porém este não possui uma imagem cadastrada");
            }
            if (bytesTransformed != null) {
                bitmap = WsAndroidImageUtil.convertStringToBitmap(bytesTransformed);
            }
        }
        if (bitmap == null) {
            // Loading the fallback drawable goes through actionBarActivity, so this also depends
            // on a constructor having run.
            Drawable drawable = actionBarActivity.getResources().getDrawable(R2.drawable.ic_timer_auto_grey_48dp);
            bitmap = WsAndroidImageUtil.drawableToBitmap(drawable);
        }
        return bitmap;
    }

    /**
     * Loads the user's image records through the DAO; on a DAOException the error is passed to
     * AndroidExceptionHandler and null is returned to buscarUsuarioImagem.
     */
    private static List<UsuarioImagem> buscarUsuarioImagenList(Usuario usuario) {
        List<UsuarioImagem> usuarioImagenList;
        try {
            IUsuarioImagemDAO imagenDao = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
            usuarioImagenList = imagenDao.busca(usuario);
        } catch (DAOException e1) {
            usuarioImagenList = null;
            AndroidExceptionHandler.handle(e1);
        }
        return usuarioImagenList;
    }

    /**
     * Adds a screen on top of any children already in the content frame; nothing is removed first.
     */
    public void adicionarTela(View tela) {
        frameLayout.addView(tela);
    }

    /**
     * Inflates the layout resource with a null parent, so the root element's layout_ attributes
     * are not applied, then adds the view to the content frame.
     */
    public void adicionarTela(int tela) {
        View chield = actionBarActivity.getLayoutInflater().inflate(tela, null);
        this.adicionarTela(chield);
    }

    /**
     * Returns the static list, which belongs to the most recently constructed drawer.
     */
    public MenuPrincipalDrawerList getMenuPrincipalDrawerList() {
        return menuPrincipalDrawerList;
    }

    public LinearLayout getRootViewMenuPrincipal() {
        return rootView;
    }

    /**
     * Delegates to the static list, so it changes the menu of the most recent instance.
     */
    public void setAtivo(Class<? extends IMenuPrincipalService> serviceClass, boolean ativo) {
        menuPrincipalDrawerList.setAtivo(serviceClass, ativo);
    }

    /**
     * The position comes from the adapter's lookup by service class; the value for a class that is
     * not in the list is whatever that lookup returns.
     */
    public int getItemPositionByServiceClass(Class<? extends IMenuPrincipalService> serviceClass) {
        MenuPrincipalDrawerAdapter adapter = menuPrincipalDrawerList.getMenuPrincipalDrawerAdapter();
        int positionByServiceClass = adapter.getPositionByServiceClass(serviceClass);
        return positionByServiceClass;
    }

    /**
     * Looks up the position and then reads the item there, so a missing service class is handled
     * however the adapter's getItem treats that position.
     */
    public MenuPrincipalDrawerItem getItemByServiceClass(Class<? extends IMenuPrincipalService> serviceClass) {
        MenuPrincipalDrawerAdapter adapter = menuPrincipalDrawerList.getMenuPrincipalDrawerAdapter();
        int positionByServiceClass = adapter.getPositionByServiceClass(serviceClass);
        MenuPrincipalDrawerItem item = adapter.getItem(positionByServiceClass);
        return item;
    }

    public MenuPrincipalDrawerItem getItem(int position) {
        return menuPrincipalDrawerList.getMenuPrincipalDrawerAdapter().getItem(position);
    }

    /**
     * Appends directly to the adapter's backing list and notifies it; the list is not re-sorted,
     * so the new item appears last whatever its ordem.
     */
    public void adicionarItemMenu(MenuPrincipalDrawerItem item) {
        MenuPrincipalDrawerAdapter adapter = menuPrincipalDrawerList.getMenuPrincipalDrawerAdapter();
        adapter.menuPrincipalDrawerItemList.add(item);
        adapter.notifyDataSetChanged();
    }

    public void atualizarItemMenu(MenuPrincipalDrawerItem item) {
        MenuPrincipalDrawerAdapter adapter = menuPrincipalDrawerList.getMenuPrincipalDrawerAdapter();
        // The item in the adapter list with the same service class is replaced, since ordem
        // values may repeat. A negative ordem, or a service not found in the list, skips the
        // replacement and only refreshes the view.
        int posicao = adapter.getPosition(item);
        if (item.getOrdem() >= 0 && posicao >= 0) {
            adapter.menuPrincipalDrawerItemList.set(posicao, item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the menu items from configuration and the active profiles. Order is layered: a
     * module's position in the stored '#'-separated order, otherwise its EnumModulos default; then
     * any value saved in SharedPreferences under the service's simple class name overrides both.
     * Support and exit items follow the modules with 9999 and 10000. Needs actionBarActivity for
     * SharedPreferences.
     */
    public static List<MenuPrincipalDrawerItem> buscarMenuItemList() {
        // Filters ConfiguracaoMenu rows on the mobile context; with a single field the OR join has
        // no effect on the result.
        QueryBuilder<IQueryBuilder> query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.OR);
        query.fieldEQ("contexto", EnumContextoMenu.MOBILE.getName());
        ConfiguracaoMenuTO config = new ConfiguracaoMenuTO();
        ConfiguracaoMenu configMenu = null;
        try {
            configMenu = (ConfiguracaoMenu) query.getUniqueResult(false, true, false);
            if (configMenu != null) {
                config.parse(configMenu);
            }
        } catch (DAOException e) {
            // On a DAOException only the context is filled in; the order string stays as the new
            // ConfiguracaoMenuTO holds it.
            if (config.getContexto() == null) {
                config.setContexto(EnumContextoMenu.MOBILE.toString());
            }
        }
        String ordemMenu = config.getOrdemMenu();
        // Used when no order is stored: 50 null slots all map the null key, the last write leaving
        // it at 49, so any module whose key is not null misses the map and takes its EnumModulos
        // default.
        String[] menus = new String[50];
        if (ordemMenu != null) {
            // Each key's position in the '#'-separated string becomes its order: for "a#b#c", a→0,
            // b→1, c→2. A key that appears twice keeps its last position.
            menus = ordemMenu.split("#");
        }
        Map<String, Integer> ordemMenuMap = new HashMap<String, Integer>();
        for (int i = 0; i < menus.length; i++) {
            ordemMenuMap.put(menus[i], i);
        }

        Set<Profiles> profiles = new TreeSet<Profiles>();
        if (profiles.isEmpty()) {
            // The profiles walked below are the ones Profiles.actives reports as active.
            profiles = Profiles.actives.getActives();
        }
        // Tracks modules already handled so a module present in several profiles yields a single
        // menu item.
        Set<AndroidModule> modulosAdicionados = new HashSet<AndroidModule>(0);
        List<MenuPrincipalDrawerItem> menuItemList = new ArrayList<MenuPrincipalDrawerItem>(0);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(actionBarActivity);
        try {
            // Profiles are visited in the iteration order of the set from getActives; after the
            // final stable sort, that order only decides between items that compare equal.
            for (Profiles profile : profiles) {
                List<AndroidModule> modules = profile.getAndroidModules();
                if (modules != null) {
                    for (AndroidModule module : modules) {
                        if (!modulosAdicionados.contains(module)) {
                            modulosAdicionados.add(module);
                            if (AndroidModule.CLIENTE == module) {
                                addMenuAtendimento(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.ROTA == module) {
                                addMenuRota(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.CATALOGO == module) {
                                addMenuCatalogo(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.CONSULTA == module) {
                                addMenuConsulta(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.DASHBOARD == module) {
                                addMenuDashboard(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.AGENDA == module) {
                                addMenuAgenda(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.DEMANDA == module) {
                                addMenuDemanda(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.VIAGEM == module) {
                                addMenuViagem(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.MENSAGEM == module) {
                                addMenuMensagem(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.PESQUISA == module) {
                                addMenuPesquisa(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.REGISTRAR_PONTO == module) {
                                addMenuRegistraPonto(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.RESUMO_MENSAL == module) {
                                addMenuResumoMensal(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.SINCRONIZACAO == module) {
                                addMenuSincronizacao(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.RELATORIO == module) {
                                addMenuRelatorio(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.DESATIVAR_LICENCA == module) {
                                // License removal is the only branch with an explicit null check
                                // on the order, falling back to its EnumModulos default.
                                Integer ordem = getOrdemMenu(ordemMenuMap, module);
                                if (ordem == null) {
                                    ordem = EnumModulos.DESATIVAR_LICENCA.getOrdem();
                                }
                                addMenuDesativarLicenca(menuItemList, ordem, sharedPreferences);
                            } else if (AndroidModule.OPORTUNIDADE == module) {
                                addMenuOportunidade(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.NOTIFICACAO == module) {
                                addMenuNotificacao(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            } else if (AndroidModule.LEAD == module) {
                                addMenuLead(menuItemList, getOrdemMenu(ordemMenuMap, module), sharedPreferences);
                            }
                        }
                    }
                }
            }
            // These fixed orders are larger than every EnumModulos default (0 to 17), and
            // SharedPreferences can still replace them like any other item's order.
            addMenuSuporte(menuItemList, 9999, sharedPreferences);
            addMenuSair(menuItemList, 10000, sharedPreferences);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
        // Uses MenuPrincipalDrawerItem's natural ordering; Collections.sort is stable, so items
        // that compare equal keep the order in which they were added.
        Collections.sort(menuItemList);
        return menuItemList;
    }

    /**
     * Returns the configured position when the map contains the module's I18N key, otherwise the
     * module's EnumModulos default; e.g. with no entry, CLIENTE gives 2. A module not listed
     * returns null, which would throw on unboxing into an int parameter; every module that
     * buscarMenuItemList handles has a default here.
     */
    public static Integer getOrdemMenu(Map<String, Integer> configMenu, AndroidModule module) {
        if (configMenu != null && !configMenu.isEmpty() && configMenu.containsKey(module.getI18N())) {
            return configMenu.get(module.getI18N());
        } else if (AndroidModule.REGISTRAR_PONTO == module) {
            return EnumModulos.REGISTRAR_PONTO.getOrdem();
        } else if (AndroidModule.RESUMO_MENSAL == module) {
            return EnumModulos.RESUMO_MENSAL.getOrdem();
        } else if (AndroidModule.CLIENTE == module) {
            return EnumModulos.CLIENTE.getOrdem();
        } else if (AndroidModule.LEAD == module) {
            return EnumModulos.LEAD.getOrdem();
        } else if (AndroidModule.AGENDA == module) {
            return EnumModulos.AGENDA.getOrdem();
        } else if (AndroidModule.OPORTUNIDADE == module) {
            return EnumModulos.OPORTUNIDADE.getOrdem();
        } else if (AndroidModule.NOTIFICACAO == module) {
            return EnumModulos.NOTIFICACAO.getOrdem();
        } else if (AndroidModule.ROTA == module) {
            return EnumModulos.ROTA.getOrdem();
        } else if (AndroidModule.VIAGEM == module) {
            return EnumModulos.VIAGEM.getOrdem();
        } else if (AndroidModule.MENSAGEM == module) {
            return EnumModulos.MENSAGEM.getOrdem();
        } else if (AndroidModule.CATALOGO == module) {
            return EnumModulos.CATALOGO.getOrdem();
        } else if (AndroidModule.PESQUISA == module) {
            return EnumModulos.PESQUISA.getOrdem();
        } else if (AndroidModule.DASHBOARD == module) {
            return EnumModulos.DASHBOARD.getOrdem();
        } else if (AndroidModule.RELATORIO == module) {
            return EnumModulos.RELATORIO.getOrdem();
        } else if (AndroidModule.CONSULTA == module) {
            return EnumModulos.CONSULTA.getOrdem();
        } else if (AndroidModule.DEMANDA == module) {
            return EnumModulos.DEMANDA.getOrdem();
        } else if (AndroidModule.SINCRONIZACAO == module) {
            return EnumModulos.SINCRONIZACAO.getOrdem();
        } else if (AndroidModule.DESATIVAR_LICENCA == module) {
            return EnumModulos.DESATIVAR_LICENCA.getOrdem();
        }
        return null;
    }

    /**
     * Adds the customer-service item when its service exists, its module is active and the user's
     * access profile does not have the route-only flag equal to 1; a missing profile or missing
     * configuration counts as not set. Requires a logged user with an access profile in
     * Sim3gThreadLocal, and a failing query is thrown to buscarMenuItemList.
     */
    private static void addMenuAtendimento(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalAtendimentoService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            IQueryBuilder query = new QueryBuilder(PerfilAcesso.class);
            query.field("idPerfilAcesso", Sim3gThreadLocal.getUsuario().getPerfilAcesso().getPK());
            PerfilAcesso p = (PerfilAcesso) query.getUniqueResult(false, true, false);

            if (p == null || p.getAtendimentoConfig() == null
                    || p.getAtendimentoConfig().getIdnAtendimentoSomentePelaRota() != 1) {
                String serviceName = service.getClass().getSimpleName();
                // A saved integer under the implementation's simple class name replaces the
                // computed order; e.g. a stored 3 puts this item at order 3 whatever the
                // configuration says.
                ordem = sharedPreferences.getInt(serviceName, ordem);
                menuItemList.add(new MenuPrincipalDrawerItem("atendimento.cliente.modulo", R2.drawable.ic_timer_auto_grey_36dp, ordem, service));
            }
        }
    }

    /**
     * Looks the service up through ServiceManager, adds the item only when the service exists and
     * its module is active, and lets SharedPreferences override the order; most helpers below
     * follow this pattern.
     */
    private static void addMenuRota(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalRotaService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("cadastro.modulo.atendimento.rota", R2.drawable.ic_place_grey_36dp, ordem, service));
        }
    }

    /**
     * Catalogo item, built like addMenuRota.
     */
    private static void addMenuCatalogo(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("catalogo.produtos", R2.drawable.ic_photo_album_grey_36dp, ordem, service));
        }
    }

    /**
     * Consulta item, built like addMenuRota.
     */
    private static void addMenuConsulta(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalConsultaService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("atendimento.aba.consulta", R2.drawable.ic_search_grey_36dp, ordem, service));
        }
    }

    /**
     * Dashboard item, built like addMenuRota.
     */
    private static void addMenuDashboard(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalDashboardService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("standard.dashboard.dashboard", R2.drawable.ic_dashboard_grey_36dp, ordem, service));
        }
    }

    /**
     * Agenda item, built like addMenuRota.
     */
    private static void addMenuAgenda(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalAgendaService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("agenda.titulo", R2.drawable.ic_mono_menu_agenda_dp36, ordem, service));
        }
    }
    
    /**
     * Demanda item, built like addMenuRota with shorter parameter names.
     */
    private static void addMenuDemanda(List<MenuPrincipalDrawerItem> list, int ordem, SharedPreferences sp) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalDemandaService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sp.getInt(serviceName, ordem);
            list.add(new MenuPrincipalDrawerItem("standard.demanda.titulo", R2.drawable.ic_demanda, ordem, service));
        }
    }

    /**
     * Viagem item, built like addMenuRota.
     */
    private static void addMenuViagem(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalViagemService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("cadastro.modulo.viagem", R2.drawable.ic_directions_car_grey_36dp, ordem, service));
        }
    }

    /**
     * Mensagem item, built like addMenuRota.
     */
    private static void addMenuMensagem(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalMensagemService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("mensagem.titulo", R2.drawable.ic_email_grey_36dp, ordem, service));
        }
    }

    /**
     * Pesquisa item, built like addMenuRota.
     */
    private static void addMenuPesquisa(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalPesquisaService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("pesquisacrm.pesquisa.titulo", R2.drawable.ic_mono_menu_pesquisa_dp36, ordem, service));
        }
    }

    /**
     * Queries the stored user's time records for today before building the item; a DAOException is
     * logged and the item is still added with the default icon and label.
     */
    private static void addMenuRegistraPonto(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalRegistraPontoService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            int icone = R2.drawable.ic_promotor_fingerprint;
            String descricao = "registro.ponto";
            try {
                IRegistroPontoDAO dao = (IRegistroPontoDAO) DAOFactory.getDao(RegistroPonto.class);
                List<RegistroPonto> lista = dao.buscaPor(usuario, DateUtil.newDate(), (byte) 0);
                if (lista != null && lista.size() % 2 != 0) {
                    icone = R2.drawable.ic_promotor_fingerprint;
                    descricao = "registro.ponto";
                }
            } catch (DAOException e) {
                Log.e(MenuPrincipalDrawerLayout.TAG, e.getMessage(), e);
                e.printStackTrace();
            }
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem(descricao, icone, ordem, service));
        }
    }

    /**
     * Resumo mensal item, built like addMenuRota.
     */
    private static void addMenuResumoMensal(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalResumoMensalService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("atendimento.registro.horario", R2.drawable.ic_history_grey_36dp, ordem, service));
        }
    }

    /**
     * Sincronizacao item, built like addMenuRota.
     */
    private static void addMenuSincronizacao(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalSincronizacaoService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("sync.label.status", R2.drawable.ic_sync_grey_36dp, ordem, service));
        }
    }

    /**
     * Relatorio item, built like addMenuRota.
     */
    private static void addMenuRelatorio(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalRelatorioService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("mobile.relatorio", R2.drawable.ic_mono_menu_relatorio_dp36, ordem, service));
        }
    }

    /**
     * Adds the license-removal item only when the access type differs from TEMPORARIA (3), the
     * service exists, its module is active and the service reports its license service as active.
     */
    private static void addMenuDesativarLicenca(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalDesativarLicencaService service = (IMenuPrincipalDesativarLicencaService) ServiceManager.get(IMenuPrincipalDesativarLicencaService.class, false);
        if (Sim3gThreadLocal.tipoAcesso != TEMPORARIA && service != null && service.getModule() != null && service.getModule().isActive() && service.isLicencaServiceActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("mobile.remover.licenca", R2.drawable.ic_mono_remover_licenca_dp36, ordem, service));
        }

    }

    /**
     * Notificacao item, built like addMenuRota.
     */
    private static void addMenuNotificacao(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalNotificacaoService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("Notificação", R2.drawable.ic_bell_alert_grey600_36dp, ordem, service));
        }
    }

    /**
     * Exit item, called last by buscarMenuItemList with a default order of 10000.
     */
    private static void addMenuSair(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalSairService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("sair", R2.drawable.ic_mono_menu_sair_dp36, ordem, service));
        }
    }

    /**
     * Support item: besides the module check it needs service.isAtivo(), and its icon comes from
     * the service instead of a fixed drawable.
     */
    private static void addMenuSuporte(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalSuporteService service = ServiceManager.get(IMenuPrincipalSuporteService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive() && service.isAtivo()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("fale.com.suporte", service.getIcon(), ordem, service));
        }
    }

    /**
     * Oportunidade item, built like addMenuRota.
     */
    private static void addMenuOportunidade(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalOportunidadeService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("oportunidade", R2.drawable.ic_mono_oportunidade_dp36, ordem, service));
        }
    }

    /**
     * Lead item, built like addMenuRota.
     */
    private static void addMenuLead(List<MenuPrincipalDrawerItem> menuItemList, int ordem, SharedPreferences sharedPreferences) throws Exception {
        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalLeadService.class, false);
        if (service != null && service.getModule() != null && service.getModule().isActive()) {
            String serviceName = service.getClass().getSimpleName();
            ordem = sharedPreferences.getInt(serviceName, ordem);
            menuItemList.add(new MenuPrincipalDrawerItem("lead", R2.drawable.ic_mono_lead_dp36, ordem, service));
        }
    }

    /**
     * Listener registered on this layout: it keeps the navigation icon in step with the drawer
     * even when the drawer is dragged open or shut instead of going through openDrawer or
     * closeDrawer, asks the activity to rebuild its options menu, and then forwards each event to
     * delegateDrawerlistener if one is set.
     */
    private class MenuPrincipalActionBarDrawerToggle implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);
            } else {
                toolbar.setNavigationIcon(R2.drawable.ic_menu_voltar);
            }
            // invalidateOptionsMenu makes the activity rebuild its options menu for the new drawer
            // state.
            actionBarActivity.invalidateOptionsMenu();

            if (delegateDrawerlistener != null) {
                delegateDrawerlistener.onDrawerOpened(drawerView);
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
            } else {
                toolbar.setNavigationIcon(R2.drawable.ic_menu_logo);
            }
            actionBarActivity.invalidateOptionsMenu();

            if (delegateDrawerlistener != null) {
                delegateDrawerlistener.onDrawerClosed(drawerView);
            }
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if (delegateDrawerlistener != null) {
                delegateDrawerlistener.onDrawerSlide(drawerView, slideOffset);
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (delegateDrawerlistener != null) {
                delegateDrawerlistener.onDrawerStateChanged(newState);
            }
        }
    }

    /**
     * Default menu positions, 0 to 17 in declaration order, used by getOrdemMenu when the stored
     * configuration has no entry for a module.
     */
    public enum EnumModulos {
        REGISTRAR_PONTO(0), 
        RESUMO_MENSAL(1), 
        CLIENTE(2), 
        LEAD(3), 
        AGENDA(4), 
        OPORTUNIDADE(5), 
        NOTIFICACAO(6), 
        ROTA(7), 
        VIAGEM(8), 
        MENSAGEM(9), 
        CATALOGO(10), 
        PESQUISA(11), 
        DASHBOARD(12), 
        RELATORIO(13), 
        CONSULTA(14), 
        DEMANDA(15), 
        SINCRONIZACAO(16), 
        DESATIVAR_LICENCA(17);

        /** Padrão que controla a ordem dos menus. */
        private final Integer ordem;

        private EnumModulos(Integer ordem) {
            this.ordem = ordem;
        }

        public Integer getOrdem() {
            return ordem;
        }
    }

}
