/*
 * Builds and drives a tabbed screen for an order's complement data. One general page holds two
 * branch spinners, the customer and ERP order numbers, a due-date picker and start and end date
 * buttons, and four more pages each hold one observation text area. The constructor builds the
 * views, fills them, drops observation pages whose field is configured as hidden, wires the
 * confirm button and registers the inputs with the activity's validation handler, in that order.
 * Facade listener callbacks push new values into the same views, getDados reads them back into a
 * PedidoComplementoTO for the activity, and getTutorialTO maps the visible page to tutorial
 * targets.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidocomplemento;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.EPedidoComplementoCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.DadosIniciaisPedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class PedidoComplementoFrame implements IPedidoComplementoFacadeListener, ITutorialFrame {
    
    /**
     * Integer shorthand for MATCH_PARENT, used when building fresh LayoutParams.
     */
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * A single LayoutParams instance that is handed to the pager and to every observation
     * container and text area, so they all hold this same object.
     */
    private static final LinearLayout.LayoutParams MATCH_MATCH = new LinearLayout.LayoutParams(MATCH, MATCH);
    
    /**
     * Supplies the editable flag, the per-field maximum lengths and the validation handler, and
     * receives the collected data through gravaPedidoComplemento.
     */
    protected PedidoComplementoActivity activity;
    
    /**
     * Holds the pages in the order they are added; the add index is always the current count, so
     * each new page is appended at the end.
     */
    private WsPagerAdapter adapter;
    
    protected WsLinearLayout rootView;
    protected WsSpinner spUnidRetirada;
    protected WsSpinner spUnidFaturamento;
    protected WsEditText txNroPedido;
    
    protected WsButton txDtInicio;
    protected WsButton txDtFim;
    
    protected WsTextArea txObsPedido;
    protected WsTextArea txObsNtFiscal;
    protected WsButton txNroErp;
    protected WsDatePicker dtVencimento;
    protected WsTextArea txObsExpedicao;
    protected WsTextArea txObsSituacao;
    
    protected WsButton btFinalizar;
    
    /**
     * Field configuration looked up by entity and field name; getDado returns a CamposTO carrying
     * the label, visibility and key for each input.
     */
    private DadosCadastroTO dadosCadastro;
    
    /**
     * The four observation containers start null and are created once, on the first call to their
     * getTabObs method; afterwards that method returns the same instance.
     */
    private WsLinearLayout viewObsExpedicao;
    private WsLinearLayout viewObsNotaFiscal;
    private WsLinearLayout viewObsPedido;
    private WsLinearLayout viewObsSituacao;
    
    WsViewPager pager;
    /**
     * Entity value passed as the first argument of every getDado lookup made through this field.
     */
    private String entidade;
    
    /**
     * The call order matters: preencheDadosIniciais needs the views built by initGUI,
     * configuraAbas needs the adapter and pager, configureActions needs btFinalizar, and
     * configureHandler registers views that must already exist.
     */
    public PedidoComplementoFrame(PedidoComplementoActivity activity, DadosIniciaisPedidoComplementoTO dados, DadosCadastroTO dadosCadastro) {
        this.activity = activity;
        this.dadosCadastro = dadosCadastro;
        this.entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
        initGUI();
        preencheDadosIniciais(dados);
        configuraAbas();
        configureActions();
        configureHandler();
    }
    
    /**
     * Returns the vertical layout created in initGUI, which holds the pager above the button bar.
     */
    public WsLinearLayout getRootView() {
        return rootView;
    }
    
    /**
     * Creates the root layout, appends the five pages in the order GERAL, OBS_PEDIDO, OBS_NF,
     * OBS_EXPEDICAO, OBS_SITUACAO, which matches the Abas ordinals, and stacks the pager above the
     * button bar.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH, MATCH));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);
        
        adapter = new WsPagerAdapter();
        // getCount grows after each add, so the five pages receive indexes 0, 1, 2, 3 and 4 in
        // turn.
        adapter.addView(adapter.getCount(), getTabGeral(dadosCadastro));
        adapter.addView(adapter.getCount(), getTabObsPedido(dadosCadastro));
        adapter.addView(adapter.getCount(), getTabObsNotaFiscal(dadosCadastro));
        adapter.addView(adapter.getCount(), getTabObsExpedicao(dadosCadastro));
        adapter.addView(adapter.getCount(), getTabObsSituacao(dadosCadastro));
        
        WsViewPager.Builder b = new WsViewPager.Builder(activity);
        b.adapter(adapter);
        pager = b.build();
        pager.setLayoutParams(MATCH_MATCH);
        
        // The pager has weight 1, so it takes the remaining height, while the button bar has
        // weight 0 and keeps its wrapped height at the bottom.
        rootView.addView(pager, new LinearLayout.LayoutParams(MATCH, WRAP_CONTENT, 1));
        rootView.addView(getBotoes(), new LinearLayout.LayoutParams(MATCH, WRAP_CONTENT, 0));
    }
    
    /**
     * When the activity is not editable, this returns an empty bar and btFinalizar stays null;
     * configureActions checks for that null before attaching a listener.
     */
    private View getBotoes() {
        WsLinearLayout layBotaoFinalizar = new WsLinearLayout(activity);
        layBotaoFinalizar.setBackgroundColor(Color.WHITE);
        layBotaoFinalizar.setOrientation(LinearLayout.HORIZONTAL);
        layBotaoFinalizar.setGravity(Gravity.BOTTOM);

        if (this.activity.isEditavel()) {
            WsLinearLayout layBtAcao = new WsLinearLayout(activity);
            layBtAcao.setBackgroundColor(Color.WHITE);
            btFinalizar = new WsButton(activity);
            btFinalizar.setId(R2.id.id_20);
            btFinalizar.setTextColor(Color.WHITE);
            btFinalizar.setTextButton("button.confirmar");
            btFinalizar.setBackgroundResource(R2.color.button_primary_material);
            // The button fills its inner layout with weight 1, and that inner layout fills the bar
            // the same way, so the button spans the full width.
            layBtAcao.addViewMatchWrap(btFinalizar, 1);

            layBotaoFinalizar.addViewMatchWrap(layBtAcao, 1);
        }
        
        return layBotaoFinalizar;
    }
    
    /**
     * Builds the general page. Each input is preceded by a label created from the same CamposTO,
     * and each input gets its own id, from id_5 to id_11. The finished column is returned wrapped
     * in a ScrollView.
     */
    private View getTabGeral(DadosCadastroTO to) {
        // Converts the dp dimension resources to pixels; dp16 is used for padding and dp48 for the
        // minimum height of each input.
        int dp16 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
        int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        WsLinearLayout layTabGeral = new WsLinearLayout(activity);
        layTabGeral.setId(R2.id.id_0);
        layTabGeral.setOrientation(LinearLayout.VERTICAL);
        layTabGeral.setPadding(dp16, dp16, dp16, dp16);

        // This local variable shadows the entidade field but holds the same enum value.
        String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
        
        CamposTO campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADERETIRADA.getValor());
        WsLabel lbUnidRetirada = new WsLabel(activity, campo, 1);
        lbUnidRetirada.setTextForInput("standard.pedido.filialretirada");
        layTabGeral.addView(lbUnidRetirada);
        spUnidRetirada = new WsSpinner(activity, campo);
        spUnidRetirada.setId(R2.id.id_5);
        spUnidRetirada.setMinimumHeight(dp48);
        layTabGeral.addView(spUnidRetirada);

        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADEFATURAMENTO.getValor());
        WsLabel lbUnidFaturamento = new WsLabel(activity, campo, 1);
        lbUnidFaturamento.setTextForInput("standard.pedido.unidade.faturamento");
        layTabGeral.addView(lbUnidFaturamento);
        spUnidFaturamento = new WsSpinner(activity, campo);
        spUnidFaturamento.setId(R2.id.id_6);
        spUnidFaturamento.setMinimumHeight(dp48);
        layTabGeral.addView(spUnidFaturamento);

        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDO.getValor());
        WsLabel lbNroPedido = new WsLabel(activity, campo, 1);
        lbNroPedido.setTextForInput("standard.pedido.complemento.numeropedidocliente");
        layTabGeral.addView(lbNroPedido);
        txNroPedido = new WsEditText(activity, campo);
        txNroPedido.setId(R2.id.id_7);
        // The maximum length comes from the activity rather than from the field configuration.
        txNroPedido.setMaxLength(this.activity.getQtdeMaximaCaracteresNumeroPedido());
        txNroPedido.setMinimumHeight(dp48);
        layTabGeral.addView(txNroPedido);

        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDOERP.getValor());
        WsLabel lbNroErp = new WsLabel(activity, campo, 1);
        lbNroErp.setTextForInput("standard.pedido.complemento.numeropedidoerp");
        layTabGeral.addView(lbNroErp);
        // A button drawn with the platform edit-text style, so it looks like an input field; its
        // text is only ever set in code, from the complement's ERP number.
        txNroErp = new WsButton(activity, null, android.R.attr.editTextStyle, campo);
        txNroErp.setId(R2.id.id_8);
        txNroErp.setGravity(Gravity.RIGHT);
        txNroErp.setMinimumHeight(dp48);
        layTabGeral.addView(txNroErp);
        
        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor());
        WsLabel lbDtVencimento = new WsLabel(activity, campo, 1);
        lbDtVencimento.setTextForInput("standard.pedido.data.vencimento");
        layTabGeral.addView(lbDtVencimento);
        dtVencimento = new WsDatePicker(activity, campo);
        dtVencimento.setId(R2.id.id_9);
        dtVencimento.setMinimumHeight(dp48);
        layTabGeral.addView(dtVencimento);
        
        // id_10
        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAINICIO.getValor());
        WsLabel lbDtInicio = new WsLabel(activity, campo, 1);
        lbDtInicio.setTextForInput("standard.pedido.complemento.data.hora.inicio");
        layTabGeral.addView(lbDtInicio);
        // Same edit-text-styled button technique as the ERP number; the calendar icon goes in the
        // left compound-drawable slot and the text is right-aligned.
        txDtInicio = new WsButton(activity, null, android.R.attr.editTextStyle, campo);
        txDtInicio.setId(R2.id.id_10);
        txDtInicio.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
        txDtInicio.setGravity(Gravity.RIGHT);
        txDtInicio.setMinimumHeight(dp48);
        layTabGeral.addView(txDtInicio);
        
        // id_11
        campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAFINALIZACAO.getValor());
        WsLabel lbDtFim = new WsLabel(activity, campo, 1);
        lbDtFim.setTextForInput("standard.pedido.complemento.data.hora.finalizacao");
        layTabGeral.addView(lbDtFim);
        txDtFim = new WsButton(activity, null, android.R.attr.editTextStyle, campo);
        txDtFim.setId(R2.id.id_11);
        txDtFim.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
        txDtFim.setGravity(Gravity.RIGHT);
        txDtFim.setMinimumHeight(dp48);
        layTabGeral.addView(txDtFim);
        
        // The general column is wrapped in a scroll view so that all seven inputs can be reached
        // on short screens; the scroll view, not the column, is the page that gets the title and
        // icon.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layTabGeral);
        adapter.atualizarTituloPageAdapter(scroll, AppMessages.get("geral"), Abas.GERAL.getDrawable(activity));
        return scroll;
    }
    /**
     * Idempotent: the container and text area are built only on the first call, and every call
     * re-applies the tab title and returns the same view. configuraAbas relies on this to find the
     * page it added, and desabilitaCampos and atualizaPedidoComplemento rely on it to make sure
     * the text area exists.
     */
    private View getTabObsPedido(DadosCadastroTO to) {
        if (viewObsPedido == null) {
            viewObsPedido = new WsLinearLayout(activity);
            viewObsPedido.setId(R2.id.id_1);
            viewObsPedido.setLayoutParams(MATCH_MATCH);
            if (txObsPedido == null) {
                String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
                CamposTO campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor());
                txObsPedido = new WsTextArea(activity, campo);
                txObsPedido.setId(R2.id.id_12);
                txObsPedido.setMaxLength(this.activity.getQtdeMaximaCaracteresObservacaoPedido());
                txObsPedido.setLimitTexting(true);
                // The text area shares MATCH_MATCH, so it fills the whole page.
                txObsPedido.setLayoutParams(MATCH_MATCH);
                viewObsPedido.addView(txObsPedido);
            }
        }
        // Runs on every call, so a repeated call rewrites the same title and icon.
        adapter.atualizarTituloPageAdapter(viewObsPedido, getLabelObsPedido(), Abas.OBS_PEDIDO.getDrawable(activity));
        return viewObsPedido;
    }
    
    /**
     * Same lazy build as getTabObsPedido, for the invoice observation text area, with ids id_2 and
     * id_13.
     */
    private View getTabObsNotaFiscal(DadosCadastroTO to) {
        if (viewObsNotaFiscal == null) {
            viewObsNotaFiscal = new WsLinearLayout(activity);
            viewObsNotaFiscal.setId(R2.id.id_2);
            viewObsNotaFiscal.setLayoutParams(MATCH_MATCH);
            if (txObsNtFiscal == null) {
                String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
                CamposTO campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor());
                txObsNtFiscal = new WsTextArea(activity, campo);
                txObsNtFiscal.setId(R2.id.id_13);
                txObsNtFiscal.setMaxLength(this.activity.getQtdeMaximaCaracteresObservacaoNotaFiscal());
                txObsNtFiscal.setLimitTexting(true);
                txObsNtFiscal.setLayoutParams(MATCH_MATCH);
                viewObsNotaFiscal.addView(txObsNtFiscal);
            }
        }
        adapter.atualizarTituloPageAdapter(viewObsNotaFiscal, getLabelObsNF(), Abas.OBS_NF.getDrawable(activity));
        return viewObsNotaFiscal;
    }
    
    /**
     * Same lazy build as getTabObsPedido, for the shipping observation text area, with ids id_3
     * and id_14.
     */
    private View getTabObsExpedicao(DadosCadastroTO to) {
        if (viewObsExpedicao == null) {
            viewObsExpedicao = new WsLinearLayout(activity);
            viewObsExpedicao.setId(R2.id.id_3);
            viewObsExpedicao.setLayoutParams(MATCH_MATCH);
            if (txObsExpedicao == null) {
                String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
                CamposTO campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor());
                txObsExpedicao = new WsTextArea(activity, campo);
                txObsExpedicao.setId(R2.id.id_14);
                txObsExpedicao.setMaxLength(this.activity.getQtdeMaximaCaracteresObservacaoExpedicao());
                txObsExpedicao.setLimitTexting(true);
                txObsExpedicao.setLayoutParams(MATCH_MATCH);
                viewObsExpedicao.addView(txObsExpedicao);
            }
        }
        adapter.atualizarTituloPageAdapter(viewObsExpedicao, getLabelObsExpedicao(), Abas.OBS_EXPEDICAO.getDrawable(activity));
        return viewObsExpedicao;
    }
    
    /**
     * Same lazy build as getTabObsPedido, for the situation observation text area, with ids id_4
     * and id_15.
     */
    private View getTabObsSituacao(DadosCadastroTO to) {
        if (viewObsSituacao == null) {
            viewObsSituacao = new WsLinearLayout(activity);
            viewObsSituacao.setId(R2.id.id_4);
            viewObsSituacao.setLayoutParams(MATCH_MATCH);
            if (txObsSituacao == null) {
                String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
                CamposTO campo = to.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor());
                txObsSituacao = new WsTextArea(activity, campo);
                txObsSituacao.setId(R2.id.id_15);
                txObsSituacao.setMaxLength(this.activity.getQtdeMaximaCaracteresObservacaoExpedicao());
                txObsSituacao.setLimitTexting(true);
                txObsSituacao.setLayoutParams(MATCH_MATCH);
                viewObsSituacao.addView(txObsSituacao);
            }
        }
        adapter.atualizarTituloPageAdapter(viewObsSituacao, getLabelObsSituacao(), Abas.OBS_SITUACAO.getDrawable(activity));
        return viewObsSituacao;
    }
    
    /**
     * Starts from the default message and replaces it with the configured field label only when
     * that label is neither null nor empty; for example, an empty label keeps the default. getDado
     * is expected to return a non-null CamposTO.
     */
    private String getLabelObsPedido() {
        String label = AppMessages.get("cadastro.pedido.abrev.obs");
        CamposTO campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor());
        if ((campoTO.getLabelCampo() != null) && (!campoTO.getLabelCampo().isEmpty())) {
            label = campoTO.getLabelCampo();
        }
        return label;
    }
    
    /**
     * Same fallback rule as getLabelObsPedido, for the invoice observation tab.
     */
    private String getLabelObsNF() {
        String label = AppMessages.get("standard.pedido.observacao.notafiscal.abreviado");
        CamposTO campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor());
        if ((campoTO.getLabelCampo() != null) && (!campoTO.getLabelCampo().isEmpty())) {
            label = campoTO.getLabelCampo();
        }
        return label;
    }
    
    /**
     * Same fallback rule as getLabelObsPedido, for the shipping observation tab.
     */
    private String getLabelObsExpedicao() {
        String label = AppMessages.get("cadastro.pedido.abrev.obs.exp");
        CamposTO campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor());
        if ((campoTO.getLabelCampo() != null) && (!campoTO.getLabelCampo().isEmpty())) {
            label = campoTO.getLabelCampo();
        }
        return label;
    }
    
    /**
     * Same fallback rule as getLabelObsPedido, for the situation observation tab.
     */
    private String getLabelObsSituacao() {
        String label = AppMessages.get("cadastro.pedido.abrev.obs.sit");
        CamposTO campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor());
        if ((campoTO.getLabelCampo() != null) && (!campoTO.getLabelCampo().isEmpty())) {
            label = campoTO.getLabelCampo();
        }
        return label;
    }
    
    /**
     * Loads both spinner lists first, so that the selectItemByChave calls inside
     * atualizaPedidoComplemento have items to match. It then writes the date texts and the
     * complement values, applies the due-date permission, and, last of all, disables inputs in
     * read-only mode.
     */
    private void preencheDadosIniciais(DadosIniciaisPedidoComplementoTO dados) {
        spUnidFaturamento.setDados(dados.getFilialFaturamentoList());
        spUnidRetirada.setDados(dados.getFilialRetiradaList());
        // The start text is the formatted order date, a space, and then the hour, or nothing when
        // the hour is null; a null hour therefore leaves a trailing space.
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtil.dateToString(dados.getDataPedido()));
        sb.append(" ");
        sb.append(dados.getHoraPedido() == null ? "" : dados.getHoraPedido());
        txDtInicio.setText(sb.toString());
        // Built the same way as the start text, from the completion date and hour.
        StringBuilder sb1 = new StringBuilder();
        sb1.append(DateUtil.dateToString(dados.getDataFinalizacaoPedido()));
        sb1.append(" ");
        sb1.append(dados.getHoraFinalizacaoPedido() == null ? "" : dados.getHoraFinalizacaoPedido());
        txDtFim.setText(sb1.toString());
        txNroErp.setText(dados.getComplemento().getNumeroPedidoERP() != null ? dados.getComplemento().getNumeroPedidoERP() : "");
        atualizaPedidoComplemento(dados.getComplemento());
        // When the due date may not be changed, the picker stops accepting clicks, and the same
        // permission flag is also passed to toggleView for it.
        if (!dados.isPermiteAlterarDataVencimento()) {
            dtVencimento.setClickable(false);
        }
        WsAndroidViewUtil.toggleView(dtVencimento, dados.isPermiteAlterarDataVencimento());
        // Disabling runs after the values are filled, so a read-only screen still shows the loaded
        // data.
        if (!this.activity.isEditavel()) {
            desabilitaCampos();
        }
    }
    
    /**
     * Attaches the click listener only when the confirm button was created; a click gathers the
     * current view state through getDados and hands it to the activity to save.
     */
    @SuppressWarnings("synthetic-access") private void configureActions() {
        if (btFinalizar != null) {
            btFinalizar.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("synthetic-access") public void onClickHandler(View v) throws Exception {
                    activity.gravaPedidoComplemento(getDados());
                }
            });
        }
    }
    
    /**
     * For each observation field whose configuration says it is not visible, looks up the page it
     * already added (through the idempotent getTabObs method) and removes that page from the
     * pager. Positions are requested at removal time rather than taken from the Abas ordinals,
     * because earlier removals can move the later pages.
     */
    private void configuraAbas() {
        CamposTO campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor());
        if (!campoTO.isVisivel()) {
            adapter.removeView(pager, adapter.getItemPosition(getTabObsPedido(dadosCadastro)));
        }
        campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor());
        if (!campoTO.isVisivel()) {
            adapter.removeView(pager, adapter.getItemPosition(getTabObsNotaFiscal(dadosCadastro)));
        }
        campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor());
        if (!campoTO.isVisivel()) {
            adapter.removeView(pager, adapter.getItemPosition(getTabObsExpedicao(dadosCadastro)));
        }
        campoTO = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor());
        if (!campoTO.isVisivel()) {
            adapter.removeView(pager, adapter.getItemPosition(getTabObsSituacao(dadosCadastro)));
        }
    }
    
    /**
     * Casts the activity's handler to AndroidHandlerValidation, which fails if the handler is of
     * another type. It registers each general-page input with a field key and a message key; the
     * observation text areas are not registered here.
     */
    private void configureHandler() {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
        CamposTO campo = this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_UNIDADERETIRADA.getValor());
        handler.add(campo.getChave(), "standard.pedido.filialretirada", spUnidRetirada);
        handler.add(this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_UNIDADEFATURAMENTO.getValor()).getChave(), "standard.pedido.unidade.faturamento", spUnidFaturamento);
        handler.add(this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDO.getValor()).getChave(), "standard.pedido.complemento.numeropedidocliente", txNroPedido);
        handler.add(this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDOERP.getValor()).getChave(), "standard.pedido.complemento.numeropedidoerp", txNroErp);
        this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor());
        // The due date is registered under a literal key instead of a key taken from getChave.
        handler.add("pedidocomplemento_datavencimento", "standard.pedido.data.vencimento", dtVencimento);
        handler.add(this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_DATAINICIO.getValor()).getChave(), "standard.pedido.complemento.data.hora.inicio", txDtInicio);
        handler.add(this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_DATAFINALIZACAO.getValor()).getChave(), "standard.pedido.complemento.data.hora.finalizacao", txDtFim);
        this.dadosCadastro.getDado(this.entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor());
    }
    
    /**
     * Turns off the inputs for read-only mode. The due-date picker also loses its touch listener,
     * so touching it does nothing, and each text area is built first if it is still null, so that
     * setEnabled always has a target.
     */
    private void desabilitaCampos() {
        spUnidRetirada.setEnabled(false);
        spUnidFaturamento.setEnabled(false);
        txNroPedido.setEnabled(false);
        dtVencimento.setClickable(false);
        dtVencimento.setEnabled(false);
        dtVencimento.setOnTouchListener(null);
        if (this.txObsPedido == null) {
            getTabObsPedido(dadosCadastro);
        }
        this.txObsPedido.setEnabled(false);
        if (this.txObsNtFiscal == null) {
            getTabObsNotaFiscal(dadosCadastro);
        }
        this.txObsNtFiscal.setEnabled(false);
        if (this.txObsExpedicao == null) {
            getTabObsExpedicao(dadosCadastro);
        }
        this.txObsExpedicao.setEnabled(false);
        if (this.txObsSituacao == null) {
            getTabObsSituacao(dadosCadastro);
        }
        this.txObsSituacao.setEnabled(false);
    }
    
    /**
     * Creates a fresh transfer object from the current view state. Both spinners must have a
     * selected item here, because getId is called on the selection directly. An observation is
     * copied only when its text area exists, and the start and end date texts are not copied.
     */
    protected PedidoComplementoTO getDados() {
        PedidoComplementoTO c = new PedidoComplementoTO();
        c.setDataVencimentoPedido(dtVencimento.getDate());
        c.setIdFilialFaturamento(spUnidFaturamento.getSelectedItem().getId());
        c.setIdFilialRetirada(spUnidRetirada.getSelectedItem().getId());
        c.setNumeroPedidoCliente(txNroPedido.getText().toString());
        c.setNumeroPedidoERP(txNroErp.getText().toString());
        if (txObsExpedicao != null) {
            c.setObservacaoExpedicao(txObsExpedicao.getText());
        }
        if (txObsNtFiscal != null) {
            c.setObservacaoNotaFiscal(txObsNtFiscal.getText());
        }
        if (txObsPedido != null) {
            c.setObservacaoPedido(txObsPedido.getText());
        }
        if (txObsSituacao != null) {
            c.setObservacaoSituacao(txObsSituacao.getText());
        }
        return c;
    }
    
    /**
     * Listener callback that writes a complement into the views. Null ERP numbers, customer
     * numbers and order observations become empty text, while the other observations are passed
     * through unchanged. Missing text areas are built on demand.
     */
    @Override public void atualizaPedidoComplemento(PedidoComplementoTO complemento) {
        dtVencimento.setDate(complemento.getDataVencimentoPedido());
        spUnidRetirada.selectItemByChave(complemento.getIdFilialRetirada());
        spUnidFaturamento.selectItemByChave(complemento.getIdFilialFaturamento());
        txNroErp.setText(complemento.getNumeroPedidoERP() != null ? complemento.getNumeroPedidoERP() : "");
        txNroPedido.setText(complemento.getNumeroPedidoCliente() != null ? complemento.getNumeroPedidoCliente() : "");
        if (txObsExpedicao == null) {
            getTabObsExpedicao(dadosCadastro);
        }
        txObsExpedicao.setText(complemento.getObservacaoExpedicao());
        if (txObsNtFiscal == null) {
            getTabObsNotaFiscal(dadosCadastro);
        }
        txObsNtFiscal.setText(complemento.getObservacaoNotaFiscal());
        if (txObsPedido == null) {
            getTabObsPedido(dadosCadastro);
        }
        txObsPedido.setText(complemento.getObservacaoPedido() != null ? complemento.getObservacaoPedido() : "");
        if (txObsSituacao == null) {
            getTabObsSituacao(dadosCadastro);
        }
        txObsSituacao.setText(complemento.getObservacaoSituacao());
    }
    
    /**
     * Replaces the spinner's item list.
     */
    @Override public void atualizaUnidadeRetiradaList(List<ComboTO> unidadeRetiradaList) {
        spUnidRetirada.setDados(unidadeRetiradaList);
    }
    
    @Override public void atualizaUnidadeFaturamentoList(List<ComboTO> unidadeFaturamentoList) {
        spUnidFaturamento.setDados(unidadeFaturamentoList);
    }
    
    /**
     * Selects the item whose key matches the given id.
     */
    @Override public void atualizaUnidadeRetirada(String idUnidadeRetirada) {
        spUnidRetirada.selectItemByChave(idUnidadeRetirada);
    }
    
    @Override public void atualizaUnidadeFaturamento(String idUnidadeFaturamento) {
        spUnidFaturamento.selectItemByChave(idUnidadeFaturamento);
    }
    
    /**
     * Does nothing when the text is null or the order-observation text area has not been built
     * yet.
     */
    public void atualizaTextoObsPedido(String texto) {
        if (texto != null && txObsPedido != null) {
            txObsPedido.setText(texto);
        }
    }
    
    /**
     * Chooses the tutorial screen and its control targets from the pager's current index, compared
     * with the Abas codes; the pager's first child serves as the screen anchor. If no branch
     * matches, a null screen and an empty list are passed to WSTutorial.build.
     */
    @Override public TutorialTO getTutorialTO() {
        EWSTutorialTela tela = null;
        int pos = pager.getCurrentItem();
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
        if(pos == Abas.GERAL.getCodigoAba()){
            configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_ComplementoGeral).build());
            configList.add(WSTutorialConfiguracao.builder.view(spUnidRetirada).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_cboUnidadeRetirada).build());
            configList.add(WSTutorialConfiguracao.builder.view(spUnidFaturamento).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_cboUnidadeFaturamento).build());
            configList.add(WSTutorialConfiguracao.builder.view(txNroPedido).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_txtNumeroPedido).build());
            configList.add(WSTutorialConfiguracao.builder.view(txNroErp).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_txtNumeroErp).build());
            configList.add(WSTutorialConfiguracao.builder.view(dtVencimento).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_dtpDataVencimento).build());
            configList.add(WSTutorialConfiguracao.builder.view(txDtInicio).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_dtpDataInicio).build());
            configList.add(WSTutorialConfiguracao.builder.view(txDtFim).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_dtpDataFim).build());
            configList.add(WSTutorialConfiguracao.builder.view(btFinalizar).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoGeral_btnFinalizar).gravity(Gravity.TOP).build());
            tela = EWSTutorialTela.VEN_PEDIDO_ComplementoGeral;
        }else if(pos == Abas.OBS_PEDIDO.getCodigoAba()){
            configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_ComplementoPedido).build());
            configList.add(WSTutorialConfiguracao.builder.view(txObsPedido).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoPedido_txtObsPedido).gravity(Gravity.CENTER_VERTICAL).build());
            tela = EWSTutorialTela.VEN_PEDIDO_ComplementoPedido;
        }else if(pos == Abas.OBS_NF.getCodigoAba()){
            configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_ComplementoNF).build());
            configList.add(WSTutorialConfiguracao.builder.view(txObsNtFiscal).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoNF_txtObsNotaFiscal).gravity(Gravity.CENTER_VERTICAL).build());
            tela = EWSTutorialTela.VEN_PEDIDO_ComplementoNF;
        }else if(pos == Abas.OBS_EXPEDICAO.getCodigoAba()){
            configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_ComplementoExpedicao).build());
            configList.add(WSTutorialConfiguracao.builder.view(txObsExpedicao).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoExpedicao_txtObsExpedicao).gravity(Gravity.CENTER_VERTICAL).build());
            tela = EWSTutorialTela.VEN_PEDIDO_ComplementoExpedicao;
        }else if(pos == Abas.OBS_SITUACAO.getCodigoAba()){
            configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_ComplementoSituacao).build());
            configList.add(WSTutorialConfiguracao.builder.view(txObsExpedicao).codigo(EWSTutorialControle.VEN_PEDIDO_ComplementoExpedicao_txtObsExpedicao).gravity(Gravity.CENTER_VERTICAL).build());
            tela = EWSTutorialTela.VEN_PEDIDO_ComplementoSituacao;
        }
        
        return WSTutorial.build(tela, configList);
    }
    
    /**
     * Tab order of the screen. Each code is the constant's ordinal, so GERAL is 0 and OBS_SITUACAO
     * is 4, matching the add order in initGUI; reordering the constants changes the codes that
     * getTutorialTO compares against.
     */
    public enum Abas {
            GERAL(R2.drawable.ic_tab_pedido_complemento),
            OBS_PEDIDO(R2.drawable.ic_tab_observacao),
            OBS_NF(R2.drawable.ic_tab_observacao),
            OBS_EXPEDICAO(R2.drawable.ic_tab_observacao),
            OBS_SITUACAO(R2.drawable.ic_tab_observacao);

            private int codigoAba;
            private int icon;

            Abas(int icon) {
                // ordinal() is already assigned when the enum constructor body runs, so the code
                // can be read here.
                this.codigoAba = ordinal();
                this.icon = icon;
            }

            public int getCodigoAba() {
                return codigoAba;
            }
            
            /**
             * Resolves the stored icon resource into a Drawable through the activity.
             */
            public Drawable getDrawable(PedidoComplementoActivity activity){
                return WsAndroidViewUtil.getDrawable(activity, icon);
            }
        }
}
