/*
 * Builds the Android screen that creates or shows one agenda appointment. The constructor lays out
 * only a toolbar and an empty tutorial strip. `getRootView` then adds the scrollable body,
 * attaches the button listeners and registers fields with the activity's validation handler. The
 * body has editable pickers, spinners and text areas when the current user is the appointment's
 * generator, and read-only labels otherwise. Combo lists and the appointment TO must arrive
 * through the `carrega*` and `atualizaAgendamentoEdicao` callbacks before `getRootView`, because
 * `getCorpo` reads them only while building. The participants, refusal and cancel dialogs keep
 * their state in fields that `getDados`, `getMotivoRecusa` and the `isCancelar*` getters read back
 * later.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaCadastroPrincipalListener;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import org.apache.commons.lang3.ArrayUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as listener for both agenda callback interfaces and as the tutorial provider. Many
 * listener methods have empty bodies; among the callbacks, only those handling combos, the edited
 * appointment, participants, the GPS point and the conflict message change any state.
 */
public class AgendaCadastroPrincipalFrame implements IAgendaCadastroPrincipalListener, IAgendamentoListener, ITutorialFrame {

    /**
     * All three buttons are created inside `getCorpo` in both modes, and `configureActions`
     * attaches their listeners, so the body must be built before the actions are configured.
     */
    private ImageButton btnParticipantes;
    private ImageButton btnConvites;
    private ImageButton btnLocal;

    private WsDatePicker dtDataDe;
    private WsTimePicker dtHoraDe;
    private WsDatePicker dtDataAte;
    private WsTimePicker dtHoraAte;
    private WsEditText etDescricao;
    private WsEditText etLocalRealizacao;
    private WsSpinner cmbClassificacao;
    private WsSpinner cmbSituacao;
    private WsSpinner cmbUnidadePromotora;
    private WsSpinner cmbPrioridade;
    private WsMultiChoice cmbProfissional;
    private WsTextArea taObservacao;
    private WsTextArea taMotivoRecusa;
    /**
     * Kept as text and turned into the generator id by `Long.parseLong` in `getDados`, so it must
     * hold a decimal number there.
     */
    private String idUsuario;

    private WsLabel lblDescricao;
    private WsLabel lblClassificacao;
    private WsLabel lblSituacao;
    private WsLabel lblObservacao;
    private WsLabel lblUnidadePromotora;
    private WsLabel lblProfissional;
    private WsLabel lblPrioridade;
    private WsLabel lblLocalRealizacao;
    private WsCheckBox cancelarRecorrencia;
    private WsCheckBox cancelarEste;
    /**
     * Created only by `getLayoutDialogParticipantes` in generator mode;
     * `setParticipantesSelecionados` reads it, so that dialog has to be built first.
     */
    private WsEditTextNumericoTeclado etTotalOutros;
    /**
     * Stored exactly as received by `carregaComboProfissional`, without the
     * `ModelUtil.configureComboToList` pass the other combo lists get.
     */
    private List<ComboTO> itemsComboProfissional;

    private WsLinearLayout rootView;
    private WsLinearLayout layTourGuide;
    private WsLinearLayout layDescricao;
    private WsLinearLayout layDataHoraDe;
    private WsLinearLayout layDataHoraAte;
    private WsLinearLayout layUnidadePromotora;
    private WsLinearLayout laySituacao;
    private WsLinearLayout layPrioridade;
    private WsLinearLayout layClassificacao;
    private WsLinearLayout layLocalRealizacao;
    private WsLinearLayout layProfissional;
    private WsLinearLayout layObservacao;
    private WsLinearLayout layParticipantesConvidados;

    /**
     * Rebuilt from scratch on every `getLayoutDialogParticipantes` call; the field always points
     * at the latest dialog body.
     */
    private LinearLayout layoutDialogParticipantes;
    private List<ComboTO> itemsComboClassificacao;
    private List<ComboTO> itemsComboSituacao;
    private List<ComboTO> itemsComboUnidadePromotora;
    private List<ComboTO> itemsComboPrioridade;
    /**
     * `clientesList` holds all client options, and `clientesSelecionadosList` the current choice.
     * The choice is replaced by `setParticipantesSelecionados` (from the dialog) or
     * `atualizaParticipantes` (from a loaded TO). The contact pair below follows the same rule.
     */
    private List<ComboTO> clientesList;
    private List<ComboTO> clientesSelecionadosList;
    private WsMultiChoice cmbCliente;
    private List<ComboTO> contatosList;
    private List<ComboTO> contatosSelecionadosList;
    private WsMultiChoice cmbContato;
    /**
     * Total of other participants kept as typed text, starting at "0". `getDados` strips
     * non-digits from it before parsing it as a long.
     */
    private String outrosPaticipantesSelecionados = "0";
    private AgendaCadastroPrincipalActivity activity;
    private WsLabel lblParticipantes;
    private WsLabel lblClientes;
    private WsLabel lblContatos;
    private WsLabel lblOutros;
    /**
     * Set by `getRootView` before the body is built. It chooses editable widgets versus read-only
     * labels in `getCorpo` and in the participants dialog.
     */
    private boolean isUsuarioGerador;
    /**
     * Appointment being shown or edited. It is set by `atualizaAgendamentoEdicao` or created empty
     * by `getCorpo`, and `getDados` fills it in place.
     */
    private AgendamentoTO to;
    /**
     * Each layout constant is a single static instance shared by every row that uses it; `_03`
     * carries weight 0.7 and `_07` carries 0.3, both with match-parent width. Changing either one
     * affects all label/value rows built with it.
     */
    private static final LinearLayout.LayoutParams PARAMS_FILL_WRAP_03 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f);
    private static final LinearLayout.LayoutParams PARAMS_FILL_WRAP_07 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
    /**
     * Last known GPS point. `btnLocal` passes it to `activity.capturePontoGps`, and
     * `alteraPontoGps` and `atualizaPontoGps` replace it.
     */
    private AgendaPontoGpsTO agendaPontoGPS = null;

    /**
     * Builds only the outer shell. The form body waits for `getRootView`, which needs the
     * generator flag and the previously loaded data.
     */
    public AgendaCadastroPrincipalFrame(AgendaCadastroPrincipalActivity activity, String idUsuario) {
        this.idUsuario = idUsuario;
        this.activity = activity;

        initGUI();
    }

    /**
     * Toolbar title is two translated messages joined by " - ". `layTourGuide` stays an empty
     * full-width strip that `getTutorialTO` uses as the anchor for the screen-level tutorial step.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.consulta.pesquisa.titulo"), null));
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
    }

    /**
     * The flag is stored before `getCorpo` because every section branches on it. `getCorpo` must
     * run before `configureActions` and `configureHandler`, which dereference the buttons, labels
     * and layouts it creates. A second call would add another body to `rootView` and register the
     * handlers again.
     */
    public ViewGroup getRootView(boolean isUsuarioGerador) {
        this.isUsuarioGerador = isUsuarioGerador;
        // Weight 1 lets the scrolling body take the height left below the toolbar and the tutorial
        // strip.
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        configureActions();
        configureHandler();
        return rootView;
    }

    private void configureActions() {

        // Opening the participants dialog is delegated to the activity, which in turn uses
        // `getLayoutDialogParticipantes` and `setParticipantesSelecionados` of this class.
        btnParticipantes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.abrirDialogParticipantes();
            }
        });

        btnConvites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The background thread only posts a `Runnable` back to the UI thread. The
                // progress dialog, the intent extras and `startActivity` all run on the main
                // thread, and the dialog is dismissed right after the start request in the same
                // `Runnable`.
                new Thread() {
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                WsDialog.showProgressDialog();
                                Intent i = new Intent(activity, AgendaProfissionaisConvidadosActivity.class);
                                // `cmbProfissional` exists only in generator mode, so the ids come
                                // from the live multi-choice selection. For a viewer they come
                                // from the saved TO's `Long[]`, which `ArrayUtils.toPrimitive`
                                // converts into the `long[]` the extra carries.
                                if (cmbProfissional != null) {
                                    long[] idsProfissionaisSelecteds = new long[cmbProfissional.getSelectedItens().size()];
                                    for (int j = 0; j < cmbProfissional.getSelectedItens().size(); j++) {
                                        ComboTO comboTo = cmbProfissional.getSelectedItens().get(j);
                                        idsProfissionaisSelecteds[j] = comboTo.getIdLong();
                                    }
                                    i.putExtra("idsUsuarios", idsProfissionaisSelecteds);
                                } else {
                                    i.putExtra("idsUsuarios", ArrayUtils.toPrimitive(to.getIdsUsuario()));
                                }
                                // The invited-professionals screen receives the appointment key,
                                // the user ids and the generator flag as extras under these names.
                                i.putExtra("idAgendamento", to.getPk());
                                i.putExtra("isUsuarioGerador", isUsuarioGerador);
                                activity.startActivity(i);
                                WsDialog.dismissProgressDialog();
                            }
                        });
                    }
                }.start();
            }
        });
        btnLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the activity the last stored point, possibly null, so the capture can
                // start from it. The result returns through `alteraPontoGps` or
                // `atualizaPontoGps`.
                activity.capturePontoGps(agendaPontoGPS);
            }
        });
    }

    /**
     * Builds each section as a label over either an input (generator) or a plain label (viewer),
     * stacks them vertically and wraps the result in a scroll view. Each section layout is kept in
     * a field for validation and the tutorial.
     */
    private View getCorpo() {

        // Without a loaded appointment, an empty TO lets every getter below return null, so the
        // pickers and text fields fall back to their defaults.
        if (to == null)
            to = new AgendamentoTO();

        WsLinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setOrientation(LinearLayout.VERTICAL);

        // Only a viewer sees the activity titled with the appointment's type description, and only
        // when one is present.
        if (!isUsuarioGerador && to.getDescricaoTipoAgenda() != null) {
            activity.setTitle(to.getDescricaoTipoAgenda());
        }

        // --- AGENDAMENTO ---
        layDescricao = new WsLinearLayout(activity);
        layDescricao.setOrientation(LinearLayout.VERTICAL);
        lblDescricao = new WsLabel(activity, "standard.agenda.descricao", true);
        layDescricao.addView(lblDescricao, PARAMS_FILL_WRAP_03);
        // Generator mode limits the description to 80 characters and shows an empty field instead
        // of null.
        if (isUsuarioGerador) {
            etDescricao = new WsEditText(activity);
            etDescricao.setText(to.getDescricao() != null ? to.getDescricao() : "");
            etDescricao.setMaxLength(80);
            layDescricao.addView(etDescricao, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricao(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layDescricao.addView(lbl, PARAMS_FILL_WRAP_07);
            layDescricao.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(layDescricao);

        // DATA E HORA DE
        layDataHoraDe = new WsLinearLayout(activity);
        layDataHoraDe.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout layDataHoraDe2 = new WsLinearLayout(activity);
        layDataHoraDe2.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblDataHora = new WsLabel(activity, "standard.agenda.datahora", true);
        layDataHoraDe.addView(lblDataHora, PARAMS_FILL_WRAP_03);

        if (isUsuarioGerador) {
            dtDataDe = new WsDatePicker(activity);
            // A missing start date defaults to the current date.
            dtDataDe.setDate(to.getDataInicio() != null ? to.getDataInicio() : new Date());
            layDataHoraDe2.addView(dtDataDe, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
            WsLabel lblAs = new WsLabel(activity, "standard.agenda.as", false);
            lblAs.setGravity(Gravity.CENTER_HORIZONTAL);
            layDataHoraDe2.addView(lblAs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dtHoraDe = new WsTimePicker(activity, true);
            // A null or empty start time falls back to `TimeUtils.newTime()`; the same test for
            // end time appears further down.
            dtHoraDe.setText((to.getHoraInicio() != null) && !to.getHoraInicio().isEmpty() ? to.getHoraInicio() : TimeUtils.newTime());
            layDataHoraDe2.addView(dtHoraDe, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
        } else {
            // Read-only dates form two rows, "start date às start time" and "end date às end
            // time", with the "até" label between them. In this mode the separate end section
            // below is never built.
            WsLinearLayout layDatas = new WsLinearLayout(activity);
            layDatas.setOrientation(LinearLayout.VERTICAL);
            WsLinearLayout layDatas1 = new WsLinearLayout(activity);
            layDatas1.setOrientation(LinearLayout.HORIZONTAL);
            WsLinearLayout layDatas2 = new WsLinearLayout(activity);
            layDatas2.setOrientation(LinearLayout.HORIZONTAL);

            // Trailing and leading spaces pad the values around the "às" label. For example, a
            // start of 05/03 at 08:00 reads as the date, a space, "às", a space, then 08:00.
            WsLabel lbl1 = new WsLabel(activity, DateUtil.dateToString(to.getDataInicio()) + " ", false);
            WsLabel lbl2 = new WsLabel(activity, "standard.agenda.as", false);
            WsLabel lbl3 = new WsLabel(activity, " " + to.getHoraInicio() + " ", false);
            WsLabel lbl5 = new WsLabel(activity, DateUtil.dateToString(to.getDataFim()) + " ", false);
            WsLabel lbl6 = new WsLabel(activity, "standard.agenda.as", false);
            WsLabel lbl7 = new WsLabel(activity, " " + to.getHoraFim(), false);

            lbl1.setTypeface(null, Typeface.NORMAL);
            lbl3.setTypeface(null, Typeface.NORMAL);
            lbl5.setTypeface(null, Typeface.NORMAL);
            lbl7.setTypeface(null, Typeface.NORMAL);

            layDatas1.addView(lbl1);
            layDatas1.addView(lbl2);
            layDatas1.addView(lbl3);

            layDatas2.addView(lbl5);
            layDatas2.addView(lbl6);
            layDatas2.addView(lbl7);

            layDatas.addView(layDatas1);
            layDatas.addView(new WsLabel(activity, "standard.agenda.label.ate", true));
            layDatas.addView(layDatas2);

            layDataHoraDe2.addView(layDatas, PARAMS_FILL_WRAP_07);
            layDataHoraDe2.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layDataHoraDe.addView(layDataHoraDe2);
        layCorpo.addView(layDataHoraDe);

        // DATA E HORA ATÉ
        if (isUsuarioGerador) {
            layDataHoraAte = new WsLinearLayout(activity);
            layDataHoraAte.setOrientation(LinearLayout.VERTICAL);
            WsLinearLayout layDataHoraAte2 = new WsLinearLayout(activity);
            layDataHoraAte2.setOrientation(LinearLayout.HORIZONTAL);
            WsLabel lblDataHora1 = new WsLabel(activity, "standard.agenda.label.ate", true);
            layDataHoraAte.addView(lblDataHora1, PARAMS_FILL_WRAP_03);

            dtDataAte = new WsDatePicker(activity);
            // A missing end date also defaults to the current date, the same as the start.
            dtDataAte.setDate(to.getDataFim() != null ? to.getDataFim() : new Date());
            layDataHoraAte2.addView(dtDataAte, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
            WsLabel lblAs = new WsLabel(activity, "standard.agenda.as", false);
            lblAs.setGravity(Gravity.CENTER_HORIZONTAL);
            layDataHoraAte2.addView(lblAs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dtHoraAte = new WsTimePicker(activity, true);

            // Default end time is the current time plus 60 minutes, formatted as HH:mm. At 09:15
            // it becomes "10:15"; at 23:30 it becomes "00:30", while the end date picker still
            // shows today.
            Calendar agora = Calendar.getInstance();
            agora.add(Calendar.MINUTE, 60);

            Format formato = new SimpleDateFormat("HH:mm");
            dtHoraAte.setText((to.getHoraFim() != null) && !to.getHoraFim().isEmpty() ? to.getHoraFim() : formato.format(agora.getTime()));
            layDataHoraAte2.addView(dtHoraAte, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
            layDataHoraAte.addView(layDataHoraAte2);
            layCorpo.addView(layDataHoraAte);
        }

        // CLASSIFICACAO
        layClassificacao = new WsLinearLayout(activity);
        layClassificacao.setOrientation(LinearLayout.VERTICAL);
        lblClassificacao = new WsLabel(activity, "standard.agenda.label.classificacao", true);
        layClassificacao.addView(lblClassificacao, PARAMS_FILL_WRAP_03);
        if (isUsuarioGerador) {
            // The spinner is built from the list loaded earlier by `carregaComboClassificacao`.
            // Priority, situation and promoting unit below follow the same pattern with their own
            // lists.
            cmbClassificacao = new WsSpinner(activity, itemsComboClassificacao);
            if (to.getIdClassificacao() != null) {
                // The id is turned into a String because `buscaPosicaoListaPeloId` compares it
                // with `ComboTO` ids through `equals`. A missing match yields -1, which is handed
                // straight to `setSelection`.
                cmbClassificacao.setSelection(buscaPosicaoListaPeloId(cmbClassificacao.getDados(), to.getIdClassificacao().toString()));
            }
            layClassificacao.addView(cmbClassificacao, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricaoClassificacao(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layClassificacao.addView(lbl, PARAMS_FILL_WRAP_07);
            layClassificacao.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(layClassificacao);

        // PRIORIDADE
        layPrioridade = new WsLinearLayout(activity);
        layPrioridade.setOrientation(LinearLayout.VERTICAL);
        lblPrioridade = new WsLabel(activity, "standard.agenda.prioridade", true);
        layPrioridade.addView(lblPrioridade, PARAMS_FILL_WRAP_03);

        if (isUsuarioGerador) {
            cmbPrioridade = new WsSpinner(activity, itemsComboPrioridade);
            if (to.getIdPrioridade() != null) {
                cmbPrioridade.setSelection(buscaPosicaoListaPeloId(cmbPrioridade.getDados(), to.getIdPrioridade().toString()));
            }
            layPrioridade.addView(cmbPrioridade, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricaoPrioridade(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layPrioridade.addView(lbl, PARAMS_FILL_WRAP_07);
            layPrioridade.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(layPrioridade);

        // SITUACAO
        laySituacao = new WsLinearLayout(activity);
        laySituacao.setOrientation(LinearLayout.VERTICAL);
        lblSituacao = new WsLabel(activity, "standard.agenda.situacao", true);
        laySituacao.addView(lblSituacao, PARAMS_FILL_WRAP_03);

        if (isUsuarioGerador) {
            cmbSituacao = new WsSpinner(activity, itemsComboSituacao);
            if (to.getIdSituacao() != null) {
                cmbSituacao.setSelection(buscaPosicaoListaPeloId(cmbSituacao.getDados(), to.getIdSituacao().toString()));
            }
            laySituacao.addView(cmbSituacao, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricaoSituacao(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            laySituacao.addView(lbl, PARAMS_FILL_WRAP_07);
            laySituacao.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(laySituacao);

        // PROFISSIONAL
        layProfissional = new WsLinearLayout(activity);
        layProfissional.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout layProfissional2 = new WsLinearLayout(activity);
        layProfissional2.setOrientation(LinearLayout.HORIZONTAL);
        lblProfissional = new WsLabel(activity, "standard.agenda.label.profissional", true);
        lblProfissional.setGravity(Gravity.CENTER_VERTICAL);
        layProfissional.addView(lblProfissional, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
        if (isUsuarioGerador) {
            // Multi-choice list of professionals, labelled with the singular and plural item
            // descriptions from the message bundle.
            cmbProfissional = new WsMultiChoice(activity);
            cmbProfissional.setDescricaoItem(AppMessages.get("standard.agenda.profissional"), AppMessages.get("standard.agenda.profissionais"));
            if (cmbProfissional != null) {
                List<ComboTO> profissionaisSelecionadosList = new ArrayList<>();
                // Preselected entries are rebuilt by position: the i-th id gets the i-th piece of
                // the comma-split description string. Ids [7, 9] with "A,B" give (7, A) and (9,
                // B). A description containing a comma, or fewer pieces than ids, breaks this
                // pairing.
                if (to.getIdsUsuario() != null && to.getDescricaoUsuarios() != null) {
                    String[] descList = to.getDescricaoUsuarios().split(",");
                    for (int i = 0; i < to.getIdsUsuario().length; i++) {
                        ComboTO novoComboTO = new ComboTO(to.getIdsUsuario()[i], descList[i]);
                        profissionaisSelecionadosList.add(novoComboTO);
                    }
                }
                // Sets the available options and the preselected ones together; the options are
                // whatever `carregaComboProfissional` stored, possibly null.
                cmbProfissional.setParams(itemsComboProfissional, profissionaisSelecionadosList);
            }
            layProfissional2.addView(cmbProfissional, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricaoUsuarios(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layProfissional2.addView(lbl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
            layProfissional2.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }

        // The invitations button is added in both modes; its handler chooses where the user ids
        // come from.
        btnConvites = new ImageButton(activity);
        btnConvites.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_btn_convite));
        layProfissional2.addView(btnConvites, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        layProfissional.addView(layProfissional2);
        layCorpo.addView(layProfissional);

        // UNIDADE PROMOTORA
        layUnidadePromotora = new WsLinearLayout(activity);
        layUnidadePromotora.setOrientation(LinearLayout.VERTICAL);

        // Unlike the other section captions, this label is built with `false` as its last
        // argument.
        lblUnidadePromotora = new WsLabel(activity, "standard.agenda.label.filialpromotora", false);
        layUnidadePromotora.addView(lblUnidadePromotora, PARAMS_FILL_WRAP_03);
        if (isUsuarioGerador) {
            cmbUnidadePromotora = new WsSpinner(activity, itemsComboUnidadePromotora);
            if (to.getIdUnidadePromotora() != null) {
                cmbUnidadePromotora.setSelection(buscaPosicaoListaPeloId(cmbUnidadePromotora.getDados(), to.getIdUnidadePromotora().toString()));
            }
            layUnidadePromotora.addView(cmbUnidadePromotora, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getDescricaoUnidadePromotora(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layUnidadePromotora.addView(lbl, PARAMS_FILL_WRAP_07);
            layUnidadePromotora.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(layUnidadePromotora);

        // LOCAL REALIZACAO
        layLocalRealizacao = new WsLinearLayout(activity);
        layLocalRealizacao.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout layLocalRealizacao2 = new WsLinearLayout(activity);
        layLocalRealizacao2.setOrientation(LinearLayout.HORIZONTAL);
        lblLocalRealizacao = new WsLabel(activity, "agenda.resumo.localrealizacao", true);
        layLocalRealizacao.addView(lblLocalRealizacao, PARAMS_FILL_WRAP_03);
        if (isUsuarioGerador) {
            etLocalRealizacao = new WsEditText(activity);
            etLocalRealizacao.setText(to.getLocalRealizacao() != null ? to.getLocalRealizacao() : "");
            layLocalRealizacao2.addView(etLocalRealizacao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        } else {
            WsLabel lbl = new WsLabel(activity, to.getLocalRealizacao(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layLocalRealizacao2.addView(lbl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            layLocalRealizacao2.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }

        // The GPS button sits in its own wrapper layout at the end of the location row and appears
        // for viewers as well as generators.
        WsLinearLayout layBtn = new WsLinearLayout(activity);
        btnLocal = new ImageButton(activity);
        btnLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_gps));
        layBtn.addView(btnLocal);
        layLocalRealizacao2.addView(layBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layLocalRealizacao.addView(layLocalRealizacao2);
        layCorpo.addView(layLocalRealizacao);

        // CONVIDADOS
        layParticipantesConvidados = new WsLinearLayout(activity);
        layParticipantesConvidados.setOrientation(LinearLayout.HORIZONTAL);

        lblParticipantes = new WsLabel(activity, AppMessages.get("participantes"), true);
        lblParticipantes.setPadding(0, 0, WsAndroidViewConfiguration.calculaPixels(10), 0);
        layParticipantesConvidados.addView(lblParticipantes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WsLinearLayout layParticipantes = new WsLinearLayout(activity);
        layParticipantes.setOrientation(LinearLayout.VERTICAL);
        lblClientes = new WsLabel(activity);
        int qtdClientes = 0;
        // Summary counts fall back to 0 when the TO has no participants object or no list, so the
        // messages always receive a number.
        if ((to.getParticipantes() != null) && (to.getParticipantes().getClientes() != null)) {
            qtdClientes = to.getParticipantes().getClientes().size();
        }
        lblClientes.setText(AppMessages.get("standard.agenda.clientes.table.group", qtdClientes));
        layParticipantes.addView(lblClientes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lblContatos = new WsLabel(activity);
        int qtdContatos = 0;
        if ((to.getParticipantes() != null) && (to.getParticipantes().getContatos() != null)) {
            qtdContatos = to.getParticipantes().getContatos().size();
        }
        lblContatos.setText(AppMessages.get("standard.agenda.contato.pessoa.pesquisar.group", qtdContatos));
        layParticipantes.addView(lblContatos, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lblOutros = new WsLabel(activity);
        // Kept as `Long` because `getTotalOutros` returns a boxed total; it defaults to 0 like the
        // list counts.
        Long qtdOutros = 0L;
        if ((to.getParticipantes() != null) && (to.getParticipantes().getTotalOutros() != null)) {
            qtdOutros = to.getParticipantes().getTotalOutros();
        }
        lblOutros.setText(AppMessages.get("standard.agenda.label.outros", qtdOutros));
        layParticipantes.addView(lblOutros, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        layParticipantesConvidados.addView(layParticipantes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // This button opens the participants dialog (see `configureActions`); it is added in both
        // modes.
        btnParticipantes = new ImageButton(activity);
        btnParticipantes.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ws_icone_atendimento_cliente_adicionar));
        layParticipantesConvidados.addView(btnParticipantes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layParticipantesConvidados.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        layCorpo.addView(layParticipantesConvidados);

        // OBSERVACAO
        layObservacao = new WsLinearLayout(activity);
        layObservacao.setOrientation(LinearLayout.VERTICAL);
        lblObservacao = new WsLabel(activity, "standard.agenda.observacao", true);
        layObservacao.addView(lblObservacao, PARAMS_FILL_WRAP_03);

        if (isUsuarioGerador) {
            // Observation text area limited to 4000 characters and prefilled from the TO; the same
            // widget setup is used for the refusal reason.
            taObservacao = new WsTextArea(activity, "", 4000, true, true);
            taObservacao.setText(to.getObservacao());
            layObservacao.addView(taObservacao, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, to.getObservacao(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layObservacao.addView(lbl, PARAMS_FILL_WRAP_07);
            layObservacao.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layCorpo.addView(layObservacao);

        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(layCorpo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return layScroll;

    }

    /**
     * Builds a fresh body for the participants dialog each time, with rows for clients, contacts
     * and the total of others. Generator mode gets new multi-choice widgets seeded from the stored
     * options and selections; viewer mode gets labels. The viewer branch calls `size()` on the
     * selected lists, so they must already be set, for example by `atualizaParticipantes`.
     */
    public View getLayoutDialogParticipantes() {
        layoutDialogParticipantes = new LinearLayout(activity);
        layoutDialogParticipantes.setBackgroundColor(Color.WHITE);
        layoutDialogParticipantes.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblCliente = new WsLabel(activity, "label.cliente", false);
        layLinha.addView(lblCliente, PARAMS_FILL_WRAP_03);

        if (isUsuarioGerador) {
            cmbCliente = new WsMultiChoice(activity);
            cmbCliente.setDescricaoItem("cliente", "clientes");
            // Options and preselection are set only once client options have been loaded;
            // otherwise the multi-choice is left without parameters.
            if (clientesList != null) {
                cmbCliente.setParams(clientesList, clientesSelecionadosList);
            }
            layLinha.addView(cmbCliente, PARAMS_FILL_WRAP_07);
        } else {
            StringBuilder sbDescricao = new StringBuilder();
            int size = clientesSelecionadosList.size();

            // Joins descriptions with ", " and skips the separator after the last item. ["A", "B",
            // "C"] gives "A, B, C"; an empty list gives an empty label.
            for (int i = 0; i < size; i++) {
                String descricao = clientesSelecionadosList.get(i).getDescricao();
                sbDescricao.append(descricao);

                if (i != (size - 1)) {
                    sbDescricao.append(", ");
                }
            }
            WsLabel lbl = new WsLabel(activity, sbDescricao.toString(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layLinha.addView(lbl, PARAMS_FILL_WRAP_07);
            layLinha.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layoutDialogParticipantes.addView(layLinha);

        layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblContatos = new WsLabel(activity, "standard.agenda.label.contato", false);
        layLinha.addView(lblContatos, PARAMS_FILL_WRAP_03);
        if (isUsuarioGerador) {
            cmbContato = new WsMultiChoice(activity);
            cmbContato.setDescricaoItem("contato", "contatos");
            if (contatosList != null) {
                cmbContato.setParams(contatosList, contatosSelecionadosList);
            }
            layLinha.addView(cmbContato, PARAMS_FILL_WRAP_07);
        } else {
            StringBuilder sbDescricao = new StringBuilder();
            int size = contatosSelecionadosList.size();

            // Same comma join as the client row, applied to the selected contacts.
            for (int i = 0; i < size; i++) {
                String descricao = contatosSelecionadosList.get(i).getDescricao();
                sbDescricao.append(descricao);

                if (i != (size - 1)) {
                    sbDescricao.append(", ");
                }
            }
            WsLabel lbl = new WsLabel(activity, sbDescricao.toString(), false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layLinha.addView(lbl, PARAMS_FILL_WRAP_07);
            layLinha.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layoutDialogParticipantes.addView(layLinha);

        layLinha = new WsLinearLayout(activity);
        layLinha.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblOutros = new WsLabel(activity, "agenda.resumo.totaloutros", true);
        layLinha.addView(lblOutros, PARAMS_FILL_WRAP_03);
        if (isUsuarioGerador) {
            // Numeric field using the library's quantity decimal setting and a limit of 12 digits.
            // `InputType.TYPE_NULL` keeps the standard soft keyboard from opening for it.
            etTotalOutros = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
            etTotalOutros.setInputType(InputType.TYPE_NULL);
            // Seeded with the stored text so reopening the dialog shows the last confirmed total.
            etTotalOutros.setText(outrosPaticipantesSelecionados);
            etTotalOutros.setMaxDigitos(12);
            layLinha.addView(etTotalOutros, PARAMS_FILL_WRAP_07);
        } else {
            WsLabel lbl = new WsLabel(activity, outrosPaticipantesSelecionados, false);
            lbl.setTypeface(null, Typeface.NORMAL);
            layLinha.addView(lbl, PARAMS_FILL_WRAP_07);
            layLinha.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        }
        layoutDialogParticipantes.addView(layLinha);

        return layoutDialogParticipantes;
    }

    /**
     * Copies the dialog's current choices into the fields that `getDados` later reads, then
     * refreshes the three summary labels. It reads `cmbCliente`, `cmbContato` and `etTotalOutros`,
     * so it needs the participants dialog to have been built in generator mode.
     */
    public void setParticipantesSelecionados() {
        clientesSelecionadosList = cmbCliente.getSelectedItens();
        contatosSelecionadosList = cmbContato.getSelectedItens();
        outrosPaticipantesSelecionados = etTotalOutros.getText().toString();

        // These summary labels use message keys without the "standard.agenda." prefix that
        // `getCorpo` uses, and the total of others is passed as text, not as a number.
        lblClientes.setText(AppMessages.get("clientes.table.group", clientesSelecionadosList.size()));
        lblContatos.setText(AppMessages.get("contato.pessoa.pesquisar.group", contatosSelecionadosList.size()));
        lblOutros.setText(AppMessages.get("standard.agenda.label.outros", outrosPaticipantesSelecionados));
    }

    /**
     * Each call creates a new text area and replaces `taMotivoRecusa`, so `getMotivoRecusa` always
     * reads the most recently built refusal dialog.
     */
    public View getLayoutDialogRecusar() {
        WsLinearLayout layDialog = new WsLinearLayout(activity);
        layDialog.setOrientation(LinearLayout.VERTICAL);
        layDialog.setBackgroundColor(Color.WHITE);

        WsLabel lbl = new WsLabel(activity, "agenda.resumo.observacao", false);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        layDialog.addView(lbl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        taMotivoRecusa = new WsTextArea(activity, "", 4000, true, true);
        taMotivoRecusa.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
        layDialog.addView(taMotivoRecusa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return layDialog;
    }

    /**
     * Builds the cancel dialog with "cancel this one" checked by default and "cancel the following
     * ones" unchecked. Each call replaces the two check box fields.
     */
    public View getLayoutDialogCancelar() {
        WsLinearLayout layDialog = new WsLinearLayout(activity);
        layDialog.setOrientation(LinearLayout.VERTICAL);
        layDialog.setBackgroundColor(Color.WHITE);

        cancelarEste = new WsCheckBox(activity);
        cancelarEste.setText("agenda.resumo.cancelaresteagendamentos");
        cancelarEste.setTextColor(Color.BLACK);
        cancelarEste.setChecked(true);
        layDialog.addView(cancelarEste);

        cancelarRecorrencia = new WsCheckBox(activity);
        cancelarRecorrencia.setText("agenda.resumo.cancelarproximosagendamentos");
        cancelarRecorrencia.setTextColor(Color.BLACK);
        layDialog.addView(cancelarRecorrencia);

        return layDialog;
    }

    /**
     * Reads the check box created by `getLayoutDialogCancelar`, so that dialog must have been
     * built first; `isCancelarAgendamento` has the same requirement.
     */
    public boolean isCancelarRecorrencia() {
        return cancelarRecorrencia.isChecked();
    }

    public boolean isCancelarAgendamento() {
        return cancelarEste.isChecked();
    }

    /**
     * Uses the start picker when it exists and holds a date, passed through
     * `DateUtil.corrigeHorario`. Viewers have no picker and get `DateUtil.newDate()` instead.
     */
    public Date getDataInicioAgendamento() {
        return (dtDataDe != null && dtDataDe.getDate() != null) ? DateUtil.corrigeHorario(dtDataDe.getDate()) : DateUtil.newDate();
    }

    /**
     * Writes the editable widget values into the stored TO in place and returns that same object,
     * or null when no TO exists. The local `to` shadows the field. Every widget read here is
     * created only in generator mode, and the participant fields must already hold lists.
     */
    public AgendamentoTO getDados() {
        AgendamentoTO to = null;
        if (this.to != null) {
            this.to.setDescricao(etDescricao.getText().toString());
            this.to.setDataInicio(DateUtil.corrigeHorario(dtDataDe.getDate()));
            this.to.setHoraInicio(dtHoraDe.getText().toString());
            this.to.setDataFim(DateUtil.corrigeHorario(dtDataAte.getDate()));
            this.to.setHoraFim(dtHoraAte.getText().toString());
            this.to.setObservacao(taObservacao.getText());
            this.to.setLocalRealizacao(etLocalRealizacao.getText().toString());

            // An id and description are copied only when the selected entry has a non-null id.
            // Otherwise the TO keeps the values it already had, and the same holds for the next
            // three spinners.
            if (cmbPrioridade.getSelectedItem().getId() != null) {
                this.to.setIdPrioridade(cmbPrioridade.getSelectedItem().getIdLong());
                this.to.setDescricaoPrioridade(cmbPrioridade.getSelectedItem().getDescricao());
            }
            if (cmbClassificacao.getSelectedItem().getId() != null) {
                this.to.setIdClassificacao(cmbClassificacao.getSelectedItem().getIdLong());
                this.to.setDescricaoClassificacao(cmbClassificacao.getSelectedItem().getDescricao());
            }
            if (cmbSituacao.getSelectedItem().getId() != null) {
                this.to.setIdSituacao(cmbSituacao.getSelectedItem().getIdLong());
                this.to.setDescricaoSituacao(cmbSituacao.getSelectedItem().getDescricao());
            }
            if (cmbUnidadePromotora.getSelectedItem().getId() != null) {
                this.to.setIdUnidadePromotora(cmbUnidadePromotora.getSelectedItem().getIdLong());
                this.to.setDescricaoUnidadePromotora(cmbUnidadePromotora.getSelectedItem().getDescricao());
            }
            // Professional ids are rebuilt from the current multi-choice selection; an empty
            // selection stores an empty array.
            Long[] idsProfissionais = new Long[cmbProfissional.getSelectedItens().size()];
            for (int i = 0; i < cmbProfissional.getSelectedItens().size(); i++) {
                ComboTO comboTo = cmbProfissional.getSelectedItens().get(i);
                idsProfissionais[i] = comboTo.getIdLong();
            }
            this.to.setIdsUsuario(idsProfissionais);
            // The generator is the current user id parsed from text, and the responsible user is
            // always set to 0.
            this.to.setUsuarioGerador(Long.parseLong(idUsuario));
            this.to.setUsuarioResponsavel(new Long(0));

            // Reuses the TO's existing participant object when there is one, so fields not set
            // below keep their values.
            AgendaParticipanteTO toParticipantes = null;
            if (this.to.getParticipantes() == null) {
                toParticipantes = new AgendaParticipanteTO();
            } else {
                toParticipantes = this.to.getParticipantes();
            }

            // Only digits are kept before parsing, so "1.234" becomes "1234" and then 1234. Text
            // with no digits at all leaves an empty string, and `Long.parseLong` throws
            // `NumberFormatException` on it.
            outrosPaticipantesSelecionados = StringUtil.replaceAll(outrosPaticipantesSelecionados, "[^0-9]", "");
            toParticipantes.setClientes(clientesSelecionadosList);
            toParticipantes.setContatos(contatosSelecionadosList);
            toParticipantes.setTotalOutros(Long.parseLong(outrosPaticipantesSelecionados));
            this.to.setParticipantes(toParticipantes);
            to = this.to;
        }
        return to;
    }

    /**
     * Stores the point both on the TO and in the field the GPS button hands back to the activity.
     * Without a TO, nothing changes at all.
     */
    public void alteraPontoGps(AgendaPontoGpsTO toPontoGps) {
        if (to != null) {
            to.setPontoGps(toPontoGps);
            agendaPontoGPS = toPontoGps;
        }
    }

    public AgendamentoTO getTO() {
        return to;
    }

    /**
     * Returns an empty string when the refusal dialog was never built or its text is null.
     */
    public String getMotivoRecusa() {
        return (taMotivoRecusa != null && taMotivoRecusa.getText() != null) ? taMotivoRecusa.getText().toString() : "";
    }

    /**
     * Linear scan for the first entry whose non-null id equals the given string. With ids [null,
     * "3", "5"], the id "5" stops at index 2. When the loop runs off the end, including on an
     * empty list, `i` equals the size and becomes -1.
     */
    private int buscaPosicaoListaPeloId(List<ComboTO> lista, String id) {
        int i = 0;
        for (i = 0; i < lista.size(); i++) {
            if ((lista.get(i).getId() != null) && lista.get(i).getId().equals(id))
                break;
        }
        if (i == lista.size())
            i = -1;
        return i;
    }

    /**
     * Registers with the activity's validation handler a key, a caption and the containing layout
     * for each field. Captions are read from labels created in `getCorpo`, so this has to run
     * after the body is built. Date and time entries use fixed captions, and start date and start
     * time share `layDataHoraDe`, while end date and end time share `layDataHoraAte`.
     */
    private void configureHandler() {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

        handler.add("descricaoAgendamento", lblDescricao.getText().toString(), layDescricao);
        handler.add("classificacao", lblClassificacao.getText().toString(), layClassificacao);
        handler.add("prioridade", lblPrioridade.getText().toString(), layPrioridade);
        handler.add("situacao", lblSituacao.getText().toString(), laySituacao);
        handler.add("unidadepromotora", lblUnidadePromotora.getText().toString(), layUnidadePromotora);
        handler.add("localRealizacaoAgendamento", lblLocalRealizacao.getText().toString(), layLocalRealizacao);
        handler.add("observacaoAgendamento", lblObservacao.getText().toString(), layObservacao);
        handler.add("dataInicioAgendamento", "Data início:", layDataHoraDe);
        handler.add("dataFimAgendamento", "Data fim:", layDataHoraAte);
        handler.add("horaInicioAgendamento", "Hora início:", layDataHoraDe);
        handler.add("horaFimAgendamento", "Hora fim:", layDataHoraAte);
    }

    /**
     * Passes the raw list through `ModelUtil.configureComboToList` with both flags true and
     * replaces the stored options. The change takes effect only when `getCorpo` next builds the
     * spinner; situation, priority and promoting unit work the same way.
     */
    public void carregaComboClassificacao(List<ComboTO> retorno) {
        List<ComboTO> itens = ModelUtil.configureComboToList(retorno, true, true);
        itemsComboClassificacao = itens;
    }

    public void carregaComboUnidadePromotora(List<ComboTO> retorno) {
        List<ComboTO> itens = ModelUtil.configureComboToList(retorno, true, true);
        itemsComboUnidadePromotora = itens;
    }

    /**
     * A null list is ignored and the previous professional options stay. A non-null list is kept
     * without the combo configuration pass.
     */
    public void carregaComboProfissional(List<ComboTO> retorno) {
        if (retorno != null) {
            itemsComboProfissional = retorno;
        }
    }

    public void carregaComboSituacao(List<ComboTO> retorno) {
        List<ComboTO> itens = ModelUtil.configureComboToList(retorno, true, true);
        itemsComboSituacao = itens;
    }

    public void carregaComboPrioridade(List<ComboTO> retorno) {
        List<ComboTO> itens = ModelUtil.configureComboToList(retorno, true, true);
        itemsComboPrioridade = itens;
    }

    /**
     * Stored as given, null included. The next `getLayoutDialogParticipantes` call uses it only
     * when it is non-null.
     */
    public void carregaComboClientes(List<ComboTO> toList) {
        clientesList = toList;
    }

    /**
     * Contact options are stored the same way as clients and read when the participants dialog is
     * built.
     */
    public void carregaComboContatos(List<ComboTO> retorno) {
        contatosList = retorno;
    }

    /**
     * Expense, image, saved-appointment and list callbacks through `atualizaListAgendamento` are
     * accepted but do nothing on this screen.
     */
    public void atualizaItemGravadoDespesa(AgendaDespesaTO agendaDespesaTO) {
    }

    public void atualizaDadosIniciais(List<AgendaDespesaTO> toList) {
    }

    public void atualizaTipoDespesas(List<ComboTO> comboTOList) {
    }

    public void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> toList, String sk) {
    }

    public void atualizaItemGravadoImagem(AgendaImagemTO agendaImagemTO) {
    }

    public void atualizaDetalhesDespesa(AgendaDespesaTO retorno) {
    }

    public void atualizaAgendamentoGravado(long idAgendamento) {
    }

    public void atualizaListAgendamento(List<AgendamentoTO> toList) {
    }

    /**
     * Replaces the appointment this screen works on. `getCorpo` reads it only while building, so a
     * TO set afterwards does not refresh the visible widgets.
     */
    public void atualizaAgendamentoEdicao(AgendamentoTO to) {
        this.to = to;
    }

    /**
     * Stores the participants on the TO, which must already exist, and copies the selections and
     * the total of others into the fields the dialog and `getDados` use. A null total becomes "0".
     * The summary labels are not refreshed here.
     */
    public void atualizaParticipantes(AgendaParticipanteTO participantesTO) {
        to.setParticipantes(participantesTO);
        clientesSelecionadosList = participantesTO.getClientes();
        contatosSelecionadosList = participantesTO.getContatos();
        outrosPaticipantesSelecionados = (participantesTO.getTotalOutros() != null) ? participantesTO.getTotalOutros().toString() : "0";
    }

    /**
     * Reminder, invitation, recurrence and other listing callbacks from here down to
     * `atualizaTipoCobrancas` have empty bodies, except the validation message and GPS point
     * handlers.
     */
    public void atualizaDadosIniciasParticipantes(AgendaParticipanteTO to) {
    }

    public void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> toList) {
    }

    public void atualizaAgendaTempoLembretes(List<ComboTO> retorno) {
    }

    public void atualizaItemGravadoLembrete(AgendaLembreteTO agendaLembreteTO) {
    }

    public void atualizaConvites(List<AgendaConviteTO> retorno) {
    }

    public void atualizaRecorrencia(AgendaRecorrenciaTO agendaRecorrencia) {
    }

    public void atualizaTiposRecorrencia(List<ComboTO> items) {
    }

    public void atualizaAgendamentos(List<AgendamentoTO> toList) {
    }

    /**
     * Forwards the conflict message to the activity, which decides how to show it.
     */
    public void atualizaValidacao(String messageError) {
        activity.setMensagemConflito(messageError);
    }

    /**
     * Updates only the field used by the GPS button, not the TO; `alteraPontoGps` updates both.
     */
    public void atualizaPontoGps(AgendaPontoGpsTO agendaPontoGps) {
        agendaPontoGPS = agendaPontoGps;
    }

    public void atualizaAgendamentosOutros(List<AgendamentoOutrosTO> toList) {
    }

    public void atualizaValidacaoDataRecorrencia(boolean valida) {
    }

    public void atualizaErroDatas(String message) {
    }

    public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {
    }

    /**
     * Appends one configuration per control to the activity's shared `configList`, then builds the
     * tutorial for this screen's code from that list. The list is not cleared here, so each call
     * adds another full set of entries. In viewer mode several of these views were never created.
     */
    @Override
    public TutorialTO getTutorialTO() {


        // The screen-level step is anchored to the empty strip added in `initGUI`, not to a
        // specific control.
        activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.AGE_AGENDA_Agendamento)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(etDescricao)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_txtDescricao)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(dtDataDe)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_dtpDataDe)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(dtHoraDe)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_tmpHoraDe)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(dtDataAte)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_dtpDataAte)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(dtHoraAte)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_tmpHoraAte)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbClassificacao)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_cboClassificacao)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbPrioridade)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_cboPrioridade)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbSituacao)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_cboSituacao)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbProfissional)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_mchProfissional)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(btnParticipantes)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_btnParticipantes)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(btnConvites)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_btnConvites)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbUnidadePromotora)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_cboUnidadePromotora)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(etLocalRealizacao)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_txtLocalRealizacao)
                .build());

        activity.configList.add(WSTutorialConfiguracao.builder.view(btnLocal)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_btnLocal)
                .build());

        // The participants summary row is registered as a whole layout, while the buttons next to
        // it have their own entries.
        activity.configList.add(WSTutorialConfiguracao.builder.view(layParticipantesConvidados)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_layParticipantesConv)
                .build());


        // Only the observation step sets a gravity, centering its tutorial marker vertically on
        // the text area.
        activity.configList.add(WSTutorialConfiguracao.builder.view(taObservacao)
                .codigo(EWSTutorialControle.AGE_AGENDA_Agendamento_txaObservacao)
                .gravity(Gravity.CENTER_VERTICAL)
                .build());

        return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Agendamento, activity.configList);
    }
}
