/*
 * Builds, in code, the row view that CotacaoListagemAdapter binds: a colored strip beside a
 * vertical column holding the number and date header, key-value rows for the quotation data, a
 * status row with an expand button and a hidden observation text area. Children get the integer
 * ids (and one tag) defined in CotacaoListagemAdapter.ViewHolder, which the holder later finds and
 * fills. Only layout, fixed labels and styling happen here. Values, the strip color and the
 * observation visibility are all set by the adapter.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.CotacaoListagemActivity;

public class CotacaoListagemView extends WsLinearLayout {

    public CotacaoListagemView(CotacaoListagemActivity mActivity) {

        super(mActivity);

        this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        this.setGravity(Gravity.CENTER_VERTICAL);

        this.setPadding(0, 0, 8, 0);

        // The strip whose background the adapter colors by approval status. It takes the
        // activity's width field as its width and matches the parent's height, with no weight.
        WsLinearLayout mColunaCor = new WsLinearLayout(mActivity);
        mColunaCor.setId(CotacaoListagemAdapter.ViewHolder.ID_COLOR);

        this.addView(mColunaCor, new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);

        // Header: the quotation number takes the spare width (weight 1) and the date keeps its own
        // width (weight 0), right-aligned.
        WsLinearLayout mLinhaCotacao = new WsLinearLayout(mActivity);
        mLinhaCotacao.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mColunaUm = new WsLinearLayout(mActivity);
        WsLabel lblNumero = new WsLabel(mActivity);
        lblNumero.setPadding(8, 8, 0, 16);
        lblNumero.setId(CotacaoListagemAdapter.ViewHolder.ID_NUMERO_COTACAO);
        // Same color value as the 00796B value color that ViewHolder gives to the requester,
        // client and place rows.
        lblNumero.setTextColor(Color.argb(0xFF, 0x00, 0x79, 0x6b));
        lblNumero.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        // ORs the underline flag into the current paint flags, so any flags already set are kept.
        lblNumero.setPaintFlags(lblNumero.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mColunaUm.addViewMatchWrap(lblNumero, 1f);

        WsLabel lblDataMovimento = new WsLabel(mActivity);
        lblDataMovimento.setPadding(0, 8, 8, 0);
        lblDataMovimento.setGravity(Gravity.RIGHT);
        lblDataMovimento.setTypeface(null, Typeface.NORMAL);
        lblDataMovimento.setId(CotacaoListagemAdapter.ViewHolder.ID_DATA_MOVIMENTO);
        // Uses a dimension resource converted to pixels, while the number uses a pixel constant
        // from the view configuration.
        lblDataMovimento.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblDataMovimento.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaUm.addViewWrapWrap(lblDataMovimento, 0f);

        mLinhaCotacao.addViewMatchWrap(mColunaUm, 1f);
        mContentView.addViewMatchWrap(mLinhaCotacao, 1f);

        // Each key-value row gets a fixed label here, and the adapter writes only the value side.
        // The client and place rows may later be hidden by the adapter.
        WsKeyValueView lblProduto = new WsKeyValueView(true, "Produto", null, false, 1);
        lblProduto.setId(CotacaoListagemAdapter.ViewHolder.ID_PRODUTO);
        lblProduto.setPadding(8, 2, 8, 2);
        mContentView.addViewMatchWrap(lblProduto, 1f);

        WsKeyValueView lblSolicitante = new WsKeyValueView(true, "Solicitante", null, false, 1);
        lblSolicitante.setId(CotacaoListagemAdapter.ViewHolder.ID_SOLICITANTE);
        lblSolicitante.setPadding(8, 2, 8, 0);
        mContentView.addViewMatchWrap(lblSolicitante, 1f);

        WsKeyValueView lblCliente = new WsKeyValueView(true, "Cliente", null, false, 1);
        lblCliente.setId(CotacaoListagemAdapter.ViewHolder.ID_CLIENTE);
        lblCliente.setPadding(8, 2, 8, 2);
        mContentView.addViewMatchWrap(lblCliente, 1f);

        WsKeyValueView lblLocal = new WsKeyValueView(true, "Local", null, false, 1);
        lblLocal.setId(CotacaoListagemAdapter.ViewHolder.ID_LOCAL);
        lblLocal.setPadding(8, 2, 8, 2);
        mContentView.addViewMatchWrap(lblLocal, 1f);

        // Two equal-weight halves side by side: initial balance under ID_SALDO_SOLICITADO and
        // available balance, both shown by the adapter with two decimals.
        WsLinearLayout mLinhaSaldo = new WsLinearLayout(mActivity);

        WsKeyValueView lblSaldoInicial = new WsKeyValueView(true, "Saldo inicial", null, false, 1);
        lblSaldoInicial.setId(CotacaoListagemAdapter.ViewHolder.ID_SALDO_SOLICITADO);
        lblSaldoInicial.setPadding(8, 2, 8, 2);
        mLinhaSaldo.addViewMatchWrap(lblSaldoInicial, 1f);

        WsKeyValueView lblSaldoDisponivel = new WsKeyValueView(true, "Saldo disponivel", null, false, 1);
        lblSaldoDisponivel.setId(CotacaoListagemAdapter.ViewHolder.ID_SALDO_DISPONIVEL);
        lblSaldoDisponivel.setPadding(8, 2, 8, 2);
        mLinhaSaldo.addViewMatchWrap(lblSaldoDisponivel, 1f);

        mContentView.addViewMatchWrap(mLinhaSaldo, 1f);

        // Validity start and end, as equal-weight halves of one row.
        WsLinearLayout mLinhaVigencia = new WsLinearLayout(mActivity);

        WsKeyValueView lblVigenciaInicio = new WsKeyValueView(true, "Vigência inicio", null, false, 1);
        lblVigenciaInicio.setId(CotacaoListagemAdapter.ViewHolder.ID_VIGENCIA_INICIO);
        lblVigenciaInicio.setPadding(8, 2, 8, 2);
        mLinhaVigencia.addViewMatchWrap(lblVigenciaInicio, 1f);

        WsKeyValueView lblVigenciaFim = new WsKeyValueView(true, "Vigência fim", null, false, 1);
        lblVigenciaFim.setId(CotacaoListagemAdapter.ViewHolder.ID_VIGENCIA_FIM);
        lblVigenciaFim.setPadding(8, 2, 8, 2);
        mLinhaVigencia.addViewMatchWrap(lblVigenciaFim, 1f);

        mContentView.addViewMatchWrap(mLinhaVigencia, 1f);

        // Status on the left, and on the right the observation caption with the expand button that
        // the adapter toggles.
        WsLinearLayout mLinhaSituacaoEObservacao = new WsLinearLayout(mActivity);
        WsKeyValueView lblSituacao = new WsKeyValueView(true, "Situação", null, false, 1);
        lblSituacao.setId(CotacaoListagemAdapter.ViewHolder.ID_SITUACAO);
        lblSituacao.setPadding(8, 2, 8, 2);
        mLinhaSituacaoEObservacao.addViewMatchWrap(lblSituacao, 1f);

        WsLinearLayout mColunaObservacao = new WsLinearLayout(mActivity);

        mColunaObservacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaObservacao.setPadding(8, 4, 8, 4);

        WsLabel lblObservacao = new WsLabel(mActivity, "Observação", true, 1);
        lblObservacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaObservacao.addViewWrapMatch(lblObservacao, 0f);

        // Carries ID_EXPANDABLE so ViewHolder can attach the toggle. The selector background gives
        // touch feedback.
        ImageView btnExpand = new ImageView(mActivity);
        btnExpand.setPadding(10, 10, 10, 10);
        btnExpand.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
        btnExpand.setId(CotacaoListagemAdapter.ViewHolder.ID_EXPANDABLE);
        btnExpand.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaObservacao.addViewMatchWrap(btnExpand, 1f);

        mLinhaSituacaoEObservacao.addViewMatchWrap(mColunaObservacao, 1f);

        // This row is added with weight 0, unlike the other content rows, which use weight 1.
        mContentView.addViewMatchWrap(mLinhaSituacaoEObservacao, 0f);

        WsLinearLayout mLayoutObservacao = new WsLinearLayout(mActivity);
        mLayoutObservacao.setPadding(8, 4, 8, 4);

        // Light-gray 1-pixel outline, white fill and a corner radius of 5, used as the observation
        // area's background.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        border.setColor(Color.WHITE);
        border.setBounds(5, 5, 5, 5);
        border.setCornerRadius(5);

        WsTextArea txtObservacao = new WsTextArea(mActivity, null, 4000, false, false, null, 5);
        // Tagged, not given an id, so the adapter must use findViewWithTag with the same Integer
        // value.
        txtObservacao.setTag(CotacaoListagemAdapter.ViewHolder.ID_OBSERVACAO);
        txtObservacao.setBackground(border);

        // Starts hidden, and only the expand button in the adapter makes it visible.
        txtObservacao.setVisibility(View.GONE);
        txtObservacao.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        mLayoutObservacao.addViewMatchWrap(txtObservacao, 0f);

        mContentView.addViewMatchWrap(mLayoutObservacao, 1f);

        // Adds the content column to the root after the color strip.
        this.addViewMatchWrap(mContentView);


    }

}
