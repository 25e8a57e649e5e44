/*
 * Builds the layout of one seller row inside a card. It holds a bold name label, a read-only saldo
 * inicial field and an editable saldo disponível field. Each child gets one of the ViewHolder id
 * constants so ManutencaoCotaVendedorAdapter can find it after the row is created. No data is set
 * here; the adapter fills the fields during binding.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.ManutencaoCotaVendedorActivity;

public class ManutencaoCotaVendedorView extends WsLinearLayout {

	public ManutencaoCotaVendedorView(ManutencaoCotaVendedorActivity mActivity) {
		super(mActivity);
		this.backgroundColor(Color.TRANSPARENT).vertical().layoutParams(WsParamsUtils.MATCH_WRAP);
		// The inner layout carries the screen background color and padding and holds the three
		// fields. It is placed inside the card below.
		WsLinearLayout mContentView  = new WsLinearLayout(mActivity).padding(8, 4, 0, 4).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
          
		/**
		 * Descricao do vendedor
		 */
		WsLabel lblDescricao = new WsLabel(mActivity, Typeface.BOLD);
		lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
		// The id links this label to ViewHolder.lblDescricao. Changing it on one side alone breaks
		// the lookup.
		lblDescricao.setId(ManutencaoCotaVendedorAdapter.ViewHolder.ID_DESCRICAO);
		lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		mContentView.addViewMatchMatch(lblDescricao, 0.8f);
		
		/**
		 * Saldo inicial
		 */
		WsEditTextNumericoTeclado txtSaldoInicial = new WsEditTextNumericoTeclado(mActivity,Typeface.BOLD);
		txtSaldoInicial.setPadding(8, 0, 0, 12);
		txtSaldoInicial.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// Saldo inicial is always disabled and drawn in the disabled color, so it can only be
		// shown, never typed into.
		WsAndroidViewUtil.desabilitaView(txtSaldoInicial);
		txtSaldoInicial.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		txtSaldoInicial.setId(ManutencaoCotaVendedorAdapter.ViewHolder.ID_SALDO_INICIAL);
		txtSaldoInicial.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
		txtSaldoInicial.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);			
		// Both numeric fields show whole numbers, overriding the configured decimal places. For
		// example, a balance of 12.7 would be displayed without decimals.
		txtSaldoInicial.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
		// The row weights 0.8, 1.1 and 1 match the header labels in ManutencaoCotaVendedorFrame.
		mContentView.addViewMatchMatch(txtSaldoInicial, 1.1f);

		/**
		 * Saldo disponivel
		 */
		WsEditTextNumericoTeclado txtSaldoDisponivel = new WsEditTextNumericoTeclado(mActivity,Typeface.BOLD);
		txtSaldoDisponivel.setPadding(8, 0, 0, 12);
		txtSaldoDisponivel.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		txtSaldoDisponivel.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		txtSaldoDisponivel.setId(ManutencaoCotaVendedorAdapter.ViewHolder.ID_SALDO_DISPONIVEL);
		txtSaldoDisponivel.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		txtSaldoDisponivel.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);	
		txtSaldoDisponivel.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
		mContentView.addViewMatchMatch(txtSaldoDisponivel, 1f);
		
		// setUseCompatPadding reserves room for the 8-unit elevation shadow inside the card's
		// bounds. This keeps adjacent rows from clipping each other's shadows.
		CardView card = new CardView(mActivity);
		card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.setCardElevation(8);
		card.setRadius(8);
		card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                
		// The card is the view's only child, sized to its full width and wrapped in height.
		this.addViewMatchWrap(card);
	}

}
