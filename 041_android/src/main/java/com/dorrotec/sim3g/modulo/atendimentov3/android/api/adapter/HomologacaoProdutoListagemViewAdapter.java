/*
 * Binds homologation listing records to cards in a recycler list built on the project's
 * WsRecyclerAdapter. getContentView turns the given root into a white vertical container and
 * places a HomologacaoItemListView inside it, and createViewHolder wraps an item view in a
 * ViewHolder that finds the labels by fixed numeric ids. onBind copies the record's fields into
 * those labels, and configureActions makes the card open the homologation screen for that record's
 * id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.HomologacaoProdutoListagemActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.HomologacaoItemListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Items are keyed by String; getIdItem builds the key from the record's id.
 */
public class HomologacaoProdutoListagemViewAdapter extends WsRecyclerAdapter<String, HomologacaoProdutoListagemViewAdapter.ViewHolder, HomologacaoProdutoListagemTO> {
    private HomologacaoProdutoListagemActivity mActivity;

    public HomologacaoProdutoListagemViewAdapter(HomologacaoProdutoListagemActivity context) {
        this.mActivity = context;
    }

    @Override
    public HomologacaoProdutoListagemViewAdapter.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        // setPadding takes raw pixels, so these values do not scale with screen density.
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.WHITE);
        mRootView.addView(new HomologacaoItemListView(mActivity));

        return mRootView;
    }


    @Override
    public String getIdItem(HomologacaoProdutoListagemTO aHomologacaoProdutoListagemTO) {
        // A record with id 42, for example, gets the key "42".
        return String.valueOf(aHomologacaoProdutoListagemTO.getId());
    }

    @Override
    public void onBind(ViewHolder holder, int position, HomologacaoProdutoListagemTO aitem) {
        // Numbers go through String.valueOf, dates through DateUtil.dateToString, and the product
        // name is uppercased with the default locale.
        holder.txtNumeroHomolacao.setText(String.valueOf(aitem.getNumeroHomologacao()));
        holder.lblProduto.setText(aitem.getProduto().toUpperCase());
        holder.txtFrota.setText(aitem.getFrota());
        holder.txtSituacao.setText(aitem.getSituacao());
        holder.txtDataInicio.setText(DateUtil.dateToString(aitem.getDataInicial()));
        holder.txtlblUltimaVisita.setText(DateUtil.dateToString(aitem.getUltimaVisita()));
        holder.txtlblTotalVisita.setText(String.valueOf(aitem.getTotalVisitas()));
    }

    /**
     * The id constants must match the ids given to the widgets inside HomologacaoItemListView;
     * findViewById returns null for an id the item view lacks, leaving the matching field null.
     */
    public class ViewHolder extends WsViewHolder<HomologacaoProdutoListagemTO> {
        public static final int CARD = 1000;
        public static final int NUMERO_HOMOLOGACAO = 1001;
        public static final int PRODUTO = 1003;
        public static final int FROTA = 1020;
        public static final int SITUACAO = 1021;
        public static final int DATA_INICIO = 1022;
        public static final int ULTIMA_VISITA = 1023;
        public static final int TOTAL_VISITA = 1024;


        public WsLinearLayout mRootView;

        public WsLabel txtNumeroHomolacao,
                lblCodAdicionalProduto,
                lblCodProduto,
                lblProduto,
                txtFrota,
                txtSituacao,
                txtDataInicio,
                txtlblUltimaVisita,
                txtlblTotalVisita;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view carrying id CARD is the one whose clicks configureActions listens for.
            mRootView = (WsLinearLayout) itemView.findViewById(CARD);
            txtNumeroHomolacao = (WsLabel) itemView.findViewById(NUMERO_HOMOLOGACAO);
            lblProduto = (WsLabel) itemView.findViewById(PRODUTO);
            txtFrota = (WsLabel) itemView.findViewById(FROTA);
            txtSituacao = (WsLabel) itemView.findViewById(SITUACAO);
            txtDataInicio = (WsLabel) itemView.findViewById(DATA_INICIO);
            txtlblUltimaVisita = (WsLabel) itemView.findViewById(ULTIMA_VISITA);
            txtlblTotalVisita = (WsLabel) itemView.findViewById(TOTAL_VISITA);
        }

        @Override
        public void configureActions(int position, final HomologacaoProdutoListagemTO to) {
            // The listener is replaced on each call so it captures the record currently bound, not
            // one the recycled card showed earlier.
            mRootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaHomologacao(to.getId());
                }
            });
        }
    }

}
