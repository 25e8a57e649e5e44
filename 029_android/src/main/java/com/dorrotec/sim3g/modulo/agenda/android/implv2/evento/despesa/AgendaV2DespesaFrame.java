/*
 * Builds and drives the form for creating or editing one expense in the agenda, as a view hosted
 * by AgendaV2DespesaActivity. Construction builds the widget tree and registers six fields with
 * the activity's validation handler, then posts listener setup to run later on the looper. User
 * edits flow out: each listener forwards a changed value to an alterar... method on the activity.
 * Data flows back in through atualizarAgendaDespesa and the combo-list callbacks, which update
 * widgets on the UI thread. The isPrimeiraVez flag, shared by the text watchers, onSave and
 * atualizarAgendaDespesa, keeps the first fill of the three text fields from being echoed back to
 * the activity.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2DespesaListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import static com.dorrotec.android.view.util.WsParamsUtils.MATCH_MATCH;
import static com.dorrotec.android.view.util.WsParamsUtils.MATCH_WRAP;

/**
 * Implements IAgendaV2DespesaListener, so expense and combo-list updates arrive through the
 * atualizar... and remover... methods below, and ITutorialFrame, which getTutorialTO serves.
 */
public class AgendaV2DespesaFrame implements ITutorialFrame, IAgendaV2DespesaListener {

    /**
     * Root view returned by getContentView; it wraps the CoordinatorLayout built in initGUI.
     */
    private WsLinearLayout mContentView;

    private AgendaV2DespesaActivity mActivity;
    /**
     * Empty layout placed under the toolbar; it holds no widgets and is the view paired with the
     * screen-level tutorial code in getTutorialTO.
     */
    private WsLinearLayout layTourGuide;
    private WsDatePicker dpDataDespesa;
    private WsSpinner cmbTipoDespesa;
    private WsEditText txtNumeroDocumento;
    private WsEditText txtFornecedor;
    private WsSpinner cmbTipoCobranca;
    private WsEditTextNumericoTeclado txtQuantidade;
    private WsEditTextNumericoTeclado txtValor;
    private WsEditText txtObservacao;
    private Switch switchReembolso;
    private WsLabel lblReembolsar;
    private WsLabel lblValorLimite;

    /**
     * Built in initGUI and tagged "mCoordinator", so code holding the view tree can find it with
     * findViewWithTag.
     */
    CoordinatorLayout mCoordinator;
    /**
     * True until a non-null TO has filled the text fields or onSave has run; while true, the three
     * text watchers record changes but do not forward them to the activity.
     */
    boolean isPrimeiraVez = true;

    /**
     * Order matters: configureHandler and configureActions read the widget fields, which exist
     * only after initGUI has created them.
     */
    public AgendaV2DespesaFrame(AgendaV2DespesaActivity mActivity){
        this.mActivity = mActivity;

        initGUI();
        configureHandler();
        configureActions();
    }

    public View getContentView(){
        return mContentView;
    }

    private void initGUI() {
        // Nesting is root, then CoordinatorLayout, then a vertical layout of toolbar, tour-guide
        // anchor and the scrollable form. The form gets weight 1, so it takes the height left
        // below the toolbar.
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // isEdicao picks the toolbar title: the edit-expense message when editing, the new-expense
        // message otherwise.
        String title = (mActivity.isEdicao() ?
                AppMessages.get("standard.agenda.agendav2.despesa.editar.despesa") : AppMessages.get("standard.agenda.agendav2.despesa.nova.despesa"));
        layout.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, title, null));

        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, MATCH_WRAP);

        layout.addViewMatchMatch(getLayout(), 1.0f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, MATCH_MATCH);

        mContentView.addView(mCoordinator, MATCH_MATCH);
    }

    /**
     * Builds the form top to bottom inside a ScrollView, so the lower fields, the limit label and
     * the refund switch stay reachable when the screen is shorter than the form.
     */
    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(8, 4, 8, 16);
        mLayout.setLayoutParams(MATCH_WRAP);

        WsLinearLayout layoutData = new WsLinearLayout(mActivity);
        layoutData.setOrientation(LinearLayout.VERTICAL);
        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.data", Typeface.BOLD));
        dpDataDespesa = new WsDatePicker(mActivity);
        // Each input gets a fixed R2 id. The validated widgets also get the
        // ENABLE_ERROR_PAINT_PARENT tag and a wrapper layout of their own.
        dpDataDespesa.setId(R2.id.id_0);
        dpDataDespesa.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        layoutData.addViewMatchWrap(dpDataDespesa);
        mLayout.addViewMatchWrap(layoutData);

        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.tipo.despesa", Typeface.BOLD));
        WsLinearLayout layoutDespesa = new WsLinearLayout(mActivity);
        cmbTipoDespesa = new WsSpinner(mActivity);
        cmbTipoDespesa.setId(R2.id.id_1);
        cmbTipoDespesa.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        layoutDespesa.addViewMatchWrap(cmbTipoDespesa);
        mLayout.addViewMatchWrap(layoutDespesa);

        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.numero.documento", Typeface.BOLD));
        txtNumeroDocumento = new WsEditText(mActivity);
        txtNumeroDocumento.setId(R2.id.id_2);
        mLayout.addView(txtNumeroDocumento);

        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.fornecedor", Typeface.BOLD));
        WsLinearLayout layoutFornecedor = new WsLinearLayout(mActivity);
        txtFornecedor = new WsEditText(mActivity);
        txtFornecedor.setId(R2.id.id_3);
        txtFornecedor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        layoutFornecedor.addViewMatchWrap(txtFornecedor);
        mLayout.addViewMatchWrap(layoutFornecedor);

        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.quantidade", Typeface.BOLD));
        WsLinearLayout layoutQuantidade = new WsLinearLayout(mActivity);
        txtQuantidade = new WsEditTextNumericoTeclado(mActivity);
        txtQuantidade.setId(R2.id.id_4);
        txtQuantidade.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        // Quantity and value use the numeric-keypad field with both the calculator and the
        // plus/minus controls turned off.
        txtQuantidade.setHabilitaCalculadora(false);
        txtQuantidade.setHabilitaMaisMenos(false);
        layoutQuantidade.addViewMatchWrap(txtQuantidade);
        mLayout.addViewMatchWrap(layoutQuantidade);

        WsLinearLayout layoutTipoCobranca = new WsLinearLayout(mActivity);
        layoutTipoCobranca.setOrientation(LinearLayout.VERTICAL);
        // Unlike the other labels, this one is passed the already-resolved AppMessages text
        // instead of a message key.
        mLayout.addView(new WsLabel(mActivity, AppMessages.get("standard.agenda.agendav2.despesa.tipo.cobranca"), Typeface.BOLD));
        cmbTipoCobranca = new WsSpinner(mActivity);
        cmbTipoCobranca.setId(R2.id.id_5);
        cmbTipoCobranca.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        layoutTipoCobranca.addViewMatchWrap(cmbTipoCobranca);
        mLayout.addViewMatchWrap(layoutTipoCobranca);

        WsLinearLayout layoutValor = new WsLinearLayout(mActivity);
        layoutValor.setOrientation(LinearLayout.VERTICAL);
        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.valor", Typeface.BOLD));
        txtValor = new WsEditTextNumericoTeclado(mActivity);
        txtValor.setId(R2.id.id_6);
        txtValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        txtValor.setHabilitaCalculadora(false);
        txtValor.setHabilitaMaisMenos(false);
        layoutValor.addViewMatchWrap(txtValor);
        mLayout.addViewMatchWrap(layoutValor);

        mLayout.addView(new WsLabel(mActivity, "standard.agenda.agendav2.despesa.observacao", Typeface.BOLD));
        txtObservacao = new WsEditText(mActivity);
        txtObservacao.setId(R2.id.id_7);
        mLayout.addView(txtObservacao);

        // No text is set here; atualizarAgendaDespesa fills this label and lblReembolsar with the
        // formatted limit and refund amounts.
        lblValorLimite = new WsLabel(mActivity);
        lblValorLimite.setId(R2.id.id_8);
        lblValorLimite.setTypeface(null, Typeface.NORMAL);
        lblValorLimite.setTextSize(18);
        lblValorLimite.setPadding(0, 25, 0, 0);
        mLayout.addViewWrapWrap(lblValorLimite);

        WsLinearLayout layoutReembolso = new WsLinearLayout(mActivity);
        layoutReembolso.setGravity(Gravity.CENTER_VERTICAL);
        layoutReembolso.setPadding(0, 25, 0, 0);
        WsLabel labelSwitch = new WsLabel(mActivity, "standard.agenda.agendav2.despesa.reembolso");
        labelSwitch.setTypeface(null, Typeface.NORMAL);
        labelSwitch.setTextSize(18);
        // The label gets weight 1 and the switch weight 0, so the label fills the row and pushes
        // the switch to the right edge.
        layoutReembolso.addViewMatchWrap(labelSwitch, 1);
        switchReembolso = new Switch(mActivity);
        switchReembolso.setId(R2.id.id_9);
        switchReembolso.setGravity(Gravity.RIGHT);
        layoutReembolso.addViewWrapWrap(switchReembolso,0);
        mLayout.addView(layoutReembolso);

        lblReembolsar = new WsLabel(mActivity);
        lblReembolsar.setId(R2.id.id_10);
        lblReembolsar.setTypeface(null, Typeface.NORMAL);
        lblReembolsar.setTextSize(18);
        lblReembolsar.setPadding(0, 25, 0, 0);
        mLayout.addView(lblReembolsar);

        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(mLayout);
        return scroll;
    }

    /**
     * Registers the six validated fields with the activity's AndroidHandlerValidation, pairing
     * each property key with its message key and the view to flag. Document number and notes are
     * not registered, and they are also the two inputs without the error-paint tag.
     */
    public void configureHandler() {
        AndroidHandlerValidation handler = mActivity.getHandler();
        handler.add("data", "standard.agenda.agendav2.despesa.data", new View[]{dpDataDespesa});
        handler.add("fornecedor", "standard.agenda.agendav2.despesa.fornecedor", new View[]{txtFornecedor});
        handler.add("idTipoDespesa", "standard.agenda.agendav2.despesa.tipo.despesa", new View[]{cmbTipoDespesa});
        handler.add("idTipoCobranca", "standard.agenda.agendav2.despesa.tipo.cobranca", new View[]{cmbTipoCobranca});
        handler.add("quantidade", "standard.agenda.agendav2.despesa.quantidade", new View[]{txtQuantidade});
        handler.add("valor", "standard.agenda.agendav2.despesa.valor", new View[]{txtValor});
    }

    private void configureActions() {
        // new Handler() binds to the calling thread's Looper, so the listeners are attached only
        // after the current message finishes. Widget changes made before then, including those
        // during construction, reach no listener.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Each listener keeps its own lastValue and calls the activity only when the value
                // differs from the previous one, so repeated notifications of the same value are
                // dropped.
                dpDataDespesa.setOnDataChangedListener(new OnDataChangedListener() {
                    // Starts null, so the first date reported always differs and is forwarded.
                    Date lastValue;

                    @Override
                    public void onDataChangedHandle(Date data) throws Exception {
                        if (!data.equals(lastValue)) {
                            lastValue = data;
                            mActivity.alterarDataDespesa(data);
                        }
                    }
                });

                cmbTipoDespesa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Starts at 0L, so a first selection whose id is 0 counts as unchanged and is
                    // not forwarded. A first selection with id 5 differs and goes to
                    // alterarTipoDespesa.
                    Long lastValue = 0L;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbTipoDespesa.getSelectedItem();
                        Long l = (selectedItem!=null) ? selectedItem.getIdLong() : null;
                        // Null-aware comparison: a null id is forwarded only when the last value
                        // was not null, so selecting 5 and then nothing sends null once. A
                        // non-null id is forwarded when it differs from lastValue.
                        if (l == null ? lastValue != null : !l.equals(lastValue)) {
                            lastValue = l;
                            mActivity.alterarTipoDespesa(l);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                cmbTipoCobranca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Same 0L start and null-aware check as the expense-type listener, forwarding
                    // to alterarTipoCobrancaDespesa.
                    Long lastValue = 0L;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbTipoCobranca.getSelectedItem();
                        Long l = (selectedItem!=null) ? selectedItem.getIdLong() : null;
                        if (l == null ? lastValue != null : !l.equals(lastValue)) {
                            lastValue = l;
                            mActivity.alterarTipoCobrancaDespesa(l);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                    // Starts null, so the first quantity reported is always forwarded.
                    // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different
                    // values.
                    BigDecimal lastValue;
                    @Override
                    public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                        if (!value.equals(lastValue)) {
                            lastValue = value;
                            mActivity.alterarQuantidadeDespesa(value);
                        }
                    }
                });

                txtValor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                    BigDecimal lastValue;
                    @Override
                    public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                        if (!value.equals(lastValue)) {
                            // The call comes before lastValue is updated. If alterarValorDespesa
                            // throws, lastValue keeps the old value, and the same amount is
                            // forwarded again on the next notification.
                            mActivity.alterarValorDespesa(value);
                            lastValue = value;
                        }
                    }
                });

                // No lastValue guard here: every checked-state change goes to alterarReembolso,
                // including the programmatic setChecked calls in atualizarAgendaDespesa.
                switchReembolso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mActivity.alterarReembolso(isChecked);
                    }
                });

                txtNumeroDocumento.addTextChangedListener(new TextWatcher() {
                    // Starts empty, so clearing text that had content is still detected as a
                    // change.
                    private String lastValue = "";

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the whole field rather than the Editable. lastValue is updated
                        // even while isPrimeiraVez blocks forwarding, so text set during the first
                        // fill is never re-sent by this watcher.
                        String newValue = txtNumeroDocumento.getText().toString();
                        if (!newValue.equals(lastValue)) {
                            lastValue = newValue;
                            if (!isPrimeiraVez)
                                mActivity.alterarNumeroDocumentoDespesa(newValue);
                            // Moves the cursor to the end after every detected change, including
                            // the programmatic setText of the first fill.
                            txtNumeroDocumento.setSelection(txtNumeroDocumento.getText().length());
                        }
                    }

                });

                txtFornecedor.addTextChangedListener(new TextWatcher() {
                    private String lastValue = "";

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same pattern as the document-number watcher, forwarding to
                        // alterarFornecedorDespesa and moving the cursor to the end.
                        String newValue = txtFornecedor.getText().toString();
                        if (!newValue.equals(lastValue)) {
                            lastValue = newValue;
                            if (!isPrimeiraVez)
                                mActivity.alterarFornecedorDespesa(newValue);
                            txtFornecedor.setSelection(txtFornecedor.getText().length());
                        }
                    }

                });

                txtObservacao.addTextChangedListener(new TextWatcher() {
                    private String lastValue = "";

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same pattern again, forwarding to alterarObservacaoDespesa, but this
                        // watcher leaves the cursor where it is.
                        String newValue = txtObservacao.getText().toString();
                        if (!newValue.equals(lastValue)) {
                            lastValue = newValue;
                            if (!isPrimeiraVez)
                                mActivity.alterarObservacaoDespesa(newValue);
                        }
                    }

                });

            }
        });
    }

    /**
     * Pushes the current document number, notes and supplier to the activity unconditionally, so
     * text typed while isPrimeiraVez blocked forwarding still reaches it. Clearing the flag then
     * lets later edits be forwarded as they happen.
     */
    public void onSave() {
        String numeroDocumento = txtNumeroDocumento.getText().toString();
        String fornecedor = txtFornecedor.getText().toString();
        String observacao = txtObservacao.getText().toString();

        mActivity.alterarNumeroDocumentoDespesa(numeroDocumento);
        mActivity.alterarObservacaoDespesa(observacao);
        mActivity.alterarFornecedorDespesa(fornecedor);
        isPrimeiraVez = false;
    }

    @Override
    public void atualizarAgendaDespesa(final AgendaV2DespesaTO to) {
        // A null TO is ignored. Otherwise the widgets are updated inside runOnUiThread, which runs
        // at once when already on the UI thread and posts the work otherwise.
        if (to != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // %.2f rounds to two decimals and formats with the default locale, so 12.5
                    // shows as 12.50 or 12,50 depending on the device setting.
                    String valorLimite = String.format("%.2f", to.getValorLimite());
                    String valorReembolsar = String.format("%.2f", to.getValorReembolsar());

                    // If these setters notify the listeners attached in configureActions, the
                    // lastValue checks there stop an unchanged value from being sent back to the
                    // activity.
                    dpDataDespesa.setDate(to.getData());
                    cmbTipoDespesa.selectItem(to.getIdTipoDespesa());
                    txtQuantidade.setValue(to.getQuantidade());
                    cmbTipoCobranca.selectItem(to.getIdTipoCobranca());
                    txtValor.setValue(to.getValorUnitario());

                    lblValorLimite.setText(AppMessages.get("standard.agenda.agendav2.despesa.valor.limite") + ": " + valorLimite);
                    lblReembolsar.setText("R$ " + valorReembolsar + " " + AppMessages.get("standard.agenda.agendav2.despesa.valor.reembolso"));
                    // When refunds are allowed, the switch is enabled and shows the TO's
                    // refundable flag; otherwise it is forced off and disabled. Any setChecked
                    // call that changes the state reaches alterarReembolso through the switch
                    // listener.
                    if(to.isPermiteReembolsar()){
                        switchReembolso.setEnabled(true);
                        switchReembolso.setChecked(to.isIdnReembolsavel());
                    }else{
                        switchReembolso.setChecked(false);
                        switchReembolso.setEnabled(false);
                    }
                    // Text fields are only filled from the TO on the first load
                    if (isPrimeiraVez) {
                        // setText fires the text watchers while isPrimeiraVez is still true, so
                        // they store these values as lastValue without calling the activity.
                        txtNumeroDocumento.setText(to.getNumeroDocumento());
                        txtFornecedor.setText(to.getFornecedor());
                        txtObservacao.setText(to.getObservacao());
                        isPrimeiraVez = false;
                    }
                }
            });
    }

    /**
     * No-op: the form shows a single expense and keeps no list to add to.
     */
    public void adicionarAgendaDespesa(AgendaV2DespesaTO to) {}

    /**
     * Removing the shown expense closes the screen; the id passed in is not checked.
     */
    public void removerDespesa(long idAgendaDespesa){ mActivity.finish(); }

    /**
     * These list-oriented callbacks do nothing on this form.
     */
    public void removerDespesas(Set<Long> idsSelecionados) {}

    public void atualizarDespesaList(List<AgendaV2DespesaTO> buscarDespesaList) {}

    /**
     * Replaces the expense-type spinner entries on the UI thread through runOnUiThread.
     */
    public void atualizarTipoDespesaList(final List<ComboTO> list) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cmbTipoDespesa.setDados(list);
            }
        });
    }

    /**
     * Same as atualizarTipoDespesaList, for the charge-type spinner.
     */
    public void atualizarTipoCobrancaList(final List<ComboTO> list) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cmbTipoCobranca.setDados(list);
            }
        });
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Appends to the activity's own configList instead of a new list. Entries already there
        // stay, and each call adds twelve more: the screen anchor layTourGuide plus eleven
        // controls and labels, each paired with its tutorial code.
        List<WSTutorialConfiguracao> configList = mActivity.configList;
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDAV2_Despesa).build());
        configList.add(WSTutorialConfiguracao.builder.view(dpDataDespesa).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_dtpData).build());
        configList.add(WSTutorialConfiguracao.builder.view(cmbTipoDespesa).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_cboTipoDespesa).build());
        configList.add(WSTutorialConfiguracao.builder.view(txtNumeroDocumento).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtNumeroDocumento).build());
        configList.add(WSTutorialConfiguracao.builder.view(txtFornecedor).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtFornecedor).build());
        configList.add(WSTutorialConfiguracao.builder.view(txtQuantidade).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtQuantidade).build());
        configList.add(WSTutorialConfiguracao.builder.view(cmbTipoCobranca).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_cboTipoCobranca).build());
        configList.add(WSTutorialConfiguracao.builder.view(txtValor).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtValor).build());
        configList.add(WSTutorialConfiguracao.builder.view(txtObservacao).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txaObservacao).build());
        configList.add(WSTutorialConfiguracao.builder.view(lblValorLimite).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtValorLimite).build());
        configList.add(WSTutorialConfiguracao.builder.view(switchReembolso).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_swtReembolso).build());
        configList.add(WSTutorialConfiguracao.builder.view(lblReembolsar).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_txtDiferenca).build());

        // WSTutorial.build receives the screen code and the whole accumulated list, not just the
        // entries added here.
        TutorialTO tutorialTO = WSTutorial.build(EWSTutorialTela.AGE_AGENDAV2_Despesa, configList);
        return tutorialTO;
    }

}
