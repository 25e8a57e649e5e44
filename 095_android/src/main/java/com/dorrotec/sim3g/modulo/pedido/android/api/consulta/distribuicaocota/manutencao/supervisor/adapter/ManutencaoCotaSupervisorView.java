/*
 * Builds one list row as a rounded, elevated card holding a bold supervisor label and three
 * numeric fields. Each widget gets one of the ViewHolder id constants so that
 * ManutencaoCotaSupervisorAdapter can find it again. The percentage and initial balance fields are
 * disabled and shown in the disabled font colour. The available balance stays enabled with the
 * primary colour, and the adapter may lock it later by access profile.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.ManutencaoCotaSupervisorActivity;

public class ManutencaoCotaSupervisorView extends WsLinearLayout {

    public ManutencaoCotaSupervisorView(ManutencaoCotaSupervisorActivity mActivity) {
        super(mActivity);

        // The root is only a transparent vertical container; all visible content sits inside the
        // card added at the end.
        backgroundColor(Color.TRANSPARENT).vertical().layoutParams(WsParamsUtils.MATCH_WRAP);
        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .padding(8, 4, 0, 4)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // The id set below lets the ViewHolder find this label and write the supervisor
        // description into it.
        WsLabel lblDescricao = new WsLabel(mActivity, Typeface.BOLD);
        lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
        lblDescricao.setId(ManutencaoCotaSupervisorAdapter.ViewHolder.ID_SUPERVISOR);
        lblDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
        // The size is given in raw pixels, so FONTE_PEQUENA is used as a pixel value and not
        // scaled again.
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        mContentView.addViewMatchMatch(lblDescricao,0.8f);

        WsEditTextNumericoTeclado txtPercentualCota = new WsEditTextNumericoTeclado(mActivity, Typeface.BOLD);
        txtPercentualCota.setPadding(8, 0, 0, 12);
        txtPercentualCota.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Read-only here, because the percentage is only displayed and never edited in this row.
        WsAndroidViewUtil.desabilitaView(txtPercentualCota);
        // The dp_48 dimension is converted to pixels and used as the field's minimum height, so
        // each field is at least that tall.
        txtPercentualCota.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        txtPercentualCota.setId(ManutencaoCotaSupervisorAdapter.ViewHolder.ID_PERCENTUAL_COTA);
        txtPercentualCota.setTextColor(NovoPadrao.FONTE_COR_DISABLE);
        txtPercentualCota.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        // Two decimals are used whatever the global setting is. A percentage keeps its fractional
        // part, while both balances below use 0 and show whole numbers.
        txtPercentualCota.setNumeroCasasDecimaisIgnorandoConfiguracao(2);
        mContentView.addViewMatchMatch(txtPercentualCota,1.0f);

        WsEditTextNumericoTeclado txtSaldoInicial = new WsEditTextNumericoTeclado(mActivity, Typeface.BOLD);
        WsAndroidViewUtil.desabilitaView(txtSaldoInicial);
        txtSaldoInicial.setPadding(8, 0, 0, 12);
        txtSaldoInicial.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        txtSaldoInicial.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        txtSaldoInicial.setId(ManutencaoCotaSupervisorAdapter.ViewHolder.ID_SALDO_INICIAL);
        txtSaldoInicial.setTextColor(NovoPadrao.FONTE_COR_DISABLE);
        txtSaldoInicial.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        txtSaldoInicial.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
        mContentView.addViewMatchMatch(txtSaldoInicial, 1.0f);

        // This is the only field left enabled here, and its value-changed listener in the adapter
        // sends edits to the activity.
        WsEditTextNumericoTeclado txtSaldoDisponivel = new WsEditTextNumericoTeclado(mActivity, Typeface.BOLD);
        txtSaldoDisponivel.setPadding(8, 0, 0, 12);
        txtSaldoDisponivel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        txtSaldoDisponivel.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
        txtSaldoDisponivel.setId(ManutencaoCotaSupervisorAdapter.ViewHolder.ID_SALDO_DISPONIVEL);
        // The primary colour marks this field as editable, unlike the greyed fields above; the
        // adapter switches it to the disabled colour when it locks the field.
        txtSaldoDisponivel.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
        txtSaldoDisponivel.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        txtSaldoDisponivel.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
        mContentView.addViewMatchMatch(txtSaldoDisponivel,1.0f);

        // The card fills the row's width and wraps its content's height.
        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // Without corner-overlap prevention the content is not inset for the rounded corners.
        // Compat padding reserves room so the shadow is drawn inside the card's bounds.
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);

        // CardView takes elevation and radius in pixels, so both are 8 px.
        card.setCardElevation(8f);
        card.setRadius(8f);
        // The content layout is added at full width with wrapped height.
        card.addView(mContentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        addViewMatchWrap(card);

    }

}
