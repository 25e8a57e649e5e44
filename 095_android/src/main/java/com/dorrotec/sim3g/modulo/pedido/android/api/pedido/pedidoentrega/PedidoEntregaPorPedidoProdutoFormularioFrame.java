/*
 * Builds and runs an Android form that creates or edits a single delivery record for an order
 * item. The constructor picks create or edit mode from whether a delivery was passed in, and
 * registers the form as a listener on the facade's delivery event delegator. It then builds a
 * two-page pager (general fields and an observation text area) with a confirm/cancel bar beneath
 * it. Next it fills the combos from the initial data, copies the existing delivery into the
 * widgets when editing, wires the buttons and binds each widget to the activity's validation
 * handler. On confirm, getDados reads every widget into a fresh PedidoEntregaTO and hands it to
 * the activity to save.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoProdutoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class PedidoEntregaPorPedidoProdutoFormularioFrame implements IPedidoEntregaPorPedidoProdutoFacadeListener {

    /**
     * One LayoutParams instance shared by every view that uses it: the pager and the observation
     * page both fill their parent in width and height.
     */
    private static final LinearLayout.LayoutParams MATCH_MATCH = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

    /**
     * -1 is the value Android's LinearLayout.LayoutParams.MATCH_PARENT holds; it is used as the
     * width when the pager and the button bar are added to the root.
     */
    private static final int MATCH = -1;

    /**
     * Pairs each pager page with its tab icon; codigoAba is the key passed to
     * WsPagerAdapter.addView, so GERAL is page 0 and OBS_ENTREGA page 1.
     */
    public enum Abas {
        GERAL(0, R2.drawable.ic_tab_entrega),
        OBS_ENTREGA(1, R2.drawable.ic_tab_observacao);

        private int codigoAba;
        private int icon;

        Abas(int codigoAba, int icon) {
            this.codigoAba = codigoAba;
            this.icon = icon;
        }

        public int getCodigoAba() {
            return codigoAba;
        }

        /**
         * Resolves the icon resource through the activity on every call rather than caching a
         * Drawable in the enum constant.
         */
        public Drawable getDrawable(PedidoEntregaPorPedidoProdutoFormularioActivity activity) {
            return WsAndroidViewUtil.getDrawable(activity, icon);
        }
    }

    /**
     * Root of the whole form, created in initGUI and handed out by getRootView.
     */
    WsLinearLayout layoutRoot;
    private PedidoEntregaPorPedidoProdutoFormularioActivity activity;
    WsSpinner spLocal;
    WsSpinner spTransportador;
    WsSpinner spTipoTransporte;
    WsSpinner spLogistico;
    CheckBox chkEntFutura;
    WsDatePicker dtCarregamento;
    WsDatePicker dtEntrega;
    WsEditTextNumericoTeclado txValorFrete;
    WsEditTextNumericoTeclado txQuantidade;
    WsButton btConfirmar;
    WsButton btCancelar;
    private WsPagerAdapter adapter;
    WsViewPager pager;
    WsTextArea txObsEntrega;
    /**
     * Copied from the initial data in the constructor; a value of zero or less makes
     * getTabObsEntrega disable the observation text area.
     */
    long qtdeMaxCaracteresObservacaoEntrega;


    /**
     * Configuration entity key used in every dadosCadastroTO.getDado lookup, so labels, widgets
     * and validation bindings all resolve against the same entity.
     */
    private String entidade;
    /**
     * True when the constructor received no delivery; in that mode atualizaComponentes and
     * updateEntregaPedido leave the widgets untouched.
     */
    boolean cadastro;
    final DadosCadastroTO dadosCadastroTO;

    /**
     * Key of the delivery being edited, or null for a new one; getDados copies it into the result
     * so saving targets the existing record.
     */
    String idSelecionado;

    /**
     * The steps run in a fixed order: initGUI creates the widgets that preencheDadosIniciais,
     * atualizaComponentes, configureActions and configureHandler all dereference, so it must come
     * first.
     */
    public PedidoEntregaPorPedidoProdutoFormularioFrame(
            PedidoEntregaPorPedidoProdutoFormularioActivity activity,
            DadosIniciaisPedidoEntregaPorPedidoProdutoTO dados,
            PedidoEntregaTO entrega, DadosCadastroTO camposTO) {


        this.activity = activity;
        entidade = EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor();
        dadosCadastroTO = camposTO;

        // A blank TO stands in for the missing delivery so later calls receive a non-null object;
        // since cadastro is true, atualizaComponentes reads nothing from it.
        if (entrega == null) {
            cadastro = true;
            entrega = new PedidoEntregaTO();
            idSelecionado = null;
        } else {
            cadastro = false;
            idSelecionado = entrega.getChave();
        }

        qtdeMaxCaracteresObservacaoEntrega = dados.getQtdeMaxCaracteresObservacaoEntrega();

        // After this call the facade can push changes through updateEntregaPedido and the other
        // listener methods below.
        activity.getFacade().getEventDelegatorPedidoEntrega().addListener(this);

        initGUI(dadosCadastroTO);
        preencheDadosIniciais(dados);
        atualizaComponentes(entrega);
        configureActions();
        configureHandler();

        // Restores the page the activity last remembered, but only when the pager was built and a
        // tab was stored, e.g. currentTab 1 reopens the observation page, while -1 keeps page 0.
        if (pager != null) {
            if (activity.currentTab >= 0) {
                pager.setCurrentItem(activity.currentTab);
            }
        }

    }

    /**
     * Each step looks up a field's configuration and registers its key with a message key and the
     * widget, so the activity's AndroidHandlerValidation can report a validation error against the
     * matching view.
     */
    private void configureHandler() {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
        CamposTO campo;

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.datacarregamento",
                new View[]{dtCarregamento});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.futura",
                new View[]{chkEntFutura});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_DATAENTREGA.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.data",
                new View[]{dtEntrega});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_LOCAL.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.local",
                new View[]{spLocal});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.tipoentrega",
                new View[]{spTipoTransporte});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.transportador",
                new View[]{spTransportador});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.operador",
                new View[]{spLogistico});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_VALORFRETE.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.valorfrete",
                new View[]{txValorFrete});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_QUANTIDADE.getValor());
        handler.add(
                campo.getChave(),
                "standard.pedido.entrega.quantidade",
                new View[]{txQuantidade});

        campo = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());


    }


    /**
     * The pager and the button bar are only built when configuration data exists; otherwise the
     * root stays an empty white vertical layout.
     */
    private void initGUI(DadosCadastroTO dadosCadastroTO) {

        layoutRoot = new WsLinearLayout(activity);
        layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layoutRoot.setBackgroundColor(Color.WHITE);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);

        if (dadosCadastroTO != null) {

            // The adapter must be assigned before getTabGeral and getTabObsEntrega run, because
            // both call adapter.atualizarTituloPageAdapter to set their tab title and icon.
            adapter = new WsPagerAdapter();
            adapter.addView(Abas.GERAL.getCodigoAba(), this.getTabGeral(dadosCadastroTO));
            adapter.addView(Abas.OBS_ENTREGA.getCodigoAba(), this.getTabObsEntrega(dadosCadastroTO));

            WsViewPager.Builder builder = new WsViewPager.Builder(activity);
            builder.adapter(adapter);
            pager = builder.build();
            pager.setLayoutParams(MATCH_MATCH);

            // Weight 1 lets the pager take all spare height, while the button bar with weight 0
            // keeps its wrapped height at the bottom.
            layoutRoot.addView(pager, new LinearLayout.LayoutParams(MATCH, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layoutRoot.addView(getBotoes(), new LinearLayout.LayoutParams(MATCH, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        }

    }





    /**
     * Builds the bottom bar: cancel and a wrapper holding confirm each get weight 1, so they split
     * the width equally. The cancel caption is literal text, while confirm resolves a message key
     * through setTextButton.
     */
    private View getBotoes() {

        LinearLayout layBotoesFinais = new LinearLayout(activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        // Stored in a field because configureActions attaches the click handler after the GUI is
        // built.
        btCancelar = new WsButton(activity);
        btCancelar.setTextColor(Color.BLACK);
        btCancelar.setText("Cancelar");
        btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);

        layBotoesFinais.addView(btCancelar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout layBtAcao = new LinearLayout(activity);
        layBtAcao.setBackgroundColor(Color.WHITE);

        btConfirmar = new WsButton(activity);
        btConfirmar.setTextColor(Color.BLACK);
        btConfirmar.setTextButton("button.confirmar");
        btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);

        layBtAcao.addView(btConfirmar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        return layBotoesFinais;
    }

    /**
     * Every field follows the same pattern: its CamposTO configures both the label and the input
     * widget built from it. The whole column sits in a ScrollView so the long form can scroll on
     * small screens.
     */
    private View getTabGeral(DadosCadastroTO dadosCadastroTO) {
        WsLinearLayout layTabGeral = new WsLinearLayout(activity);
        layTabGeral.setOrientation(LinearLayout.VERTICAL);
        layTabGeral.setBackgroundColor(Color.WHITE);

        //Inicio data carregamento entrega
        CamposTO dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
        WsLabel lbDtCarregamento = new WsLabel(activity, dado);
        // When the configuration gives the label no text, the label falls back to a message key;
        // the same check repeats for every field below.
        if (lbDtCarregamento.getText() == null || lbDtCarregamento.getText().length() == 0) {
            lbDtCarregamento.setTextForInput("standard.pedido.entrega.datacarregamento");
        }
        layTabGeral.addView(lbDtCarregamento);

        dtCarregamento = new WsDatePicker(activity, dado);
        layTabGeral.addView(dtCarregamento);
        //Fim data carregamento entrega

        //Inicio data entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_DATAENTREGA.getValor());
        WsLabel lbDtEntrega = new WsLabel(activity, dado);
        if (lbDtEntrega.getText() == null || lbDtEntrega.getText().length() == 0) {
            lbDtEntrega.setTextForInput("standard.pedido.entrega.data");
        }
        layTabGeral.addView(lbDtEntrega);

        dtEntrega = new WsDatePicker(activity, dado);
        layTabGeral.addView(dtEntrega);
        //Fim data entrega

        //Inicio local entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_LOCAL.getValor());
        WsLabel lbLocal = new WsLabel(activity, dado);
        if (lbLocal.getText() == null || lbLocal.getText().length() == 0) {
            lbLocal.setTextForInput("standard.pedido.entrega.local");
        }
        layTabGeral.addView(lbLocal);

        spLocal = new WsSpinner(activity, dado);
        layTabGeral.addView(spLocal);
        //Fim local entrega

        //Inicio tipo de transporte entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
        WsLabel lbTipoTransporte = new WsLabel(activity, dado);
        if (lbTipoTransporte.getText() == null || lbTipoTransporte.getText().length() == 0) {
            lbTipoTransporte.setTextForInput("standard.pedido.entrega.tipotransporte");
        }
        layTabGeral.addView(lbTipoTransporte);

        spTipoTransporte = new WsSpinner(activity, dado);
        layTabGeral.addView(spTipoTransporte);
        //Fim tipo de transporte entrega

        //Inicio transportador entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
        WsLabel lbTransportador = new WsLabel(activity, dado);
        if (lbTransportador.getText() == null || lbTransportador.getText().length() == 0) {
            lbTransportador.setTextForInput("standard.pedido.entrega.transportador");
        }
        layTabGeral.addView(lbTransportador);

        spTransportador = new WsSpinner(activity, dado);
        layTabGeral.addView(spTransportador);
        //Fim transportador entrega

        //Inicio valor frete entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_VALORFRETE.getValor());
        WsLabel lbValorFrete = new WsLabel(activity, dado);
        if (lbValorFrete.getText() == null || lbValorFrete.getText().length() == 0) {
            lbValorFrete.setTextForInput("standard.pedido.entrega.valorfrete");
        }
        layTabGeral.addView(lbValorFrete);

        // Numeric keypad input for the freight value, with its plus/minus stepping turned off.
        txValorFrete = new WsEditTextNumericoTeclado(activity, dado);
        txValorFrete.setInputType(1);
        txValorFrete.setHabilitaMaisMenos(false);
        layTabGeral.addView(txValorFrete);
        //Fim valor frete entrega

        //Inicio quantidade entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_QUANTIDADE.getValor());
        WsLabel lbQuantidade = new WsLabel(activity, dado);
        if (lbQuantidade.getText() == null || lbQuantidade.getText().length() == 0) {
            lbQuantidade.setTextForInput("standard.pedido.entrega.quantidade");
        }
        layTabGeral.addView(lbQuantidade);

        // Stored in a field so getDados, atualizaComponentes and habilitarCamposForm can read and
        // set the quantity.
        txQuantidade = new WsEditTextNumericoTeclado(activity, dado);
        lbQuantidade.setInputType(3);
        layTabGeral.addView(txQuantidade);

        //Fim quantidade entrega

        //Inicio operador logistico entrega
        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
        WsLabel lbLogistico = new WsLabel(activity, dado);
        if (lbLogistico.getText() == null || lbLogistico.getText().length() == 0) {
            lbLogistico.setTextForInput("standard.pedido.entrega.operador");
        }
        layTabGeral.addView(lbLogistico);

        spLogistico = new WsSpinner(activity, dado);
        layTabGeral.addView(spLogistico);
        //Fim operador logistico entrega

        //Inicio entrega futura
        WsLinearLayout layEntFutura = new WsLinearLayout(activity);
        layEntFutura.setOrientation(LinearLayout.HORIZONTAL);
        layTabGeral.addView(layEntFutura, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        dado = dadosCadastroTO.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
        chkEntFutura = new WsCheckBox(activity, dado);
        layEntFutura.addView(chkEntFutura);


        WsLabel lblentrFutura = new WsLabel(activity, dado);
        if (lblentrFutura.getText() == null || lblentrFutura.getText().length() == 0) {
            lblentrFutura.setText("standard.pedido.entrega.futura");
        }

        layEntFutura.addView(lblentrFutura);
        //Fim entrega futura

        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layTabGeral);
        adapter.atualizarTituloPageAdapter(scroll, AppMessages.get("geral"), Abas.GERAL.getDrawable(activity));
        return scroll;
    }


    /**
     * The text area is created only the first time; its maximum length comes from the activity and
     * setLimitTexting enables that limit. The page title comes from getLabelObservacao.
     */
    private View getTabObsEntrega(DadosCadastroTO dadosCadastroTO) {

        WsLinearLayout layout = new WsLinearLayout(activity);

        layout.setLayoutParams(MATCH_MATCH);

        if (txObsEntrega == null) {
            txObsEntrega = new WsTextArea(activity);


            txObsEntrega.setMaxLength(activity.getQtdeMaxCaracteresObservacaoEntrega());
            txObsEntrega.setLimitTexting(true);

            txObsEntrega.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.addView(txObsEntrega);

        }

        // A configured maximum of zero or less means no observation may be typed, so the area is
        // disabled; e.g. a maximum of 0 disables it, 200 leaves it enabled.
        if (qtdeMaxCaracteresObservacaoEntrega <= 0) {
            WsAndroidViewUtil.desabilitaView(txObsEntrega);
        }

        adapter.atualizarTituloPageAdapter(layout, getLabelObservacao(), Abas.OBS_ENTREGA.getDrawable(activity));
        return layout;
    }

    /**
     * Both date pickers start at the initial data's delivery date. Each combo receives its option
     * list, and the freight type is translated and then preselected by its id.
     */
    private void preencheDadosIniciais(DadosIniciaisPedidoEntregaPorPedidoProdutoTO dados) {
        dtCarregamento.setDate(dados.getDataEntrega());
        dtEntrega.setDate(dados.getDataEntrega());
        spLocal.setDados(dados.getLocalEntregaList());
        spTipoTransporte.setDados(internacionalizacao(dados.getTipoFreteList()));
        spTipoTransporte.selectItemByChave(dados.getIdTipoFrete());
        spTransportador.setDados(dados.getTransportadoraList());
        spLogistico.setDados(dados.getOperadorLogisticoList());
    }

    //Método de Internacionalização da lista de tipo de entrega
    private List<ComboTO> internacionalizacao(List<ComboTO> tipoTransporteList) {
        List<ComboTO> list = new ArrayList<>();

        for (ComboTO to : tipoTransporteList) {
            list.add(new ComboTO(to.getId(), AppMessages.get(to.getDescricao())));
        }
        return list;
    }

    /**
     * Edit mode only: combos are matched by id, and the entregaFutura flag checks the box only
     * when it equals 1, so 0 or any other value leaves it unchecked.
     */
    private void atualizaComponentes(PedidoEntregaTO entrega) {

        if (!cadastro) {

            dtCarregamento.setDate(entrega.getDataCarregamento());
            dtEntrega.setDate(entrega.getDataEntrega());
            spLocal.selectItemByChave(entrega.getIdLocalEntrega());
            spTipoTransporte.selectItemByChave(entrega.getIdTipoFrete());
            spTransportador.selectItemByChave(entrega.getIdTransportadora());
            spLogistico.selectItemByChave(entrega.getIdOperadorLogistico());
            txValorFrete.setValue(entrega.getValorFrete());
            txQuantidade.setValue(entrega.getQuantidade());
            chkEntFutura.setChecked(entrega.getEntregaFutura() == 1 ? true : false);

            // Creates the observation text area on demand before its text is set.
            if (txObsEntrega == null) {
                getTabObsEntrega(getDadosCadastroTO());
            }
            txObsEntrega.setText(entrega.getObservacao());
        }
    }

    /**
     * Confirm sends the values read by getDados straight to activity.gravarEntrega. Cancel first
     * asks for confirmation and closes the activity only when the user answers OK.
     */
    private void configureActions() {

        btConfirmar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                activity.gravarEntrega(getDados());
            }
        });

        btCancelar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                System.out.println("Modificado");
                WsDialog.showConfirmation("Cancelar",
                        AppMessages.get("standard.pedido.msg.entrega.voltar.confirmacao"),
                        new DialogOnResultListener() {
                            @Override
                            public void onResultHandler(EButtonResult result) throws Exception {
                                // Any result other than OK simply dismisses the dialog and keeps
                                // the form open.
                                if (result == EButtonResult.OK) {
                                    activity.finish();
                                }
                            }
                        }
                );
            }
        });
    }

    public DadosCadastroTO getDadosCadastroTO() {
        return dadosCadastroTO;
    }

    /**
     * Always builds a new TO rather than updating the one given to the constructor. Each combo's
     * id and description are copied from its selected item, which is dereferenced directly, so
     * every spinner needs a selection at this point.
     */
    protected PedidoEntregaTO getDados() {

        PedidoEntregaTO e = new PedidoEntregaTO();
        e.setDataCarregamento(dtCarregamento.getDate());
        e.setDataEntrega(dtEntrega.getDate());

        ComboTO local = spLocal.getSelectedItem();
        e.setDescricaoLocalEntrega(local.getDescricao());
        e.setIdLocalEntrega(local.getId());

        ComboTO tipoTransp = spTipoTransporte.getSelectedItem();
        e.setDescricaoTipoFrete(tipoTransp.getDescricao());
        e.setIdTipoFrete(tipoTransp.getId());

        ComboTO transportador = spTransportador.getSelectedItem();
        e.setDescricaoTransportadora(transportador.getDescricao());
        e.setIdTransportadora(transportador.getId());
        e.setValorFrete(txValorFrete.getValue());
        e.setQuantidade(txQuantidade.getValue());

        ComboTO OpLog = spLogistico.getSelectedItem();
        e.setDescricaoOperadorLogistico(OpLog.getDescricao());
        e.setIdOperadorLogistico(OpLog.getId());

        // The checkbox is stored as a byte: 1 when checked, 0 otherwise, the same encoding
        // atualizaComponentes reads back.
        Byte entFutura = (byte) (chkEntFutura.isChecked() ? 1 : 0);
        e.setEntregaFutura(entFutura);
        if (txObsEntrega != null) {
            e.setObservacao(txObsEntrega.getText().toString());
        }
        // The key is set only in edit mode, so a new delivery leaves the TO's key unset.
        if (idSelecionado != null) {
            e.setChave(idSelecionado);
        }
        return e;
    }

    /**
     * Applies activity.isEditavel() to every input. The date pickers use setClickable and the
     * other inputs use setEnabled, and the observation area is created first if needed so it can
     * be toggled too.
     */
    public void habilitarCamposForm() {
        dtEntrega.setClickable(activity.isEditavel());
        dtCarregamento.setClickable(activity.isEditavel());
        spLocal.setEnabled(activity.isEditavel());
        spTipoTransporte.setEnabled(activity.isEditavel());
        spTransportador.setEnabled(activity.isEditavel());
        spLogistico.setEnabled(activity.isEditavel());
        txValorFrete.setEnabled(activity.isEditavel());
        txQuantidade.setEnabled(activity.isEditavel());
        chkEntFutura.setEnabled(activity.isEditavel());

        if (txObsEntrega == null) {
            getTabObsEntrega(getDadosCadastroTO());
        }

        txObsEntrega.setEnabled(activity.isEditavel());
    }

    public WsLinearLayout getRootView() {
        return layoutRoot;
    }

    @Override
    public void updateLocalEntregaList(List<ComboTO> localEntregaList) {

    }

    public void updateLocalEntrega(String localEntrega) {

    }

    /**
     * Facade callback that refreshes the widgets from a pushed delivery, using the same mapping as
     * atualizaComponentes; it does nothing while creating a new delivery.
     */
    @Override
    public void updateEntregaPedido(PedidoEntregaTO entrega) {

        if (!cadastro) {

            dtCarregamento.setDate(entrega.getDataCarregamento());
            dtEntrega.setDate(entrega.getDataEntrega());
            spLocal.selectItemByChave(entrega.getIdLocalEntrega());
            spTipoTransporte.selectItemByChave(entrega.getIdTipoFrete());
            spTransportador.selectItemByChave(entrega.getIdTransportadora());
            spLogistico.selectItemByChave(entrega.getIdOperadorLogistico());
            txValorFrete.setValue(entrega.getValorFrete());
            txQuantidade.setValue(entrega.getQuantidade());
            chkEntFutura.setChecked(entrega.getEntregaFutura() == 1 ? true : false);
            if (txObsEntrega == null) {
                getTabObsEntrega(getDadosCadastroTO());
            }
            txObsEntrega.setText(entrega.getObservacao());
        }
    }

    @Override
    public void updateDadosEntregaPedido(PedidoEntregaTO to) {

    }

    @Override
    public void adicionaEntregaPedido(PedidoEntregaTO to) {

    }

    @Override
    public void removeEntregaPedido() {

    }

    @Override
    public void updateTransportadoraEntregaList(List<ComboTO> transportadoraList) {

    }

    /**
     * Index 1 of the tab strip matches Abas.OBS_ENTREGA, so a field marked invisible hides the
     * observation tab header. A non-editable field disables the text area when it exists.
     */
    private void configurarTabs(DadosCadastroTO dadosCadastro, TabWidget tabs) {

        CamposTO obsentrega = dadosCadastro.getDado(entidade, EPedidoProdutoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());
        if (!obsentrega.isVisivel()) {
            tabs.getChildAt(1).setVisibility(View.GONE);
        }

        if (txObsEntrega != null && !obsentrega.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(txObsEntrega);
        }
    }

    /**
     * The default tab title is a message key; a non-empty label configured for the observation
     * field (looked up under EPedidoEntregaCampos) replaces it.
     */
    private String getLabelObservacao() {
        String lbl = AppMessages.get("pedido.entrega.form.aba.observacao");
        CamposTO campo = dadosCadastroTO.getDado(entidade, EPedidoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());
        if (campo.getLabelCampo() != null && !campo.getLabelCampo().isEmpty()) {
            lbl = campo.getLabelCampo();
        }
        return lbl;
    }

}
