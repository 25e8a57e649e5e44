/*
 * Builds two full-screen views used by the attachment gallery activity. One view is a toolbar
 * titled from a message key above a ViewPager. The other is a single zoomable touch image view on
 * a white background. Each call creates fresh views, and the public ID constants let code that
 * receives them find the pager or the image by id.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAnexoGalleryActivity;
import com.dorrotec.util.api.AppMessages;

/**
 * Stateless builder of views apart from the activity it uses as their Context.
 */
public class FullScreenViewFrame 
{
	private ViagemAnexoGalleryActivity activity;
	
	/**
	 * Id assigned to the ViewPager in getLayoutFullScreen.
	 */
	public static final int ID_VIEW_PAGER = 0;
	/**
	 * Id assigned to the WsTouchImageView in getLayoutFullScreenImage.
	 */
	public static final int ID_IMG_DISPLAY = 1;
	
	public FullScreenViewFrame(ViagemAnexoGalleryActivity activity)
	{
		this.activity = activity;
	}
	
	public View getLayoutFullScreen()
	{
		final LinearLayout lay = new LinearLayout(activity);
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setBackgroundColor(Color.WHITE);
		
		View toolbar = WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.anexos"), null);
		lay.addView(toolbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// Takes all the space left below the toolbar in the vertical layout.
		final ViewPager vp = new ViewPager(activity);
		vp.setId(FullScreenViewFrame.ID_VIEW_PAGER);
		vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lay.addView(vp);
		
		return lay;
	}
	
	public View getLayoutFullScreenImage()
	{
		final RelativeLayout lay = new RelativeLayout(activity);
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lay.setBackgroundColor(Color.WHITE);
		
		// The image is the only child and fills the whole layout.
		final WsTouchImageView tiv = new WsTouchImageView(activity);
		tiv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		tiv.setId(FullScreenViewFrame.ID_IMG_DISPLAY);
		lay.addView(tiv);
		
		return lay;
	}
}
