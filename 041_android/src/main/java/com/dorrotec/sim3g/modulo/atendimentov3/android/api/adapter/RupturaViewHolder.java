/*
 * Caches references to the widgets of one row, found by fixed ids assigned in code by
 * RupturaListViewAdapter. The same class wraps both the product header and the rupture sub-row,
 * and findViewById searches only the given view and its children. So a header holder has null
 * sub-row fields and a sub-row holder has null header fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;

public class RupturaViewHolder extends RecyclerView.ViewHolder {

    /**
     * The ids must stay distinct from one another so each lookup finds the intended widget, since
     * header and sub-row widgets share these values.
     */
    public static final int LAYOUT_ROOT = 1001;
    public static final int LAYOUT_GERAL = 1002;
    public static final int PRODUTO = 1003;
    public static final int COD_PRODUTO = 1004;
    public static final int IMAGE_REMOVER_PROD = 1009;
    public static final int IMAGE_ADD = 1008;
    public static final int RUPTURA = 1006;
    public static final int QTD_IMAGENS = 1010;
    public static final int ID_LAYOUT_GERAL_RUPTURA = 1011;
    public static final int IMAGE_IMAGEM = 1007;
    public static final int IMAGE_REMOVER = 1005;


    public LinearLayout layoutRoot, layoutGeral;
    public WsLabel lblProduto, lblCodProduto;
    public WsImageButton imgAdd, imgRemoverProduto;

    public LinearLayout layoutRootFilho;
    public WsImageButton imgImagem, imgRemover;
    public WsLabel lblRuptura, lblQtdImagens;

    /**
     * Looks up every field regardless of which kind of row was passed in; context is not used.
     */
    public RupturaViewHolder(Context context, View itemView) {
        super(itemView);
        layoutRoot = (LinearLayout) itemView.findViewById(LAYOUT_ROOT);
        layoutGeral = (LinearLayout) itemView.findViewById(LAYOUT_GERAL);
        lblProduto = (WsLabel) itemView.findViewById(PRODUTO);
        lblCodProduto = (WsLabel) itemView.findViewById(COD_PRODUTO);
        imgAdd = (WsImageButton) itemView.findViewById(IMAGE_ADD);
        imgRemoverProduto = (WsImageButton) itemView.findViewById(IMAGE_REMOVER_PROD);

        lblRuptura = (WsLabel) itemView.findViewById(RUPTURA);
        lblQtdImagens = (WsLabel) itemView.findViewById(QTD_IMAGENS);
        layoutRootFilho = (LinearLayout) itemView.findViewById(ID_LAYOUT_GERAL_RUPTURA);
        imgImagem = (WsImageButton) itemView.findViewById(IMAGE_IMAGEM);
        imgRemover = (WsImageButton) itemView.findViewById(IMAGE_REMOVER);
    }
}
