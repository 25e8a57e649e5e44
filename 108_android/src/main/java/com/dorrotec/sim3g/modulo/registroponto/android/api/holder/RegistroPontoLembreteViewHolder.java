/*
 * Binds the views of one reminder row by numeric id: a time picker inside its own layout, a delete
 * button, and seven day-of-week views inside the days layout. The row's views must already carry
 * these ids under the same parents. If the time-picker layout or the days layout is not found, the
 * nested lookups on it throw a NullPointerException.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.android.view.widget.WsTimePicker;

public class RegistroPontoLembreteViewHolder extends RecyclerView.ViewHolder {

    public static final int ID_LAYOUT = 10;
    public static final int ID_LAYOUT_DIAS = 20;
    public static final int ID_LAYOUT_TIMEPICKER = 30;
    public static final int ID_EXCLUIR = 40;
    public static final int ID_TIMEPICKER = 50;
    public static final int ID_DIAS = 60;
    /**
     * Day ids run from 1 for Sunday to 7 for Saturday, the same numbering as Calendar.DAY_OF_WEEK.
     */
    public static final int ID_DIA_DOM = 1;
    public static final int ID_DIA_SEG = 2;
    public static final int ID_DIA_TER = 3;
    public static final int ID_DIA_QUA = 4;
    public static final int ID_DIA_QUI = 5;
    public static final int ID_DIA_SEX = 6;
    public static final int ID_DIA_SAB = 7;

    public WsRoundTextView wsRoundTextView;

    public WsLinearLayout layoutTimePicker;

    public WsTimePicker tpHora;

    public WsImageButton btnExcluir;

    public WsLinearLayout layoutDias;

    public WsRoundTextView wsRoundTextViewDomingo;

    public WsRoundTextView wsRoundTextViewSegunda;

    public WsRoundTextView wsRoundTextViewTerca;

    public WsRoundTextView wsRoundTextViewQuarta;

    public WsRoundTextView wsRoundTextViewQuinta;

    public WsRoundTextView wsRoundTextViewSexta;

    public WsRoundTextView wsRoundTextViewSabado;


    public RegistroPontoLembreteViewHolder(Context context, View view) {
        super(view);

        layoutTimePicker = (WsLinearLayout) view.findViewById(ID_LAYOUT_TIMEPICKER);

        // Looked up inside layoutTimePicker rather than the whole row, so the picker must be a
        // descendant of that layout.
        tpHora = (WsTimePicker) layoutTimePicker.findViewById(ID_TIMEPICKER);

        btnExcluir = (WsImageButton) view.findViewById(ID_EXCLUIR);

        layoutDias = (WsLinearLayout) view.findViewById(ID_LAYOUT_DIAS);

        // Each lookup is scoped to layoutDias, so ids 1 to 7 only need to be unique within that
        // layout.
        wsRoundTextViewDomingo = (WsRoundTextView) layoutDias.findViewById(ID_DIA_DOM);
        wsRoundTextViewSegunda = (WsRoundTextView) layoutDias.findViewById(ID_DIA_SEG);
        wsRoundTextViewTerca = (WsRoundTextView) layoutDias.findViewById(ID_DIA_TER);
        wsRoundTextViewQuarta = (WsRoundTextView) layoutDias.findViewById(ID_DIA_QUA);
        wsRoundTextViewQuinta = (WsRoundTextView) layoutDias.findViewById(ID_DIA_QUI);
        wsRoundTextViewSexta = (WsRoundTextView) layoutDias.findViewById(ID_DIA_SEX);
        wsRoundTextViewSabado = (WsRoundTextView) layoutDias.findViewById(ID_DIA_SAB);
    }
}
