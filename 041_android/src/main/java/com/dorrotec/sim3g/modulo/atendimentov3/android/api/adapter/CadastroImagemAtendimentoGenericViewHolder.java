/*
 * Holds the three views of one image grid cell, found by ids that the grid adapter sets when it
 * builds the cell. Its ids repeat values used by the other holder, which is fine because each
 * lookup searches only this cell's own tree.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class CadastroImagemAtendimentoGenericViewHolder extends RecyclerView.ViewHolder {

    public WsLinearLayout layoutGeral;
    public ImageView img;
    public WsCheckBox checkbox;

    public static final int ID_LAY_GERAL = 1001;
    public static final int ID_IMG = 1002;
    public static final int ID_CHECK = 1003;

    public CadastroImagemAtendimentoGenericViewHolder(Context context, View itemView) {
        super(itemView);

        layoutGeral = (WsLinearLayout) itemView.findViewById(ID_LAY_GERAL);
        img = (ImageView) itemView.findViewById(ID_IMG);
        checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);

    }
}
