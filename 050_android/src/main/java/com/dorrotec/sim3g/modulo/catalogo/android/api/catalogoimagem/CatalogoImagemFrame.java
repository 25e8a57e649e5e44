/*
 * Builds a full-screen, swipeable image viewer over the filtered list of products or product sets,
 * with a floating button that opens the item currently shown. initGUI chooses the list based on
 * the activity's mode and builds the pager through getLayout. Each page change updates idItem and
 * the button icon, and the button's click handler reads idItem. atualizarProduto receives product
 * updates from the facade and refreshes the icon and the matching page. idItem is the shared state
 * between page changes and clicks.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFiltroTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoImagem;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;

import java.util.List;

public class CatalogoImagemFrame extends ACatalogoFrame implements ICatalogoProdutoFacadeListener
{
    private CoordinatorLayout mCoordinator;
    private FloatingActionButton fab;

    private final CatalogoImagemActivity mActivity;

    /**
     * Index of the page to show first. It is applied with setCurrentItem once the pager exists.
     */
    private final int produtoPosition;
    /**
     * Id of the item currently shown. It is seeded from the activity and then updated on every
     * page change.
     */
    private long idItem;
    private CatalogoImagemPagerAdapter mPagerAdapter;

    public CatalogoImagemFrame(CatalogoImagemActivity activity, int produtoPosition)
    {
        // Both fields are assigned before super.init(activity), so any code that init reaches
        // already sees them.
        this.mActivity = activity;
        this.produtoPosition = produtoPosition;
        super.init(activity);
    }

    public View getContentView()
    {
        return mCoordinator;
    }

    @Override
    protected void initGUI()
    {
        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setBackgroundColor(Color.WHITE);

        List<? extends ICatalogoImagem> itemList;

        // The two modes read different lists and different starting ids. Mixing them up would send
        // the button to the wrong item.
        if (mActivity.isConjunto)
        {
            itemList = CatalogoFiltroTO.getConjuntos();
            idItem = mActivity.idConjunto;
        }
        else
        {
            itemList = CatalogoFiltroTO.getProdutos();
            idItem = mActivity.idProduto;
        }

        WsLinearLayout layout = getLayout(itemList);

        mCoordinator.addView(layout);

        fab = new FloatingActionButton(mActivity);

        // The edit icon means the item is already in the cart, and the add icon means it is not.
        // Page changes keep this rule.
        if (mActivity.isAdicionadoCarrinho)
        {
            fab.setImageResource(R2.drawable.ic_create_white_36dp);
        }
        else
        {
            fab.setImageResource(R2.drawable.ic_add_white_36dp);
        }
        fab.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Reads idItem at click time, so the click opens the page being shown rather than
                // the starting one.
                long idItem = getIdItem();

                if (mActivity.isConjunto)
                {
                    mActivity.abrirTelaConjunto(idItem, 0, false);
                }
                else
                {
                    mActivity.abrirTelaProduto(idItem, false, false);
                }

            }
        });

        mCoordinator.addView(fab);

        // The cast works only after addView, because the coordinator assigns its own LayoutParams
        // to the child at that point. Margins are raw pixels.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        layoutParams.bottomMargin = 16;
        layoutParams.rightMargin = 16;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // Replaces the white set earlier with the catalog's configured background, which falls
        // back to white.
        mCoordinator.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.imagem.corfundo", mActivity.idCatalogo, "#FFFFFF")));
    }

    public WsLinearLayout getLayout(final List<? extends ICatalogoImagem> itemList)
    {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setBackgroundColor(Color.TRANSPARENT);

        mPagerAdapter = new CatalogoImagemPagerAdapter(mActivity, itemList);

        WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
        // The header is hidden and the limit is set to 1.
        builder.adapter(mPagerAdapter).mostrarCabecalho(false).limit(1);

        WsViewPager mViewPager = builder.build();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int position)
            {
                // Positions line up with itemList because the same list backs the pager adapter.
                final ICatalogoImagem to = itemList.get(position);
                idItem = to.getId();

                // The icon change is posted to the coordinator's queue instead of being done
                // inline. The fab null check covers a call made before the button exists.
                mCoordinator.post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        if (fab != null)
                        {
                            if (to.adicionadoCarrinho())
                            {
                                fab.setImageResource(R2.drawable.ic_create_white_36dp);
                            }
                            else
                            {
                                fab.setImageResource(R2.drawable.ic_add_white_36dp);
                            }
                        }
                    }
                });
                // The adapter is told which page is active once idItem has been updated.
                mPagerAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(WsLinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addViewMatchMatch(mViewPager, 1);
        // Moves to the starting page once the adapter and listener are in place.
        mViewPager.setCurrentItem(produtoPosition);

        mLayout.removeAllViews();
        mLayout.addViewMatchMatch(layout);

        return mLayout;
    }

    public long getIdItem()
    {
        return idItem;
    }

    /**
     * Product-set mode ignores updates, since its pages are sets and not single products.
     */
    public void atualizarProduto(final CatalogoProdutoTO to)
    {
        if (!mActivity.isConjunto)
        {
            mActivity.runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    List<CatalogoProdutoTO> itemList = CatalogoFiltroTO.getProdutos();

                    // Finds the page whose id matches the updated product and refreshes the button
                    // icon and that page of the adapter. Ids are compared with compareTo, so equal
                    // values match even when they are different objects.
                    for (int i = 0; i < itemList.size(); i++)
                    {
                        ICatalogoImagem ici = itemList.get(i);

                        if (ici.getId().compareTo(to.getIdProduto()) == 0)
                        {
                            if (fab != null)
                            {
                                if (to.adicionadoCarrinho())
                                {
                                    fab.setImageResource(R2.drawable.ic_create_white_36dp);
                                }
                                else
                                {
                                    fab.setImageResource(R2.drawable.fab_plus_icon);
                                }
                            }

                            mPagerAdapter.onPageSelected(i);
                        }
                    }
                }
            });
        }
    }

    public TutorialTO getTutorialTO()
    {
        // No tutorial is offered for this screen.
        return null;
    }
}
