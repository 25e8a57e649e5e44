/*
 * Builds the sales panel of the customer service screen as one scrolling column with four
 * sections: a sales-performance table comparing the previous and current month, framed by two
 * colour-band charts, then the last order, the last invoice and an optional dashboard view. The
 * constructor calls initGUI, which runs each get* builder to create the views and keep the labels
 * in fields, and then runs the setDados* fillers that rewrite those labels from the activity's
 * controller. Builders must therefore run before fillers. Charts are redrawn in place by
 * updateViewDesVendaGrafico from the band list faixasDesVenda. The order and invoice rows open
 * their detail screens from a background thread while a progress dialog is shown.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.entity.api.enums.ESglModulo;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresDesVendaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.dashboard.android.api.relatorio.RelatorioFrame;
import com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the warnings from the deprecated APIs used below, such as LayoutParams.FILL_PARENT
 * and Resources.getDrawable(int).
 */
@SuppressWarnings("deprecation")
public class VendaFrame {


    /**
     * Serves as the view id of the left (previous month) chart container and as the flag that
     * selects the left-side layout and marker icon in updateViewDesVendaGrafico.
     */
    private static final int DES_VENDA_ESQUERDA = 355;
    /**
     * Same role as DES_VENDA_ESQUERDA for the right (current month) chart. The two values must
     * differ, because findViewById and the side checks tell the charts apart only by them.
     */
    private static final int DES_VENDA_DIREITA = 481;

    /**
     * Shared styling for the secondary labels of the order and invoice rows. The sizes are in sp,
     * because every use passes TypedValue.COMPLEX_UNIT_SP.
     */
    private int COR_TEXTO_CINZA = Color.parseColor("#666666");
    private int TAMANHO_TEXTO_PEQUENO = 12;
    private int TAMANHO_TEXTO_MEDIO = 15;
    private int TAMANHO_TEXTO_GRANDE = 18;

    /**
     * Kept so that setDadosProdutividade and getDashboardFrame reach the same dashboard that
     * getLayProdutividade built.
     */
    private RelatorioFrame frameDash;
    private LinearLayout layGeralNotaFiscal;
    private LinearLayout layValoresUltimoPedido;
    private LinearLayout layValoresUltimaNF;
    private LinearLayout layGeralUltPedido;

    private WsLabel lblUPDataPedido;
    private WsLabel lblUPNumeroPedido;
    private WsLabel lblUPValorTotal;
    private WsLabel lblUPStatusPedido;
    private WsLabel lblUPTotalItens;
    private WsLabel lblUPItensVendidos;
    /**
     * Holders of the two chart containers. setDadosDesempenhoDeVenda looks the charts up through
     * these fields, so they must be assigned before it runs.
     */
    private LinearLayout layGraficosDesVendaEsquerda;
    private LinearLayout layGraficosDesVendaDireita;
    private WsLabel lblQtdItensMAnt;
    private WsLabel lblQtdIProdutosMAnt;
    private WsLabel lblPorcentDesempenhoAnt;
    private WsLabel lblValorDesempenhoAnt;
    private WsLabel lblQtdItensMAtu;
    private WsLabel lblQtdProdutosMAtu;
    private WsLabel lblValorDesempenhoAtual;
    private WsLabel lblPorcentDesempenhoAtual;
    /**
     * Performance bands, one chart cell each. This list is reloaded on every
     * getLayGraficosDesVenda call and read by every updateViewDesVendaGrafico call, so both charts
     * share the bands from the most recent load.
     */
    private List<FaixaDesempenhoVendaTO> faixasDesVenda;

    private WsLabel lblUNFNumeroNotaFiscal;
    private WsLabel lblUNFData;
    private WsLabel lblUNFStatus;
    private WsLabel lblUNFValorTotal;
    private WsLabel lblUNFTotalItens;
    private WsLabel lblUNFProdutosVendidos;

    private AtendimentoActivity activity;
    private WsLinearLayout rootView;
    Display display;
    /**
     * Four dp converted to pixels in the constructor.
     */
    int padding;

    private WsScrollView layScroll;

    /**
     * Everything is built eagerly. After construction, getRootView already returns a filled view,
     * ready to be attached.
     */
    public VendaFrame(AtendimentoActivity activity) {
        super();
        this.activity = activity;
        display = (((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay());
        padding = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, 4);
        initGUI();
    }


    /**
     * Builds the four sections in display order, with separators between them, and then fills
     * them. The fill calls come after the builders because they write into label fields that the
     * builders create. The screen-size pass comes after both value blocks exist.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        rootView.setOrientation(WsLinearLayout.VERTICAL);

        rootView.addView(getLayDesempenhoVenda2());
        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        rootView.addView(getLayUltimoPedido());
        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        rootView.addView(getLayUltimaNotaFiscal());
        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        rootView.addView(getLayProdutividade());

        // The performance section fills itself at the end of getLayDesempenhoVenda2, so only the
        // order and invoice rows are filled here.
        setDadosUltimoPedido();
        setDadosUltimaNotaFiscal();
        // Runs after the order and invoice rows exist, because it changes the orientation of their
        // value blocks.
        configuraLayoutPorTamanhoTela();
        layScroll = new WsScrollView(activity);
        layScroll.setBackgroundColor(Color.WHITE);
        // Top padding equal to the action bar height keeps the first section from starting under
        // the bar.
        layScroll.setPadding(0,activity.getSupportActionBar().getHeight(),0,0);
        // The content is WRAP_CONTENT high so that the scroll view can scroll when the sections
        // are taller than the screen.
        layScroll.addView(rootView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
    }

    public ViewGroup getRootView() {
        return layScroll;
    }

    /**
     * Builds the performance section: a title, then a row with the left chart, a central five-row
     * table and the right chart. The charts first get a zero-based performance from the service.
     * The table labels start at zero. The real figures arrive through the
     * setDadosDesempenhoDeVenda call at the end.
     */
    public LinearLayout getLayDesempenhoVenda2() {
        BigDecimal precoCustoTotal = BigDecimal.ZERO;
        BigDecimal precoVendaTotal = BigDecimal.ZERO;

        // When the activity has no service, dvto stays null. getLayGraficosDesVenda then returns
        // bare containers without the chart ids.
        IDesempenhoVendaService serviceDesempenhoVenda = activity.getServiceDesempenhoVenda();
        DesempenhoVendaTO dvto = null;
        if (serviceDesempenhoVenda != null) {
            dvto = serviceDesempenhoVenda.calculaDesempenhoVenda(precoCustoTotal, precoVendaTotal);
        }

        LinearLayout layRoot = new LinearLayout(activity);
        layRoot.setOrientation(WsLinearLayout.VERTICAL);

        WsViewTitle title = new WsViewTitle(activity, null, "label.desempenho.venda");
        layRoot.addView(title);

        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(WsLinearLayout.HORIZONTAL);
        layGeral.setId(1);
        layGeral.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layGeral.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
        layRoot.addView(layGeral);

        layGraficosDesVendaEsquerda = getLayGraficosDesVenda(DES_VENDA_ESQUERDA, dvto);
        layGeral.addView(layGraficosDesVendaEsquerda);

        LinearLayout layCentroDesVenda = new LinearLayout(activity);
        layCentroDesVenda.setOrientation(LinearLayout.VERTICAL);
        layCentroDesVenda.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));


        // Each table row has three cells of weight 0.33: the previous-month value on the left, the
        // caption in the middle and the current-month value on the right. This matches the left
        // and right charts.
        LinearLayout layL1 = new LinearLayout(activity);
        layL1.setOrientation(WsLinearLayout.HORIZONTAL);

        WsLabel lblMesAnt = new WsLabel(activity, "label.mes.anterior");
        lblMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblMesAnt.setGravity(Gravity.CENTER);
        WsLabel lblBlank = new WsLabel(activity, " ");

        WsLabel lblMesAtual = new WsLabel(activity, "label.mes.atual");
        lblMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblMesAtual.setGravity(Gravity.CENTER);

        layL1.addView(lblMesAnt, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL1.addView(lblBlank, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL1.addView(lblMesAtual, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layCentroDesVenda.addView(layL1);
        layCentroDesVenda.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        //Itens
        LinearLayout layL11 = new LinearLayout(activity);
        layL11.setOrientation(WsLinearLayout.HORIZONTAL);

        // Placeholder that setDadosDesempenhoDeVenda replaces with the item count.
        lblQtdItensMAnt = new WsLabel(activity, "0");
        lblQtdItensMAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblQtdItensMAnt.setGravity(Gravity.CENTER);
        lblQtdItensMAnt.setTypeface(null,Typeface.NORMAL);

        WsLabel lblBlank1 = new WsLabel(activity, "label.desempenho.itens.simples");
        lblBlank1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblBlank1.setGravity(Gravity.CENTER);

        lblQtdItensMAtu = new WsLabel(activity, "0");
        lblQtdItensMAtu.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblQtdItensMAtu.setGravity(Gravity.CENTER);
        lblQtdItensMAtu.setTypeface(null,Typeface.NORMAL);

        layL11.addView(lblQtdItensMAnt,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL11.addView(lblBlank1,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL11.addView(lblQtdItensMAtu,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layCentroDesVenda.addView(layL11);
        layCentroDesVenda.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        //Produtos
        LinearLayout layL12 = new LinearLayout(activity);
        layL12.setOrientation(WsLinearLayout.HORIZONTAL);

        lblQtdIProdutosMAnt = new WsLabel(activity, "0");
        lblQtdIProdutosMAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblQtdIProdutosMAnt.setGravity(Gravity.CENTER);
        lblQtdIProdutosMAnt.setTypeface(null,Typeface.NORMAL);

        WsLabel lblBlank2 = new WsLabel(activity, "cadastro.modulo.venda.produtousuario");
        lblBlank2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblBlank2.setGravity(Gravity.CENTER);

        lblQtdProdutosMAtu = new WsLabel(activity, "0");
        lblQtdProdutosMAtu.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblQtdProdutosMAtu.setGravity(Gravity.CENTER);
        lblQtdProdutosMAtu.setTypeface(null,Typeface.NORMAL);

        layL12.addView(lblQtdIProdutosMAnt,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL12.addView(lblBlank2,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL12.addView(lblQtdProdutosMAtu,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layCentroDesVenda.addView(layL12);
        layCentroDesVenda.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        //Valor
        LinearLayout layL13 = new LinearLayout(activity);
        layL13.setOrientation(WsLinearLayout.HORIZONTAL);

        // Money-style values use DecimalUtils.formatar(..., 1, true). The percentage rows below
        // use false and append "%", and the fillers keep this same pairing.
        lblValorDesempenhoAnt = new WsLabel(activity, DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
        lblValorDesempenhoAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblValorDesempenhoAnt.setGravity(Gravity.CENTER);
        lblValorDesempenhoAnt.setTypeface(null,Typeface.NORMAL);

        WsLabel lblBlank3 = new WsLabel(activity, "label.valor.do.desempenho");
        lblBlank3.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblBlank3.setGravity(Gravity.CENTER);

        lblValorDesempenhoAtual = new WsLabel(activity, DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
        lblValorDesempenhoAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblValorDesempenhoAtual.setGravity(Gravity.CENTER);
        lblValorDesempenhoAtual.setTypeface(null,Typeface.NORMAL);

        layL13.addView(lblValorDesempenhoAnt,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL13.addView(lblBlank3,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL13.addView(lblValorDesempenhoAtual,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layCentroDesVenda.addView(layL13);
        layCentroDesVenda.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        //porcentagem
        LinearLayout layL14 = new LinearLayout(activity);
        layL14.setOrientation(WsLinearLayout.HORIZONTAL);

        lblPorcentDesempenhoAnt = new WsLabel(activity, DecimalUtils.formatar(BigDecimal.ZERO, 1, false)+"%");
        lblPorcentDesempenhoAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblPorcentDesempenhoAnt.setGravity(Gravity.CENTER);
        lblPorcentDesempenhoAnt.setTypeface(null,Typeface.NORMAL);

        WsLabel lblBlank4 = new WsLabel(activity, "label.porcentagem.de.desempenho");
        lblBlank4.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblBlank4.setGravity(Gravity.CENTER);

        lblPorcentDesempenhoAtual = new WsLabel(activity, DecimalUtils.formatar(BigDecimal.ZERO, 1, false)+"%");
        lblPorcentDesempenhoAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lblPorcentDesempenhoAtual.setGravity(Gravity.CENTER);
        lblPorcentDesempenhoAtual.setTypeface(null,Typeface.NORMAL);

        layL14.addView(lblPorcentDesempenhoAnt,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL14.addView(lblBlank4,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layL14.addView(lblPorcentDesempenhoAtual,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.33f));
        layCentroDesVenda.addView(layL14);
        layCentroDesVenda.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        // Weight 1 lets the table take all width the two charts leave, since the charts keep their
        // natural width.
        layGeral.addView(layCentroDesVenda,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,1.0f));

        layGraficosDesVendaDireita = getLayGraficosDesVenda(DES_VENDA_DIREITA, dvto);
        layGeral.addView(layGraficosDesVendaDireita);


        // Must stay after both chart fields are assigned, because the filler finds the charts
        // through them.
        setDadosDesempenhoDeVenda();
        return layRoot;
    }

    /**
     * Returns a chart container for the side given by desVenda. With a null dvto it returns an
     * empty, id-less layout and loads no bands. Otherwise it reloads the bands, sets the container
     * id to desVenda so findViewById can locate it later, and draws the first chart.
     */
    public LinearLayout  getLayGraficosDesVenda(int desVenda, DesempenhoVendaTO dvto) {
        LinearLayout layRoot;
        if (dvto == null){
            layRoot = new LinearLayout(activity);
        }else {
            // Starts from an empty list, so a failing service call leaves zero bands.
            // updateViewDesVendaGrafico then draws nothing rather than reading stale data.
            faixasDesVenda = new ArrayList<FaixaDesempenhoVendaTO>(0);
            try {
                faixasDesVenda = activity.getServiceDesempenhoVenda().buscaFaixaDesempenhoVendaList();
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }

            layRoot = new LinearLayout(activity);
            layRoot.setOrientation(LinearLayout.HORIZONTAL);
            // findViewById on a view returns the view itself when the id matches, so
            // setDadosDesempenhoDeVenda can get this container back from the field.
            layRoot.setId(desVenda);
            layRoot.setBackgroundColor(Color.WHITE);
            updateViewDesVendaGrafico(layRoot, desVenda, dvto);
        }
        return layRoot;
    }

    /**
     * Builds the clickable last-order row: an icon, a text column (caption, number, date, status),
     * a value block with three captioned figures (total value, item quantity, product count) and
     * an arrow icon. setDadosUltimoPedido fills the labels, shows or hides the row and attaches
     * the click action.
     */
    public LinearLayout getLayUltimoPedido() {
        layGeralUltPedido = new LinearLayout(activity);
        layGeralUltPedido.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layGeralUltPedido.setOrientation(LinearLayout.HORIZONTAL);
        layGeralUltPedido.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeralUltPedido.setClickable(true);
        layGeralUltPedido.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_monetario2));
        layGeralUltPedido.addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));

        LinearLayout lay1 = new LinearLayout(activity);
        lay1.setOrientation(LinearLayout.VERTICAL);
        // This column and the value block both use weight 1, so they split the space left by the
        // two icons.
        lay1.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        lay1.setPadding(dpi(5), 0, 0, 0);

        WsLabel lblUltimoPedido = new WsLabel(activity, "produto.positivacao.ultimo.pedido");

        lblUPNumeroPedido = new WsLabel(activity);
        lblUPNumeroPedido.setTextColor(COR_TEXTO_CINZA);
        lblUPNumeroPedido.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);

        lblUPDataPedido = new WsLabel(activity);
        lblUPDataPedido.setTextColor(COR_TEXTO_CINZA);
        lblUPDataPedido.setTypeface(null, Typeface.NORMAL);
        lblUPDataPedido.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);

        lblUPStatusPedido = new WsLabel(activity);
        lblUPStatusPedido.setTextColor(COR_TEXTO_CINZA);
        lblUPStatusPedido.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);

        lay1.addView(lblUltimoPedido);
        lay1.addView(lblUPNumeroPedido);
        lay1.addView(lblUPDataPedido);
        lay1.addView(lblUPStatusPedido);
        layGeralUltPedido.addView(lay1);

        // Starts horizontal. configuraLayoutPorTamanhoTela may switch it to vertical on small and
        // normal screens.
        layValoresUltimoPedido = new LinearLayout(activity);
        layValoresUltimoPedido.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        layValoresUltimoPedido.setOrientation(LinearLayout.HORIZONTAL);
        layValoresUltimoPedido.setGravity(Gravity.CENTER);
        layGeralUltPedido.addView(layValoresUltimoPedido);

        LinearLayout lay2 = new LinearLayout(activity);
        lay2.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay2.setOrientation(LinearLayout.VERTICAL);
        lay2.setGravity(Gravity.CENTER_HORIZONTAL);

        // Captions use the constructor with a third true argument. The value labels below start
        // empty and get their text only in setDadosUltimoPedido.
        WsLabel lblValorTotal = new WsLabel(activity, "regra.acesso.bi.pedido.metricas.valortotal", true);
        lblValorTotal.setTypeface(null, Typeface.NORMAL);
        lblValorTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUPValorTotal = new WsLabel(activity);
        lblUPValorTotal.setTextColor(COR_TEXTO_CINZA);
        lblUPValorTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUPValorTotal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay2.addView(lblValorTotal);
        lay2.addView(lblUPValorTotal);
        layValoresUltimoPedido.addView(lay2);

        LinearLayout lay3 = new LinearLayout(activity);
        lay3.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay3.setOrientation(LinearLayout.VERTICAL);
        lay3.setGravity(Gravity.CENTER_HORIZONTAL);

        WsLabel lblItensTotal = new WsLabel(activity, "label.desempenho.itens", true);
        lblItensTotal.setTypeface(null, Typeface.NORMAL);
        lblItensTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUPTotalItens = new WsLabel(activity);
        lblUPTotalItens.setTextColor(COR_TEXTO_CINZA);
        lblUPTotalItens.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUPTotalItens.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay3.addView(lblItensTotal);
        lay3.addView(lblUPTotalItens);
        layValoresUltimoPedido.addView(lay3);

        LinearLayout lay31 = new LinearLayout(activity);
        lay31.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay31.setOrientation(LinearLayout.VERTICAL);
        lay31.setGravity(Gravity.CENTER_HORIZONTAL);

        WsLabel lblItensVendidos = new WsLabel(activity, "pedido.navegacao.totais.produto", true);
        lblItensVendidos.setTypeface(null, Typeface.NORMAL);
        lblItensVendidos.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUPItensVendidos = new WsLabel(activity);
        lblUPItensVendidos.setTextColor(COR_TEXTO_CINZA);
        lblUPItensVendidos.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUPItensVendidos.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay31.addView(lblItensVendidos);
        lay31.addView(lblUPItensVendidos);
        layValoresUltimoPedido.addView(lay31);

        LinearLayout layFlecha = new LinearLayout(activity);
        layFlecha.setGravity(Gravity.CENTER_VERTICAL);
        layFlecha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);

        ImageView icTriangulo = new ImageView(activity);
        icTriangulo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        icTriangulo.setImageResource(R2.drawable.icon_next_16_inativo);
        // The arrow goes straight into the row, after the value block, so it sits at the right
        // edge.
        layGeralUltPedido.addView(icTriangulo);

        return layGeralUltPedido;
    }

    /**
     * Builds the last-invoice row with the same structure as getLayUltimoPedido. Its three figures
     * are invoiced value, item quantity and product count. setDadosUltimaNotaFiscal fills it and
     * sets its click action.
     */
    public LinearLayout getLayUltimaNotaFiscal() {
        layGeralNotaFiscal = new LinearLayout(activity);
        layGeralNotaFiscal.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layGeralNotaFiscal.setOrientation(LinearLayout.HORIZONTAL);
        layGeralNotaFiscal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeralNotaFiscal.setClickable(true);
        layGeralNotaFiscal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_notafiscal));
        layGeralNotaFiscal.addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));

        LinearLayout lay1 = new LinearLayout(activity);
        lay1.setOrientation(LinearLayout.VERTICAL);
        lay1.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        lay1.setPadding(dpi(5), 0, 0, 0);
        WsLabel lblUltimaNotaFiscal = new WsLabel(activity, "menu.venda.pedido.ultimanotafiscal");
        lblUNFNumeroNotaFiscal = new WsLabel(activity);
        lblUNFNumeroNotaFiscal.setTextColor(COR_TEXTO_CINZA);
        lblUNFNumeroNotaFiscal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);
        lblUNFData = new WsLabel(activity);
        lblUNFData.setTypeface(null, Typeface.NORMAL);
        lblUNFData.setTextColor(COR_TEXTO_CINZA);
        lblUNFData.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);
        lblUNFStatus = new WsLabel(activity);
        lblUNFStatus.setTextColor(COR_TEXTO_CINZA);
        lblUNFStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);

        lay1.addView(lblUltimaNotaFiscal);
        lay1.addView(lblUNFNumeroNotaFiscal);
        lay1.addView(lblUNFData);
        lay1.addView(lblUNFStatus);
        layGeralNotaFiscal.addView(lay1);

        // Like the order row's value block, its orientation is decided later by
        // configuraLayoutPorTamanhoTela.
        layValoresUltimaNF = new LinearLayout(activity);
        layValoresUltimaNF.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        layValoresUltimaNF.setOrientation(LinearLayout.HORIZONTAL);
        layValoresUltimaNF.setGravity(Gravity.CENTER);
        layGeralNotaFiscal.addView(layValoresUltimaNF);

        LinearLayout lay2 = new LinearLayout(activity);
        lay2.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay2.setOrientation(LinearLayout.VERTICAL);
        lay2.setGravity(Gravity.CENTER_HORIZONTAL);

        WsLabel lblValorTotal = new WsLabel(activity, "label.valor.faturado", true);
        lblValorTotal.setTypeface(null, Typeface.NORMAL);
        lblValorTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUNFValorTotal = new WsLabel(activity);
        lblUNFValorTotal.setTextColor(COR_TEXTO_CINZA);
        lblUNFValorTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUNFValorTotal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay2.addView(lblValorTotal);
        lay2.addView(lblUNFValorTotal);
        layValoresUltimaNF.addView(lay2);

        LinearLayout lay3 = new LinearLayout(activity);
        lay3.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay3.setOrientation(LinearLayout.VERTICAL);
        lay3.setGravity(Gravity.CENTER_HORIZONTAL);

        WsLabel lblItensTotal = new WsLabel(activity, "label.desempenho.itens", true);
        lblItensTotal.setTypeface(null, Typeface.NORMAL);
        lblItensTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUNFTotalItens = new WsLabel(activity);
        lblUNFTotalItens.setTextColor(COR_TEXTO_CINZA);
        lblUNFTotalItens.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUNFTotalItens.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay3.addView(lblItensTotal);
        lay3.addView(lblUNFTotalItens);
        layValoresUltimaNF.addView(lay3);

        LinearLayout lay4 = new LinearLayout(activity);
        lay4.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        lay4.setOrientation(LinearLayout.VERTICAL);
        lay4.setGravity(Gravity.CENTER_HORIZONTAL);

        WsLabel lblProdutosVendidos = new WsLabel(activity, "pedido.navegacao.totais.produto", true);
        lblProdutosVendidos.setTypeface(null, Typeface.NORMAL);
        lblProdutosVendidos.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);

        lblUNFProdutosVendidos = new WsLabel(activity);
        lblUNFProdutosVendidos.setTextColor(COR_TEXTO_CINZA);
        lblUNFProdutosVendidos.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
        lblUNFProdutosVendidos.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        lay4.addView(lblProdutosVendidos);
        lay4.addView(lblUNFProdutosVendidos);
        layValoresUltimaNF.addView(lay4);

        LinearLayout layFlecha = new LinearLayout(activity);
        layFlecha.setGravity(Gravity.CENTER_VERTICAL);
        layFlecha.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0));

        ImageView icTriangulo = new ImageView(activity);
        icTriangulo.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0));
        icTriangulo.setImageResource(R2.drawable.icon_next_16_inativo);
        // The arrow is the last child, so it is drawn at the right end of the row.
        layGeralNotaFiscal.addView(icTriangulo);

        return layGeralNotaFiscal;
    }

    /**
     * Creates the dashboard for the service module with the current client and local. When the
     * dashboard is inactive, an empty layout is returned, so initGUI still adds a child in this
     * place.
     */
    public ViewGroup getLayProdutividade() {
        frameDash = new RelatorioFrame(activity, ESglModulo.ANDROID_ATENDIMENTO.toString(), activity.getIdCliente(), activity.getIdLocal());

        if (!frameDash.isDashboardActive()) {
            return new LinearLayout(activity);
        } else {
            return frameDash.getRootView();
        }
    }

    /**
     * Updates only the local id, and only while the dashboard is active. Nothing is rebuilt.
     */
    public void setDadosProdutividade() {
        if (frameDash.isDashboardActive()) {
            frameDash.setIdLocal(activity.getIdLocal());
        }
    }

    /**
     * Loads the counters for the current month and the previous month. The current month fills the
     * right column and right chart; the previous month fills the left ones. A null result resets
     * that side to zeros and draws a chart from a zero performance. Any exception is passed to
     * AndroidExceptionHandler, and sides already updated keep their new values.
     */
    public void setDadosDesempenhoDeVenda() {
        try {
            // Both queries run before either side is updated, so a failure in the second query
            // leaves all labels unchanged.
            ContadoresDesVendaAtendimentoTO atual = activity.getController().getDesempenhoDeVenda(DateUtil.getPrimeiroDiaMesAtual(), DateUtil.getUltimoDiaMesAtual(), activity.getIdLocal(), activity.getIdUsuario(), activity.getIdCliente());
            ContadoresDesVendaAtendimentoTO anterior = activity.getController().getDesempenhoDeVenda(DateUtil.getPrimeiroDiaMesAnterior(), DateUtil.getUltimoDiaMesAnterior(), activity.getIdLocal(), activity.getIdUsuario(), activity.getIdCliente());
            if (atual != null) {
                // Only the value and the percentage go into the chart. The marker position depends
                // on the percentage alone.
                DesempenhoVendaTO dvtoAtual = new DesempenhoVendaTO(atual.getValorDesempVenda(), atual.getPercentualDesempVenda());
                lblQtdItensMAtu.setText("" + String.valueOf(atual.getQtdItens()));
                lblQtdProdutosMAtu.setText("" + String.valueOf(atual.getQtdProdutos()));
                lblValorDesempenhoAtual.setText(DecimalUtils.formatar(atual.getValorDesempVenda(), 1, true));
                lblPorcentDesempenhoAtual.setText(DecimalUtils.formatar(atual.getPercentualDesempVenda(), 1, false)+"%");
                // Gets the right chart container back through its id, which getLayGraficosDesVenda
                // set when the chart was built.
                LinearLayout desVendaDireita = (LinearLayout) layGraficosDesVendaDireita.findViewById(DES_VENDA_DIREITA);
                updateViewDesVendaGrafico(desVendaDireita, DES_VENDA_DIREITA, dvtoAtual);
            }else{
                lblQtdItensMAtu.setText("0");
                lblQtdProdutosMAtu.setText("0");
                lblValorDesempenhoAtual.setText(DecimalUtils.formatar(0, 1, true));
                lblPorcentDesempenhoAtual.setText(DecimalUtils.formatar(0, 1, false)+"%");
                // Zero cost and zero sale give the service's zero-performance result. The marker
                // then falls in whichever band contains that percentage.
                IDesempenhoVendaService serviceDesempenhoVenda = activity.getServiceDesempenhoVenda();
                DesempenhoVendaTO dvto = null;
                if (serviceDesempenhoVenda != null) {
                    dvto = serviceDesempenhoVenda.calculaDesempenhoVenda(BigDecimal.ZERO, BigDecimal.ZERO);
                }
                LinearLayout desVendaDireita = (LinearLayout) layGraficosDesVendaDireita.findViewById(DES_VENDA_DIREITA);
                updateViewDesVendaGrafico(desVendaDireita, DES_VENDA_DIREITA, dvto);
            }

            // Mirrors the current-month branch for the left column and left chart.
            if (anterior != null) {
                DesempenhoVendaTO dvtoAnterior = new DesempenhoVendaTO(anterior.getValorDesempVenda(), anterior.getPercentualDesempVenda());
                lblQtdItensMAnt.setText("" + String.valueOf(anterior.getQtdItens()));
                lblQtdIProdutosMAnt.setText("" + String.valueOf(anterior.getQtdProdutos()));
                lblValorDesempenhoAnt.setText(DecimalUtils.formatar(anterior.getValorDesempVenda(), 1, true));
                lblPorcentDesempenhoAnt.setText(DecimalUtils.formatar(anterior.getPercentualDesempVenda(), 1, false)+"%");
                LinearLayout desVendaEsquerda = (LinearLayout) layGraficosDesVendaEsquerda.findViewById(DES_VENDA_ESQUERDA);
                updateViewDesVendaGrafico(desVendaEsquerda, DES_VENDA_ESQUERDA, dvtoAnterior);
            }else {
                lblQtdItensMAnt.setText("0");
                lblQtdIProdutosMAnt.setText("0");
                lblValorDesempenhoAnt.setText(DecimalUtils.formatar(0, 1, true));
                lblPorcentDesempenhoAnt.setText(DecimalUtils.formatar(0, 1, false)+"%");
                DesempenhoVendaTO dvto = activity.getServiceDesempenhoVenda().calculaDesempenhoVenda(BigDecimal.ZERO, BigDecimal.ZERO);
                LinearLayout desVendaEsquerda = (LinearLayout) layGraficosDesVendaEsquerda.findViewById(DES_VENDA_ESQUERDA);
                updateViewDesVendaGrafico(desVendaEsquerda, DES_VENDA_ESQUERDA, dvto);
            }

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Shows the last order of this client and local, or hides the whole row when there is none.
     * The click action is attached again on every successful call, so it always opens the order
     * now on screen.
     */
    public void setDadosUltimoPedido() {
        try {
            // Arguments are passed as client then local here, the reverse of the order used for
            // getUltimaNotaFiscal below.
            PedidoResumoTO pedidoTO = activity.getController().getUltimoPedido(activity.getIdCliente(), activity.getIdLocal());
            if (pedidoTO != null) {
                layGeralUltPedido.setVisibility(View.VISIBLE);
                lblUPNumeroPedido.setText(AppMessages.get("cliente.painel.pedido") + ": " + pedidoTO.getNumeroPedido());
                lblUPDataPedido.setText(DateUtil.dateToString(pedidoTO.getData()));
                lblUPStatusPedido.setText(pedidoTO.getSituacaoPedido());
                lblUPValorTotal.setText(DecimalUtils.formatar(pedidoTO.getValorTotal(), 1, true));
                lblUPTotalItens.setText("" + String.valueOf(pedidoTO.getQuantidadeTotal()));
                lblUPItensVendidos.setText("" + String.valueOf(pedidoTO.getQuantidadePedidoProduto()));
                // Replaces any earlier listener, because setOnClickListener keeps only one.
                configureActionsUltimoPedido(pedidoTO.getIdPedido());
            }else {
                layGeralUltPedido.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Same pattern as setDadosUltimoPedido for the last invoice. The whole NotaFiscalTO is
     * captured for the click action, because the detail screen needs several of its fields.
     */
    public void setDadosUltimaNotaFiscal() {
        try {
            // Arguments are passed as local then client here, the reverse of getUltimoPedido's
            // call.
            NotaFiscalTO nf = activity.getController().getUltimaNotaFiscal(activity.getIdLocal(), activity.getIdCliente());
            if (nf != null) {
                layGeralNotaFiscal.setVisibility(View.VISIBLE);
                lblUNFNumeroNotaFiscal.setText(AppMessages.get("label.nota.fiscal") + ": " + nf.getNumeroNotaFiscal());
                lblUNFData.setText(DateUtil.dateToString(nf.getDataEmissao()));
                lblUNFStatus.setText(nf.getDescricaoTipoNotaFiscal());
                lblUNFValorTotal.setText(DecimalUtils.formatar(nf.getValorFaturado(), 1, true));
                lblUNFTotalItens.setText("" + String.valueOf(nf.getQuantidadeFaturada()));
                lblUNFProdutosVendidos.setText("" + nf.getQuantidadeProdutos());
                configureActionsUltimaNotaFiscal(nf);
            }else {
                layGeralNotaFiscal.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

    }

    /**
     * The click shows a progress dialog on the UI thread, then calls intentTelaPedido and
     * dismisses the dialog from a new thread. When idPedido is null, the dialog is only dismissed.
     */
    private void configureActionsUltimoPedido(final Long idPedido) {

        layGeralUltPedido.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
                new Thread() {
                    @Override
                    public void run() {
                        if (idPedido != null) {
                            activity.intentTelaPedido(idPedido);
                        }
                        // Runs whether or not an order id was present, so the dialog opened by
                        // this click is always closed.
                        WsDialog.dismissProgressDialog();
                    }
                }.start();

            }
        });

    }


    /**
     * Opens NotaFiscalActivity with the invoice's fields passed as Intent extras. The intent is
     * built and started from a new thread, with a progress dialog open until startActivity
     * returns.
     */
    private void configureActionsUltimaNotaFiscal(final NotaFiscalTO nf) {

        layGeralNotaFiscal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nf != null) {
                    WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
                    new Thread() {
                        @Override
                        public void run() {
                            // The extras are keyed by string literals, so any screen that reads
                            // them must use exactly the same keys.
                            Intent i = new Intent(activity, NotaFiscalActivity.class);
                            i.putExtra("CLIENTE", nf.getDescricaoCliente());
                            i.putExtra("DATAEMISSAO", nf.getDataEmissao());
                            i.putExtra("IDNOTAFICAL", nf.getIdNotaFiscal());
                            i.putExtra("LOCAL", nf.getDescricaoLocal());
                            i.putExtra("NUMERONOTAFISCAL", nf.getNumeroNotaFiscal());
                            i.putExtra("QUANTIDADEFATURADA", nf.getQuantidadeFaturada());
                            i.putExtra("VALORFATURADO", nf.getValorFaturado());
                            activity.startActivity(i);

                            // Dismissed right after startActivity returns; it does not wait for
                            // the new screen to appear.
                            WsDialog.dismissProgressDialog();
                        }
                    }.start();
                }

            }
        });

    }

    /**
     * Masking screenLayout with SCREENLAYOUT_SIZE_MASK gives the size class. Only LARGE and XLARGE
     * are above NORMAL and keep the three figures side by side. SMALL, NORMAL and UNDEFINED stack
     * them vertically.
     */
    private void configuraLayoutPorTamanhoTela() {
        if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            layValoresUltimoPedido.setOrientation(LinearLayout.HORIZONTAL);
            layValoresUltimaNF.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            layValoresUltimoPedido.setOrientation(LinearLayout.VERTICAL);
            layValoresUltimaNF.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Returns a new 100 dp tall light-grey filler view that fills the width.
     */
    public View getlayoutMargem() {
        LinearLayout separator = new LinearLayout(activity);
        separator.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, 100)));
        separator.setBackgroundColor(Color.parseColor("#eaeaea"));
        return separator;
    }

    /**
     * Converts a size in dp to pixels through WsAndroidViewConfiguration. The result is truncated
     * to int, and all paddings in this class use it.
     */
    public int dpi(int value) {
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }

    /**
     * Sets the bottom padding of the content to the activity's current margin. Calling it again
     * after that margin changes applies the new value.
     */
    public void atualizar() {
        if (rootView != null) {
            rootView.setPadding(0, 0, 0, activity.getMargeButtonPage());
        }
    }


    /**
     * Redraws one chart inside layRoot. It builds a marker column and a colour column with one
     * equal-height cell per band. A selection icon goes in the marker cell of each band whose
     * inclusive range contains the percentage. On the right chart the markers come first; on the
     * left chart the colours come first, so the markers always face the central table.
     */
    private void updateViewDesVendaGrafico(LinearLayout layRoot, int desVenda, DesempenhoVendaTO dvto) {
        // With no performance data, an empty child is appended and the existing children are not
        // removed.
        if (dvto == null){
            layRoot.addView(new LinearLayout(activity));
        }else {
            if (layRoot != null) {
                // Clears the previous drawing, so repeated calls replace the chart instead of
                // stacking new columns.
                layRoot.removeAllViews();
                LinearLayout layMarcadorDesVenda = new LinearLayout(activity);
                layMarcadorDesVenda.setOrientation(LinearLayout.VERTICAL);

                LinearLayout layFaixaDesVenda2 = new LinearLayout(activity);
                layFaixaDesVenda2.setOrientation(LinearLayout.VERTICAL);
                // Each cell is 16 dp wide. The 130 dp total height is shared by the bands with
                // integer division: if dp_130 resolves to 390 px and there are 4 bands, each cell
                // is 97 px, and the 2 px left over are dropped.
                int larguraQuadro = activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
                int alturaQuadro;
                // Guards against division by zero when no bands were loaded; the loop below then
                // adds nothing.
                if (faixasDesVenda.size() == 0) {
                    alturaQuadro = 0;
                } else {
                    alturaQuadro = activity.getResources().getDimensionPixelSize(R2.dimen.dp_130) / faixasDesVenda.size();
                }
                for (FaixaDesempenhoVendaTO item : faixasDesVenda) {
                    LinearLayout layColor = new LinearLayout(activity);

                    layColor.setLayoutParams(new LayoutParams(larguraQuadro, alturaQuadro, 1));
                    layColor.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Every bound must be present. A band with a missing bound never gets a
                    // marker.
                    if (dvto.getPercentual() != null && dvto.getPercentual() != null && item.getPercentualInicial() != null && item.getPercentualFinal() != null) {
                        // Both ends of the range are inclusive. With a percentage of 50 and bands
                        // 0–50 and 50–100, the marker appears in both cells.
                        if (dvto.getPercentual().compareTo(item.getPercentualInicial()) >= 0 && dvto.getPercentual().compareTo(item.getPercentualFinal()) <= 0) {
                            ImageView icTriangulo = new ImageView(activity);
                            if (desVenda == DES_VENDA_DIREITA) {
                                icTriangulo.setImageResource(R2.drawable.ic_selecao_direita);
                            } else {
                                icTriangulo.setImageResource(R2.drawable.ic_selecao_esquerda);
                            }
                            layColor.addView(icTriangulo);
                        }
                    }
                    // A cell is added to the marker column for every band, even without an icon,
                    // so the markers stay aligned with their colour cells.
                    layMarcadorDesVenda.addView(layColor);

                    LinearLayout layColor1 = new LinearLayout(activity);
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse.
                    layColor1.setBackgroundColor(Color.parseColor(item.getCor()));
                    layColor1.setLayoutParams(new LayoutParams(larguraQuadro, alturaQuadro, 1));
                    layFaixaDesVenda2.addView(layColor1);

                }



                // Child order sets which side the markers face; see the method comment.
                if (desVenda == DES_VENDA_DIREITA) {
                    layRoot.addView(layMarcadorDesVenda);
                    layRoot.addView(layFaixaDesVenda2);

                } else {
                    layRoot.addView(layFaixaDesVenda2);
                    layRoot.addView(layMarcadorDesVenda);
                }
            }
        }
    }
    /**
     * Returns the dashboard built by getLayProdutividade. It is set even when the dashboard is
     * inactive.
     */
    public RelatorioFrame getDashboardFrame() {
        return frameDash;
    }

    /**
     * Formats the value with DecimalUtils.formatar(valor, 1) and wraps it as the only element of
     * an Object array.
     */
    private Object[] getLabelMonetaria(BigDecimal valor) {
        String formatar = DecimalUtils.formatar(valor, 1);
        return new Object[]{formatar};
    }

}
