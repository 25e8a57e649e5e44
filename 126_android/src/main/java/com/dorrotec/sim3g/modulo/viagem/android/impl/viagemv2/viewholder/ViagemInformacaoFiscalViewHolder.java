/*
 * Holds the child views of one RecyclerView row: the nota, emissao, vencimento and recebimento
 * texts and a remove icon. Each is looked up once by id, so later binding skips the tree search.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemInformacaoFiscalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ids 0 to 5 must match those given to the children when the row is built; an id with no
     * matching child leaves its field null.
     */
    public static final int LAY_GERAL = 0, NOTA = 1, EMISSAO = 2, VENCIMENTO = 3, RECEBIMENTO = 4, IMAGE_REMOVER = 5;
    public TextView tvNota, tvEmissao, tvVencimento, tvRecebimento;
    public ImageView imageRemover;
    public LinearLayout layGeral;

    public ViagemInformacaoFiscalViewHolder(Context v, View view) {
        super(view);

        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);
        this.tvNota = (TextView) view.findViewById(NOTA);
        this.tvEmissao = (TextView) view.findViewById(EMISSAO);
        this.tvVencimento = (TextView) view.findViewById(VENCIMENTO);
        this.tvRecebimento = (TextView) view.findViewById(RECEBIMENTO);
        this.imageRemover = (ImageView) view.findViewById(IMAGE_REMOVER);

    }

}
