/*
 * Builds the two full-screen layouts of the survey image viewer in code: a white vertical
 * container holding a ViewPager, and a white container holding one zoomable WsTouchImageView.
 * Callers set the returned view as content and then look up the child by the public id constants.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;

public class FullScreenViewFrame {
    /**
     * The ids are assigned with setId so an activity can find the pager or the image after
     * setContentView, as PesquisaGalleryActivity does with ID_VIEW_PAGER.
     */
    public static final int ID_VIEW_PAGER = 0;
    public static final int ID_IMG_DISPLAY = 1;

    private WsLinearLayout rootView;
    private Activity activity;

    public FullScreenViewFrame(Activity activity) {
        this.activity = activity;
    }

    public View getLayoutFullScreen() {
        LinearLayout lay = new LinearLayout(activity);
        lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setBackgroundColor(Color.WHITE);

        // The pager fills the whole screen; its pages come from an adapter that the caller sets
        // afterwards.
        ViewPager vp = new ViewPager(activity);
        vp.setId(ID_VIEW_PAGER);
        vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.addView(vp);

        return lay;
    }

    public View getLayoutFullScreenImage() {
        RelativeLayout lay = new RelativeLayout(activity);
        lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setBackgroundColor(Color.WHITE);

        WsTouchImageView tiv = new WsTouchImageView(activity);
        tiv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        tiv.setId(ID_IMG_DISPLAY);
        lay.addView(tiv);

        return lay;
    }
}
