/*
 * Builds the approval listing screen in code. The screen is a root layout holding a
 * CoordinatorLayout, which holds a vertical layout with a status label above a recycler view. The
 * owning activity creates the frame, attaches getContentView to its window and then calls
 * setDadosIniciais, which wraps each transfer object in an adapter header. Later single-item
 * refreshes go through the adapter created there, so setDadosIniciais must run before
 * atualizarAprovacaoOnlineTO.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.aprovacoes.AprovacaoOnlineAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;

import java.util.ArrayList;
import java.util.List;

public class AprovacaoOnlineListagemFrame {

    private AprovacaoOnlineListagemActivity mActivity;
    private WsLinearLayout mContentView;

    private WsRecyclerView mRecyclerView;
    private AprovacaoOnlineAdapter mAdapter;

    /**
     * Package-visible rather than private, so other classes in this package can reach the
     * coordinator directly.
     */
    CoordinatorLayout mCoordinator;
    private WsLabel lblAtualizadoEm;

    public AprovacaoOnlineListagemFrame(AprovacaoOnlineListagemActivity activity) {
        this.mActivity = activity;
        initGUI();
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity).
                backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        lblAtualizadoEm = new WsLabel(mActivity, 1);
        lblAtualizadoEm.setPadding(8, 8, 8, 16);

        // Weight 0 keeps the label at its own height, while the recycler's weight 1 below takes
        // all remaining height.
        mLayout.addViewMatchWrap(lblAtualizadoEm, 0);

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        mLayout.addViewMatchMatch(mRecyclerView, 1);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
        mContentView.addViewMatchMatch(mCoordinator);
    }

    public View getContentView() {
        return mContentView;
    }


    public void setDadosIniciais(List<AprovacaoOnlineTO> lista) {
        // montando as entities para o recyclerView
        List<AprovacaoOnlineAdapter.AprovacaoOnlineHeader> aprovacoes = new ArrayList<AprovacaoOnlineAdapter.AprovacaoOnlineHeader>();

        // A null list is treated as empty, giving an adapter with no rows instead of an exception.
        if (lista != null) {
            for (AprovacaoOnlineTO aprovacoesTO : lista) {
                aprovacoes.add(new AprovacaoOnlineAdapter.AprovacaoOnlineHeader(aprovacoesTO));
            }
        }

        // Each call builds a fresh adapter and replaces the previous one, discarding any item
        // state the old adapter held.
        mAdapter = new AprovacaoOnlineAdapter(mActivity, aprovacoes);

        // setando o adapter no recycler
        mRecyclerView.setAdapter(mAdapter);

    }

    public void atualizarAprovacaoOnlineTO(AprovacaoOnlineTO to) {
        // Throws NullPointerException if setDadosIniciais has not been called yet, because
        // mAdapter is only assigned there.
        mAdapter.atualizarItem(to);
    }

    public void atualizarAtualizadoEm(String texto) {
        lblAtualizadoEm.setText(texto);
    }

}
