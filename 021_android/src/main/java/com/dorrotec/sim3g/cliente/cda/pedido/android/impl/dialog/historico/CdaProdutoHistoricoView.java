/*
 * Builds one row of the sales history list as a horizontal line of five equally weighted labels:
 * order number, order type, date, quantity and sale price. The labels start empty and only carry
 * the ids from CdaProdutoHistoricoAdapter.ViewHolder, which fills them at bind time. Their order
 * matches the column headings in CdaProdutoHistoricoDialog.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.historico;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;

/**
 * Linha do histórico de vendas de um produto.
 */
public class CdaProdutoHistoricoView extends WsLinearLayout {

    public CdaProdutoHistoricoView(CdaActivity activity) {
        super(activity);
        WsLinearLayout mContentView = new WsLinearLayout(activity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 16, 0, 16);

        WsLabel lblNumeroPedidoValor = new WsLabel(activity, WsLabel.STYLE_NOVOPADRAO);
        // This id is the one the adapter's ViewHolder finds; the label's text is set only in
        // onBind.
        lblNumeroPedidoValor.setId(CdaProdutoHistoricoAdapter.ViewHolder.ID_NUMERO_PEDIDO);
        lblNumeroPedidoValor.setTypeface(null, Typeface.NORMAL);
        mContentView.addViewMatchWrap(lblNumeroPedidoValor, 1);

        WsLabel lblTipoPedido = new WsLabel(activity, WsLabel.STYLE_NOVOPADRAO);
        lblTipoPedido.setId(CdaProdutoHistoricoAdapter.ViewHolder.ID_TIPO_PEDIDO);
        lblTipoPedido.setTypeface(null, Typeface.NORMAL);
        mContentView.addViewMatchWrap(lblTipoPedido, 1);

        WsLabel lblDataPedidoValor = new WsLabel(activity, WsLabel.STYLE_NOVOPADRAO);
        lblDataPedidoValor.setId(CdaProdutoHistoricoAdapter.ViewHolder.ID_DATA_PEDIDO);
        lblDataPedidoValor.setTypeface(null, Typeface.NORMAL);
        mContentView.addViewMatchWrap(lblDataPedidoValor, 1);

        WsLabel lblQuantidadeValor = new WsLabel(activity, WsLabel.STYLE_NOVOPADRAO);
        lblQuantidadeValor.setId(CdaProdutoHistoricoAdapter.ViewHolder.ID_QUANTIDADE);
        lblQuantidadeValor.setTypeface(null, Typeface.NORMAL);
        // A left padding of 6 is set on the quantity cell only.
        lblQuantidadeValor.setPadding(6,0,0,0);
        mContentView.addViewMatchWrap(lblQuantidadeValor, 1);

        WsLabel lblPrecoVendaValor = new WsLabel(activity, WsLabel.STYLE_NOVOPADRAO);
        lblPrecoVendaValor.setId(CdaProdutoHistoricoAdapter.ViewHolder.ID_PRECO_VENDA);
        lblPrecoVendaValor.setTypeface(null, Typeface.NORMAL);
        mContentView.addViewMatchWrap(lblPrecoVendaValor, 1);
        // The inner row is the only child of this view.
        addViewMatchWrap(mContentView);
    }
}
