/*
 * Builds the approval screen's view tree once, in the constructor. An outer vertical layout holds
 * a CoordinatorLayout, which holds an inner vertical layout with an "updated at" label above a
 * recycler view. The activity gets the tree through getContentView and pushes data back through
 * the other public methods. These either pass the data to the CdaAprovacaoAdapter or set the label
 * text.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.adapter.CdaAprovacaoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.List;

public class CdaAprovacaoFrame {

    private WsLinearLayout mContentView;
    private WsRecyclerView mRecyclerView;
    private WsLabel lblAtualizadoEm;
    private CdaAprovacaoAdapter mAdapter;

    CoordinatorLayout mCoordinator;

    private CdaAprovacaoActivity mActivity;

    public CdaAprovacaoFrame(CdaAprovacaoActivity mActivity) {
        this.mActivity = mActivity;
        initGUI();
    }

    private void initGUI() {

        mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        WsLinearLayout linearLayout = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        lblAtualizadoEm = new WsLabel(mActivity, WsLabel.STYLE_NOVOPADRAO);
        lblAtualizadoEm.setPadding(8, 16, 8, 16);
        lblAtualizadoEm.setGravity(Gravity.CENTER);

        // The label is hidden when utilizaAprovacaoOnline is true, so text set through
        // atualizarAtualizadoEm is visible only in the other case.
        if (mActivity.utilizaAprovacaoOnline()) {
            lblAtualizadoEm.setVisibility(View.GONE);
        }

        // A weight of 0 keeps the label at its wrapped height, while the recycler view's weight of
        // 1 gives it all the remaining space.
        linearLayout.addViewMatchWrap(lblAtualizadoEm, 0f);

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));

        mAdapter = new CdaAprovacaoAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        linearLayout.addViewMatchMatch(mRecyclerView, 1f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(linearLayout, WsParamsUtils.MATCH_MATCH);

        mContentView.addViewMatchMatch(mCoordinator);

    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Replaces the whole list shown by the adapter. The activity passes an empty list when a
     * search returns nothing.
     */
    public void setDadosIniciais(final List<PedidoAprovacaoSlickGridKeyTO> list) {
        mAdapter.atualizarItens(list);
    }

    /**
     * Changes a single row through the adapter's atualizarItem, leaving the rest of the list as it
     * is.
     */
    public void atualizarPedidoAprovacaoSlickGridKeyTO(PedidoAprovacaoSlickGridKeyTO to) {
        mAdapter.atualizarItem(to);
    }

    public void atualizarAtualizadoEm(String valor) {
        lblAtualizadoEm.setText(valor);
    }

}
