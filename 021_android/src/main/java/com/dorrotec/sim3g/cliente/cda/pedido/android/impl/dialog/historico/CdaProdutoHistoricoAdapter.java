/*
 * Builds the rows of a product's sales history list, one row per past order, showing the order
 * number, order type, date, quantity and sale price. getContentView makes each row from a
 * CdaProdutoHistoricoView, whose labels carry the ids that ViewHolder looks up. onBind writes one
 * CdaProdutoHistoricoTO into those labels. The rows are read-only, so no actions are attached.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.historico;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaProdutoHistoricoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class CdaProdutoHistoricoAdapter extends WsRecyclerAdapter<Long, CdaProdutoHistoricoAdapter.ViewHolder, CdaProdutoHistoricoTO> {

    private CdaActivity mActivity;

    public CdaProdutoHistoricoAdapter(CdaActivity activity) {
        mActivity = activity;
    }

    @Override
    public Long getIdItem(CdaProdutoHistoricoTO to) {
        // Rows are keyed by the id of the order the history line comes from.
        return to.getIdPedido();
    }

    @Override
    public void onBind(ViewHolder holder, int position, CdaProdutoHistoricoTO to) {
        holder.lblNumeroPedido.setText(to.getNumeroPedido());
        holder.lblTipoPedido.setText(to.getTipoPedido());
        holder.lblDataPedido.setText(DateUtil.dateToString(to.getDataPedido()));
        // The quantity always uses format code 2, with no case for fractional sales as the
        // delivery list has.
        holder.lblQuantidade.setText(DecimalUtils.formatar(to.getQuantidade(), 2));
        // Price is formatted with code 1 and the flag true, the same as the price summary rows in
        // the dialog.
        holder.lblPrecoVenda.setText(DecimalUtils.formatar(to.getPrecoVenda(), 1, true));
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Sets up the root row given by the base adapter and adds one history row view, which brings
     * the labelled ids.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        mRootView.addView(new CdaProdutoHistoricoView(mActivity));
        return mRootView;
    }

    /**
     * Its ids must match the ones CdaProdutoHistoricoView sets on its labels, or the lookups below
     * return null.
     */
    class ViewHolder extends WsViewHolder<CdaProdutoHistoricoTO> {

        static final int ID_NUMERO_PEDIDO = 120;
        static final int ID_DATA_PEDIDO = 220;
        static final int ID_QUANTIDADE = 320;
        static final int ID_PRECO_VENDA = 420;
        static final int ID_TIPO_PEDIDO = 430;
        WsLabel lblNumeroPedido;
        WsLabel lblTipoPedido;
        WsLabel lblDataPedido;
        WsLabel lblQuantidade;
        WsLabel lblPrecoVenda;

        public ViewHolder(View view) {
            super(view);
            lblNumeroPedido = (WsLabel) view.findViewById(ID_NUMERO_PEDIDO);
            lblDataPedido = (WsLabel) view.findViewById(ID_DATA_PEDIDO);
            lblQuantidade = (WsLabel) view.findViewById(ID_QUANTIDADE);
            lblPrecoVenda = (WsLabel) view.findViewById(ID_PRECO_VENDA);
            lblTipoPedido = (WsLabel) view.findViewById(ID_TIPO_PEDIDO);
        }

        /**
         * Left empty on purpose: a history row has nothing to edit or click.
         */
        @Override
        public void configureActions(int position, final CdaProdutoHistoricoTO to) {
        }
    }
}
