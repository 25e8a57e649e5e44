/*
 * Builds the nota fiscal query screen: a recycler list of results, fed by
 * CdaConsultaNotaFiscalAdapter, above a bordered totals bar showing product count, item count and
 * total value. initGUI runs in the constructor, so getContentView returns a finished view at once.
 * As the ICdaConsultaNotaFiscalListener it receives results and counters and posts each UI change
 * through runOnUiThread, so those callbacks may arrive on any thread. atualizaCount and the two
 * product callbacks do nothing here.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalListener;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.adapter.CdaConsultaNotaFiscalAdapter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;
import java.util.Map;

public class CdaConsultaNotaFiscalFrame implements ICdaConsultaNotaFiscalListener {

    private CdaConsultaNotaFiscalAdapter mAdapter;
    private CdaConsultaNotaFiscalActivity mActivity;

    private WsRecyclerView mRecyclerView;
    private WsLinearLayout mContentView;

    /**
     * Coordinator that holds the list and totals layout; it is package-private, unlike the other
     * views.
     */
    CoordinatorLayout mCoordinator;

    /**
     * Totals views whose values are written only by atualizarContadores.
     */
    private WsKeyValueView lblQuantidadeProdutos;
    private WsKeyValueView lblQuantidadeItens;
    private WsKeyValueView lblValorTotal;

    private PedidoConfigConsultaNotaFiscalTO configTO;

    public CdaConsultaNotaFiscalFrame(CdaConsultaNotaFiscalActivity mActivity, PedidoConfigConsultaNotaFiscalTO configTO) {
        this.mActivity = mActivity;
        this.configTO = configTO;
        initGUI();
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * View tree: mContentView (vertical, screen background) holds the CoordinatorLayout, which
     * holds mLayout, which stacks the recycler above the totals bar.
     */
    private void initGUI() {

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        //LinearLayout Recyclerview
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));

        mAdapter = new CdaConsultaNotaFiscalAdapter(mActivity, configTO);
        mRecyclerView.setAdapter(mAdapter);

        // Weight 1 on the recycler lets it take all height left over, while the totals bar below
        // gets weight 0 and keeps its wrapped height.
        mLayout.addViewMatchMatch(mRecyclerView, 1f);

        //layout totalizador

        WsLinearLayout mLayoutContadores = new WsLinearLayout(mActivity).padding(16, 16, 16, 16);

        //com bordas
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, 0xFFCCCCCC); //light gray border with full opacity
        border.setColor(Color.parseColor("#EEEEEE")); //light gray background
        border.setBounds(5,5,5,5);
        mLayoutContadores.setBackground(border);



        // The three totals share the bar's width left after the separators by weights 1.5, 1.5 and
        // 1, so of 4 parts the product and item counts get 37.5% each and the total value 25%.
        lblQuantidadeProdutos = new WsKeyValueView(true, "Qtde. produtos")
                .setKeyValueOrientation(LinearLayout.VERTICAL)
                .setKeyValueGravity(Gravity.CENTER)
                .setKeyTypeface(Typeface.BOLD)
                .setValueColor("#2196F3");
        mLayoutContadores.addViewMatchWrap(lblQuantidadeProdutos, 1.5f);

        mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

        lblQuantidadeItens = new WsKeyValueView(true, "Qtde. itens")
                .setKeyValueOrientation(LinearLayout.VERTICAL)
                .setKeyValueGravity(Gravity.CENTER)
                .setKeyTypeface(Typeface.BOLD)
                .setValueColor("#2196F3");
        mLayoutContadores.addViewMatchWrap(lblQuantidadeItens, 1.5f);

        mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

        lblValorTotal = new WsKeyValueView(true, "Valor total")
                .setKeyValueOrientation(LinearLayout.VERTICAL)
                .setKeyValueGravity(Gravity.CENTER)
                .setKeyTypeface(Typeface.BOLD)
                .setValueColor("#2196F3");
        mLayoutContadores.addViewMatchWrap(lblValorTotal, 1f);


        mLayout.addViewMatchWrap(mLayoutContadores, 0f);

        mCoordinator = new CoordinatorLayout(mActivity);
        // The layout fills the coordinator, and the coordinator fills mContentView.
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

        mContentView.addViewMatchMatch(mCoordinator);
    }

    /**
     * The count is shown instead by atualizarContadores, from the count key of its map.
     */
    @Override
    public void atualizaCount(int count) {

    }

    @Override
    public void atualizaItems(final List<CdaConsultaNotaFiscalTO> itens) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter's items are replaced on the UI thread, since the adapter drives the
                // RecyclerView.
                mAdapter.atualizarItens(itens);
            }
        });
    }

    @Override
    public void atualizaNotaFiscalProdutoCountadores(Map<String, String> contadores) {

    }

    @Override
    public void atualizaNotaFiscalProdutoItems(List<CdaConsultaNotaFiscalProdutoTO> retorno) {

    }

    /**
     * Reads the keys count, quantidadeProdutos, quantidadeItens and valorTotal from the map. The
     * title takes the count from the map, but the singular or plural message is chosen by the
     * adapter's current item count, so it depends on atualizaItems having been applied first.
     * Example: with one item in the adapter and count 1 the title is "(1) " followed by the
     * singular message.
     */
    @Override
    public void atualizarContadores(final Map<String, String> contadores) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ActionBar actionBar = mActivity.getSupportActionBar();

                // Without a support action bar only the title is skipped; the totals below are
                // still updated.
                if (actionBar != null) {

                    if (mAdapter.getItemCount() < 2) {

                        actionBar.setTitle("("+contadores.get("count") + ") " + AppMessages.get("cda.pedido.consulta.titulo.notafiscal"));
                    }
                    else {

                        actionBar.setTitle("("+contadores.get("count") + ") " + AppMessages.get("cda.pedido.consulta.titulo.notasfiscais"));
                    }
                }

                // The counter strings are shown exactly as they arrive, with no formatting here.
                lblQuantidadeProdutos.setValueText(contadores.get("quantidadeProdutos"));
                lblQuantidadeItens.setValueText(contadores.get("quantidadeItens"));
                lblValorTotal.setValueText(contadores.get("valorTotal"));
            }
        });
    }
}
