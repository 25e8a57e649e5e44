/*
 * Builds two layouts for showing images full screen. One is a white container holding a single
 * ViewPager; the other is a page with a zoomable image above a caption text field. Each view gets
 * one of the fixed ids below so callers can find it by id.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;

public class FullScreenViewFrame {

	private Activity activity;
	private WsLinearLayout rootView;

	/**
	 * Fixed ids set on the image view, the caption field and the pager. The image's ABOVE rule
	 * refers to the caption through ID_IMG_EDITTEXTLEGENDA.
	 */
	public static final int ID_IMG_DISPLAY = 1;
	public static final int ID_IMG_EDITTEXTLEGENDA = 2;
	public static final int ID_VIEW_PAGER = 0;
	
	public FullScreenViewFrame(Activity activity) {
		this.activity = activity;
	}
	
	public View getLayoutFullScreen(){
		LinearLayout lay = new LinearLayout(activity);
		lay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setBackgroundColor(Color.WHITE);
		
		// The pager fills the container; its pages come from whatever adapter the caller sets on
		// it.
		ViewPager vp = new ViewPager(activity);
		vp.setId(ID_VIEW_PAGER);
		vp.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		lay.addView(vp);
		
		return lay;
	}
	
	public View getLayoutFullScreenImage() {
		RelativeLayout lay = new RelativeLayout(activity);
		lay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		lay.setBackgroundColor(Color.WHITE);
		
		// The image fills the space above the caption field and is centered in it.
		RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 
		paramsImg.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		paramsImg.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		paramsImg.addRule(RelativeLayout.ABOVE, ID_IMG_EDITTEXTLEGENDA);
		
		WsTouchImageView tiv = new WsTouchImageView(activity);
		tiv.setId(ID_IMG_DISPLAY);
		tiv.setLayoutParams(paramsImg);
		
		EditText editText = new EditText(activity);
		editText.setId(ID_IMG_EDITTEXTLEGENDA);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Pinning the caption to the bottom lets the image's ABOVE rule end just over it.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		editText.setLayoutParams(params);
		
		lay.addView(editText);
		lay.addView(tiv);
		
		return lay;
	}
	
}
