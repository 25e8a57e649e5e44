/*
 * Builds, all in its constructor, the group header of the approval listing: a color strip of fixed
 * width followed by a vertical column. That column holds a separator, an information block and an
 * expand button. The block pairs a text column with two action icons: the text column has an
 * underlined number line, then seven caption/value rows for situation, approving user, branch,
 * segment, professional, client and local. Value labels, the strip and the icons get numeric ids
 * (10 to 110, and 200) so code holding the header can find them with findViewById and fill them.
 * Captions get no id because their text comes from a key at construction. No fields are kept.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;

public class CdaAprovacaoListegemHeaderView extends WsLinearLayout {

    public CdaAprovacaoListegemHeaderView(CdaAprovacaoListagemActivity mActivity) {
        super(mActivity);

        // The header fills the width, wraps the height and takes the screen background color from
        // the shared configuration.
        backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL);

        //Coluna de Cor
        WsLinearLayout mColunaCor = new WsLinearLayout(mActivity).id(10).layoutParams(new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // The strip, id 10, takes its width from the activity's width field, fills the parent's
        // height and has weight 0, so it keeps that width; it has no children and is added first.
        addView(mColunaCor);

        //Coluna de Informacao Header
        final WsLinearLayout mColunaInfoView = new WsLinearLayout(mActivity).vertical();
        // The separator is added first inside the info column, so it lies above the information
        // block and the expand button rather than across the strip.
        mColunaInfoView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        WsLinearLayout mInfoView = new WsLinearLayout(mActivity);

        //Coluna Informacao de texto no Lado Esquerdo do Header
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity).padding(12,8,0,8).vertical();

        //Linha 1 Numero
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        // Center vertically so the number lines up inside its row.
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

        WsLabel lblNumero = new WsLabel(mActivity);
            // Bottom padding of 8 keeps the number apart from the caption rows below it.
            lblNumero.setPadding(0, 0, 0, 8);
            lblNumero.setId(20);
            // Opaque color with RGB 0, 121, 107.
            lblNumero.setTextColor(Color.argb(255, 0, 121, 107));
            lblNumero.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
            // OR-ing keeps the paint flags the label already has and only adds the underline;
            // assigning the flag alone would clear the others.
            lblNumero.setPaintFlags(lblNumero.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mLinhaUm.addViewMatchWrap(lblNumero, 1);
        mColunaInformacao.addViewMatchWrap(mLinhaUm, 1);

        //Linha 2 Tipo Situacao
        WsLinearLayout mLinhaDois = new WsLinearLayout(mActivity);

        // In every caption/value row the caption is added with 2.5f and the value with 1 as the
        // second argument; rows added later must keep this pair to line up with the others.
        WsLabel lblTipoSituacaoLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.situacao", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaDois.addViewMatchWrap(lblTipoSituacaoLabel, 2.5f);

        WsLabel lblTipoSituacaoAprovacao = new WsLabel(mActivity);
            lblTipoSituacaoAprovacao.setId(30);
            lblTipoSituacaoAprovacao.setTypeface(null, Typeface.NORMAL);
            lblTipoSituacaoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblTipoSituacaoAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        mLinhaDois.addViewMatchWrap(lblTipoSituacaoAprovacao, 1);
        mColunaInformacao.addViewMatchWrap(mLinhaDois, 1);

        //Linha Usuario aprovador
        WsLinearLayout mLinhaUsuarioAprovador = new WsLinearLayout(mActivity);

        WsLabel lblLinhaUsuarioAprovadorLabel = new WsLabel(mActivity, "cda.pedido.pedido.listagem.coluna.usuario.aprovador", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaUsuarioAprovador.addViewMatchWrap(lblLinhaUsuarioAprovadorLabel, 2.5f);

        WsLabel lblUsuarioAprovador = new WsLabel(mActivity);
            // Id 110 breaks the step-of-ten order of the rows above, since 100 is already taken by
            // the approve-all icon.
            lblUsuarioAprovador.setId(110);
            lblUsuarioAprovador.setTypeface(null, Typeface.NORMAL);
            lblUsuarioAprovador.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblUsuarioAprovador.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        mLinhaUsuarioAprovador.addViewMatchWrap(lblUsuarioAprovador, 1);
        mColunaInformacao.addViewMatchWrap(mLinhaUsuarioAprovador, 1);

        //Linha 3 Filial
        WsLinearLayout mLinhaTres = new WsLinearLayout(mActivity);

            WsLabel lblFilialLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.filial", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaTres.addViewMatchWrap(lblFilialLabel,2.5f);

            WsLabel lblFilial = new WsLabel(mActivity);
                lblFilial.setId(40);
                lblFilial.setTypeface(null, Typeface.NORMAL);
                lblFilial.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                // The values for branch, segment and professional use the primary color, while
                // those for situation, approving user, client and local use the secondary color.
                lblFilial.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);

        mLinhaTres.addViewMatchWrap(lblFilial,1);
        mColunaInformacao.addViewMatchWrap(mLinhaTres,1);

        //Linha 4 Segmento
        WsLinearLayout mLinhaQuatro = new WsLinearLayout(mActivity);

            WsLabel lblSegmentoLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.segmento", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaQuatro.addViewMatchWrap(lblSegmentoLabel,2.5f);

            WsLabel lblSegmento = new WsLabel(mActivity);
                lblSegmento.setId(50);
                lblSegmento.setTypeface(null, Typeface.NORMAL);
                lblSegmento.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblSegmento.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);


        mLinhaQuatro.addViewMatchWrap(lblSegmento,1);
        mColunaInformacao.addViewMatchWrap(mLinhaQuatro,1);

        //Linha 5 Profissional
        WsLinearLayout mLinhaCinco = new WsLinearLayout(mActivity);

            WsLabel lblProfissionalLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.profissional", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaCinco.addViewMatchWrap(lblProfissionalLabel,2.5f);

            WsLabel lblProfissional = new WsLabel(mActivity);
                lblProfissional.setId(60);
                lblProfissional.setTypeface(null, Typeface.NORMAL);
                lblProfissional.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblProfissional.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);

        mLinhaCinco.addViewMatchWrap(lblProfissional,1);
        mColunaInformacao.addViewMatchWrap(mLinhaCinco,1);

        //Linha 6 Cliente
        WsLinearLayout mLinhaSeis = new WsLinearLayout(mActivity);

                WsLabel lblClienteLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.cliente", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaSeis.addViewMatchWrap(lblClienteLabel,2.5f);

            WsLabel lblCliente = new WsLabel(mActivity);
                lblCliente.setId(70);
                lblCliente.setTypeface(null, Typeface.NORMAL);
                lblCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        mLinhaSeis.addViewMatchWrap(lblCliente,1);
        mColunaInformacao.addViewMatchWrap(mLinhaSeis,1);

        //Linha 7 Local
        WsLinearLayout mLinhaSete = new WsLinearLayout(mActivity);

        WsLabel lblLocalLabel = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.local", true, WsLabel.STYLE_NOVOPADRAO);
        mLinhaSete.addViewMatchWrap(lblLocalLabel,2.5f);

        WsLabel lblLocal = new WsLabel(mActivity);
            lblLocal.setId(80);
            lblLocal.setTypeface(null, Typeface.NORMAL);
            lblLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        mLinhaSete.addViewMatchWrap(lblLocal,1);
        mColunaInformacao.addViewMatchWrap(mLinhaSete,1);

        // The text column goes into the block with 1.2f, and the buttons column follows it with 0.
        mInfoView.addViewMatchWrap(mColunaInformacao, 1.2f);

        //Coluna de Botoes de acao direita
        WsLinearLayout mColunaBotoes = new WsLinearLayout(mActivity);

            ImageView imgReprovar = new ImageView(mActivity);
                imgReprovar.setPadding(10, 0, 10, 0);
                imgReprovar.setImageResource(R2.drawable.ic_pedido_remover);
                // The reject icon is id 200 and the approve icon below is id 100; the approve icon
                // shows the ic_pedido_todos drawable, not the single-item insert drawable used in
                // the rows.
                imgReprovar.setId(200);
                imgReprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaBotoes.addViewMatchMatch(imgReprovar, 1);

            ImageView imgAprovar = new ImageView(mActivity);
                imgAprovar.setPadding(10, 0, 10, 0);
                imgAprovar.setImageResource(R2.drawable.ic_pedido_todos);
                imgAprovar.setId(100);
                imgAprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaBotoes.addViewMatchMatch(imgAprovar,1);

        mInfoView.addViewWrapMatch(mColunaBotoes, 0);
        // The information block goes below the separator, and the expand button is appended after
        // it.
        mColunaInfoView.addViewMatchWrap(mInfoView,0);

        // Componente Expandable

        ImageView btnExpand = new ImageView(mActivity);
            btnExpand.setPadding(10, 10, 10, 10);
            btnExpand.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
            // The expand button is id 90 and has padding of 10 on all sides; it is the last child
            // of the info column, so it sits under the block.
            btnExpand.setId(90);
            btnExpand.setBackgroundResource(R2.drawable.bs_list_selector);

        mColunaInfoView.addViewMatchMatch(btnExpand, 1);
        // The info column is added after the strip, and this completes the header.
        this.addViewMatchMatch(mColunaInfoView);
    }
}
