/*
 * Builds a trip-entry screen entirely in code, fills it from a transfer object, reads it back, and
 * gives the hosting activity a view tree and a tutorial description. The constructor runs a fixed
 * sequence: build the widgets, attach change listeners and actions, register the required fields
 * with the activity's validation handler, copy the transfer object into the widgets, and lock
 * every input when the trip is not editable. One DadosViagemTO instance is shared throughout:
 * preencherDadosFrame reads it into the widgets and getDadosSelecionadosTO writes widget values
 * back into it. Four listener objects track edits, and the floating button opens a sheet that
 * hands attachments, details and finishing over to the activity.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.buttonsheet.WsBottomSheet;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener.EscutaModificacoesDatePicker;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener.EscutaModificacoesMultiChoice;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener.EscutaModificacoesTimePicker;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

/**
 * Fulfils ITutorialFrame through getTutorialTO, which turns the widgets built here into tutorial
 * steps.
 */
public class ViagemFrame implements ITutorialFrame {

    /**
     * Item ids for the bottom sheet. The same values are passed to builder.sheet and matched in
     * the listener's switch, so they must stay distinct.
     */
    private static final int SHEET_ANEXOS = 1;
    private static final int SHEET_DETALHES = 2;
    private static final int SHEET_FINALIZAR = 3;

    /**
     * Host activity; it supplies resources, the data facade, the validation handler, the shared
     * tutorial config list and the anexos, detalhes and finalizar actions.
     */
    private ViagemActivity activity;
    /**
     * Outer container returned by getRootView; a FrameLayout so the button layer can overlap the
     * scrolling form.
     */
    private FrameLayout rootView;
    private FloatingActionButton floatingButton;

    private WsCheckBox cbProfissional, cbUnidade, cbCliente;
    private WsDatePicker dtDataSaida;
    private WsDatePicker dtDataChegada;
    private WsTimePicker tpHoraSaida;
    private WsTimePicker tpHoraChegada;
    private WsSpinner cmbProfissional;
    private WsSpinner cmbUnidade;
    private WsMultiChoice cmbOutrosProfissionais;
    private WsMultiChoice cmbMotivo;
    private WsEditText txtOrigem;
    private WsEditText txtDestino;
    private WsTextArea txtObservacao;
    /**
     * Ten density-independent pixels converted to pixels and truncated to int; at density 2.0 it
     * is 20 px, at 1.5 it is 15 px. Used for label, row and button padding.
     */
    private int dpi_10;

    private WsLabel lblNumeroViagem;
    private WsLabel lblProfissional;
    private WsLabel lblUnidade;
    private WsLabel lblOutrosProfissionais;
    private WsLabel lblDataSaida;
    private WsLabel lblHoraSaida;
    private WsLabel lblDataChegada;
    private WsLabel lblHoraChegada;
    private WsLabel lblOrigem;
    private WsLabel lblDestino;
    private WsLabel lblMotivo;
    private WsLabel lblPorContaCliente;
    private WsLabel lblPorContaProfissional;
    private WsLabel lblPorContaUnidade;
    private WsLabel lblObservacao;
    private WsLabel lblViagemPorConta;
    /**
     * Empty layout under the toolbar that serves only as the anchor view for the screen-level
     * tutorial step.
     */
    private WsLinearLayout layTourGuide;

    /**
     * The TO given to the constructor, never replaced, so the caller's instance holds the widget
     * values after getDadosSelecionadosTO.
     */
    private DadosViagemTO dadosSelecionados;

    /**
     * Each listener is shared by several widgets of one kind, so its flag says only that some
     * widget of that kind changed; isModificado combines all four.
     */
    private EscutaModificacoes escuta;
    private EscutaModificacoesDatePicker escutaDatePicker;
    private EscutaModificacoesMultiChoice escutaMultiChoice;
    private EscutaModificacoesTimePicker escutaTimePicker;

    /**
     * dadosIniciais must be non-null, since isEditavel is called on it. Listeners are attached
     * before preencherDadosFrame fills the widgets, so filling itself goes through them;
     * preencherDadosFrame clears the flags as its last step. configureHandler needs initGUI first
     * because it reads label texts and field views.
     */
    public ViagemFrame(ViagemActivity activity, DadosViagemTO dadosIniciais) {
        this.activity = activity;
        this.dadosSelecionados = dadosIniciais;

        escuta = new EscutaModificacoes();
        escutaDatePicker = new EscutaModificacoesDatePicker();
        escutaMultiChoice = new EscutaModificacoesMultiChoice();
        escutaTimePicker = new EscutaModificacoesTimePicker();

        initGUI();
        configureActions();
        configureHandler();
        preencherDadosFrame();

        // Locking runs after filling, so a read-only trip still shows its stored values; only the
        // inputs are disabled.
        if (!dadosIniciais.isEditavel()) {
            desabilitarCampos();
        }
    }

    /**
     * Each call returns the same FrameLayout built once in initGUI.
     */
    public ViewGroup getRootView() {
        return rootView;
    }

    private void initGUI() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        // The form is added first and the button layer second, so the FrameLayout draws the button
        // above the form.
        rootView = new FrameLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Added to the FrameLayout without params, so it fills the frame both ways; END|BOTTOM
        // gravity then puts the button in the bottom-right corner, inset 10dp by the padding.
        LinearLayout layButton = new LinearLayout(activity);
        layButton.setGravity(Gravity.END | Gravity.BOTTOM);
        layButton.setPadding(0, 0, dpi_10, dpi_10);
        floatingButton = new FloatingActionButton(activity);
        floatingButton.setId(R2.id.id_14);
        floatingButton.setImageResource(R2.drawable.ic_branco_menu_dp24);
        layButton.addView(floatingButton);
        rootView.addView(layButton);
    }

    /**
     * Builds the vertical stack of toolbar, tutorial anchor and a scroll view holding every form
     * field, assigning each widget field as it goes; configureActions, configureHandler and
     * preencherDadosFrame rely on those fields being set.
     */
    private View getCorpo() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Recomputes the same 10dp value that initGUI already stored, so the result is identical.
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        LinearLayout layRoot = new LinearLayout(activity);
        layRoot.setOrientation(LinearLayout.VERTICAL);

        final WsLinearLayout layToolbar = new WsLinearLayout(activity);
        layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layToolbar.setOrientation(LinearLayout.VERTICAL);
        layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.viagem"),
                null));
        layRoot.addView(layToolbar);

        layTourGuide = new WsLinearLayout(activity);
        layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        LinearLayout layCorpo = new LinearLayout(activity);
        layCorpo.setOrientation(LinearLayout.VERTICAL);

        // The label text set here acts as a prefix; preencherDadosFrame later appends the trip
        // number to it.
        lblNumeroViagem = new WsLabel(activity, "viagem.cadastro.numeroviagem", 1);
        lblNumeroViagem.setPadding(0, dpi_10, 0, dpi_10);
        lblNumeroViagem.setTextColor(Color.GRAY);
        lblNumeroViagem.setId(R2.id.id_15);
        lblNumeroViagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        layCorpo.addView(lblNumeroViagem);

        // Separators frame the trip number at the top and the observation field at the bottom.
        layCorpo.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        lblProfissional = new WsLabel(activity, "standard.viagem.profissional", 1);
        layCorpo.addView(lblProfissional);
        cmbProfissional = new WsSpinner(activity);
        cmbProfissional.setId(R2.id.id_0);
        // Wrapped by getHandlerLayout, like the two date pickers and the two time pickers; these
        // five are exactly the views registered in configureHandler, while the unit spinner,
        // multi-choices and text fields are added bare.
        layCorpo.addView(getHandlerLayout(cmbProfissional));

        lblOutrosProfissionais = new WsLabel(activity, "standard.viagem.outros.profissionais", 1);
        layCorpo.addView(lblOutrosProfissionais);
        cmbOutrosProfissionais = new WsMultiChoice(activity);
        cmbOutrosProfissionais.setId(R2.id.id_1);
        layCorpo.addView(cmbOutrosProfissionais);

        lblUnidade = new WsLabel(activity, "standard.viagem.unidade", 1);
        layCorpo.addView(lblUnidade);
        cmbUnidade = new WsSpinner(activity);
        cmbUnidade.setId(R2.id.id_2);
        // Its list is replaced whenever the professional selection changes after the first one
        // (see configureActions).
        layCorpo.addView(cmbUnidade);

        // Labels and pickers sit in two parallel horizontal rows; each child has MATCH_PARENT
        // width and weight 1, which makes LinearLayout split the row into equal halves, so each
        // label lines up over its picker.
        WsLinearLayout layLabelsSaida = new WsLinearLayout(activity);
        layLabelsSaida.setOrientation(LinearLayout.HORIZONTAL);
        layLabelsSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lblDataSaida = new WsLabel(activity, "standard.viagem.data.saida", 1);
        lblDataSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layLabelsSaida.addView(lblDataSaida);
        lblHoraSaida = new WsLabel(activity, "standard.viagem.hora.saida", 1);
        lblHoraSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layLabelsSaida.addView(lblHoraSaida);
        layCorpo.addView(layLabelsSaida);

        WsLinearLayout layCamposSaida = new WsLinearLayout(activity);
        layCamposSaida.setOrientation(LinearLayout.HORIZONTAL);
        layCamposSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dtDataSaida = new WsDatePicker(activity);
        dtDataSaida.setId(R2.id.id_3);
        dtDataSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layCamposSaida.addView(getHandlerLayout(dtDataSaida));
        tpHoraSaida = new WsTimePicker(activity);
        tpHoraSaida.setId(R2.id.id_4);
        // Departure time is preset to the current time; preencherDadosFrame overwrites it only
        // when the TO has a non-null departure time, so a new trip keeps this default.
        tpHoraSaida.setText(TimeUtils.newTime());
        tpHoraSaida.setIs24HourView(true);
        tpHoraSaida.setTimePickerDialog();
        tpHoraSaida.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layCamposSaida.addView(getHandlerLayout(tpHoraSaida));
        layCorpo.addView(layCamposSaida);

        WsLinearLayout layLabelsChegada = new WsLinearLayout(activity);
        layLabelsChegada.setOrientation(LinearLayout.HORIZONTAL);
        layLabelsChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lblDataChegada = new WsLabel(activity, "standard.viagem.data.chegada", 1);
        lblDataChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layLabelsChegada.addView(lblDataChegada);
        lblHoraChegada = new WsLabel(activity, "standard.viagem.hora.chegada", 1);
        lblHoraChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layLabelsChegada.addView(lblHoraChegada);
        layCorpo.addView(layLabelsChegada);

        WsLinearLayout layCamposChegada = new WsLinearLayout(activity);
        layCamposChegada.setOrientation(LinearLayout.HORIZONTAL);
        layCamposChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dtDataChegada = new WsDatePicker(activity);
        dtDataChegada.setId(R2.id.id_5);
        dtDataChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layCamposChegada.addView(getHandlerLayout(dtDataChegada));
        // Unlike departure, the arrival picker gets no initial text here; when its text is empty,
        // preencherDadosTO stores null as the arrival time.
        tpHoraChegada = new WsTimePicker(activity);
        tpHoraChegada.setId(R2.id.id_6);
        tpHoraChegada.setTimePickerDialog();
        tpHoraChegada.setIs24HourView(true);
        tpHoraChegada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tpHoraChegada.setGravity(Gravity.LEFT);
        layCamposChegada.addView(getHandlerLayout(tpHoraChegada));
        layCorpo.addView(layCamposChegada);

        lblOrigem = new WsLabel(activity, "standard.viagem.origem", 1);
        layCorpo.addView(lblOrigem);
        txtOrigem = new WsEditText(activity);
        txtOrigem.setId(R2.id.id_7);
        // Origin and destination each accept at most 100 characters.
        txtOrigem.setMaxLength(100);
        layCorpo.addView(txtOrigem);

        lblDestino = new WsLabel(activity, "standard.viagem.destino", 1);
        layCorpo.addView(lblDestino);
        txtDestino = new WsEditText(activity);
        txtDestino.setId(R2.id.id_8);
        txtDestino.setMaxLength(100);
        layCorpo.addView(txtDestino);

        lblMotivo = new WsLabel(activity, "standard.viagem.motivo", 1);
        layCorpo.addView(lblMotivo);
        cmbMotivo = new WsMultiChoice(activity);
        cmbMotivo.setId(R2.id.id_9);
        layCorpo.addView(cmbMotivo);

        lblViagemPorConta = new WsLabel(activity, "standard.viagem.viagem.por.conta.label", 1);
        lblViagemPorConta.setPadding(0, dpi_10, 0, 0);
        layCorpo.addView(lblViagemPorConta);

        // The three "por conta" rows are built the same way: the checkbox first, then an
        // upper-cased caption in a normal typeface with 10dp left padding. Only the id, tag and
        // message key differ.
        WsLinearLayout layCliente = new WsLinearLayout(activity);
        layCliente.setOrientation(LinearLayout.HORIZONTAL);
        layCliente.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cbCliente = new WsCheckBox(activity);
        cbCliente.setId(R2.id.id_10);
        cbCliente.setTag("CB_CLIENTE");
        layCliente.addView(cbCliente);
        // The caption comes from AppMessages and is upper-cased with the default locale, so a
        // message "Cliente" shows as "CLIENTE".
        lblPorContaCliente = new WsLabel(activity, AppMessages.get("cliente").toUpperCase(), 1);
        lblPorContaCliente.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lblPorContaCliente.setTypeface(null, Typeface.NORMAL);
        lblPorContaCliente.setPadding(dpi_10, 0, 0, 0);
        layCliente.addView(lblPorContaCliente);
        layCorpo.addView(layCliente);

        WsLinearLayout layProfissional = new WsLinearLayout(activity);
        layProfissional.setOrientation(LinearLayout.HORIZONTAL);
        layProfissional.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cbProfissional = new WsCheckBox(activity);
        cbProfissional.setId(R2.id.id_11);
        cbProfissional.setTag("CB_PROFISSIONAL");
        layProfissional.addView(cbProfissional);
        lblPorContaProfissional = new WsLabel(activity, AppMessages.get("profissional").toUpperCase(),
                1);
        lblPorContaProfissional.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lblPorContaProfissional.setTypeface(null, Typeface.NORMAL);
        lblPorContaProfissional.setPadding(dpi_10, 0, 0, 0);
        layProfissional.addView(lblPorContaProfissional);
        layCorpo.addView(layProfissional);

        WsLinearLayout layUnidade = new WsLinearLayout(activity);
        layUnidade.setOrientation(LinearLayout.HORIZONTAL);
        layUnidade.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cbUnidade = new WsCheckBox(activity);
        cbUnidade.setId(R2.id.id_12);
        cbUnidade.setTag("CB_UNIDADE");
        layUnidade.addView(cbUnidade);
        lblPorContaUnidade = new WsLabel(activity, AppMessages.get("unidade").toUpperCase(), 1);
        lblPorContaUnidade.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lblPorContaUnidade.setTypeface(null, Typeface.NORMAL);
        lblPorContaUnidade.setPadding(dpi_10, 0, 0, 0);
        layUnidade.addView(lblPorContaUnidade);
        layCorpo.addView(layUnidade);

        layCorpo.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        lblObservacao = new WsLabel(activity, "observacao", 1);
        layCorpo.addView(lblObservacao);
        txtObservacao = new WsTextArea(activity);
        txtObservacao.setId(R2.id.id_13);
        // The observation field allows up to 4000 characters and takes the remaining height of the
        // column.
        txtObservacao.setMaxLength(4000);
        txtObservacao.setLimitTexting(true);
        txtObservacao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layCorpo.addView(txtObservacao);

        // bottom space so the floating button does not cover the last field
        layCorpo.setPadding(15, 0, 15, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75,
                activity.getResources().getDisplayMetrics()));

        // Only this scroll view moves; the toolbar and tutorial anchor above it stay fixed. The
        // 75dp bottom padding set above keeps the last field scrollable past the floating button.
        WsScrollView svFiltros = new WsScrollView(activity);
        svFiltros.addView(layCorpo);
        svFiltros.setClipToPadding(false);
        svFiltros.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        layRoot.addView(svFiltros);

        return layRoot;
    }

    /**
     * True until cmbProfissional's first onItemSelected call, which only flips it to false; every
     * later selection reloads the unit list.
     */
    private boolean isOnCreate = true;

    /**
     * Must run after getCorpo has created the widgets. Text fields, the unit spinner and the
     * checkboxes report to escuta, and pickers and multi-choices to their typed listeners. The
     * professional spinner has its own listener, which refreshes units but sets no modification
     * flag itself.
     */
    private void configureActions() {
        cmbOutrosProfissionais.setOnValueChangedListener(escutaMultiChoice);

        cmbUnidade.setOnItemSelectedListener(escuta);
        dtDataSaida.setOnDataChangedListener(escutaDatePicker);
        tpHoraSaida.setOnHoraChangedListener(escutaTimePicker);
        dtDataChegada.setOnDataChangedListener(escutaDatePicker);
        tpHoraChegada.setOnHoraChangedListener(escutaTimePicker);
        txtOrigem.addTextChangedListener(escuta);
        txtDestino.addTextChangedListener(escuta);
        cmbMotivo.setOnValueChangedListener(escutaMultiChoice);

        cbCliente.setOnCheckedChangeListener(escuta);
        cbUnidade.setOnCheckedChangeListener(escuta);
        cbProfissional.setOnCheckedChangeListener(escuta);
        txtObservacao.addTextChangedListener(escuta);

        // The floating button's only action is to open the trip sheet.
        floatingButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                showBottomSheetsViagem();
            }
        });

        cmbProfissional.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                try {
                    // the first selection is triggered while the screen is being filled
                    if (!isOnCreate) {
                        // Example: choosing a professional with id 7 asks the facade for the
                        // branches of 7 and the default branch of 7, then refills the unit spinner
                        // with that list and passes the default as a ComboTO, or an empty ComboTO
                        // when the facade returns null.
                        ComboTO profissional = (ComboTO) cmbProfissional.getItemAtPosition(position);
                        List<ComboTO> unidadeList = activity.getFacade().getFilialList(profissional.getIdLong());
                        Local local = activity.getFacade().getFilialPadrao(profissional.getIdLong());
                        cmbUnidade.setDados(unidadeList, local == null ? new ComboTO() : new ComboTO(local));

                    } else {
                        isOnCreate = false;
                    }
                } catch (DAOException e){
                    AndroidExceptionHandler.handle(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

    }

    /**
     * True when any of the four listeners has recorded a change since the last
     * limparEstatusModificado.
     */
    public boolean isModificado() {
        return escuta.isModificado() || escutaDatePicker.isModificado() || escutaMultiChoice.isModificado()
                || escutaTimePicker.isModificado();
    }

    /**
     * Resets all four flags. preencherDadosFrame calls this after filling, so programmatic fills
     * do not count as user edits.
     */
    public void limparEstatusModificado() {
        escuta.limparModificacoes();
        escutaDatePicker.limparModificacoes();
        escutaMultiChoice.limparModificacoes();
        escutaTimePicker.limparModificacoes();
    }

    /**
     * Builds a grid sheet with Anexos and Detalhes always and Finalizar only for editable trips,
     * so a read-only trip shows two items and an editable one three. The tapped item's id picks
     * the action.
     */
    protected void showBottomSheetsViagem() {
        WsBottomSheet.Builder builder = new WsBottomSheet.Builder(activity).grid();
        builder.sheet(SHEET_ANEXOS, ContextCompat.getDrawable(activity, R2.drawable.ic_mono_anexo_24dp),
                AppMessages.get("standard.viagem.anexos"));
        builder.sheet(SHEET_DETALHES, ContextCompat.getDrawable(activity, R2.drawable.ic_mono_info_24dp),
                AppMessages.get("standard.viagem.detalhes"));

        if (dadosSelecionados.isEditavel()) {
            builder.sheet(SHEET_FINALIZAR, ContextCompat.getDrawable(activity, R2.drawable.ic_check_grey_36dp),
                    AppMessages.get("standard.viagem.finalizar"));
        }

        builder.listener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case SHEET_ANEXOS:
                    activity.showTelaAnexos();
                    break;
                case SHEET_DETALHES:
                    activity.showTelaDetalhes();
                    break;
                case SHEET_FINALIZAR:
                    // Finishing takes two steps: the sheet item only opens a yes/no dialog, and
                    // activity.finalizarViagem runs only when the result is OK; any other result
                    // does nothing.
                    WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity)
                            .title("standard.viagem.finalizar.viagem.confirmacao")
                            .message("standard.viagem.finalizar.viagem.aviso").textPositiveButton("sim")
                            .textNegativeButton("nao").cancelable(true)
                            .handle(new DialogOnResultListener() {

                                @Override
                                public void onResultHandler(EButtonResult result) throws Exception {
                                    if (result == EButtonResult.OK) {
                                        activity.finalizarViagem();
                                    }
                                }
                            });
                    builder.show();
                    break;
                default:
                    break;
                }
            }
        });
        builder.show();
    }

    /**
     * Registers five fields with the validation handler, each with a key, its label's current text
     * as display name, and the view to flag. The cast throws ClassCastException if the activity's
     * handler is of another type.
     */
    public void configureHandler() {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
        handler.add("profissional", lblProfissional.getText().toString(), new View[]{cmbProfissional});
        handler.add("dataSaida", lblDataSaida.getText().toString(), new View[]{dtDataSaida});
        handler.add("dataChegada", lblDataChegada.getText().toString(), new View[]{dtDataChegada});
        handler.add("horaSaida", lblHoraSaida.getText().toString(), new View[]{tpHoraSaida});
        handler.add("horaChegada", lblHoraChegada.getText().toString(), new View[]{tpHoraChegada});
    }

    /**
     * Wraps a view in a LinearLayout with the screen background and marks the view with a non-null
     * tag under the validation library's v00 key; the caller adds the returned wrapper in the
     * component's place.
     */
    public static View getHandlerLayout(View component) {
        LinearLayout handlerLayout = new LinearLayout(component.getContext());
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        // The params have weight 1. The component is re-added below with MATCH_WRAP, which
        // replaces the weighted params set on it earlier.
        // In the date and time rows, it is this wrapper's weight that splits the width evenly.
        handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        component.setTag(com.dorrotec.android.api.validation.R.id.v00, new Object());
        handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
        return handlerLayout;
    }

    /**
     * Copies every widget value into dadosSelecionados. A professional must be selected, because
     * its id is read without a null check. Ids are stored as strings, e.g. id 12 becomes "12".
     */
    private void preencherDadosTO() {
        dadosSelecionados.setIdUsuarioProfissional(String.valueOf(cmbProfissional.getSelectedItem().getIdLong()));
        dadosSelecionados.setOutrosProfissionaisSelecionados(cmbOutrosProfissionais.getSelectedItens());
        // A missing unit, or one with an empty id such as the empty ComboTO used when no default
        // branch exists, is stored as null.
        if (cmbUnidade.getSelectedItem() != null && !StringUtil.isEmpty(cmbUnidade.getSelectedItem().getId())) {
            dadosSelecionados.setIdLocalFilial(String.valueOf(cmbUnidade.getSelectedItem().getIdLong()));
        } else {
            dadosSelecionados.setIdLocalFilial(null);
        }
        dadosSelecionados.setDataSaida(dtDataSaida.getDate());
        dadosSelecionados.setDataChegada(dtDataChegada.getDate());
        dadosSelecionados.setHoraSaida(tpHoraSaida.getText().toString());
        // An empty arrival time becomes null, while departure time, origin, destination and
        // observation are stored as their text even when empty.
        dadosSelecionados.setHoraChegada(!tpHoraChegada.getText().toString().isEmpty() ? tpHoraChegada.getText()
                .toString() : null);
        dadosSelecionados.setOrigem(txtOrigem.getText().toString());
        dadosSelecionados.setDestino(txtDestino.getText().toString());
        dadosSelecionados.setMotivosSelecionados(cmbMotivo.getSelectedItens());
        dadosSelecionados.setPorContaCliente(cbCliente.isChecked());
        dadosSelecionados.setPorContaProfissional(cbProfissional.isChecked());
        dadosSelecionados.setPorContaUnidade(cbUnidade.isChecked());
        dadosSelecionados.setObservacao(txtObservacao.getText().toString());
    }

    /**
     * Copies dadosSelecionados into the widgets. Each list is set before its selection so that
     * selectItemByChave has items to match. Optional texts are written only when non-null, leaving
     * defaults such as the departure time in place; checkboxes are always set.
     */
    private void preencherDadosFrame() {
        // Appends to the label's existing text, so a prefix "Viagem" and number 15 give "Viagem
        // 15". It is called once, from the constructor, because each call appends again.
        lblNumeroViagem.setText(lblNumeroViagem.getText() + " " + dadosSelecionados.getNumeroViagem());

        cmbProfissional.setDados(dadosSelecionados.getProfissionalList());

        if (dadosSelecionados.getIdUsuarioProfissional() != null
                && !dadosSelecionados.getIdUsuarioProfissional().isEmpty()) {
            // Selection happens only for a non-empty id; otherwise the spinner keeps whatever
            // setDados leaves selected.
            cmbProfissional.selectItemByChave(dadosSelecionados.getIdUsuarioProfissional());
        }

        cmbOutrosProfissionais.setParams(dadosSelecionados.getOutrosProfissionaisList(),
                dadosSelecionados.getOutrosProfissionaisSelecionados());

        // The initial unit list comes from the TO; only later professional changes replace it
        // through the facade.
        cmbUnidade.setDados(dadosSelecionados.getLocalFilialList());

        if (dadosSelecionados.getIdLocalFilial() != null && !dadosSelecionados.getIdLocalFilial().isEmpty()) {
            cmbUnidade.selectItemByChave(dadosSelecionados.getIdLocalFilial());
        }

        dtDataSaida.setDate(dadosSelecionados.getDataSaida());
        dtDataChegada.setDate(dadosSelecionados.getDataChegada());

        if(dadosSelecionados.getHoraSaida() != null) {
            tpHoraSaida.setText(dadosSelecionados.getHoraSaida());
        }

        if (dadosSelecionados.getHoraChegada() != null) {
            tpHoraChegada.setText(dadosSelecionados.getHoraChegada());
        }

        if (dadosSelecionados.getOrigem() != null) {
            txtOrigem.setText(dadosSelecionados.getOrigem());
        }

        if (dadosSelecionados.getDestino() != null) {
            txtDestino.setText(dadosSelecionados.getDestino());
        }

        cmbMotivo.setParams(dadosSelecionados.getMotivoList(), dadosSelecionados.getMotivosSelecionados());

        cbCliente.setChecked(dadosSelecionados.isPorContaCliente());
        cbUnidade.setChecked(dadosSelecionados.isPorContaUnidade());
        cbProfissional.setChecked(dadosSelecionados.isPorContaProfissional());

        if (dadosSelecionados.getObservacao() != null) {
            txtObservacao.setText(dadosSelecionados.getObservacao());
        }

        // The fills above go through the listeners attached in configureActions; clearing here
        // makes a freshly opened screen report isModificado as false.
        limparEstatusModificado();
    }

    /**
     * Disables the fourteen inputs. Labels and the floating button stay active, and
     * showBottomSheetsViagem separately hides Finalizar through isEditavel.
     */
    private void desabilitarCampos() {
        cmbProfissional.setEnabled(false);
        cmbOutrosProfissionais.setEnabled(false);
        cmbUnidade.setEnabled(false);
        dtDataSaida.setEnabled(false);
        dtDataChegada.setEnabled(false);
        tpHoraSaida.setEnabled(false);
        tpHoraChegada.setEnabled(false);
        txtOrigem.setEnabled(false);
        txtDestino.setEnabled(false);
        cmbMotivo.setEnabled(false);
        cbCliente.setEnabled(false);
        cbProfissional.setEnabled(false);
        cbUnidade.setEnabled(false);
        txtObservacao.setEnabled(false);
    }

    /**
     * Syncs the widgets into the TO before returning it, so the result reflects the current
     * screen; the returned object is the instance given to the constructor.
     */
    public DadosViagemTO getDadosSelecionadosTO() {
        preencherDadosTO();
        return dadosSelecionados;
    }

    /**
     * Appends sixteen steps to the activity's shared configList, the screen anchor first and then
     * each field in on-screen order, and builds the tutorial for the screen code from that list.
     * Each call adds another sixteen entries.
     */
    @Override
    public TutorialTO getTutorialTO() {
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialTela.VGM_VIAGEM_Viagem)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(lblNumeroViagem)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_lblNumeroViagem)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cmbProfissional)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_cboProfissional)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cmbOutrosProfissionais)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_cboOutrosProfissionais)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cmbUnidade)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_cboUnidade)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(dtDataSaida)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_dtpDataSaida)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(tpHoraSaida)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_lblHoraSaida)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(dtDataChegada)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_dtpDataChegada)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(tpHoraChegada)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_lblHoraChegada)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(txtOrigem)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_txtOrigem)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(txtDestino)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_txtDestino)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cmbMotivo)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_mchMotivo)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cbCliente)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_chkCliente)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cbProfissional)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_chkProfissional)
                .build());
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(cbUnidade)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_chkUnidade)
                .build());
        // The observation step is the only one with an explicit gravity, set to top.
        activity.configList.add(WSTutorialConfiguracao.builder
                .view(txtObservacao)
                .codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_txtObservacao)
                .gravity(Gravity.TOP)
                .build());

        return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Viagem, activity.configList);
    }
}
