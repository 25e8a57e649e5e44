/*
 * Builds in code the layout of one listing row: a card holding a text column and, on the right, a
 * narrow column with the distribute icon. The text column has a coloured heading and three
 * caption/value lines for unit, distributed quota and validity. Only the heading, the three value
 * labels and the icon get ids, taken from the adapter's ViewHolder constants, which is how the
 * ViewHolder finds them. The caption labels keep their fixed text.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.DistribuicaoCotaListagemActivity;

public class DistribuicaoCotaListagemView extends WsLinearLayout {
    public DistribuicaoCotaListagemView(DistribuicaoCotaListagemActivity mActivity) {
        super(mActivity);

        // The root itself is transparent; the visible background comes from the card content.
        this.backgroundColor(Color.TRANSPARENT).vertical().layoutParams(WsParamsUtils.MATCH_WRAP);

        // There is no right padding, so the icon column reaches the card's right edge.
        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .padding(8, 8, 0, 8)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity)
                .vertical();

        // The heading label carries ID_DESCRICAO, and its bottom padding of 16 separates it from
        // the lines below.
        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setPadding(0, 0, 0, 16);
        lblDescricao.setId(DistribuicaoCotaListagemAdapter.ViewHolder.ID_DESCRICAO);
        lblDescricao.setTextColor(Color.argb(255, 0, 121, 107));
        // COMPLEX_UNIT_PX makes the size constant count as pixels.
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

        mHeaderView.addViewWrapWrap(lblDescricao, 0.0F);

        WsLinearLayout mLinha = new WsLinearLayout(mActivity);
        // getDimension already converts sp_10 to pixels, so the size is set in PX units to avoid
        // scaling it twice.
        WsLabel lblUnidadeMedida = new WsLabel(mActivity, "Unidade de medida", true, 1);
        lblUnidadeMedida.setTypeface(null, Typeface.NORMAL);
        lblUnidadeMedida.setPadding(0, 0, 8, 0);
        lblUnidadeMedida.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblUnidadeMedida.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinha.addViewWrapWrap(lblUnidadeMedida, 0.0F);
        // Stays empty until onBind fills it; weight 1 gives it the width left after the caption.
        WsLabel lblValue = new WsLabel(mActivity, "");
        lblValue.setId(DistribuicaoCotaListagemAdapter.ViewHolder.ID_UNIDADE_MEDIDA);
        lblValue.setPadding(8, 0, 8, 0);
        lblValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

        mLinha.addViewMatchWrap(lblValue, 1.0F);
        mHeaderView.addViewMatchWrap(mLinha, 1.0F);

        // Same caption/value pattern; the value receives the available balance.
        WsLinearLayout mLinha1 = new WsLinearLayout(mActivity);
        WsLabel lblCotaDistribuida = new WsLabel(mActivity, "Cota distribuida", true, 1);
        lblCotaDistribuida.setTypeface(null, Typeface.NORMAL);
        lblCotaDistribuida.setPadding(0, 0, 8, 0);
        lblCotaDistribuida.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblCotaDistribuida.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinha1.addViewWrapWrap(lblCotaDistribuida, 0.0F);
        WsLabel lblValue1 = new WsLabel(mActivity, "");
        lblValue1.setId(DistribuicaoCotaListagemAdapter.ViewHolder.ID_COTA_DISTRIBUIDA);
        lblValue1.setPadding(8, 0, 8, 0);
        lblValue1.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

        mLinha1.addViewMatchWrap(lblValue1, 1.0F);
        mHeaderView.addViewMatchWrap(mLinha1, 1.0F);

        // Same pattern for the validity period.
        WsLinearLayout mLinha2 = new WsLinearLayout(mActivity);
        WsLabel lblVigencia = new WsLabel(mActivity, "Vigência", true, 1);
        lblVigencia.setTypeface(null, Typeface.NORMAL);
        lblVigencia.setPadding(0, 0, 8, 0);
        lblVigencia.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblVigencia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinha2.addViewWrapWrap(lblVigencia, 0.0F);
        WsLabel lblValue2 = new WsLabel(mActivity, "");
        lblValue2.setId(DistribuicaoCotaListagemAdapter.ViewHolder.ID_VIGENCIA);
        lblValue2.setPadding(8, 0, 8, 0);
        lblValue2.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

        mLinha2.addViewMatchWrap(lblValue2, 1.0F);
        mHeaderView.addViewMatchWrap(mLinha2, 1.0F);


        // Weight 1 lets the text column take all the width not used by the icon column.
        mContentView.addViewMatchWrap(mHeaderView, 1.0F);

        // The icon column centres its content vertically.
        WsLinearLayout mLayoutBotoes = new WsLinearLayout(mActivity);
        mLayoutBotoes.vertical();
        mLayoutBotoes.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mLayoutBotoes.setGravity(Gravity.CENTER_VERTICAL);

        // ID_DISTRIBUIR lets the ViewHolder attach the distribute click; the horizontal padding of
        // 10 widens the touch area around the icon.
        ImageView imgDistribuir = new ImageView(mActivity);
        imgDistribuir.setPadding(10, 0, 10, 0);
        imgDistribuir.setImageResource(R2.drawable.ic_mono_servicos_dp24);
        imgDistribuir.setId(DistribuicaoCotaListagemAdapter.ViewHolder.ID_DISTRIBUIR);
        imgDistribuir.setBackgroundResource(R2.drawable.bs_list_selector);

        mLayoutBotoes.addViewMatchMatch(imgDistribuir, 1.0F);

        // Wrap width with match height makes the icon column as tall as the text column.
        mContentView.addViewWrapMatch(mLayoutBotoes, 0.0F);

        // Compat padding reserves room for the shadow; elevation and radius are pixel values.
        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.setCardElevation(8);
        card.setRadius(8);
        card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The card is the only child of this row view.
        this.addViewMatchWrap(card);


    }
}
