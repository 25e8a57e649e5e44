/*
 * Shows a RecyclerView list of ComboTO rows, each with a description, an optional sub-description
 * and a checkbox, so the user can tick several rows and narrow the list by text. atualizarItens
 * loads the full list into mAllItens and a mutable copy into mItens. getFilter builds a
 * FilterCustomerSearch over the full list, and its results replace the contents of mItens. The
 * selection lives in the selecionados map keyed by getIdLong, which the checkbox listeners, the
 * bulk selection methods and the binding code all share, so it outlasts filtering and view
 * recycling. Rows are built in code, and ViewHolder finds their parts by fixed numeric ids.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WsMultiChoiceFilterAdapter extends RecyclerView.Adapter<WsMultiChoiceFilterAdapter.ViewHolder> implements Filterable {

    /**
     * Holds the rows shown now; filtering rewrites its contents, and getItemCount reports its
     * size.
     */
    private List<ComboTO> mItens;
    /**
     * Holds the unfiltered source list; it starts empty, so a filter taken before atualizarItens
     * finds nothing.
     */
    private List<ComboTO> mAllItens;
    /**
     * Keeps the whole ComboTO for each checked id, so selected items can still be returned while
     * the filter hides them.
     */
    private Map<Long, ComboTO> selecionados;
    private Context context;
    /**
     * When true, the checkbox comes before the text instead of after it.
     */
    private boolean inverterCheckBox;

    public WsMultiChoiceFilterAdapter(Context context) {
        this(context, false);
    }

    public WsMultiChoiceFilterAdapter(Context context, boolean inverterCheckBox) {
        this.context = context;
        this.inverterCheckBox = inverterCheckBox;

        mItens = new ArrayList<>();
        mAllItens = Collections.emptyList();
        selecionados = new HashMap<>();
    }

    public void atualizarItens(List<ComboTO> mItens) {
        atualizarItens(mItens, true);
    }

    /**
     * Sorting uses ComboTO's natural order and sorts the caller's list in place. mAllItens wraps
     * that same list read-only, while mItens gets its own copy so filtering can clear and refill
     * it without touching the source.
     */
    public void atualizarItens(List<ComboTO> mItens, boolean ordenar) {
        if (ordenar) {
            Collections.sort(mItens);
        }
        mAllItens = Collections.unmodifiableList(mItens);
        this.mItens = new ArrayList<>(mItens);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with the given entries without notifying the adapter, so rows
     * already on screen keep the check state they were bound with until they are bound again.
     */
    public void atualizarSelecionados(Map<Long, ComboTO> itensSelecionados) {
        selecionados.clear();
        selecionados.putAll(itensSelecionados);
    }

    /**
     * Only items in mItens, the rows visible now, are checked against ids: visible ones found in
     * ids are selected and the rest are removed, while hidden items keep their state. With visible
     * ids 1 and 2 and ids {2}, id 2 is added, id 1 is removed and a hidden id 3 is untouched. Null
     * or empty ids clears the whole selection.
     */
    public void atualizarSelecionados(Collection<Long> ids) {
        if (ids != null && !ids.isEmpty()) {
            for (ComboTO to : mItens) {
                Long idSelecionado = to.getIdLong();
                if (ids.contains(idSelecionado)) {
                    selecionados.put(idSelecionado, to);
                } else {
                    selecionados.remove(idSelecionado);
                }
            }
        } else {
            selecionados.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Checking adds only the rows visible now, so after a filter only the matching items are
     * selected; unchecking clears every selection, visible or not.
     */
    public void selecionarTodos(boolean isChecked) {
        if (isChecked) {
            for (ComboTO to : mItens) {
                selecionados.put(to.getIdLong(), to);
            }
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    public void limparProdutosSelecionados() {
        selecionados.clear();
        notifyDataSetChanged();
    }

    public int getCountItensSelecionados() {
        return selecionados.size();
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes show up when rows are next
     * bound.
     */
    public Map<Long, ComboTO> getSelecionados() {
        return selecionados;
    }

    @Override
    public int getItemCount() {
        return mItens.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ComboTO to = mItens.get(position);
        holder.lblDescricao.setText(to.getDescricao());

        if (!StringUtil.isEmpty(to.getSubDescricao())) {
            holder.lblSubDescricao.setText(to.getSubDescricao());
            holder.lblSubDescricao.setVisibility(View.VISIBLE);
        } else {
            holder.lblSubDescricao.setVisibility(View.GONE);
        }

        // The listener is removed first because a recycled holder still carries the listener of
        // the item it showed before, and setChecked would otherwise add or remove that earlier
        // item's id.
        holder.wsCheck.setOnCheckedChangeListener(null);
        if (selecionados.containsKey(to.getIdLong())) {
            holder.wsCheck.setChecked(true);
        } else {
            holder.wsCheck.setChecked(false);
        }

        // Inactive items stay listed and selectable; they only get the disabled text color.
        if (to.isAtivo()) {
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
            holder.lblSubDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
            holder.lblSubDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }

        actions(holder, to);
    }

    /**
     * Runs after the checked state is set, so the new listener sees only user changes. Tapping
     * either label calls performClick on the checkbox, which toggles it and so goes through the
     * same listener.
     */
    private void actions(final ViewHolder holder, final ComboTO to) {
        holder.wsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Long id = to.getIdLong();
                if (isChecked) {
                    selecionados.put(id, to);
                } else {
                    selecionados.remove(id);
                }
            }
        });

        holder.lblDescricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.wsCheck.performClick();
            }
        });

        holder.lblSubDescricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.wsCheck.performClick();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayout(); // create a new view
        return new ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        // The filter keeps the mAllItens list of this moment, so a filter taken before a later
        // atualizarItens still searches the old items.
        return new FilterCustomerSearch(this, mAllItens);
    }

    /**
     * Both branches build the same views and differ only in whether the checkbox is added first or
     * last; the ids set here are the ones ViewHolder looks up.
     */
    private View getLayout() {
        WsLinearLayout layoutItem = new WsLinearLayout(context);
        layoutItem.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layoutItem.setOrientation(LinearLayout.HORIZONTAL);
        layoutItem.setPadding(10, 10, 10, 10);
        layoutItem.setGravity(Gravity.CENTER_VERTICAL);

        if (inverterCheckBox) {
            WsCheckBox wsCheck = new WsCheckBox(context);
            wsCheck.setId(ViewHolder.ID_CHECK);
            // Zero weight keeps the checkbox at its own width, while the text column with weight 1
            // takes the rest of the row.
            layoutItem.addViewWrapMatch(wsCheck, 0f);

            WsLinearLayout layoutLinhas = new WsLinearLayout(context);
            layoutLinhas.vertical();

            WsLabel lblDescricao = new WsLabel(context);
            lblDescricao.setPadding(8, 0, 0, 0);
            lblDescricao.setId(ViewHolder.ID_DESCRICAO);
            lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
            lblDescricao.setTypeface(null, Typeface.NORMAL);
            layoutLinhas.addViewMatchWrap(lblDescricao, 1f);

            WsLabel lblSubDescricao = new WsLabel(context);
            lblSubDescricao.setPadding(8, 0, 0, 0);
            lblSubDescricao.setId(ViewHolder.ID_SUBDESCRICAO);
            lblSubDescricao.setGravity(Gravity.CENTER_VERTICAL);
            lblSubDescricao.setTypeface(null, Typeface.NORMAL);
            layoutLinhas.addViewMatchWrap(lblSubDescricao, 1f);

            layoutItem.addViewMatchWrap(layoutLinhas, 1f);
        } else {
            WsLinearLayout layoutLinhas = new WsLinearLayout(context);
            layoutLinhas.vertical();

            WsLabel lblDescricao = new WsLabel(context);
            lblDescricao.setPadding(8, 0, 0, 0);
            lblDescricao.setId(ViewHolder.ID_DESCRICAO);
            lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
            lblDescricao.setTypeface(null, Typeface.NORMAL);
            layoutLinhas.addViewMatchWrap(lblDescricao, 1f);

            WsLabel lblSubDescricao = new WsLabel(context);
            lblSubDescricao.setPadding(8, 0, 0, 0);
            lblSubDescricao.setId(ViewHolder.ID_SUBDESCRICAO);
            lblSubDescricao.setGravity(Gravity.CENTER_VERTICAL);
            lblSubDescricao.setTypeface(null, Typeface.NORMAL);
            layoutLinhas.addViewMatchWrap(lblSubDescricao, 1f);

            layoutItem.addViewMatchWrap(layoutLinhas, 1f);

            WsCheckBox wsCheck = new WsCheckBox(context);
            wsCheck.setId(ViewHolder.ID_CHECK);
            layoutItem.addViewWrapMatch(wsCheck, 0f);
        }

        return layoutItem;
    }

    protected static class FilterCustomerSearch extends Filter {

        private final WsMultiChoiceFilterAdapter mAdapter;
        List<ComboTO> itens;
        List<ComboTO> filteredList;

        public FilterCustomerSearch(WsMultiChoiceFilterAdapter mAdapter, List<ComboTO> mAllItens) {
            this.mAdapter = mAdapter;
            itens = mAllItens;
            filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // filteredList is reused from run to run, so it is cleared before it is refilled.
            filteredList.clear();
            final FilterResults results = new FilterResults();

            if (constraint.length() == 0) {
                filteredList.addAll(itens);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (ComboTO comboTO : itens) {
                    String descricao = comboTO.getDescricao();
                    String subDescricao = comboTO.getSubDescricao();

                    if (!"".equals(filterPattern) && !StringUtils.containsIgnoreCase(descricao, filterPattern) && !StringUtils.containsIgnoreCase(subDescricao, filterPattern)) {
                        continue;
                    }
                    filteredList.add(comboTO);
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // mItens is cleared and refilled in place rather than replaced. The cast holds because
            // performFiltering stores an ArrayList.
            mAdapter.mItens.clear();
            mAdapter.mItens.addAll((ArrayList<ComboTO>) results.values);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * getLayout assigns these ids to each row's parts, and findViewById on the row finds the
         * parts by them.
         */
        static int ID_DESCRICAO = 1;
        static int ID_SUBDESCRICAO = 2;
        static int ID_CHECK = 3;

        WsLabel lblDescricao;
        WsLabel lblSubDescricao;
        WsCheckBox wsCheck;

        public ViewHolder(View itemView) {
            super(itemView);

            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            lblSubDescricao = (WsLabel) itemView.findViewById(ID_SUBDESCRICAO);
            wsCheck = (WsCheckBox) itemView.findViewById(ID_CHECK);
        }
    }
}
