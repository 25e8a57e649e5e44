/*
 * Lays out one row of the history list as an inner container of four empty labels: order number,
 * date, quantity and sale price. Each label is tagged with an ID from
 * ProdutoHistoricoAdapter.ViewHolder so the holder can find and fill it.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.dialoghistorico;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class ProdutoHistoricoView extends WsLinearLayout {

	public ProdutoHistoricoView(Context activity) {
		super(activity);
		// The labels sit in this inner container, which is then added to the row view itself.
		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0, 16, 0, 16);

		WsLabel lblNumeroPedido = new WsLabel(activity, 1);
		// Lookup is by ID only, so changing any of these IDs requires the matching ViewHolder
		// constant to change with it.
		lblNumeroPedido.setId(ProdutoHistoricoAdapter.ViewHolder.ID_NUMERO_PEDIDO);
		lblNumeroPedido.setTypeface(null, Typeface.NORMAL);
		mContentView.addView(lblNumeroPedido, WsParamsUtils.matchWrap(0.8f));

		WsLabel lblDataPedido = new WsLabel(activity, 1);
		lblDataPedido.setId(ProdutoHistoricoAdapter.ViewHolder.ID_DATA_PEDIDO);
		lblDataPedido.setTypeface(null, Typeface.NORMAL);
		mContentView.addView(lblDataPedido, WsParamsUtils.matchWrap(0.8f));

		WsLabel lblQuantidadeValor = new WsLabel(activity, 1);
		lblQuantidadeValor.setId(ProdutoHistoricoAdapter.ViewHolder.ID_QUANTIDADE);
		lblQuantidadeValor.setTypeface(null, Typeface.NORMAL);
		lblQuantidadeValor.setPadding(6, 0, 0, 0);
		// The quantity column uses weight 1 and a small left padding; the other three columns use
		// 0.8.
		mContentView.addView(lblQuantidadeValor, WsParamsUtils.matchWrap(1));

		WsLabel lblPrecoVendaValor = new WsLabel(activity, 1);
		lblPrecoVendaValor.setId(ProdutoHistoricoAdapter.ViewHolder.ID_PRECO_VENDA);
		lblPrecoVendaValor.setTypeface(null, Typeface.NORMAL);
		mContentView.addView(lblPrecoVendaValor, WsParamsUtils.matchWrap(0.8f));

		addViewMatchWrap(mContentView);
	}

}
