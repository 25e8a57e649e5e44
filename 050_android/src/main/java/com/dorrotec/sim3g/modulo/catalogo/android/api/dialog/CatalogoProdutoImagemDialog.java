/*
 * Shows a full-screen image viewer for a list of catalog images: one zoomable page per image in a
 * view pager, a tab strip, and a horizontal thumbnail view. The pages are built and loaded once in
 * initGUIDialog. After that, each page selection tells the thumbnail view which image is the main
 * one and reloads that page. show() locks the activity's orientation and dismiss() clears that
 * lock. imagemPosition selects the page shown first.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;

import java.util.List;

public class CatalogoProdutoImagemDialog extends Dialog {

    private final ACatalogoActionBarActivity mActivity;
    private final List<CatalogoImagemTO> imagemList;
    /**
     * Image id passed to the thumbnail view for the starting page only. Later pages use their own
     * id from the list.
     */
    private final long idImagemPadrao;
    private int imagemPosition;

    public CatalogoProdutoImagemDialog(final ACatalogoActionBarActivity mActivity, final List<CatalogoImagemTO> imagemList,
                                       long idImagemPadrao, int imagemPosition) {
        // Uses the platform full-screen theme without a title bar, so the pager can take the whole
        // screen.
        super(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mActivity = mActivity;
        this.imagemList = imagemList;
        this.idImagemPadrao = idImagemPadrao;
        this.imagemPosition = imagemPosition;

        setContentView(initGUIDialog());
    }

    @Override
    public void show() {
        super.show();
        // Locks the activity in its current orientation while the viewer is open. dismiss() clears
        // the lock.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }



    private View initGUIDialog() {
        final CatalogoPagerSlidingTabStrip tabs = new CatalogoPagerSlidingTabStrip(mActivity);
        final CatalogoImagemHorizontalView horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, tabs, false);

        final WsPagerAdapter mPagerAdapter = new WsPagerAdapter();
        final int size = imagemList.size();

        int idPagina = 0;
        // idPagina goes up together with i, so each page index equals its list index.
        // onPageSelected depends on this when it looks up both the adapter and imagemList by the
        // same position.
        for (int i = 0; i < size; i++, idPagina++) {
            final WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
            imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            long idImagem = imagemList.get(i).getIdImagem();

            // Only the starting page is linked to the thumbnail view here. For example, with 4
            // images and imagemPosition 2, only page 2 is linked, and it uses idImagemPadrao
            // rather than that item's own id.
            if (i == imagemPosition) {
                horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
            }
            horizontalScrollView.setImagemList(imagemList);
            // Every page starts loading its own image now, not only when it is first selected.
            CatalogoUtils.loadImage(mActivity, false, idImagem, imagemPrincipal, false);
            imagemPrincipal.setAdjustViewBounds(true);
            mPagerAdapter.addView(idPagina, imagemPrincipal);
        }

        final WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
        builder.adapter(mPagerAdapter).mostrarCabecalho(false);
        final WsViewPager mViewPager = builder.build();
        mViewPager.setBackgroundColor(Color.TRANSPARENT);

        tabs.setViewPager(mViewPager);
        // For example, a list of 3 images turns on the divider and a colored indicator. A single
        // image gets no divider and a transparent indicator, so the strip shows no selection mark.
        boolean showDivider = imagemList != null && imagemList.size() > 1;
        tabs.setShowDivider(showDivider);
        tabs.setIndicatorColor(showDivider ? Color.parseColor("#33B5E5") : Color.TRANSPARENT);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Every page added to the adapter is a WsTouchImageView, so this cast holds for
                // any position.
                View view = mPagerAdapter.getView(position);
                WsTouchImageView imagemPrincipal = (WsTouchImageView) view;
                CatalogoImagemTO ciTO = imagemList.get(position);
                // This local shadows the field and holds the selected image's id, which replaces
                // the main image in the thumbnail view.
                long idImagemPadrao = ciTO.getIdImagem();
                horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
                horizontalScrollView.setImagemList(imagemList);
                CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        final WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The pager gets weight 1 and fills the height left over by the thumbnail row and the tab
        // strip below it.
        layout.addViewMatchMatch(mViewPager, 1);
        layout.addViewWrapWrap(horizontalScrollView, 0);
        layout.addViewMatchWrap(tabs);

        // Called after setViewPager and after the listener is registered, so the strip has a pager
        // to move to the starting page.
        tabs.setCurrentItem(imagemPosition);

        final WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        // The root layout takes its orientation from WsAndroidViewConfiguration, and the single
        // child fills it in either orientation.
        mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.addViewMatchMatch(layout);

        return mContentView;
    }
}
