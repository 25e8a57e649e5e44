/*
 * Builds a white full-screen view that shows one bitmap supplied by the activity, nested as a
 * vertical linear layout holding a relative layout that holds the image view. The tree is built
 * once in the constructor, and getContentView returns the same root on every call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.FullScreenImagemAusenciaActivity;

public class FullScreenImagemAusenciaFrame {

	private FullScreenImagemAusenciaActivity mActivity;
	private LinearLayout rootView;
	private Bitmap img;

	public FullScreenImagemAusenciaFrame(FullScreenImagemAusenciaActivity mActivity, Bitmap bmp) {
		this.mActivity = mActivity;
		img = bmp;
		initGUI();
	}

	private void initGUI() {
		rootView = new LinearLayout(mActivity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(Color.WHITE);

		RelativeLayout lay = new RelativeLayout(mActivity);
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lay.setBackgroundColor(Color.WHITE);

		ImageView tiv = new ImageView(mActivity);
		tiv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		// The CENTER scale type centres the bitmap without scaling it, so a bitmap larger than the
		// view is cropped at the edges.
		tiv.setScaleType(ImageView.ScaleType.CENTER);
		tiv.setAdjustViewBounds(true);
		tiv.setImageBitmap(img);

		lay.addView(tiv);
		rootView.addView(lay);
	}

	public View getContentView() {
		return rootView;
	}

}
