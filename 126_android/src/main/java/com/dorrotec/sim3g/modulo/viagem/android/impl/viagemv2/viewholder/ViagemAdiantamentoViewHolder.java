/*
 * Holds the child views of one RecyclerView row, each found once by id, so binding code can set
 * the date and value texts and reach the remove icon and outer layout directly.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemAdiantamentoViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are the ids the row's child views must carry; an id that no child has leaves its field
     * null.
     */
    public static final int LAY_GERAL = 0, DATA = 1, VALOR = 2, IMAGE_REMOVER = 3;
    public TextView tvData, tvValor;
    public ImageView imageRemover;
    public LinearLayout layGeral;

    public ViagemAdiantamentoViewHolder(Context v, View view) {
        super(view);

        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);
        this.tvData = (TextView) view.findViewById(DATA);
        this.tvValor = (TextView) view.findViewById(VALOR);
        this.imageRemover = (ImageView) view.findViewById(IMAGE_REMOVER);

    }

}
