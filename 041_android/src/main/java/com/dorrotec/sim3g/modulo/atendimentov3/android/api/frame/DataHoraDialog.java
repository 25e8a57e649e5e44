/*
 * Lets the user correct the start date and time of the current service record held by the
 * activity. The constructor builds the view tree and then loads the record's current start into a
 * date picker and a 24-hour time picker. show() wraps that view in a Confirm/Cancel dialog. On
 * Confirm, the two picker values are merged into one Date. A start later than the device clock is
 * refused with a red warning and the dialog stays open. Otherwise the record is written back
 * through the activity and its chronometer restarts from the new start.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosAtendimentoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class DataHoraDialog {

    private AtendimentoActivity activity;
    private WsLabel lblAviso;
    private WsLinearLayout layGeralDialog;
    private WsDatePicker data;
    private WsTimePicker hora;
    /**
     * Twenty density-independent pixels converted to screen pixels once, in the constructor. It is
     * reused for the outer padding and for the gap under the warning; at a density of 1.5 it comes
     * to 30.
     */
    private int dpi_20;

    public WsLinearLayout getLayout() {
        return layGeralDialog;
    }

    public DataHoraDialog(AtendimentoActivity activity) {
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        // initGUI must run before setDados, because setDados writes into the data and hora pickers
        // that initGUI creates; in the reverse order both fields would still be null.
        initGUI();
        setDados();
    }

    public void initGUI() {
        layGeralDialog = new WsLinearLayout(activity);
        layGeralDialog.setOrientation(WsLinearLayout.VERTICAL);
        layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layGeralDialog.setPadding(dpi_20, dpi_20, dpi_20, dpi_20);

        lblAviso = new WsLabel(activity);
        lblAviso.setText("validacao.alterar.data.inicio");
        lblAviso.typeface(null, Typeface.NORMAL);
        lblAviso.setTextColor(Color.RED);
        lblAviso.setPadding(0, 0, 0, dpi_20);
        // Stays hidden until a confirm with a future start, and stays visible after that, since
        // nothing sets it back to GONE.
        lblAviso.setVisibility(View.GONE);
        layGeralDialog.addView(lblAviso);

        WsLinearLayout layLinhaDataHoraInicioLabel = new WsLinearLayout(activity);
        layLinhaDataHoraInicioLabel.setOrientation(LinearLayout.HORIZONTAL);
        layLinhaDataHoraInicioLabel.setGravity(Gravity.CENTER_VERTICAL);

        // Each label row and each picker row splits its width evenly through two 0.5 weights, so
        // every label sits directly above its picker.
        layLinhaDataHoraInicioLabel.addView(new WsLabel(activity, "atividade.data.inicio", Typeface.BOLD), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
        layLinhaDataHoraInicioLabel.addView(new WsLabel(activity, "atividade.hora.inicio", Typeface.BOLD), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
        layGeralDialog.addView(layLinhaDataHoraInicioLabel);

        WsLinearLayout layLinhaDataHoraInicio = new WsLinearLayout(activity);
        layLinhaDataHoraInicio.setOrientation(LinearLayout.HORIZONTAL);
        layLinhaDataHoraInicio.setGravity(Gravity.CENTER_VERTICAL);

        data = new WsDatePicker(activity);
        data.setGravity(Gravity.LEFT);
        data.setId(R2.id.id_8);

        hora = new WsTimePicker(activity, true);
        hora.setIs24HourView(true);
        hora.setTimePickerDialog();
        hora.setGravity(Gravity.LEFT);
        hora.setId(R2.id.id_9);

        layLinhaDataHoraInicio.addView(data, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
        layLinhaDataHoraInicio.addView(hora, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
        layGeralDialog.addView(layLinhaDataHoraInicio);
    }

    private void setDados() {
        // Any failure while reading the record or loading its values into the pickers goes to the
        // exception handler instead of propagating, so the dialog is still built and the pickers
        // keep whatever they held.
        try {
            DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
            data.setDate(dadosAtendimentoTO.getDataInicio());
            hora.setValue(dadosAtendimentoTO.getHoraInicio());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void show() {
        new WsDialogNovo.Builder(activity).view(getLayout())
                .textPositiveButton("button.confirmar")
                .textNegativeButton("button.cancelar")
                .closeAutomatically(false)
                .handle(new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
                            // The picked time is kept as the picker's string and stored unchanged
                            // in horaInicio, while its hour and minute are parsed and applied to
                            // the picked date, so the record holds both forms of the start.
                            String horaInicio = hora.getHorario();
                            Date dataInicio = data.getDate();
                            dataInicio = DateUtil.setaHorario(dataInicio, TimeUtils.stringToTime(horaInicio).getHours(), TimeUtils.stringToTime(horaInicio).getMinutes());
                            // A start date in the future is rejected and the warning is shown
                            if (dataInicio.after(new Date())) {
                                lblAviso.setVisibility(View.VISIBLE);
                                return;
                            }
                            dadosAtendimentoTO.setDataInicio(dataInicio);
                            dadosAtendimentoTO.setHoraInicio(horaInicio);
                            activity.updateDadosAtendimento(dadosAtendimentoTO);
                            activity.atualizarCronometro(dataInicio, horaInicio);
                        }
                        // Reached on Cancel and after a successful confirm. The future-date return
                        // above skips it, and together with closeAutomatically(false) this leaves
                        // the dialog open for another try.
                        WsDialogNovo.dialog.dismiss();
                    }

                }).show();
    }

}
