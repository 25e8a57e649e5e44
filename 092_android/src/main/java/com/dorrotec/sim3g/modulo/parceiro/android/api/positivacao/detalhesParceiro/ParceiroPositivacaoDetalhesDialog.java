/*
 * Builds a partner positivation detail panel entirely in code and fills it from one
 * ParceiroPositivacaoTO. The constructor first runs initGUI, which wraps the tree returned by
 * getView inside rootView. Only then does it run preencheDadosIniciais, because that method writes
 * into the label and icon fields that getView creates. The panel stacks four blocks: client
 * identity with a status icon, last attendance, last order and last invoice. Thin dark gray bars
 * from getViewSeparador sit between the blocks. Callers take the finished tree from getRootView or
 * the public rootView field and attach it to the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.detalhesParceiro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * Keeps no data of its own beyond the views; everything shown is copied from the TO once, during
 * construction.
 */
public class ParceiroPositivacaoDetalhesDialog{
    /**
     * Context for every view this class creates; the constructor assigns it before initGUI so that
     * no view is built with a null context.
     */
    public ParceiroPositivacaoDetalhesDialogActivity activity;
    /**
     * Outermost container, filling its parent in both directions; it holds the content tree from
     * getView.
     */
    public WsLinearLayout rootView;
    /**
     * The label fields stay null until getView runs inside initGUI, and preencheDadosIniciais only
     * sets their text afterwards.
     */
    private WsLabel lblNomeFantasia;
    private WsLabel lblNumeroMatricula;
    private WsLabel lblTipoAtendimento;
    private WsLabel lblUltimoAtendimento;
    private WsLabel lblUltimoPedido;
    private WsLabel lblNumeroPedido;
    private WsLabel lblDataUltimoPedido;
    private WsLabel lblDataHoraUltAtend;
    private WsLabel lblQtdeTotalPedido;
    private WsLabel lblQtdeTotalFaturamento;
    private WsLabel lblDataUltimoFaturamento;
    private WsLabel lblNumeroNFiscal;
    private WsLabel lblUltimoFaturamento;
    /**
     * Status icon at the right end of the client block; its drawable is chosen from isPositivado
     * when the data is filled in.
     */
    private ImageView iconPos;
    private WsLabel lblNomeParceiro;
    /**
     * Kept as a field, unlike the other rows, so the fill step can hide the nome fantasia row when
     * the partner is not a pessoa juridica.
     */
    private RelativeLayout layCliente2;

    /**
     * The order of steps is required: build the views, then fill them. A null dadosTO throws a
     * NullPointerException on the first getter call in preencheDadosIniciais.
     */
    public ParceiroPositivacaoDetalhesDialog(ParceiroPositivacaoDetalhesDialogActivity activity, ParceiroPositivacaoTO dadosTO){
        this.activity = activity;
        this.initGUI();
        this.preencheDadosIniciais(dadosTO);
    }

    /**
     * Creates rootView and places the content tree in it. It must run before
     * preencheDadosIniciais, because getView assigns the label fields.
     */
    private void initGUI(){
        rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
        rootView.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.MATCH_PARENT));
        // The content is added at full width with wrapped height, so the panel uses only its
        // natural height inside the full-screen root.
        rootView.addView(this.getView(), new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds each block the same way: a horizontal, centered LinearLayout holds an icon column and
     * a vertical column of full-width RelativeLayout rows. Each row places its labels with
     * ALIGN_PARENT_LEFT or ALIGN_PARENT_RIGHT rules. The client block is the exception: its icon
     * column is added after the text column, so the icon sits on the right.
     */
    private View getView(){
        LinearLayout layRaiz = new LinearLayout(activity);
        layRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layRaiz.setOrientation(WsLinearLayout.VERTICAL);

        /** layout do cliente ***/
        LinearLayout layRaizCliente = new LinearLayout(activity);
        // Horizontal row for the client block: text column on the left, status icon on the right.
        layRaizCliente.setOrientation(WsLinearLayout.HORIZONTAL);
        layRaizCliente.setGravity(Gravity.CENTER);

        LinearLayout layCliente = new LinearLayout(activity);
        LinearLayout.LayoutParams paramCliente = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f);
        layCliente.setLayoutParams(paramCliente);
        layCliente.setOrientation(WsLinearLayout.VERTICAL);
        // The 5-pixel padding on every side of the text column matches the padding of the other
        // blocks' text columns.
        layCliente.setPadding(5, 5, 5, 5);

        // First client row; it spans the full width so that the left rule pins the partner name to
        // the row's left edge.
        RelativeLayout layCliente1 = new RelativeLayout(activity);
        layCliente1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layCliente1.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblNomeParceiro = new WsLabel(activity);
        lblNomeParceiro.setPadding(0, 0, 5, 0);
        lblNomeParceiro.setLayoutParams(lpRuleLeft);
        // Bold sets the partner name apart from the normal-weight rows below it.
        lblNomeParceiro.setTypeface(null, Typeface.BOLD);
        layCliente1.addView(lblNomeParceiro);
        layCliente.addView(layCliente1);

        // Second client row holds the nome fantasia line; the field reference allows it to be
        // hidden later.
        layCliente2 = new RelativeLayout(activity);
        layCliente2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layCliente2.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblNomeFantasia = new WsLabel(activity);
        lblNomeFantasia.setPadding(0, 0, 5, 0);
        lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
        lblNomeFantasia.setLayoutParams(lpRuleLeft2);
        layCliente2.addView(lblNomeFantasia);
        layCliente.addView(layCliente2);

        // Third client row, carrying the matricula text.
        RelativeLayout layCliente3 = new RelativeLayout(activity);
        layCliente3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layCliente3.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblNumeroMatricula = new WsLabel(activity);
        lblNumeroMatricula.setPadding(0, 0, 5, 0);
        lblNumeroMatricula.setTypeface(null, Typeface.NORMAL);
        lblNumeroMatricula.setLayoutParams(lpRuleLeft3);
        layCliente3.addView(lblNumeroMatricula);
        layCliente.addView(layCliente3);

        // Vertically centered column holding iconPos; no drawable is set here, because it depends
        // on the TO.
        WsLinearLayout layIcone = new WsLinearLayout(activity);
        layIcone.setVerticalGravity(Gravity.CENTER);
        layIcone.setOrientation(WsLinearLayout.VERTICAL);
        WsLinearLayout layIconePos = new WsLinearLayout(activity);
        iconPos = new ImageView(activity);
        iconPos.setPadding(0, 0, 5, 0);
        layIconePos.addView(iconPos);
        layIcone.addView(layIconePos);

        // The text column is added first with the shared fill-width parameters and the icon after
        // it with wrap-width parameters, so the icon keeps its natural size at the right.
        layRaizCliente.addView(layCliente, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
        layRaizCliente.addView(layIcone, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

        // The client block is the first child of layRaiz; the attendance, order and invoice blocks
        // follow in that order, each after a separator.
        layRaiz.addView(layRaizCliente);
        /** layout do cliente ***/

        /** separador ***/
        layRaiz.addView(getViewSeparador());
        /** separador ***/

        /** layout do último atendimento **/
        LinearLayout layRaizAtendimento = new LinearLayout(activity);
        // Attendance block: a fixed icon on the left and three rows (heading, attendance type,
        // date and time) on the right.
        layRaizAtendimento.setOrientation(WsLinearLayout.HORIZONTAL);
        layRaizAtendimento.setGravity(Gravity.CENTER);

        LinearLayout layIconeAtendimento = new LinearLayout(activity);
        layIconeAtendimento.setVerticalGravity(Gravity.CENTER);
        layIconeAtendimento.setOrientation(WsLinearLayout.VERTICAL);
        // This icon is fixed when the view is built, unlike iconPos, which changes with the data.
        ImageView iconPedido = new ImageView(activity);
        iconPedido.setPadding(0, 0, 5, 0);
        iconPedido.setImageResource(R2.drawable.ws_icone_atendimento_cliente);
        layIconeAtendimento.addView(iconPedido);

        LinearLayout layAtendimento = new LinearLayout(activity);
        layAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layAtendimento.setOrientation(WsLinearLayout.VERTICAL);
        layAtendimento.setPadding(5, 5, 5, 5);

        RelativeLayout layAtendimento1 = new RelativeLayout(activity);
        layAtendimento1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layAtendimento1.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft4= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Heading label for the attendance block; it is filled in both branches of the fill step.
        lblUltimoAtendimento = new WsLabel(activity);
        lblUltimoAtendimento.setPadding(0, 0, 5, 0);
        lblUltimoAtendimento.setLayoutParams(lpRuleLeft4);
        lblUltimoAtendimento.setTypeface(null, Typeface.NORMAL);
        layAtendimento1.addView(lblUltimoAtendimento);
        layAtendimento.addView(layAtendimento1);

        RelativeLayout layAtendimento2 = new RelativeLayout(activity);
        layAtendimento2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layAtendimento2.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft5= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Despite its name, this parameter set uses ALIGN_PARENT_RIGHT, so the attendance type
        // appears right-aligned under the heading.
        lpRuleLeft5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblTipoAtendimento= new WsLabel(activity);
        lblTipoAtendimento.setPadding(0, 0, 5, 0);
        lblTipoAtendimento.setLayoutParams(lpRuleLeft5);
        lblTipoAtendimento.setTypeface(null, Typeface.NORMAL);
        layAtendimento2.addView(lblTipoAtendimento);
        layAtendimento.addView(layAtendimento2);

        RelativeLayout layAtendimento3= new RelativeLayout(activity);
        layAtendimento3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layAtendimento3.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft6= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Also right-aligned, so the date and time line up under the attendance type.
        lpRuleLeft6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblDataHoraUltAtend = new WsLabel(activity);
        lblDataHoraUltAtend.setPadding(0, 0, 5, 0);
        lblDataHoraUltAtend.setLayoutParams(lpRuleLeft6);
        lblDataHoraUltAtend.setTypeface(null, Typeface.NORMAL);
        layAtendimento3.addView(lblDataHoraUltAtend);
        layAtendimento.addView(layAtendimento3);

        // The icon column comes first here, so the attendance icon sits on the left of its text.
        layRaizAtendimento.addView(layIconeAtendimento);
        layRaizAtendimento.addView(layAtendimento);
        layRaiz.addView(layRaizAtendimento);
        /** fim layout do último atendimento **/

        /** separador ***/
        layRaiz.addView(getViewSeparador());
        /** separador ***/

        /** layout pedido ***/
        LinearLayout layRaizPedido= new LinearLayout(activity);
        // Order block: a currency icon and rows for heading plus order number, date with value,
        // and product and item counts.
        layRaizPedido.setOrientation(WsLinearLayout.HORIZONTAL);
        layRaizPedido.setGravity(Gravity.CENTER);

        LinearLayout layIconePedido= new LinearLayout(activity);
        layIconePedido.setVerticalGravity(Gravity.CENTER);
        layIconePedido.setOrientation(WsLinearLayout.VERTICAL);
        ImageView iconPedido2 = new ImageView(activity);
        iconPedido2.setPadding(0, 0, 5, 0);
        iconPedido2.setImageResource(R2.drawable.ws_icone_financeiro_cifrao);
        layIconePedido.addView(iconPedido2);

        LinearLayout layPedido = new LinearLayout(activity);
        layPedido.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layPedido.setOrientation(WsLinearLayout.VERTICAL);
        layPedido.setPadding(5, 5, 5, 5);

        RelativeLayout layPedido1 = new RelativeLayout(activity);
        layPedido1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layPedido1.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft7= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The first order row holds two labels, the heading pinned left and the order number
        // pinned right, both on one line.
        lpRuleLeft7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblUltimoPedido = new WsLabel(activity);
        lblUltimoPedido.setPadding(0, 0, 5, 0);
        lblUltimoPedido.setLayoutParams(lpRuleLeft7);
        lblUltimoPedido.setTypeface(null, Typeface.NORMAL);
        layPedido1.addView(lblUltimoPedido);
        lblNumeroPedido = new WsLabel(activity);
        lblNumeroPedido.setPadding(0, 0, 5, 0);
        // The order number takes the right-aligned parameters of the same row as lblUltimoPedido.
        lblNumeroPedido.setLayoutParams(lpRuleRight7);
        lblNumeroPedido.setTypeface(null, Typeface.NORMAL);
        layPedido1.addView(lblNumeroPedido);
        layPedido.addView(layPedido1);

        layRaizPedido.addView(layIconePedido);
        layRaizPedido.addView(layPedido);
        // The order block joins layRaiz before its second and third rows are built. Those rows
        // still appear, because they are added to layPedido, which is already inside the tree, and
        // layout happens later.
        layRaiz.addView(layRaizPedido);

        RelativeLayout layPedido2= new RelativeLayout(activity);
        layPedido2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layPedido2.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft8= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right-aligned row showing the order date and total value.
        lpRuleLeft8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblDataUltimoPedido = new WsLabel(activity);
        lblDataUltimoPedido.setPadding(0, 0, 5, 0);
        lblDataUltimoPedido.setLayoutParams(lpRuleLeft8);
        lblDataUltimoPedido.setTypeface(null, Typeface.NORMAL);
        layPedido2.addView(lblDataUltimoPedido);
        layPedido.addView(layPedido2);

        RelativeLayout layPedido3= new RelativeLayout(activity);
        layPedido3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layPedido3.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft9= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right-aligned row showing the product and item counts of the last order.
        lpRuleLeft9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblQtdeTotalPedido = new WsLabel(activity);
        lblQtdeTotalPedido.setPadding(0, 0, 5, 0);
        lblQtdeTotalPedido.setLayoutParams(lpRuleLeft9);
        lblQtdeTotalPedido.setTypeface(null, Typeface.NORMAL);
        layPedido3.addView(lblQtdeTotalPedido);
        layPedido.addView(layPedido3);
        /** fim layout pedido ***/

        /** separador ***/
        layRaiz.addView(getViewSeparador());
        /** separador ***/

        /** layout nota fiscal ***/
        LinearLayout layRaizNFiscal = new LinearLayout(activity);
        // Invoice block, laid out like the order block: icon, heading with note number, date with
        // value, and counts.
        layRaizNFiscal.setOrientation(WsLinearLayout.HORIZONTAL);
        layRaizNFiscal.setGravity(Gravity.CENTER);

        LinearLayout layIconeNFiscal= new LinearLayout(activity);
        layIconeNFiscal.setVerticalGravity(Gravity.CENTER);
        layIconeNFiscal.setOrientation(WsLinearLayout.VERTICAL);
        ImageView iconNFiscal = new ImageView(activity);
        iconNFiscal.setPadding(0, 0, 5, 0);
        // Fixed icon for the invoice block.
        iconNFiscal.setImageResource(R2.drawable.sim_pocket_pedido2);
        layIconeNFiscal.addView(iconNFiscal);

        LinearLayout layNFiscal = new LinearLayout(activity);
        layNFiscal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layNFiscal.setOrientation(WsLinearLayout.VERTICAL);
        layNFiscal.setPadding(5, 5, 5, 5);

        RelativeLayout layNFiscal1 = new RelativeLayout(activity);
        layNFiscal1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layNFiscal1.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft10= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight10 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblUltimoFaturamento = new WsLabel(activity);
        lblUltimoFaturamento.setPadding(0, 0, 5, 0);
        lblUltimoFaturamento.setLayoutParams(lpRuleLeft10);
        lblUltimoFaturamento.setTypeface(null, Typeface.NORMAL);
        layNFiscal1.addView(lblUltimoFaturamento);
        lblNumeroNFiscal = new WsLabel(activity);
        lblNumeroNFiscal.setPadding(0, 0, 5, 0);
        // The note number is pinned right on the same row as the faturamento heading.
        lblNumeroNFiscal.setLayoutParams(lpRuleRight10);
        lblNumeroNFiscal.setTypeface(null, Typeface.NORMAL);
        layNFiscal1.addView(lblNumeroNFiscal);
        layNFiscal.addView(layNFiscal1);

        RelativeLayout layNFiscal2= new RelativeLayout(activity);
        layNFiscal2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layNFiscal2.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft11= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft11.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight11 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblDataUltimoFaturamento = new WsLabel(activity);
        lblDataUltimoFaturamento.setPadding(0, 0, 5, 0);
        // The right-aligned parameters are used here, so the invoice date and value sit at the
        // right edge.
        lblDataUltimoFaturamento.setLayoutParams(lpRuleRight11);
        lblDataUltimoFaturamento.setTypeface(null, Typeface.NORMAL);
        layNFiscal2.addView(lblDataUltimoFaturamento);
        layNFiscal.addView(layNFiscal2);

        RelativeLayout layNFiscal3= new RelativeLayout(activity);
        layNFiscal3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layNFiscal3.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpRuleLeft12= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleLeft12.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams lpRuleRight12 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpRuleRight12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lblQtdeTotalFaturamento = new WsLabel(activity);
        lblQtdeTotalFaturamento.setPadding(0, 0, 5, 0);
        // The invoice counts are also right-aligned, matching the order block's count row.
        lblQtdeTotalFaturamento.setLayoutParams(lpRuleRight12);
        lblQtdeTotalFaturamento.setTypeface(null, Typeface.NORMAL);
        layNFiscal3.addView(lblQtdeTotalFaturamento);
        layNFiscal.addView(layNFiscal3);

        layRaizNFiscal.addView(layIconeNFiscal);
        layRaizNFiscal.addView(layNFiscal);
        // The invoice block is the last child of layRaiz; no separator follows it.
        layRaiz.addView(layRaizNFiscal);
        /** fim layout nota fiscal ***/

        return layRaiz;

    }

    /**
     * Returns an empty LinearLayout whose height comes only from a top padding of calculaPixels(1)
     * and whose dark gray background draws it as a thin rule. Added to the vertical layRaiz
     * without parameters, it takes that layout's default parameters for a vertical LinearLayout:
     * full width and wrapped height.
     */
    private View getViewSeparador(){
        LinearLayout laySeparator = new LinearLayout(activity);
        laySeparator.setBackgroundColor(Color.DKGRAY);
        laySeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(1), 0, 0);
        return laySeparator;
    }

    /**
     * Gives the caller the same tree held in the public rootView field; it is only complete after
     * the constructor has returned.
     */
    public WsLinearLayout getRootView(){
        return this.rootView;
    }

    /**
     * Writes the TO's values into the labels built by getView. Each optional block (attendance,
     * order, invoice) is shown when its id getter is non-null. When the id is null, the block
     * shows its heading plus the "naopossui" message, and its other labels get no text here.
     */
    private void preencheDadosIniciais(ParceiroPositivacaoTO dadosTO){
        StringBuilder sb = new StringBuilder();
        // The partner name is set directly from the TO, with no prefix or null check.
        lblNomeParceiro.setText(dadosTO.getNomeParceiro());
        sb.append(AppMessages.get("parceiro.positivacao.nome.fantasia"));
        sb.append(": ");
        // A null nome fantasia becomes an empty string, so the label reads the translated prefix
        // followed by ": " and nothing more.
        sb.append(dadosTO.getNomeFantasia() != null ? dadosTO.getNomeFantasia() : "");
        lblNomeFantasia.setText(sb.toString());
        String text1 = AppMessages.get("matricula");
        String text2 = dadosTO.getNumeroMatricula();
        // String concatenation turns a null matricula into the text null after the prefix.
        lblNumeroMatricula.setText(text1 +": " + text2);

        // A non-null attendance id selects the full attendance display; both branches set the same
        // translated heading.
        if(dadosTO.getIdAtendimento() != null){
            String text3 = AppMessages.get("atendimento.resumoatendimento.ultimoatendimento.extenso");
            lblUltimoAtendimento.setText("" + text3);
            lblTipoAtendimento.setText(dadosTO.getDescricaoTipoAtendimento());
            String text5 = dadosTO.getDataUltimoAtendimento();
            String text6 = dadosTO.getHoraUltimoAtendimento();
            // With a date getter returning D and an hour getter returning H, the label reads "D às
            // Hhs".
            lblDataHoraUltAtend.setText(text5 + " às " + text6 + "hs");
        }else{
            // No attendance: the heading is still shown, the type label carries the "naopossui"
            // message, and the date and time label keeps whatever text it had.
            String text3 = AppMessages.get("atendimento.resumoatendimento.ultimoatendimento.extenso");
            lblUltimoAtendimento.setText("" + text3);
            String text7 = AppMessages.get("naopossui");
            lblTipoAtendimento.setText(text7);
        }

        // A non-null order id fills all four order labels; otherwise only the heading and the date
        // label are set.
        if(dadosTO.getIdPedido() != null){
            String text8 = AppMessages.get("produto.positivacao.ultimo.pedido");
            lblUltimoPedido.setText(text8 + ": ");
            lblNumeroPedido.setText(dadosTO.getNumeroPedido());
            String text11 = dadosTO.getDataUltimoPedido();
            String text9 = AppMessages.get("produto.positivacao.cifrao.real");
            String text10 = DecimalUtils.formatar(dadosTO.getPrecoTotalPedido(), 1);
            // The date is followed by the currency message and the formatted total in parentheses,
            // for example D with currency C and price P gives "D (C P)".
            lblDataUltimoPedido.setText(text11 + " (" + text9 + " " + text10 + ")");
            String text12 = String.valueOf(dadosTO.getQuantidadeProdutosPedido());
            String text13 = AppMessages.get("produtos");
            String text14 = String.valueOf(dadosTO.getQuantidadeTotalPedido());
            String text15 = AppMessages.get("positivacao.itens");
            // With 3 products and 12 items, this reads "(3) " plus the products message, then "/
            // (12) " plus the items message.
            lblQtdeTotalPedido.setText("(" + text12 + ") " + text13 + "/ (" + text14 + ") " + text15);
        }else{
            String text8 = AppMessages.get("produto.positivacao.ultimo.pedido");
            lblUltimoPedido.setText(text8 + ": ");
            String text19 = AppMessages.get("naopossui");
            // With no order, the "naopossui" message goes into the date label, which is
            // right-aligned, while the number and count labels stay unset.
            lblDataUltimoPedido.setText(text19);
        }

        // Mirrors the order logic for the last invoice, keyed on getIdNotaFiscal; the same
        // currency, products and items messages are reused.
        if(dadosTO.getIdNotaFiscal() != null){
            String text16 = AppMessages.get("produto.positivacao.ultimo.faturamento");
            lblUltimoFaturamento.setText(text16 + ": ");
            lblNumeroNFiscal.setText(dadosTO.getNumeroNFiscal());
            String text17 = dadosTO.getDataUltimaNotaFiscal();
            String text18 = AppMessages.get("produto.positivacao.cifrao.real");
            String text19 = DecimalUtils.formatar(dadosTO.getPrecoNotaFiscal(), 1);
            // Same pattern as the order line: invoice date, then the currency message and the
            // formatted note value in parentheses.
            lblDataUltimoFaturamento.setText(text17 + " (" + text18 + " " + text19 + ")");
            String text20 = String.valueOf(dadosTO.getQuantidadeProdutosNFiscal());
            String text21 = AppMessages.get("produtos");
            String text22 = String.valueOf(dadosTO.getQuantidadeTotalNFiscal());
            String text23 = AppMessages.get("positivacao.itens");
            // Counts from the note follow the same "(products) label/ (items) label" shape as the
            // order counts.
            lblQtdeTotalFaturamento.setText("(" + text20 + ") " + text21 + "/ (" + text22 + ") " + text23);
        }else{
            String text16 = AppMessages.get("produto.positivacao.ultimo.faturamento");
            lblUltimoFaturamento.setText(text16 + ": ");
            String text23 = AppMessages.get("naopossui");
            // With no invoice, the "naopossui" message goes into the date label; the note number
            // and counts labels remain unset.
            lblDataUltimoFaturamento.setText(text23);
        }

        // GONE removes the nome fantasia row from layout entirely, so for a non-juridica partner
        // the matricula row moves up directly under the name.
        if(!dadosTO.isPessoaJuridica()){
            layCliente2.setVisibility(View.GONE);
        }

        // The status icon is set in both branches, so iconPos always ends up with one of the two
        // drawables after construction.
        if(dadosTO.isPositivado()){
            iconPos.setImageResource(R2.drawable.ic_positivacao_medio);
        }else{
            iconPos.setImageResource(R2.drawable.ic_negativacao_medio);
        }
    }
}
