/*
 * Holds the child views of one RecyclerView row for a viagem: two icons, six text views and an
 * outer layout. Each is found once by id in the constructor, so binding code can use the public
 * fields directly with no further tree searches.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViagemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ids 0 to 8 must be given to the matching children of the row and must be unique there, since
     * findViewById returns the first match.
     */
    public static final int LAY_GERAL = 0;
    public static final int IMAGE_SITUACAO_APROVACAO = 1;
    public static final int NUMEROVIAGEM_PROFISSIONAL = 2;
    public static final int PROFISSIONAL = 3;
    public static final int DATA = 4;
    public static final int KM_PERCORRIDOS = 5;
    public static final int QTD_ATENDIMENTOS = 6;
    public static final int FINALIZADA = 7;
    public static final int IMAGE_REMOVER = 8;
    public ImageView imageSituacaoAprovacao;
    public ImageView imageRemover;
    public TextView tvNumeroViagem_Profissional;
    public TextView tvProfissional;
    public TextView tvData;
    public TextView tvKmPercorridos;
    public TextView tvQtdAtendimentos;
    public TextView tvFinalizada;
    public LinearLayout layGeral;

    public ViagemViewHolder(Context v, View view) {

        super(view);

        this.imageRemover = (ImageView) view.findViewById(IMAGE_REMOVER);
        this.imageSituacaoAprovacao = (ImageView) view
                .findViewById(IMAGE_SITUACAO_APROVACAO);

        this.tvNumeroViagem_Profissional = (TextView) view
                .findViewById(NUMEROVIAGEM_PROFISSIONAL);
        this.tvProfissional = (TextView) view.findViewById(PROFISSIONAL);
        this.tvData = (TextView) view.findViewById(DATA);
        this.tvKmPercorridos = (TextView) view.findViewById(KM_PERCORRIDOS);
        this.tvQtdAtendimentos = (TextView) view.findViewById(QTD_ATENDIMENTOS);
        this.tvFinalizada = (TextView) view.findViewById(FINALIZADA);
        // LAY_GERAL is id 0, and findViewById checks the row view itself first, so a root that
        // carries id 0 is returned here.
        this.layGeral = (LinearLayout) view.findViewById(LAY_GERAL);

    }

}
