/*
 * Shows four indicator icons, each switching between a colored drawable and its _mono counterpart
 * depending on a boolean. setConfig decides which icons appear and whether the whole view appears,
 * while setSugestaoTO or the four single setters choose colored or mono images. Because the two
 * concerns touch different properties, they can be called in any order. All icons start out
 * colored from initGUI until a setter runs.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;

public class WsSugestaoIndicadoresView extends WsLinearLayout {

	private final ActionBarActivity mActivity;

	private ImageView imgSugestaoHistorico;
	private ImageView imgSugestaoVenda;
	private ImageView imgLancamento;
	private ImageView imgOferta;
	
	/**
	 * Pixel size of the dp_48 dimension, used as each icon's minimum width so every visible icon
	 * takes at least that much room.
	 */
	private final int dp48;

	public WsSugestaoIndicadoresView(ActionBarActivity activity) {
		super(activity);
		mActivity = activity;
		dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		setGravity(Gravity.CENTER);
		// initGUI reads dp48, so it has to run after the field is set.
		initGUI();
	}

	private void initGUI() {
		imgSugestaoHistorico = new ImageView(mActivity);
		imgSugestaoHistorico.setImageResource(R2.drawable.ic_pedido_sugestao_historico);
		imgSugestaoHistorico.setMinimumWidth(dp48);
		addView(imgSugestaoHistorico);

		imgSugestaoVenda = new ImageView(mActivity);
		imgSugestaoVenda.setImageResource(R2.drawable.ic_pedido_sugestao);
		imgSugestaoVenda.setMinimumWidth(dp48);
		addView(imgSugestaoVenda);

		imgLancamento = new ImageView(mActivity);
		imgLancamento.setImageResource(R2.drawable.ic_pedido_lancamento);
		imgLancamento.setMinimumWidth(dp48);
		addView(imgLancamento);

		imgOferta = new ImageView(mActivity);
		imgOferta.setImageResource(R2.drawable.ic_pedido_oferta);
		imgOferta.setMinimumWidth(dp48);
		addView(imgOferta);
	}

	/**
	 * A null TO is ignored, leaving the icons as they were; otherwise each flag picks the colored
	 * image when true and the mono one when false.
	 */
	public void setSugestaoTO(PedidoConfigSugestaoVendaTO sugestaoTO) {
		if (sugestaoTO != null) {
			imgSugestaoHistorico.setImageResource(sugestaoTO.isSugestaoHistorico() ? R2.drawable.ic_pedido_sugestao_historico : R2.drawable.ic_pedido_sugestao_historico_mono);
			imgSugestaoVenda.setImageResource(sugestaoTO.isSugestaoVenda() ? R2.drawable.ic_pedido_sugestao : R2.drawable.ic_pedido_sugestao_mono);
			imgLancamento.setImageResource(sugestaoTO.isLancamento() ? R2.drawable.ic_pedido_lancamento : R2.drawable.ic_pedido_lancamento_mono);
			imgOferta.setImageResource(sugestaoTO.isOferta() ? R2.drawable.ic_pedido_oferta : R2.drawable.ic_pedido_oferta_mono);
		}
	}
	
	public void setSugestaoHistorico(boolean isSugestaoHistorico) {
		imgSugestaoHistorico.setImageResource(isSugestaoHistorico ? R2.drawable.ic_pedido_sugestao_historico : R2.drawable.ic_pedido_sugestao_historico_mono);
	}

	public void setSugestaoVenda(boolean isSugestaoVenda) {
		imgSugestaoVenda.setImageResource(isSugestaoVenda ? R2.drawable.ic_pedido_sugestao : R2.drawable.ic_pedido_sugestao_mono);
	}

	public void setLancamento(boolean isLancamento) {
		imgLancamento.setImageResource(isLancamento ? R2.drawable.ic_pedido_lancamento : R2.drawable.ic_pedido_lancamento_mono);
	}

	public void setOferta(boolean isOferta) {
		imgOferta.setImageResource(isOferta ? R2.drawable.ic_pedido_oferta : R2.drawable.ic_pedido_oferta_mono);
	}

	/**
	 * The argument must be non-null, since it is read without a check. The whole view goes GONE
	 * only when all four display flags are false; e.g. with only isExibirSugestaoOferta true the
	 * view stays VISIBLE with just imgOferta shown. GONE, unlike INVISIBLE, removes hidden icons
	 * from layout, so the visible ones close up.
	 */
	public void setConfig(ConfigPedidoSugestaoTO sugestaoTO) {
		
		if (!sugestaoTO.isExibirSugestaoHistorico() && !sugestaoTO.isExibirSugestaoVenda() && !sugestaoTO.isExibirSugestaoLancamento() && !sugestaoTO.isExibirSugestaoOferta()) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}

		if (sugestaoTO.isExibirSugestaoHistorico()) {
			imgSugestaoHistorico.setVisibility(View.VISIBLE);
		} else {
			imgSugestaoHistorico.setVisibility(View.GONE);
		}

		if (sugestaoTO.isExibirSugestaoVenda()) {
			imgSugestaoVenda.setVisibility(View.VISIBLE);
		} else {
			imgSugestaoVenda.setVisibility(View.GONE);
		}
		
		if (sugestaoTO.isExibirSugestaoLancamento()) {
			imgLancamento.setVisibility(View.VISIBLE);
		} else {
			imgLancamento.setVisibility(View.GONE);
		}
		
		if (sugestaoTO.isExibirSugestaoOferta()) {
			imgOferta.setVisibility(View.VISIBLE);
		} else {
			imgOferta.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Uses GONE rather than INVISIBLE so a hidden indicator row takes no space; a later setConfig
	 * call sets the visibility again.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}
}
