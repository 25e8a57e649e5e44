/*
 * Shows an opportunity's attachments as recycler rows, each with a checkbox, the file name and a
 * download icon, and keeps the checked attachments in a map keyed by attachment id. getContentView
 * builds each row in code and tags its widgets with fixed ids, which ViewHolder looks up again.
 * onBind writes the name and sets the checkbox from the map. configureActions installs listeners
 * that update the map, forward the new state to the caller's listener, or ask the activity to
 * download the file. Bulk selection, clearing and removal keep the map in step with the item list.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeAnexoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OportunidadeAnexoAdapter extends WsRecyclerAdapter<Long, OportunidadeAnexoAdapter.ViewHolder, OportunidadeAnexoTO> {

    /**
     * Used as the Context for every view built here, for the lost-opportunity check and for
     * downloads.
     */
    private OportunidadeAnexoActivity mActivity;

    /**
     * Selection lives here and not in the views because holders are recycled; onBind restores each
     * checkbox from this map.
     */
    private Map<Long, OportunidadeAnexoTO> selecionados = new HashMap<>();

    /**
     * Told about every user toggle, but it receives null as the button, so only the checked state
     * reaches it.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public OportunidadeAnexoAdapter(OportunidadeAnexoActivity activity, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mActivity = activity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * True puts every item now in mItens into the map (the same id just overwrites its entry) and
     * redraws. False clears everything. Items added later start unselected.
     */
    public void selecionarTodos(boolean b) {
        if (b) {
            for (OportunidadeAnexoTO to : mItens) {
                selecionados.put(to.getIdOportunidadeAnexo(), to);
            }
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    public void limparProdutosSelecionados() {
        // Swaps in a new map rather than clearing it; callers only ever get copies, so either way
        // works the same.
        selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    public Set<Long> getIdsAnexosSelecionados() {
        // A copy, so the caller cannot change the selection through the returned set.
        return new HashSet<>(selecionados.keySet());
    }

    @Override
    public Long getIdItem(OportunidadeAnexoTO item) {
        return item.getIdOportunidadeAnexo();
    }

    @Override
    public void removerItensByID(Set<Long> idItens) {
        // The selection is pruned too, so removed attachments are no longer reported as selected.
        super.removerItensByID(idItens);
        for (Long idItem : idItens) {
            selecionados.remove(idItem);
        }
    }

    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        selecionados.remove(idItem);
    }

    @Override
    public void onBind(ViewHolder holder, int position, OportunidadeAnexoTO oportunidadeAnexoTO) {
        holder.lblDescricao.setText(oportunidadeAnexoTO.getNomeArquivo());

        // The listener is detached first so that setting the restored state does not fire the
        // listener left over from the row's previous item.
        holder.check.setOnCheckedChangeListener(null);
        if (selecionados.containsKey(oportunidadeAnexoTO.getIdOportunidadeAnexo())) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public WsLinearLayout getContentView(WsLinearLayout layout) {

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        // Padding values here and below are raw pixels, not dp.
        layout.setPadding(8, 4, 4, 4);
        layout.setGravity(Gravity.CENTER_VERTICAL);


        WsLinearLayout layoutItem = new WsLinearLayout(mActivity);
        layoutItem.setBackgroundColor(Color.TRANSPARENT);
        layoutItem.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layoutItem.setGravity(Gravity.CENTER_VERTICAL);
        layoutItem.setPadding(0, 8, 8, 8);

        //Selecionar
        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaSituacao.setPadding(4, 4, 4, 4);

        // For a lost opportunity the whole checkbox column is GONE, so rows cannot be selected by
        // touch, although selecionarTodos can still fill the map.
        if(mActivity.isOportunidadePerdida()){
            mColunaSituacao.setVisibility(View.GONE);
        }

        WsCheckBox check = new WsCheckBox(mActivity);
        // Must match the ViewHolder constants, because the holder finds its widgets by these ids.
        check.setId(ViewHolder.ID_NOME);
        // getDimension converts the dp resource to pixels; the int cast drops the fraction. The
        // checkbox is made square with this size.
        int size = (int) mActivity.getResources().getDimension(R2.dimen.dp_40);
        mColunaSituacao.addView(check, size, size);
        // Weight 0 keeps the checkbox and download columns at their natural width, and the
        // description's weight 1 takes the rest of the row.
        layoutItem.addViewWrapMatch(mColunaSituacao, 0);

        //Descrição
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        mColunaInformacao.addViewMatchWrap(lblDescricao);

        layoutItem.addViewMatchMatch(mColunaInformacao, 1);

        //Download
        WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
        mColunaDois.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

        final ImageView imgDownload = new ImageView(mActivity);
        imgDownload.setPadding(16, 16, 16, 16);
        imgDownload.setImageResource(R2.drawable.ic_mono_importar_dp24);
        imgDownload.setBackgroundResource(R2.drawable.bs_list_selector);
        imgDownload.setId(ViewHolder.ID_DOWNLOAD);
        mLinhaUm.addViewWrapWrap(imgDownload, 1);

        mColunaDois.addViewWrapMatch(mLinhaUm, 1);
        layoutItem.addViewWrapMatch(mColunaDois, 0);

        layout.addView(layoutItem);

        return layout;
    }

    public class ViewHolder extends WsViewHolder<OportunidadeAnexoTO> {

        /**
         * These ids only need to be unique within one row, since lookups run on that row's view.
         */
        final static int ID_NOME = 10;
        final static int ID_DESCRICAO = 30;
        final static int ID_DOWNLOAD = 100;

        final WsCheckBox check;
        final WsLabel lblDescricao;
        final ImageView imgDownload;

        public ViewHolder(View itemView) {
            super(itemView);

            check = itemView.findViewById(ViewHolder.ID_NOME);
            lblDescricao = itemView.findViewById(ID_DESCRICAO);
            imgDownload = itemView.findViewById(ID_DOWNLOAD);
        }

        @Override
        public void configureActions(int position, final OportunidadeAnexoTO to) {
            // The anonymous listener captures this call's item, so each configureActions call
            // replaces the listener tied to the previous item.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selecionados.put(to.getIdOportunidadeAnexo(), to);
                    } else {
                        selecionados.remove(to.getIdOportunidadeAnexo());
                    }
                    // The map is updated before the caller is told, so the caller can already read
                    // the new selection through getIdsAnexosSelecionados.
                    onCheckedChangeListener.onCheckedChanged(null, isChecked);
                }
            });

            imgDownload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The download is handed to the activity with the item bound at configure
                    // time.
                    mActivity.baixarArquivo(to);
                }
            });
        }
    }
}
