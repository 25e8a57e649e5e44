package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * View definidora de área/linha do RegistroPonto. A classe é composta por uma RelativeLayout com área central e duas laterais.
 */
public class RegistroPontoTimelineLineView {

    /**
     * A timeline line made of a RelativeLayout holding three LinearLayout areas: left, center and
     * right.
     */
    @SuppressWarnings("unused")
    Activity activity;
    RelativeLayout raiz;
    LinearLayout vEsquerda;
    LinearLayout vCentro;
    LinearLayout vDireita;

    /**
     * Construtor padrão.
     *
     * @param activity
     *            O contexto de chamada.
     */
    public RegistroPontoTimelineLineView(Activity activity) {
        this.activity = activity;
        raiz = new RelativeLayout(activity);
        vEsquerda = new LinearLayout(activity);
        vCentro = new LinearLayout(activity);
        vDireita = new LinearLayout(activity);

        // The side areas span the full width and are pinned to their edges. The center area wraps
        // its content and sits in the middle. All three are vertically centered.
        RelativeLayout.LayoutParams lpRaiz = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpEsquerda = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpCentro = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lpDireita = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lpEsquerda.addRule(RelativeLayout.CENTER_VERTICAL);
        lpEsquerda.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        lpCentro.addRule(RelativeLayout.CENTER_VERTICAL);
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

        // Children are added in the order left, center, right, so where they overlap, later ones
        // draw above earlier ones.
        raiz.addView(vEsquerda);
        raiz.addView(vCentro);
        raiz.addView(vDireita);
    }

    /**
     * @return Layout raiz da linha.
     */
    public ViewGroup getRootView() {
        return raiz;
    }

    /**
     * Adiciona view no lado esquerdo da linha.
     *
     * @param v
     *            View a ser adicionada.
     */
    public void addViewEsquerda(View v) {
        if (validaView(v)) {
            // Any layout params the view already had are replaced with wrap_content LinearLayout
            // params. A view that already has a parent makes addView throw IllegalStateException.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            vEsquerda.addView(v);
        }
    }

    /**
     * Adiciona view no lado direito da linha.
     *
     * @param v
     *            View a ser adicionada.
     */
    public void addViewDireita(View v) {
        if (validaView(v)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            vDireita.addView(v);
        }
    }

    /**
     * Adiciona view no centro da linha.
     *
     * @param v
     *            View a ser adicionada.
     */
    public void addViewCentro(View v) {
        if (validaView(v)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            vCentro.addView(v);
        }
    }

    /**
     * Remove view do lado esquerdo da linha.
     *
     * @param v
     *            View a ser removida.
     */
    public void delViewEsquerda(View v) {
        if (validaView(v)) {
            vEsquerda.removeView(v);
        }
    }

    /**
     * Remove view do centro da linha.
     *
     * @param v
     *            View a ser removida.
     */
    public void delViewCentro(View v) {
        if (validaView(v)) {
            vCentro.removeView(v);
        }
    }

    /**
     * Remove view do lado direito da linha.
     *
     * @param v
     *            View a ser removida.
     */
    public void delViewDireita(View v) {
        if (validaView(v)) {
            vDireita.removeView(v);
        }
    }

    /**
     * Valida se view é nula ou não é instancia de View.
     *
     * @param v
     *            View a ser validada.
     * @return true se view válida.
     */
    private boolean validaView(View v) {
        // For a View parameter the instanceof test is always true when v is not null, so only null
        // is rejected.
        if (v == null || !(v instanceof View)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the right-side container itself, so changes made through it bypass validaView.
     */
    public LinearLayout getvDireita() {
        return vDireita;
    }


}
