/*
 * Builds in code the group header row for an approval entry. On the left is a strip whose width
 * comes from the activity's width field. To its right is a column with a separator, a block of
 * seven information lines beside two action icons, and an expand icon at the bottom. No widget is
 * kept in a field: the strip, each value label and each icon carry a fixed numeric id, and that id
 * is their only handle after construction. The first line is an underlined number, and each of the
 * other six pairs a title label built from a message key with a value label.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.aprovacoes;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;

public class AprovacaoOnlineHeaderView extends WsLinearLayout {

    public AprovacaoOnlineHeaderView(AprovacaoOnlineListagemActivity activity) {
        super(activity);
        // No vertical() call is made here, unlike the nested info column, so the colored strip and
        // the info column sit side by side.
        backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layoutParams(WsParamsUtils.MATCH_WRAP);
        gravity(Gravity.CENTER_VERTICAL);

        // Coluna com a cor
        WsLinearLayout mColunaCor = new WsLinearLayout(activity)
                .id(10)
                .layoutParams(new LinearLayout.LayoutParams(activity.width, WindowManager.LayoutParams.MATCH_PARENT, 0));

        addView(mColunaCor);

        WsLinearLayout mColunaInfoView = new WsLinearLayout(activity).vertical();

            // The separator is placed inside the info column, not across the whole row, so it does
            // not run over the colored strip.
            mColunaInfoView.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));

            WsLinearLayout mInfoView = new WsLinearLayout(activity);

            // Coluna InfoView
            WsLinearLayout mColunaInformacao = new WsLinearLayout(activity).padding(12, 8, 0, 8).vertical();

                // Informacao 1
                WsLinearLayout mLinhaUm = new WsLinearLayout(activity);
                // Vertical centering is set with setGravity directly, because the builder-style
                // gravity() is not chained on this line.
                mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

                WsLabel lblNumero = new WsLabel(activity);
                lblNumero.setPadding(0, 0, 0, 8);
                lblNumero.setId(20);
                lblNumero.setTextColor(Color.argb(255, 0, 121, 107));
                lblNumero.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
                // OR-ing with the existing flags adds the underline while keeping any paint flags
                // the label already had.
                lblNumero.setPaintFlags(lblNumero.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                mLinhaUm.addViewMatchWrap(lblNumero, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaUm, 1);

                // Informacao 2
                WsLinearLayout mLinhaDois = new WsLinearLayout(activity);

                // Title labels are built from message keys and get weight 2.5, while each value
                // label beside them gets weight 1. Every titled line below repeats this same
                // pairing.
                WsLabel lblTipoSituacaoAprovacaoTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.situacao", true, 1);
                mLinhaDois.addViewMatchWrap(lblTipoSituacaoAprovacaoTitulo, 2.5f);

                WsLabel lblTipoSituacaoAprovacao = new WsLabel(activity);
                // Value labels take ids 30 through 80 in top-to-bottom order: situation, branch,
                // segment, professional, client and place. The number label above holds id 20.
                lblTipoSituacaoAprovacao.setId(30);
                lblTipoSituacaoAprovacao.setTypeface(null, Typeface.NORMAL);
                lblTipoSituacaoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblTipoSituacaoAprovacao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                mLinhaDois.addViewMatchWrap(lblTipoSituacaoAprovacao, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaDois, 1);

                // Informacao 3
                WsLinearLayout mLinhaTres = new WsLinearLayout(activity);

                WsLabel lblFilialTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.filial", true, 1);
                mLinhaTres.addViewMatchWrap(lblFilialTitulo, 2.5f);

                WsLabel lblFilial = new WsLabel(activity);
                lblFilial.setId(40);
                lblFilial.setTypeface(null, Typeface.NORMAL);
                lblFilial.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                // Branch, segment and professional values use primary color, while situation,
                // client and place use secondary color.
                lblFilial.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
                mLinhaTres.addViewMatchWrap(lblFilial, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaTres, 1);

                // Informacao 4
                WsLinearLayout mLinhaQuatro = new WsLinearLayout(activity);

                WsLabel lblSegmentoTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.segmento", true, 1);
                mLinhaQuatro.addViewMatchWrap(lblSegmentoTitulo, 2.5f);

                WsLabel lblSegmento = new WsLabel(activity);
                lblSegmento.setId(50);
                lblSegmento.setTypeface(null, Typeface.NORMAL);
                lblSegmento.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblSegmento.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);

                mLinhaQuatro.addViewMatchWrap(lblSegmento, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaQuatro, 1);

                // Informacao 5
                WsLinearLayout mLinhaCinco = new WsLinearLayout(activity);

                WsLabel lblProfissionalTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.profissional", true, 1);
                mLinhaCinco.addViewMatchWrap(lblProfissionalTitulo, 2.5f);

                WsLabel lblProfissional = new WsLabel(activity);
                lblProfissional.setId(60);
                lblProfissional.setTypeface(null, Typeface.NORMAL);
                lblProfissional.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblProfissional.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
                mLinhaCinco.addViewMatchWrap(lblProfissional, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaCinco, 1);

                // Informacao 6
                WsLinearLayout mLinhaSeis = new WsLinearLayout(activity);

                WsLabel lblClienteTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.cliente", true, 1);
                mLinhaSeis.addViewMatchWrap(lblClienteTitulo, 2.5f);

                WsLabel lblCliente = new WsLabel(activity);
                lblCliente.setId(70);
                lblCliente.setTypeface(null, Typeface.NORMAL);
                lblCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblCliente.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                mLinhaSeis.addViewMatchWrap(lblCliente, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaSeis, 1);

                // Informacao 7
                WsLinearLayout mLinhaSete = new WsLinearLayout(activity);

                WsLabel lblLocalTitulo = new WsLabel(activity, "standard.pedido.aprovacaoonline.listagem.item.local", true, 1);
                mLinhaSete.addViewMatchWrap(lblLocalTitulo, 2.5f);

                WsLabel lblLocal = new WsLabel(activity);
                lblLocal.setId(80);
                lblLocal.setTypeface(null, Typeface.NORMAL);
                lblLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblLocal.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                mLinhaSete.addViewMatchWrap(lblLocal, 1);

                mColunaInformacao.addViewMatchWrap(mLinhaSete, 1);

            // The information column gets weight 1.2 and the button column weight 0. The buttons
            // therefore keep their wrapped width, and the text takes the rest of the line.
            mInfoView.addViewMatchWrap(mColunaInformacao, 1.2f);

            // Coluna de botoes
            WsLinearLayout mColunaBotoes = new WsLinearLayout(activity);

                // Botões de acao
                ImageView imgReprovar = new ImageView(activity);
                imgReprovar.setPadding(10,0,10,0);
                imgReprovar.setImageResource(R2.drawable.ic_pedido_remover);
                // Ids 200 and 100 lie outside the 10–90 range used by the strip, the labels and
                // the expand button, so each button id stays distinct from every other id in this
                // view.
                imgReprovar.setId(200);
                imgReprovar.setBackgroundResource(R2.drawable.bs_list_selector);
                // Both action icons get weight 1 inside their column, so they share its space
                // evenly.
                mColunaBotoes.addViewMatchMatch(imgReprovar, 1);

                ImageView imgAprovar = new ImageView(activity);
                imgAprovar.setPadding(10,0,10,0);
                imgAprovar.setImageResource(R2.drawable.ic_pedido_todos);
                imgAprovar.setId(100);
                imgAprovar.setBackgroundResource(R2.drawable.bs_list_selector);
                mColunaBotoes.addViewMatchMatch(imgAprovar, 1);

            mInfoView.addViewWrapMatch(mColunaBotoes, 0);

            // Adiciona a Linha InfoView
            mColunaInfoView.addViewMatchWrap(mInfoView, 0);

            // Adiciona o botao de expandir
            ImageView btnExpand = new ImageView(activity);
            btnExpand.setPadding(10,10,10,10);
            btnExpand.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
            btnExpand.setId(90);
            btnExpand.setBackgroundResource(R2.drawable.bs_list_selector);
            // The expand button is added last, so it sits below the information line and the two
            // action buttons, with weight 1 in the vertical column.
            mColunaInfoView.addViewMatchMatch(btnExpand, 1);

        // The info column is added after the strip, which puts it to the strip's right in this
        // horizontal row.
        addViewMatchMatch(mColunaInfoView);
    }
}
