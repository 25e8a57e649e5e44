/*
 * Builds the catalog selection screen. It stacks a toolbar, an empty container that anchors the
 * tutorial guide, and a view pager with one page per catalog from the initial data. A tab strip is
 * added under the pager when there is more than one catalog. initGUI rebuilds the whole view tree
 * on each call, including after an orientation change, and keeps the current page across the
 * rebuild. capaFullscreen switches the action bar and the adapter's image-only mode; getTutorialTO
 * points tutorial anchors at the views that initGUI created.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoSelecaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class CatalogoSelecaoFrame extends ACatalogoFrame {

    private WsPagerAdapter mPagerAdapter;

    private WsViewPager mViewPager;

    private CatalogoPagerSlidingTabStrip tabs;

    private int paginaAtual = 0;

    /**
     * Starts from the configured default and is changed by capaFullscreen; initGUI reapplies it,
     * so the mode survives a rebuild.
     */
    private boolean capaFullscreen = CatalogoConfiguracaoTO.isCapaFullscreen();

    private final CatalogoSelecaoActivity mActivity;

    private final CatalogoSelecaoDadosIniciaisTO dados;

    private WsLinearLayout layTourGuide;

    public CatalogoSelecaoFrame(CatalogoSelecaoActivity mActivity, CatalogoSelecaoDadosIniciaisTO dados) {
        this.mActivity = mActivity;
        this.dados = dados;
        super.init(mActivity);
    }

    @Override
    public void ajustarOrientacao(Configuration newConfig) {
        super.ajustarOrientacao(newConfig);
        // The whole layout is rebuilt for the new configuration; initGUI reads the old pager's
        // position before replacing it.
        initGUI();
    }

    @Override
    protected void initGUI() {
        // On the first build there is no pager yet, so paginaAtual stays 0; on a rebuild the old
        // pager's page is kept and restored on the new one.
        if (mViewPager != null) {
            paginaAtual = mViewPager.getCurrentItem();
        }

        List<CatalogoTO> catalogoList = dados.getCatalogoList();
        mPagerAdapter = new CatalogoSelecaoPageAdapter(catalogoList, mActivity, capaFullscreen);


        mViewPager = new WsViewPager.Builder(mActivity).adapter(mPagerAdapter).mostrarCabecalho(false).limit(1).build();

        WsLinearLayout layout = new WsLinearLayout(mActivity);

        layout.addViewMatchWrap(WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("standard.catalogo.listagem.titulo"), null));

        // Left empty; getTutorialTO uses it as the anchor view for the feature and screen tutorial
        // entries.
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layout.setOrientation(WsLinearLayout.VERTICAL);
        // Weight 1 lets the pager take all height left below the toolbar; the tabs are added later
        // with weight 0 so they only wrap their content.
        WsLinearLayout.LayoutParams lay2 = WsParamsUtils.matchMatch(1F);
        layout.addView(mViewPager, lay2);

        mViewPager.setCurrentItem(paginaAtual);

        // For example, three catalogs give a tab strip, while one catalog or a null list shows the
        // pager alone.
        boolean temAbas = catalogoList != null && catalogoList.size() > 1;
        if (temAbas) {
            // Give the PagerSlidingTabStrip the ViewPager
            tabs = new CatalogoPagerSlidingTabStrip(mActivity);
            //Coloca as abas na aplicação
            tabs.setViewPager(mViewPager);
            tabs.setShowDivider(temAbas);
            tabs.setIndicatorColor(temAbas ? Color.parseColor("#33B5E5") : Color.TRANSPARENT);
            tabs.setCurrentItem(paginaAtual);

            lay2 = WsParamsUtils.matchWrap(0f);
            layout.addView(tabs, lay2);
        }

        // Old views are removed first so repeated rebuilds do not stack layouts inside the content
        // view.
        mContentView.removeAllViews();
        mContentView.addViewMatchMatch(layout);
        // The background comes from the catalog formatting key for the listing background, with
        // white as the fallback.
        mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor(ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO.getChave(), null, "#FFFFFF")));

        // Brings the fresh adapter and the action bar in line with the stored flag.
        capaFullscreen(capaFullscreen);

    }


    /**
     * Needs initGUI to have run, since it casts and refreshes the current pager's adapter.
     */
    public void capaFullscreen(boolean capaFullscreen) {

        this.capaFullscreen = capaFullscreen;

        if (capaFullscreen) {
            mActivity.getSupportActionBar().hide();
        } else {
            mActivity.getSupportActionBar().show();
        }

        ((CatalogoSelecaoPageAdapter) mViewPager.getAdapter()).setOnlyImages(capaFullscreen);
        // Makes the pager redraw its pages under the new image-only setting.
        mViewPager.getAdapter().notifyDataSetChanged();

        // tabs is null when only one catalog was shown, so there is nothing to redraw.
        if (tabs != null) {
            tabs.invalidate();
        }
    }


    public TutorialTO getTutorialTO() {

        // Entries are keyed by enum name, so repeated calls replace these three entries rather
        // than duplicating them.
        mActivity.configMap.put(EWSTutorialFuncionalidade.CDP_CATALOGO.toString(), WSTutorialConfiguracao.builder
            .view(layTourGuide)
            .codigo(EWSTutorialFuncionalidade.CDP_CATALOGO)
            .build());

        mActivity.configMap.put(EWSTutorialTela.CDP_CATALOGO_CatalogoSelecao.toString(), WSTutorialConfiguracao.builder
            .view(layTourGuide)
            .codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoSelecao)
            .build());

        mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_CatalogoSelecao_layCatalogo.toString(), WSTutorialConfiguracao.builder
            .view(mViewPager)
            .codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoSelecao_layCatalogo)
            .gravity(Gravity.CENTER_VERTICAL)
            .build());

        // Built from every value in the activity's configMap, including any entries that other
        // code put there.
        return WSTutorial.build(EWSTutorialFuncionalidade.CDP_CATALOGO, mActivity.configMap.values());
    }
}
