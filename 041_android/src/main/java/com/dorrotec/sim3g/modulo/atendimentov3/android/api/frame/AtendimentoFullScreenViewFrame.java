/*
 * Builds the two layouts used by a gallery activity: a white full-screen page with a toolbar
 * titled from the activity and a ViewPager below it, and a white page holding a single touch image
 * view. Each call creates new views, and the only state kept is the activity. The fixed ids let
 * code holding these layouts find the pager and the image view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoGalleryActivity;

public class AtendimentoFullScreenViewFrame {
    /**
     * The ids set on the pager and the image view below.
     */
    public static final int ID_VIEW_PAGER = 0;
    public static final int ID_IMG_DISPLAY = 1;
    private AtendimentoGalleryActivity activity;
    private WsLinearLayout rootView;

    public AtendimentoFullScreenViewFrame(AtendimentoGalleryActivity activity) {
        this.activity = activity;
    }

    public View getLayoutFullScreen() {
        LinearLayout lay = new LinearLayout(this.activity);
        // The page fills the screen in both directions.
        lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setBackgroundColor(Color.WHITE);
        // The toolbar is added first, so the pager sits below it in the vertical layout.
        lay.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, this.activity.titulo, null));
        ViewPager vp;
        vp = new ViewPager(this.activity);
        // The activity looks the pager up by this id.
        vp.setId(ID_VIEW_PAGER);
        vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.addView(vp);
        return lay;
    }

    public View getLayoutFullScreenImage() {
        RelativeLayout lay = new RelativeLayout(this.activity);
        lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setBackgroundColor(Color.WHITE);
        // The image view fills the page and is centered; its id lets it be found within the
        // returned layout.
        WsTouchImageView tiv = new WsTouchImageView(this.activity);
        tiv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        tiv.setId(ID_IMG_DISPLAY);
        lay.addView(tiv);
        return lay;
    }
}
