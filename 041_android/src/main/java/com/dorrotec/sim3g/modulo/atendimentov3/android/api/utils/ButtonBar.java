/*
 * Builds a horizontal bar: a RelativeLayout root holding three LinearLayout slots pinned left,
 * centre and right, each tagged with a LayoutTag value. Callers attach the view from getRootView,
 * then add or remove child views slot by slot. Each add replaces the child's layout params with
 * new LinearLayout params, so params set earlier by the caller are lost. After changes, refresh
 * asks for a new layout pass and a redraw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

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

    /**
     * The whole tree is built here and only here; tags, params and gravity are set on each slot
     * before it is added to the root.
     */
    public ButtonBar(Activity activity) {
        this.activity = activity;
        // define view raiz
        raiz = new RelativeLayout(activity);
        // The handler returns true for every event, whatever the view or action.
        raiz.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouchHandler(View view, MotionEvent event) throws Exception {
                return true;
            }
        });
        vEsquerda = new LinearLayout(activity);
        vEsquerda.setTag(LayoutTag.LAYOUT_ESQUERDA);
        vCentro = new LinearLayout(activity);
        vCentro.setTag(LayoutTag.LAYOUT_CENTRO);
        vDireita = new LinearLayout(activity);
        vDireita.setTag(LayoutTag.LAYOUT_DIREITA);
        // define parametros para cada layout
        RelativeLayout.LayoutParams lpRaiz = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpEsquerda = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpCentro = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpDireita = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ajusta alinhamento dos layouts
        lpEsquerda.addRule(RelativeLayout.CENTER_VERTICAL);
        lpEsquerda.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lpCentro.addRule(RelativeLayout.CENTER_VERTICAL);
        // CENTER_IN_PARENT already centres on both axes, so the CENTER_VERTICAL rule beside it
        // changes nothing for the centre slot.
        lpCentro.addRule(RelativeLayout.CENTER_IN_PARENT);
        lpDireita.addRule(RelativeLayout.CENTER_VERTICAL);
        lpDireita.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // ajusta layouts na view principal
        raiz.setLayoutParams(lpRaiz);
        // ajusta layouts filhos
        vEsquerda.setLayoutParams(lpEsquerda);
        vCentro.setLayoutParams(lpCentro);
        vDireita.setLayoutParams(lpDireita);
        // ajusta gravidade
        vEsquerda.setGravity(Gravity.CENTER);
        vCentro.setGravity(Gravity.CENTER);
        vDireita.setGravity(Gravity.CENTER);
        // monta layout interno
        raiz.addView(vEsquerda);
        raiz.addView(vCentro);
        raiz.addView(vDireita);
        // Sets the grey bordered background, replacing any background the root had.
        raiz.setBackgroundResource(R2.drawable.bkg_fundo_cinza_com_borda);
    }

    public ViewGroup getRootView() {
        return raiz;
    }

    /**
     * Null views are ignored; otherwise the view wraps its content inside the left slot.
     */
    public void addViewEsquerda(View v) {
        if (validaView(v)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            vEsquerda.addView(v);
        }
    }

    /**
     * Only the right slot takes a weight. On Lollipop (API 21) and later the view is asked to fill
     * the slot both ways; on older versions it wraps its content; the weight is set in both cases.
     */
    public void addViewDireita(View v, int weight) {
        if (validaView(v)) {
            LinearLayout.LayoutParams lp;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.weight = weight;
            v.setLayoutParams(lp);
            vDireita.addView(v);
        }
    }

    public void addViewCentro(View v) {
        if (validaView(v)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            vCentro.addView(v);
        }
    }

    /**
     * Null is ignored here and in the two other remove methods.
     */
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

    /**
     * A non-null View always passes instanceof View, so in practice this is only a null check.
     */
    private boolean validaView(View v) {
        return (v != null && v instanceof View);
    }

    /**
     * Gives callers the right slot itself, so they can change it without going through the add and
     * remove methods.
     */
    public LinearLayout getvDireita() {
        return vDireita;
    }

    /**
     * requestLayout re-measures the slots after children change, and invalidate redraws the bar.
     */
    public void refresh() {
        getRootView().requestLayout();
        getRootView().invalidate();
    }

    /**
     * Stored as each slot's view tag in the constructor; nothing in this class reads the tags
     * back.
     */
    public enum LayoutTag {
        LAYOUT_DIREITA, LAYOUT_CENTRO, LAYOUT_ESQUERDA
    }
}
