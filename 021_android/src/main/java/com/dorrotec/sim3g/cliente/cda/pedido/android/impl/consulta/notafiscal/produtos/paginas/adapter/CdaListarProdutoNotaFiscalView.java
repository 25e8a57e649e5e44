/*
 * Builds one product card for the invoice product list. The constructor stacks a header, a
 * separator, the quantity and unit price block, another separator and a total footer inside a
 * white padded layout. It wraps that layout in a CardView and adds the card to this view. The
 * value views get their ids from CdaListarProdutoNotaFiscalAdapter.ViewHolder, which uses them to
 * find and fill those views. The caption labels only carry fixed text.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.CdaNotaFiscalProdutoActivity;

public class CdaListarProdutoNotaFiscalView extends WsLinearLayout {

    private CdaNotaFiscalProdutoActivity mActivity;

    public CdaListarProdutoNotaFiscalView(final CdaNotaFiscalProdutoActivity activity) {
        super(activity);
        mActivity = activity;
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(VERTICAL);

        // This is the white, padded layout that holds all three sections, stacked vertically in
        // the order they are added below.
        final WsLinearLayout mContentView = new WsLinearLayout(activity).backgroundColor(Color.WHITE).gravity(Gravity.CENTER_VERTICAL).padding(16, 16, 16, 16).vertical();

        mContentView.addViewMatchWrap(getHeader(), 1);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        mContentView.addViewMatchWrap(getContentView(), 1);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        mContentView.addViewMatchWrap(getFooterView(), 1);


        // setPreventCornerOverlap(false) stops the content being padded inward away from the
        // rounded corners. setUseCompatPadding(true) adds the same shadow padding on every
        // platform version.
        CardView card = new CardView(activity);
        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(card);
    }

    /**
     * Header: the product description, then a caption and value pair for the order number. Only
     * the two value labels get ids, since the adapter fills only those.
     */
    private WsLinearLayout getHeader() {
        final WsLinearLayout mHeaderView = new WsLinearLayout(mActivity).layoutParams(WsParamsUtils.MATCH_WRAP).padding(0, 8, 0, 8).vertical();

        final WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setId(CdaListarProdutoNotaFiscalAdapter.ViewHolder.ID_DESCRICAO_PRODUTO);
        lblDescricao.setTextColor(Color.parseColor("#009688"));
        // COMPLEX_UNIT_PX makes the font-size constant count as raw pixels, not as scaled points.
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        mHeaderView.addViewMatchWrap(lblDescricao);

        final WsLinearLayout layoutNumeroPedido = new WsLinearLayout(mActivity);
        // Caption label for the order number. The padding of 8 on its right keeps it apart from
        // the value label added after it.
        final WsLabel lblNumeroPedido = new WsLabel(mActivity, "Nroº pedido", true, WsLabel.STYLE_NOVOPADRAO);
        lblNumeroPedido.setPadding(0, 0, 8, 0);
        layoutNumeroPedido.addViewWrapWrap(lblNumeroPedido);

        final WsLabel lblNumeroPedidoValor = new WsLabel(mActivity);
        lblNumeroPedidoValor.setId(CdaListarProdutoNotaFiscalAdapter.ViewHolder.ID_NUMERO_PEDIDO);
        lblNumeroPedidoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutNumeroPedido.addViewWrapWrap(lblNumeroPedidoValor);

        mHeaderView.addViewMatchWrap(layoutNumeroPedido);

        return mHeaderView;
    }

    /**
     * Quantity and unit price as right-aligned key-value views with fixed captions. Their values
     * are filled in the adapter's onBind through the ids set here.
     */
    private WsLinearLayout getContentView() {
        final WsLinearLayout layout = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).vertical();

        final WsLinearLayout linhaUm = new WsLinearLayout(mActivity).padding(0, 0, 4, 0).vertical();
        linhaUm.addViewMatchWrap(new WsKeyValueView(true, "Quantidade", null, false).setValueGravity(Gravity.RIGHT).id(CdaListarProdutoNotaFiscalAdapter.ViewHolder.ID_QUANTIDADE_ITENS), 1);
        linhaUm.addViewMatchWrap(new WsKeyValueView(true, "Valor unitário", null, false).setValueGravity(Gravity.RIGHT).id(CdaListarProdutoNotaFiscalAdapter.ViewHolder.ID_VALOR_UNITARIO), 1);

        layout.addViewMatchWrap(linhaUm, 1);

        return layout;
    }

    /**
     * Footer: a centered caption and, below it, the centered total label that onBind fills. Its
     * text size is also given in pixels.
     */
    private WsLinearLayout getFooterView() {
        final WsLinearLayout layout = new WsLinearLayout(mActivity).padding(16, 8, 16, 16).backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER).vertical();

        layout.addViewMatchWrap(new WsLabel(mActivity, "Valor total", true, WsLabel.STYLE_NOVOPADRAO).gravity(Gravity.CENTER), 1);
        layout.addViewMatchWrap(new WsLabel(mActivity).gravity(Gravity.CENTER).id(CdaListarProdutoNotaFiscalAdapter.ViewHolder.ID_VALOR_TOTAL).textColor(Color.parseColor("#2196F3")).textSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE), 1);

        return layout;
    }
}
