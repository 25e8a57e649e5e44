/*
 * Holds the child views of one RecyclerView row, found once by id when the holder is built: an
 * outer layout, six text views and a remove icon.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemDespesaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ids 0 to 7 must be unique within the row, because findViewById returns the first view its
     * depth-first search meets for a given id.
     */
    public static final int LAY_GERAL = 0, DATA_CLIENTE = 1, FORNECEDOR_NUMERODOUMENTO = 2, TIPODESPESA = 3, QUANTIDADE_VALORUNITARIO = 4, KM_REEMBOLSO = 5, ANEXOS = 6, IMAGE_REMOVER = 7;
    public TextView tvDataCliente, tvFornecedorNumeroDocumento, tvTipoDespesa, tvQuantidadeValorUnitario, tvKmReembolso, tvAnexos;
    public ImageView imageRemover;
    public LinearLayout layGeral;

    public ViagemDespesaViewHolder(Context v, View view) {
        super(view);

        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);
        this.tvDataCliente = (TextView) view.findViewById(DATA_CLIENTE);
        this.tvFornecedorNumeroDocumento = (TextView) view.findViewById(FORNECEDOR_NUMERODOUMENTO);
        this.tvTipoDespesa = (TextView) view.findViewById(TIPODESPESA);
        this.tvQuantidadeValorUnitario = (TextView) view.findViewById(QUANTIDADE_VALORUNITARIO);
        this.tvKmReembolso = (TextView) view.findViewById(KM_REEMBOLSO);
        this.tvAnexos = (TextView) view.findViewById(ANEXOS);
        // If the view with id 7 is not an ImageView, this cast throws ClassCastException when the
        // holder is built.
        this.imageRemover = (ImageView) view.findViewById(IMAGE_REMOVER);

    }

}
