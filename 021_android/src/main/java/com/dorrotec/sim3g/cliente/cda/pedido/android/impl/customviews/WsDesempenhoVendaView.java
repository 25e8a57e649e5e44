/*
 * Builds a collapsible vertical panel that shows sales-performance bands. The constructor only
 * sets padding, orientation and initial visibility; the content comes from atualizarFaixas, which
 * clears the panel and rebuilds it from a list of band objects on every call. Each band becomes a
 * column with a colored block holding its description. When a debug system property is set, the
 * block also shows the band's start and end percentages. The current band also gets a marker icon
 * and its achieved value and/or percentage, depending on its permission flags. A toggle button
 * inside the title hides or shows the band area without rebuilding it.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.RoundingMode;
import java.util.List;

public class WsDesempenhoVendaView extends WsLinearLayout {

    /**
     * Read once at class load; if either system property is present, whatever its value, every
     * band in atualizarFaixas shows its start and end percentage labels. The field is static, so
     * the setting is shared by all instances.
     */
    private static boolean enabled = System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.log") != null;

    private final ActionBarActivity mActivity;
    /**
     * Passed to WsViewTitle on each rebuild; an empty title hides the title bar, which also holds
     * the toggle button.
     */
    private String title;

    public WsDesempenhoVendaView(ActionBarActivity mActivity, String title, boolean visible) {
        super(mActivity);
        this.mActivity = mActivity;
        this.title = title;

        setPadding(0, 24, 0, 8);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        // Maps the constructor flag through setVisible, so false means GONE and the empty panel
        // takes no space until made visible.
        setVisible(visible);

    }

    /**
     * Calls removeAllViews first, so repeated calls replace the content instead of appending to
     * it. faixas must not be null because the for-each loop dereferences it. An empty list gives
     * the title above an empty content area.
     */
    public void atualizarFaixas(final List<PedidoConfigDesempenhoVendaFaixaTO> faixas) {
        removeAllViews();


        // Declared final so the click listener can capture it; collapsing hides only this
        // container, while the title stays visible.
        final WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setPadding(0, 16, 0, 0);

        WsViewTitle viewTitleDesempenho = new WsViewTitle(mActivity, "#009688", title);
        viewTitleDesempenho.setBackgroundColor(Color.TRANSPARENT);

        if (StringUtil.isEmpty(title)) {
            viewTitleDesempenho.setVisibility(View.GONE);
        }

        final ImageButton btnToogleDesempenho = new ImageButton(mActivity);
        btnToogleDesempenho.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        btnToogleDesempenho.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
        // Starts selected to match the collapse icon and the visible content. The listener derives
        // both the icon and the visibility from the selection state, so the three stay in step.
        btnToogleDesempenho.setSelected(true);
        btnToogleDesempenho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Flips the state first and then reads it: a click while selected turns it to
                // false, shows the expand icon and sets the content GONE.
                btnToogleDesempenho.setSelected(!btnToogleDesempenho.isSelected());

                if (btnToogleDesempenho.isSelected()) {
                    btnToogleDesempenho.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
                    mContentView.setVisibility(View.VISIBLE);
                } else {
                    btnToogleDesempenho.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
                    mContentView.setVisibility(View.GONE);

                }
            }
        });
        viewTitleDesempenho.addButton(btnToogleDesempenho);

        // The title is added before mContentView, which is added at the end of the method, so it
        // sits above the bands.
        addViewMatchWrap(viewTitleDesempenho);
        final WsLinearLayout desempenhoView = new WsLinearLayout(mActivity);
        desempenhoView.setBackgroundColor(Color.TRANSPARENT);
        desempenhoView.setPadding(16, 0, 16, 0);

        for (final PedidoConfigDesempenhoVendaFaixaTO faixa : faixas) {
            final WsLinearLayout layItem = new WsLinearLayout(mActivity);

            layItem.setOrientation(LinearLayout.VERTICAL);
            layItem.setGravity(Gravity.CENTER_HORIZONTAL);


            // getCor must be a string Color.parseColor accepts, such as "#009688". Otherwise it
            // throws IllegalArgumentException, and the rebuild stops with the panel already
            // cleared by removeAllViews.
            final int parseColor = Color.parseColor(faixa.getCor());

            WsLinearLayout layoutCorFaixa = new WsLinearLayout(mActivity);

            layoutCorFaixa.setOrientation(LinearLayout.VERTICAL);
            layoutCorFaixa.setBackgroundColor(parseColor);


            final WsLabel lbltextoCor = new WsLabel(mActivity, faixa.getDescricao());
            lbltextoCor.setTypeface(null, Typeface.NORMAL);
            lbltextoCor.setGravity(Gravity.CENTER_HORIZONTAL);
            lbltextoCor.setPadding(0, 8, 0, 8);
            layoutCorFaixa.addViewMatchWrap(lbltextoCor, 1f);


            if (enabled) {
                // The percentage is rounded to two decimals with HALF_UP before
                // DecimalUtils.formatar renders it, so 12.345 becomes 12.35. The text is wrapped
                // as " (…%)". getPercentualInicial must be non-null here.
                String faixaPercentualInicio = " (" + DecimalUtils.formatar(faixa.getPercentualInicial().setScale(2, RoundingMode.HALF_UP)) + "%)";
                final WsLabel lblFaixaPercentualInicial = new WsLabel(mActivity, faixaPercentualInicio, WsLabel.STYLE_NOVOPADRAO);
                lblFaixaPercentualInicial.setTextColor(Color.BLACK);
                lblFaixaPercentualInicial.setTypeface(null, Typeface.NORMAL);
                lblFaixaPercentualInicial.setGravity(Gravity.CENTER_HORIZONTAL);
                lblFaixaPercentualInicial.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblFaixaPercentualInicial.setPadding(0, 8, 0, 0);
                layoutCorFaixa.addViewMatchWrap(lblFaixaPercentualInicial, 1f);

                String faixaPercentualFinal = " (" + DecimalUtils.formatar(faixa.getPercentualFinal().setScale(2, RoundingMode.HALF_UP)) + "%)";
                final WsLabel lblFaixaPercentualFinal = new WsLabel(mActivity, faixaPercentualFinal, WsLabel.STYLE_NOVOPADRAO);
                lblFaixaPercentualFinal.setTextColor(Color.BLACK);
                lblFaixaPercentualFinal.setTypeface(null, Typeface.NORMAL);
                lblFaixaPercentualFinal.setGravity(Gravity.CENTER_HORIZONTAL);
                lblFaixaPercentualFinal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblFaixaPercentualFinal.setPadding(0, 4, 0, 8);
                layoutCorFaixa.addViewMatchWrap(lblFaixaPercentualFinal, 1f);

            }

            layItem.addViewMatchWrap(layoutCorFaixa, 1f);

            // Only bands flagged as current get the marker and the achieved figures. If several
            // bands are flagged, each one gets them.
            if (faixa.isFaixaAtual()) {
                ImageView icTriangulo = new ImageView(mActivity);
                icTriangulo.setImageResource(R2.drawable.ic_selecao_acima);
                icTriangulo.setPadding(0, 5, 0, 5);
                layItem.addViewWrapWrap(icTriangulo);

                WsLinearLayout layoutValores = new WsLinearLayout(mActivity);
                layoutValores.setOrientation(LinearLayout.VERTICAL);

                // The value and percentage flags are checked separately; if neither is set,
                // layoutValores is still added, but empty.
                if (faixa.isPermiteVisualizarValor()) {

                    // Shown with an "R$ " prefix after two-decimal HALF_UP rounding, so 1500.005
                    // is rendered from 1500.01.
                    final WsLabel lblValorAtingidoValor = new WsLabel(mActivity, "R$ " + DecimalUtils.formatar(faixa.getValorDesempenho().setScale(2, RoundingMode.HALF_UP)));
                    lblValorAtingidoValor.setTypeface(null, Typeface.NORMAL);
                    lblValorAtingidoValor.setGravity(Gravity.CENTER_HORIZONTAL);
                    lblValorAtingidoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                    layoutValores.addViewMatchWrap(lblValorAtingidoValor, 1f);

                }

                if (faixa.isPermiteVisualizarPercentual()) {

                    final String percentualDesempenhoVenda = " (" + DecimalUtils.formatar(faixa.getPercentualDesempenho().setScale(2, RoundingMode.HALF_UP)) + "%)";
                    final WsLabel lblPercentualAtingidoValor = new WsLabel(mActivity, percentualDesempenhoVenda);
                    lblPercentualAtingidoValor.setTypeface(null, Typeface.NORMAL);
                    lblPercentualAtingidoValor.setGravity(Gravity.CENTER_HORIZONTAL);
                    lblPercentualAtingidoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                    layoutValores.addViewMatchWrap(lblPercentualAtingidoValor, 1f);

                }

                layItem.addViewMatchWrap(layoutValores, 1f);

            }
            // Every band's column is added whether or not it is current, so the row holds one
            // column per list entry, each with the same weight 1f.
            desempenhoView.addViewMatchWrap(layItem, 1f);
        }

        mContentView.addViewMatchWrap(desempenhoView, 1f);
        addViewMatchWrap(mContentView);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden panel frees its layout space.
     */
    public void setVisible(final boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
