/*
 * Builds the full-screen image views in code rather than from XML. getLayoutFullScreen returns a
 * white, parent-filling vertical container that holds a single ViewPager tagged ID_VIEW_PAGER,
 * which the activity later finds by that id. getLayoutFullScreenImage returns a white
 * RelativeLayout holding a WsTouchImageView tagged ID_IMG_DISPLAY, so whoever fills it can reach
 * the image by id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsTouchImageView;

public class PesquisaPerguntaImagemFullscreenFrame {

	private PesquisaPerguntaImagemFullscreenActivity activity;
	
	/**
	 * These ids are set with setId and looked up with findViewById. Each must be unique within the
	 * hierarchy it is searched in.
	 */
	public static final int ID_VIEW_PAGER = 0;
	public static final int ID_IMG_DISPLAY = 1;
	
	public PesquisaPerguntaImagemFullscreenFrame(PesquisaPerguntaImagemFullscreenActivity activity){
		this.activity = activity;
	}
	
	public View getLayoutFullScreen(){
		LinearLayout lay = new LinearLayout(activity);
		// FILL_PARENT in both directions makes the page take the whole activity window.
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setBackgroundColor(Color.WHITE);
		
		ViewPager vp = new ViewPager(activity);
		vp.setId(ID_VIEW_PAGER);
		vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		lay.addView(vp);		

		return lay;
	}

	public View getLayoutFullScreenImage(){
		RelativeLayout ll = new RelativeLayout(activity);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		ll.setBackgroundColor(Color.WHITE);
		// The touch image view fills its parent and is centred.
		WsTouchImageView iv = new WsTouchImageView(activity);
		iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT,Gravity.CENTER));
		iv.setId(ID_IMG_DISPLAY);
		ll.addView(iv);
		return ll;
	}
	
}
