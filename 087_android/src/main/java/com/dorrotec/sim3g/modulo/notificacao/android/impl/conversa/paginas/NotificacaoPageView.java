/*
 * Builds the notifications page with the same pull-to-refresh list and floating button inside a
 * CoordinatorLayout, fetching through buscarConversasList(false). The adapter is given a filter
 * driven by selectedItensIDs: filtrar stores the id set and asks the adapter to refilter, and the
 * filter keeps only items whose origin combo id is in that set. The floating button, hidden for
 * the "PV" access profile, opens a NotificacaoDialog whose success callback adds the new item and
 * opens its group conversation. Changes to the refresh indicator go through refreshing, which
 * posts them to the UI thread.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter.NotificacaoAdapter;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.dialog.NotificacaoDialog;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class NotificacaoPageView extends WsLinearLayout {

    private ConversaListagemActivity mActivity;
    private boolean loading;

    private WsLinearLayout mContentView;

    /** Lista com o resto do conteúdo */
    private WsRecyclerView mRecyclerView;
    private NotificacaoAdapter mAdapter;

    private FloatingActionButton fab;

    /** swipe to refresh */
    private SwipeRefreshLayout swipeRefreshLayout;
    CoordinatorLayout mCoordinator;

    /**
     * Origin ids used by the filter; null or empty means no filtering. It is set only through
     * filtrar.
     */
    private Set<Long> selectedItensIDs;

    /**
     * Construtor da aba de notificações
     *
     * @param mActivity {@link ConversaListagemActivity}
     */
    public NotificacaoPageView(ConversaListagemActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        this.initGUI();
        this.configureActions();
    }

    public View getContentView() {
        return mContentView;
    }

    public void preencheDadosIniciais() {
        this.buscarRegistros();
    }

    private void initGUI() {
        //------------------- conteudo ------------------//
        mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity)
                .vertical();

        /* o recycle com o resto do conteúdo */
        mRecyclerView = new WsRecyclerView(mActivity);
        swipeRefreshLayout = new SwipeRefreshLayout(mActivity);
        swipeRefreshLayout.addView(mRecyclerView);
        mLayout.addViewMatchMatch(swipeRefreshLayout, 1F);
        mAdapter = new NotificacaoAdapter(mActivity);
        // Fills mFilteredItens from mAllItens and returns that same list. With no selection every
        // item is copied; otherwise only items whose origin id is selected are kept. Example:
        // selection {2} and items with origin ids 1, 2, 2 leave the two items with id 2.
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ConversaListagemTO>() {
            @Override
            public List<ConversaListagemTO> filtrar(String s, List<ConversaListagemTO> mFilteredItens, List<ConversaListagemTO> mAllItens) {

                if (selectedItensIDs == null || selectedItensIDs.isEmpty()) {
                    mFilteredItens.addAll(mAllItens);
                } else {
                    for (ConversaListagemTO to : mAllItens) {
                        if (selectedItensIDs.contains(to.getESglOrigem().getComboTO().getIdLong())) {
                            mFilteredItens.add(to);
                        }
                    }
                }

                return mFilteredItens;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

        fab = new FloatingActionButton(mActivity);
        fab.setImageResource(R2.drawable.ic_bell_plus_outline_white_24dp);
        fab.setRippleColor(Color.parseColor("#FFFFFF"));
        mCoordinator.addView(fab);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        layoutParams.bottomMargin = 16;
        layoutParams.rightMargin = 16;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The profile check ignores case; the button is only hidden, and its click listener is
        // still attached.
        if ("PV".equalsIgnoreCase(mActivity.getSglPerfilAcesso())) {
            fab.hide();
        }

        mContentView.addViewMatchMatch(mCoordinator);

        addViewMatchMatch(mContentView);
    }

    /**
     * Busca as notificações e atualiza a lista
     */
    public void buscarRegistros() {
        if (!WsAndroidViewConfiguration.hasInternetConnection() || !RetrofitUtil.hostAvailabilityCheck()) {
            return;
        }

        if (loading) {
            return;
        }

        try {
            this.loading = true;

            // The same activity call as on the conversations page, with false as its argument.
            final Call<ResponseTO<List<ConversaListagemTO>>> call = mActivity.buscarConversasList(false);
            if (call == null) {
                return;
            }
            final Response<ResponseTO<List<ConversaListagemTO>>> response = call.execute();
            if (response.isSuccessful()) {
                final List<ConversaListagemTO> data = response.body().getData();
                if (ModelUtil.listNotEmpty(data)) {
                    ((WsRecyclerAdapter) mAdapter).atualizarItens(data);
                }
            } else {
                WsDialog.showErroDialog(response.message());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mActivity.handleError(ex);
        } finally {
            // Turns the indicator off after every outcome past the connectivity checks, including
            // the null-call return; the two early returns above skip this.
            refreshing(false);
            this.loading = false;
        }
    }


    /**
     * Configura a interação entre a view e a logica
     */
    private void configureActions() {

        // The indicator is set on, the fetch runs synchronously, and finally turns it off even if
        // buscarRegistros throws.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    refreshing(true);
                    buscarRegistros();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mActivity.handleError(ex);
                } finally {
                    refreshing(false);
                }
            }
        });

        fab.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the success result is handled here: the new item is added to the list
                    // and its group conversation is opened.
                    new NotificacaoDialog(mActivity, new WsCallback<ConversaListagemTO>() {
                        @Override
                        public void onSuccess(final ConversaListagemTO to) {
                            mAdapter.adicionarItem(to);
                            mActivity.abrirTelaConversaGrupo(to);
                        }
                    });
                }
            }
        );
    }

    /**
     * Posts the change through runOnUiThread, so it can be called from any thread; on the UI
     * thread it runs immediately.
     */
    public void refreshing(final boolean refreshing) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Keeps a reference to the caller's set rather than a copy, then asks the adapter to run the
     * filter again; passing null or an empty set shows every item.
     */
    public void filtrar(final Set<Long> selectedItensIDs) {
        NotificacaoPageView.this.selectedItensIDs = selectedItensIDs;
        mAdapter.filtrar();
    }
}
