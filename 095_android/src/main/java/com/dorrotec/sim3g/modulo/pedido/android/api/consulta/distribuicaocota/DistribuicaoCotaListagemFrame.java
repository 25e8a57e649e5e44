/*
 * Builds the quota-distribution listing screen, with a recycler list and a floating add button
 * inside a coordinator layout, and wires left-swipe removal with an undo snackbar. The owning
 * activity pushes items in through atulizarCotaList and search text through filtrar; both go
 * straight to the adapter. The activity also supplies the access profile, screen navigation and
 * the removal request. A swiped row leaves the adapter at once, and the server removal runs only
 * when the snackbar closes without its undo action; a failed or refused removal puts the row back
 * through restoreItem.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsItemSwipeCallback;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.adapter.DistribuicaoCotaListagemAdapter;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.DistribuicaoCotaActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistribuicaoCotaListagemFrame {

    private WsLinearLayout mContentView;
    private DistribuicaoCotaListagemActivity mActivity;
    private WsRecyclerView mRecyclerView;
    private DistribuicaoCotaListagemAdapter mAdapter;
    /**
     * Hosts both the list and the add button, and is the parent view that every snackbar in this
     * class attaches to.
     */
    CoordinatorLayout mCoordinator;

    /**
     * initGUI must run before configureActions, because the swipe helper attaches to mRecyclerView
     * and the snackbars need mCoordinator, and both are created in initGUI.
     */
    public DistribuicaoCotaListagemFrame(DistribuicaoCotaListagemActivity mActivity) {
        this.mActivity = mActivity;
        initGUI();
        configureActions();
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();
        mRecyclerView = new WsRecyclerView(mActivity);

        mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        mAdapter = new DistribuicaoCotaListagemAdapter(mActivity);
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<DistribuicaoCotaListagemTO>() {
            @Override
            public List<DistribuicaoCotaListagemTO> filtrar(String constraint, List<DistribuicaoCotaListagemTO> mFilteredItens, List<DistribuicaoCotaListagemTO> mAllItens) {
                // An empty constraint copies every item. Otherwise an item matches when its
                // lowercased description, or its code or unit abbreviation as stored, contains the
                // lowercased query; e.g. "Arroz" becomes "arroz" and matches the description
                // "ARROZ 5KG".
                if (StringUtil.isEmpty(constraint)) {
                    mFilteredItens.addAll(mAllItens);
                } else {
                    String strBusca = constraint.toLowerCase();

                    for (DistribuicaoCotaListagemTO to : mAllItens) {
                        String descricaoProduto = to.getDescricao().toLowerCase();
                        String codigoProduto = to.getCodigo();
                        String sglUnidadeMedida = to.getSglUnidadeMedida();

                        if (descricaoProduto.contains(strBusca) || codigoProduto.contains(strBusca) || sglUnidadeMedida.contains(strBusca)) {
                            mFilteredItens.add(to);
                        }
                    }
                }

                // Returns the same list it received, with the matches appended; the list is not
                // cleared here.
                return mFilteredItens;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1.0F);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
        FloatingActionButton fab = new FloatingActionButton(mActivity);
        fab.setImageResource(R2.drawable.ic_add_white_36dp);
        fab.setRippleColor(Color.parseColor("#FFFFFF"));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.iniciarActivity(DistribuicaoCotaActivity.class);
            }
        });

        // For the SU and PV access profiles the button is hidden but still added and still has its
        // click listener.
        String sglPerfilAcesso = mActivity.getSglPerfilAcesso();

        if ("SU".equals(sglPerfilAcesso) || "PV".equals(sglPerfilAcesso)) {
            fab.hide();
        }

        // Added after the list, so it is drawn above it.
        mCoordinator.addView(fab);

        // The button gets its CoordinatorLayout params only once it has been added, which is why
        // this cast comes after addView. The margins are in pixels, and the gravity pins the
        // button to the bottom-right corner.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        layoutParams.bottomMargin = 16;
        layoutParams.rightMargin = 16;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        mContentView.addViewMatchMatch(mCoordinator);
    }

    private void configureActions() {

        // Reacts to left swipes only.
        WsItemSwipeCallback swipeToDeleteCallback = new WsItemSwipeCallback(mActivity, ItemTouchHelper.LEFT) {

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The position and item are captured before removal, so the undo and failure paths
                // can restore this same item later.
                final int position = viewHolder.getAdapterPosition();
                final DistribuicaoCotaListagemTO item = mAdapter.getItemByPosition(position);

                if (direction == ItemTouchHelper.LEFT) {
                    // The row is removed locally at once; the server is called only when the
                    // snackbar is dismissed.
                    mAdapter.removerItemByPosition(position);

                    desfazer(position, item);
                }

                // Runs for every swipe direction and refreshes all rows.
                mAdapter.notifyDataSetChanged();
            }

            // Shows a long snackbar whose action puts the item back; the removal request depends
            // on how the snackbar closes.
            private void desfazer(final int position, final DistribuicaoCotaListagemTO item) {
                Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.distribuicaocota.msg.success.cota.removida"), Snackbar.LENGTH_LONG);
                // onDismissed also fires after the undo action is clicked. A dismissal caused by
                // the action sends no request.
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);


                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            mActivity.removerCota(item.getIdCota(), new Callback<ResponseTO<Boolean>>() {
                                @Override
                                public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
                                    ResponseTO<Boolean> data = response.body();

                                    // Restores the row and shows the error message when the HTTP
                                    // status is unsuccessful, the body is missing, or the server
                                    // answers false. A null data value is not treated as a
                                    // failure, since only Boolean.FALSE is tested.
                                    if (!response.isSuccessful() || data == null || Boolean.FALSE.equals(data.getData())) {
                                        Snackbar.make(mCoordinator, AppMessages.get("standard.distribuicaocota.msg.error.remover.cota"), Snackbar.LENGTH_LONG).show();
                                        restoreItem(position, item);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
                                    // A network failure restores the row without any message.
                                    restoreItem(position, item);
                                }
                            });
                        }
                    }
                });
                snackbar.setAction(AppMessages.get("standard.distribuicaocota.msg.desfazer.remocao"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //undo is selected, restore the deleted item
                        restoreItem(position, item);
                    }
                });
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            }

        }.leftDrawable(R2.drawable.ic_branco_remover_dp24, Color.parseColor("#E57373"));

        // Connects the swipe callback to the list; without it onSwiped is never called.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Re-adds the item through adicionarItem, then scrolls to the original index. The position
     * only drives the scrolling, not where the item is placed.
     */
    public void restoreItem(int position, DistribuicaoCotaListagemTO item) {
        mAdapter.adicionarItem(item);
        mRecyclerView.scrollToPosition(position);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    public void atulizarCotaList(List<DistribuicaoCotaListagemTO> itens) {
        mAdapter.atualizarItens(itens);
    }

    /**
     * Passes the search text to the adapter.
     */
    public void filtrar(String strBusca) {
        mAdapter.filtrar(strBusca);
    }
}
