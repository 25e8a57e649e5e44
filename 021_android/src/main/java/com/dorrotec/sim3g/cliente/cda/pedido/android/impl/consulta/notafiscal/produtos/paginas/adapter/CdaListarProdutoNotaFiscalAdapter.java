/*
 * Binds invoice product records to list rows. getContentView places a
 * CdaListarProdutoNotaFiscalView inside the row root it is given. The ViewHolder then finds that
 * layout's labels by the fixed id constants it declares, and onBind writes a record's fields into
 * them. getIdItem supplies each record's product id as the item key.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.CdaNotaFiscalProdutoActivity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class CdaListarProdutoNotaFiscalAdapter extends WsRecyclerAdapter<Long,CdaListarProdutoNotaFiscalAdapter.ViewHolder, CdaConsultaNotaFiscalProdutoTO> {

    private CdaNotaFiscalProdutoActivity mActivity;

    public CdaListarProdutoNotaFiscalAdapter(CdaNotaFiscalProdutoActivity wsMainActivitySupport) {
        mActivity = wsMainActivitySupport;
    }

    /**
     * Keys items by getIdNotaFiscalProduto, so two records with the same id share a key.
     */
    @Override public Long getIdItem(CdaConsultaNotaFiscalProdutoTO cdaConsultaNotaFiscalProdutoTO) {
        return cdaConsultaNotaFiscalProdutoTO.getIdNotaFiscalProduto();
    }

    @Override public void onBind(ViewHolder viewHolder, int i, CdaConsultaNotaFiscalProdutoTO notaFiscalProdutoTO) {
        // Example: code 10 and description Bolt give "10 - Bolt". Java string concatenation prints
        // a null code or description as "null".
        viewHolder.lblDescricaoProduto.setText(notaFiscalProdutoTO.getCodigo() + " - " + notaFiscalProdutoTO.getDescricao());
        viewHolder.lblNumeroPedido.setText(notaFiscalProdutoTO.getNumeroPedido());
        // Quantity and unit price go to key-value views with a placeholder text as the second
        // argument. The total goes to a plain label, which gets no placeholder.
        viewHolder.lblQuantidadeFaturada.setValueText(DecimalUtils.formatar(notaFiscalProdutoTO.getQuantidadeFaturada(), 3), "--Sem informação--");
        viewHolder.lblValorUnitario.setValueText(DecimalUtils.formatar(notaFiscalProdutoTO.getValorUnitario(), 1, true), "--Sem informação--");
        viewHolder.lblValorTotal.setText(DecimalUtils.formatar(notaFiscalProdutoTO.getValorTotal(),1,true));
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Sets up the row root passed in and adds a fresh card layout to it. Every row therefore gets
     * its own set of labels carrying the same ids.
     */
    public WsLinearLayout getContentView(WsLinearLayout rootView) {
        rootView.vertical().
                layoutParams(WsParamsUtils.MATCH_WRAP).
                backgroundColor(Color.TRANSPARENT).
                padding(0, 0, 0, 0).
                gravity(Gravity.CENTER_VERTICAL);
        rootView.addView(new CdaListarProdutoNotaFiscalView(mActivity));
        return rootView;
    }

    public class ViewHolder extends WsViewHolder<CdaConsultaNotaFiscalProdutoTO>{

        /**
         * CdaListarProdutoNotaFiscalView sets these same ids on its views. Both places must change
         * together, or the lookups in the constructor below return null.
         */
        public static final int ID_NUMERO_PEDIDO = 100;
        public static final int ID_DESCRICAO_PRODUTO = 200;
        public static final int ID_QUANTIDADE_ITENS = 300;
        public static final int ID_VALOR_UNITARIO = 400;
        public static final int ID_VALOR_TOTAL = 500;

        WsLabel lblNumeroPedido;
        WsLabel lblDescricaoProduto;
        WsKeyValueView lblQuantidadeFaturada;
        WsKeyValueView lblValorUnitario;
        WsLabel lblValorTotal;

        /**
         * Looks each label up once per holder, so onBind does no view searching.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            lblNumeroPedido = ((WsLabel)itemView.findViewById(ID_NUMERO_PEDIDO));
            lblDescricaoProduto = ((WsLabel)itemView.findViewById(ID_DESCRICAO_PRODUTO));
            lblQuantidadeFaturada = ((WsKeyValueView)itemView.findViewById(ID_QUANTIDADE_ITENS));
            lblValorUnitario = ((WsKeyValueView)itemView.findViewById(ID_VALOR_UNITARIO));
            lblValorTotal = ((WsLabel)itemView.findViewById(ID_VALOR_TOTAL));
        }

        @Override
        public void configureActions(int position, CdaConsultaNotaFiscalProdutoTO cdaConsultaNotaFiscalProdutoTO) {

        }
    }

}
