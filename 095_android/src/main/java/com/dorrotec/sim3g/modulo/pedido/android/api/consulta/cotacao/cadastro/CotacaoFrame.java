/*
 * Builds the quotation screen as a tab strip over a three-page pager (header, product search and
 * cart) and relays quotation events to those pages. The constructor resets the tab positions,
 * builds the views and then installs a page-change check that validates required header data
 * before the user can leave the header. As the ICotacaoListener, it forwards list, id and item
 * updates to the matching pages. After each item change it rewrites the cart tab title with the
 * cart's product count. When the initial data marks the quotation as finalized, the search page is
 * dropped and the cart moves to index 1.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTabLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.CotacaoPageBuscaView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.CotacaoPageCabecalhoView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.CotacaoPageCarrinhoView;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class CotacaoFrame implements ICotacaoListener
{
    public CoordinatorLayout mCoordinator;

    private CotacaoActivity mActivity;
    private FrameLayout mContentView;
    private WsViewPager mViewPager;
    private WsPagerAdapter mAdapter;
    private WsTabLayout tabLayout;

    private CotacaoPageCarrinhoView carrinhoView;
    private CotacaoPageCabecalhoView cabecalhoView;
    /**
     * The page views are kept after construction so listener calls can reach them; buscaView keeps
     * receiving updates even after its page has been removed from the pager for a finalized quote.
     */
    private CotacaoPageBuscaView buscaView;

    public enum Abas
    {
        /**
         * Positions are mutable: the cart's becomes 1 for a finalized quote, and because enum
         * constants are shared by every frame, that change outlives this frame.
         */
        CABECALHO(0, R2.drawable.ic_tab_pedido_cabecalho), BUSCA(1, R2.drawable.ic_tab_busca_produto), CARRINHO(2, R2.drawable.ic_tab_carrinho_right_dir);

        private int position;
        private int icon;

        /**
         * Restores the 0, 1, 2 layout that preecheDadosIniciais may have altered for an earlier
         * finalized quote.
         */
        public static void init()
        {
            CABECALHO.setPosition(0);
            BUSCA.setPosition(1);
            CARRINHO.setPosition(2);
        }

        Abas(int position, int icon)
        {
            this.position = position;
            this.icon = icon;
        }

        public void setPosition(int position)
        {
            this.position = position;
        }

        public int getPosition()
        {
            return position;
        }

        public Drawable getDrawable(CotacaoActivity activity)
        {
            return WsAndroidViewUtil.getDrawable(activity, icon);
        }

    };

    public CotacaoFrame(CotacaoActivity activity)
    {
        mActivity = activity;
        // Must run before initGUI, which adds pages and labels tabs by these positions;
        // configureActions in turn needs the mViewPager that initGUI creates.
        Abas.init();
        initGUI();
        configureActions();
    }

    public View getContentView()
    {
        return mContentView;
    }

    public void initGUI()
    {
        mContentView = new FrameLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Pages are added in index order 0, 1, 2 using the enum positions that init has just set.
        mAdapter = new WsPagerAdapter();
        {
            mAdapter.addView(Abas.CABECALHO.getPosition(), getTabCabecalho());
            mAdapter.addView(Abas.BUSCA.getPosition(), getTabBuscaProdutos());
            mAdapter.addView(Abas.CARRINHO.getPosition(), getTabCarrinho());
        }

        WsViewPager.Builder builder = new WsViewPager.Builder(mActivity).adapter(mAdapter).color(Color.argb(0xFF, 0x00, 0x79, 0x6B)).mostrarCabecalho(false).limit(3);
        mViewPager = builder.build();

        tabLayout = new WsTabLayout(mActivity);
        // Both branches use a scrollable strip; tablets also get fill gravity.
        if (WsAndroidViewConfiguration.isTablet())
        {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        else
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setBackgroundColor(Color.WHITE);
        // setupWithViewPager creates the tabs from the adapter's pages, so tab texts and icons can
        // only be set after this call.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.getTabAt(Abas.CABECALHO.getPosition()).setText(AppMessages.get("pedido.aba.cabecalho")).setIcon(Abas.CABECALHO.getDrawable(mActivity));
        tabLayout.getTabAt(Abas.BUSCA.getPosition()).setText(AppMessages.get(AppMessages.get("produtos", 0))).setIcon(Abas.BUSCA.getDrawable(mActivity));
        // The cart title starts with a zero count; atualizarTituloAbaCarrinho later rewrites it
        // with the real count.
        tabLayout.getTabAt(Abas.CARRINHO.getPosition()).setText(AppMessages.get("(0) " + AppMessages.get("cadastro.modulo.venda.carrinho")))
            .setIcon(Abas.CARRINHO.getDrawable(mActivity));

        // The tab strip gets a fixed 56dp height, and the pager gets a weight of 1 so it takes the
        // rest of the column.
        int dp56 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_56);
        layout.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, dp56);
        layout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(0xFF, 0x00, 0x79, 0x6B)));
        layout.addViewMatchMatch(mViewPager, 1);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getTabCabecalho()
    {
        cabecalhoView = new CotacaoPageCabecalhoView(mActivity);
        return cabecalhoView;
    }

    private View getTabBuscaProdutos()
    {
        buscaView = new CotacaoPageBuscaView(mActivity);
        return buscaView;
    }

    private View getTabCarrinho()
    {
        carrinhoView = new CotacaoPageCarrinhoView(mActivity);
        return carrinhoView;
    }

    @SuppressWarnings({ "deprecation" })
    private void configureActions()
    {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // Set when the last validation failed; cleared on the next attempt to move past the
            // header.
            private boolean isException = false;

            @Override
            public void onPageSelected(final int pageSelected)
            {
                // For a read-only quotation no validation runs, and any page may be opened.
                if (mActivity.isEditavel())
                {
                    // Any page past the header needs valid required data, so if
                    // validarDadosObrigatorios throws, the user is kept on the header.
                    if (pageSelected > 0)
                    {
                        try
                        {
                            isException = false;
                            mActivity.validarDadosObrigatorios();

                            // Entering the search page runs a product search with a null filter
                            // object, unless the activity reports the quote as finalized.
                            if (pageSelected == Abas.BUSCA.getPosition())
                            {
                                if (!mActivity.isFinalizado())
                                    mActivity.pesquisarProdutos(null);
                            }
                        }
                        catch (Exception e)
                        {
                            // The return to the header is posted rather than done at once, and the
                            // error is reported after it has been queued.
                            isException = true;
                            resetPage(Abas.CABECALHO.getPosition());
                            mActivity.handleError(e);
                        }
                    }
                    else if (isException)
                    {
                        // Landing on the header while the flag is set, such as through the posted
                        // reset itself, queues another reset to the header.
                        resetPage(Abas.CABECALHO.getPosition());
                    }
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            public void onPageScrollStateChanged(int state)
            {
            }
        });

    }

    private void resetPage(final int pageSelected)
    {
        // new Handler() binds to the current thread's looper, the UI thread here, so the switch
        // runs after the current page-change callback returns. Selecting the tab and the pager
        // together keeps the strip and the pages in step.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            { // equivale a setCurrentItem
                tabLayout.getTabAt(pageSelected).select();
                mViewPager.setCurrentItem(pageSelected);
            }
        });
    }

    /**
     * Implementa {@link ICotacaoListener}
     */
    public void preecheDadosIniciais(final CotacaoDadosIniciaisTO dadosIniciais)
    {
        // runOnUiThread runs the block at once when already on the UI thread, or queues it there
        // from any other thread; the tabs and pages are views and are changed inside it.
        mActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // For a finalized quote, the search page is removed and the cart takes index 1;
                // the tab layout rebuilds its tabs from the pager's adapter, which removeView sets
                // again, so the search tab goes with its page and the rebuilt tabs lose their text
                // and icon: the header's are set again here, the cart's by
                // atualizarTituloAbaCarrinho below. BUSCA still reports 1, so the removal must come
                // before CARRINHO's position changes.
                if (dadosIniciais.isFinalizado())
                {
                    mAdapter.removeView(mViewPager, Abas.BUSCA.getPosition());
                    Abas.CARRINHO.setPosition(Abas.BUSCA.getPosition());
                    tabLayout.getTabAt(Abas.CABECALHO.getPosition()).setText(AppMessages.get("pedido.aba.cabecalho")).setIcon(Abas.CABECALHO.getDrawable(mActivity));
                }

                // Pages are filled only after any page removal, and the cart title is then
                // rewritten at CARRINHO's current position.
                cabecalhoView.preecheDadosIniciais(dadosIniciais);
                carrinhoView.preecheDadosIniciais(dadosIniciais);
                atualizarTituloAbaCarrinho();
            }
        });
    }

    @Override
    public void atualizarList(String tipoLista, List<ComboTO> list)
    {
        // Option lists are forwarded to both the search page and the header page.
        buscaView.atualizarList(tipoLista, list);
        cabecalhoView.atualizarList(tipoLista, list);
    }

    @Override
    public void atualizarId(String tipoId, String id)
    {
        // Ids are forwarded only to the header page.
        cabecalhoView.atualizarId(tipoId, id);
    }

    @Override
    public void atualizarProdutosComErro(List<String> produtosSemLimiteCota)
    {

    }

    @Override
    public void atualizarProdutoList(List<CotacaoItemTO> produtoList)
    {
        // A new product list only updates the search page, but the cart title is refreshed too,
        // which also re-evaluates the header fields.
        buscaView.atualizarProdutoList(produtoList);
        atualizarTituloAbaCarrinho();
    }

    @Override
    public void atualizaItem(CotacaoItemTO to)
    {
        // Item changes go to both the search and cart pages so both show the same values, and then
        // the cart is retitled with the new count.
        buscaView.atualizaItem(to);
        carrinhoView.atualizaItem(to);
        atualizarTituloAbaCarrinho();
    }

    @Override
    public void atualizaItems(List<CotacaoItemTO> slaveItemList)
    {
        buscaView.atualizaItems(slaveItemList);
        carrinhoView.atualizaItems(slaveItemList);
        atualizarTituloAbaCarrinho();
    }

    @Override
    public void atualizaItemsError(Map<Long, SlickGridItemError> validarItens)
    {
        // Validation errors are forwarded only to the cart; the product count does not change, so
        // there is no retitle.
        carrinhoView.atualizaItemsError(validarItens);
    }

    @Override
    public void removerCotacao(CotacaoItemTO cotacaoTO)
    {
        // The removal is applied to both pages before the cart is recounted.
        buscaView.removerCotacao(cotacaoTO);
        carrinhoView.removerCotacao(cotacaoTO);
        atualizarTituloAbaCarrinho();
    }

    public void filtrarProdutosBusca(String strBusca)
    {
        // Filters the search page's list with the given text; no other page is touched.
        buscaView.filtrarProdutosBusca(strBusca);
    }

    private void atualizarTituloAbaCarrinho()
    {
        // Posted through runOnUiThread because the block changes tab views and the listener
        // methods that call this may run on any thread.
        mActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Looks the tab up by CARRINHO's current position, so after a finalized quote it
                // finds the cart at index 1; with 3 products the text becomes the cart label
                // prefixed by "(3) ".
                tabLayout.getTabAt(Abas.CARRINHO.getPosition())
                    .setText(AppMessages.get("(" + carrinhoView.getQuantidadeProdutos() + ") " + AppMessages.get("cadastro.modulo.venda.carrinho")))
                    .setIcon(Abas.CARRINHO.getDrawable(mActivity));

                // Runs after each retitle, so the header fields follow the cart count.
                habilitaCamposComItens();
            }
        });
    }

    protected void habilitaCamposComItens()
    {
        // For an editable quotation, 0 products passes false and 2 products passes true; a
        // read-only quotation always passes true.
        if (mActivity.isEditavel())
        {
            cabecalhoView.habilitaCamposGeralCotacaoComItens(carrinhoView.getQuantidadeProdutos() > 0);
        }
        else
        {
            cabecalhoView.habilitaCamposGeralCotacaoComItens(true);
        }
    }

}
