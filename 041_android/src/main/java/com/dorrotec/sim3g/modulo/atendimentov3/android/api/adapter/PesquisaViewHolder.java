/*
 * Holds the views of one survey row, found by five fixed ids. The row builder must assign these
 * ids with setId before a holder is created.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;

public class PesquisaViewHolder extends RecyclerView.ViewHolder{

    /**
     * Ids 1001 to 1005 only need to be unique within one row. Any id missing from the row leaves
     * the matching field null.
     */
    public static final int ID_LAYOUT_GERAL = 1001;
    public static final int ID_TITULO_PESQUISA = 1002;
    public static final int ID_DESCRICAO_PESQUISA = 1003;
    public static final int ID_EXPIRACAO_PESQUISA = 1004;
    public static final int ID_BTN_RESPONDER = 1005;
    public LinearLayout layoutGeral;
    public WsLabel lblTituloPesquisa;
    public WsLabel lblDescricaoPesquisa;
    public WsLabel lblExpiraEm;
    public WsImageButton  btnResponder;

    public PesquisaViewHolder(Context context, View itemView) {
        super(itemView);

        this.layoutGeral = (LinearLayout) itemView.findViewById(ID_LAYOUT_GERAL);
        this.lblTituloPesquisa = (WsLabel) itemView.findViewById(ID_TITULO_PESQUISA);
        this.lblDescricaoPesquisa = (WsLabel) itemView.findViewById(ID_DESCRICAO_PESQUISA);
        this.lblExpiraEm = (WsLabel) itemView.findViewById(ID_EXPIRACAO_PESQUISA);
        this.btnResponder = (WsImageButton) itemView.findViewById(ID_BTN_RESPONDER);
    }
}
