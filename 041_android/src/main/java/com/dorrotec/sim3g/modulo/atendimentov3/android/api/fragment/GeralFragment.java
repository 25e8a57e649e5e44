/*
 * Builds the general summary tab of a customer visit screen: a scrollable vertical panel with the
 * client's observations, the last visit, the last order, the last invoice and a credit/debit block
 * with the credit limit and four groups of receivable titles. onCreateView casts the host to
 * AtendimentoActivity, converts dp sizes to pixels, creates every widget in initGUI, fills them
 * from the activity's data, wires the click listeners and then adds the panels to the root in a
 * fixed order. The fields hold both the widgets and the last visit, order and invoice objects,
 * which atualizarDadosResumo stores and the click handlers read later. atualizarCreditoDebito runs
 * again whenever a launched activity returns, so the financial totals are refreshed without
 * rebuilding the view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.List;

/**
 * Tab fragment for the visit screen that also answers the tutorial interface through getTutorialTO
 * and exibirTutorial. It only works inside AtendimentoActivity, because onCreateView casts the
 * host to that type and nearly every method calls into it.
 */
public class GeralFragment extends Fragment implements IAtendimentoTutorialFrame {

    /**
     * Host activity, assigned at the start of onCreateView. It is null before then, which is why
     * the two public atualizar methods check it; the other methods dereference it without a check.
     */
    private AtendimentoActivity activity;
    /**
     * Value colours: red marks overdue titles and a non-positive credit balance, green marks paid
     * titles, credit titles and a positive balance, yellow marks titles still to fall due, and
     * grey is used for ordinary text.
     */
    private final int COR_TEXTO_VERMELHO = Color.parseColor("#ff6666");
    private final int COR_TEXTO_VERDE = Color.parseColor("#66b366");
    private final int COR_TEXTO_AMARELO = Color.parseColor("#ffd700");
    private final int COR_TEXTO_CINZA = Color.parseColor("#666666");
    /**
     * Fully opaque colour shared by every section heading and by the headings that
     * atualizarDadosResumo rewrites.
     */
    private final int COR_TITULO = Color.argb(255, 0, 121, 107);

    /**
     * Root vertical container. initGUI builds the section panels but does not attach them;
     * orderPanels adds them here, so the root stays empty if configuraTela fails.
     */
    private WsLinearLayout layGeral;

    private WsLinearLayout layObservacaoCliente;
    private WsLabel lblObservacaoCliente;

    private WsLinearLayout layUltimoAtendimento;
    private WsLabel lblTituloUltimoAtendimento;
    private WsLabel lblUltimoAtendimentoTipo;

    private WsLinearLayout layUltimoPedido;
    private WsLabel lblTituloUltimoPedido;
    private Button btnNovoPedido;
    private Button btnTodosPedido;
    private WsLinearLayout layLinhaUltimoPedido;
    private WsLabel lblUltimoPedidoValor;
    private WsLabel lblUltimoPedidoData;
    /**
     * Last order read by atualizarDadosResumo; a null value makes a tap on its row do nothing.
     */
    private PedidoResumoTO ultimoPedido;

    private WsLinearLayout layUltimaNotaFiscal;
    private WsLabel lblTituloUltimaNotaFiscal;
    private WsLinearLayout layLinhaUltimaNotaFiscal;
    private WsLabel lblUltimaNotaFiscalValor;
    private WsLabel lblUltimaNotaFiscalData;
    /**
     * Last invoice read by atualizarDadosResumo; its fields are copied into the intent when the
     * invoice row is tapped, and a null value makes that tap do nothing.
     */
    private NotaFiscalTO ultimaNotaFiscal;
    /**
     * Created only when the activity reports an invoice query interface, so it can stay null;
     * configureActions and SetEnableBtnTodasNf both check for that.
     */
    private Button btnTodasNf;

    private WsLinearLayout layCreditoDebito;
    private WsLabel lblTituloCreditoDebito;


    private WsLinearLayout layLimiteCredito;
    private WsLabel lblLimiteCredito;
    private WsLabel lblLimiteCreditoValor;

    private WsLinearLayout layTituloVencido;
    private WsLabel lblTituloVencido;
    private WsLabel lblTituloVencidoValor;

    private WsLinearLayout layTituloAVencer;
    private WsLabel lblTituloAVencer;
    private WsLabel lblTituloAVencerValor;

    private WsLinearLayout layTituloPago;
    private WsLabel lblTituloPago;
    private WsLabel lblTituloPagoValor;


    private WsLinearLayout layTituloCredito;
    private WsLabel lblTituloCredito;
    private WsLabel lblTituloCreditoValor;

    /**
     * Pixel sizes of 10dp and 4dp, computed in onCreateView before initGUI reads them. If initGUI
     * ran first, every padding built from these would be 0.
     */
    private int dpi_10;
    private int dpi_4;

    /**
     * Last visit summary. It may be null, and it is passed unchanged to
     * visualizarUltimoAtendimento when the panel is tapped.
     */
    private AtendimentoResumoTO ultimoAtendimento;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The cast fails with a ClassCastException if this fragment is placed in any other
        // activity.
        activity = (AtendimentoActivity) this.getActivity();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // applyDimension multiplies by the screen density and the int cast truncates the result:
        // at density 2.0 this gives 20px and 8px, and at density 1.5 it gives 15px and 6px.
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        // The order matters: initGUI must create the labels before the atualizar methods write
        // them, configureActions needs the buttons and rows, and configuraTela attaches the
        // panels. An exception stops the remaining steps and goes to AndroidExceptionHandler, but
        // a ScrollView is still returned.
        try {
            initGUI();
            atualizarDadosResumo();
            atualizarCreditoDebito();
            configureActions();
            configuraTela();
            configureHandler();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        // The root is wrapped in a ScrollView created in code, so the tab scrolls as one column
        // however many panels it holds.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layGeral);
        scroll.setClipToPadding(false);
        scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A bottom padding of 75dp, together with setClipToPadding(false), lets the content scroll
        // through the padded area, so the last panel can be pushed 75dp above the bottom edge.
        scroll.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics()));
        // Starts the tab at the top, since the ScrollView has just been created.
        scroll.scrollTo(0, 0);
        return scroll;
    }

    private void initGUI() {
        layGeral = new WsLinearLayout(activity);
        // Gives the root a resource id from R2, so code that looks it up by id can find it.
        layGeral.setId(R2.id.atendimento_tab_cliente);
        layGeral.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layGeral.setOrientation(LinearLayout.VERTICAL);
        // FOCUS_BLOCK_DESCENDANTS stops any child from taking focus, so focus changes cannot make
        // the ScrollView jump to a child.
        layGeral.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Client observation section: a fixed title from AppMessages plus a grey label whose text
        // atualizarDadosResumo fills from buscarObservacaoLocalSelecionado.
        layObservacaoCliente = new WsLinearLayout(activity);
        layObservacaoCliente.setOrientation(LinearLayout.VERTICAL);
        layObservacaoCliente.padding(dpi_10, dpi_10, dpi_10, dpi_10);
        WsLabel lblTituloObservacaoCliente = new WsLabel(activity);
        lblTituloObservacaoCliente.setText(AppMessages.get("observacoes.cliente"));
        lblTituloObservacaoCliente.setTextColor(COR_TITULO);
        lblTituloObservacaoCliente.setTypeface(null, Typeface.NORMAL);
        layObservacaoCliente.addViewWrapWrap(lblTituloObservacaoCliente);
        lblObservacaoCliente = new WsLabel(activity);
        lblObservacaoCliente.setTextColor(COR_TEXTO_CINZA);
        lblObservacaoCliente.setTypeface(null, Typeface.NORMAL);
        layObservacaoCliente.addViewWrapWrap(lblObservacaoCliente);

        // Last visit panel. The whole panel is clickable with a ripple, and its heading text is
        // set later in atualizarDadosResumo.
        layUltimoAtendimento = new WsLinearLayout(activity);
        layUltimoAtendimento.setOrientation(LinearLayout.VERTICAL);
        layUltimoAtendimento.padding(dpi_10, dpi_10, dpi_10, dpi_10);
        WsAndroidViewConfiguration.addRippleEffect(layUltimoAtendimento);
        lblTituloUltimoAtendimento = new WsLabel(activity);
        lblTituloUltimoAtendimento.setTextColor(COR_TITULO);
        lblTituloUltimoAtendimento.setTypeface(null, Typeface.NORMAL);
        layUltimoAtendimento.addViewWrapWrap(lblTituloUltimoAtendimento);

        // Row with the client icon on the left and a right-aligned column on the right that holds
        // the visit type label.
        WsLinearLayout lay = new WsLinearLayout(activity);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setGravity(Gravity.CENTER_VERTICAL);
        lay.setPadding(0, dpi_10, 0, 0);
        ImageView imgCliente = new ImageView(activity);
        imgCliente.setImageResource(R2.drawable.ic_account_multiple_cadastro_cliente_black_24dp);
        lay.addViewWrapWrap(imgCliente);
        WsLinearLayout layDataValor = new WsLinearLayout(activity);
        layDataValor.setOrientation(LinearLayout.VERTICAL);
        layDataValor.setGravity(Gravity.RIGHT);
        lblUltimoAtendimentoTipo = new WsLabel(activity);
        lblUltimoAtendimentoTipo.setTextColor(COR_TEXTO_CINZA);
        lblUltimoAtendimentoTipo.setTypeface(null, Typeface.NORMAL);

        layDataValor.addViewWrapWrap(lblUltimoAtendimentoTipo);

        lay.addViewMatchWrap(layDataValor);
        layUltimoAtendimento.addViewMatchWrap(lay);

        // Last order section. The fixed title comes from the "pedido.titulo" key, and a button row
        // sits above the clickable row for the last order.
        layUltimoPedido = new WsLinearLayout(activity);
        layUltimoPedido.setOrientation(LinearLayout.VERTICAL);
        layUltimoPedido.padding(dpi_10, dpi_10, dpi_10, dpi_10);
        WsLabel lblTituloPedido = new WsLabel(activity, "pedido.titulo");
        lblTituloPedido.setTextColor(COR_TITULO);
        lblTituloPedido.setTypeface(null, Typeface.NORMAL);
        layUltimoPedido.addViewWrapWrap(lblTituloPedido);

        // Both buttons sit in containers with the same 0.1f weight, so they split the row width
        // equally. The 4dp inner padding on each side leaves an 8dp gap between them.
        WsLinearLayout layLinhaBotao = new WsLinearLayout(activity);
        layLinhaBotao.setOrientation(LinearLayout.HORIZONTAL);
        layLinhaBotao.padding(0, 0, 0, dpi_10);

        WsLinearLayout layNovoPedido = new WsLinearLayout(activity);
        layNovoPedido.setPadding(0, 0, dpi_4, 0);
        // The button is inflated with a null parent, so the layout params it gets come from
        // addViewMatchWrap and not from the XML root.
        btnNovoPedido = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btnNovoPedido.setText(AppMessages.get("label.novo.pedido"));
        btnNovoPedido.setGravity(Gravity.CENTER);
        btnNovoPedido.setTypeface(null, Typeface.NORMAL);
        layNovoPedido.addViewMatchWrap(btnNovoPedido);
        layLinhaBotao.addViewMatchWrap(layNovoPedido, 0.1f);

        WsLinearLayout layTodosPedido = new WsLinearLayout(activity);
        layTodosPedido.setPadding(dpi_4, 0, 0, 0);
        btnTodosPedido = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
        btnTodosPedido.setText(AppMessages.get("ver.todos"));
        btnTodosPedido.setTypeface(null, Typeface.NORMAL);
        btnTodosPedido.setGravity(Gravity.CENTER);
        layTodosPedido.addViewMatchWrap(btnTodosPedido);
        layLinhaBotao.addViewMatchWrap(layTodosPedido, 0.1f);

        layUltimoPedido.addViewMatchWrap(layLinhaBotao);

        // Heading of the form "last order - number", filled by atualizarDadosResumo. It is
        // separate from the fixed section title above.
        lblTituloUltimoPedido = new WsLabel(activity);
        lblTituloUltimoPedido.setTextColor(COR_TITULO);
        lblTituloUltimoPedido.setTypeface(null, Typeface.NORMAL);
        layUltimoPedido.addViewWrapWrap(lblTituloUltimoPedido);

        // Clickable row with a currency icon and a right-aligned column holding the value label
        // above the date and status label.
        layLinhaUltimoPedido = new WsLinearLayout(activity);
        layLinhaUltimoPedido.setOrientation(LinearLayout.HORIZONTAL);
        layLinhaUltimoPedido.setGravity(Gravity.CENTER_VERTICAL);
        WsAndroidViewConfiguration.addRippleEffect(layLinhaUltimoPedido);
        ImageView img = new ImageView(activity);
        img.setImageResource(R2.drawable.ic_currency_usd_black_24dp);
        layLinhaUltimoPedido.addViewWrapWrap(img);
        WsLinearLayout layDataValor1 = new WsLinearLayout(activity);
        layDataValor1.setOrientation(LinearLayout.VERTICAL);
        layDataValor1.setGravity(Gravity.RIGHT);
        lblUltimoPedidoValor = new WsLabel(activity);
        lblUltimoPedidoValor.setTextColor(COR_TEXTO_CINZA);
        lblUltimoPedidoData = new WsLabel(activity);
        lblUltimoPedidoData.setTextColor(COR_TEXTO_CINZA);
        lblUltimoPedidoData.setTypeface(null, Typeface.NORMAL);
        layDataValor1.addViewWrapWrap(lblUltimoPedidoValor);
        layDataValor1.addViewWrapWrap(lblUltimoPedidoData);
        layLinhaUltimoPedido.addViewMatchWrap(layDataValor1);
        layUltimoPedido.addViewMatchWrap(layLinhaUltimoPedido);

        layUltimaNotaFiscal = new WsLinearLayout(activity);
        layUltimaNotaFiscal.setOrientation(LinearLayout.VERTICAL);
        layUltimaNotaFiscal.padding(dpi_10, dpi_10, dpi_10, dpi_10);
        // The invoice title and its "see all" button are built only when the activity reports an
        // invoice query interface. The last invoice row below is built in every case.
        if (activity.existeInterfaceConsultaNf()) {
            WsLabel lblTituloNF = new WsLabel(activity, "label.nota.fiscal");
            lblTituloNF.setTextColor(COR_TITULO);
            lblTituloNF.setTypeface(null, Typeface.NORMAL);
            layUltimaNotaFiscal.addViewWrapWrap(lblTituloNF);

            WsLinearLayout layLinhaBotao1 = new WsLinearLayout(activity);
            layLinhaBotao1.setOrientation(LinearLayout.HORIZONTAL);
            layLinhaBotao1.padding(0, 0, 0, dpi_10);
            // An empty container with the same 0.1f weight takes the left half, which puts the
            // "see all" button in the right half, lined up with the orders' "see all" button.
            WsLinearLayout layEsquerda = new WsLinearLayout(activity);
            layLinhaBotao1.addViewMatchWrap(layEsquerda, 0.1f);
            WsLinearLayout layTodasNf = new WsLinearLayout(activity);
            layTodasNf.setPadding(dpi_4, 0, 0, 0);
            btnTodasNf = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
            btnTodasNf.setText(AppMessages.get("ver.todos"));
            btnTodasNf.setGravity(Gravity.CENTER);
            btnTodasNf.setTypeface(null, Typeface.NORMAL);
            layTodasNf.addViewMatchWrap(btnTodasNf);
            layLinhaBotao1.addViewMatchWrap(layTodasNf, 0.1f);
            layUltimaNotaFiscal.addViewMatchWrap(layLinhaBotao1);
        }

        // Heading of the form "last invoice - number", set in atualizarDadosResumo.
        lblTituloUltimaNotaFiscal = new WsLabel(activity);
        lblTituloUltimaNotaFiscal.setTextColor(COR_TITULO);
        lblTituloUltimaNotaFiscal.setTypeface(null, Typeface.NORMAL);
        layUltimaNotaFiscal.addViewWrapWrap(lblTituloUltimaNotaFiscal);
        // Clickable invoice row laid out like the order row, with an invoice icon, the value, and
        // the date with the invoice type.
        layLinhaUltimaNotaFiscal = new WsLinearLayout(activity);
        layLinhaUltimaNotaFiscal.setOrientation(LinearLayout.HORIZONTAL);
        layLinhaUltimaNotaFiscal.setGravity(Gravity.CENTER_VERTICAL);
        WsAndroidViewConfiguration.addRippleEffect(layLinhaUltimaNotaFiscal);
        ImageView imgNotaFiscal = new ImageView(activity);
        imgNotaFiscal.setImageResource(R2.drawable.ic_invoice_24dp);
        layLinhaUltimaNotaFiscal.addViewWrapWrap(imgNotaFiscal);
        WsLinearLayout layDataValor2 = new WsLinearLayout(activity);
        layDataValor2.setOrientation(LinearLayout.VERTICAL);
        layDataValor2.setGravity(Gravity.RIGHT);
        lblUltimaNotaFiscalValor = new WsLabel(activity);
        lblUltimaNotaFiscalValor.setTextColor(COR_TEXTO_CINZA);
        lblUltimaNotaFiscalData = new WsLabel(activity);
        lblUltimaNotaFiscalData.setTextColor(COR_TEXTO_CINZA);
        lblUltimaNotaFiscalData.setTypeface(null, Typeface.NORMAL);
        layDataValor2.addViewWrapWrap(lblUltimaNotaFiscalValor);
        layDataValor2.addViewWrapWrap(lblUltimaNotaFiscalData);
        layLinhaUltimaNotaFiscal.addViewMatchWrap(layDataValor2);
        layUltimaNotaFiscal.addViewMatchWrap(layLinhaUltimaNotaFiscal);

        // Credit/debit block: five ripple rows, each with a grey description on the left and a
        // value on the right. Each row opens the financial title screen for its own group.
        layCreditoDebito = new WsLinearLayout(activity);
        layCreditoDebito.setOrientation(LinearLayout.VERTICAL);
        layCreditoDebito.padding(dpi_10, dpi_10, dpi_10, dpi_10);
        lblTituloCreditoDebito = new WsLabel(activity);
        lblTituloCreditoDebito.setTextColor(COR_TITULO);
        lblTituloCreditoDebito.setTypeface(null, Typeface.NORMAL);
        lblTituloCreditoDebito.setText(AppMessages.get("credito.debito"));
        layCreditoDebito.addViewWrapWrap(lblTituloCreditoDebito);

        layLimiteCredito = new WsLinearLayout(activity);
        layLimiteCredito.setOrientation(LinearLayout.HORIZONTAL);
        layLimiteCredito.setPadding(0, dpi_10, 0, 0);
        WsAndroidViewConfiguration.addRippleEffect(layLimiteCredito);
        lblLimiteCredito = new WsLabel(activity);
        lblLimiteCredito.setTypeface(null, Typeface.NORMAL);
        lblLimiteCredito.setTextColor(COR_TEXTO_CINZA);
        layLimiteCredito.addViewWrapWrap(lblLimiteCredito);

        // No colour is set here; atualizarCreditoDebito picks green or red for this value on every
        // refresh, depending on the summed balance.
        lblLimiteCreditoValor = new WsLabel(activity);
        lblLimiteCreditoValor.setTypeface(null, Typeface.NORMAL);
        WsLinearLayout layLbl = new WsLinearLayout(activity);
        layLbl.setGravity(Gravity.RIGHT);
        layLbl.addView(lblLimiteCreditoValor);
        layLimiteCredito.addViewMatchWrap(layLbl);
        layCreditoDebito.addViewMatchWrap(layLimiteCredito);

        layTituloVencido = new WsLinearLayout(activity);
        layTituloVencido.setOrientation(LinearLayout.HORIZONTAL);
        layTituloVencido.setPadding(0, dpi_10, 0, 0);
        WsAndroidViewConfiguration.addRippleEffect(layTituloVencido);
        lblTituloVencido = new WsLabel(activity);
        lblTituloVencido.setTypeface(null, Typeface.NORMAL);
        lblTituloVencido.setTextColor(COR_TEXTO_CINZA);
        layTituloVencido.addViewWrapWrap(lblTituloVencido);

        // The overdue value keeps its fixed red colour. Unlike the limit value, it is never
        // recoloured by the refresh.
        lblTituloVencidoValor = new WsLabel(activity);
        lblTituloVencidoValor.setTypeface(null, Typeface.NORMAL);
        lblTituloVencidoValor.setTextColor(COR_TEXTO_VERMELHO);
        WsLinearLayout layLbl1 = new WsLinearLayout(activity);
        layLbl1.setGravity(Gravity.RIGHT);
        layLbl1.addView(lblTituloVencidoValor);
        layTituloVencido.addViewMatchWrap(layLbl1);
        layCreditoDebito.addViewMatchWrap(layTituloVencido);

        layTituloAVencer = new WsLinearLayout(activity);
        layTituloAVencer.setOrientation(LinearLayout.HORIZONTAL);
        layTituloAVencer.setPadding(0, dpi_10, 0, 0);
        WsAndroidViewConfiguration.addRippleEffect(layTituloAVencer);
        lblTituloAVencer = new WsLabel(activity);
        lblTituloAVencer.setTypeface(null, Typeface.NORMAL);
        lblTituloAVencer.setTextColor(COR_TEXTO_CINZA);
        layTituloAVencer.addViewWrapWrap(lblTituloAVencer);

        // The value for titles still to fall due stays yellow after every refresh.
        lblTituloAVencerValor = new WsLabel(activity);
        lblTituloAVencerValor.setTypeface(null, Typeface.NORMAL);
        lblTituloAVencerValor.setTextColor(COR_TEXTO_AMARELO);
        WsLinearLayout layLbl2 = new WsLinearLayout(activity);
        layLbl2.setGravity(Gravity.RIGHT);
        layLbl2.addView(lblTituloAVencerValor);
        layTituloAVencer.addViewMatchWrap(layLbl2);
        layCreditoDebito.addViewMatchWrap(layTituloAVencer);

        layTituloPago = new WsLinearLayout(activity);
        layTituloPago.setOrientation(LinearLayout.HORIZONTAL);
        layTituloPago.setPadding(0, dpi_10, 0, 0);
        WsAndroidViewConfiguration.addRippleEffect(layTituloPago);
        lblTituloPago = new WsLabel(activity);
        lblTituloPago.setTypeface(null, Typeface.NORMAL);
        lblTituloPago.setTextColor(COR_TEXTO_CINZA);
        layTituloPago.addViewWrapWrap(lblTituloPago);

        // The paid titles value stays green after every refresh.
        lblTituloPagoValor = new WsLabel(activity);
        lblTituloPagoValor.setTypeface(null, Typeface.NORMAL);
        lblTituloPagoValor.setTextColor(COR_TEXTO_VERDE);
        WsLinearLayout layLbl3 = new WsLinearLayout(activity);
        layLbl3.setGravity(Gravity.RIGHT);
        layLbl3.addView(lblTituloPagoValor);
        layTituloPago.addViewMatchWrap(layLbl3);
        layCreditoDebito.addViewMatchWrap(layTituloPago);

        layTituloCredito = new WsLinearLayout(activity);
        layTituloCredito.setOrientation(LinearLayout.HORIZONTAL);
        layTituloCredito.setPadding(0, dpi_10, 0, 0);
        WsAndroidViewConfiguration.addRippleEffect(layTituloCredito);
        lblTituloCredito = new WsLabel(activity);
        lblTituloCredito.setTypeface(null, Typeface.NORMAL);
        lblTituloCredito.setTextColor(COR_TEXTO_CINZA);
        layTituloCredito.addViewWrapWrap(lblTituloCredito);

        // The credit titles value stays green, whatever total it shows.
        lblTituloCreditoValor = new WsLabel(activity);
        lblTituloCreditoValor.setTypeface(null, Typeface.NORMAL);
        lblTituloCreditoValor.setTextColor(COR_TEXTO_VERDE);
        WsLinearLayout layLbl4 = new WsLinearLayout(activity);
        layLbl4.setGravity(Gravity.RIGHT);
        layLbl4.addView(lblTituloCreditoValor);
        layTituloCredito.addViewMatchWrap(layLbl4);
        layCreditoDebito.addViewMatchWrap(layTituloCredito);
    }

    /**
     * The five financial rows below share one pattern: a click passes the tapped row and a
     * Runnable to activity.execute, and the Runnable opens abrirTelaTituloFinanceiro with the
     * row's EGrupoFinanceiroTitulo group and the current local id.
     */
    private void configureActions() {
        layTituloVencido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layTituloVencido, new Runnable() {
                    @Override
                    public void run() {
                        activity.abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS, activity.getIdLocal());
                    }
                });
            }
        });
        layTituloAVencer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layTituloAVencer, new Runnable() {
                    @Override
                    public void run() {
                        activity.abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo.TITULOS_A_VENCER, activity.getIdLocal());
                    }
                });
            }
        });
        layTituloPago.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layTituloPago, new Runnable() {
                    @Override
                    public void run() {
                        activity.abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo.TITULOS_PAGOS, activity.getIdLocal());
                    }
                });
            }
        });
        layTituloCredito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layTituloCredito, new Runnable() {
                    @Override
                    public void run() {
                        activity.abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo.TITULOS_CREDITO, activity.getIdLocal());
                    }
                });
            }
        });
        layLimiteCredito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layLimiteCredito, new Runnable() {
                    @Override
                    public void run() {
                        activity.abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL, activity.getIdLocal());
                    }
                });
            }
        });

        // The new-order button starts the order through activity.execute. The "see all" button
        // below instead calls abrirConsultaPedido directly.
        btnNovoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(btnNovoPedido, new Runnable() {
                    @Override
                    public void run() {
                        activity.iniciarPedido();

                    }
                });
            }
        });

        btnTodosPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.abrirConsultaPedido();

            }
        });

        // The button is disabled on click before the query opens, which blocks a second launch.
        // Nothing here enables it again, so the caller must use SetEnableBtnTodasNf afterwards.
        if (btnTodasNf != null) {
            btnTodasNf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnTodasNf.setEnabled(false);
                    activity.abrirConsultaNf();

                }
            });
        }

        layLinhaUltimoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check means a tap does nothing when atualizarDadosResumo found no last
                // order. The order id is read at tap time, from the value stored by the latest
                // refresh.
                if (ultimoPedido != null) {
                    activity.execute(layLinhaUltimoPedido, new Runnable() {
                        @Override
                        public void run() {
                            activity.intentTelaPedido(ultimoPedido.getIdPedido());
                        }
                    });
                }
            }
        });

        layLinhaUltimaNotaFiscal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ultimaNotaFiscal != null) {
                    activity.execute(layLinhaUltimaNotaFiscal, new Runnable() {
                        @Override
                        public void run() {
                            // These extra keys are what NotaFiscalActivity receives from this tab.
                            // Changing a key or a value type changes what that screen gets.
                            Intent i = new Intent(activity, NotaFiscalActivity.class);
                            i.putExtra("CLIENTE", ultimaNotaFiscal.getDescricaoCliente());
                            i.putExtra("DATAEMISSAO", ultimaNotaFiscal.getDataEmissao());
                            i.putExtra("IDNOTAFICAL", ultimaNotaFiscal.getIdNotaFiscal());
                            i.putExtra("LOCAL", ultimaNotaFiscal.getDescricaoLocal());
                            i.putExtra("NUMERONOTAFISCAL", ultimaNotaFiscal.getNumeroNotaFiscal());
                            i.putExtra("QUANTIDADEFATURADA", ultimaNotaFiscal.getQuantidadeFaturada());
                            i.putExtra("VALORFATURADO", ultimaNotaFiscal.getValorFaturado());
                            activity.startActivity(i);
                            // Closes the static progress dialog of WsDialog once the launch has
                            // been requested.
                            WsDialog.dismissProgressDialog();
                        }
                    });
                }
            }
        });

        layUltimoAtendimento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.execute(layUltimoAtendimento, new Runnable() {
                    @Override
                    public void run() {
                        // Passes whatever the latest refresh stored, including null when there was
                        // no previous visit.
                        activity.visualizarUltimoAtendimento(ultimoAtendimento);
                    }
                });
            }
        });
    }

    /**
     * Public hook for the host to call when this tab becomes the current page; it rebinds the
     * floating button on each call.
     */
    public void onPageSelected() {
        configureFloatButton();
    }

    private void configureFloatButton() {
        // The button is looked up in the activity's view tree, not in this fragment's, so each
        // call replaces its listener and the last binding wins. The cast assumes the view exists
        // and is a FloatingActionButton.
        FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.openBottomSheets();
            }
        });
    }

    /**
     * Catches its own errors, so a failure to load the config leaves the panels unattached but
     * still lets configureHandler run.
     */
    private void configuraTela() {
        try {
            AtendimentoConfig conf = activity.buscaAtendimentoConf();
            orderPanels(conf);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * The panels are always added in this order: observations, last visit, last order, last
     * invoice, credit/debit. A vertical separator follows each panel, the last one included.
     */
    private void orderPanels(AtendimentoConfig conf) {
        layGeral.addView(layObservacaoCliente);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        layGeral.addView(layUltimoAtendimento);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        layGeral.addView(layUltimoPedido);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        layGeral.addView(layUltimaNotaFiscal);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        layGeral.addView(layCreditoDebito);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            atualizarCreditoDebito();
        } catch (Exception e) {
            Log.getLogger(getClass()).error(e.getMessage(), e);
        }
    }

    /**
     * Shows the warning dialog only when the current local has no head-office GPS point and the
     * config flag getIdnBloquearCadPontoSede is 0; in every other case it returns silently. Errors
     * go to AndroidExceptionHandler.
     */
    public void abrirDialogPontoSedeNaoEPossivelFinalizar() {
        try {
            PontoGpsTO ponto = activity.getPontoSede(activity.getIdLocal());
            if (ponto == null) {
                if (activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 0) {
                    new WsDialogNovo.Builder(activity)
                            .message("standard.atendimentov3.local.pontosede.nao.possivel.finalizar")
                            .textPositiveButton("button.ok")
                            .show();
                }
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }

    /**
     * Reads the credit limit list and the four title groups from the activity, then writes a count
     * label and a formatted value for each of the five rows. It does nothing until onCreateView
     * has set the activity.
     */
    public void atualizarCreditoDebito() throws Exception {
        if (activity != null) {
            List<LimiteCreditoConsultaTO> limiteCreditoList = activity.buscarLimiteCredito();
            // Runs before the four per-group reads below, keeping the order in which the activity
            // is queried.
            activity.buscarTituloFinanceiro();

            FinanceiroTituloListaTO titulosVencidosTO = activity.buscarTituloVencitoTO();
            FinanceiroTituloListaTO titulosAVencerTO = activity.buscarTituloAVencerTO();
            FinanceiroTituloListaTO titulosPagosTO = activity.buscarTituloPagoTO();
            FinanceiroTituloListaTO titulosCreditoTO = activity.buscarTituloCreditoTO();

            // The balance is the sum of getDisponivel over all entries. For example, 1500.00 and
            // -200.00 give 1300.00, which is greater than zero and is shown green. A sum of
            // exactly 0 shows red, because the test is strictly greater than zero. The count in
            // the label is the list size, 2 here.
            if (ModelUtil.listNotEmpty(limiteCreditoList)) {

                BigDecimal saldoDiaponivel = BigDecimal.ZERO;
                for (LimiteCreditoConsultaTO to : limiteCreditoList) {
                    saldoDiaponivel = saldoDiaponivel.add(to.getDisponivel());
                }
                lblLimiteCredito.setText(AppMessages.get("financeiro.menu.label.limitecredito", limiteCreditoList.size()));
                lblLimiteCreditoValor.setText(DecimalUtils.formatar(saldoDiaponivel, 1, true));
                if (saldoDiaponivel.compareTo(DecimalUtils.zero()) > 0) {
                    lblLimiteCreditoValor.setTextColor(COR_TEXTO_VERDE);
                } else {
                    lblLimiteCreditoValor.setTextColor(COR_TEXTO_VERMELHO);
                }
            } else {
                lblLimiteCredito.setText(AppMessages.get("financeiro.menu.label.limitecredito", BigDecimal.ZERO));
                lblLimiteCreditoValor.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
                lblLimiteCreditoValor.setTextColor(COR_TEXTO_VERDE);
            }

            // For each group, a null TO shows a zero count and a zero value. A non-null TO
            // supplies getQuantidadeTotal for the label and getValorTotal for the amount.
            if (titulosVencidosTO != null) {
                lblTituloVencido.setText(AppMessages.get("financeiro.menu.label.titulosvencidos", titulosVencidosTO.getQuantidadeTotal()));
                lblTituloVencidoValor.setText(DecimalUtils.formatar(titulosVencidosTO.getValorTotal(), 1, true));
            } else {
                lblTituloVencido.setText(AppMessages.get("financeiro.menu.label.titulosvencidos", BigDecimal.ZERO));
                lblTituloVencidoValor.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
            }

            if (titulosAVencerTO != null) {
                lblTituloAVencer.setText(AppMessages.get("financeiro.menu.label.titulosvencer", titulosAVencerTO.getQuantidadeTotal()));
                lblTituloAVencerValor.setText(DecimalUtils.formatar(titulosAVencerTO.getValorTotal(), 1, true));
            } else {
                lblTituloAVencer.setText(AppMessages.get("financeiro.menu.label.titulosvencer", BigDecimal.ZERO));
                lblTituloAVencerValor.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
            }

            if (titulosPagosTO != null) {
                lblTituloPago.setText(AppMessages.get("financeiro.menu.label.titulospagos", titulosPagosTO.getQuantidadeTotal()));
                lblTituloPagoValor.setText(DecimalUtils.formatar(titulosPagosTO.getValorTotal(), 1, true));
            } else {
                lblTituloPago.setText(AppMessages.get("financeiro.menu.label.titulospagos", BigDecimal.ZERO));
                lblTituloPagoValor.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
            }

            if (titulosCreditoTO != null) {
                lblTituloCredito.setText(AppMessages.get("financeiro.menu.label.tituloscredito", titulosCreditoTO.getQuantidadeTotal()));
                lblTituloCreditoValor.setText(DecimalUtils.formatar(titulosCreditoTO.getValorTotal(), 1, true));
            } else {
                lblTituloCredito.setText(AppMessages.get("financeiro.menu.label.tituloscredito", BigDecimal.ZERO));
                lblTituloCreditoValor.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
            }
        }
    }

    /**
     * Loads the config and the last visit, invoice and order from the activity. It stores them in
     * fields for the click handlers, then rebuilds the three headings and their detail labels.
     */
    public void atualizarDadosResumo() throws Exception {
        if (activity != null) {
            AtendimentoConfig config = activity.buscaAtendimentoConf();
            ultimoAtendimento = activity.getUltimoAtendimento();
            ultimaNotaFiscal = activity.getUltimaNotaFiscal();
            ultimoPedido = activity.getUltimoPedido();
            lblObservacaoCliente.setText(activity.buscarObservacaoLocalSelecionado());

            // With a visit, the heading becomes the "ultimo.atendimento" text, " - ", the
            // formatted date, a space, the hour, a space and the "pedido.atendimento.hs" text.
            // Without one, only the first text remains and the type label is cleared.
            StringBuilder dataUltimoAtendimento = new StringBuilder(AppMessages.get("ultimo.atendimento"));
            if (ultimoAtendimento != null) {
                dataUltimoAtendimento.append(" - ");
                dataUltimoAtendimento.append(DateUtil.dateToString(ultimoAtendimento.getData()));
                dataUltimoAtendimento.append(" ");
                dataUltimoAtendimento.append(ultimoAtendimento.getHora());
                dataUltimoAtendimento.append(" ");
                dataUltimoAtendimento.append(AppMessages.get("pedido.atendimento.hs"));

                lblUltimoAtendimentoTipo.setText(ultimoAtendimento.getTipo());
            } else {
                lblUltimoAtendimentoTipo.setText("");
            }
            lblTituloUltimoAtendimento.setText(dataUltimoAtendimento.toString());

            StringBuilder numeroUltimoPedido = new StringBuilder(AppMessages.get("ultimo.pedido"));

            // With an order, the heading gets " - " and the order number, the value label gets the
            // formatted total, and the second label gets the date, " - " and the order status.
            // Without one, both labels are cleared.
            if (ultimoPedido != null) {
                numeroUltimoPedido.append(" - ");
                numeroUltimoPedido.append(ultimoPedido.getNumeroPedido());

                String valorUlitmoPedido = DecimalUtils.formatar(ultimoPedido.getValorTotal(), 1, true);
                StringBuilder dataUltimoPedido = new StringBuilder(DateUtil.dateToString(ultimoPedido.getData()));
                dataUltimoPedido.append(" - ");
                dataUltimoPedido.append(ultimoPedido.getSituacaoPedido());

                lblUltimoPedidoValor.setText(valorUlitmoPedido);
                lblUltimoPedidoData.setText(dataUltimoPedido.toString());
            } else {
                lblUltimoPedidoValor.setText("");
                lblUltimoPedidoData.setText("");
            }

            lblTituloUltimoPedido.setText(numeroUltimoPedido.toString());

            StringBuilder numeroUltimaNota = new StringBuilder(AppMessages.get("ultima.notafisca"));
            // Same pattern for the invoice: the number goes in the heading, the billed value is
            // formatted, and the emission date is joined to the invoice type description with " -
            // ".
            if (ultimaNotaFiscal != null) {
                numeroUltimaNota.append(" - ");
                numeroUltimaNota.append(ultimaNotaFiscal.getNumeroNotaFiscal());

                String valorFaturado = DecimalUtils.formatar(ultimaNotaFiscal.getValorFaturado(), 1, true);
                StringBuilder dataUltimaNota = new StringBuilder(DateUtil.dateToString(ultimaNotaFiscal.getDataEmissao()));
                dataUltimaNota.append(" - ");
                dataUltimaNota.append(ultimaNotaFiscal.getDescricaoTipoNotaFiscal());

                lblUltimaNotaFiscalValor.setText(valorFaturado);
                lblUltimaNotaFiscalData.setText(dataUltimaNota.toString());
            } else {
                lblUltimaNotaFiscalValor.setText("");
                lblUltimaNotaFiscalData.setText("");
            }
            lblTituloUltimaNotaFiscal.setText(numeroUltimaNota.toString());

            // Hides the new-order button when the config flag is 0. Nothing here shows it again,
            // so it stays hidden until the view is rebuilt.
            if (config.getIdnExibePedido() == 0) {
                btnNovoPedido.setVisibility(Button.GONE);
            }
        }
    }

    @Override
    public void exibirTutorial() {
        // Starts the tutorial for this tab under the CLI_VISAO360_Cliente screen key, passing
        // false as the last argument.
        activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Cliente.toString(), false);
    }

    /**
     * Registers the "idCliente" field with the activity's validation handler, using the client
     * label text and a new WsLabel that is never added to this layout.
     */
    public void configureHandler() {
        AndroidHandlerValidation v = activity.getHandler();
        v.add("idCliente", AppMessages.get("atendimento.consulta.table.cliente"), new View[]{new WsLabel(activity)});

    }

    /**
     * Sets the enabled state of the invoice "see all" button, which a click disables. It does
     * nothing when that button was never built.
     */
    public void SetEnableBtnTodasNf(boolean enabled){
        if (btnTodasNf != null) {
            btnTodasNf.setEnabled(enabled);
        }
    }
}
