/*
 * Builds the listing screen's view tree in code and holds the adapter that the activity fills and
 * updates. The constructor runs initGUI once: a vertical root wraps a CoordinatorLayout, which
 * wraps a vertical layout holding the "updated at" label above a recycler that fills the rest.
 * setDadosIniciais replaces the adapter on each search. atualizarAprovacaoOnlineTO delegates a
 * one-item change to the current adapter, so setDadosIniciais must have run first.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.adapter.CdaAprovacaoListagemAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;

import java.util.ArrayList;
import java.util.List;

public class CdaAprovacaoListagemFrame {

    private CdaAprovacaoListagemActivity mActivity;
    private WsLinearLayout mContentView;
    private WsRecyclerView mRecyclerView;
    private CdaAprovacaoListagemAdapter mAdapter;
    private WsLabel lblAtualizadoEm;
    /**
     * Package-private so the activity can anchor its Snackbar to it.
     */
    CoordinatorLayout mCoordinator;

    public CdaAprovacaoListagemFrame(CdaAprovacaoListagemActivity mActivity) {
        this.mActivity = mActivity;
        this.initGUI();
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        lblAtualizadoEm = new WsLabel(mActivity, WsLabel.STYLE_NOVOPADRAO);
        lblAtualizadoEm.setPadding(8, 16, 8, 16);
        lblAtualizadoEm.setGravity(Gravity.CENTER);
        // The label is hidden when utilizaAprovacaoOnline is true, so the text set by
        // atualizarAtualizadoEm is visible only otherwise.
        if(mActivity.utilizaAprovacaoOnline()) {
            lblAtualizadoEm.setVisibility(View.GONE);
        }
        mLayout.addViewMatchWrap(lblAtualizadoEm, 0.0f);

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        // Weight 1.0 against the label's 0.0 lets the recycler take all height left under the
        // label.
        mLayout.addViewMatchMatch(mRecyclerView, 1.0f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

        mContentView.addViewMatchMatch(mCoordinator);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Wraps each TO in a CdaAprovacaoOnlineHeader and installs a new adapter. For example, 3 TOs
     * become 3 headers, and a null list yields an empty adapter rather than an error.
     */
    public void setDadosIniciais(List<CdaAprovacaoOnlineTO> list) {
        List<CdaAprovacaoListagemAdapter.CdaAprovacaoOnlineHeader> aprovacoes = new ArrayList<>();
        if (list != null) {
            for (CdaAprovacaoOnlineTO to : list) {
                aprovacoes.add(new CdaAprovacaoListagemAdapter.CdaAprovacaoOnlineHeader(to));
            }
        }

        mAdapter = new CdaAprovacaoListagemAdapter(mActivity, aprovacoes);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void atualizarAprovacaoOnlineTO(final CdaAprovacaoOnlineTO to) {
        mAdapter.atualizarItem(to);
    }

    public void atualizarAtualizadoEm(String valor) {
        lblAtualizadoEm.setText(valor);
    }

}
