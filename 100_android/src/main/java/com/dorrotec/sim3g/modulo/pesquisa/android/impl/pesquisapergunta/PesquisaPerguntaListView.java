/*
 * Shows a scrolling list of PesquisaTabelaOrigemTO descriptions, each row optionally carrying a
 * delete icon. The hosting PesquisaPerguntaActivity creates the view, then feeds rows through
 * atualizarItemList, which swaps the list the inner adapter reads and refreshes it. The adapter
 * builds each row in code with getLayout and keeps the row's child views in a ViewHolder tag. When
 * the list is not editable, the adapter tags the delete views with the row's item. A click on
 * those views asks the activity to remove the item by its id, then drops it from the shared list
 * and redraws.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe de lista de itens
 */
public class PesquisaPerguntaListView extends ListView {

    /**
     * Activity que contém a lista
     **/
    private PesquisaPerguntaActivity activity;

    /**
     * Adaptador do componente
     **/
    private PesquisaItemAdapter adapter;

    /**
     * Se está editável
     */
    private boolean isPesquisaResultadoEditavel;

    /**
     * Construtor
     *
     * @param context
     * @param isPesquisaResultadoEditavel
     */

    @SuppressWarnings("deprecation")
    public PesquisaPerguntaListView(final Context context, final boolean isPesquisaResultadoEditavel) {
        super(context);
        // The context must be a PesquisaPerguntaActivity, or this cast throws ClassCastException;
        // the reference is kept so the delete click can call back into it.
        this.activity = (PesquisaPerguntaActivity) context;

        this.isPesquisaResultadoEditavel = isPesquisaResultadoEditavel;
        // The ArrayAdapter's own storage stays empty, because getCount, getItem and getView read
        // pesquisaTabelaOrigemTOList instead. Rows are built by getLayout, so the dropdown layout
        // id does not shape them.
        adapter = new PesquisaItemAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<PesquisaTabelaOrigemTO>(0));
        this.setAdapter(adapter);
        this.setCacheColorHint(Color.TRANSPARENT);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.setFastScrollEnabled(true);
    }

    /**
     * Atualiza os itens da lista
     */
    public void atualizarItemList(List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {
        // The caller's list is kept by reference, not copied, so a delete click removes the entry
        // from that same list, which must therefore allow remove.
        adapter.pesquisaTabelaOrigemTOList = pesquisaTabelaOrigemTOList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Adaptador para a lista de itens
     */
    private class PesquisaItemAdapter extends ArrayAdapter<PesquisaTabelaOrigemTO> {

        /**
         * Holds the description of the item last passed to getView. getLayout uses it only as the
         * label's first text, which getView then overwrites, and a null item leaves the previous
         * value in place.
         */
        private String descricaoItem;
        private List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList;

        private PesquisaItemAdapter(final int textViewResourceId, final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {
            super(activity, textViewResourceId);
            this.pesquisaTabelaOrigemTOList = pesquisaTabelaOrigemTOList;
        }


        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A null entry is tolerated: the row is still returned, but its label and tags keep
            // whatever a recycled view last held.
            PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = pesquisaTabelaOrigemTOList.get(position);

            if (pesquisaTabelaOrigemTO != null) {
                descricaoItem = pesquisaTabelaOrigemTO.getDescricao();
            }

            ViewHolder viewHolder = new ViewHolder();
            View v = convertView;

            // Rows are built only when the ListView has no view to recycle. A recycled row already
            // carries its ViewHolder in its tag, so the holder made above is then discarded.
            if (convertView == null) {
                // Monta o layout da linha
                v = getLayout();
                viewHolder.lblDescricao = (WsLabel) v.findViewById(ViewHolder.ID_DESCRICAO);
                viewHolder.btnExcluir = (ImageView) v.findViewById(ViewHolder.ID_BTN_EXCLUIR);
                viewHolder.layExcluir = v.findViewById(ViewHolder.ID_LAY_EXCLUIR);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            if (pesquisaTabelaOrigemTO != null) {
                viewHolder.lblDescricao.setText(pesquisaTabelaOrigemTO.getDescricao());

                // Tags are set only in non-editable mode, matching getLayout, which adds the
                // delete icon only then. In editable mode the tags stay null and the click
                // listener returns early.
                if (!isPesquisaResultadoEditavel) {
                    viewHolder.btnExcluir.setTag(pesquisaTabelaOrigemTO);
                    viewHolder.layExcluir.setTag(pesquisaTabelaOrigemTO);
                }
            }
            return v;
        }

        @Override
        public PesquisaTabelaOrigemTO getItem(final int position) {
            return pesquisaTabelaOrigemTOList.get(position);
        }

        @Override
        public int getCount() {
            return pesquisaTabelaOrigemTOList.size();
        }

        private View getLayout() {
            WsLinearLayout layPrincipal = new WsLinearLayout(activity);
            layPrincipal.setOrientation(WsLinearLayout.VERTICAL);
            layPrincipal.setPadding(5, 5, 5, 10);

            WsLinearLayout linha = new WsLinearLayout(activity);

            linha.setBackgroundColor(Color.TRANSPARENT);
            WsLabel lblNomePesquisa = new WsLabel(activity, descricaoItem, false);
            lblNomePesquisa.setId(ViewHolder.ID_DESCRICAO);
            linha.addView(lblNomePesquisa, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));

            WsLinearLayout layExcluir = new WsLinearLayout(activity);
            layExcluir.setId(ViewHolder.ID_LAY_EXCLUIR);

            // One listener serves both the delete container and its icon, which is why getView
            // tags both views with the same item.
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PesquisaTabelaOrigemTO to = (PesquisaTabelaOrigemTO) v.getTag();
                    // Sem item associado (lista editável), nada a remover
                    if (to == null) {
                        return;
                    }
                    // The activity is told first, by the item's option id. The item is then
                    // removed from the list by equals, and the adapter is notified so the row
                    // disappears.
                    activity.removerPesquisaPergResulOpcao(to.getIdPesquisaPergResulOpcao());
                    adapter.pesquisaTabelaOrigemTOList.remove(to);
                    adapter.notifyDataSetChanged();
                }
            };

            layExcluir.setOnClickListener(clickListener);

            ImageView btnExcluir = new ImageView(activity);
            btnExcluir.setId(ViewHolder.ID_BTN_EXCLUIR);
            btnExcluir.setImageResource(R2.drawable.ic_btn_remover);
            btnExcluir.setOnClickListener(clickListener);

            if (!isPesquisaResultadoEditavel) {
                layExcluir.addView(btnExcluir, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            linha.addView(layExcluir, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            layPrincipal.addView(linha);
            return layPrincipal;
        }

        private class ViewHolder {
            /**
             * The ids are set on the row's own views in getLayout and only need to be unique
             * within one row, since findViewById is called on that row.
             */
            public static final int ID_DESCRICAO = 0;
            public static final int ID_BTN_EXCLUIR = 1;
            public static final int ID_LAY_EXCLUIR = 2;
            View layExcluir;
            WsLabel lblDescricao;
            ImageView btnExcluir;


        }

    }
}
