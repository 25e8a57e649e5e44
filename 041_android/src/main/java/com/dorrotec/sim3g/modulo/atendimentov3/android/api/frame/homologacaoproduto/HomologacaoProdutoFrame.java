/*
 * Builds the tabbed screen for a product homologation record and passes data into its pages. The
 * constructor fixes the tab positions in Abas. initGUI then creates the three page views, puts
 * them in a pager adapter at those positions and links a TabLayout to the pager, all inside a
 * coordinator held by the content view that getContentView returns. Data arrives through
 * atualizarDadosIniciais, which stores the record in dados before the fill of all three pages runs
 * on the UI thread. Of the listener callbacks, only contact and product changes are passed on, and
 * both go to the header page.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas.HomologacaoProdutoCabecalhoView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas.HomologacaoProdutoResumoView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas.HomologacaoProdutoVisitasView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaIgmTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete Frame.
 */
public class HomologacaoProdutoFrame implements IHomologacaoProdutoListener {

    /**
     * Owning activity; it is the context for every view built here and runs work on the UI thread.
     */
    private HomologacaoProdutoActivity mActivity;

    private HomologacaoProdutoCabecalhoView cabecalhoView;
    private HomologacaoProdutoVisitasView visitasView;
    private HomologacaoProdutoResumoView resumoView;

    private TabLayout tabLayout;

    /**
     * Holds the tab strip, the separator and the pager below the outer content view, and is tagged
     * "mCoordinator" so a lookup by tag finds it.
     */
    public CoordinatorLayout mCoordinator;

    private WsViewPager mViewPager;
    private WsPagerAdapter mAdapter;
    private FrameLayout mContentView;
    /**
     * Record from the last atualizarDadosIniciais call; preencheDadosIniciais reads it, so it is
     * null until that call.
     */
    private HomologacaoProdutoTO dados;

    /**
     * Each tab has a pager position and an icon resource; the position decides both the adapter
     * slot of its page and which tab gets which title.
     */
    public enum Abas {

        CABECALHO (0, R2.drawable.ic_tab_pedido_cabecalho),
        VISITAS (1, R2.drawable.ic_tab_busca_produto),
        RESUMO(2, R2.drawable.ic_tab_carrinho_right_dir)
        ;

        private int position;
        private int icon;

        /**
         * Sets the positions to 0, 1 and 2, the same values the constants start with, so CABECALHO
         * comes first and RESUMO last.
         */
        public static void init(){
            CABECALHO.setPosition(0);
            VISITAS.setPosition(1);
            RESUMO.setPosition(2);
        }

        Abas(int position, int icon){
            this.position = position;
            this.icon = icon;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public Drawable getDrawable(HomologacaoProdutoActivity mActivity){
            return WsAndroidViewUtil.getDrawable(mActivity,icon);
        }

    }

    public HomologacaoProdutoFrame(HomologacaoProdutoActivity activity){
        mActivity = activity;
        // Must run before initGUI, which reads the positions when it fills the adapter and names
        // the tabs.
        Abas.init();
        initGUI();
    }

    public void initGUI(){

        mContentView = new FrameLayout(mActivity);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WsLinearLayout layout = new WsLinearLayout(mActivity);

        layout.setOrientation(WsLinearLayout.VERTICAL);

        mAdapter = new WsPagerAdapter();

        // Each page is created here and kept in its field, so later updates reach the same
        // instances the pager shows.
        mAdapter.addView(Abas.CABECALHO.getPosition(),getTabCabecalho());
        mAdapter.addView(Abas.VISITAS.getPosition(),getTabVisitas());
        mAdapter.addView(Abas.RESUMO.getPosition(),getTabResumo());

        WsViewPager.Builder builder = new WsViewPager.Builder(mActivity)
                .adapter(mAdapter)
                .color(Color.argb(255,0,121,107))
                .mostrarCabecalho(false)
                .limit(3);

        mViewPager = builder.build();

        tabLayout = new TabLayout(mActivity);

        // Tabs scroll on every device; tablets also get fill gravity.
        if (WsAndroidViewConfiguration.isTablet()) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        tabLayout.setBackgroundColor(Color.WHITE);
        // Linking to the pager creates one tab per adapter page, so titles can only be set after
        // this call; getTabAt returns null for a position the adapter lacks.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.getTabAt(Abas.CABECALHO.getPosition()).setText(AppMessages.get("cabecalho"));
        tabLayout.getTabAt(Abas.VISITAS.getPosition()).setText(AppMessages.get("visitas"));
        tabLayout.getTabAt(Abas.RESUMO.getPosition()).setText(AppMessages.get("resumo"));

        // The tab strip height is the dp_56 dimension in pixels; the pager then takes the
        // remaining height through weight 1.
        int dp56 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_56);
        layout.addView(tabLayout,ViewGroup.LayoutParams.MATCH_PARENT, dp56);
        layout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(255,0,121,107)));
        layout.addViewMatchMatch(mViewPager, 1);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout,WsParamsUtils.MATCH_MATCH);

        // getContentView returns this frame layout, with the whole hierarchy already attached.
        mContentView.addView(mCoordinator,WsParamsUtils.MATCH_MATCH);
    }

    private View getTabCabecalho(){
        cabecalhoView = new HomologacaoProdutoCabecalhoView(mActivity);
        return cabecalhoView;
    }

    private View getTabVisitas(){
        visitasView = new HomologacaoProdutoVisitasView(mActivity);
        return visitasView;
    }

    private View getTabResumo(){
        resumoView = new HomologacaoProdutoResumoView(mActivity);
        return resumoView;
    }

    /**
     * Registers a page-change listener whose callbacks have empty bodies, so switching pages
     * triggers nothing in this class.
     */
    public void configureActions(){

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private boolean isException = false;

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }


    /**
     * Seleciona a aba e a pagina informadas.
     * @param pageSelected Posição da pagina a selecionar.
     */
    private void resetPage(final int pageSelected){

        // Posted through a Handler on the calling thread's looper, so the change runs after work
        // already queued there. Tab and pager are set together to stay in step: pageSelected 2
        // selects both the RESUMO tab and its page.
        new Handler().post(new Runnable(){
            @Override
            public void run() {
                tabLayout.getTabAt(pageSelected).select();
                mViewPager.setCurrentItem(pageSelected);
            }
        });

    }

    /**
     * Fills all three pages on the UI thread. dados must already be set, because the action bar
     * subtitle and every page read it.
     */
    protected void preencheDadosIniciais(final List<ComboTO> contatoList, final List<ComboTO> produtoList, final List<HomologacaoProdutoVisitaTO> visitaList) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActionBar actionBar = mActivity.getSupportActionBar();
                actionBar.setSubtitle(dados.getNumeroHomologacao());

                // The lists are loaded first so the header page can then select the stored contact
                // and product ids among their items.
                cabecalhoView.atualizarContatoList(contatoList);
                cabecalhoView.atualizarProdutoList(produtoList);
                cabecalhoView.preencheDadosIniciais(dados);

                // The visits page gets only the editable and finished flags plus the visit list,
                // not the whole record.
                visitasView.preencheDadosIniciais(dados.isEditavel(),dados.isFinalizado(),visitaList);
                resumoView.preencheDadosIniciais(dados);
            }
        });
    }

    /**
     * Passes an outside contact change to the header spinner, which selects the item with that id.
     */
    @Override
    public void atualizarContato(String idContato){
        cabecalhoView.atualizarContato(idContato);
    }

    /**
     * Frota, modelo, objetivo and the visit and summary callbacks below have empty bodies, so
     * these notifications change nothing on screen.
     */
    @Override
    public void atualizarFrota(String frota){}

    @Override
    public void atualizarModelo(String modelo){}

    @Override
    public void atualizarProduto(String idProduto){
        cabecalhoView.atualizarProduto(idProduto);
    }

    @Override
    public void atualizarObjetivo(String objetivo){}

    @Override
    public void produtoEditavel(boolean editavel) {

    }

    @Override
    public void atualizaImagensVisita(ArrayList<HomologacaoProdutoVisitaIgmTO> imagens){}

    @Override
    public void atualizarNovaVisita(HomologacaoProdutoVisitaTO to){}

    /**
     * Stores the record first, then calls preencheDadosIniciais on the UI thread. That method
     * calls runOnUiThread again, and because it is already on the UI thread, its body runs at
     * once.
     */
    public void atualizarDadosIniciais(HomologacaoProdutoTO dados, List<ComboTO> contatoList, List<ComboTO> materialList, List<HomologacaoProdutoVisitaTO> visitaList) {
        this.dados = dados;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preencheDadosIniciais(contatoList, materialList, visitaList);
            }
        });
    }

    @Override
    public void atualizarVisita(HomologacaoProdutoVisitaTO to) {

    }

    @Override
    public void atualizarVisitas(List<HomologacaoProdutoVisitaTO> visitaList){}

    @Override
    public void atualizarResumo(HomologacaoProdutoResumoTO resumoTO){}

    public View getContentView(){
        return mContentView;
    }
}
