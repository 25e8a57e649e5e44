/*
 * Shows a checkbox list of users for an opportunity and tracks which ones are selected, keyed by
 * each item's long id. getContentView builds each row and tags its widgets with the ViewHolder ID
 * constants, and the ViewHolder finds the widgets again by those ids. onBind writes the text and
 * checked state from the selecionados map, and configureActions wires the clicks that update that
 * map. Callers can select all, merge ids in, clear the selection or read a copy of it. When the
 * activity reports the opportunity as lost, no click handlers are attached and the check widgets
 * are disabled.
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
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadePermissaoActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OportunidadePermissaoAdapter extends WsRecyclerAdapter<Long,
        OportunidadePermissaoAdapter.ViewHolder, ComboTO> {
    /**
     * Supplies the context for building views, the UI thread for alterarSelecionados and the
     * lost-opportunity flag that blocks editing.
     */
    private OportunidadePermissaoActivity mActivity;
    /**
     * Outer listener told after every user toggle; it always receives a null button view, so it
     * must rely only on isChecked.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Selected items keyed by id, so a duplicate id stays a single entry; this map alone decides
     * each row's checked state in onBind.
     */
    private Map<Long, ComboTO> selecionados = new HashMap<>();

    public OportunidadePermissaoAdapter(OportunidadePermissaoActivity mActivity,
                                        CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mActivity = mActivity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Checking adds every loaded item to the map, leaving no row unchecked. Unchecking drops all
     * selections, including ids that are not among the current items.
     */
    public void selecionarTodos(boolean isChecked) {
        if (isChecked) {
            for (ComboTO to : mItens) {
                selecionados.put(to.getIdLong(), to);
            }
            notifyDataSetChanged();

        } else {
            limparUsuariosSelecionados();
        }
    }

    /**
     * Merges instead of replacing: ids are only added, never removed, and ids with no loaded item
     * are ignored. Example: selected {1}, argument {2, 5}, items with ids 1, 2, 3 give {1, 2}. The
     * loop and the redraw run on the UI thread.
     */
    public void alterarSelecionados(Set<Long> idUsuarioSelecionados) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ComboTO to : mItens) {
                    long idUsuario = to.getIdLong();

                    if (idUsuarioSelecionados.contains(idUsuario)) {
                        selecionados.put(idUsuario, to);
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Swaps in a new map rather than clearing the old one. Sets already returned by
     * getIdsUsuarioSelecionados are copies, so they are not affected either way.
     */
    public void limparUsuariosSelecionados() {
        this.selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so a caller changing the set does not change the selection.
     */
    public Set<Long> getIdsUsuarioSelecionados() {
        return new HashSet<>(selecionados.keySet());
    }

    @Override
    public Long getIdItem(ComboTO item) {
        return item.getIdLong();
    }

    @Override
    public void onBind(ViewHolder holder, int position, ComboTO to) {
        holder.lblDescricao.setText(to.getDescricao());

        // The listener must be removed before setChecked. A recycled row may still hold a listener
        // bound to another item, and setChecked would fire it and wrongly add or remove that item.
        holder.checkbox.setOnCheckedChangeListener(null);

        // Clicks are also detached, so a row stays inert unless configureActions attaches new
        // handlers.
        holder.mLayoutCheck.setOnClickListener(null);
        holder.lblDescricao.setOnClickListener(null);

        long idUsuario = to.getIdLong();

        if (selecionados.containsKey(idUsuario)) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends WsViewHolder<ComboTO> {
        /**
         * These ids must match the setId calls in getContentView, or findViewById returns null for
         * that widget.
         */
        public static final int ID_CHECK = 10;
        public static final int ID_LAYOUT_CHECK = 20;
        public static final int ID_DESCRICAO = 30;

        private WsCheckBox checkbox;
        private WsLinearLayout mLayoutCheck;
        private WsLabel lblDescricao;

        public ViewHolder(View itemView) {
            super(itemView);
            this.lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            this.mLayoutCheck = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_CHECK);
            this.checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);
        }

        /**
         * Attaches handlers only when the opportunity is not lost, so a lost opportunity's rows
         * cannot change the selection.
         */
        @Override
        public void configureActions(final int position, final ComboTO to) {
            if (!mActivity.isOportunidadePerdida()) {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the label or the surrounding layout acts like clicking the
                        // checkbox, so its state flips and the checked listener runs.
                        checkbox.performClick();
                    }
                };

                lblDescricao.setOnClickListener(onClickListener);
                mLayoutCheck.setOnClickListener(onClickListener);

                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        toogleCheck(to, isChecked);
                    }
                });
            }
        }

        /**
         * Updates the map first and then notifies the outer listener, so the listener sees the new
         * selection when it reads getIdsUsuarioSelecionados.
         */
        private void toogleCheck(ComboTO to, boolean isChecked) {
            long idUsuario = to.getIdLong();
            if (isChecked) {
                selecionados.put(idUsuario, to);
            } else {
                selecionados.remove(idUsuario);
            }

            onCheckedChangeListener.onCheckedChanged(null, isChecked);
        }
    }

    /**
     * Builds one row: the check layout with its checkbox on the left, then the description label
     * filling the remaining width. The row is added to mRootView, and the root itself is returned.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes pixel values.
        mContentView.setPadding(0, 8, 8, 8);

        WsLinearLayout layCheck = new WsLinearLayout(mActivity);
        // For a lost opportunity, both the container and the checkbox are disabled, matching
        // configureActions, which attaches no handlers in that case.
        if (mActivity.isOportunidadePerdida()) {
            WsAndroidViewUtil.desabilitaView(layCheck);
        }
        layCheck.setId(ViewHolder.ID_LAYOUT_CHECK);

        WsCheckBox checkBox = new WsCheckBox(mActivity);
        if (mActivity.isOportunidadePerdida()) {
            WsAndroidViewUtil.desabilitaView(checkBox);
        }
        checkBox.setId(ViewHolder.ID_CHECK);
        layCheck.addViewWrapWrap(checkBox, 0.0F);
        mContentView.addViewWrapMatch(layCheck, 0.0F);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setPadding(8, 8, 0, 8);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        // The size constant is applied as raw pixels, not scaled units.
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        mContentView.addViewMatchWrap(lblDescricao);

        mRootView.addView(mContentView);
        return mRootView;
    }
}
