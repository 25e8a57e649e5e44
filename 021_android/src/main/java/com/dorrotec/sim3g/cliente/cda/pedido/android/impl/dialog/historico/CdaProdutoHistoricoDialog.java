/*
 * Builds an alert dialog with a product's sales history: the product's code and description in the
 * title, four summary rows, then a header row over a scrolling list of past orders. The summary
 * values come from the CdaHistoricoTO, whose list of history lines is loaded into a
 * CdaProdutoHistoricoAdapter before the RecyclerView is attached. The header labels are laid out
 * in the same order and with the same weight of 1 as the columns of CdaProdutoHistoricoView, so
 * the headings line up with the row values. OK only dismisses the dialog.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.historico;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class CdaProdutoHistoricoDialog extends AlertDialog.Builder {

    private CdaActivity mActivity;


    public CdaProdutoHistoricoDialog(final CdaActivity activity, final CdaProdutoTO produtoTO, final CdaHistoricoTO historicoTO) {
        super(activity);
        mActivity = activity;
        // The title joins the translated title, the product code and the product description with
        // " - ".
        setTitle(AppMessages.get("cda.pedido.historico.venda.titulo") + " - " + produtoTO.getCodigoProduto() + " - " + produtoTO.getDescricaoProduto());
        setView(initGUI(historicoTO));
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds, top to bottom: a separator, average quantity, lowest, highest and average price, the
     * column headings, another separator, and the list.
     */
    private View initGUI(CdaHistoricoTO historicoTO) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(16, 16, 16, 16);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));
        // Summary rows are added with weight 0 so they keep their natural height and leave the
        // spare height to the list.
        mContentView.addViewMatchWrap(getLayout("cda.pedido.historico.quantidade.media", DecimalUtils.formatar(historicoTO.getQuantidadeMedia(), 2)), 0);
        mContentView.addViewMatchWrap(getLayout("cda.pedido.historico.preco.menor", DecimalUtils.formatar(historicoTO.getMenorPreco(), 1, true)), 0);
        mContentView.addViewMatchWrap(getLayout("cda.pedido.historico.preco.maior", DecimalUtils.formatar(historicoTO.getMaiorPreco(), 1, true)), 0);
        mContentView.addViewMatchWrap(getLayout("cda.pedido.historico.preco.medio", DecimalUtils.formatar(historicoTO.getPrecoMedio(), 1, true)), 0);


        // Header columns follow the row order: order number, type, date, quantity, sale price.
        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
        mHeaderView.setBackgroundColor(Color.TRANSPARENT);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mHeaderView.setPadding(16, 32, 32, 0);

        WsLabel lblNumeroPedido = new WsLabel(mActivity, "cda.pedido.historico.numero.pedido", WsLabel.STYLE_NOVOPADRAO);
        lblNumeroPedido.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblNumeroPedido, 1);

        WsLabel lblTipoPedido = new WsLabel(mActivity, "cda.pedido.tipo.pedido", WsLabel.STYLE_NOVOPADRAO);
        lblTipoPedido.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblTipoPedido, 1);

        WsLabel lblDataPedido = new WsLabel(mActivity, "cda.pedido.historico.preco.data.pedido", WsLabel.STYLE_NOVOPADRAO);
        lblDataPedido.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblDataPedido, 1);

        WsLabel lblQuantidade = new WsLabel(mActivity, "cda.pedido.historico.qtd", WsLabel.STYLE_NOVOPADRAO);
        lblQuantidade.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblQuantidade, 1);

        WsLabel lblPrecoVenda = new WsLabel(mActivity, "cda.pedido.historico.preco.venda", WsLabel.STYLE_NOVOPADRAO);
        lblPrecoVenda.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblPrecoVenda, 1);

        mContentView.addViewMatchWrap(mHeaderView, 0);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        // The items are loaded before the adapter is attached, so the list shows them from its
        // first layout.
        CdaProdutoHistoricoAdapter mAdapter = new CdaProdutoHistoricoAdapter(mActivity);
        mAdapter.atualizarItens(historicoTO.getProdutoHistoricoList());

        WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Weight 1 lets the list take the height left after the summary and header rows.
        mContentView.addViewMatchMatch(mRecyclerView, 1);


        return mContentView;
    }

    /**
     * Makes one summary row: a label built from the given key with weight 2, and the value text at
     * the medium font with weight 1.
     */
    public WsLinearLayout getLayout(String key, String value) {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(18, 8, 8, 8);

        WsLabel lblCodigo = new WsLabel(mActivity, key, true, WsLabel.STYLE_NOVOPADRAO);
        lblCodigo.setTypeface(null, Typeface.NORMAL);
        lblCodigo.setPadding(0, 0, 8, 0);
        linha.addViewMatchWrap(lblCodigo, 2);

        WsLabel lblCodigoValor = new WsLabel(mActivity, value);
        lblCodigoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        linha.addViewMatchWrap(lblCodigoValor, 1);
        return linha;
    }
}
