/*
 * Builds the card for one approval history entry in code. A status icon and a title sit on one
 * row, and below them a bordered box holds the observation text. The icon and both labels get the
 * ID constants of AprovacaoOnlineHistoricoAdapter.ViewHolder, which is how the adapter's holder
 * finds them for each row. Only layout and default look are set here; the text and the final icon
 * come from the adapter's onBind.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.historico;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;

public class AprovacaoOnlineHistoricoView extends WsLinearLayout {

    public AprovacaoOnlineHistoricoView(AprovacaoOnlineListagemActivity mActivity) {
        super(mActivity);

        this.gravity(Gravity.CENTER_VERTICAL);

        // Vertical stack that holds the title row and the observation box. Its top padding of 8
        // keeps the title off the card's upper edge.
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).vertical().padding(0, 8, 0, 0).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mLinhaTitulo = new WsLinearLayout(mActivity);

        WsLinearLayout mColunaAprovacao = new WsLinearLayout(mActivity).vertical();
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity).gravity(Gravity.CENTER_VERTICAL);
        ImageView imgAprovacao = new ImageView(mActivity);
        // View.setPadding takes raw pixels, so this gap and the other setPadding gaps here do not
        // scale with screen density.
        imgAprovacao.setPadding(10, 0, 10, 0);
        // This placeholder icon stays until onBind sets the drawable for the record's status code.
        // Any code it does not recognise leaves this one in place.
        imgAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
        imgAprovacao.setId(AprovacaoOnlineHistoricoAdapter.ViewHolder.ID_APROVACAO);
        mLinhaUm.addViewMatchMatch(imgAprovacao, 0);
        mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0);
        mLinhaTitulo.addViewWrapMatch(mColunaAprovacao, 0);

        WsLabel lblTitulo = new WsLabel(mActivity);
        lblTitulo.setPadding(8, 8, 0, 8);
        lblTitulo.setId(AprovacaoOnlineHistoricoAdapter.ViewHolder.ID_TITULO);
        lblTitulo.setTypeface(null, Typeface.NORMAL);
        lblTitulo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
        lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
        // Weight 1 gives the title whatever width is left after the icon column, which wraps its
        // content.
        mLinhaTitulo.addViewMatchWrap(lblTitulo, 1.0f);

        mContentView.addViewMatchWrap(mLinhaTitulo, 1.0f);

        WsLinearLayout mLinhaObs = new WsLinearLayout(mActivity);
        // A 1-pixel light grey outline, a white fill and 5-pixel rounded corners set the
        // observation box apart from the rest of the card.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        border.setColor(Color.WHITE);
        border.setBounds(5,5,5,5);
        border.setCornerRadius(5);
        mLinhaObs.setBackground(border);
        mLinhaObs.setPadding(16, 8, 16, 8);
        WsLabel lblObservacao = new WsLabel(mActivity);
        lblObservacao.setPadding(4, 4, 4, 4);
        // Keeps the box at least two lines tall, so an empty or one-line observation still gets
        // the same minimum height.
        lblObservacao.setMinLines(2);
        lblObservacao.setTypeface(null, Typeface.NORMAL);
        lblObservacao.setId(AprovacaoOnlineHistoricoAdapter.ViewHolder.ID_OBSERVACAO);
        lblObservacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblObservacao.setGravity(Gravity.CENTER_VERTICAL);
        mLinhaObs.addViewMatchWrap(lblObservacao, 1.0f);

        mContentView.addViewMatchWrap(mLinhaObs, 1.0f);

        // The card fills the row width and wraps its height. Compat padding reserves room for the
        // shadow on every API level. Corner overlap prevention is off, so no extra inset is added
        // for the rounded corners.
        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The card is this layout's only child, and the CENTER_VERTICAL gravity set above centres
        // it.
        this.addViewMatchWrap(card);

    }

}
