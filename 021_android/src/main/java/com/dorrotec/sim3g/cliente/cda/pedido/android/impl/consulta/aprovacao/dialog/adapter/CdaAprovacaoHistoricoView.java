/*
 * Builds the layout of one approval-history row in code, without XML: a CardView holding a
 * vertical column with a title line (status icon plus signature label) above a bordered
 * observation box. The icon and both labels take their IDs from
 * CdaAprovacaoHistoricoAdapter.ViewHolder, so that holder can find them and onBind can fill them.
 * The image and texts set here only give the row its starting appearance before any bind.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class CdaAprovacaoHistoricoView extends WsLinearLayout {

	public CdaAprovacaoHistoricoView(ActionBarActivity mActivity) {

		super(mActivity);

		// Centres the single card child vertically within this outer layout.
		gravity(Gravity.CENTER_VERTICAL);

		// This vertical column, with 8 of top padding, stacks the title line above the observation
		// box and becomes the card's only child.
		WsLinearLayout mContentView = new WsLinearLayout(mActivity)
				.vertical()
				.padding(0, 8, 0, 0)
				.layoutParams(WsParamsUtils.MATCH_WRAP)
				.gravity(Gravity.CENTER_VERTICAL);

		// Adiciona imagem de aprovacao e titulo

		WsLinearLayout mLinhaTitulo = new WsLinearLayout(mActivity);

		// The icon sits inside a column and a row of its own, both added with 0, nested into the
		// title line ahead of the label.
		WsLinearLayout mColunaAprovacao = new WsLinearLayout(mActivity)
				.vertical();

		WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity)
				.gravity(Gravity.CENTER_VERTICAL);

		ImageView imgAprovacao = new ImageView(mActivity);
		imgAprovacao.setPadding(10,0,10,0);
		// Starts with the drawable that onBind uses for code PD, so the row shows it until a bind
		// sets another.
		imgAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
		imgAprovacao.setId(CdaAprovacaoHistoricoAdapter.ViewHolder.ID_APROVACAO);
		mLinhaUm.addViewMatchMatch(imgAprovacao,0);

		mColunaAprovacao.addViewMatchMatch(mLinhaUm,0);

		mLinhaTitulo.addViewWrapMatch(mColunaAprovacao,0);

		WsLabel lblTitulo = new WsLabel(mActivity);
		lblTitulo.setPadding(8,8,0,8);
		lblTitulo.setId(CdaAprovacaoHistoricoAdapter.ViewHolder.ID_TITULO);
		lblTitulo.setTypeface(null, Typeface.NORMAL);
		lblTitulo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
		lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
		mLinhaTitulo.addViewMatchWrap(lblTitulo,1);

		mContentView.addViewMatchWrap(mLinhaTitulo,1);

		// Adiciona linha de observacao

		WsLinearLayout mLinhaObs = new WsLinearLayout(mActivity);

		// A white box with a 1-pixel light-grey stroke and corner radius 5, used as the
		// observation line's background.
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		border.setColor(Color.WHITE);
		border.setBounds(5,5,5,5);
		border.setCornerRadius(5);


		mLinhaObs.setBackground(border);
		mLinhaObs.setPadding(16,8,16,8);

		WsLabel lblObservacao = new WsLabel(mActivity);
		lblObservacao.setPadding(4,4,4,4);
		// A minimum of two lines keeps the box's height even when onBind sets an empty
		// observation.
		lblObservacao.setMinLines(2);
		lblObservacao.setTypeface(null, Typeface.NORMAL);
		lblObservacao.setId(CdaAprovacaoHistoricoAdapter.ViewHolder.ID_OBSERVACAO);
		lblObservacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblObservacao.setGravity(Gravity.CENTER_VERTICAL);
		mLinhaObs.addViewMatchWrap(lblObservacao,1);

		mContentView.addViewMatchWrap(mLinhaObs,1);

		CardView card = new CardView(mActivity);
		card.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Compat padding reserves shadow space inside the card on every API level. Turning off
		// corner-overlap prevention stops the content from being inset for the rounded corners.
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// The card, holding the whole content column, is the only child added to this layout,
		// sized to match the width and wrap the height.
		addViewMatchWrap(card);
	}
}
