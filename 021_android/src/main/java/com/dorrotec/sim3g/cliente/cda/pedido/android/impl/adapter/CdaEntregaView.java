/*
 * Builds the card for one delivery row entirely in code. A left column holds an icon, the caption
 * "Entrega" and the label that will show the ordem. A teal separator divides it from an info
 * column of caption/value pairs, and a configure button follows at the end. Each value label and
 * the button get an id from CdaEntregaAdapter.ViewHolder, which is how the adapter later finds and
 * fills them. Pairs whose field the delivery configuration marks as not visible are hidden. The
 * view holds no delivery data; values arrive only when the adapter binds a row.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;

public class CdaEntregaView extends WsLinearLayout {

    private CdaActivity mActivity;
    /**
     * Pixel size of the dp_48 dimension, read once in the constructor and used as the configure
     * button's minimum height.
     */
    private int dp48;

    public CdaEntregaView(CdaActivity pActivity, IPedidoConfigLogic configuracao) {
        super(pActivity);
        mActivity = pActivity;
        // This must be assigned before getLayoutBotoes runs below, because that method reads dp48
        // and an int field holds 0 until it is set.
        dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
        WsLinearLayout mContentView = new WsLinearLayout(pActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 0, 0, 0);

        WsLinearLayout mView = new WsLinearLayout(pActivity);
        WsLinearLayout colunaUm = new WsLinearLayout(pActivity);
        colunaUm.setOrientation(LinearLayout.VERTICAL);
        colunaUm.setGravity(Gravity.CENTER);

        ImageView imgEntrega = new ImageView(mActivity);
        imgEntrega.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgEntrega.setImageResource(R2.drawable.ic_tab_entrega);
        colunaUm.addViewWrapWrap(imgEntrega, 0.0f);
        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setText("Entrega");
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        colunaUm.addViewWrapWrap(lblDescricao, 0.0f);
        WsLabel lblOrdem = new WsLabel(mActivity);
        // ID_TITLE lets the ViewHolder find this label, and onBind writes the ordem into it.
        lblOrdem.setId(CdaEntregaAdapter.ViewHolder.ID_TITLE);
        lblOrdem.setTextColor(Color.parseColor("#009688"));
        lblOrdem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        colunaUm.addViewWrapWrap(lblOrdem, 0.0f);

        mView.addViewMatchMatch(colunaUm, 4.0f);
        // A 2-pixel teal separator divides the title column from the info column, matching the
        // teal of the ordem text.
        mView.addView(WsAndroidViewUtil.getSeparatorH(mActivity, 2, Color.parseColor("#009688")));
        WsLinearLayout colunaInfo = getInfoView(configuracao);
        mView.addViewMatchWrap(colunaInfo, 1.0f);
        WsLinearLayout layoutBotoes = getLayoutBotoes();
        // The button layout is added after mView, so the configure button comes last in the card's
        // content.
        mContentView.addViewWrapMatch(mView, 5.0f);
        mContentView.addViewWrapMatch(layoutBotoes, 0.0f);

        // CardView wraps the content. Compat padding reserves room for the card's shadow, and
        // turning off corner-overlap prevention stops extra padding from being added for the
        // rounded corners.
        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(card);
    }

    /**
     * Builds six caption/value rows, one per shown field. In each row the caption is added with
     * weight 2 and the value with weight 1, and the value label gets the matching ViewHolder id. A
     * row is set to GONE when its field is configured as not visible. Hidden rows stay in the view
     * tree, so findViewById still finds their value labels and onBind still writes text into them.
     */
    private WsLinearLayout getInfoView(IPedidoConfigLogic configuracao) {
        WsLinearLayout mInfoView = new WsLinearLayout(mActivity);
        mInfoView.setOrientation(LinearLayout.VERTICAL);
        mInfoView.setBackgroundColor(Color.TRANSPARENT);
        mInfoView.setGravity(Gravity.CENTER_VERTICAL);
        mInfoView.setPadding(8, 8, 8, 8);

        WsLinearLayout layoutDataCarregamento = new WsLinearLayout(mActivity);
        // This is the same configuration the adapter reads for its mandatory-field rules; here
        // only the visibility flags are used.
        ConfigPedidoEntregaTO configTO = configuracao.getConfigEntregaLogic().getConfigTO();

        // GONE rather than INVISIBLE, so a hidden row takes up no space in the column.
        if (!configTO.getDataCarregamento().isVisivel())
            layoutDataCarregamento.setVisibility(GONE);
        WsLabel lblDataCarregamento = new WsLabel(mActivity, "Carregamento", true);
        lblDataCarregamento.setTypeface(null, Typeface.NORMAL);
        lblDataCarregamento.setPadding(0, 0, 8, 0);
        lblDataCarregamento.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutDataCarregamento.addViewMatchWrap(lblDataCarregamento, 2.0f);
        WsLabel lblDataCarregamentoValor = new WsLabel(mActivity);
        lblDataCarregamentoValor.setId(CdaEntregaAdapter.ViewHolder.ID_DATA_CARREGAMENTO);
        // Every value label carries this tag under the
        // AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT key, the key defined by the handler
        // class that paints this row's errors.
        lblDataCarregamentoValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblDataCarregamentoValor.setBackgroundColor(Color.TRANSPARENT);
        lblDataCarregamentoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutDataCarregamento.addViewMatchWrap(lblDataCarregamentoValor, 1.0f);
        // The Carregamento and Entrega rows are added with addViewMatchWrap and weight 1. The four
        // rows after them use plain addView instead.
        mInfoView.addViewMatchWrap(layoutDataCarregamento, 1.0f);

        WsLinearLayout layoutDataEntrega = new WsLinearLayout(mActivity);
        if (!configTO.getDataEntrega().isVisivel())
            layoutDataEntrega.setVisibility(GONE);
        WsLabel lblDataEntrega = new WsLabel(mActivity, "Entrega", true);
        lblDataEntrega.setTypeface(null, Typeface.NORMAL);
        lblDataEntrega.setPadding(0, 0, 8, 0);
        lblDataEntrega.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutDataEntrega.addViewMatchWrap(lblDataEntrega, 2.0f);
        WsLabel lblDataEntregaValor = new WsLabel(mActivity);
        lblDataEntregaValor.setId(CdaEntregaAdapter.ViewHolder.ID_DATA_ENTREGA);
        lblDataEntregaValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblDataEntregaValor.setBackgroundColor(Color.TRANSPARENT);
        lblDataEntregaValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutDataEntrega.addViewMatchWrap(lblDataEntregaValor, 1.0f);
        mInfoView.addViewMatchWrap(layoutDataEntrega, 1.0f);

        WsLinearLayout layoutTipoFrete = new WsLinearLayout(mActivity);
        if (!configTO.getTipoFrete().isVisivel())
            layoutTipoFrete.setVisibility(GONE);
        WsLabel lblTipoFrete = new WsLabel(mActivity, "Tipo frete", true);
        lblTipoFrete.setTypeface(null, Typeface.NORMAL);
        lblTipoFrete.setPadding(0, 0, 8, 0);
        lblTipoFrete.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutTipoFrete.addViewMatchWrap(lblTipoFrete, 2.0f);
        WsLabel lblTipoFreteValor = new WsLabel(mActivity);
        // The tipo frete value gets ID_TIPO_FRETE, which the adapter fills with the freight
        // combo's description or the placeholder.
        lblTipoFreteValor.setId(CdaEntregaAdapter.ViewHolder.ID_TIPO_FRETE);
        lblTipoFreteValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblTipoFreteValor.setBackgroundColor(Color.TRANSPARENT);
        lblTipoFreteValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutTipoFrete.addViewMatchWrap(lblTipoFreteValor, 1.0f);
        mInfoView.addView(layoutTipoFrete);

        WsLinearLayout layoutParceiroEntrega = new WsLinearLayout(mActivity);
        if (!configTO.getParceiroEntrega().isVisivel())
            layoutParceiroEntrega.setVisibility(GONE);
        WsLabel lblParceiroEntrega = new WsLabel(mActivity, "Parceiro", true);
        lblParceiroEntrega.setTypeface(null, Typeface.NORMAL);
        lblParceiroEntrega.setPadding(0, 0, 8, 0);
        lblParceiroEntrega.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutParceiroEntrega.addViewMatchWrap(lblParceiroEntrega, 2.0f);
        WsLabel lblParceiroEntregaValor = new WsLabel(mActivity);
        // The partner value gets ID_PARCEIRO, which the adapter fills from the delivery's parceiro
        // combo.
        lblParceiroEntregaValor.setId(CdaEntregaAdapter.ViewHolder.ID_PARCEIRO);
        lblParceiroEntregaValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblParceiroEntregaValor.setBackgroundColor(Color.TRANSPARENT);
        lblParceiroEntregaValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutParceiroEntrega.addViewMatchWrap(lblParceiroEntregaValor, 1.0f);
        mInfoView.addView(layoutParceiroEntrega);

        WsLinearLayout layoutLocalEntrega = new WsLinearLayout(mActivity);
        if (!configTO.getLocalEntrega().isVisivel())
            layoutLocalEntrega.setVisibility(GONE);
        WsLabel lblLocalEntrega = new WsLabel(mActivity, "Local", true);
        lblLocalEntrega.setTypeface(null, Typeface.NORMAL);
        lblLocalEntrega.setPadding(0, 0, 8, 0);
        lblLocalEntrega.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutLocalEntrega.addViewMatchWrap(lblLocalEntrega, 2.0f);
        WsLabel lblLocalEntregaValor = new WsLabel(mActivity);
        // The local value gets ID_LOCAL, which the adapter fills from the delivery's local combo.
        lblLocalEntregaValor.setId(CdaEntregaAdapter.ViewHolder.ID_LOCAL);
        lblLocalEntregaValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblLocalEntregaValor.setBackgroundColor(Color.TRANSPARENT);
        lblLocalEntregaValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutLocalEntrega.addViewMatchWrap(lblLocalEntregaValor, 1.0f);
        mInfoView.addView(layoutLocalEntrega);

        WsLinearLayout layoutQuantidadeEntrega = new WsLinearLayout(mActivity);
        // The quantity row's visibility follows the quantidade produtos field of the
        // configuration.
        if (!configTO.getQuantidadeProdutos().isVisivel())
            layoutQuantidadeEntrega.setVisibility(GONE);
        WsLabel lblQuantidadeEntrega = new WsLabel(mActivity, "Qtde. produtos", true);
        lblQuantidadeEntrega.setTypeface(null, Typeface.NORMAL);
        lblQuantidadeEntrega.setPadding(0, 0, 8, 0);
        lblQuantidadeEntrega.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutQuantidadeEntrega.addViewMatchWrap(lblQuantidadeEntrega, 2.0f);
        WsLabel lblQuantidadeEntregaValor = new WsLabel(mActivity);
        // The quantity value gets ID_QUANTIDADE, and the adapter writes the three-decimal quantity
        // into it.
        lblQuantidadeEntregaValor.setId(CdaEntregaAdapter.ViewHolder.ID_QUANTIDADE);
        lblQuantidadeEntregaValor.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        lblQuantidadeEntregaValor.setBackgroundColor(Color.TRANSPARENT);
        lblQuantidadeEntregaValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutQuantidadeEntrega.addViewMatchWrap(lblQuantidadeEntregaValor, 1.0f);
        mInfoView.addView(layoutQuantidadeEntrega);

        return mInfoView;
    }

    /**
     * Vertical column holding only the configure button, centred vertically and aligned to the
     * right. The adapter finds the button by ID_CONFIGURAR_ENTREGA and attaches the click handler
     * that validates the delivery and opens the move dialog.
     */
    private WsLinearLayout getLayoutBotoes() {
        WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity);
        layoutBotoes.setOrientation(LinearLayout.VERTICAL);
        layoutBotoes.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        ImageButton btnConfigurarEntrega = new ImageButton(mActivity);
        // The selected state makes any selector drawables on the button show their selected
        // variant.
        btnConfigurarEntrega.setSelected(true);
        btnConfigurarEntrega.setId(CdaEntregaAdapter.ViewHolder.ID_CONFIGURAR_ENTREGA);
        btnConfigurarEntrega.setImageResource(R2.drawable.ic_mono_servicos_dp24);
        btnConfigurarEntrega.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        // The minimum height of dp48 keeps the button at least 48 dp tall as a touch target.
        btnConfigurarEntrega.setMinimumHeight(dp48);
        layoutBotoes.addViewMatchMatch(btnConfigurarEntrega, 1.0f);
        return layoutBotoes;
    }

}
