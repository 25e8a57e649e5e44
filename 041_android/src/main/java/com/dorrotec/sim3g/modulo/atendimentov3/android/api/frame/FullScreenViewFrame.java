/*
 * Builds two white full-screen layouts for an activity: one holding a ViewPager and one holding a
 * touch image view. Each getter creates a new view tree on every call. The public ID constants are
 * the ids set on the pager and on the image view, so the caller can look those views up again by
 * id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;

public class FullScreenViewFrame {

    /**
     * Ids applied to the created pager and image view. They differ, so the two views can be found
     * separately.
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
        lay.setLayoutParams(new ViewGroup.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setBackgroundColor(Color.WHITE);

        ViewPager vp = new ViewPager(activity);
        vp.setId(ID_VIEW_PAGER);
        vp.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        lay.addView(vp);

        return lay;
    }

    public View getLayoutFullScreenImage() {

        RelativeLayout lay = new RelativeLayout(activity);
        lay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setBackgroundColor(Color.WHITE);

        WsTouchImageView tiv = new WsTouchImageView(activity);
        tiv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        tiv.setId(ID_IMG_DISPLAY);
        // The CENTER scale type shows the image at its own size, centred, without scaling it to
        // fit.
        tiv.setScaleType(ImageView.ScaleType.CENTER);

        lay.addView(tiv);

        return lay;
    }
}
