/*
 * Backs a RecyclerView list of a lead's attachments. Each row has a checkbox, the file name and a
 * download icon, and checked attachments are tracked in a map keyed by idLeadAnexo. Checking a row
 * updates the map and forwards the new state to the listener given by the activity; the download
 * icon calls the activity's baixarArquivo with that row's attachment. getContentView builds the
 * row in code and tags its views with the ViewHolder's id constants, which the ViewHolder looks up
 * with findViewById. Removing items by id through this adapter drops them from the list and from
 * the selection.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.adapter;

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
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadAnexoActivity;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Adaptador de anexos do lead para a view de listagem
 *
 */
public class LeadAnexoAdapter extends
        WsRecyclerAdapter<Long, LeadAnexoAdapter.ViewHolder, LeadAnexoTO> {
    /**
     * Ativiad que efetuou a comunicação com a view
     */
    private LeadAnexoActivity mActivity;
    /**
     * Itens selecionados
     */
    private Map<Long, LeadAnexoTO> selecionados = new HashMap<Long, LeadAnexoTO>();

    /**
     * Listener do checkbox
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Construtor padrão
     *
     * @param mActivity             Atividade
     * @param onCheckedChangeListener Listener
     */
    public LeadAnexoAdapter(LeadAnexoActivity mActivity,
                            CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super();
        // The activity is used both for building views and for the download action. The listener
        // only receives check state changes coming from user taps on rows.
        this.mActivity = mActivity;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void selecionarTodos(boolean isChecked) {
        // Checking puts every item of mItens into the map and redraws the rows. A duplicate id
        // keeps a single entry. Because onBind detaches the row listeners before setting the
        // boxes, the redraw does not call the activity's listener. Unchecking empties the
        // selection.
        if (isChecked) {
            for (LeadAnexoTO to : mItens)
                selecionados.put(to.getIdLeadAnexo(), to);
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    /**
     * Limpa a seleção
     */
    public void limparProdutosSelecionados() {
        // Replaces the map instead of clearing it, then redraws, so every checkbox is shown
        // unchecked.
        selecionados = new HashMap<Long, LeadAnexoTO>();
        notifyDataSetChanged();
    }

    /**
     * Pega os IDs dos anexos selecionados
     *
     * @return IDs dos anexos selecionados
     */
    public Set<Long> getIdsAnexosSelecionados() {
        // Returns a copy of the keys, so later checks or removals don't change the set the caller
        // holds.
        return new HashSet<Long>(selecionados.keySet());
    }

    @Override
    public Long getIdItem(LeadAnexoTO item) {
        return item.getIdLeadAnexo();
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Remove os itens pelos IDs
     *
     * @param idItens IDs dos itens
     */
    public void removerItensByID(Set<Long> idItens) {
        // Does nothing when ModelUtil.listNotEmpty rejects the set. Otherwise each id goes through
        // removerItemByID, so the selection is updated along with the list.
        if (ModelUtil.listNotEmpty(idItens)) {
            for (Long id : idItens) {
                removerItemByID(id);
            }
        }
    }

    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        // Keeps the selection in step with the list, so a removed attachment no longer counts
        // among the selected ids.
        selecionados.remove(idItem);
    }

    @Override
    public void onBind(ViewHolder holder, int position, LeadAnexoTO to) {
        // After the name is set, the listener is cleared before setChecked. Without that,
        // setChecked would fire the listener left by the row's previous item, put or remove that
        // item in selecionados, and notify the activity.
        holder.lblDescricao.setText(to.getNomeArquivo());
        //SETA O ONCHANGE VAZIO
        holder.check.setOnCheckedChangeListener(null);
        //VERIFICA SE ESTA CHECADO
        if (selecionados.containsKey(to.getIdLeadAnexo())) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
    }

    public class ViewHolder extends WsViewHolder<LeadAnexoTO> {

        /**
         * These ids must equal the ones set in getContentView. ID_NOME identifies the checkbox,
         * not a name label.
         */
        static final int ID_NOME = 10;
        static final int ID_DESCRICAO = 30;
        static final int ID_DOWNLOAD = 100;
        final WsCheckBox check;
        final WsLabel lblDescricao;
        /**
         * Ação de download do arquivo
         */
        final ImageView imgDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            check = (WsCheckBox) itemView.findViewById(ID_NOME);

            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            imgDownload = (ImageView) itemView.findViewById(ID_DOWNLOAD);
        }

        @Override
        public void configureActions(final int position, final LeadAnexoTO to) {
            //AÇÃO DE CHECADO
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Updates the selection for this row's attachment, then reports only the new
                    // state to the activity's listener. The button argument is passed as null, so
                    // that listener cannot use it.
                    if (isChecked) {
                        selecionados.put(to.getIdLeadAnexo(), to);

                    } else {
                        selecionados.remove(to.getIdLeadAnexo());
                    }
                    onCheckedChangeListener.onCheckedChanged(null, isChecked);

                }
            });
            //AÇÃO DE BAIXAR O ARQUIVO
            imgDownload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hands the row's attachment to the activity, which performs the download.
                    mActivity.baixarArquivo(to);
                }
            });
        }

    }

    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        // Builds one row inside mRootView. A content layout holds the checkbox column, the file
        // name column and the download icon column, in that order.
        mRootView.setOrientation(WsLinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);

        // COLUNA DA CHECK
        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaSituacao.setPadding(4, 4, 4, 4);
        // CHECK
        WsCheckBox wsRoundTextView = new WsCheckBox(mActivity);
        wsRoundTextView.setId(ViewHolder.ID_NOME);
        // getDimension turns dp_40 into pixels. The truncated value serves as both width and
        // height, so the checkbox gets a square box.
        int dimension = (int) mActivity.getResources().getDimension(
                R2.dimen.dp_40);
        mColunaSituacao.addView(wsRoundTextView, dimension, dimension);
        mContentView.addViewWrapMatch(mColunaSituacao, 0);

        // Coluna de informação
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        mColunaInformacao.addViewMatchWrap(lblDescricao);
        mContentView.addViewMatchMatch(mColunaInformacao, 1);

        // COLUNA DO ICONE
        WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
        mColunaDois.setOrientation(LinearLayout.VERTICAL);
        // LINHA 1
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

        // AÇÃO DE DOWNLOAD
        ImageView imgDownload = new ImageView(mActivity);
        imgDownload.setPadding(16, 16, 16, 16);
        imgDownload.setImageResource(R2.drawable.ic_mono_importar_dp24);
        imgDownload.setBackgroundResource(R2.drawable.bs_list_selector);
        // This id lets ViewHolder find the icon and attach the download action.
        imgDownload.setId(ViewHolder.ID_DOWNLOAD);
        mLinhaUm.addViewWrapWrap(imgDownload, 1);

        mColunaDois.addViewWrapMatch(mLinhaUm, 1);
        mContentView.addViewWrapMatch(mColunaDois, 0);
        mRootView.addView(mContentView);

        return mRootView;
    }

}
