/*
 * Builds the list of an order's delivery products, one card per product, showing its description,
 * its current quantity and an editable quantity to move. getContentView makes each row from a
 * CdaEntregaProdutoView, and ViewHolder finds that row's widgets by the integer ids the view
 * assigns. onBind fills the widgets from a PedidoConfigEntregaProdutoTO, and configureActions
 * sends each edited quantity to the activity's delivery facade. The ids in ViewHolder and in
 * CdaEntregaProdutoView must stay equal, since findViewById returns null when no child has the id.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CdaEntregaProdutoAdapter extends WsRecyclerAdapter<Long, CdaEntregaProdutoAdapter.ViewHolder, PedidoConfigEntregaProdutoTO> {

    private CdaActivity mActivity;

    public CdaEntregaProdutoAdapter(CdaActivity activity) {
        mActivity = activity;
    }

    @Override
    public Long getIdItem(PedidoConfigEntregaProdutoTO to) {
        // Rows are keyed by the order-product id, which is also the id sent to the facade when the
        // quantity changes.
        return to.getIdPedidoProduto();
    }

    @Override
    public void onBind(ViewHolder holder, int position, PedidoConfigEntregaProdutoTO to) {
        holder.lblDescricao.setText(to.getCodigo() + " - " + to.getDescricao());
        // The format code is 2 by default and 6 when the product is sold in fractions; both codes
        // go to DecimalUtils.formatar as they stand.
        int tipoValor = 2;
        if (to.isVendaFracionada()) {
            tipoValor = 6;
        }
        holder.lblQuantidadeAtual.setText(DecimalUtils.formatar(to.getQuantidadeAtual(), tipoValor));
        // The product's multiple only when it requires one, else 1, so a recycled row drops the
        // multiple of the product it showed before.
        if (to.isRequerQtdeMultipla()) {
            holder.txtQuantidade.setMultiplo(to.getQuantidadeMultipla());
        } else {
            holder.txtQuantidade.setMultiplo(BigDecimal.ONE);
        }
        holder.txtQuantidade.setHabilitaVendaFracionada(to.isVendaFracionada());
        holder.txtQuantidade.setValue(to.getQuantidadeMover());
        // Without edit rights the whole "Qtde mover" column, the field's parent, is hidden;
        // INVISIBLE rather than GONE keeps its space, so the current-quantity column keeps its
        // width.
        if (!mActivity.isEditavel()) {
            ((View) holder.txtQuantidade.getParent()).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Sets up the root row given by the base adapter and adds one product card to it, which
     * supplies the ids that ViewHolder looks up.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        mRootView.addView(new CdaEntregaProdutoView(mActivity));
        return mRootView;
    }

    class ViewHolder extends WsViewHolder<PedidoConfigEntregaProdutoTO> {

        /**
         * These ids are set on the card's widgets by CdaEntregaProdutoView.
         */
        public static final int ID_DESCRICAO = 20;
        public static final int ID_QUANTIDADE_ATUAL = 30;
        public static final int ID_QUANTIDADE_MOVER = 40;
        WsLabel lblDescricao;
        WsLabel lblQuantidadeAtual;
        WsQuantidadeView txtQuantidade;

        public ViewHolder(View view) {
            super(view);
            lblDescricao = (WsLabel) view.findViewById(ID_DESCRICAO);
            lblQuantidadeAtual = (WsLabel) view.findViewById(ID_QUANTIDADE_ATUAL);
            txtQuantidade = (WsQuantidadeView) view.findViewById(ID_QUANTIDADE_MOVER);
        }

        @Override
        public void configureActions(int position, final PedidoConfigEntregaProdutoTO to) {
            // The listener is set again on each call and captures this row's item, so on a
            // recycled row an edit goes to the product now shown.
            txtQuantidade.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {
                @Override
                public void onValueChanged(BigDecimal value, String newValue) {
                    try {
                        IPedidoConfigEntregaFacade facadeEntrega = mActivity.getFacadeEntrega();
                        facadeEntrega.alterarItemQuantidade(to.getIdPedidoProduto(), value);
                    } catch (Exception e) {
                        // On failure the error is reported and the field is reset to the item's
                        // quantity to move, so it does not keep the refused value.
                        mActivity.handleError(e);
                        txtQuantidade.setValue(to.getQuantidadeMover());
                    }
                }
            });
        }
    }
}
