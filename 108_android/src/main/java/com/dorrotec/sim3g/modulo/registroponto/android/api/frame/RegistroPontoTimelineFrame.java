/*
 * Builds the clock-in timeline screen for the given activity: a header row with today's date, a
 * register button and a timer label, shown above a list of today's RegistroPonto records. Each
 * refresh reloads today's records through the activity, sorted newest first, and the parity of
 * their count drives the screen. An odd count shows the stop icon, starts the timer from the
 * newest record and makes the button open a motive dialog, while an even count shows the add icon
 * and makes the button call confirmarRegistroPonto directly. isRegistroSaida is written by
 * atualizarImagemBotao and read by the click listener, and idMotivoSelecionado is written by the
 * dialog before the activity is asked to validate.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.frame;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.android.api.CronometroRegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineListView;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineListViewAdapter;
import com.dorrotec.sim3g.modulo.registroponto.api.to.DuracaoPontoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegistroPontoTimelineFrame {
    private WsLinearLayout rootView;

    private RegistroPontoTimelineListViewAdapter timelineAdapter;

    private RegistroPontoTimelineActivity activity;

    /**
     * Set only by atualizarImagemBotao, true when today's record count is odd; the button listener
     * reads it on each click, so it follows the last refresh.
     */
    private boolean isRegistroSaida = false;

    private RegistroPontoTimelineListView timelineListView;

    private CronometroRegistroPonto cr;

    private WsLabel lbl;

    private WsSpinner spnMotivo;

    private ImageButton btnRegistroPonto;

    /**
     * Starts empty and is replaced in the constructor by the activity's list; it is read only when
     * the motive dialog is built.
     */
    List<ComboTO> motivos = new ArrayList<ComboTO>();

    /**
     * Holds the key of the motive chosen in the last confirmed dialog and stays 0 until one is
     * chosen.
     */
    private long idMotivoSelecionado;

    public RegistroPontoTimelineFrame(RegistroPontoTimelineActivity registroPontoActivity) {
        super();
        this.activity = registroPontoActivity;
        // initGUI runs first because it creates the button, label and timer that the refresh
        // methods use; motives are only needed once the button is pressed, so loading them
        // afterwards is enough.
        initGUI();
        buscaMotivosRegistroPonto();
    }

    private void buscaMotivosRegistroPonto() {
        motivos = activity.getMotivosRegistroPonto();
    }

    private void initGUI() {
        this.rootView = new WsLinearLayout(activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.rootView.setOrientation(WsLinearLayout.VERTICAL);
        this.rootView.setBackgroundColor(Color.WHITE);

        //cabecalho
        carregarTimeline(this.rootView);

    }

    public WsLinearLayout getRootView() {
        return this.rootView;
    }

    // FIXME: organizar esse metodo
    private void configureActionBotaoRegistroPonto(ImageButton btn) {
        // The branch is chosen at click time from isRegistroSaida, so the same listener serves
        // both states without being reattached after atualizarTimeLine.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRegistroSaida) {
                    activity.confirmarRegistroPonto();
                } else {
                    cadastroPontoComMotivo();
                }
            }
        });

    }

    public void cadastroPontoComMotivo() {
        WsLinearLayout view = new WsLinearLayout(activity);
        // The spinner is recreated on every call and stored in the field that the OK handler
        // reads, so the handler sees the spinner of the dialog currently shown.
        spnMotivo = new WsSpinner(activity, ModelUtil.configureComboToList(motivos, false, false));
        // Preselects the activity's default motive, using its id as a string key.
        spnMotivo.selectItemByChave(String.valueOf(activity.getMotivoPadrao()));
        spnMotivo.setPadding(10, 20, 10, 20);
        view.addViewMatchWrap(spnMotivo);
        WsDialog.showCustomDialog(activity, "atendimento.registro.registrar.ponto", view, "button.ok", "button.cancelar",
                new DialogOnResultListener() {
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            ComboTO itemSelecionado = spnMotivo.getSelectedItem();
                            // OK with nothing selected only shows a warning, and no registration
                            // is validated; Cancel matches neither branch and changes nothing.
                            if (itemSelecionado == null) {
                                WsDialog.showAvisoDialog(
                                        "atendimento.registro.registrar.ponto.error.selecione.justificativa");
                            } else {
                                // The id is stored before validarRegistroPontoTimeline runs, so it
                                // is already available through getIdMotivoSelecionado during that
                                // call.
                                setIdMotivoSelecionado(itemSelecionado.getIdLong());
                                activity.validarRegistroPontoTimeline();
                            }
                        }
                    }
                });
    }

    /**
     * Atualiza a timeline após um registro de ponto.
     *
     */
    public void atualizarTimeLine() {
        // Loads the records once and passes the same list to the list view, the button and the
        // timer, so all three agree on the record count.
        final List<RegistroPonto> registrosDoDiaAtual = getRegistrosDoDiaAtual();
        timelineListView.atualizarTimeline(registrosDoDiaAtual);
        atualizarImagemBotao(registrosDoDiaAtual);
        atualizarCronometro(registrosDoDiaAtual, cr);

    }

    /**
     * Método para carregar todos os registros de ponto do dia atual e montar a timeline
     * @param rootView
     */
    private void carregarTimeline(WsLinearLayout rootView) {
        final List<RegistroPonto> registrosDoDiaAtual = getRegistrosDoDiaAtual();

        LinearLayout linha = new LinearLayout(activity);
        LinearLayout lEsquerda = new LinearLayout(activity);
        LinearLayout lCentro = new LinearLayout(activity);
        LinearLayout lDireita = new LinearLayout(activity);

        linha.addView(lEsquerda);
        linha.addView(lCentro);
        linha.addView(lDireita);

        // The two sides share the width equally and
        // the button column takes only its own width.
        lEsquerda.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.33f));
        lCentro.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
        lDireita.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.33f));

        lEsquerda.setGravity(Gravity.CENTER);
        lCentro.setGravity(Gravity.CENTER);
        lDireita.setGravity(Gravity.CENTER);

        SimpleDateFormat dataFormat = new SimpleDateFormat("dd/MM/yyyy ");
        String dataDoDia = dataFormat.format(DateUtil.newDate());
        WsLabel labelData = new WsLabel(activity);
        labelData.setText(dataDoDia);
        lEsquerda.addView(labelData);

        // The label and timer must exist before atualizarCronometro below, which reads lbl and
        // starts cr.
        lbl = new WsLabel(activity);

        cr = new CronometroRegistroPonto();
        cr.inicializar(lbl);
        lDireita.addView(lbl);

        atualizarCronometro(registrosDoDiaAtual, cr);

        // The button is created before atualizarImagemBotao, which sets its icon and
        // isRegistroSaida.
        btnRegistroPonto = new ImageButton(activity);

        atualizarImagemBotao(registrosDoDiaAtual);

        btnRegistroPonto.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

        btnRegistroPonto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        lCentro.addView(btnRegistroPonto);

        configureActionBotaoRegistroPonto(btnRegistroPonto);

        //Adiciona a linha
        rootView.addView(linha);

        //Adiciona ListView
        timelineListView = new RegistroPontoTimelineListView(activity);

        // With no divider and an empty StateListDrawable as selector, which draws nothing in any
        // state, rows show neither separators nor a press highlight.
        timelineListView.setDivider(null);
        timelineListView.setDividerHeight(0);

        StateListDrawable gd = new StateListDrawable();
        timelineListView.setSelector(gd);

        // The adapter receives this first list; later refreshes go through
        // timelineListView.atualizarTimeline instead.
        timelineAdapter = new RegistroPontoTimelineListViewAdapter(activity, registrosDoDiaAtual);
        timelineListView.setAdapter(timelineAdapter);
        rootView.addView(timelineListView);
    }

    private void atualizarCronometro(List<RegistroPonto> registrosDoDiaAtual, CronometroRegistroPonto cr) {
        // With no records nothing changes here, so the label keeps whatever visibility it already
        // had.
        if (registrosDoDiaAtual.size() > 0)  {
            if (registrosDoDiaAtual.size() % 2 == 0) {
                lbl.setVisibility(View.GONE);
            } else {
                // After the descending sort, index 0 is the newest record; for example, records at
                // 08:00, 12:00 and 13:00 give an odd count of 3, and the timer counts from 13:00.
                RegistroPonto registroPonto = registrosDoDiaAtual.get(0);
                DuracaoPontoTO to = new DuracaoPontoTO();
                to.setInicio(registroPonto.getDataRegistro());
                to.setHoraInicio(registroPonto.getHoraRegistro());
                // Runs on every refresh that finds an odd count, not only the first one.
                cr.iniciar();
                cr.atualizar(to, false);

                lbl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void atualizarImagemBotao(List<RegistroPonto> registrosDoDiaAtual) {
        // Zero records count as even, so an empty day shows the add icon and a click goes to
        // confirmarRegistroPonto.
        if (registrosDoDiaAtual.size() % 2 == 0) {
            btnRegistroPonto.setImageResource(R2.drawable.ic_promotor_timeline_add);
            isRegistroSaida = false;
        } else {
            btnRegistroPonto.setImageResource(R2.drawable.ic_promotor_timeline_stop);
            isRegistroSaida = true;
        }
    }

    /**
     * Package-private. A DAOException yields an empty list, which callers treat as an even count:
     * add icon, label left as it was. Other exceptions are not caught here.
     */
    List<RegistroPonto> getRegistrosDoDiaAtual() {
        List<RegistroPonto> registros = new ArrayList<RegistroPonto>(0);
        try {
            registros = activity.getRegistros(activity.getIdUsuario(), DateUtil.newDate(), false);
            Collections.sort(registros, new Comparator<RegistroPonto>() {
                @Override
                public int compare(RegistroPonto rp1, RegistroPonto rp2) {
                    // The arguments are reversed, rp2 against rp1, so the list is sorted by
                    // horaRegistro in descending order.
                    return rp2.getHoraRegistro().compareTo(rp1.getHoraRegistro());
                }
            });
        } catch (DAOException e) {
            registros = new ArrayList<RegistroPonto>(0);
        }
        return registros;
    }

    public long getIdMotivoSelecionado() {
        return idMotivoSelecionado;
    }

    public void setIdMotivoSelecionado(long idMotivoSelecionado) {
        this.idMotivoSelecionado = idMotivoSelecionado;
    }

}
