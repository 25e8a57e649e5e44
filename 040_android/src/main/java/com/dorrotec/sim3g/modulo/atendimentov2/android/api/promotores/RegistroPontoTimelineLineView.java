/*
 * Builds a row of three horizontal slots, left, centre and right, inside a RelativeLayout. Callers
 * place the row in their own layout through getRootView. The constructor creates the slots and
 * sets their positions: all three are vertically centred, the side slots are aligned to the parent
 * edges with MATCH_PARENT width, and the centre slot is centred and sized to its content. Each
 * slot centres its own children. The add methods reset a child's layout params to WRAP_CONTENT
 * before appending it, and the del methods remove it. Both groups skip null views through
 * validaView.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class RegistroPontoTimelineLineView
{
    RelativeLayout raiz;

    LinearLayout vEsquerda, vCentro, vDireita;
    
    Activity activity;

    /**
     * The activity is used only as the Context for the four layouts.
     */
    public RegistroPontoTimelineLineView(Activity activity)
    {
	// Extraindo a referência da ACTIVITY recebida!
	this.activity = activity;
	
	// Instanciando as views pai e filhas na memória
	raiz = new RelativeLayout(activity);
	vEsquerda = new LinearLayout(activity);
	vCentro = new LinearLayout(activity);
	vDireita = new LinearLayout(activity);

	// Configuração dos parâmetros de posicionamento dentro da LINHA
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

	// Aplicando os parâmetros de posicionamento em cada VIEW
	raiz.setLayoutParams(lpRaiz);
	vEsquerda.setLayoutParams(lpEsquerda);
	vCentro.setLayoutParams(lpCentro);
	vDireita.setLayoutParams(lpDireita);

	// Definindo os posicionamentos nos LAYOUTS FILHOS
	vEsquerda.setGravity(Gravity.CENTER);
	vCentro.setGravity(Gravity.CENTER);
	vDireita.setGravity(Gravity.CENTER);

	// Aplicações dos FILHOS no layout RAIZ
	raiz.addView(vEsquerda);
	raiz.addView(vCentro);
	raiz.addView(vDireita);
    }

    /**
     * Returns the row container for callers to add to their own parent. The class is not a View,
     * so this does not override View.getRootView.
     */
    public ViewGroup getRootView(){
	return raiz;
    }
    
    public void addViewEsquerda(View v)
    {
	if (validaView(v))
	{
	    // Any layout params the view already had are replaced, so a caller's sizing is lost once
	    // the view is added.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    v.setLayoutParams(lp);
	    vEsquerda.addView(v);
	}
    }

    public void addViewDireita(View v)
    {
	if (validaView(v))
	{
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    v.setLayoutParams(lp);
	    vDireita.addView(v);
	}
    }

    public void addViewCentro(View v)
    {
	if (validaView(v))
	{
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    v.setLayoutParams(lp);
	    vCentro.addView(v);
	}
    }

    public void delViewEsquerda(View v)
    {
	if (validaView(v))
	{
	    // ViewGroup.removeView does nothing when the view is not a child of this slot.
	    vEsquerda.removeView(v);
	}
    }

    public void delViewCentro(View v)
    {
	if (validaView(v))
	{
	    vCentro.removeView(v);
	}
    }

    public void delViewDireita(View v)
    {
	if (validaView(v))
	{
	    vDireita.removeView(v);
	}
    }

    /**
     * Gives direct access to the right slot. Views added through it skip the param reset that
     * addViewDireita applies.
     */
    public LinearLayout getvDireita() {
		return vDireita;
	}

	/**
	 * Any non-null View passes the instanceof test, so in effect this is only a null check; null
	 * arguments are silently ignored.
	 */
	private boolean validaView(View v)
    {
	return ((v != null) && (v instanceof View));
    }
}
