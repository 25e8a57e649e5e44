/*
 * Builds a bar as a RelativeLayout holding three LinearLayout slots: one pinned left, one centred
 * and one pinned right, each vertically centred. Each slot is tagged with a LayoutTag value so it
 * can be told apart by tag. Callers add or remove views in a slot through the add and del methods,
 * which ignore null. Each added view gets fresh LinearLayout params, replacing any it had.
 * getRootView exposes the bar so the caller can place it, and refresh asks for a new layout and
 * redraw after changes.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.OnTouchListener;

public class ButtonBar {

	Activity activity;

	RelativeLayout raiz;
	LinearLayout vEsquerda;
	LinearLayout vCentro;
	LinearLayout vDireita;

	public ButtonBar(Activity activity) {
		this.activity = activity;

		raiz = new RelativeLayout(activity);
		// The handler does nothing except answer true for every touch event on the bar.
		raiz.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouchHandler(View v, MotionEvent event)
					throws Exception {
				return true;
			}
		});
		vEsquerda = new LinearLayout(activity);
		vEsquerda.setTag(LayoutTag.LAYOUT_ESQUERDA);

		vCentro = new LinearLayout(activity);
		vCentro.setTag(LayoutTag.LAYOUT_CENTRO);

		vDireita = new LinearLayout(activity);
		vDireita.setTag(LayoutTag.LAYOUT_DIREITA);

		// The root wraps its content in both directions, so the bar sizes to its slots unless the
		// caller replaces these params.
		final RelativeLayout.LayoutParams lpRaiz = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		final RelativeLayout.LayoutParams lpEsquerda = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		final RelativeLayout.LayoutParams lpCentro = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		final RelativeLayout.LayoutParams lpDireita = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		lpEsquerda.addRule(RelativeLayout.CENTER_VERTICAL);
		lpEsquerda.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		lpCentro.addRule(RelativeLayout.CENTER_VERTICAL);
		// CENTER_IN_PARENT already centres on both axes, so the centre slot sits in the middle of
		// the bar.
		lpCentro.addRule(RelativeLayout.CENTER_IN_PARENT);

		lpDireita.addRule(RelativeLayout.CENTER_VERTICAL);
		lpDireita.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		raiz.setLayoutParams(lpRaiz);
		vEsquerda.setLayoutParams(lpEsquerda);
		vCentro.setLayoutParams(lpCentro);
		vDireita.setLayoutParams(lpDireita);

		vEsquerda.setGravity(Gravity.CENTER);
		vCentro.setGravity(Gravity.CENTER);
		vDireita.setGravity(Gravity.CENTER);

		// No rule ties the slots to one another, so a wide centre slot can overlap a side slot.
		// Children draw in the order they are added, which puts the right slot on top.
		raiz.addView(vEsquerda);
		raiz.addView(vCentro);
		raiz.addView(vDireita);

		raiz.setBackgroundResource(R2.drawable.bkg_fundo_cinza_com_borda);
	}

	public ViewGroup getRootView() {
		return raiz;
	}

	public void addViewEsquerda(View v) {
		if (validaView(v)) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vEsquerda.addView(v);
		}
	}

	public void addViewDireita(View v, int weight) {
		if (validaView(v)) {
			LinearLayout.LayoutParams lp;
			// On API 21 and later the view fills the slot with MATCH_PARENT, and earlier versions
			// wrap its content. The weight is applied in both cases.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			}else{
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			lp.weight = weight;
			v.setLayoutParams(lp);
			vDireita.addView(v);
		}
	}

	public void addViewCentro(View v) {
		if (validaView(v)) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vCentro.addView(v);
		}
	}

	public void delViewEsquerda(View v) {
		if (validaView(v)) {
			vEsquerda.removeView(v);
		}
	}

	public void delViewCentro(View v) {
		if (validaView(v)) {
			vCentro.removeView(v);
		}
	}

	public void delViewDireita(View v) {
		if (validaView(v)) {
			vDireita.removeView(v);
		}
	}

	private boolean validaView(View v) {
		// Past the null check, instanceof is always true for a View, so this is effectively a null
		// test.
		return v != null && v instanceof View;
	}

	/**
	 * Gives direct access to the right slot, so views added through it skip the params set by
	 * addViewDireita.
	 */
	public LinearLayout getvDireita() {
		return vDireita;
	}

	public enum LayoutTag {
		LAYOUT_DIREITA, LAYOUT_CENTRO, LAYOUT_ESQUERDA;
	}

	public void refresh(){
		// requestLayout re-measures the slots after views are added or removed, and invalidate
		// redraws them.
		getRootView().requestLayout();
		getRootView().invalidate();
	}
}
