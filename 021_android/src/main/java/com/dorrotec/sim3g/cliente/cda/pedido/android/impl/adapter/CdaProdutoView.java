/*
 * Builds the product card shown for one order item. The card has a header with image, description,
 * code, stock, count, suggestion indicators and menu icons. Below it sit editable and read-only
 * fields and a totals row. All of it is built once, in the constructor, from the product screen
 * configuration. The class keeps no reference to the widgets it creates. Each one gets a fixed
 * numeric id, and code outside this class must look it up by that id to fill values or attach
 * listeners.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDate;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDesempenhoVendaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsSugestaoIndicadoresView;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Card-style product row. It only builds the layout: it stores configuration and sets no values,
 * listeners or widget state beyond the initial enabled or visible flags.
 */
public class CdaProdutoView extends WsLinearLayout {

    /**
     * Hosting activity; used as the Context for every widget and read for the sale-by-package flag
     * that gates the packaging fields.
     */
    private CdaActivity mActivity;
    /**
     * General order configuration logic; consulted only to see whether the stock module is active
     * before showing the stock row.
     */
    private IPedidoConfigLogic configuracao;
    /**
     * Product screen configuration: visibility and labels of the header and total items, plus the
     * field list and the screen type used to lay out the body.
     */
    private ConfigPedidoProdutoConfiguracaoTO configTO;
    /**
     * Suggestion indicator settings handed unchanged to the indicators view in the header.
     */
    private ConfigPedidoSugestaoTO sugestaoTO;
    /**
     * Pixel size of the dp_48 dimension, read once in the constructor and used as the minimum
     * height of the footer toggle button.
     */
    private int dp48;

    /**
     * Fields must be assigned before the header and footer builders run, because they all read
     * configTO, configuracao and mActivity. That is why these assignments come right after
     * super().
     */
    public CdaProdutoView(CdaActivity mActivity, IPedidoConfigLogic configuracao, ConfigPedidoProdutoConfiguracaoTO configPedidoProdutoConfiguracaoTO, ConfigPedidoSugestaoTO sugestaoTO) {
        super(mActivity);
        this.mActivity = mActivity;
        this.configuracao = configuracao;
        this.configTO = configPedidoProdutoConfiguracaoTO;
        this.sugestaoTO = sugestaoTO;

        // Resolved before getFooterView() is called, which reads it for the toggle button height;
        // moving this line below the layout code would leave it at zero there.
        dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        // Vertical stack: header, separator, then the footer, which holds both the field grid and
        // the totals.
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER_VERTICAL).padding(0,0,0,0).vertical();
        mContentView.addViewMatchWrap(getHeaderView(), 1);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, null, null));
        mContentView.addViewMatchWrap(getFooterView());

        // Wraps the stack in a CardView. Compat padding makes the card reserve room for its shadow
        // on every API level, and turning off corner-overlap prevention stops the card from adding
        // extra inner padding for its rounded corners.
        CardView card = new CardView(mActivity);
        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(card);

    }

    /**
     * Header row with three parts from left to right: the optional image column, the weighted
     * information column, and the menu column. The header itself gets id 5.
     */
    private WsLinearLayout getHeaderView() {
        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity).id(5).backgroundColor(Color.WHITE).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL).padding(0, 0, 0, 16);
        {
            WsLinearLayout mColunaImagem = new WsLinearLayout(mActivity);
            mColunaImagem.setPadding(6, 6, 6, 6);
            // The image column is always built and only hidden (GONE) when the image is not
            // configured to show, so the ImageView with id 10 exists either way.
            if (!configTO.getExibirImagem().isExibir())
                mColunaImagem.setVisibility(View.GONE);
            {
                // The image is given a square box sized from the pedido_img_produto dimension;
                // CENTER_INSIDE scales larger images down to fit and leaves smaller ones at their
                // size.
                int imgProdutoSize = mActivity.getResources().getDimensionPixelSize(R2.dimen.pedido_img_produto);
                ImageView imgProduto = new ImageView(mActivity);
                imgProduto.setId(10);
                imgProduto.setMinimumHeight(imgProdutoSize);
                imgProduto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mColunaImagem.addView(imgProduto, imgProdutoSize, imgProdutoSize);
            }
            mHeaderView.addViewWrapWrap(mColunaImagem);
        }

        {
            WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity).padding(16, 0, 0, 16).vertical();
            WsLabel lblDescricao = new WsLabel(mActivity);
            // Description label; it has a fixed color and the large font and is always present,
            // unlike the code and stock rows below it.
            lblDescricao.setId(40);
            lblDescricao.setTextColor(Color.parseColor("#009688"));
            lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
            layoutInformacoes.addViewMatchWrap(lblDescricao);

            ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO codigo = configTO.getCodigo();
            // The code row, including its value label id 50, is only created when the code item is
            // set to show. When it is hidden, id 50 does not exist in the card at all.
            if (codigo.isExibir()) {
                WsLinearLayout layoutCodigo = new WsLinearLayout(mActivity);
                WsLabel lblCodigo = new WsLabel(mActivity, codigo.getLabel(), true);
                lblCodigo.setTypeface(null, Typeface.NORMAL);
                lblCodigo.setPadding(0, 0, 8, 0);
                lblCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                layoutCodigo.addViewWrapWrap(lblCodigo);

                WsLabel lblCodigoValor = new WsLabel(mActivity);
                lblCodigoValor.setTypeface(null, Typeface.NORMAL);
                lblCodigoValor.setId(50);
                lblCodigoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                layoutCodigo.addViewMatchWrap(lblCodigoValor);
                layoutInformacoes.addViewMatchWrap(layoutCodigo);
            }
            // The stock row needs two switches on: the stock module active in the general
            // configuration and the stock item enabled for this product screen. If either is off,
            // value label id 60 is never created.
            if (configuracao.getConfigGeralLogic().getEstoque().isAtivo() && configTO.getEstoque().isExibir()) {
                WsLinearLayout layoutEstoque = new WsLinearLayout(mActivity);
                WsLabel lblEstoque = new WsLabel(mActivity, configTO.getEstoque().getLabel(), true);
                lblEstoque.setTypeface(null, Typeface.NORMAL);
                lblEstoque.setPadding(0, 0, 8, 0);
                lblEstoque.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                layoutEstoque.addViewWrapWrap(lblEstoque);

                WsLabel lblEstoqueValor = new WsLabel(mActivity);
                lblEstoqueValor.setTypeface(null, Typeface.NORMAL);
                lblEstoqueValor.setId(60);
                lblEstoqueValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                layoutEstoque.addViewMatchWrap(lblEstoqueValor);
                layoutInformacoes.addViewMatchWrap(layoutEstoque, 1);

            }

            // The count row is built unconditionally, with id 80 on the row and id 70 on its
            // value, so its visibility can only be changed from outside by id.
            WsLinearLayout layoutContagem = new WsLinearLayout(mActivity).id(80);
            // The text here is passed as a literal key string with the true flag, the same form
            // used for the configured labels above.
            WsLabel lblContagem = new WsLabel(mActivity, "cda.pedido.sugestao.lbl.quantidade.sugerida.contagem", true);
            lblContagem.setTypeface(null, Typeface.NORMAL);
            lblContagem.setPadding(0, 0, 8, 0);
            lblContagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
            layoutContagem.addViewWrapWrap(lblContagem);

            WsLabel lblContagemValor = new WsLabel(mActivity);
            lblContagemValor.setTypeface(null, Typeface.NORMAL);
            lblContagemValor.setId(70);
            lblContagemValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
            layoutContagem.addViewMatchWrap(lblContagemValor);
            layoutInformacoes.addViewMatchWrap(layoutContagem, 1);

            // Indicators view configured once from sugestaoTO; it is added wrap-sized under the
            // text rows with id 130.
            WsSugestaoIndicadoresView sugestaoView = new WsSugestaoIndicadoresView(mActivity);
            sugestaoView.setConfig(sugestaoTO);
            sugestaoView.setId(130);
            layoutInformacoes.addViewWrapWrap(sugestaoView);
            mHeaderView.addViewMatchWrap(layoutInformacoes, 1);
        }
        {
            // Right-aligned vertical menu column: cart icon (id 20) above the overflow menu button
            // (id 30). Weight 0 keeps it at its own width while the information column takes the
            // rest.
            WsLinearLayout layoutMenu = new WsLinearLayout(mActivity).gravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL).vertical();
            {
                ImageView imgCarrinho = new ImageView(mActivity);
                imgCarrinho.setId(20);
                imgCarrinho.setImageResource(R2.drawable.ic_pedido_item_carrinho);
                layoutMenu.addViewWrapWrap(imgCarrinho);
            }
            {
                // Overflow button with no click handler here; it can only be reached later through
                // id 30.
                ImageButton btnMenuOptions = new ImageButton(mActivity);
                btnMenuOptions.setId(30);
                btnMenuOptions.setImageResource(R2.drawable.ic_more_vert_grey_36dp);
                btnMenuOptions.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
                layoutMenu.addViewWrapMatch(btnMenuOptions);
            }
            mHeaderView.addViewWrapMatch(layoutMenu, 0);
        }
        return mHeaderView;
    }

    /**
     * Lower part of the card: the field grid from getContentView(), a separator, then the totals
     * block with its toggle button.
     */
    private WsLinearLayout getFooterView() {
        WsLinearLayout mFooterView = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).vertical();
        // The grid is added first with weight 1 so it sits above the totals.
        mFooterView.addViewMatchMatch(getContentView(), 1);
        mFooterView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, null, null));

        //------------------------ linha total
        final WsLinearLayout mFooterViewInfo = new WsLinearLayout(mActivity);
        // Container for the totals block; vertical, and it holds a single horizontal row of totals
        // plus toggle.
        mFooterViewInfo.setOrientation(LinearLayout.VERTICAL);
        mFooterViewInfo.setBackgroundColor(Color.TRANSPARENT);
        {
            // Row holding total weight and total value side by side.
            final WsLinearLayout linhaTotal = new WsLinearLayout(mActivity);
            linhaTotal.setGravity(Gravity.CENTER_VERTICAL);
            linhaTotal.setBackgroundColor(Color.WHITE);

            //-------- Totais
            final ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configPesoTotal = configTO.getPesoTotal();
            // Item configs for the three totals; each decides its own visibility and label.
            ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configValorTotal = configTO.getValorTotal();
            ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configValorTotalComImposto = configTO.getValorTotalComImposto();
            {
                // Total weight shown as key over value, centered, with id 200. Its visibility
                // comes straight from the weight item's exibir flag.
                WsKeyValueView txtPesoTotal = new WsKeyValueView(true, configPesoTotal.getLabel());
                txtPesoTotal.viewID(200).setVisible(configPesoTotal.isExibir());
                txtPesoTotal.setKeyValueOrientation(LinearLayout.VERTICAL);
                txtPesoTotal.setKeyValueGravity(Gravity.CENTER);
                txtPesoTotal.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                txtPesoTotal.setValueColor("#2196F3");

                // Total value, laid out like the weight with id 210. Both get weight 1f, so when
                // both show each takes half of the row.
                WsKeyValueView textValorTotal = new WsKeyValueView(true, configValorTotal.getLabel());
                textValorTotal.viewID(210).setVisible(configValorTotal.isExibir());
                textValorTotal.setKeyValueOrientation(LinearLayout.VERTICAL);
                textValorTotal.setKeyValueGravity(Gravity.CENTER);
                textValorTotal.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                textValorTotal.setValueColor("#2196F3");

                linhaTotal.addViewMatchWrap(txtPesoTotal, 1f);
                linhaTotal.addViewMatchWrap(textValorTotal, 1f);
            }

            //-------- botao toggle
            WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity);
            // Vertical column for the footer toggle button, right-aligned and vertically centered.
            layoutBotoes.setOrientation(WsLinearLayout.VERTICAL);
            layoutBotoes.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            {
                ImageButton btnToggleFooter = new ImageButton(mActivity);
                // The toggle starts selected and with the collapse icon. Code that flips it by id
                // 501 has to keep this starting state in mind.
                btnToggleFooter.setSelected(true);
                btnToggleFooter.setId(501);
                btnToggleFooter.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
                btnToggleFooter.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
                // Minimum height of 48dp taken from the constructor; a zero here would let the
                // button shrink to its icon size.
                btnToggleFooter.setMinimumHeight(dp48);
                layoutBotoes.addViewWrapMatch(btnToggleFooter);
            }

            //Parte Vertical
            WsLinearLayout layVertical = new WsLinearLayout(mActivity);
            // Stacks the totals row above the value-with-tax view, padded 16 on the left, top and
            // bottom but not on the right, next to the toggle.
            layVertical.setOrientation(WsLinearLayout.VERTICAL);
            layVertical.addView(linhaTotal);
            layVertical.setPadding(16, 16, 0, 16);

            // Value with tax, id 600, built and added in every case; only its visibility follows
            // the item's exibir flag.
            WsKeyValueView textValorTotalComImposto = new WsKeyValueView(true, configValorTotalComImposto.getLabel());
            textValorTotalComImposto.viewID(600).setVisible(configValorTotalComImposto.isExibir());
            textValorTotalComImposto.setKeyValueOrientation(LinearLayout.VERTICAL);
            textValorTotalComImposto.setKeyValueGravity(Gravity.CENTER);
            textValorTotalComImposto.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
            textValorTotalComImposto.setValueColor("#2196F3");
            layVertical.addViewMatchWrap(textValorTotalComImposto);

            // Horizontal pairing: the totals column with weight 1 fills the width, and the toggle
            // column with weight 0 stays at its own width on the right.
            WsLinearLayout layHorizontal = new WsLinearLayout(mActivity);
            layHorizontal.setOrientation(WsLinearLayout.HORIZONTAL);
            layHorizontal.addViewMatchWrap(layVertical, 1);
            layHorizontal.addViewWrapMatch(layoutBotoes, 0);
            mFooterViewInfo.addViewMatchWrap(layHorizontal, 1);

            // The totals row is hidden only when both total weight and total value are off. If
            // only one is off, that one hides itself through setVisible and the other keeps the
            // row.
            if (!configValorTotal.isExibir() && !configPesoTotal.isExibir()) {
                linhaTotal.setVisibility(View.GONE);
            }
        }
        mFooterView.addViewMatchWrap(mFooterViewInfo, 1);
        return mFooterView;
    }

    /**
     * Field grid from configTO.getConfigList(), with the add/remove button (id 500) at the right.
     * The container gets id 6 and top padding 16.
     */
    private WsLinearLayout getContentView() {
        WsLinearLayout mFooterView = new WsLinearLayout(mActivity).id(6).padding(0, 16, 0, 0);

        // Vertical stack of rows; one row per map key, plus the default column at the end.
        WsLinearLayout mLinhas = new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).padding(16, 16, 16, 16).vertical();

        // Collects every field whose line key is 0 or less, in one vertical column appended after
        // all numbered rows.
        WsLinearLayout colunaDefault = new WsLinearLayout(mActivity);
        colunaDefault.setOrientation(LinearLayout.VERTICAL);
        colunaDefault.setBackgroundColor(Color.TRANSPARENT);

        // The config list is a TreeMap, so entries come in ascending key order and rows appear top
        // to bottom by key, whatever order the items were inserted in.
        TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO>> itens = configTO.getConfigList();
        Set<Map.Entry<Integer, List<ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO>>> entrySet = itens.entrySet();
        // Example: keys {0:[A], 1:[B,C], 2:[D]}. The loop adds an empty row for key 0, a row with
        // B and C, and a row with D. After the loop the default column holding A is appended last,
        // so A shows at the bottom, not the top.
        for (Map.Entry<Integer, List<ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO>> entry : entrySet) {
            int linePosition = entry.getKey();
            List<ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO> list = entry.getValue();

            // A new row is created and added for each key, even when every item goes to the
            // default column or none matches, so such keys still add an empty row.
            WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
            colunaUm.setBackgroundColor(Color.TRANSPARENT);
            for (ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configItem : list) {
                // Null entries in a line list are skipped without affecting the other items.
                if (configItem != null) {
                    // Inside the helper methods called below, the parameter named configTO is this
                    // single item and hides the field of the same name.
                    String chave = configItem.getChave();
                    WsLinearLayout itemView = null;
                    // The screen type is read from the product configuration, so it is the same
                    // for every item. It decides which set of keys, card or cart, is matched
                    // below.
                    EPedidoConfigTelaExibicao telaExibicao = configTO.getTelaExibicao();

                    // Card screen: the key is compared case-insensitively against each card
                    // constant. The checks are separate ifs, so a key matching several constants
                    // keeps the view from the last match. A key matching none leaves itemView
                    // null.
                    if (telaExibicao == EPedidoConfigTelaExibicao.ANDROID_CARD) {
                        if (EPedidoConfigProduto.ANDROID_CARD_COTA.equalsIgnoreCase(chave)) {
                            itemView = getColunaCota(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_UNIDADE_MEDIDA.equalsIgnoreCase(chave)) {
                            itemView = getColunaUnidadeMedida(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_EMBALAGEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaEmbalagem(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_EMBALAGEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaQuantidadeEmbalagem(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE.equalsIgnoreCase(chave)) {
                            itemView = getColunaQuantidade(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_PESO_UNITARIO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPesoUnitario(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_PRECO_TABELA.equalsIgnoreCase(chave)) {
                            itemView = getColunaPrecoTabela(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA.equalsIgnoreCase(chave)) {
                            itemView = getColunaPrecoVenda(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_DESCONTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPercentualDesconto(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_VALOR_DESCONTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorDesconto(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_COMISSAO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPercentualComissao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_VALOR_COMISSAO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorComissao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_DESEMPENHO_VENDA_PRODUTO.equalsIgnoreCase(chave)) {
                            itemView = getDesempenhoVenda(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_TOTAL.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorFlexTotal(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_UNITARIO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorFlexUnitario(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_SITUACAO_ITEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaSituacao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARD_DATA_PREVISAO_FATURAMENTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaDataPrevisaoFaturamento(configItem);
                        }
                    }

                    // Cart screen: same mapping as the card branch but against the cart constants;
                    // both branches use the same column builders, so the widgets and ids match.
                    // Any other screen type builds nothing.
                    if (telaExibicao == EPedidoConfigTelaExibicao.ANDROID_CARRINHO) {

                        if (EPedidoConfigProduto.ANDROID_CARRINHO_COTA.equalsIgnoreCase(chave)) {
                            itemView = getColunaCota(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_UNIDADE_MEDIDA.equalsIgnoreCase(chave)) {
                            itemView = getColunaUnidadeMedida(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_EMBALAGEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaEmbalagem(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_EMBALAGEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaQuantidadeEmbalagem(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE.equalsIgnoreCase(chave)) {
                            itemView = getColunaQuantidade(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_PESO_UNITARIO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPesoUnitario(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_TABELA.equalsIgnoreCase(chave)) {
                            itemView = getColunaPrecoTabela(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA.equalsIgnoreCase(chave)) {
                            itemView = getColunaPrecoVenda(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_DESCONTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPercentualDesconto(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_DESCONTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorDesconto(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_COMISSAO.equalsIgnoreCase(chave)) {
                            itemView = getColunaPercentualComissao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_COMISSAO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorComissao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_DESEMPENHO_VENDA_PRODUTO.equalsIgnoreCase(chave)) {
                            itemView = getDesempenhoVenda(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_TOTAL.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorFlexTotal(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_UNITARIO.equalsIgnoreCase(chave)) {
                            itemView = getColunaValorFlexUnitario(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_SITUACAO_ITEM.equalsIgnoreCase(chave)) {
                            itemView = getColunaSituacao(configItem);
                        }
                        if (EPedidoConfigProduto.ANDROID_CARRINHO_DATA_PREVISAO_FATURAMENTO.equalsIgnoreCase(chave)) {
                            itemView = getColunaDataPrevisaoFaturamento(configItem);
                        }
                    }


                    // Unmatched keys and unknown screen types give null and add no view.
                    if (itemView != null) {
                        // Items on a line key above zero go into that key's row; each gets weight
                        // 1, so fields in a row share its space equally. Keys of zero or below go
                        // to the default column.
                        if (linePosition > 0) {
                            colunaUm.addViewMatchWrap(itemView, 1);
                        } else {
                            colunaDefault.addViewMatchWrap(itemView, 1);
                        }
                    }
                }
            }
            // Added with weight 1 after its items, so rows keep the ascending key order.
            mLinhas.addViewMatchWrap(colunaUm, 1);
        }

        // Placed after the loop, which puts the key-0 and negative-key fields under every numbered
        // row.
        mLinhas.addViewMatchWrap(colunaDefault, 1);

        mFooterView.addViewMatchWrap(mLinhas, 1);
        // Right-side button column; weight 0 keeps it at its own width beside the grid.
        WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity).gravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL).vertical();
        {
            // Add/remove button with id 500; it starts with the remove icon and has no handler set
            // here.
            ImageButton btnAdicionarRemover = new ImageButton(mActivity);
            btnAdicionarRemover.setId(500);
            btnAdicionarRemover.setImageResource(R2.drawable.ic_pedido_remover);
            btnAdicionarRemover.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
            layoutBotoes.addViewWrapMatch(btnAdicionarRemover);
        }
        mFooterView.addViewWrapMatch(layoutBotoes, 0);

        return mFooterView;
    }

    /**
     * Quota field, id 134; always disabled, so it is display only.
     */
    private WsLinearLayout getColunaCota(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsQuantidadeView txtCota = new WsQuantidadeView(mActivity);
        txtCota.setId(134);
        txtCota.setEnabled(false);
        return getLayoutColuna(configTO, txtCota);
    }

    /**
     * Unit of measure field, id 133; always disabled.
     */
    private WsLinearLayout getColunaUnidadeMedida(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditText txtUnidadeMedida = new WsEditText(mActivity);
        txtUnidadeMedida.setId(133);
        txtUnidadeMedida.setEnabled(false);
        return getLayoutColuna(configTO, txtUnidadeMedida);
    }

    /**
     * Packaging spinner, id 131. It is editable only when the activity uses sale by package and
     * the item allows editing; otherwise it is disabled.
     */
    private WsLinearLayout getColunaEmbalagem(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsSpinner cmbEmbalagem = new WsSpinner(mActivity);
        cmbEmbalagem.setId(131);
        if (mActivity.isUtilizaVendaPorEmbalagem()) {
            cmbEmbalagem.setEnabled(configTO.isEditar());
        } else {
            cmbEmbalagem.setEnabled(false);
        }
        return getLayoutColuna(configTO, cmbEmbalagem);
    }

    /**
     * Package quantity, id 132. With sale by package on, both the field and its add/remove buttons
     * follow the item's editar flag. With it off, only the field is disabled and the add/remove
     * setting is left as the widget sets it.
     */
    private WsLinearLayout getColunaQuantidadeEmbalagem(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsQuantidadeView txtQuantidadeEmbalagem = new WsQuantidadeView(mActivity);
        txtQuantidadeEmbalagem.setId(132);
        if (mActivity.isUtilizaVendaPorEmbalagem()) {
            txtQuantidadeEmbalagem.setEnabled(configTO.isEditar());
            txtQuantidadeEmbalagem.setHabilitarAddRemove(configTO.isEditar());
        } else {
            txtQuantidadeEmbalagem.setEnabled(false);
        }

        return getLayoutColuna(configTO, txtQuantidadeEmbalagem);
    }

    /**
     * Quantity, id 140. Only the add/remove buttons follow editar; the enabled state is left as
     * the widget creates it.
     */
    private WsLinearLayout getColunaQuantidade(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsQuantidadeView txtQuantidade = new WsQuantidadeView(mActivity);
        txtQuantidade.setHabilitarAddRemove(configTO.isEditar());
        txtQuantidade.setId(140);
        return getLayoutColuna(configTO, txtQuantidade);
    }

    /**
     * Unit weight, id 150, with the weight decimal places; disabled through the shared utility
     * regardless of the item's editar flag.
     */
    private WsLinearLayout getColunaPesoUnitario(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtPesoUnitario = new WsEditTextNumericoTeclado(mActivity);
        txtPesoUnitario.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_PESO);
        txtPesoUnitario.setId(150);
        WsAndroidViewUtil.desabilitaView(txtPesoUnitario);
        return getLayoutColuna(configTO, txtPesoUnitario);
    }

    /**
     * Table price, id 160, monetary decimals; always disabled.
     */
    private WsLinearLayout getColunaPrecoTabela(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtPrecoTabela = new WsEditTextNumericoTeclado(mActivity);
        txtPrecoTabela.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtPrecoTabela.setId(160);
        WsAndroidViewUtil.desabilitaView(txtPrecoTabela);

        return getLayoutColuna(configTO, txtPrecoTabela);
    }

    /**
     * Selling price, id 170, monetary decimals. Neither editar nor desabilitaView is applied, so
     * it keeps the widget's default editable state.
     */
    private WsLinearLayout getColunaPrecoVenda(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtPreco = new WsEditTextNumericoTeclado(mActivity);
        txtPreco.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtPreco.setId(170);
        return getLayoutColuna(configTO, txtPreco);
    }

    /**
     * Discount percentage, id 180, with percentage decimals; its editable state is left at the
     * widget default.
     */
    private WsLinearLayout getColunaPercentualDesconto(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtPercentualDesconto = new WsEditTextNumericoTeclado(mActivity);
        txtPercentualDesconto.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_PORCENTAGEM);
        txtPercentualDesconto.setId(180);
        return getLayoutColuna(configTO, txtPercentualDesconto);
    }

    /**
     * Discount amount, id 190, monetary decimals; its editable state is left at the widget
     * default.
     */
    private WsLinearLayout getColunaValorDesconto(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtValorDesconto = new WsEditTextNumericoTeclado(mActivity);
        txtValorDesconto.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtValorDesconto.setId(190);

        return getLayoutColuna(configTO, txtValorDesconto);
    }

    /**
     * Commission percentage, id 110; disabled.
     */
    private WsLinearLayout getColunaPercentualComissao(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtPercentualComissao = new WsEditTextNumericoTeclado(mActivity);
        // Uses a literal 2 decimal places, while the other numeric fields take their precision
        // from DecimalUtils constants.
        txtPercentualComissao.setNumeroCasasDecimais(2);
        txtPercentualComissao.setId(110);
        WsAndroidViewUtil.desabilitaView(txtPercentualComissao);
        return getLayoutColuna(configTO, txtPercentualComissao);
    }

    /**
     * Commission amount, id 120, monetary decimals; disabled.
     */
    private WsLinearLayout getColunaValorComissao(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtValorComissao = new WsEditTextNumericoTeclado(mActivity);
        txtValorComissao.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtValorComissao.setId(120);
        WsAndroidViewUtil.desabilitaView(txtValorComissao);
        return getLayoutColuna(configTO, txtValorComissao);
    }

    /**
     * Unit flex value, id 90, monetary decimals; disabled.
     */
    private WsLinearLayout getColunaValorFlexUnitario(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtValorFlexUnitario = new WsEditTextNumericoTeclado(mActivity);
        txtValorFlexUnitario.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtValorFlexUnitario.setId(90);
        WsAndroidViewUtil.desabilitaView(txtValorFlexUnitario);
        return getLayoutColuna(configTO, txtValorFlexUnitario);
    }

    /**
     * Item status as a label in the large font, id 230; disabled through the same utility as the
     * numeric fields.
     */
    private WsLinearLayout getColunaSituacao(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsLabel lblSituacao = new WsLabel(mActivity, WsLabel.STYLE_NOVOPADRAO);
        lblSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
        lblSituacao.setId(230);
        WsAndroidViewUtil.desabilitaView(lblSituacao);
        return getLayoutColuna(configTO, lblSituacao);
    }

    /**
     * Expected billing date, id 760. The date widget gets its own label and editar flag through a
     * ConfigPedidoCampoTO; the whole view is then disabled anyway.
     */
    private WsLinearLayout getColunaDataPrevisaoFaturamento(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsDate dataPrevisaoFaturamento = new WsDate(mActivity, new ConfigPedidoCampoTO(configTO.getLabel(), configTO.isEditar()), false);
        dataPrevisaoFaturamento.setId(760);
        WsAndroidViewUtil.desabilitaView(dataPrevisaoFaturamento);
        return getLayoutColuna(configTO, dataPrevisaoFaturamento);
    }

    /**
     * Total flex value, id 100, monetary decimals; disabled.
     */
    private WsLinearLayout getColunaValorFlexTotal(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsEditTextNumericoTeclado txtValorFlex = new WsEditTextNumericoTeclado(mActivity);
        txtValorFlex.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        txtValorFlex.setId(100);
        WsAndroidViewUtil.desabilitaView(txtValorFlex);
        return getLayoutColuna(configTO, txtValorFlex);
    }

    /**
     * Standalone column with a label over a value-with-tax label in the large font. Unlike the
     * other column builders it reads the field configTO, the whole product config.
     */
    private WsLinearLayout getColunaValorTotalComImposto() {
        WsLinearLayout coluna = new WsLinearLayout(mActivity);
        coluna.setPadding(0, 0, 16, 0);
        coluna.setGravity(Gravity.CENTER);
        coluna.setBackgroundColor(Color.TRANSPARENT);
        coluna.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblTotal = new WsLabel(mActivity, configTO.getValorTotalComImposto().getLabel(), true, WsLabel.STYLE_NOVOPADRAO);
        coluna.addViewWrapWrap(lblTotal, 1f);

        WsLabel lblValorTotalComImposto = new WsLabel(mActivity);
        lblValorTotalComImposto.setGravity(Gravity.CENTER);
        // Uses id 600, the same id given to the value-with-tax view in the footer.
        lblValorTotalComImposto.setId(600);
        lblValorTotalComImposto.setTextColor(Color.parseColor("#2196F3"));
        lblValorTotalComImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);

        coluna.addViewWrapWrap(lblValorTotalComImposto, 1f);
        return coluna;
    }

    /**
     * Sales performance view, id 220. It is returned directly instead of through getLayoutColuna,
     * so its label and visibility are handled by its own constructor. Because the caller stores it
     * in a WsLinearLayout variable, it must be a subtype of that layout.
     */
    private WsDesempenhoVendaView getDesempenhoVenda(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO) {
        WsDesempenhoVendaView desempenhoVendaView = new WsDesempenhoVendaView(mActivity, configTO.getLabel(), configTO.isExibir());
        desempenhoVendaView.setId(220);
        return desempenhoVendaView;
    }

    /**
     * Shared column wrapper: a vertical, centered column with right padding 16, the item's label
     * on top and the given widget below, each weighted 1f. The item's exibir flag controls the
     * column's visibility, so every wrapped field hides along with its label.
     */
    private WsLinearLayout getLayoutColuna(ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configTO, View view) {
        return new WsLinearLayout(mActivity).backgroundColor(Color.TRANSPARENT).visibility(configTO.isExibir()).gravity(Gravity.CENTER).padding(0, 0, 16, 0).vertical()
                .addViewMatchWrap(new WsLabel(mActivity, configTO.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1f)
                .addViewMatchWrap(view, 1f);
    }


}
