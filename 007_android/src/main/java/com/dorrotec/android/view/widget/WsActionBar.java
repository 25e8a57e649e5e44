/*
 * Builds a three-slot bar: a RelativeLayout root holding left, centre and right LinearLayouts
 * pinned by layout rules, with a drawable background. Callers place the root returned by
 * getActionBar into their own layout and then add or remove views slot by slot. Every add gives
 * the view wrap-content LinearLayout params, and a null view is silently ignored by add and remove
 * alike.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;

public class WsActionBar {

	Activity activity;
	RelativeLayout raiz;
	LinearLayout vEsquerda;
	LinearLayout vCentro;
	LinearLayout vDireita;
	
	public WsActionBar(Activity activity) {
		this.activity = activity;
		
		raiz =  new RelativeLayout(activity);
		vEsquerda =  new LinearLayout(activity);
		vCentro =  new LinearLayout(activity);
		vDireita =  new LinearLayout(activity);
		
		RelativeLayout.LayoutParams lpRaiz = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams lpEsquerda = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams lpCentro = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams lpDireita = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// The side slots pin to the parent's edges while the centre slot is centred on its own, so
		// its position does not shift with the side slots' widths and wide content can overlap
		// them.
		lpEsquerda.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lpCentro.addRule(RelativeLayout.CENTER_IN_PARENT);
		lpDireita.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		raiz.setLayoutParams(lpRaiz);
		vEsquerda.setLayoutParams(lpEsquerda);
		vCentro.setLayoutParams(lpCentro);
		vDireita.setLayoutParams(lpDireita);
		
		
		// Children are added in this order, so where slots overlap the right slot draws above the
		// centre and the centre above the left.
		raiz.addView(vEsquerda);
		raiz.addView(vCentro);
		raiz.addView(vDireita);
		
		raiz.setBackgroundDrawable(activity.getResources().getDrawable(R2.drawable.ws_gradiente_shape));		
	}
	
	
	public ViewGroup getActionBar(){
		return raiz;
	}
	
	
	public void addViewEsquerda(View v){
		if (validaView(v)) {
	    	
			// Any layout params the caller set on the view are replaced, so each child is sized to
			// its content inside the horizontal slot.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vEsquerda.addView(v);
		}
	}
	
	public void addViewDireita(View v){
		if (validaView(v)) {
	    	
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vDireita.addView(v);
		}
	}
	
	public void addViewCentro(View v){
		if (validaView(v)) {
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vCentro.addView(v);
		}
	}

	
	public void delViewEsquerda(View v){
		if (validaView(v)) {
			vEsquerda.removeView(v);
		}
	}
	
	public void delViewCentro(View v){
		if (validaView(v)) {
			vCentro.removeView(v);
		}
	}
	
	public void delViewDireita(View v){
		if (validaView(v)) {
			vDireita.removeView(v);
		}
	}
	
	/**
	 * Returns true for every non-null view, so the add and remove methods skip only null.
	 */
	private boolean validaView(View v) {
	    return (v != null) && (v instanceof View);
	}
}
