/*
 * Builds the screen for editing one travel expense, binds it to a ViagemDespesaTO and keeps the
 * form and the TO in step through the activity's facade. Each change to a spinner, a numeric value
 * or the reimbursement checkbox copies every field into the TO, passes the TO to a facade method,
 * keeps the TO it returns and redraws the fields from it without reloading the spinner lists. The
 * constructor's order matters: widgets are built first, then the validation handler reads the
 * label texts, then the first fill loads the lists, then listeners are attached, then fields may
 * be locked. The frame also adds tutorial entries anchored on its views, and has a floating button
 * that opens the activity's attachment screen.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDespesaActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;

/**
 * Implements ITutorialFrame so the activity can ask it for a TutorialTO; the frame owns its view
 * tree, exposed through getRootView, and the TO it edits.
 */
public class ViagemDespesaFrame implements ITutorialFrame {


    private ViagemDespesaActivity activity;
    /**
     * The TO being edited; it is reassigned to whatever each facade call returns, so callers
     * should read it through getViagemDespesaTO rather than keep the instance passed to the
     * constructor.
     */
    private ViagemDespesaTO to;
    /**
     * When false, the constructor makes the input fields non-clickable once everything else is set
     * up.
     */
    private boolean isViagemEditavel;
    /**
     * Pixel sizes of 1 dp and 10 dp on this display, truncated to int; at density 1.5 they come
     * out as 1 and 15.
     */
    private int dpi_1;
    private int dpi_10;
    /**
     * Decimal places for the quantity, unit value and total editors, read in initGUI before those
     * editors are built; any of them not yet assigned when the parameter service throws stays 0.
     */
    private int numCasasDecQuantidade;
    private int numCasasDecValorUnitario;
    private int numCasasDecValorTotal;

    private FrameLayout rootView;
    /**
     * Empty layout whose only job is to anchor the screen-level tutorial entry.
     */
    private WsLinearLayout layTourGuide;
    private WsDatePicker dtData;
    private WsLabel lblData;
    private WsSpinner cmbTipoDespesa;
    private WsLabel lblTipoDespesa;
    private WsSpinner cmbCliente;
    private WsLabel lblCliente;
    private WsEditText txtNumeroDocumento;
    private WsLabel lblNumeroDocumento;
    private WsEditText txtFornecedor;
    private WsLabel lblFornecedor;
    private WsEditTextNumericoTeclado txtKm;
    private WsLabel lblKm;
    private WsSpinner cmbTipoCobranca;
    private WsLabel lblTipoCobranca;
    private WsEditTextNumericoTeclado txtQuantidade;
    private WsLabel lblQuantidade;
    private WsEditTextNumericoTeclado txtValorUnitario;
    private WsLabel lblValorUnitario;
    private WsEditTextNumericoTeclado txtValorTotal;
    private WsLabel lblValorTotal;
    private WsCheckBox cbReembolsar;
    private WsLabel lblReembolsar;
    private WsLabel lblValorLimiteUnitario;
    /**
     * Read-only value labels; they are rewritten from the TO on every fill and never copied back
     * into it.
     */
    private WsLabel lblValorLimiteUnitarioValor;
    private WsLabel lblValorAReembolsar;
    private WsLabel lblValorAReembolsarValor;
    private WsLabel lblObservacao;
    private WsTextArea txtObservacao;
    private FloatingActionButton floatingButton;


    /**
     * Listeners are attached only after the first fill, so loading the initial values and lists
     * runs none of the update handlers.
     */
    public ViagemDespesaFrame(ViagemDespesaActivity activity, ViagemDespesaTO to, boolean isViagemEditavel) {
        this.activity = activity;
        this.to = to;
        this.isViagemEditavel = isViagemEditavel;

        initGUI();
        configureHandler();
        preencherDadosFrame(true);
        configureActions();

        if (!this.isViagemEditavel) {
            desabilitarCampos();
        }
    }

    /**
     * The root is a FrameLayout so the floating button can be layered over the scrolling form.
     */
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * Builds a toolbar, the tutorial anchor and a vertical body inside a scroll view. The fields
     * wrapped by getHandlerLayout are exactly the seven that configureHandler registers; client,
     * document number, supplier, km and observation are added directly.
     */
    private void initGUI() {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // applyDimension multiplies by the display density and the cast truncates: at density 2.0
        // this gives dpi_1 = 2 and dpi_10 = 20.
        this.dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        this.dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        this.rootView = new FrameLayout(activity);
        this.rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        LinearLayout layRoot = new LinearLayout(activity);
        layRoot.setOrientation(LinearLayout.VERTICAL);

//Toolbar
        WsLinearLayout layToolbar = new WsLinearLayout(activity);
        layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layToolbar.setOrientation(LinearLayout.VERTICAL);
        layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.despesa"), null));
        layRoot.addView(layToolbar);

//Tour guide
        this.layTourGuide = new WsLinearLayout(activity);
        layRoot.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);

//Setup da frame
        WsLinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setOrientation(LinearLayout.VERTICAL);

//Data
        this.lblData = new WsLabel(activity, "data", 1);
        layCorpo.addView(this.lblData);
        this.dtData = new WsDatePicker(activity);
        this.dtData.setId(R2.id.id_0);
        layCorpo.addView(getHandlerLayout(this.dtData));

//Tipo da despesa
        this.lblTipoDespesa = new WsLabel(activity, "standard.viagem.tipo.despesa", 1);
        layCorpo.addView(this.lblTipoDespesa);
        this.cmbTipoDespesa = new WsSpinner(activity);
        this.cmbTipoDespesa.setId(R2.id.id_1);
        layCorpo.addView(getHandlerLayout(this.cmbTipoDespesa));

//Cliente
        this.lblCliente = new WsLabel(activity, "standard.viagem.cliente", 1);
        layCorpo.addView(lblCliente);
        this.cmbCliente = new WsSpinner(activity);
        this.cmbCliente.setId(R2.id.id_2);
        layCorpo.addView(cmbCliente);

//Numero do documento
        this.lblNumeroDocumento = new WsLabel(activity, "standard.viagem.numero.documento", 1);
        layCorpo.addView(lblNumeroDocumento);
        this.txtNumeroDocumento = new WsEditText(activity);
        this.txtNumeroDocumento.setId(R2.id.id_3);
        layCorpo.addView(txtNumeroDocumento);

//Fornecedor
        this.lblFornecedor = new WsLabel(activity, "standard.viagem.fornecedor", 1);
        layCorpo.addView(lblFornecedor);
        this.txtFornecedor = new WsEditText(activity);
        this.txtFornecedor.setId(R2.id.id_4);
        layCorpo.addView(txtFornecedor);

//Km
        this.lblKm = new WsLabel(activity, "simbolo.km", 1);
        layCorpo.addView(this.lblKm);
        // The km editor is built with 0 decimal places and does not depend on the parameters read
        // below.
        this.txtKm = new WsEditTextNumericoTeclado(activity, 0, false);
        this.txtKm.setId(R2.id.id_5);
        layCorpo.addView(this.txtKm);

//Tipo de cobranca
        this.lblTipoCobranca = new WsLabel(activity, "standard.viagem.tipo.cobranca", 1);
        layCorpo.addView(lblTipoCobranca);
        this.cmbTipoCobranca = new WsSpinner(activity);
        this.cmbTipoCobranca.setId(R2.id.id_6);
        layCorpo.addView(getHandlerLayout(this.cmbTipoCobranca));

//Reembolsar
        LinearLayout layReembolsar = new LinearLayout(activity);
        layReembolsar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layReembolsar.setOrientation(LinearLayout.HORIZONTAL);
        layReembolsar.setPadding(0, this.dpi_10, 0, this.dpi_10);

        this.lblReembolsar = new WsLabel(activity, "standard.viagem.reembolsar", 1);
        this.lblReembolsar.setTextColor(Color.GRAY);
        // Weight 1 on the label and 0 on the checkbox let the label take the free width and push
        // the checkbox to the right edge.
        layReembolsar.addView(this.lblReembolsar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        this.cbReembolsar = new WsCheckBox(activity);
        this.cbReembolsar.setId(R2.id.id_7);
        // Clickability starts from the TO, and preencherDadosFrame applies it again on every fill;
        // desabilitarCampos does not touch this checkbox, so only the TO decides whether it can be
        // toggled.
        this.cbReembolsar.setClickable(this.to.isReembolsarEditable());
        this.cbReembolsar.setGravity(Gravity.RIGHT);
        layReembolsar.addView(getHandlerLayout(this.cbReembolsar), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));
        layCorpo.addView(layReembolsar);

        View separador = WsAndroidViewUtil.getSeparatorV(activity, dpi_1, Color.GRAY);
        layCorpo.addView(separador);

//Valor limite por despesa
        LinearLayout layValorLimite = new LinearLayout(activity);
        layValorLimite.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layValorLimite.setOrientation(LinearLayout.HORIZONTAL);
        layValorLimite.setPadding(0, this.dpi_10, 0, this.dpi_10);

        this.lblValorLimiteUnitario = new WsLabel(activity, "standard.viagem.valor.limite", true, 1);
        this.lblValorLimiteUnitario.setTextColor(Color.GRAY);
        this.lblValorLimiteUnitario.setPadding(0, this.dpi_10, this.dpi_10, this.dpi_10);
        layValorLimite.addView(this.lblValorLimiteUnitario);

        this.lblValorLimiteUnitarioValor = new WsLabel(activity);
        this.lblValorLimiteUnitarioValor.setId(R2.id.id_8);
        this.lblValorLimiteUnitarioValor.setTextColor(Color.GRAY);
        layValorLimite.addView(lblValorLimiteUnitarioValor);

        layCorpo.addView(layValorLimite);

        View separador2 = WsAndroidViewUtil.getSeparatorV(activity, dpi_1, Color.GRAY);
        layCorpo.addView(separador2);


        // Must run before the quantity, unit and total editors are constructed, because their
        // decimal counts are passed to the constructors. Unit value and total read the same key,
        // so they match whenever the read succeeds, and all three fall back to the same
        // DecimalUtils constant when a key is absent.
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        try {
            this.numCasasDecQuantidade =
                    getParam.getInt("QTD_CASAS_DECIMAIS_QUANTIDADE_DESPESA",
                            DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_DESPESA);

            this.numCasasDecValorUnitario = getParam.getInt("QTD_CASAS_DECIMAIS_MONETARIO_DESPESA",
                    DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_DESPESA);

            this.numCasasDecValorTotal =
                    getParam.getInt("QTD_CASAS_DECIMAIS_MONETARIO_DESPESA",
                            DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_DESPESA);
        } catch (WSException e) {
            // The failure is only logged and building goes on; fields assigned before the throw
            // keep their values and the rest stay 0, so those editors are built with 0 decimal
            // places like the km field.
            Log.getLogger(this.getClass()).error("Erro ao recuperar parametro.", e);
        }

//Qntindade
        this.lblQuantidade = new WsLabel(activity, "quantidade", 1);
        this.lblQuantidade.setPadding(0, this.dpi_10, 0, 0);
        layCorpo.addView(this.lblQuantidade);
        this.txtQuantidade = new WsEditTextNumericoTeclado(activity, numCasasDecQuantidade, false);
        this.txtQuantidade.setId(R2.id.id_9);
        layCorpo.addView(getHandlerLayout(this.txtQuantidade));

//Valor unitário
        this.lblValorUnitario = new WsLabel(activity, "standard.viagem.valor.unitario", 1);
        this.lblValorUnitario.setPadding(0, this.dpi_10, 0, 0);
        layCorpo.addView(this.lblValorUnitario);
        this.txtValorUnitario = new WsEditTextNumericoTeclado(activity, numCasasDecValorUnitario, false);
        this.txtValorUnitario.setId(R2.id.id_10);
        this.txtValorUnitario.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_monetario, 0, 0, 0);
        layCorpo.addView(getHandlerLayout(this.txtValorUnitario));

//Valor total
        this.lblValorTotal = new WsLabel(activity, "standard.viagem.valor.total", 1);
        this.lblValorTotal.setPadding(0, this.dpi_10, 0, 0);
        layCorpo.addView(this.lblValorTotal);
        this.txtValorTotal = new WsEditTextNumericoTeclado(activity, numCasasDecValorTotal, false);
        this.txtValorTotal.setId(R2.id.id_11);
        this.txtValorTotal.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_monetario, 0, 0, 0);
        layCorpo.addView(getHandlerLayout(this.txtValorTotal));

        View separador3 = WsAndroidViewUtil.getSeparatorV(activity, this.dpi_1, Color.GRAY);
        layCorpo.addView(separador3);

//Linha de valor a se reembolsar
        LinearLayout layAReembolsar = new LinearLayout(activity);
        layAReembolsar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layAReembolsar.setOrientation(LinearLayout.HORIZONTAL);
        layAReembolsar.setPadding(0, this.dpi_10, 0, this.dpi_10);

        this.lblValorAReembolsar = new WsLabel(activity, "standard.viagem.valor.diferenca", true, 1);
        this.lblValorAReembolsar.setTextColor(Color.GRAY);
        this.lblValorAReembolsar.setPadding(0, this.dpi_10, this.dpi_10, this.dpi_10);
        layAReembolsar.addView(this.lblValorAReembolsar);

        this.lblValorAReembolsarValor = new WsLabel(activity);
        this.lblValorAReembolsarValor.setId(R2.id.id_12);
        this.lblValorAReembolsarValor.setTextColor(Color.GRAY);
        layAReembolsar.addView(lblValorAReembolsarValor);

        layCorpo.addView(layAReembolsar);
        View separador4 = WsAndroidViewUtil.getSeparatorV(activity, this.dpi_1, Color.GRAY);
        layCorpo.addView(separador4);

//Observação
        this.lblObservacao = new WsLabel(activity, "observacao", 1);
        this.lblObservacao.setPadding(0, this.dpi_10, 0, 0);
        layCorpo.addView(this.lblObservacao);
        this.txtObservacao = new WsTextArea(activity);
        this.txtObservacao.setId(R2.id.id_13);
        // The observation text is capped at 4000 characters.
        this.txtObservacao.setMaxLength(4000);
        this.txtObservacao.setLimitTexting(true);
        this.txtObservacao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layCorpo.addView(this.txtObservacao);

//ScrollView para adicionar o corpo
        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(layCorpo);
        // Turning off clipping and adding 75 dp of bottom padding (150 px at density 2.0) lets the
        // last fields scroll up past the floating button, which sits over the scroll view in the
        // same FrameLayout.
        layScroll.setClipToPadding(false);
        layScroll.setScrollBarStyle(WsScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
        int dp75 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics());
        layScroll.setPadding(0, 0, 0, dp75);
        layRoot.addView(layScroll);
        this.rootView.addView(layRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

//Floating Button
        LinearLayout layButton = new LinearLayout(activity);
        // BOTTOM and END share no bits, so adding them gives the same value as OR-ing them.
        // layButton gets FrameLayout's default match-parent params, so this gravity puts the
        // button in the bottom-end corner of the screen.
        layButton.setGravity(Gravity.BOTTOM + Gravity.END);
        layButton.setPadding(0, 0, this.dpi_10, this.dpi_10);
        this.floatingButton = new FloatingActionButton(activity);
        this.floatingButton.setId(R2.id.id_14);
        this.floatingButton.setImageResource(R2.drawable.ic_anexo_white_dp24);
        layButton.addView(floatingButton);
        // Added after layRoot, so it is drawn above the form.
        this.rootView.addView(layButton);

    }

    /**
     * Registers the seven validated fields with the activity's handler, under keys that match the
     * TO property names and with each label's current text as the display name. It reads label
     * text, so it must run after initGUI.
     */
    public void configureHandler() {
        // The activity's handler must be an AndroidHandlerValidation, or this cast throws
        // ClassCastException.
        AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
        handler.add("data", this.lblData.getText().toString(), this.dtData);
        handler.add("tipoDespesa", this.lblTipoDespesa.getText(), this.cmbTipoDespesa);
        handler.add("tipoCobranca", this.lblTipoCobranca.getText(), this.cmbTipoCobranca);
        handler.add("idnReembolsavel", this.lblReembolsar.getText(), this.cbReembolsar);
        handler.add("quantidade", this.lblQuantidade.getText(), this.txtQuantidade);
        handler.add("valorUnitario", this.lblValorUnitario.getText(), this.txtValorUnitario);
        handler.add("valorTotal", this.lblValorTotal.getText(), this.txtValorTotal);
    }

    /**
     * Wraps a component in a full-width LinearLayout with weight 1 and the screen background
     * color, and marks the component with a tag under R.id.WS_HANDLER_COMPONENT. The component
     * must not already have a parent, because it is added to the new layout.
     */
    public static View getHandlerLayout(View component) {
        LinearLayout handlerLayout = new LinearLayout(component.getContext());
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        component.setTag(R.id.WS_HANDLER_COMPONENT, new Object());
        handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
        return handlerLayout;
    }

    /**
     * Every update path copies the form into the TO, calls the facade and refills the form. The
     * date, document number, supplier, km and observation fields have no listener; their values
     * reach the TO only when another listener fires or getViagemDespesaTO is called.
     */
    private void configureActions() {
        this.cmbTipoDespesa.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                atualizarViagemDespesaTO();
            }
        });

        this.cmbCliente.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                atualizarViagemDespesaTO();
            }
        });

        this.cmbTipoCobranca.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                atualizarViagemDespesaTO();
            }
        });

        // A quantity change runs only the general update.
        this.txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String valueAsString) throws Exception {
                atualizarViagemDespesaTO();
            }
        });

        this.txtValorUnitario.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String valueAsString) throws Exception {
                // A unit value change makes two facade round trips: first
                // atualizarViagemValorUnitario through atualizarValorTotal, then the general
                // atualizarViagemDespesaTO.
                atualizarValorTotal();
                atualizarViagemDespesaTO();
            }
        });

        this.txtValorTotal.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String valueAsString) throws Exception {
                // A total change makes two round trips too: first atualizarViagemValorTotal
                // through atualizarValorUnitario, then the general update.
                atualizarValorUnitario();
                atualizarViagemDespesaTO();
            }
        });

        this.floatingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // Opens the attachment screen without syncing the TO first.
                activity.showTelaAnexos();
            }
        });

        this.cbReembolsar.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                atualizarViagemDespesaTO();
            }
        });
    }

    /**
     * Writes every editable field into the current TO in place; the read-only limit and difference
     * labels are not copied.
     */
    private void preencherDadosTO() {
        this.to.setData(this.dtData.getDate());
        this.to.setTipoDespesa(this.cmbTipoDespesa.getSelectedItem());
        this.to.setCliente(this.cmbCliente.getSelectedItem());
        this.to.setNumeroDocumento(this.txtNumeroDocumento.getText().toString());
        this.to.setFornecedor(this.txtFornecedor.getText().toString());
        this.to.setKm(this.txtKm.getValue());
        this.to.setTipoCobranca(this.cmbTipoCobranca.getSelectedItem());
        // The checkbox is stored as a byte flag: 1 when checked, 0 otherwise.
        this.to.setIdnReembolsavel(this.cbReembolsar.isChecked() ? (byte) 1 : (byte) 0);
        this.to.setQuantidade(this.txtQuantidade.getValue());
        this.to.setValorUnitario(this.txtValorUnitario.getValue());
        this.to.setValorTotal(this.txtValorTotal.getValue());
        this.to.setObservacao(this.txtObservacao.getText());
    }

    /**
     * Pushes the TO's values into the widgets. Only the constructor passes true; after a facade
     * call the spinners keep their current lists and selections.
     */
    private void preencherDadosFrame(boolean preencherCombos){
        this.dtData.setDate(this.to.getData());
        if(preencherCombos){
            // With no selection in the TO, only the list is loaded; otherwise the list is loaded
            // together with the TO's current item.
            if(this.to.getTipoDespesa() == null) {
                this.cmbTipoDespesa.setDados(this.to.getTipoDespesaList());
            } else {
                this.cmbTipoDespesa.setDados(this.to.getTipoDespesaList(), this.to.getTipoDespesa());
            }
            if(this.to.getCliente() == null){
                this.cmbCliente.setDados(this.to.getClienteList());
            } else {
                this.cmbCliente.setDados(this.to.getClienteList(), this.to.getCliente());
            }
            if(this.to.getTipoCobranca() == null) {
                this.cmbTipoCobranca.setDados(this.to.getTipoCobrancaList());
            } else {
                this.cmbTipoCobranca.setDados(this.to.getTipoCobrancaList(), this.to.getTipoCobranca());
            }
        }
        this.txtNumeroDocumento.setText(this.to.getNumeroDocumento());
        this.txtFornecedor.setText(this.to.getFornecedor());
        this.txtKm.setValue(this.to.getKm());
        // Any flag value other than 1, for example 0 or 2, shows the box unchecked.
        this.cbReembolsar.setChecked(this.to.getIdnReembolsavel() == 1);
        this.cbReembolsar.setClickable(this.to.isReembolsarEditable());
        this.txtQuantidade.setValue(this.to.getQuantidade());
        this.txtValorUnitario.setValue(this.to.getValorUnitario());
        // The limit is formatted with a ConfiguracaoDecimal built from 1 and the flag true, while
        // the difference below uses default formatting prefixed with the "simbolo.monetario"
        // message.
        this.lblValorLimiteUnitarioValor.setText(DecimalUtils.formatar(
                this.to.getValorLimite(),
                new ConfiguracaoDecimal(1),
                true).toString());
        this.txtValorTotal.setValue(this.to.getValorTotal());
        this.lblValorAReembolsarValor.setText(AppMessages.get("simbolo.monetario") + DecimalUtils.formatar(this.to.getValorDiferenca()));
        this.txtObservacao.setText(this.to.getObservacao());
    }

    /**
     * If any step throws, AndroidExceptionHandler takes the exception and the frame keeps running.
     * The TO then still holds the values just copied from the form, and the form is not refilled.
     */
    private void atualizarViagemDespesaTO() {
        try {
            preencherDadosTO();
            // The facade's returned TO replaces the field, and the refill that follows shows
            // whatever values it recalculated.
            this.to = this.activity.getFacade().atualizarViagemDespesaTO(this.to);
            preencherDadosFrame(false);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Same steps as atualizarViagemDespesaTO, but through the facade's
     * atualizarViagemValorUnitario; run when the unit value changes.
     */
    private void atualizarValorTotal() {
        try {
            preencherDadosTO();
            this.to = this.activity.getFacade().atualizarViagemValorUnitario(this.to);
            preencherDadosFrame(false);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Same steps, through the facade's atualizarViagemValorTotal; run when the total changes.
     */
    private void atualizarValorUnitario() {
        try {
            preencherDadosTO();
            this.to = this.activity.getFacade().atualizarViagemValorTotal(this.to);
            preencherDadosFrame(false);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Copies the whole form into the TO before returning it, so fields that have no listener are
     * included; it returns the frame's own instance, which later edits keep changing.
     */
    public ViagemDespesaTO getViagemDespesaTO() {
        preencherDadosTO();
        return this.to;
    }

    /**
     * Makes every input except the reimbursement checkbox non-clickable; the floating attachment
     * button stays active.
     */
    private void desabilitarCampos(){
        this.dtData.setClickable(false);
        this.cmbTipoDespesa.setClickable(false);
        this.cmbCliente.setClickable(false);
        this.txtFornecedor.setClickable(false);
        this.txtNumeroDocumento.setClickable(false);
        this.txtKm.setClickable(false);
        this.cmbTipoCobranca.setClickable(false);
        this.txtQuantidade.setClickable(false);
        this.txtValorUnitario.setClickable(false);
        this.txtValorTotal.setClickable(false);
        this.txtObservacao.setClickable(false);
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Each call appends eleven entries to the activity's configList without clearing it. The
        // first entry is the screen-level one, anchored on the empty tour-guide layout; the rest
        // are anchored on individual controls.
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_AddDespesa).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.dtData).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_dtpData).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbTipoDespesa).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_cboTipoDespesa).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbCliente).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_cboCliente).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtFornecedor).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtFornecedor).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtNumeroDocumento).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtNumeroDocumento).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtKm).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtKm).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbTipoCobranca).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_cboTipoCobranca).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtQuantidade).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtQuantidade).build());
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtValorUnitario).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtValorUnitario).build());
        // Only the observation entry sets a gravity, TOP.
        this.activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtObservacao).codigo(EWSTutorialControle.VGM_VIAGEM_AddDespesa_txtObservacao).gravity(Gravity.TOP).build());
        // Builds the tutorial from the whole shared list, so it also includes any entries that
        // were already in it.
        return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddDespesa, activity.configList);
    }
}
