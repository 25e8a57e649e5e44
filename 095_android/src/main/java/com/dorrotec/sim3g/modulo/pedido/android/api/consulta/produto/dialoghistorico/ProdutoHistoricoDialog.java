/*
 * Builds the sales-history dialog for one product. The title joins a translated heading with the
 * product code and description. The body shows average quantity and the lowest, highest and
 * average price, then a column header and a list of past orders fed by ProdutoHistoricoAdapter.
 * All content comes from the ConsultaProdutoHistoricoTO given to the constructor, which builds the
 * whole view at once. The single OK button only dismisses the dialog.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.dialoghistorico;

import android.content.Context;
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
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.ConsultaProdutoHistoricoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * @see ProdutoHistoricoAdapter
 */
public class ProdutoHistoricoDialog extends AlertDialog.Builder {

    /**
     * Used by initGUI and getLayout to create every widget; both run from the constructor after
     * this is set.
     */
    private Context mActivity;

    public ProdutoHistoricoDialog(Context context, ConsultaProdutoHistoricoTO historicoTO) {
        super(context);
        // Must be assigned before setView(initGUI(...)) runs, because every widget built there
        // uses it.
        mActivity = context;
        // historicoTO must be non-null; its code and description are concatenated as they are, so
        // a null one appears in the title as the text null.
        setTitle(AppMessages.get("standard.pedido.historico.venda.titulo") + " - " + historicoTO.getCodigoProduto() + " - " + historicoTO.getDescricao());
        setView(initGUI(historicoTO));
        // The dialog has only this button, and it does nothing but dismiss.
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stacks the parts top to bottom: a separator, four summary rows, the column header, another
     * separator, then the history list. The list is added with weight 1, while everything above it
     * uses 0.
     */
    private View initGUI(final ConsultaProdutoHistoricoTO historicoTO) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(16, 16, 16, 16);

        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        // The quantity is formatted with 2 and the three prices with 1 and true, the same
        // arguments the adapter uses for each order's quantity and sale price.
        mContentView.addViewMatchWrap(getLayout("standard.pedido.historico.quantidade.media",
                DecimalUtils.formatar(historicoTO.getQuantidadeMedia(), 2)), 0);

        mContentView.addViewMatchWrap(getLayout("standard.pedido.historico.preco.menor",
                DecimalUtils.formatar(historicoTO.getMenorPreco(), 1, true)), 0);

        mContentView.addViewMatchWrap(getLayout("standard.pedido.historico.preco.maior",
                DecimalUtils.formatar(historicoTO.getMaiorPreco(), 1, true)), 0);

        mContentView.addViewMatchWrap(getLayout("standard.pedido.historico.preco.medio",
                DecimalUtils.formatar(historicoTO.getPrecoMedio(), 1, true)), 0);


        // The header's four labels follow the same order as the columns of ProdutoHistoricoView:
        // order number, date, quantity, sale price.
        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
        mHeaderView.setBackgroundColor(Color.TRANSPARENT);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mHeaderView.setPadding(16, 32, 16, 0);

        WsLabel lblNumeroPedido = new WsLabel(mActivity, "standard.pedido.historico.numero.pedido", 1);
        lblNumeroPedido.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblNumeroPedido, 0.8f);

        WsLabel lblDataPedido = new WsLabel(mActivity, "standard.pedido.historico.preco.data.pedido", 1);
        lblDataPedido.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblDataPedido, 0.8f);

        WsLabel lblQuantidade = new WsLabel(mActivity, "standard.pedido.historico.qtd", 1);
        lblQuantidade.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblQuantidade, 0.8f);

        WsLabel lblPrecoVenda = new WsLabel(mActivity, "standard.pedido.historico.preco.venda", 1);
        lblPrecoVenda.setTypeface(null, Typeface.NORMAL);
        mHeaderView.addViewMatchWrap(lblPrecoVenda, 0.8f);

        mContentView.addViewMatchWrap(mHeaderView, 0);

        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        ProdutoHistoricoAdapter mAdapter = new ProdutoHistoricoAdapter(mActivity);
        // The adapter receives the history list before it is attached to the recycler view.
        mAdapter.atualizarItens(historicoTO.getProdutoHistoricoList());

        WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        mContentView.addViewMatchMatch(mRecyclerView, 1);

        return mContentView;
    }

    /**
     * Builds one summary row: text is the message key handed to the caption label and value is the
     * already formatted number. The caption is added with weight 2 against the value's 1.
     */
    public WsLinearLayout getLayout(String text, String value) {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(24, 16, 8, 16);

        WsLabel lblCodigo = new WsLabel(mActivity, text, true, 1);
        lblCodigo.setTypeface(null, Typeface.NORMAL);
        lblCodigo.setPadding(0, 0, 8, 0);
        linha.addViewMatchWrap(lblCodigo, 2f);

        WsLabel lblCodigoValor = new WsLabel(mActivity, value);
        // Only the value label is switched to the medium font size, given in pixels.
        lblCodigoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        linha.addViewMatchWrap(lblCodigoValor, 1f);
        return linha;
    }
}
