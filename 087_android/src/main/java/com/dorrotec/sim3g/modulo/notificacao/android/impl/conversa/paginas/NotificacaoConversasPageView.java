/*
 * Builds the conversations page of the listing screen: a vertical layout holding a pull-to-refresh
 * list and a floating button, both inside a CoordinatorLayout that also hosts the undo Snackbar.
 * The constructor calls initGUI before configureActions, because the listeners are attached to
 * swipeRefreshLayout, mRecyclerView and fab, which initGUI creates. buscarRegistros fetches the
 * list through the activity with buscarConversasList(true) and hands it to the adapter, while the
 * loading flag keeps a second fetch from starting during one in progress. A left swipe removes an
 * item locally at once and asks the server to delete it only when the Snackbar closes without
 * undo. The button lets the user pick a person and creates and opens a conversation with them.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsItemSwipeCallback;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter.NotificacaoConversasAdapter;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificacaoConversasPageView extends WsLinearLayout {

    /**
     * Host activity; it supplies the fetch call, the conversation logic object, navigation and
     * error handling.
     */
    private ConversaListagemActivity mActivity;
    /**
     * True while buscarRegistros runs, so a nested or repeated call returns at once; the finally
     * block clears it on every path past the connectivity checks, including the null-call return.
     */
    private boolean loading;

    private WsLinearLayout mContentView;

    /** Lista com o resto do conteúdo */
    private WsRecyclerView mRecyclerView;
    private NotificacaoConversasAdapter mAdapter;

    private FloatingActionButton fab;

    /** swipe to refresh */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Parent of the list and the button, and the anchor view for the undo Snackbar in desfazer.
     */
    CoordinatorLayout mCoordinator;

    /**
     * Construtor da aba de conversas
     *
     * @param mActivity {@link ConversaListagemActivity}
     */
    public NotificacaoConversasPageView(ConversaListagemActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        this.initGUI();
        this.configureActions();
    }

    /**
     * Returns the root built in initGUI, which initGUI has also added to this layout.
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * Only delegates to buscarRegistros; onRefresh comes through here as well.
     */
    public void preencheDadosIniciais() {
        this.buscarRegistros();
    }

    private void initGUI() {
        //------------------- conteudo ------------------//
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        /* o recycle com o resto do conteúdo */
        mRecyclerView = new WsRecyclerView(mActivity);
        swipeRefreshLayout = new SwipeRefreshLayout(mActivity);
        swipeRefreshLayout.addView(mRecyclerView);
        mLayout.addViewMatchMatch(swipeRefreshLayout, 0F);
        mAdapter = new NotificacaoConversasAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

        fab = new FloatingActionButton(mActivity);
        fab.setImageResource(R2.drawable.ic_branco_comentario_dp24);
        fab.setRippleColor(Color.parseColor("#FFFFFF"));
        mCoordinator.addView(fab);

        // The cast holds because the button was just added to a CoordinatorLayout, which gives its
        // children CoordinatorLayout.LayoutParams; the margins are raw pixels, not dp.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        layoutParams.bottomMargin = 16;
        layoutParams.rightMargin = 16;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        mContentView.addViewMatchMatch(mCoordinator);

        addViewMatchMatch(mContentView);
    }

    /**
     * Busca as conversas e atualiza a lista
     */
    public void buscarRegistros() {
        // Without a connection or a reachable host the method returns silently and the current
        // list stays as it is.
        if (!WsAndroidViewConfiguration.hasInternetConnection() || !RetrofitUtil.hostAvailabilityCheck()) {
            return;
        }

        if (loading) {
            return;
        }

        try {
            this.loading = true;
            // A null call means there is nothing to fetch; the return still runs the finally block
            // that clears loading.
            final Call<ResponseTO<List<ConversaListagemTO>>> call = mActivity.buscarConversasList(true);
            if (call == null) {
                return;
            }
            // execute is Retrofit's synchronous call, so the method returns only once the response
            // arrives or an exception is thrown.
            final Response<ResponseTO<List<ConversaListagemTO>>> response = call.execute();
            if (response.isSuccessful()) {
                final List<ConversaListagemTO> data = response.body().getData();
                // A null or empty result leaves the existing items in place instead of clearing
                // the list.
                if (ModelUtil.listNotEmpty(data)) {
                    ((WsRecyclerAdapter) mAdapter).atualizarItens(data);
                }
            } else {
                // A non-2xx status shows the HTTP status message in an error dialog.
                WsDialog.showErroDialog(response.message());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, including a null body on a successful response, goes to the
            // activity's error handler.
            mActivity.handleError(ex);
        } finally {
            this.loading = false;
        }
    }


    /**
     * Configura a interação entre a view e a logica
     */
    private void configureActions() {

        // Because buscarRegistros is synchronous, the indicator is switched on and off within this
        // one call; the finally block turns it off even after an error or an early return.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    swipeRefreshLayout.setRefreshing(true);
                    buscarRegistros();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mActivity.handleError(ex);
                } finally {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        //Configuração para remover a conversa
        WsItemSwipeCallback swipeToDeleteCallback = new WsItemSwipeCallback(mActivity, ItemTouchHelper.LEFT) {

            //variavel para identificar se ira, ou não, remover o item da lista
            boolean remove;

            // The item is read before it is removed so it can be put back later; only a LEFT
            // direction removes it and sets remove, but the Snackbar is shown for any direction.
            // remove is a single field of this callback, shared by every swipe it handles.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                final int position = viewHolder.getAdapterPosition();
                final ConversaListagemTO item = mAdapter.getItemByPosition(position);

                if (i == ItemTouchHelper.LEFT) {
                    remove = true;
                    mAdapter.removerItemByPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
                desfazer(position, item);
            }

            // The server delete is deferred to onDismissed. Tapping undo sets remove to false and
            // restores the item before the Snackbar closes, so onDismissed then skips the request.
            // Example: swiping the item at position 3 removes it locally; if undo is tapped it is
            // added back and the list scrolls to 3 with no request sent; otherwise removerConversa
            // is sent with its id once the long timeout ends.
            private void desfazer(final int position, final ConversaListagemTO item) {
                Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.success.conversa.removida"), Snackbar.LENGTH_LONG);
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (remove) {
                            mActivity.getConversaLogic().removerConversa(item.getId(), new Callback<ResponseTO<Boolean>>() {
                                @Override
                                public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
                                    // A non-2xx status or a false data flag puts the item back;
                                    // only a successful true result leaves it removed.
                                    if (!response.isSuccessful() || !response.body().getData()) {
                                        restoreItem(position, item);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
                                    // A network failure also restores the item, so the list goes
                                    // back to matching the server.
                                    restoreItem(position, item);
                                }
                            });
                        }
                    }
                });
                // The undo action only restores the list locally; it sends no request.
                snackbar.setAction(AppMessages.get("standard.notificacao.msg.desfazer.remocao"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        remove = false;
                        restoreItem(position, item);
                    }
                });
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            }

        }.leftDrawable(R2.drawable.ic_branco_remover_dp24, Color.parseColor("#FFCDD2"));

        // Connects the swipe callback to the list so swipes reach onSwiped.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);

        fab.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The combo is filled with the user list returned by the conversation logic.
                    final WsCombo wsCombo = new WsCombo(mActivity, "standard.notificacao.lbl.profissional");
                    wsCombo.setDados(mActivity.getConversaLogic().buscarUsuarioConversaList());

                    final AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get("standard.notificacao.msg.selecionar.profissional"))
                            .setView(wsCombo)
                            .setNegativeButton(AppMessages.get("button.cancelar"), null)
                            .setPositiveButton(AppMessages.get("button.confirmar"), null)
                            .setCancelable(false).create();

                    // The button listeners are set after show, because getButton returns the
                    // buttons only once the dialog is shown; these listeners also replace the
                    // default auto-dismiss, so the dialog closes only through the explicit dismiss
                    // calls.
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The set holds just the one selected user id as the recipient of
                                // the new conversation.
                                final Set<Long> destinatarios = new HashSet<>();
                                destinatarios.add(wsCombo.getSelectedIdLong());
                                mActivity.getConversaLogic().adicionarConversa(destinatarios, ESglOrigemConversa.CONVERSA.getSgl(), null, null, null, new Callback<ResponseTO<ConversaListagemTO>>() {
                                    @Override
                                    public void onResponse(Call<ResponseTO<ConversaListagemTO>> call, Response<ResponseTO<ConversaListagemTO>> response) {
                                        // On a successful response the new conversation is added
                                        // to the list and opened at once.
                                        if (response.isSuccessful()) {
                                            final ConversaListagemTO to = response.body().getData();
                                            mAdapter.adicionarItem(to);
                                            mActivity.abrirTelaConversaUsuario(to);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseTO<ConversaListagemTO>> call, Throwable t) {

                                    }
                                });
                            } catch (Exception e) {
                                mActivity.handleError(e);
                            } finally {
                                // The dialog closes as soon as the request has been sent, before
                                // any reply arrives.
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        );
    }

    /**
     * Passes the list straight to the adapter, without the empty-list check that buscarRegistros
     * applies.
     */
    public void atualizarCotacaoList(List<ConversaListagemTO> itens) {
        this.mAdapter.atualizarItens(itens);
    }

    /**
     * Goes through preencheDadosIniciais to buscarRegistros, so the same connectivity checks and
     * loading guard apply.
     */
    public void onRefresh() {
        this.preencheDadosIniciais();
    }

    /**
     * adicionarItem takes no position, so the item goes wherever the adapter puts it; the list
     * then scrolls to the position it was swiped from.
     */
    public void restoreItem(int position, ConversaListagemTO item) {
        mAdapter.adicionarItem(item);
        mRecyclerView.scrollToPosition(position);
    }
}
