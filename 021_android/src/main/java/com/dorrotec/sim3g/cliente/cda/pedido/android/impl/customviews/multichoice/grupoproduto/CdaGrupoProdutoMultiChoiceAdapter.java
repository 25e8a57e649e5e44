/*
 * A multi-select list adapter for product groups arranged as a tree by parent id; it shows one
 * level at a time, starting from the groups that have no parent. Tapping a row's arrow opens that
 * group's children and pushes its id on a level stack, and voltarNivel pops back up. Selection
 * lives in a map keyed by group id that is shared by every level, so choices survive navigation;
 * checking a group also checks all of its descendants. A text filter can narrow the current level,
 * and gravarSelecao and reverterSelecao keep a snapshot of the map and restore it.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.grupoproduto;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaGrupoProdutoTO;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CdaGrupoProdutoMultiChoiceAdapter extends ArrayAdapter<CdaGrupoProdutoTO> {
    /**
     * Group id to checked flag; an absent key counts as unchecked. Entries stay when their rows
     * leave the screen.
     */
    private HashMap<Long, Boolean> selecaoMap = new HashMap<Long, Boolean>();
    /**
     * Snapshot written by gravarSelecao and copied back by reverterSelecao.
     */
    private HashMap<Long, Boolean> selecaoAnteriorMap = new HashMap<Long, Boolean>();

    /**
     * The full tree as a flat list; every level is derived from it by parent id.
     */
    private ArrayList<CdaGrupoProdutoTO> grupoProdutoList;
    private ArrayList<CdaGrupoProdutoTO> grupoProdutoExibidoList;
    /**
     * Non-null only while a quick search is active, and then it takes the place of the current
     * level for counting and drawing rows.
     */
    private ArrayList<CdaGrupoProdutoTO> grupoProdutoPesquisaRapidaList;

    /**
     * Stack of the group ids that were opened; the last entry is the parent whose children are on
     * screen.
     */
    private List<Long> niveisGrupoProduto = new ArrayList<Long>();

    private WsCheckBox ckbSelectDeselectAll;
    private WsEditText txtPesquisaRapida;

    public CdaGrupoProdutoMultiChoiceAdapter(Context context, int resource, ArrayList<CdaGrupoProdutoTO> mItems,
                                             WsCheckBox ckbSelectDeselectAll, WsEditText txtPesquisaRapida) {
        // Rows are built in getView, so the layout id given here does not shape them.
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.grupoProdutoList = mItems;
        this.grupoProdutoExibidoList = filtrarGrupos(mItems);
        this.ckbSelectDeselectAll = ckbSelectDeselectAll;
        this.txtPesquisaRapida = txtPesquisaRapida;

        this.addAll(grupoProdutoExibidoList);

        this.exibirGrupos();
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    @Override
    public int getCount() {
        // Counts the search result when one is active, not the list held by the ArrayAdapter base.
        return getGrupoProdutoExibidoList().size();
    }

    public ArrayList<CdaGrupoProdutoTO> getGrupoProdutoExibidoList() {
        return (grupoProdutoPesquisaRapidaList != null) ? grupoProdutoPesquisaRapidaList : grupoProdutoExibidoList;
    }

    public void exibirGrupos() {
        this.notifyDataSetChanged();
    }

    /**
     * Keeps only the top-level groups, those with a null parent id.
     */
    private static ArrayList<CdaGrupoProdutoTO> filtrarGrupos(ArrayList<CdaGrupoProdutoTO> list) {
        ArrayList<CdaGrupoProdutoTO> retorno = new ArrayList<CdaGrupoProdutoTO>();

        for (CdaGrupoProdutoTO grupoProdutoTO : list) {
            if (grupoProdutoTO.getIdGrupoProdutoSuperior() == null) {
                retorno.add(grupoProdutoTO);
            }
        }

        return retorno;
    }

    private ArrayList<CdaGrupoProdutoTO> filtrarGrupos(Long idGrupoProdutoSuperior) {
        ArrayList<CdaGrupoProdutoTO> retorno = new ArrayList<CdaGrupoProdutoTO>();

        for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoList) {
            // The null check skips top-level groups. compareTo compares Long values, so equal ids
            // held in different boxed objects still match.
            if (grupoProdutoTO.getIdGrupoProdutoSuperior() != null &&
                    grupoProdutoTO.getIdGrupoProdutoSuperior().compareTo(idGrupoProdutoSuperior) == 0) {
                retorno.add(grupoProdutoTO);
            }
        }

        return retorno;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, so every field below is reset for each position, not only when the
        // view is first built.
        CdaGrupoProdutoTO item = getGrupoProdutoExibidoList().get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayout(holder, item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row's check state always comes from the selection map, which keeps recycled
        // checkboxes from showing another item's state.
        boolean isChecked = isSelecionado(item.getIdGrupoProduto());

        holder.chkItem.setChecked(isChecked);
        holder.chkItem.setText(item.getDescricao());
        // The listeners attached in getLayout read the current item's id from these tags, because
        // one listener serves each recycled row.
        holder.chkItem.setTag(item.getIdGrupoProduto());

        if (!item.isExisteFilho()) {
            holder.btnExibirFilhos.setVisibility(View.GONE);
        } else {
            holder.btnExibirFilhos.setVisibility(View.VISIBLE);
        }

        holder.btnExibirFilhos.setTag(item.getIdGrupoProduto());

        return convertView;
    }

    /**
     * Builds a row in code: a checkbox that takes the spare width, then a square button of 32dp
     * that opens the children. Padding values are raw pixels.
     */
    private View getLayout(ViewHolder holder, CdaGrupoProdutoTO item) {
        WsLinearLayout lay = new WsLinearLayout(getContext());
        lay.setOrientation(WsLinearLayout.HORIZONTAL);
        lay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lay.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        lay.setPadding(32, 12, 32, 12);

        holder.chkItem = new WsCheckBox(getContext());
        holder.chkItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        holder.chkItem.setPadding(8, 0, 0, 0);
        holder.chkItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                Long idGrupoProduto = (Long) view.getTag();

                // Stores the state the click just gave the box, then refreshes the select-all box
                // for this level.
                selecaoMap.put(idGrupoProduto, ((WsCheckBox) view).isChecked());

                ckbSelectDeselectAll.setChecked(isTodosSelecionados());

                // Copies the new state down to every descendant of the clicked group.
                selectDeselect(isSelecionado(idGrupoProduto), idGrupoProduto);
            }
        });
        lay.addViewWrapWrap(WsAndroidViewConfiguration.addRippleEffect(holder.chkItem), 1f);

        holder.btnExibirFilhos = new ImageView(getContext());
        holder.btnExibirFilhos.setImageResource(R2.drawable.ic_play_arrow_grey600_48dp);
        holder.btnExibirFilhos.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        int dp32 = getContext().getResources().getDimensionPixelSize(R2.dimen.dp_32);

        holder.btnExibirFilhos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                Long idGrupoProduto = (Long) view.getTag();

                // Moves one level down: the screen now shows the children of the tapped group.
                grupoProdutoExibidoList = filtrarGrupos(idGrupoProduto);

                niveisGrupoProduto.add(idGrupoProduto);

                ckbSelectDeselectAll.setChecked(isTodosSelecionados());

                // This check turns the view object into text, not the typed search. With a search
                // it clears the field and filters on an empty string, which publishResults turns
                // into clearing the search.
                if (StringUtil.isEmpty(txtPesquisaRapida.toString())) {
                    exibirGrupos();
                } else {
                    txtPesquisaRapida.setText("");
                    getFilter().filter("");
                }
            }
        });
        lay.addView(WsAndroidViewConfiguration.addRippleEffect(holder.btnExibirFilhos), dp32 , dp32);

        return lay;
    }

    public int getQtdeNiveis() {
        return niveisGrupoProduto.size();
    }

    /**
     * Needs at least one opened level; with an empty stack remove(-1) throws
     * IndexOutOfBoundsException. Example: stack [3, 9] becomes [3] and the children of 3 are
     * shown; stack [3] becomes [] and the top-level groups are shown.
     */
    public void voltarNivel() {
        int qtdeNiveis = getQtdeNiveis() - 1;

        niveisGrupoProduto.remove(qtdeNiveis);

        if (qtdeNiveis > 0) {
            grupoProdutoExibidoList = filtrarGrupos(niveisGrupoProduto.get(qtdeNiveis - 1));
        } else {
            grupoProdutoExibidoList = filtrarGrupos(grupoProdutoList);
        }

        ckbSelectDeselectAll.setChecked(isTodosSelecionados());

        // Passing null drops any quick search and redraws.
        pesquisarGrupos(null);
    }

    /**
     * Applies the state to each group on the current level, its parent and all its descendants.
     * Example: on the level under group 5, with rows 7 and 8, checking marks 7, 8 and 5, and then
     * the children of 7 and 8 down the tree.
     */
    public void selectDeselect(boolean isChecked) {
        for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoExibidoList) {
            selecaoMap.put(grupoProdutoTO.getIdGrupoProduto(), isChecked);

            if (grupoProdutoTO.getIdGrupoProdutoSuperior() != null) {
                selecaoMap.put(grupoProdutoTO.getIdGrupoProdutoSuperior(), isChecked);
            }

            if (grupoProdutoTO.isExisteFilho()) {
                selectDeselect(isChecked, grupoProdutoTO.getIdGrupoProduto());
            }
        }

        exibirGrupos();
    }

    /**
     * Walks the subtree in depth: for each direct child it sets the flag and recurses when
     * isExisteFilho is true. It does not redraw; the caller does that.
     */
    private void selectDeselect(boolean isChecked, Long idGrupoProduto) {
        ArrayList<CdaGrupoProdutoTO> grupoList = filtrarGrupos(idGrupoProduto);

        for (CdaGrupoProdutoTO grupo : grupoList) {
            selecaoMap.put(grupo.getIdGrupoProduto(), isChecked);

            if (grupo.isExisteFilho()) {
                selectDeselect(isChecked, grupo.getIdGrupoProduto());
            }
        }
    }

    /**
     * Checks the whole current level, not the search result; on an empty level it returns true.
     */
    private boolean isTodosSelecionados() {
        for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoExibidoList) {
            boolean isChecked = isSelecionado(grupoProdutoTO.getIdGrupoProduto());

            if (!isChecked) {
                return false;
            }
        }

        return true;
    }

    private boolean isSelecionado(Long idGrupoProduto) {
        // The containsKey guard keeps get from returning null, which would throw when unboxed.
        return selecaoMap.containsKey(idGrupoProduto) &&
                selecaoMap.get(idGrupoProduto);
    }

    public List<CdaGrupoProdutoTO> getGrupoProdutoSelecionadosList() {
        List<CdaGrupoProdutoTO> retorno = new ArrayList<CdaGrupoProdutoTO>();

        // Walks the full list, so groups selected on any level are returned, in source order.
        for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoList) {
            if (isSelecionado(grupoProdutoTO.getIdGrupoProduto())) {
                retorno.add(grupoProdutoTO);
            }
        }

        return retorno;
    }

    /**
     * Replaces the current selection with the snapshot; before any gravarSelecao the snapshot is
     * empty, so this clears every choice.
     */
    public void reverterSelecao() {
        selecaoMap.clear();
        selecaoMap.putAll(selecaoAnteriorMap);
    }

    public void gravarSelecao() {
        selecaoAnteriorMap.clear();
        selecaoAnteriorMap.putAll(selecaoMap);
    }

    /**
     * Goes back to the top level without a redraw; the caller must refresh the list.
     */
    public void limparNiveis() {
        niveisGrupoProduto.clear();
        grupoProdutoExibidoList = filtrarGrupos(grupoProdutoList);
        ckbSelectDeselectAll.setChecked(isTodosSelecionados());
    }

    public void pesquisarGrupos(String strBusca) {
        if (StringUtil.isEmpty(strBusca)) {
            grupoProdutoPesquisaRapidaList = null;
            exibirGrupos();
        } else {
            getFilter().filter(strBusca);
        }
    }

    private class ViewHolder {
        private WsCheckBox chkItem;
        private ImageView btnExibirFilhos;
    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            ArrayList<CdaGrupoProdutoTO> tempList = new ArrayList<CdaGrupoProdutoTO>();

            String strBusca = constraint.toString();

            // Android runs this on a worker thread and matches against the current level only,
            // ignoring case, with the text found anywhere in the description.
            for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoExibidoList) {
                if (StringUtils.containsIgnoreCase(grupoProdutoTO.getDescricao(), strBusca)) {
                    tempList.add(grupoProdutoTO);
                }
            }

            filterResults.values = tempList;
            filterResults.count = tempList.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // An empty text ends the search. A search with no matches keeps an empty list and
            // invalidates the views, so no rows are shown.
            if (StringUtils.isEmpty(contraint)) {
                grupoProdutoPesquisaRapidaList = null;
                notifyDataSetChanged();
            } else {
                grupoProdutoPesquisaRapidaList = (ArrayList<CdaGrupoProdutoTO>) results.values;

                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    };
}
