/*
 * Shows contacts, as ComboTO id/description pairs, in recycler rows with a checkbox and a label,
 * and keeps the checked ones in a map keyed by contact id. getContentView builds each row with
 * fixed ids that ViewHolder looks up, and onBind sets the label text and the checkbox state from
 * the map. configureActions makes taps on the label or the checkbox area toggle the checkbox, and
 * the checkbox listener updates the map and forwards the new state. For a lost opportunity the
 * checkbox views are disabled and no listeners are installed. The selection can be replaced in
 * bulk, preset from an id set, or read back as a copy.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeContatoActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OportunidadeContatoAdapter extends WsRecyclerAdapter<Long, OportunidadeContatoAdapter.ViewHolder, ComboTO> {

    private OportunidadeContatoActivity mActivity;

    /**
     * Survives view recycling; onBind restores each checkbox from this map by contact id.
     */
    private Map<Long, ComboTO> selecionados = new HashMap<>();
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public OportunidadeContatoAdapter(OportunidadeContatoActivity activity, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mActivity = activity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * True selects every item currently in mItens; false clears the selection. Both redraw the
     * list.
     */
    public void selecionarTodos(boolean b) {
        if (b) {
            for (ComboTO to : mItens) {
                selecionados.put(to.getIdLong(), to);
            }
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    /**
     * Adds to the selection every current item whose id is in the given set. Ids that match no
     * item are ignored, and existing selections are kept. The work is posted to the UI thread
     * because it changes the map and notifies the list, so this can be called from a background
     * thread. For example, items 1, 2, 3 with a set of {2, 9} select only item 2.
     */
    public void alterarSelecionados(final Set<Long> itensSelecionados) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ComboTO to: mItens) {
                    long idContatoPessoa = to.getIdLong();
                    if (itensSelecionados.contains(idContatoPessoa))
                        selecionados.put(idContatoPessoa, to);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void limparProdutosSelecionados() {
        // A new map rather than clear(); getIdsContatosSelecionados returns copies, so earlier
        // snapshots are unaffected.
        selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    public Set<Long> getIdsContatosSelecionados() {
        // A copy, so callers cannot change the selection through the returned set.
        return new HashSet<>(selecionados.keySet());
    }

    @Override
    public Long getIdItem(ComboTO item) {
        return item.getIdLong();
    }

    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        // Also drops the id from the selection, so a removed contact is not reported as selected.
        selecionados.remove(idItem);
    }

    @Override
    public void removerItensByID(Set<Long> idItens) {
        super.removerItensByID(idItens);
        for (Long idItem : idItens) {
            selecionados.remove(idItem);
        }

    }

    @Override
    public void onBind(ViewHolder holder, int position, ComboTO produtoOportunidadeTO) {
        holder.lblDescricao.setText(produtoOportunidadeTO.getDescricao());
        // All three listeners are cleared before the state is set. This keeps the old listener
        // from firing, and for a lost opportunity it leaves the row without actions, because
        // configureActions adds none.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.mLayoutCheck.setOnClickListener(null);
        holder.lblDescricao.setOnClickListener(null);
        long idContatoPessoa = produtoOportunidadeTO.getIdLong();
        if (selecionados.containsKey(idContatoPessoa)) {
            holder.checkbox.setChecked(true);

        } else {
            holder.checkbox.setChecked(false);

        }
    }


    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public WsLinearLayout getContentView(WsLinearLayout layout) {

        WsLinearLayout layoutItem = new WsLinearLayout(mActivity);
        layoutItem.setBackgroundColor(Color.TRANSPARENT);
        layoutItem.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layoutItem.setGravity(Gravity.CENTER_VERTICAL);
        layoutItem.setPadding(0, 8, 8, 8);

        WsLinearLayout layCheck = new WsLinearLayout(mActivity);
        // The row container and the checkbox are both passed to desabilitaView for a lost
        // opportunity.
        if(mActivity.isOportunidadePerdida()){
            WsAndroidViewUtil.desabilitaView(layCheck);
        }
        layCheck.setId(ViewHolder.ID_LAYOUT_CHECK);

        WsCheckBox checkBox = new WsCheckBox(mActivity);
        if(mActivity.isOportunidadePerdida()){
            WsAndroidViewUtil.desabilitaView(checkBox);
        }
        checkBox.setId(ViewHolder.ID_CHECK);
        layCheck.addViewWrapWrap(checkBox, 0);
        layoutItem.addViewWrapMatch(layCheck, 0);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setPadding(8, 8, 0, 8);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        // Size is in pixels (COMPLEX_UNIT_PX), taken from the shared view configuration.
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        // Match width lets the label fill the row after the checkbox column, making the whole text
        // a tap target.
        layoutItem.addViewMatchWrap(lblDescricao);

        layout.addView(layoutItem);


        return layout;
    }

    class ViewHolder extends WsViewHolder<ComboTO> {

        /**
         * These must match the ids set in getContentView; they are unique only within one row.
         */
        public static final int ID_DESCRICAO = 30;
        public static final int ID_CHECK = 10;
        public static final int ID_LAYOUT_CHECK = 20;
        private WsLinearLayout mLayoutCheck;
        private WsLabel lblDescricao;
        private WsCheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);

            lblDescricao = itemView.findViewById(ViewHolder.ID_DESCRICAO);
            mLayoutCheck = itemView.findViewById(ViewHolder.ID_LAYOUT_CHECK);
            checkbox = itemView.findViewById(ViewHolder.ID_CHECK);

        }

        @Override
        public void configureActions(final int position, final ComboTO itemComboOportunidadeTO) {
            // For a lost opportunity no listener is set here. Because onBind cleared the old ones,
            // taps do nothing.
            if (!mActivity.isOportunidadePerdida()) {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // performClick toggles the checkbox, so taps on the label or checkbox area
                        // take the same path as a direct tap, including the change listener below.
                        checkbox.performClick();
                    }
                };

                lblDescricao.setOnClickListener(onClickListener);
                mLayoutCheck.setOnClickListener(onClickListener);

                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selecionados.put(itemComboOportunidadeTO.getIdLong(), itemComboOportunidadeTO);
                        } else {
                            selecionados.remove(itemComboOportunidadeTO.getIdLong());
                        }
                        // The map changes before the caller is told; the caller gets a null button
                        // and only the checked state.
                        onCheckedChangeListener.onCheckedChanged(null, isChecked);
                    }
                });
            }
        }
    }
}
