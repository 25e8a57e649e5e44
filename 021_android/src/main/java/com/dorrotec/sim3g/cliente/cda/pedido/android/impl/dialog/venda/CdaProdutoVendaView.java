/*
 * Builds a scrollable card for the product being negotiated and refills it whenever another
 * product is shown. The constructor builds the whole view tree once from the product
 * configuration, in three parts: a header (image, description, code, stock, suggestion
 * indicators), a middle section of configured key/value rows, and a footer with total weight and
 * total net value. atualizarItem later writes one product's values into those views on the UI
 * thread. Header and footer widgets are reached through fields. Middle rows are looked up with
 * findViewById, using the enum ordinal that getContent sets as each row's id.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.venda;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDesempenhoVendaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsSugestaoIndicadoresView;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CdaProdutoVendaView extends WsLinearLayout {
    /**
     * Serves as the context for every child view and as the thread handle that atualizarItem posts
     * its updates through.
     */
    private CdaActivity mActivity;

    /**
     * Assigned while the constructor runs and only written to by atualizarItem, which relies on
     * them being non-null.
     */
    private ImageView imgProduto;
    private WsLabel lblDescricao;
    private WsSugestaoIndicadoresView sugestaoView;
    private WsKeyValueView lblCodigo, lblEstoque, lblValorTotal, lblPesoTotal;
    /**
     * Stays null unless the configuration lists the sales performance item; atualizarItem checks
     * for that.
     */
    private WsDesempenhoVendaView desempenhoVendaView;

    /**
     * Read by all three builder methods, so it must be assigned before they run.
     */
    private ConfigPedidoProdutoConfiguracaoTO configuracao;
    /**
     * Kept so that atualizarItem can scroll back to the top when a new product is shown.
     */
    private WsScrollView scroll;

    public CdaProdutoVendaView(final CdaActivity activity, final ConfigPedidoProdutoConfiguracaoTO configuracao, ConfigPedidoSugestaoTO sugestaoTO) {
        super(activity);
        this.mActivity = activity;
        // Must be set before getHeader, getContent and getFooter are called below, because each of
        // them reads it.
        this.configuracao = configuracao;
        WsLinearLayout mContentView = new WsLinearLayout(activity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(2, 2, 2, 2);

        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        border.setColor(Color.WHITE);
        border.setBounds(5, 5, 5, 5);
        mContentView.setBackground(border);

        // Sections are added top to bottom as header, configured rows, footer; sugestaoTO is only
        // used by the header.
        mContentView.addView(getHeader(sugestaoTO));
        WsLinearLayout content = getContent();
        mContentView.addView(content);
        mContentView.addView(getFooter());

        // The whole card sits inside a scroll view so long configurations can scroll; this outer
        // layout's only child is that scroll view.
        scroll = new WsScrollView(activity);
        scroll.addView(mContentView);
        addViewMatchMatch(scroll);
    }

    /**
     * Returns a row with an optional image column on the left and a vertical information column
     * that fills the rest of the width.
     */
    private WsLinearLayout getHeader(ConfigPedidoSugestaoTO sugestaoTO) {
        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
        mHeaderView.setBackgroundColor(Color.WHITE);
        mHeaderView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mHeaderView.setPadding(16, 16, 16, 16);

        WsLinearLayout mColunaImagem = new WsLinearLayout(mActivity);
        mColunaImagem.setPadding(6, 6, 6, 6);
        // GONE removes the column from the layout entirely; imgProduto is still created, so
        // atualizarItem can load into it even while it is hidden.
        if(!configuracao.getExibirImagem().isExibir())
            mColunaImagem.setVisibility(GONE);

        // The dimension resource in pixels gives both the width and the height, so the image slot
        // is square.
        int imgProdutoSize = mActivity.getResources().getDimensionPixelSize(R2.dimen.pedido_img_produto);

        imgProduto = new ImageView(mActivity);
        imgProduto.setMinimumHeight(imgProdutoSize);
        imgProduto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mColunaImagem.addView(imgProduto, imgProdutoSize, imgProdutoSize);
        mHeaderView.addViewWrapWrap(mColunaImagem);

        WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
        layoutInformacoes.setPadding(16, 0, 0, 16);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);

        lblDescricao = new WsLabel(mActivity);
        lblDescricao.setTextColor(Color.parseColor("#009688"));
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        layoutInformacoes.addViewMatchWrap(lblDescricao);

        ConfigPedidoProdutoConfiguracaoItemTO configCodigoTO = configuracao.getCodigo();
        // Created with a null value that atualizarItem fills in later; the configured flag, label
        // and id of the code item control how it shows.
        lblCodigo = new WsKeyValueView(configCodigoTO.isExibir(), configCodigoTO.getLabel(), null, false, 0).viewID(configCodigoTO.getId()).setValueTypeface(Typeface.NORMAL).setValueGravity(Gravity.LEFT);
        layoutInformacoes.addViewMatchWrap(lblCodigo);

        ConfigPedidoProdutoConfiguracaoItemTO configEstoqueTO = configuracao.getEstoque();
        lblEstoque = new WsKeyValueView(configEstoqueTO.isExibir(), configEstoqueTO.getLabel(), null, false, 0).viewID(configEstoqueTO.getId()).setValueTypeface(Typeface.NORMAL).setValueGravity(Gravity.LEFT);
        layoutInformacoes.addViewMatchWrap(lblEstoque, 1);

        sugestaoView = new WsSugestaoIndicadoresView(mActivity);
        sugestaoView.setConfig(sugestaoTO);
        layoutInformacoes.addViewWrapWrap(sugestaoView);

        // Weight 1 lets the information column take all width left beside the image column.
        mHeaderView.addViewMatchWrap(layoutInformacoes, 1);

        return mHeaderView;
    }

    /**
     * Builds the middle section from configuracao's TreeMap, walking its keys in ascending order.
     * Items under a key above 0 go into one row for that key, where each item has weight 1. Items
     * under any other key collect in colunaDefault, which is placed after all rows. Example:
     * {0:[A], 1:[B,C], 2:[D]} gives an empty row for key 0, a row [B,C], a row [D], and then the
     * column [A].
     */
    private WsLinearLayout getContent() {
        WsLinearLayout mLinhas = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).padding(16, 16, 16, 16).vertical();

        WsLinearLayout colunaDefault = new WsLinearLayout(mActivity).vertical().backgroundColor(Color.TRANSPARENT);

        TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> itens = configuracao.getConfigList();
        Set<Map.Entry<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>>> entrySet = itens.entrySet();

        for (Map.Entry<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> entry : entrySet) {
            Integer linePosition = entry.getKey();
            List<ConfigPedidoProdutoConfiguracaoItemTO> list = entry.getValue();

            WsLinearLayout colunaUm = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT);

            for (ConfigPedidoProdutoConfiguracaoItemTO to : list) {
                View itemView = null;

                int id = to.getId();

                // Code, stock and the image flag are skipped because the header already shows
                // them. Pending quantity, item status, total weight and total value are skipped
                // too, the last two because the footer shows them.
                if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_CODIGO.ordinal()) {
                    // Já existe no header
                    continue;
                } else if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_EXIBIR_IMAGEM.ordinal()) {
                    // No lugar da coluna da imagem não precisa existir
                    continue;
                } else if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_ESTOQUE.ordinal()) {
                    // Já existe no header
                    continue;
                } else if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_PENDENTE.ordinal()) {
                    continue;
                } else if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_SITUACAO_ITEM.ordinal() ||
                        id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_TOTAL.ordinal() ||
                        id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL.ordinal()) {
                    // Peso e valor total ficam no footer
                    continue;
                } else if (id == EPedidoConfigProduto.ANDROID_NEGOCIACAO_DESEMPENHO_VENDA_PRODUTO.ordinal()) {
                    // Kept in a field so atualizarItem can update its ranges; if the item appeared
                    // more than once, the last one created would be kept.
                    desempenhoVendaView = new WsDesempenhoVendaView(mActivity, to.getLabel(), to.isExibir());
                    itemView = desempenhoVendaView;
                } else {
                    // The row's view id is the enum ordinal, which is how atualizarItem finds it
                    // later with findViewById.
                    itemView = new WsKeyValueView(to.isExibir(), to.getLabel(), null, false, 1).viewID(id).setValueTypeface(Typeface.NORMAL);
                }

                if (itemView != null) {
                    itemView.setBackgroundColor(Color.TRANSPARENT);

                    // Keys above 0 get their own row; every other key falls into the shared
                    // column.
                    if (linePosition > 0) {
                        colunaUm.addViewMatchWrap(itemView, 1);
                    } else {
                        colunaDefault.addViewMatchWrap(itemView, 1);
                    }
                }
            }

            // The row is added even when every item in it was skipped, as happens with key 0 in
            // the example above.
            mLinhas.addViewMatchWrap(colunaUm, 1);
        }

        // The default column goes last, below all numbered rows.
        mLinhas.addViewMatchWrap(colunaDefault, 1);

        return mLinhas;
    }

    /**
     * Both total labels are always created with true and only hidden through setVisible, so
     * atualizarItem can write to them whatever the configuration says. Each has weight 1, so the
     * two split the footer width equally.
     */
    private WsLinearLayout getFooter() {
        WsLinearLayout mLayoutFooter = new WsLinearLayout(mActivity).backgroundColor(Color.parseColor("#F5F5F5")).padding(0, 12, 0, 12);

        ConfigPedidoProdutoConfiguracaoItemTO pesoTotal = configuracao.getPesoTotal();
        lblPesoTotal = new WsKeyValueView(true, pesoTotal.getLabel()).setVisible(pesoTotal.isExibir()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER)
                .setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA).setValueColor("#2196F3");

        mLayoutFooter.addViewMatchMatch(lblPesoTotal, 1);

        ConfigPedidoProdutoConfiguracaoItemTO valorTotal = configuracao.getValorTotal();
        lblValorTotal = new WsKeyValueView(true, valorTotal.getLabel()).setVisible(valorTotal.isExibir()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER)
                .setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA).setValueColor("#2196F3");

        mLayoutFooter.addViewMatchMatch(lblValorTotal, 1);

        return mLayoutFooter;
    }

    /**
     * A null product is ignored. The work is posted to the UI thread, so callers on other threads
     * can use this method; the runnable captures to.
     */
    public void atualizarItem(CdaProdutoTO to) {
        if (to != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Scrolls back to the top so each new product starts at its header.
                    scroll.smoothScrollTo(0, 0);

                    // Loads the product's default image by id into imgProduto, whether or not the
                    // image column is visible.
                    ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, to.getIdImagemPadrao(), "IMAGEMPRODUTO", imgProduto);

                    lblDescricao.setText(to.getDescricaoProduto());

                    lblCodigo.setValueText(to.getCodigoProduto());

                    // Stock is formatted with precision 2, while unit weight below uses 5.
                    lblEstoque.setValueText(DecimalUtils.formatar(to.getQuantidadeEstoque(), 2));

                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_UNITARIO.ordinal())).setValueText(DecimalUtils.formatar(to.getPesoUnitario(), 5));

                    // Gives the indicators view the current product's suggestion data; its
                    // configuration was set once in getHeader.
                    sugestaoView.setSugestaoTO(to.getSugestaoTO());

                    String strQuantidade;

                    // Products sold in fractions get precision 6 instead of 2, so small fractional
                    // quantities stay visible.
                    if(to.isVendaFracionada())
                        strQuantidade = DecimalUtils.formatar(to.getQuantidade(), 6);
                    else
                        strQuantidade = DecimalUtils.formatar(to.getQuantidade(), 2);

                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE.ordinal())).setValueText(strQuantidade);
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_TABELA.ordinal())).setValueText(DecimalUtils.formatar(to.getPrecoBase(), 1, true));
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA.ordinal())).setValueText(DecimalUtils.formatar(to.getPrecoVenda(), 1, true));
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_DESCONTO.ordinal())).setValueText(DecimalUtils.formatar(to.getValorDesconto(), 4));
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_DESCONTO.ordinal())).setValueText(DecimalUtils.formatar(to.getPercentualDesconto(), 4) + "%");
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_COMISSAO.ordinal())).setValueText(DecimalUtils.formatar(to.getValorComissao(), 4));
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_COMISSAO.ordinal())).setValueText(DecimalUtils.formatar(to.getPercentualComissao(), 4) + "%");

                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_TOTAL.ordinal())).setValueText(DecimalUtils.formatar(to.getValorFlex(), 4));
                    ((WsKeyValueView)findViewById(EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_UNITARIO.ordinal())).setValueText(DecimalUtils.formatar(to.getValorFlexUnitario(), 4));

                    // Footer labels are updated through fields because the footer rows were given
                    // no view id that findViewById could use.
                    lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(), 5));
                    lblValorTotal.setValueText(DecimalUtils.formatar(to.getValorTotalLiquido(), 1, true));

                    PedidoConfigDesempenhoTO desempenhoTO = to.getDesempenhoTO();

                    // Performance ranges are only refreshed when the product carries performance
                    // data and the configuration created the performance view.
                    if(desempenhoTO != null && desempenhoVendaView != null)
                        desempenhoVendaView.atualizarFaixas(desempenhoTO.getFaixas());
                }
            });
        }
    }
}
