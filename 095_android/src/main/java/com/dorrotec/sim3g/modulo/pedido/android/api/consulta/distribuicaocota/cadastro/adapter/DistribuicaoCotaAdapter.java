/*
 * Shows a selectable list of quota distribution records in which the user ticks items and edits
 * each one's quota and validity period. Selection lives in the map `selecionados`, keyed by item
 * id, and holds the same objects as `mItens`, so edits made through it show in the list. `onBind`
 * draws the checkbox and enables the editors from that map. The listeners set in
 * `configureActions` write checkbox changes back to the map, and write quantity and date edits
 * straight into the bound object. Every change to the map ends in a notify call so that rows
 * redraw and their editors follow the selection.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.DistribuicaoCotaActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DistribuicaoCotaAdapter extends WsRecyclerAdapter<Long, DistribuicaoCotaAdapter.ViewHolder, DistribuicaoCotaListagemTO> {

    private DistribuicaoCotaActivity mActivity;
    /**
     * Maps item id to its object; `containsKey` in `onBind` is the only selection test, so a row
     * is checked exactly when its id is a key here.
     */
    private Map<Long, DistribuicaoCotaListagemTO> selecionados = new HashMap<>();
    private OnCheckedChangeListener onCheckedChangeListener;

    public DistribuicaoCotaAdapter(DistribuicaoCotaActivity mActivity, OnCheckedChangeListener onCheckedChangeListener) {
        this.mActivity = mActivity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Selecting all puts every item of `mItens` in the map, so a second call only overwrites
     * entries with the same key. Deselecting drops the whole map through
     * `limparProdutosSelecionados`.
     */
    public void selecionarTodos(boolean isChecked) {
        if (isChecked) {
            for (DistribuicaoCotaListagemTO to : mItens) {
                selecionados.put(to.getId(), to);
            }
            notifyDataSetChanged();
        } else {
            this.limparProdutosSelecionados();
        }
    }

    /**
     * Only adds to the selection: ids already selected stay selected even if absent from
     * `itensSelecionados`, and ids with no matching item in `mItens` are ignored. Runs on the UI
     * thread because it ends in `notifyDataSetChanged`.
     */
    public void alterarSelecionados(final Set<Long> itensSelecionados) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DistribuicaoCotaListagemTO to : mItens) {
                    long id = to.getId();
                    if (itensSelecionados.contains(id)) {
                        selecionados.put(id, to);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void limparProdutosSelecionados() {
        // A fresh map replaces the old one; lists returned earlier are separate copies, so they
        // are unaffected.
        selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    public Set<Long> getIdsContatosSelecionados() {
        return new HashSet<>(selecionados.keySet());
    }

    public List<DistribuicaoCotaListagemTO> getListSelecionados() {
        return new ArrayList<>(selecionados.values());
    }

    @Override
    public Long getIdItem(DistribuicaoCotaListagemTO item) {
        return item.getId();
    }

    /**
     * The selection must also lose the id, or the removed item would still come back from
     * `getListSelecionados` and `aplicarVigencia`.
     */
    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        selecionados.remove(idItem);
    }

    @Override
    public void removerItensByID(Set<Long> idItens) {
        super.removerItensByID(idItens);
        for (Long idItem : idItens) {
            selecionados.remove(idItem);
        }
    }

    /**
     * Applies one start and end date to every selected item. The redraw then shows the new dates
     * through `setDataInicioFim` in `onBind`; with nothing selected, it only redraws.
     */
    public void aplicarVigencia(Date dataInicio, Date dataFim) {
        Collection<DistribuicaoCotaListagemTO> values = selecionados.values();
        for (DistribuicaoCotaListagemTO to : values) {
            to.setDataInicioVigencia(dataInicio);
            to.setDataFimVigencia(dataFim);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Both branches return a new list, so callers may change it without touching the selection.
     */
    public List<DistribuicaoCotaListagemTO> getProdutosSelecionados() {
        return selecionados.isEmpty() ? new ArrayList<DistribuicaoCotaListagemTO>() : new ArrayList<>(selecionados.values());
    }


    @Override
    public void onBind(ViewHolder holder, final int position, final DistribuicaoCotaListagemTO to) {
        holder.lblDescricao.setText(to.getCodigo() + " - " + to.getDescricao());
        holder.txtSaldoInicial.setValue(to.getSaldoDisponivel());
        holder.lblUnidadeMedida.setValueText(to.getSglUnidadeMedida());
        holder.dtpVigencia.setDataInicioFim(to.getDataInicioVigencia(), to.getDataFimVigencia());

        // Detaches the listener so the `setChecked` calls below do not run the listener from
        // `configureActions`. That listener would change the map and notify again during the bind.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Quantity buttons and the period picker are enabled only for selected rows. For example,
        // unticking a row makes the checkbox listener remove it and call `notifyItemChanged`, and
        // this bind then disables both.
        if (selecionados.containsKey(to.getId())) {
            holder.checkBox.setChecked(true);
            holder.txtSaldoInicial.setHabilitarAddRemove(true);
            holder.dtpVigencia.setEnabled(true);
        } else {
            holder.checkBox.setChecked(false);
            holder.txtSaldoInicial.setHabilitarAddRemove(false);
            holder.dtpVigencia.setEnabled(false);
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Wraps a new `DistribuicaoCotaView` in an elevated card with rounded corners inside a
     * transparent root with no padding. The IDs set in that view are the ones the `ViewHolder`
     * looks up.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {

        DistribuicaoCotaView distribuicaoCotaView = new DistribuicaoCotaView(mActivity);

        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.setCardElevation(8);
        card.setRadius(8);
        card.addView(distribuicaoCotaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mRootView.vertical().padding(0,0,0,0).backgroundColor(Color.TRANSPARENT).addViewMatchWrap(card);
    }

    public class ViewHolder extends WsViewHolder<DistribuicaoCotaListagemTO> {
        /**
         * View IDs given to the widgets built in `DistribuicaoCotaView`; the two classes must use
         * the same values, or `findViewById` returns null.
         */
        public static final int ID_CHECK = 10;
        public static final int ID_DESCRICAO = 20;
        public static final int ID_COTA = 40;
        public static final int ID_UNIDADE_MEDIDA = 30;
        public static final int ID_VIGENCIA = 50;

        WsPeriodoView dtpVigencia;
        WsLabel lblDescricao;
        WsKeyValueView lblUnidadeMedida;
        WsCheckBox checkBox;
        WsQuantidadeView txtSaldoInicial;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (WsCheckBox) itemView.findViewById(ID_CHECK);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            lblUnidadeMedida = (WsKeyValueView) itemView.findViewById(ID_UNIDADE_MEDIDA);
            txtSaldoInicial = (WsQuantidadeView) itemView.findViewById(ID_COTA);
            dtpVigencia = (WsPeriodoView) itemView.findViewById(ID_VIGENCIA);
        }

        @Override
        public void configureActions(final int position, final DistribuicaoCotaListagemTO to) {
            // Ticking adds the row's object to the selection and unticking removes it. The outer
            // listener is told with a null button, and the row is redrawn at the position captured
            // when the actions were set up.
            checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selecionados.put(to.getId(), to);
                    } else {
                        selecionados.remove(to.getId());
                    }
                    onCheckedChangeListener.onCheckedChanged(null, isChecked);
                    notifyItemChanged(position);
                }
            });
            txtSaldoInicial.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {
                @Override
                public void onValueChanged(BigDecimal value, String txtValue) {
                    // Writes the typed quota straight into the bound object, so the value is read
                    // back by `onBind` and by the lists of selected items.
                    to.setSaldoDisponivel(value);
                }
            });
            dtpVigencia.setOnDataInicioChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChangedHandle(Date data) throws Exception {
                    // Start and end dates are stored separately on the bound object, which is the
                    // same object the selection map holds.
                    to.setDataInicioVigencia(data);
                }
            });
            dtpVigencia.setOnDataFimChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChangedHandle(Date data) throws Exception {
                    to.setDataFimVigencia(data);
                }
            });
        }

    }


}
