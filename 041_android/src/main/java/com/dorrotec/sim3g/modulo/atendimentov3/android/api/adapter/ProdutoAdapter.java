/*
 * Shows ComboTO items as checkbox rows and keeps the checked ones in a map keyed by each item's
 * long id. onBind sets every row's checkbox from that map, with its listeners detached first. The
 * ViewHolder's configureActions attaches listeners that update the map and forward the new state
 * to the listener given to the constructor. The bulk methods (select all, select by id set, clear)
 * rewrite the map and redraw the whole list, and removing items also drops them from the
 * selection. getContentView builds the row layout whose view ids ViewHolder looks up.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ProdutoActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoAdapter extends WsRecyclerAdapter<Long, ProdutoAdapter.ViewHolder, ComboTO> {

    private ProdutoActivity mActivity;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Keyed by getIdLong() so a row's state can be checked in constant time; values keep the whole
     * item so getListSelecionados can return objects. Items sharing an id share one entry.
     */
    private Map<Long, ComboTO> selecionados = new HashMap<>();

    public ProdutoAdapter(ProdutoActivity activity, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mActivity = activity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * true adds every item currently in mItens and keeps any earlier entries; false replaces the
     * map with an empty one through limparProdutosSelecionados.
     */
    public void selecionarTodos(boolean check) {
        if (check) {
            for (ComboTO item : mItens) {
                selecionados.put(item.getIdLong(), item);
            }
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    /**
     * Posted to the UI thread because the adapter notification must run there. Only ids found both
     * in the given set and in the current items are added; unknown ids are ignored, and existing
     * selections are kept rather than replaced.
     */
    public void alterarSelecionados(final Set<Long> itensSelecionados) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ComboTO to : mItens) {
                    long idContatoPessoa = to.getIdLong();
                    if (itensSelecionados.contains(idContatoPessoa)) {
                        selecionados.put(idContatoPessoa, to);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void limparProdutosSelecionados() {
        // A new map is assigned instead of clearing the old one; the getters return copies, so
        // earlier results are not affected either way.
        this.selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    public Set<Long> getIdsContatosSelecionados() {
        // Returns a copy, so callers cannot change the selection through it.
        return new HashSet<>(selecionados.keySet());
    }

    public List<ComboTO> getListSelecionados() {
        return new ArrayList<>(selecionados.values());
    }

    @Override
    public Long getIdItem(ComboTO item) {
        return item.getIdLong();
    }

    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        // Keeps the selection in step with the item list, so a removed item is no longer reported
        // as selected.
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
    public void onBind(ViewHolder holder, int position, ComboTO to) {
        holder.lblDescricao.setText(to.getDescricao());
        // Detached before setChecked, because setChecked fires the listener, and a recycled row's
        // old listener would otherwise add or remove the previous item in selecionados.
        holder.checkbox.setOnCheckedChangeListener(null);

        holder.mLayoutCheck.setOnClickListener(null);
        holder.lblDescricao.setOnClickListener(null);

        Long idContatoPessoa = to.getIdLong();

        if (selecionados.containsKey(idContatoPessoa)) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Builds one row: a wrapper holding the checkbox on the left, then the description label
     * filling the width. The ids set here must match the ViewHolder constants. The row is added to
     * mRootView, which is returned.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(0x00000000);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);

        WsLinearLayout layCheck = new WsLinearLayout(mActivity);
        layCheck.setId(ViewHolder.ID_LAYOUT_CHECK);
        {
            WsCheckBox checkBox = new WsCheckBox(mActivity);
            checkBox.setId(ViewHolder.ID_CHECK);
            layCheck.addViewWrapWrap(checkBox, 0);
        }
        mContentView.addViewWrapMatch(layCheck, 0);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setPadding(8, 8, 0, 8);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
        lblDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
        mContentView.addViewMatchWrap(lblDescricao);

        mRootView.addView(mContentView);
        return mRootView;
    }

    class ViewHolder extends WsViewHolder<ComboTO> {

        /**
         * Fixed ids that findViewById uses to find the row's widgets; they must stay distinct
         * within a row.
         */
        public static final int ID_LAYOUT_CHECK = 20;
        public static final int ID_CHECK = 10;
        public static final int ID_DESCRICAO = 30;

        private WsLabel lblDescricao;
        private WsCheckBox checkbox;
        private WsLinearLayout mLayoutCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            mLayoutCheck = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_CHECK);
            checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);
        }

        @Override
        public void configureActions(int position, ComboTO to) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the label or the wrapper toggles the checkbox through performClick,
                    // which then fires the checked listener below.
                    checkbox.performClick();
                }
            };
            lblDescricao.setOnClickListener(onClickListener);
            mLayoutCheck.setOnClickListener(onClickListener);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selecionados.put(to.getIdLong(), to);
                    } else {
                        selecionados.remove(to.getIdLong());
                    }
                    // The button argument is passed as null, so the outer listener receives only
                    // the new state.
                    onCheckedChangeListener.onCheckedChanged(null, isChecked);
                }
            });
        }
    }
}
