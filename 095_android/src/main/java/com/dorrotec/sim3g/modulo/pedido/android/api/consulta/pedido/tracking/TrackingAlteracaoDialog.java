/*
 * Builds an alert dialog that lists three kinds of order change (shipping date, delivery date and
 * item quantity), each shown as a label row above a value row. The constructor builds the whole
 * view at once from obsAlteracoes, which is keyed by the codes of LarSglPedidoOperacaoAlteracao.
 * The map must therefore be filled before construction, and entries added later are not shown. The
 * OK button only dismisses the dialog.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.tracking;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.Map;

public class TrackingAlteracaoDialog extends AlertDialog.Builder {
	private Context context;
	private Map<String, String> obsAlteracoes;

	public TrackingAlteracaoDialog(Context context, Map<String, String> obsAlteracoes) {
		super(context);
		this.context = context;
		this.obsAlteracoes = obsAlteracoes;
		// initGUI reads obsAlteracoes, so the field must be assigned before this line; a null map
		// fails here.
		this.setView(this.initGUI());
		this.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	private View getTitulo(){
		WsLabel lblTitulo = new WsLabel(this.context);
		lblTitulo.setText(AppMessages.get("tracking.alteracao.lbl"));
		// The title is four units larger than the standard large text size. The padding values
		// here are raw pixels, not density-scaled.
		lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE+4);
		LinearLayout.LayoutParams layout =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		lblTitulo.setLayoutParams(layout);
		lblTitulo.setTypeface(null, Typeface.BOLD);
		lblTitulo.setPadding(0, 4, 0, 16);
		return lblTitulo;
	}
	/**
	 * Vertical container holding the title, a light grey separator, then one block per change type
	 * in a fixed order: embarque, entrega, itens.
	 */
	private View initGUI() {
		WsLinearLayout mContentView = new WsLinearLayout(this.context);
		mContentView.addView(getTitulo());
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(16,16,16,16);

		
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(this.context, 1, Color.LTGRAY));
		// A code missing from the map gives null here; getLayoutTrackingAlt then uses
		// StringUtil.isEmpty to decide whether to show the no-change message.
		mContentView.addView(getLayoutTrackingAlt(
				AppMessages.get("standard.pedido.tracking.alteracao.data.embarque"),
				obsAlteracoes.get(LarSglPedidoOperacaoAlteracao.ALTERACAO_DATA_EMBARQUE.toString())));
		
		mContentView.addView(getLayoutTrackingAlt(
				AppMessages.get("standard.pedido.tracking.alteracao.data.entrega"),
				obsAlteracoes.get(LarSglPedidoOperacaoAlteracao.ALTERACAO_DATA_ENTREGA.toString())));
		
		mContentView.addView(getLayoutTrackingAlt(
				AppMessages.get("standard.pedido.tracking.alteracao.quantidade.itens"),
				obsAlteracoes.get(LarSglPedidoOperacaoAlteracao.ALTERACAO_ITENS.toString())));
		
		return mContentView;
	}

	/**
	 * Returns the same map the dialog was built from.
	 */
	public Map<String, String> getObsAlteracoes() {
		return obsAlteracoes;
	}
	
	/**
	 * Returns a vertical block with the label row over the value row, each row stretched to the
	 * full width.
	 */
	private View getLayoutTrackingAlt(String lbl, String txt) {
		LinearLayout labelTracking = new LinearLayout(getContext());
		ViewGroup.LayoutParams layoutParamsPai=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		labelTracking.setLayoutParams(layoutParamsPai);
		labelTracking.setOrientation(LinearLayout.HORIZONTAL);
		labelTracking.setPadding(0, 16, 0, 8);
		
		WsLabel lblAlt = new WsLabel(getContext());
		lblAlt.setText(lbl);
		lblAlt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		LinearLayout.LayoutParams layoutLab =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		lblAlt.setLayoutParams(layoutLab);
		lblAlt.setText(lbl);
		labelTracking.addView(lblAlt);
		
		LinearLayout textoTracking = new LinearLayout(getContext());
		ViewGroup.LayoutParams layoutParamsPaiTxt=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textoTracking.setLayoutParams(layoutParamsPaiTxt);
		textoTracking.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel txtAlt = new WsLabel(getContext());
		txtAlt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		LinearLayout.LayoutParams layoutTxt =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		txtAlt.setLayoutParams(layoutTxt);
		// An empty value falls back to the translated no-change message in normal weight; any
		// other value is shown bold in a fixed highlight color.
		if (StringUtil.isEmpty(txt)) {
			txtAlt.setTypeface(null, Typeface.NORMAL);
			txtAlt.setText(AppMessages.get("tracking.nao.houve.alteracao"));
		} else {
			txtAlt.setTypeface(null, Typeface.BOLD);
			txtAlt.setTextColor(Color.parseColor("#009688"));
			txtAlt.setText(txt);
		}
		textoTracking.addView(txtAlt);
		
		LinearLayout layoutTracking = new LinearLayout(getContext());
		ViewGroup.LayoutParams layoutParamsTrac=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutTracking.setLayoutParams(layoutParamsTrac);
		layoutTracking.setOrientation(LinearLayout.VERTICAL);
		// Both inserts go to index 0, so textoTracking is pushed down to index 1 and labelTracking
		// ends up on top.
		layoutTracking.addView(textoTracking, 0);
		layoutTracking.addView(labelTracking, 0);
		return layoutTracking;
	}
}
