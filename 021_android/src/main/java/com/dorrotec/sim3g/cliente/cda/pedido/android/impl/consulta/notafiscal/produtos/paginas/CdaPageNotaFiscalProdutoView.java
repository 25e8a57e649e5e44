/*
 * Shows an invoice's products as a list. A recycler view backed by
 * CdaListarProdutoNotaFiscalAdapter sits inside two vertical layouts, and
 * atualizaNotaFiscalProdutoItems hands new item lists to that adapter.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas;

import android.graphics.Color;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.CdaNotaFiscalProdutoActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas.adapter.CdaListarProdutoNotaFiscalAdapter;

import java.util.List;

public class CdaPageNotaFiscalProdutoView extends WsLinearLayout {

    private CdaNotaFiscalProdutoActivity mActivity;
    private WsLinearLayout mContentView;

    /**
     * Created once in initGUI and kept, so later item lists reach the same adapter the recycler
     * view uses.
     */
    private CdaListarProdutoNotaFiscalAdapter mAdapter;
    private WsRecyclerView mRecyclerView;

    public CdaPageNotaFiscalProdutoView(CdaNotaFiscalProdutoActivity activity){
        super(activity);
        mActivity = activity;
        initGUI();
    }

    private void initGUI(){
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setOrientation(WsLinearLayout.VERTICAL);

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        mAdapter = new CdaListarProdutoNotaFiscalAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        mLayout.addViewMatchMatch(mRecyclerView,1);

        // Added with MATCH_MATCH so the layout holding the list fills the content view.
        mContentView.addView(mLayout, WsParamsUtils.MATCH_MATCH);

        addViewMatchWrap(mContentView);
    }

    /**
     * Only valid after construction, since initGUI sets mAdapter. How the list is stored and shown
     * is up to the adapter's atualizarItens.
     */
    public void atualizaNotaFiscalProdutoItems(List<CdaConsultaNotaFiscalProdutoTO> list){
        mAdapter.atualizarItens(list);
    }

}
