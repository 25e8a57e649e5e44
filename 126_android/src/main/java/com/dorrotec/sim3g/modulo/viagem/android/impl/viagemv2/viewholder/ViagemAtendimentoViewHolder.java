/*
 * Holds the child views of one RecyclerView row, four text views and an outer layout, each looked
 * up once by id when the holder is created.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemAtendimentoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ids 0 to 4 must be set on the row's children; findViewById also checks the row view itself,
     * so the root can match LAY_GERAL.
     */
    public static final int LAY_GERAL = 0, DATA = 1, CLIENTE = 2, LOCAL = 3, TIPO_ATENDIMENTO = 4;
    public TextView tvData, tvCliente, tvLocal, tvTipoAtendimento;
    public LinearLayout layGeral;

    public ViagemAtendimentoViewHolder(Context v, View view) {
        super(view);

        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);
        this.tvData = (TextView) view.findViewById(DATA);
        this.tvCliente = (TextView) view.findViewById(CLIENTE);
        this.tvLocal = (TextView) view.findViewById(LOCAL);
        this.tvTipoAtendimento = (TextView) view.findViewById(TIPO_ATENDIMENTO);

    }

}
