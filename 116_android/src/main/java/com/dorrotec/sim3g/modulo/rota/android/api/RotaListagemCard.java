/*
 * Builds the card view for one route row entirely in code. An outer horizontal layout holds a
 * clickable info layout, which holds a vertical column of three labels: description, validity
 * dates and client count. References to the info layout and labels are kept in a ViewHolder set as
 * the view's tag, and the adapter reads that tag to bind data without searching the view tree.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;

public class RotaListagemCard extends FrameLayout {

	public final ViewHolder viewHolder = new ViewHolder();

	/**
	 * An inner, non-static class, so each holder belongs to one card. Its fields are
	 * package-private so the adapter in this package can set them directly.
	 */
	public class ViewHolder {
		LinearLayout layoutInfo;
		WsLabel lblDescricao;
		WsLabel lblValidade;
		WsLabel lblClientes;
	}

	public RotaListagemCard(Context context) {
		super(context);
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		// The density-independent sizes are converted to pixels and truncated. At a density of
		// 2.0, dp8 is 16 px and dp16 is 32 px.
		int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		LinearLayout raiz = new LinearLayout(getContext());
		raiz.setOrientation(LinearLayout.HORIZONTAL);
		raiz.setGravity(Gravity.CENTER_VERTICAL);		
		// The bottom padding is 0, so only the sides and top of the card are padded.
		raiz.setPadding(dp16, dp16, dp16, 0);
		raiz.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		raiz.setClickable(true);
			
		LinearLayout layoutInfo = new LinearLayout(context);
		layoutInfo.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// This is the layout the adapter attaches its click listener to, which is why the holder
		// keeps it.
		layoutInfo.setClickable(true);
		raiz.addView(layoutInfo);
		viewHolder.layoutInfo = layoutInfo;
		
		LinearLayout layoutRota = new LinearLayout(getContext());
		layoutRota.setId(R2.id.id_19);
		layoutRota.setOrientation(LinearLayout.VERTICAL);
		// The weight of 1 lets the label column take the space left in the info layout.
		layoutRota.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		layoutRota.setPadding(dp8, dp8, dp8, dp8);
		layoutInfo.addView(layoutRota);

		WsLabel lblDescricao = new WsLabel(context);
		lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setTextColor(Color.BLACK);
		layoutRota.addView(lblDescricao);
		viewHolder.lblDescricao = lblDescricao;

		WsLabel lblValidade = new WsLabel(context, Typeface.BOLD);	
		lblValidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblValidade.setTextColor(Color.BLACK);
		layoutRota.addView(lblValidade);
		viewHolder.lblValidade = lblValidade;

		WsLabel lblClientes = new WsLabel(context, Typeface.BOLD);
		lblClientes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		layoutRota.addView(lblClientes);
		viewHolder.lblClientes = lblClientes;

		addView(raiz);
		// Must be set for the adapter, whose getView casts getTag() to ViewHolder.
		setTag(viewHolder);
	}
}
