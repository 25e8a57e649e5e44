/*
 * Shows a horizontally scrolling strip of square thumbnails under a main zoomable image. The
 * strip's visibility is saved in preferences and can be switched by double-tapping the main image.
 * setImagemPrincipal attaches the main image and the id to highlight. setImagemList rebuilds the
 * strip, highlighting the cell whose id matches. Tapping a thumbnail either loads it into the main
 * image or, when a tab strip is given, switches to that tab.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;

import java.util.List;

public class CatalogoImagemHorizontalView extends HorizontalScrollView
{
    private WsTouchImageView imagemPrincipal;
    private WsLinearLayout mygallery;
    private final ACatalogoActionBarActivity mActivity;
    private final CatalogoPagerSlidingTabStrip tabs;

    /**
     * Id given by setImagemPrincipal. Thumbnail taps move only the highlight and never change this
     * value.
     */
    private long idImagemPrincipal;
    /**
     * Side of each square cell: 12% of the screen height. It is recomputed when the configuration
     * changes.
     */
    private int height;
    private boolean isConjunto;
    private List<CatalogoImagemTO> imagemList;

    public CatalogoImagemHorizontalView(ACatalogoActionBarActivity c, CatalogoPagerSlidingTabStrip tabs, boolean isConjunto)
    {
        super(c);
        mActivity = c;
        this.tabs = tabs;
        this.isConjunto = isConjunto;
        this.height = CatalogoUtils.heightOfPercent(0.12f);
        this.init();
    }

    public void init()
    {
        // Applies the saved preference, hidden by default. Because setImagemList calls this again,
        // every rebuild resets the strip to the saved state.
        boolean exibirMiniaturas = Preferences.getBoolean("catalogo.exibirMiniaturas", false);
        if (exibirMiniaturas)
        {
            this.setVisibility(View.VISIBLE);
        }
        else
        {
            this.setVisibility(View.GONE);
        }
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        this.height = CatalogoUtils.heightOfPercent(0.12f);
        // Rebuilds the cells with the new height. A null list leaves the strip as it was.
        this.setImagemList(this.imagemList);
    }

    public void setImagemPrincipal(WsTouchImageView imagemPrincipal, long idImagemPadrao)
    {
        setImagemPrincipal(imagemPrincipal, idImagemPadrao, true);
    }

    /**
     * Call this before setImagemList. The initial highlight compares against idImagemPrincipal,
     * and when tabs is null a thumbnail tap loads into imagemPrincipal.
     */
    public void setImagemPrincipal(final WsTouchImageView imagemPrincipal, long idImagemPadrao, final boolean doubleTapZoom)
    {
        this.imagemPrincipal = imagemPrincipal;
        this.idImagemPrincipal = idImagemPadrao;

        if (doubleTapZoom)
        {
            imagemPrincipal.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener()
            {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e)
                {
                    // A confirmed single tap is passed on as a normal click, so the image's click
                    // listener still fires alongside double-tap handling.
                    imagemPrincipal.performClick();
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e)
                {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e)
                {
                    // A double tap shows or hides the strip and resets the zoom to 0.
                    CatalogoImagemHorizontalView.this.toogleVisibility();
                    imagemPrincipal.setZoom(0);
                    imagemPrincipal.setAdjustViewBounds(true);
                    return false;
                }
            });
        }
    }

    public void toogleVisibility()
    {
        // Only GONE counts as hidden, so a strip that is INVISIBLE becomes GONE. The new state is
        // saved so that later screens start the same way.
        boolean visible = this.getVisibility() == View.GONE;
        if (visible)
        {
            this.setVisibility(View.VISIBLE);
        }
        else
        {
            this.setVisibility(View.GONE);
        }
        Preferences.putBoolean("catalogo.exibirMiniaturas", visible);
    }

    public boolean isVisivel()
    {
        return this.getVisibility() == View.VISIBLE;
    }

    public void setImagemList(List<CatalogoImagemTO> imagemList)
    {
        this.imagemList = imagemList;

        if (imagemList != null)
        {

            // A fresh row of cells replaces the old one on each call.
            mygallery = new WsLinearLayout(mActivity);
            mygallery.setGravity(Gravity.CENTER);

            for (int i = 0; i < imagemList.size(); i++)
            {
                final CatalogoImagemTO imagemTO = imagemList.get(i);

                final WsLinearLayout layout = new WsLinearLayout(mActivity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(height, height);
                layout.setLayoutParams(layoutParams);
                layout.setBackgroundColor(Color.TRANSPARENT);
                layout.setGravity(Gravity.CENTER);

                ImageView imageItem = new ImageView(mActivity);
                // 8-pixel padding keeps each thumbnail inside its cell so the highlight shows
                // around it.
                imageItem.setPadding(8, 8, 8, 8);
                imageItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageItem.setAdjustViewBounds(true);

                final long idImagem = imagemTO.getIdImagem();

                // The last argument is true for thumbnails and false when the image is loaded into
                // the main view.
                CatalogoUtils.loadImage(mActivity, isConjunto, idImagem, imageItem, true);

                final int position = i;
                imageItem.setOnClickListener(new OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {

                        if (tabs == null)
                        {
                            CatalogoUtils.loadImage(mActivity, isConjunto, idImagem, imagemPrincipal, false);
                            imagemPrincipal.setAdjustViewBounds(true);
                        }

                        int childCount = mygallery.getChildCount();

                        // Clears every cell before highlighting the tapped one, so only one cell
                        // is highlighted at a time.
                        for (int i = 0; i < childCount; i++)
                        {
                            View childAt = mygallery.getChildAt(i);

                            if (childAt != null)
                            {
                                childAt.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }

                        layout.setBackgroundColor(Color.LTGRAY);
                        // An alpha of 135 out of 255 makes the light gray highlight about half
                        // transparent.
                        layout.getBackground().setAlpha(135);

                        if (tabs != null)
                        {
                            tabs.setCurrentItem(position);
                        }
                    }
                });

                // Marks the cell of the current main image when the strip is built.
                if (idImagemPrincipal == idImagem)
                {
                    layout.setBackgroundColor(Color.LTGRAY);
                    layout.getBackground().setAlpha(135);
                }

                layout.addView(imageItem);
                mygallery.addView(layout);
            }

            init();
            addGalery();
        }
    }

    public void addGalery()
    {
        // Old children are removed first because a HorizontalScrollView accepts only one direct
        // child and throws if a second is added.
        this.removeAllViews();
        this.addView(mygallery);
    }

    public long getIdImagemPrincipal()
    {
        return idImagemPrincipal;
    }
}
