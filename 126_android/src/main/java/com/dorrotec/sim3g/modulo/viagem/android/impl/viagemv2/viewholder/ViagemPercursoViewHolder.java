/*
 * Holds the child views of one RecyclerView row, five text views, a remove icon and an outer
 * layout, each found once by id when the holder is created.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemPercursoViewHolder extends RecyclerView.ViewHolder {
    /**
     * DATA takes id 6, after IMAGE_REMOVER, so the date view needs id 6 on the row even though its
     * field is declared first.
     */
    public static final int LAY_GERAL = 0, TIPOVIAGEM_KM = 1, TIPOPAVIMENTACAO = 2, VEICULO = 3, VALOR = 4, IMAGE_REMOVER = 5, DATA = 6;
    public TextView tvDataPercurso, tvTipoViagemKm, tvTipoPavimentacao, tvVeiculo, tvValor;
    public ImageView imageRemover;
    public LinearLayout layGeral;

    public ViagemPercursoViewHolder(Context v, View view) {
        super(view);

        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);
        // The lookup order does not matter, because each call searches the row on its own.
        this.tvDataPercurso = (TextView) view.findViewById(DATA);
        this.tvTipoViagemKm = (TextView) view.findViewById(TIPOVIAGEM_KM);
        this.tvTipoPavimentacao = (TextView) view.findViewById(TIPOPAVIMENTACAO);
        this.tvVeiculo = (TextView) view.findViewById(VEICULO);
        this.tvValor = (TextView) view.findViewById(VALOR);
        this.imageRemover = (ImageView) view.findViewById(IMAGE_REMOVER);

    }

}
