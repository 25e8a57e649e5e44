/*
 * Builds the catalogue screen: a pager with a sets page and a products page, each added only when
 * its list is non-empty. It also adds a toolbar whose title follows the selected page, an empty
 * tour-guide layout and a coloured background. The grid fields stay null when their page is
 * missing, so every method that touches a grid checks for null first. Updates to the lists reach
 * the grid, are kept in this frame for limparFiltros, and are copied into the shared
 * CatalogoFiltroTO. getTutorialTO fills the activity's configMap with tutorial anchors that depend
 * on the page shown.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo;

import android.content.res.Configuration;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoProdutoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.grid.CatalogoConjuntoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class CatalogoFrame extends ACatalogoFrame implements ICatalogoFacadeListener {

    private final CatalogoActivity mActivity;
    /**
     * Set once in initGUI; they decide which pages exist, whether tabs are shown, and which grid
     * the tutorial points at.
     */
    private boolean hasProdutos, hasConjutos;
    private WsViewPager mViewPager;
    private WsLinearLayout layTourGuide;
    private WsPagerAdapter mPagerAdapter;
    private final CatalogoDadosIniciaisTO dadosIniciaisTO;
    private CatalogoProdutoGridView mProdutoGridView;
    /**
     * Last non-empty lists accepted by atualizarProdutoList and atualizarConjuntos; limparFiltros
     * puts these back into the grids.
     */
    private List<CatalogoProdutoTO> mProdutos;
    private List<CatalogoConjuntoTO> mConjuntos;
    private Toolbar toolbar;
    private CoordinatorLayout mCoordinator;

    public CatalogoConjuntoGridView getmConjuntoGridView() {
        return mConjuntoGridView;
    }

    private CatalogoConjuntoGridView mConjuntoGridView;

    public CatalogoProdutoGridView getmProdutoGridView() {
        return mProdutoGridView;
    }

    /**
     * mActivity and dadosIniciaisTO are assigned before super.init(mActivity), so any overridden
     * method of this class reached from it can already read them.
     */
    public CatalogoFrame(CatalogoActivity activity, CatalogoDadosIniciaisTO dadosIniciaisTO) {
        mActivity = activity;
        this.dadosIniciaisTO = dadosIniciaisTO;
        super.init(mActivity);
    }

    @Override
    public void ajustarOrientacao(Configuration newConfig) {
        // Asks each existing grid adapter to redraw after a configuration change; a grid is null
        // when its page was not created.
        if (mProdutoGridView != null) {
            mProdutoGridView.getAdapter().notifyDataSetChanged();
        }
        if (mConjuntoGridView != null) {
            mConjuntoGridView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initGUI() {

        final List<CatalogoProdutoTO> produtoList = dadosIniciaisTO.getCatalogoProdutoList();
        final List<CatalogoConjuntoTO> conjuntoList = dadosIniciaisTO.getCatalogoConjuntoList();

        hasProdutos = ModelUtil.listNotEmpty(produtoList);
        hasConjutos = ModelUtil.listNotEmpty(conjuntoList);

        mPagerAdapter = new WsPagerAdapter();
        if (hasConjutos) {
            mPagerAdapter.addView(0, getPageConjuntos());
        }

        if (hasProdutos) {
            // Sets take index 0 when present and products follow at 1; with products only,
            // products sit at 0.
            final int pos = hasConjutos ? 1 : 0;
            mPagerAdapter.addView(pos, getPageProdutos());
        }

        final WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
        builder.adapter(mPagerAdapter).mostrarCabecalho(false);
        mViewPager = builder.build();

        final WsLinearLayout contentlinear = new WsLinearLayout(mActivity);
        contentlinear.setOrientation(LinearLayout.VERTICAL);

        final AppBarLayout appBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("standard.catalogo.conjunto.produtos"), null);
        // Assumes the toolbar is the app bar's first child; atualizarTituloTela writes titles
        // through this reference.
        this.toolbar = (Toolbar) appBarLayout.getChildAt(0);
        contentlinear.addView(appBarLayout);

        // Left empty here; getTutorialTO uses it as the anchor view for the screen-level tutorial
        // entry.
        layTourGuide = new WsLinearLayout(mActivity);

        contentlinear.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // Weight 1 lets the pager take all height left after the app bar and tour-guide row.
        contentlinear.addView(mViewPager, WsParamsUtils.matchMatch(1f));

        // Tabs and the page listener are added only when both pages exist; with one page the title
        // set below never changes.
        if (hasConjutos && hasProdutos) {
            //Tab Layout
            final CatalogoPagerSlidingTabStrip tabs = new CatalogoPagerSlidingTabStrip(mActivity);
            tabs.setViewPager(mViewPager);
            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    atualizarTituloTela(position);
                }

                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            contentlinear.addView(tabs, WsParamsUtils.matchWrap(0f));
        }

        // Shows the title of the first page at once; with no pages the guard in
        // atualizarTituloTela keeps the toolbar's original title.
        this.atualizarTituloTela(mViewPager.getCurrentItem());

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(contentlinear, WsParamsUtils.MATCH_MATCH);
        // Colour is read per catalogue id, with "#FFFFFF" as the fallback, and is applied to both
        // the coordinator and mContentView.
        mCoordinator.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.grid.corfundo", this.mActivity.idCatalogo, "#FFFFFF")));

        mContentView.addViewMatchMatch(mCoordinator);
        mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.grid.corfundo", this.mActivity.idCatalogo, "#FFFFFF")));

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    private void atualizarTituloTela(int position) {
        // Skips the update when the pager has no pages, because getPageTitle would then have no
        // page to read.
        if (mViewPager.getAdapter().getCount() > 0) {
            CharSequence titulo = mPagerAdapter.getPageTitle(position);
            toolbar.setTitle(titulo);
        }
    }


    private WsLinearLayout getPageConjuntos() {

        final WsLinearLayout linPage = new WsLinearLayout(mActivity);
        linPage.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        // The title registered with the adapter here is what atualizarTituloTela later reads back
        // through getPageTitle.
        this.mPagerAdapter.atualizarTituloPageAdapter(linPage, "standard.catalogo.conjuntos", null);

        mConjuntoGridView = new CatalogoConjuntoGridView(mActivity);

        linPage.addViewMatchMatch(mConjuntoGridView);

        return linPage;

    }

    private WsLinearLayout getPageProdutos() {

        final WsLinearLayout linPage = new WsLinearLayout(mActivity);
        linPage.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.mPagerAdapter.atualizarTituloPageAdapter(linPage, "standard.catalogo.produtos", null);

        mProdutoGridView = new CatalogoProdutoGridView(mActivity);

        linPage.addViewMatchMatch(mProdutoGridView);

        return linPage;
    }

    public void atualizarProdutoList(List<CatalogoProdutoTO> produtoList) {

        // Acts only on a non-empty list with an existing grid. An empty list leaves the grid,
        // mProdutos and the shared filter list unchanged.
        if (ModelUtil.listNotEmpty(produtoList) && mProdutoGridView != null) {
            mProdutoGridView.atualizarProdutos(produtoList);
            this.mProdutos = produtoList;
            CatalogoFiltroTO.setProdutoList(produtoList);
        }
    }

    public void setAllItensProduto(List<CatalogoProdutoTO> produtoList) {

        if (ModelUtil.listNotEmpty(produtoList) && mProdutoGridView != null) {
            mProdutoGridView.getAdapter().setAllItens(produtoList);
        }
    }

    public void setAllItensConjunto(List<CatalogoConjuntoTO> conjuntoList) {

        if (ModelUtil.listNotEmpty(conjuntoList) && mConjuntoGridView != null) {
            mConjuntoGridView.getAdapter().setAllItens(conjuntoList);
        }
    }

    public void atualizarConjuntos(List<CatalogoConjuntoTO> conjuntoList) {
        if (ModelUtil.listNotEmpty(conjuntoList) && mConjuntoGridView != null) {
            mConjuntoGridView.atualizarConjuntos(conjuntoList);
            this.mConjuntos = conjuntoList;
            CatalogoFiltroTO.setConjuntoList(conjuntoList);

        }
    }

    @Override
    protected void preencheDadosIniciais() {
        // Sends the initial lists through the same guarded methods, so the grids, mProdutos,
        // mConjuntos and CatalogoFiltroTO all start from dadosIniciaisTO.
        atualizarProdutoList(dadosIniciaisTO.getCatalogoProdutoList());
        setAllItensProduto(dadosIniciaisTO.getCatalogoProdutoList());
        setAllItensConjunto(dadosIniciaisTO.getCatalogoConjuntoList());
        atualizarConjuntos(dadosIniciaisTO.getCatalogoConjuntoList());
    }

    @Override
    protected void configureActions() {

        if (mProdutoGridView != null) {
            mProdutoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any failure while opening the product screen goes to AndroidExceptionHandler
                    // instead of propagating out of the click callback.
                    try {
                        CatalogoProdutoTO produtoTO = mProdutoGridView.getItemAtPosition(position);
                        mActivity.abrirTelaProduto(produtoTO.getIdProduto(), position, null, true, null, produtoTO.adicionadoCarrinho());
                    } catch (Throwable t) {
                        AndroidExceptionHandler.handle(t);
                    }
                }
            });
        }

        if (mConjuntoGridView != null) {
            mConjuntoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the set screen for the clicked item, passing its grid position along
                    // with the id.
                    CatalogoConjuntoTO conjuntoTO = mConjuntoGridView.getItemAtPosition(position);
                    mActivity.abrirTelaConjunto(conjuntoTO.getIdConjunto(), position, true);
                }
            });
        }
    }

    public void atualizarProduto(CatalogoProdutoTO to) {
        if (mProdutoGridView != null) {
            // Posts the change to the UI thread, so callers may invoke this from any thread; the
            // grid update itself always runs there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProdutoGridView.atualizarProduto(to);
                }
            });
        }
    }

    public void atualizarConjunto(CatalogoConjuntoTO to) {
    }

    public void removerProduto(CatalogoProdutoTO to) {
        if (mProdutoGridView != null) {
            // Unlike atualizarProduto, this runs on the caller's thread.
            mProdutoGridView.removerProduto(to);
        }
    }


    /**
     * Puts back the lists kept by the last accepted update, undoing any filtering the grids show
     * now.
     */
    public void limparFiltros() {
        if (mProdutoGridView != null) {
            mProdutoGridView.atualizarProdutos(mProdutos);
        }
        if (mConjuntoGridView != null) {
            mConjuntoGridView.atualizarConjuntos(mConjuntos);
        }
    }

    public TutorialTO getTutorialTO() {

        // The screen-level entry is re-put on every call, keyed by the screen code, so repeated
        // calls replace it rather than add to it.
        mActivity.configMap.put(EWSTutorialTela.CDP_CATALOGO_Catalogo.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CDP_CATALOGO_Catalogo).build());

        int position = mViewPager.getCurrentItem();

        // Chooses a single grid to point at. With sets present, page 0 showing and items in that
        // grid, the sets grid wins and the product entry is removed. Otherwise a non-empty
        // products grid is used and the sets entry is removed. Example: both pages exist and page
        // 1 is shown, so the products grid is chosen. If neither case matches, earlier entries
        // stay in the map.
        if (hasConjutos && position == 0 && mConjuntoGridView.getCount() > 0) {
            mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_Catalogo_layConjunto.toString(), WSTutorialConfiguracao.builder.view(mConjuntoGridView).codigo(EWSTutorialControle.CDP_CATALOGO_Catalogo_layConjunto).gravity(Gravity.CENTER_VERTICAL).build());
            mActivity.configMap.remove(EWSTutorialControle.CDP_CATALOGO_Catalogo_layProduto.toString());
        } else if (hasProdutos && mProdutoGridView.getCount() > 0) {
            mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_Catalogo_layProduto.toString(), WSTutorialConfiguracao.builder.view(mProdutoGridView).codigo(EWSTutorialControle.CDP_CATALOGO_Catalogo_layProduto).gravity(Gravity.CENTER_VERTICAL).build());
            mActivity.configMap.remove(EWSTutorialControle.CDP_CATALOGO_Catalogo_layConjunto.toString());
        }

        // Builds the tutorial from every value now in the shared configMap, including entries
        // other code may have put there.
        return WSTutorial.build(EWSTutorialTela.CDP_CATALOGO_Catalogo, mActivity.configMap.values());

    }
}
