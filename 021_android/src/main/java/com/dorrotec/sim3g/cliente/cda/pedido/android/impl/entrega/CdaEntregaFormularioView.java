/*
 * Builds an order's delivery form from the delivery configuration, creating widgets only for the
 * fields its list names and stacking them in list order. Data enters through
 * preencheDadosIniciais, which loads the combo options, sets the observation length limit and then
 * calls atualizarEntrega. atualizarEntrega stores the delivery TO, copies its values into the
 * widgets on the UI thread and, about 100 ms later, attaches change listeners. Each change then
 * runs through alterarEntrega: select the stored delivery by its ordem, push the observation text,
 * apply the one change, confirm. gravarEntrega runs the same select-and-confirm sequence for the
 * two free-text fields; both paths do nothing while the stored TO is null.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.entrega;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCombo;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDate;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsNumeric;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Vertical layout holding one padded content column; every widget field below is assigned in
 * initGUI or its two helpers, and a field keeps null when its entity is missing from the
 * configuration list.
 */
public class CdaEntregaFormularioView extends WsLinearLayout {

    /**
     * Owning activity, which supplies the configuration logic, the entrega facade, the validation
     * handler, the editable flag, error handling and UI-thread execution.
     */
    private CdaActivity mActivity;
    /**
     * Pixel size of the dp_48 dimension resource, read once in the constructor and used only as
     * the minimum height set in getHandlerLayout.
     */
    private int dp48;

    private WsLinearLayout mContentView;
    private WsDate dpDataCarregamento, dpDataEntrega, dpDataColeta;
    private WsCombo cmbTipoFrete, cmbParceiroEntrega, cmbLocalEntrega, cmbParceiroTransportador,
                    cmbParceiroOperadorLogistico, cmbParceiroRedespacho;
    private WsNumeric txtValorFrete, txtValorDespesa, txtValorSeguro;
    private WsTextArea txtObservacao, txtNomeTransportador;

    /**
     * Last non-null delivery passed to atualizarEntrega; its ordem selects the delivery in the
     * facade before every write, and while it is null alterarEntrega and gravarEntrega send
     * nothing.
     */
    private PedidoConfigEntregaTO to;
    /**
     * Per-field settings (entity name, label, active, visible, required) read in initGUI, in both
     * text-area builders and in configureHandler.
     */
    private ConfigPedidoEntregaTO configTO;

    private IPedidoConfigLogic configuracao;


    /**
     * initGUI must run before configureHandler, because it loads configTO and assigns the widget
     * fields that configureHandler reads.
     */
    public CdaEntregaFormularioView(CdaActivity activity) {
        super(activity);

        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        mActivity = activity;
        // Resolved to pixels here so later code does not have to query resources again.
        dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
        configuracao = activity.getConfiguracao();

        initGUI();
        configureHandler();
    }


    /**
     * Each list entry's entity name is compared case-insensitively against every known constant,
     * so the list decides both which widgets exist and their top-to-bottom order; an entry naming
     * an unknown entity adds nothing, and a duplicated entry adds a second widget while the field
     * keeps only the newest one.
     */
    private void initGUI() {
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setOrientation(LinearLayout.VERTICAL);

        mContentView = new WsLinearLayout(mActivity);
        // View padding is given in raw pixels, so 16 is not scaled by screen density the way dp48
        // is.
        mContentView.setPadding(16, 16, 16, 16);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        // configTO and the field list come from the same entrega logic object, so their entries
        // describe the same set of fields.
        IPedidoConfigEntregaLogic configEntregaLogic = configuracao.getConfigEntregaLogic();
        configTO = configEntregaLogic.getConfigTO();
        List<ConfigPedidoCampoTO> list = configEntregaLogic.getList();

        for (ConfigPedidoCampoTO config : list) {
            String nomeEntidade = config.getNomeEntidade();

            if ( EPedidoConfigPedidoEntidade.DATA_CARREGAMENTO.equalsIgnoreCase(nomeEntidade)) {
                // The true argument and the date's configuration are handed to WsDate together;
                // the value itself arrives later through atualizarEntrega.
                dpDataCarregamento = new WsDate(mActivity,
                          configTO.getDataCarregamento(), true);


                // The lower bound is computed from the current date once, when the form is built,
                // and is not recomputed while the form stays open.
                dpDataCarregamento.setMinDate(DateUtil.setaHorario(new Date(), 0, 0));
                mContentView.addViewMatchWrap(dpDataCarregamento);
            }

            if ( EPedidoConfigPedidoEntidade.DATA_ENTREGA.equalsIgnoreCase(nomeEntidade)) {
                dpDataEntrega = new WsDate(mActivity,
                        configTO.getDataEntrega(), true);


                dpDataEntrega.setMinDate(DateUtil.setaHorario(new Date(), 0, 0));
                mContentView.addViewMatchWrap(dpDataEntrega);
            }

            if ( EPedidoConfigPedidoEntidade.DATA_COLETA.equalsIgnoreCase(nomeEntidade)) {
                dpDataColeta = new WsDate(mActivity,
                        configTO.getDataColeta(), true);


                dpDataColeta.setMinDate(DateUtil.setaHorario(new Date(), 0, 0));
                mContentView.addViewMatchWrap(dpDataColeta);
            }

            if ( EPedidoConfigPedidoEntidade.TIPO_FRETE.equalsIgnoreCase(nomeEntidade)) {
                // Combos take their configuration from a dedicated sub-logic for each field, while
                // dates and values take theirs from configTO.
                cmbTipoFrete = new WsCombo(mActivity,
                        configEntregaLogic.getTipoFreteLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbTipoFrete);
            }

            if ( EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA.equalsIgnoreCase(nomeEntidade)) {
                cmbParceiroEntrega = new WsCombo(mActivity,
                        configEntregaLogic.getParceiroEntregaLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbParceiroEntrega);
            }

            if ( EPedidoConfigPedidoEntidade.LOCAL_ENTREGA.equalsIgnoreCase(nomeEntidade)) {
                cmbLocalEntrega = new WsCombo(mActivity,
                        configEntregaLogic.getLocalEntregaLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbLocalEntrega);
            }

            if ( EPedidoConfigPedidoEntidade.PARCEIRO_TRANSPORTADOR.equalsIgnoreCase(nomeEntidade)) {
                cmbParceiroTransportador = new WsCombo(mActivity,
                        configEntregaLogic.getParceiroTransportadorLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbParceiroTransportador);
            }

            if ( EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO.equalsIgnoreCase(nomeEntidade)) {
                cmbParceiroOperadorLogistico = new WsCombo(mActivity,
                        configEntregaLogic.getParceiroOperadorLogisticoLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbParceiroOperadorLogistico);
            }

            if ( EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO.equalsIgnoreCase(nomeEntidade)) {
                cmbParceiroRedespacho = new WsCombo(mActivity,
                        configEntregaLogic.getParceiroRedespachoLogic().getConfigTO());


                mContentView.addViewMatchWrap(cmbParceiroRedespacho);
            }

            if ( EPedidoConfigPedidoEntidade.VALOR_FRETE.equalsIgnoreCase(nomeEntidade)) {
                // Numeric fields are built with only their field configuration; their values are
                // set later by atualizarEntrega.
                txtValorFrete = new WsNumeric(mActivity, configTO.getValorFrete());
                mContentView.addViewMatchWrap(txtValorFrete);
            }

            if ( EPedidoConfigPedidoEntidade.VALOR_DESPESA.equalsIgnoreCase(nomeEntidade)) {
                txtValorDespesa = new WsNumeric(mActivity, configTO.getValorDespesa());
                mContentView.addViewMatchWrap(txtValorDespesa);
            }

            if ( EPedidoConfigPedidoEntidade.VALOR_SEGURO.equalsIgnoreCase(nomeEntidade)) {
                txtValorSeguro = new WsNumeric(mActivity, configTO.getValorSeguro());
                mContentView.addViewMatchWrap(txtValorSeguro);
            }


            if ( EPedidoConfigPedidoEntidade.OBSERVACAO_ENTREGA.equalsIgnoreCase(nomeEntidade)) {

                // The observation block is always created when listed, even if it ends up hidden,
                // so txtObservacao exists for the text reads in alterarEntrega and gravarEntrega.
                WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
                mLayoutCampos.setOrientation(LinearLayout.VERTICAL);

                WsLinearLayout layObservacao = getObservacao();
                mLayoutCampos.addViewMatchWrap(layObservacao);

                // GONE, not INVISIBLE, so an inactive or invisible observation takes no space in
                // the column.
                if (!configTO.getObservacao().isAtivo() || !configTO.getObservacao().isVisivel()) {
                    layObservacao.setVisibility(GONE);
                }

                mContentView.addViewMatchWrap(mLayoutCampos);
            }

            if ( EPedidoConfigPedidoEntidade.NOME_TRANSPORTADOR.equalsIgnoreCase(nomeEntidade)) {
                // Same wrapping as the observation block; the variable name layObservacao is
                // reused here for the transporter-name layout.
                WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
                mLayoutCampos.setOrientation(LinearLayout.VERTICAL);

                WsLinearLayout layObservacao = getNomeTransportador();
                mLayoutCampos.addViewMatchWrap(layObservacao);

                // Hidden under the same rule as the observation: it must be both active and
                // visible to be shown.
                if (!configTO.getNomeTransportador().isAtivo() || !configTO.getNomeTransportador().isVisivel()) {
                    layObservacao.setVisibility(GONE);
                }

                mContentView.addViewMatchWrap(mLayoutCampos);
            }
        }

        // The content column fills this view in both directions.
        addViewMatchMatch(mContentView);
    }


    /**
     * Returns a transparent vertical block with the configured label above a row of text area and
     * asterisk, and assigns txtObservacao as a side effect.
     */
    private WsLinearLayout getObservacao() {

        WsLinearLayout mLayoutObservacao = new WsLinearLayout(mActivity);
        mLayoutObservacao.setOrientation(LinearLayout.VERTICAL);
        mLayoutObservacao.setBackgroundColor(Color.TRANSPARENT);

        ConfigPedidoCampoTO configCampo = configTO.getObservacao();
        // Label text comes from configTO's observation entry, the same entry whose active and
        // visible flags decide whether initGUI hides the block.
        mLayoutObservacao.addViewMatchWrap(new WsLabel(mActivity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1f);

        // Starts empty with a 4000 limit; preencheDadosIniciais replaces the limit with the value
        // from the initial data.
        txtObservacao = new WsTextArea(mActivity, "", 4000, true, true);

        // When the activity is not editable the area is disabled at build time and stays so, since
        // nothing in this class enables it again.
        if (!mActivity.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(txtObservacao);
        }

        WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        // Weight 1 lets the text area take the row's free width, leaving the asterisk only its own
        // width at weight 0.
        handlerLayout.addViewMatchWrap(txtObservacao, 1f);

        // Required-field marker with a fixed color, 8 px right padding and the large font size
        // from the view configuration.
        WsLabel lblObrigatorio = new WsLabel(mActivity, "*", false, WsLabel.STYLE_NOVOPADRAO);
        lblObrigatorio.setPadding(0, 0, 8, 0);
        lblObrigatorio.setTypeface(null, Typeface.NORMAL);
        lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
        handlerLayout.addViewWrapWrap(lblObrigatorio, 0f);

        // INVISIBLE keeps the marker's space, so the text area has the same width whether or not
        // the field is required.
        if (configCampo.isObrigatorio()) {
            lblObrigatorio.setVisibility(VISIBLE);
        } else {
            lblObrigatorio.setVisibility(INVISIBLE);
        }

        mLayoutObservacao.addViewMatchWrap(handlerLayout);

        return mLayoutObservacao;
    }


    /**
     * Same structure as getObservacao, built from the transporter-name entry of configTO and
     * assigning txtNomeTransportador.
     */
    private WsLinearLayout getNomeTransportador() {

        ConfigPedidoCampoTO configCampo = configTO.getNomeTransportador();

        WsLinearLayout mLayoutObservacao = new WsLinearLayout(mActivity);
        mLayoutObservacao.setOrientation(LinearLayout.VERTICAL);
        mLayoutObservacao.setBackgroundColor(Color.TRANSPARENT);

        mLayoutObservacao.addViewMatchWrap(new WsLabel(mActivity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1f);

        // Limit of 80 characters; unlike the observation limit, nothing in this class changes it
        // later.
        txtNomeTransportador = new WsTextArea(mActivity, "", 80, true, true);

        if (!mActivity.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(txtNomeTransportador);
        }

        WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        handlerLayout.addViewMatchWrap(txtNomeTransportador, 1f);

        WsLabel lblObrigatorio = new WsLabel(mActivity, "*", false, WsLabel.STYLE_NOVOPADRAO);
        lblObrigatorio.setPadding(0, 0, 8, 0);
        lblObrigatorio.setTypeface(null, Typeface.NORMAL);
        lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
        handlerLayout.addViewWrapWrap(lblObrigatorio, 0f);

        if (configCampo.isObrigatorio()) {
            lblObrigatorio.setVisibility(VISIBLE);
        } else {
            lblObrigatorio.setVisibility(INVISIBLE);
        }

        mLayoutObservacao.addViewMatchWrap(handlerLayout);

        return mLayoutObservacao;
    }


    /**
     * Registers eight fields with the activity's validation handler, keyed by entity name with the
     * label for messages: the three dates, the three values and the two text areas; the six combos
     * are not registered here.
     */
    private void configureHandler() {
        AndroidHandlerValidation handler = mActivity.getHandler();
        ConfigPedidoCampoTO dataCarregamento = configTO.getDataCarregamento();
        // The configuration entries come from configTO, so each field is registered whether or not
        // the list made initGUI create its widget.
        handler.add(dataCarregamento.getNomeEntidade(), dataCarregamento.getLabel(), new View[]{dpDataCarregamento});

        ConfigPedidoCampoTO dataEntrega = configTO.getDataEntrega();
        handler.add(dataEntrega.getNomeEntidade(), dataEntrega.getLabel(), new View[]{dpDataEntrega});

        ConfigPedidoCampoTO dataColeta = configTO.getDataColeta();
        handler.add(dataColeta.getNomeEntidade(), dataColeta.getLabel(), new View[]{dpDataColeta});

        ConfigPedidoCampoTO valorFrete = configTO.getValorFrete();
        handler.add(valorFrete.getNomeEntidade(), valorFrete.getLabel(), new View[]{txtValorFrete});

        ConfigPedidoCampoTO valorDespesa = configTO.getValorDespesa();
        handler.add(valorDespesa.getNomeEntidade(), valorDespesa.getLabel(), new View[]{txtValorDespesa});

        ConfigPedidoCampoTO valorSeguro = configTO.getValorSeguro();
        handler.add(valorSeguro.getNomeEntidade(), valorSeguro.getLabel(), new View[]{txtValorSeguro});

        ConfigPedidoCampoTO observacao = configTO.getObservacao();
        handler.add(observacao.getNomeEntidade(), observacao.getLabel(), new View[]{txtObservacao});

        ConfigPedidoCampoTO nomeTransportador = configTO.getNomeTransportador();
        handler.add(nomeTransportador.getNomeEntidade(), nomeTransportador.getLabel(), new View[]{txtNomeTransportador});

    }


    /**
     * Wraps a component in a screen-colored layout, marks it with the "ERROR" tag under
     * TAG_KEY_ERRO_VALIDATION and gives it the 48 dp minimum height in pixels.
     */
    public View getHandlerLayout(View component) {
        WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        handlerLayout.addViewMatchWrap(component);
        component.setTag(R.id.TAG_KEY_ERRO_VALIDATION, "ERROR");
        component.setMinimumHeight(dp48);

        return handlerLayout;
    }


    /**
     * A null argument is ignored entirely; otherwise the six combo lists load first, so they
     * already hold their items when atualizarEntrega selects entries by key.
     */
    public void preencheDadosIniciais(PedidoConfigEntregaDadosIniciaisTO dadosIniciaisEntregaTO) {

        if (dadosIniciaisEntregaTO != null) {
            atualizarTipoFreteList(dadosIniciaisEntregaTO.getTipoFreteList());
            atualizarParceiroEntregaList(dadosIniciaisEntregaTO.getParceiroEntregaList());
            atualizarLocalEntregaList(dadosIniciaisEntregaTO.getLocalEntregaList());

            atualizarParceiroTransportadorList(dadosIniciaisEntregaTO.getParceiroTransportadorList());
            atualizarParceiroOperadorLogisticoList(dadosIniciaisEntregaTO.getParceiroOperadorLogisticoList());
            atualizarParceiroRedespachoList(dadosIniciaisEntregaTO.getParceiroRedespachoList());

            // Overrides the 4000 limit set in getObservacao with the limit carried by the initial
            // data.
            txtObservacao.setMaxLength(dadosIniciaisEntregaTO.getQtdeMaxObservacaoEntrega());

            atualizarEntrega(dadosIniciaisEntregaTO.getEntrega());

        }
    }


    /**
     * Registers a listener on each date, combo and value widget so that user edits become facade
     * calls; the text areas get no listener and are written only through alterarEntrega and
     * gravarEntrega.
     */
    private void configureActions() {

        // Posted to the main looper so listener setup runs on the UI thread after the widget
        // writes queued by atualizarEntrega.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dpDataCarregamento.setOnDataChangedListener(new OnDataChangedListener() {
                    @Override
                    public void onDataChangedHandle(final Date dataCarregamento) throws Exception {
                        alterarDataCarregamento(dataCarregamento);
                    }
                });

                dpDataEntrega.setOnDataChangedListener(new OnDataChangedListener() {
                    @Override
                    public void onDataChangedHandle(final Date dataEntrega) throws Exception {
                        alterarDataEntrega(dataEntrega);
                    }
                });

                dpDataColeta.setOnDataChangedListener(new OnDataChangedListener() {
                    @Override
                    public void onDataChangedHandle(final Date dataColeta) throws Exception {
                        alterarDataColeta(dataColeta);
                    }
                });

                cmbTipoFrete.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        // Only the selected id reaches the facade; the position and view arguments
                        // are ignored.
                        alterarTipoFrete(id);
                    }
                });

                cmbParceiroEntrega.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        alterarParceiroEntrega(id);
                    }
                });

                cmbLocalEntrega.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        alterarLocalEntrega(id);
                    }
                });

                cmbParceiroTransportador.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        alterarParceiroTransportador(id);
                    }
                });

                cmbParceiroOperadorLogistico.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        alterarParceiroOperadorLogistico(id);
                    }
                });

                cmbParceiroRedespacho.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        alterarParceiroRedespacho(id);
                    }
                });

                txtValorFrete.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                    @Override
                    public void onValueChangedListener(final BigDecimal value, String s) throws Exception {
                        // Only the BigDecimal is forwarded; the accompanying string argument is
                        // not used.
                        alterarValorFrete(value);
                    }
                });

                txtValorDespesa.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                    @Override
                    public void onValueChangedListener(final BigDecimal value, String s) throws Exception {
                        alterarValorDespesa(value);
                    }
                });

                txtValorSeguro.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                    @Override
                    public void onValueChangedListener(final BigDecimal value, String s) throws Exception {
                        alterarValorSeguro(value);
                    }
                });

            }
        });
    }


    /**
     * Wraps a single facade call in a WsOnExecute so alterarEntrega runs it between selecting and
     * confirming the delivery; every alterar method below follows this pattern and differs only in
     * the facade method it calls.
     */
    private void alterarDataCarregamento(final Date dataCarregamento) throws Exception {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarDataCarregamento(dataCarregamento);
            }
        });
    }


    private void alterarDataEntrega(final Date dataEntrega) throws Exception {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarDataEntrega(dataEntrega);
            }
        });
    }


    private void alterarDataColeta(final Date dataColeta) throws Exception {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarDataColeta(dataColeta);
            }
        });
    }


    /**
     * The combo id is passed on as received, with no check in this class.
     */
    private void alterarTipoFrete(final String idTipoFrete) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarTipoFrete(idTipoFrete);
            }
        });
    }


    private void alterarLocalEntrega(final String idLocalEntrega) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarLocalEntrega(idLocalEntrega);
            }
        });
    }


    private void alterarParceiroEntrega(final String idParceiroEntrega) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarParceiroEntrega(idParceiroEntrega);
            }
        });
    }


    private void alterarParceiroTransportador(final String idParceiroTransportador) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarParceiroTransportador(idParceiroTransportador);
            }
        });
    }


    private void alterarParceiroOperadorLogistico(final String idParceiroOperadorLogistico) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarParceiroOperadorLogistico(idParceiroOperadorLogistico);
            }
        });
    }


    private void alterarParceiroRedespacho(final String idParceiroRedespacho) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarParceiroRedespacho(idParceiroRedespacho);
            }
        });
    }


    /**
     * The BigDecimal from the numeric keyboard listener is passed on unchanged; rounding or scale
     * are left to the facade.
     */
    private void alterarValorFrete(final BigDecimal valorFrete) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarValorFrete(valorFrete);
            }
        });
    }


    private void alterarValorDespesa(final BigDecimal valorDespesa) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarValorDespesa(valorDespesa);
            }
        });
    }


    private void alterarValorSeguro(final BigDecimal valorSeguro) {
        alterarEntrega(new WsOnExecute<IPedidoConfigEntregaFacade>() {
            @Override
            public void onExecute(IPedidoConfigEntregaFacade facadeEntrega) throws Exception {
                facadeEntrega.alterarValorSeguro(valorSeguro);
            }
        });
    }


    /**
     * Applies one change as a transaction on the facade: select the delivery by ordem, write the
     * current observation text, run the task, then confirm, so a typed but unsaved observation is
     * sent along with every field edit.
     */
    private void alterarEntrega(WsOnExecute<IPedidoConfigEntregaFacade> task) {
        try {
            IPedidoConfigEntregaFacade facadeEntregaV2 = mActivity.getFacadeEntrega();

            // With no delivery stored yet, the edit is dropped silently and nothing reaches the
            // facade.
            if (to != null) {
                String observacaoEntrega = txtObservacao.getText();
                // The alter calls that follow carry no ordem, so they rely on this selection and
                // it must stay first.
                facadeEntregaV2.selecionarEntrega(to.getOrdem());
                // The transporter name is not written here, only in gravarEntrega.
                facadeEntregaV2.alterarObservacaoEntrega(observacaoEntrega);

                task.onExecute(facadeEntregaV2);

                // Reached only when the task succeeds; if any earlier step throws, confirmation is
                // skipped and the exception goes to the activity's handleError.
                facadeEntregaV2.confirmarEntrega();
            }
        } catch (Exception e) {
            mActivity.handleError(e);
        }
    }



    /**
     * A null argument keeps the previously stored delivery and schedules nothing; otherwise the
     * reference is stored at once on the calling thread, so alterarEntrega and gravarEntrega use
     * the new ordem even before the widgets show it.
     */
    public void atualizarEntrega(final PedidoConfigEntregaTO to) {
        if (to != null) {
            this.to = to;

            // Widget writes run on the UI thread, because this method may be reached from other
            // threads.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    dpDataCarregamento.setDate(to.getDataCarregamento());
                    dpDataEntrega.setDate(to.getDataEntrega());
                    dpDataColeta.setDate(to.getDataColeta());
                    // Combo selection is by key, so the id from the TO must match a key in the
                    // list loaded earlier through the atualizar...List methods.
                    cmbTipoFrete.selectItemByChave(to.getIdTipoFrete());
                    cmbParceiroEntrega.selectItemByChave(to.getIdParceiroEntrega());
                    cmbLocalEntrega.selectItemByChave(to.getIdLocalEntrega());
                    cmbParceiroTransportador.selectItemByChave(to.getIdParceiroTransportador());
                    cmbParceiroOperadorLogistico.selectItemByChave(to.getIdParceiroOperadorLogistico());
                    cmbParceiroRedespacho.selectItemByChave(to.getIdParceiroRedespacho());

                    txtValorFrete.setValue(to.getValorFrete());
                    txtValorDespesa.setValue(to.getValorDespesa());
                    txtValorSeguro.setValue(to.getValorSeguro());
                    txtObservacao.setText(to.getObservacao());
                    txtNomeTransportador.setText(to.getNomeTransportador());
                }
            });

            // After a 100 ms delay configureActions runs again, so listeners are set again on
            // every non-null update, after the values above were written.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    configureActions();
                }
            }, 100);

        }
    }


    /**
     * Replaces the freight-type combo's options; the same holds for each of the five list methods
     * below, each feeding only its own combo.
     */
    public void atualizarTipoFreteList(final List<ComboTO> tipoFreteList) {
        cmbTipoFrete.setDados(tipoFreteList);
    }


    public void atualizarParceiroEntregaList(final List<ComboTO> parceiroEntregaList) {
        cmbParceiroEntrega.setDados(parceiroEntregaList);
    }


    public void atualizarLocalEntregaList(final List<ComboTO> localEntregaList) {
        cmbLocalEntrega.setDados(localEntregaList);
    }


    public void atualizarParceiroTransportadorList(final List<ComboTO> parceiroTransportadorList) {
        cmbParceiroTransportador.setDados(parceiroTransportadorList);
    }


    public void atualizarParceiroOperadorLogisticoList(final List<ComboTO> parceiroOperadorLogisticoList) {
        cmbParceiroOperadorLogistico.setDados(parceiroOperadorLogisticoList);
    }


    public void atualizarParceiroRedespachoList(final List<ComboTO> parceiroRedespachoList) {
        cmbParceiroRedespacho.setDados(parceiroRedespachoList);
    }


    /**
     * Sends the two free-text fields, which have no change listeners, under the same
     * select-then-confirm sequence as alterarEntrega; it does nothing while no delivery is stored,
     * and any exception is passed to handleError.
     */
    public void gravarEntrega() {
        try {
            IPedidoConfigEntregaFacade facadeEntregaV2 = mActivity.getFacadeEntrega();

            if (to != null) {
                facadeEntregaV2.selecionarEntrega(to.getOrdem());

                // Transporter name is written before the observation, and both are written before
                // confirmation.
                String nomeTransportador = txtNomeTransportador.getText();
                facadeEntregaV2.alterarNomeTransportador(nomeTransportador);

                String observacaoEntrega = txtObservacao.getText();
                facadeEntregaV2.alterarObservacaoEntrega(observacaoEntrega);

                facadeEntregaV2.confirmarEntrega();
            }
        } catch (Exception e) {
            mActivity.handleError(e);
        }
    }


    /**
     * Returns the observation area built in getObservacao, which stays null when the configuration
     * list has no observation entry.
     */
    public WsTextArea getTxtObservacao() {
        return txtObservacao;
    }


    /**
     * Returns the transporter-name area built in getNomeTransportador, which stays null when the
     * configuration list has no transporter-name entry.
     */
    public WsTextArea getTxtNomeTransportador() {
        return txtNomeTransportador;
    }
}
