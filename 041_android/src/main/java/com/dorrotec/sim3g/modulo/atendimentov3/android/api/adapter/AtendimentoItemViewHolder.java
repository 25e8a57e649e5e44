/*
 * Holds the views of one attended-item row, found once by fixed integer ids so binding needs no
 * further lookups. A field is filled only when the tree passed in contains a view with the
 * matching id; findViewById returns null otherwise. The casts expect each id to sit on a view of
 * the field's type.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;

public class AtendimentoItemViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutRoot;
    public LinearLayout layoutGeral;
    public WsLabel lblProduto;
    public WsLabel lblCodProduto;
    public WsLabel lblCodAdicionalProduto;
    public WsImageButton imgAdd;
    public WsImageButton imgRemoverProduto;
    public WsLabel lblRuptura;
    public WsLabel lblQtdImagens;
    public LinearLayout layoutRootFilho;
    public WsImageButton imgImagem;
    public WsImageButton imgRemover;

    /**
     * These ids only need to be unique inside one row tree, because every lookup searches the
     * given itemView and nothing else.
     */
    public static final int LAYOUT_ROOT = 1001;
    public static final int LAYOUT_GERAL = 1002;
    public static final int PRODUTO = 1003;
    public static final int COD_PRODUTO = 1004;
    public static final int IMAGE_REMOVER = 1005;
    public static final int RUPTURA = 1006;
    public static final int IMAGE_IMAGEM = 1007;
    public static final int IMAGE_ADD = 1008;
    public static final int IMAGE_REMOVER_PROD = 1009;
    public static final int QTD_IMAGENS = 1010;
    public static final int ID_LAYOUT_GERAL_RUPTURA = 1011;
    public static final int COD_ADIC_PRODUTO = 1012;

    public AtendimentoItemViewHolder(Context context, View itemView) {
        super(itemView);
        // findViewById also checks the view it is called on, so when itemView itself carries
        // LAYOUT_ROOT this field is itemView.
        layoutRoot = (LinearLayout) itemView.findViewById(LAYOUT_ROOT);
        layoutGeral = (LinearLayout) itemView.findViewById(LAYOUT_GERAL);
        lblProduto = (WsLabel) itemView.findViewById(PRODUTO);
        lblCodProduto = (WsLabel) itemView.findViewById(COD_PRODUTO);
        lblCodAdicionalProduto = (WsLabel) itemView.findViewById(COD_ADIC_PRODUTO);
        imgAdd = (WsImageButton) itemView.findViewById(IMAGE_ADD);
        imgRemoverProduto = (WsImageButton) itemView.findViewById(IMAGE_REMOVER_PROD);
        lblRuptura = (WsLabel) itemView.findViewById(RUPTURA);
        lblQtdImagens = (WsLabel) itemView.findViewById(QTD_IMAGENS);
        layoutRootFilho = (LinearLayout) itemView.findViewById(ID_LAYOUT_GERAL_RUPTURA);
        imgImagem = (WsImageButton) itemView.findViewById(IMAGE_IMAGEM);
        imgRemover = (WsImageButton) itemView.findViewById(IMAGE_REMOVER);
    }
}
