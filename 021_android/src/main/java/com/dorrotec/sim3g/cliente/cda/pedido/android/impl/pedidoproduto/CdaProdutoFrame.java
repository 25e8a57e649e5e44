/*
 * Builds and drives the product negotiation screen for an order item, where the user picks
 * packaging, quantity, price and discount and sees stock, weights and totals. The constructor
 * reads the negotiation and suggestion settings from the activity's configuration, builds the
 * whole view tree from them, and then posts the wiring of listeners and validation to the content
 * view's queue. Edits in the fields are not computed here: each listener hands the new value to
 * the owning activity. The activity pushes item data back through atualizarPedidoProduto, which
 * fills every view on the UI thread and recomputes which fields can be edited, with
 * desabilitaCamposPedidoFinalizado applied last so a non-editable order always stays locked.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoproduto;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.SpinnerInteractionListener;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCombo;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDate;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDesempenhoVendaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsSugestaoIndicadoresView;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaProdutoFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoEmbalagemTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaUnidadeMedidaTO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO.ConfigPedidoGeralItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

/**
 * Besides its own screen logic it answers two interfaces: the facade listener callback for package
 * lists has an empty body, and the tutorial hook returns null.
 */
public class CdaProdutoFrame
        implements ICdaProdutoFacadeListener, ITutorialFrame {

    /**
     * Owning activity, used as the Context for every view and as the receiver of every user edit,
     * confirm, cancel and tax request.
     */
    private CdaProdutoActivity mActivity;

    private WsLinearLayout mContentView;

    /**
     * The description, code and stock values are filled in atualizarPedidoProduto; the matching
     * caption labels are local to getHeaderView because they never change after creation.
     */
    private WsLabel lblDescricao, lblCodigoValor, lblEstoqueValor, //CÓDIGO E DESCRIÇÃO LABELS
            lblValorTotalComImposto, lblSituacao;

    private ImageView imgProduto;

    /**
     * Package selector; like the fields below it is assigned only inside its getColuna method, so
     * it exists only if the configuration list holds the matching key.
     */
    private WsSpinner cmbEmbalagem;

    private WsEditText txtUnidadeMedida;

    private WsDesempenhoVendaView desempenhoVendaView;
    /**
     * Numeric inputs for prices, discounts, weight, flex and commission; several are disabled at
     * creation and only filled with values later.
     */
    private WsEditTextNumericoTeclado txtPrecoVenda, txtPercentualDesconto, txtValorDesconto, txtPrecoTabela, txtPesoUnitario,
            txtValorFlex, txtValorFlexUnitario, txtPercentualComissao, txtValorComissao;

    private WsDate txtDataPrevisaoFaturamento;

    private WsKeyValueView lblPesoTotal, lblValorTotal;

    private WsQuantidadeView txtQuantidade, txtCota, txtQuantidadeEmbalagem;

    private WsButton btnCancelar, btnConfirmar;

    private ImageButton btnImposto;

    private WsSugestaoIndicadoresView sugestaoView;

    /**
     * Order configuration logic taken from the activity; it is read again at each
     * atualizarPedidoProduto call, so the stock rule follows the activity's current configuration.
     */
    private IPedidoConfigLogic configuracao;

    /**
     * Per-field settings for the Android negotiation screen: label, whether the field is shown
     * (isExibir) and whether it can be edited (isEditar). Nearly every build and update step
     * consults it.
     */
    private ConfigPedidoProdutoConfiguracaoTO configNegociacao;

    private ConfigPedidoSugestaoTO configSugestao;

    /**
     * View id given to the stock row in getHeaderView, so atualizarPedidoProduto can find that row
     * again through the activity and hide it.
     */
    private int ID_LAY_ESTOQUE = 11;

    /**
     * Order matters here: the three configuration fields must be set before initGUI, because every
     * builder method reads configNegociacao, configuracao or configSugestao.
     */
    public CdaProdutoFrame(CdaProdutoActivity mmActivity) {
        
        this.mActivity = mmActivity;

        this.configuracao = mActivity.getConfiguracao();
        
        this.configNegociacao = configuracao
                .getConfigPedidoProdutoTO(EPedidoConfigTelaExibicao.ANDROID_NEGOCIACAO);

        this.configSugestao = configuracao.getConfigSugestao();

        // create all views for screen
        initGUI();
        // View.post runs the runnable on the UI thread after the current work, and if the view is
        // not yet attached it waits until it is, so listeners and validation are wired after the
        // constructor returns; both rely on the field views that initGUI created.
        mContentView.post(new Runnable() {
            public void run() {
                configureActions();
                configureHandler();
            }
        });
    }

    public WsLinearLayout getContentView() {

        return this.mContentView;
    }

    /**
     * Builds the root: a scrolling area holding the header, a separator and the configured field
     * rows, then a fixed footer outside the scroll view so the totals and buttons stay visible
     * however long the form is.
     */
    private void initGUI() {

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mContentView.setOrientation(WsLinearLayout.VERTICAL);

        StringBuilder sbTitulo = new StringBuilder();
        sbTitulo.append(AppMessages.get("sistema.titulo"));
        sbTitulo.append(" - ");
        sbTitulo.append(AppMessages.get("standard.pedido.pedidoproduto.titulo"));

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setPadding(8, 4, 8, 16);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);

        WsLinearLayout mHeaderView = getHeaderView();
        mLayout.addViewMatchWrap(mHeaderView, 1);

        mLayout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, null, null));

        WsLinearLayout mContent = getContent();
        mLayout.addViewMatchWrap(mContent);

        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mLayout, WsParamsUtils.MATCH_WRAP);
        // The scroll view gets weight 1 and the footer weight 0, so the scroll area takes whatever
        // height the footer leaves free.
        mContentView.addViewMatchMatch(scrollView, 1);

        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, null, null));

        mContentView.addViewMatchWrap(getFooter(), 0);

    }

    /**
     * Header row with the product image on the left and, beside it, the description, code, stock
     * and sales suggestion indicators stacked vertically.
     */
    private WsLinearLayout getHeaderView() {

        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);

        mHeaderView.setBackgroundColor(Color.WHITE);

        mHeaderView.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);

        mHeaderView.setPadding(0, 0, 0, 16);

        WsLinearLayout mColunaImagem = new WsLinearLayout(mActivity);

        mColunaImagem.setPadding(6, 6, 6, 6);

        // When the image is hidden the whole column is GONE, so it takes no space and the
        // information column fills the row.
        if (!configNegociacao.getExibirImagem().isExibir()) {

            mColunaImagem.setVisibility(View.GONE);

        }

        // The image view is a fixed square of the pedido_img_produto dimension, and CENTER_INSIDE
        // scales pictures down to fit without cropping.
        final int imgProdutoSize = mActivity.getResources()
                .getDimensionPixelSize(R2.dimen.pedido_img_produto);

        imgProduto = new ImageView(mActivity);

        imgProduto.setMinimumHeight(imgProdutoSize);

        imgProduto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        mColunaImagem.addView(imgProduto, imgProdutoSize, imgProdutoSize);

        // ADICIONA A IMAGEM DO PRODUTO NO LAYOUT PRINCIPAL
        mHeaderView.addViewWrapWrap(mColunaImagem);

        WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);

        layoutInformacoes.setPadding(16, 0, 0, 16);

        layoutInformacoes.setOrientation(WsLinearLayout.VERTICAL);

        //DESCRIÇÃO
        lblDescricao = new WsLabel(mActivity);

        lblDescricao.setTextColor(Color.parseColor("#009688"));

        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);

        layoutInformacoes.addViewMatchWrap(lblDescricao);

        //====================================================================================
        //CÓDIGO
        WsLinearLayout layoutCodigo = new WsLinearLayout(mActivity);

        // The code caption and value sit in one horizontal row so hiding the row hides both.
        if (!configNegociacao.getCodigo().isExibir()) {
            layoutCodigo.setVisibility(View.GONE);
        }

        WsLabel lblCodigo = new WsLabel(mActivity, configNegociacao.getCodigo().getLabel(), true);

        lblCodigo.setTypeface(null, Typeface.NORMAL);

        lblCodigo.setPadding(0, 0, 8, 0);

        lblCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

        layoutCodigo.addViewWrapWrap(lblCodigo);

        lblCodigoValor = new WsLabel(mActivity);

        lblCodigoValor.setTypeface(null, Typeface.NORMAL);

        lblCodigoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX , WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

        layoutCodigo.addViewMatchWrap(lblCodigoValor);

        layoutInformacoes.addViewMatchWrap(layoutCodigo);

        //====================================================================================
        //ESTOQUE
        WsLinearLayout layoutEstoque = new WsLinearLayout(mActivity);

        // The id is what lets atualizarPedidoProduto locate this row later with findViewById.
        layoutEstoque.setId(ID_LAY_ESTOQUE);

        ConfigPedidoGeralItemTO confGeralEstoque = configuracao.getConfigGeralLogic().getEstoque();

        // The stock row is shown only when stock is active in the general order settings and the
        // negotiation screen also asks for it; either one being off hides it.
        if (!confGeralEstoque.isAtivo() || !configNegociacao.getEstoque().isExibir()) {
            layoutEstoque.setVisibility(View.GONE);
        }

        WsLabel lblEstoque = new WsLabel(mActivity, configNegociacao.getEstoque().getLabel(), true);

        lblEstoque.setTypeface(null, Typeface.NORMAL);

        lblEstoque.setPadding(0, 0, 8, 0);

        lblEstoque.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

        layoutEstoque.addViewWrapWrap(lblEstoque);

        lblEstoqueValor = new WsLabel(mActivity);

        lblEstoqueValor.setTypeface(null, Typeface.NORMAL);

        lblEstoqueValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

        layoutEstoque.addViewMatchWrap(lblEstoqueValor);

        layoutInformacoes.addViewMatchWrap(layoutEstoque, 1);

//        ===============================================================================================================

        sugestaoView = new WsSugestaoIndicadoresView(mActivity);

        // The suggestion view receives the configuration now and its data later through
        // setSugestaoTO in atualizarPedidoProduto.
        sugestaoView.setConfig(configSugestao);

        layoutInformacoes.addViewWrapWrap(sugestaoView);

//      ===============================================================================================================

        mHeaderView.addViewMatchWrap(layoutInformacoes, 1);
       
        return mHeaderView;
    }

    /**
     * Lays out the configured fields. The configuration map is a TreeMap keyed by line position,
     * so rows come out in ascending key order; each entry gets its own row, and items whose key is
     * zero or less go instead into one default column added after all rows. For example keys 0
     * with items A, B and 1 with items C, D give an empty row for 0, a row holding C and D, and
     * then A and B stacked in the default column at the bottom.
     */
    private WsLinearLayout getContent() {

        //<editor-fold defaultstate="collapsed" desc="layout">
        WsLinearLayout mLinhas = new WsLinearLayout(mActivity);

        mLinhas.setOrientation(WsLinearLayout.VERTICAL);

        WsLinearLayout colunaDefault = new WsLinearLayout(mActivity);

        colunaDefault.setOrientation(WsLinearLayout.VERTICAL);

        colunaDefault.setBackgroundColor(Color.TRANSPARENT);

        //</editor-fold>
        TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> itens = configNegociacao.getConfigList();

        Set<Entry<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>>> entrySet = itens.entrySet();

        for (Entry<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> entry : entrySet) {

            Integer linePosition = entry.getKey();

            List<ConfigPedidoProdutoConfiguracaoItemTO> list = entry.getValue();

            //<editor-fold defaultstate="collapsed" desc="layout">
            WsLinearLayout colunaUm = new WsLinearLayout(mActivity);

            colunaUm.setBackgroundColor(Color.TRANSPARENT);
            //</editor-fold>

            for (ConfigPedidoProdutoConfiguracaoItemTO configItem : list) {

                if (configItem == null) {
                    continue;
                }

                String chave = configItem.getChave();

                WsLinearLayout itemView = null;

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_COTA.equalsIgnoreCase(chave)) {
                    itemView = getColunaCota(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_UNIDADE_MEDIDA.equalsIgnoreCase(chave)) {
                    itemView = getColunaUnidadeMedida(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_EMBALAGEM.equalsIgnoreCase(chave)) {
                    itemView = getColunaEmbalagem(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_EMBALAGEM.equalsIgnoreCase(chave)) {
                    itemView = getColunaQuantidadeEmbalagem(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE.equalsIgnoreCase(chave)) {
                    itemView = getColunaQuantidade(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_UNITARIO.equalsIgnoreCase(chave)) {
                    itemView = getColunaPesoUnitario(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_TABELA.equalsIgnoreCase(chave)) {
                    itemView = getColunaPrecoTabela(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA.equalsIgnoreCase(chave)) {
                    itemView = getColunaPrecoVenda(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_DESCONTO.equalsIgnoreCase(chave)) {
                    itemView = getColunaPercentualDesconto(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_DESCONTO.equalsIgnoreCase(chave)) {
                    itemView = getColunaValorDesconto(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_COMISSAO.equalsIgnoreCase(chave)) {
                    itemView = getColunaPercentualComissao(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_COMISSAO.equalsIgnoreCase(chave)) {
                    itemView = getColunaValorComissao(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_DESEMPENHO_VENDA_PRODUTO.equalsIgnoreCase(chave)) {
                    itemView = getDesempenhoVenda(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_TOTAL.equalsIgnoreCase(chave)) {
                    itemView = getColunaValorFlexTotal(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_UNITARIO.equalsIgnoreCase(chave)) {
                    itemView = getColunaValorFlexUnitario(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_SITUACAO_ITEM.equalsIgnoreCase(chave)) {
                    itemView = getColunaSituacao(configItem);
                }

                if (EPedidoConfigProduto.ANDROID_NEGOCIACAO_DATA_PREVISAO_FATURAMENTO.equalsIgnoreCase(chave)) {
                    itemView = getColunaDataPrevisaoFaturamento(configItem);
                }

                // Each builder method also stores its field view in a member, so if a key appears
                // twice the member points to the view built last.
                if (itemView != null) {

                    // Positive line positions share this entry's row with weight 1 each; zero or
                    // negative ones stack in the default column.
                    if (linePosition > 0) {
                        colunaUm.addViewMatchWrap(itemView, 1);
                    } else {
                        colunaDefault.addViewMatchWrap(itemView, 1);
                    }
                }

            }

            // The row is added even when all its items went to the default column, in which case
            // it stays empty.
            mLinhas.addViewMatchWrap(colunaUm, 1);

        }

        mLinhas.addViewMatchWrap(colunaDefault, 1);
        
        return mLinhas;
    }

    /**
     * Quota is display only: disabled here and its add and remove buttons turned off in
     * atualizarPedidoProduto.
     */
    private WsLinearLayout getColunaCota(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtCota = new WsQuantidadeView(mActivity);

        txtCota.setEnabled(false);

        return getLayoutColuna(configTO, txtCota);
    }

    private WsLinearLayout getColunaUnidadeMedida(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtUnidadeMedida = new WsEditText(mActivity);

        txtUnidadeMedida.setEnabled(false);

        return getLayoutColuna(configTO, txtUnidadeMedida);
    }

    /**
     * The package selector can be edited only when the activity sells by package and the field's
     * config allows editing; otherwise it is disabled whatever the config says.
     */
    private WsLinearLayout getColunaEmbalagem(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        cmbEmbalagem = new WsSpinner(mActivity);

        if (mActivity.isUtilizaVendaPorEmbalagem()) {

            cmbEmbalagem.setEnabled(configTO.isEditar());

        } else {

            cmbEmbalagem.setEnabled(false);

        }

        return getLayoutColuna(configTO, cmbEmbalagem);
    }

    /**
     * Same rule as the package selector; the add and remove buttons are enabled only in the
     * editable case, and atualizarPedidoProduto sets them again once it knows whether the item has
     * a package.
     */
    private WsLinearLayout getColunaQuantidadeEmbalagem(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtQuantidadeEmbalagem = new WsQuantidadeView(mActivity);

        if (mActivity.isUtilizaVendaPorEmbalagem()) {

            txtQuantidadeEmbalagem.setEnabled(configTO.isEditar());

            txtQuantidadeEmbalagem.setHabilitarAddRemove(configTO.isEditar());

        } else {

            txtQuantidadeEmbalagem.setEnabled(false);

        }

        return getLayoutColuna(configTO, txtQuantidadeEmbalagem);
    }

    /**
     * Only the add and remove buttons follow the config here; atualizarPedidoProduto and
     * desabilitaCamposPedidoFinalizado change them again later.
     */
    private WsLinearLayout getColunaQuantidade(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtQuantidade = new WsQuantidadeView(mActivity);

        txtQuantidade.setHabilitarAddRemove(configTO.isEditar());

        return getLayoutColuna(configTO, txtQuantidade);
    }

    /**
     * Unit weight and table price are always disabled, since they only display values from the
     * item data.
     */
    private WsLinearLayout getColunaPesoUnitario(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtPesoUnitario = new WsEditTextNumericoTeclado(mActivity);

        WsAndroidViewUtil.desabilitaView(txtPesoUnitario);

        return getLayoutColuna(configTO, txtPesoUnitario);
    }

    private WsLinearLayout getColunaPrecoTabela(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtPrecoTabela = new WsEditTextNumericoTeclado(mActivity);

        WsAndroidViewUtil.desabilitaView(txtPrecoTabela);

        return getLayoutColuna(configTO, txtPrecoTabela);
    }

    /**
     * Selling price and both discount fields start enabled; atualizarPedidoProduto enables or
     * disables them from the quantity and the config on every update.
     */
    private WsLinearLayout getColunaPrecoVenda(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtPrecoVenda = new WsEditTextNumericoTeclado(mActivity);

        return getLayoutColuna(configTO, txtPrecoVenda);
    }

    private WsLinearLayout getColunaPercentualDesconto(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtPercentualDesconto = new WsEditTextNumericoTeclado(mActivity);

        return getLayoutColuna(configTO, txtPercentualDesconto);
    }

    private WsLinearLayout getColunaValorFlexTotal(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtValorFlex = new WsEditTextNumericoTeclado(mActivity);

        WsAndroidViewUtil.desabilitaView(txtValorFlex);

        return getLayoutColuna(configTO, txtValorFlex);
    }

    private WsLinearLayout getColunaValorFlexUnitario(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtValorFlexUnitario = new WsEditTextNumericoTeclado(mActivity);

        WsAndroidViewUtil.desabilitaView(txtValorFlexUnitario);

        return getLayoutColuna(configTO, txtValorFlexUnitario);
    }

    /**
     * Status is a plain label, so it is never editable; its text is set only when the status field
     * is shown.
     */
    private WsLinearLayout getColunaSituacao(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        lblSituacao = new WsLabel(mActivity, WsLabel.STYLE_NOVOPADRAO) ;
        lblSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblSituacao.setId(230);

        return getLayoutColuna(configTO, lblSituacao);
    }

    /**
     * The date view receives the label and edit flag through a ConfigPedidoCampoTO, and is also
     * disabled explicitly when the field cannot be edited.
     */
    private WsLinearLayout getColunaDataPrevisaoFaturamento(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtDataPrevisaoFaturamento = new WsDate(mActivity, new ConfigPedidoCampoTO(configTO.getLabel(), configTO.isEditar()), false);
        txtDataPrevisaoFaturamento.setId(760);

        if(!configTO.isEditar()) {
            WsAndroidViewUtil.desabilitaView(txtDataPrevisaoFaturamento);
        }

        return getLayoutColuna(configTO,txtDataPrevisaoFaturamento);
    }

    private WsLinearLayout getColunaValorDesconto(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtValorDesconto = new WsEditTextNumericoTeclado(mActivity);

        return getLayoutColuna(configTO, txtValorDesconto);
    }

    /**
     * Commission percentage and value are always disabled and only filled from the item data.
     */
    private WsLinearLayout getColunaPercentualComissao(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtPercentualComissao = new WsEditTextNumericoTeclado(mActivity);
        
        WsAndroidViewUtil.desabilitaView(txtPercentualComissao);

        return getLayoutColuna(configTO, txtPercentualComissao);
    }

    private WsLinearLayout getColunaValorComissao(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        txtValorComissao = new WsEditTextNumericoTeclado(mActivity);

        WsAndroidViewUtil.desabilitaView(txtValorComissao);

        return getLayoutColuna(configTO, txtValorComissao);
    }

    /**
     * Wraps a field view in a vertical column with its label on top. Visibility comes from
     * isExibir, so a hidden field still exists and can still receive values in
     * atualizarPedidoProduto. The right padding of 16 separates neighbouring columns in the same
     * row.
     */
    private WsLinearLayout getLayoutColuna(ConfigPedidoProdutoConfiguracaoItemTO configTO, View view) {

        WsLinearLayout layout = new WsLinearLayout(mActivity)
                .backgroundColor(Color.TRANSPARENT)
                .visibility(configTO.isExibir())
                .gravity(Gravity.CENTER)
                .padding(0, 0, 16, 0)
                .vertical()
                .addViewMatchWrap(new WsLabel(mActivity, configTO.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1)
                .addViewMatchWrap(view, 1);

        return layout;
    }

    /**
     * The performance view is returned without the label wrapper because it takes the label and
     * the visibility flag itself; it is the only builder that can leave its member null checks
     * meaningful, which is why atualizarPedidoProduto tests it for null.
     */
    private WsLinearLayout getDesempenhoVenda(ConfigPedidoProdutoConfiguracaoItemTO configTO) {

        desempenhoVendaView = new WsDesempenhoVendaView(mActivity, configTO.getLabel(), configTO.isExibir());

        return desempenhoVendaView;
    }

    /**
     * Footer with three parts stacked vertically: the weight and value totals, the tax row with
     * its button, and the cancel and confirm buttons.
     */
    private View getFooter() {
        WsLinearLayout layoutFooter = new WsLinearLayout(mActivity);
        layoutFooter.setOrientation(WsLinearLayout.VERTICAL);
        layoutFooter.setGravity(Gravity.BOTTOM);

        ConfigPedidoProdutoConfiguracaoItemTO configPesoTotal = configNegociacao.getPesoTotal();
        ConfigPedidoProdutoConfiguracaoItemTO configValorTotal = configNegociacao.getValorTotal();

        WsLinearLayout linhaTotal = new WsLinearLayout(mActivity);
        linhaTotal.setBackgroundColor(Color.parseColor("#F5F5F5"));
        linhaTotal.setGravity(Gravity.CENTER_VERTICAL);
        linhaTotal.setPadding(0, 16, 0, 16);

        lblPesoTotal = new WsKeyValueView(true, configPesoTotal.getLabel())
                .setVisible(configPesoTotal.isExibir())
                .setKeyValueOrientation(LinearLayout.VERTICAL)
                .setKeyValueGravity(Gravity.CENTER)
                .setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA)
                .setValueColor("#2196F3");

        linhaTotal.addViewMatchWrap(lblPesoTotal, 1);

        linhaTotal.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

        // Id 210 is given to the value total view, in the same way as the fixed ids on the status
        // label and the date field.
        lblValorTotal = new WsKeyValueView(true, configValorTotal.getLabel())
                .viewID(210)
                .setVisible(configValorTotal.isExibir())
                .setKeyValueOrientation(LinearLayout.VERTICAL)
                .setKeyValueGravity(Gravity.CENTER)
                .setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA)
                .setValueColor("#2196F3");

        linhaTotal.addViewMatchWrap(lblValorTotal, 1);

        layoutFooter.addViewMatchWrap(linhaTotal, 1);

        // The totals line is hidden only when both totals are hidden; with one of them shown, the
        // other keeps its own visibility through setVisible.
        if (!configValorTotal.isExibir() && !configPesoTotal.isExibir()) {
            linhaTotal.setVisibility(View.GONE);
        }

        WsLinearLayout colunaValorTotalImposto = new WsLinearLayout(mActivity);
        colunaValorTotalImposto.setPadding(0, 0, 16, 0);
        colunaValorTotalImposto.setGravity(Gravity.CENTER);
        colunaValorTotalImposto.setOrientation(WsLinearLayout.VERTICAL);
        colunaValorTotalImposto.setBackgroundColor(Color.TRANSPARENT);

        colunaValorTotalImposto.addViewWrapWrap(new WsLabel(mActivity,
                configNegociacao.getValorTotalComImposto().getLabel(),
                true,
                WsLabel.STYLE_NOVOPADRAO), 1);

        lblValorTotalComImposto = new WsLabel(mActivity);
        lblValorTotalComImposto.setGravity(Gravity.CENTER);
        lblValorTotalComImposto.setTextColor(Color.parseColor("#2196F3"));
        lblValorTotalComImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        colunaValorTotalImposto.addViewWrapWrap(lblValorTotalComImposto, 1);

        // Only the tax total column is hidden by this setting; the tax button beside it stays
        // visible either way.
        if (!configNegociacao.getValorTotalComImposto().isExibir()) {
            colunaValorTotalImposto.setVisibility(View.GONE);
        }

        WsLinearLayout linhaTotalComImposto = new WsLinearLayout(mActivity);
        linhaTotalComImposto.setGravity(Gravity.CENTER_VERTICAL);
        linhaTotalComImposto.setBackgroundColor(Color.parseColor("#F5F5F5"));
        linhaTotalComImposto.setPadding(8, 8, 0, 8);

        WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity);
        layoutBotoes.setGravity(Gravity.CENTER);
        btnImposto = new ImageButton(mActivity);
        btnImposto.setImageResource(R2.drawable.ic_verde_mix_valor_dp24);
        btnImposto.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

        layoutBotoes.addViewWrapWrap(btnImposto, 1);

        linhaTotalComImposto.addViewMatchWrap(layoutBotoes, 1);
        linhaTotalComImposto.addViewMatchWrap(colunaValorTotalImposto, 1);

        layoutFooter.addViewMatchWrap(linhaTotalComImposto, 1);

        //botões finais
        WsLinearLayout layBotoesFinais = new WsLinearLayout(mActivity);
        layBotoesFinais.setOrientation(WsLinearLayout.HORIZONTAL);

        btnCancelar = new WsButton(mActivity);
        btnCancelar.setText(AppMessages.get("button.cancelar"));
        btnCancelar.setBackgroundResource(R2.color.button_danger_material);
        btnCancelar.setTextColor(Color.WHITE);
        // Cancel and confirm get weight 1 each, so they split the footer width equally.
        layBotoesFinais.addViewMatchWrap(btnCancelar, 1);

        btnConfirmar = new WsButton(mActivity);
        btnConfirmar.setText(AppMessages.get("button.confirmar"));
        btnConfirmar.setBackgroundResource(R2.color.button_primary_material);
        btnConfirmar.setTextColor(Color.WHITE);
        layBotoesFinais.addViewMatchWrap(btnConfirmar, 1);

        layoutFooter.addView(layBotoesFinais);

        return layoutFooter;
    }

    /**
     * Wires every input to the activity. Each listener only forwards the new value or click; the
     * recalculation happens in the activity. All views used here are created only by their
     * getColuna methods, so the configuration must hold each matching key before this runs.
     */
    private void configureActions() {



        // The same SpinnerInteractionListener instance is set as both the touch listener and the
        // selection listener, and it passes the chosen item id to alterarItemEmbalagem.
        final SpinnerInteractionListener siListener = new SpinnerInteractionListener(cmbEmbalagem,
                new WsCombo.OnComboSelectedListener() {
                    @Override
                    public void onItemSelected(View view, int position, String id) {
                        mActivity.alterarItemEmbalagem(id);
                    }
                });

        cmbEmbalagem.setOnTouchListener(siListener);
        cmbEmbalagem.setOnItemSelectedListener(siListener);



        txtQuantidadeEmbalagem.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {

            @Override
            public void onValueChanged(BigDecimal value, String txtValue) {

                mActivity.alterarItemQuantidadeEmbalagem(value);

            }
        });

        txtQuantidade.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {

            @Override
            public void onValueChanged(BigDecimal value, String txtValue) {
                mActivity.alterarItemQuantidade(value);
            }
        });

        txtPrecoVenda.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                mActivity.alterarItemPrecoVenda(value);
            }
        });

        txtPercentualDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                mActivity.alterarItemPercentualDesconto(value);
            }
        });

        txtValorDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                mActivity.alterarItemValorDesconto(value);
            }
        });

        txtDataPrevisaoFaturamento.setOnDataChangedListener(new OnDataChangedListener() {
            public void onDataChangedHandle(Date dataPrevisaoFaturamento) throws Exception {
                mActivity.alterarItemDataPrevisaoFaturamento(dataPrevisaoFaturamento);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.cancelarItem();
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.confirmarItem();
            }
        });

        btnImposto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.abrirDialogImposto();
            }
        });
    }

    /**
     * Registers the quantity, selling price and both discount fields with the activity's
     * validation handler under property names and their configured labels, so validation on those
     * properties can point at the matching view. It is public and also runs from the constructor's
     * posted runnable.
     */
    public void configureHandler() {
        AndroidHandlerValidation handler = mActivity.getHandler();
        handler.add("quantidade", configNegociacao.getQuantidade().getLabel(), new View[]{txtQuantidade});
        handler.add("precoVenda", configNegociacao.getPrecoVenda().getLabel(), new View[]{txtPrecoVenda});
        handler.add("percentualDesconto", configNegociacao.getPercentualDesconto().getLabel(), new View[]{txtPercentualDesconto});
        handler.add("valorDesconto", configNegociacao.getValorDesconto().getLabel(), new View[]{txtValorDesconto});
    }

    /**
     * Fills the screen from one item. A null item leaves the screen unchanged. The work runs
     * through runOnUiThread, so the method can be called from any thread; on the UI thread it runs
     * at once.
     */
    public void atualizarPedidoProduto(final CdaProdutoTO to) {
    
        if (to != null) {
            
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    //<editor-fold defaultstate="collapsed" desc="Estoque">
                    configuracao = mActivity.getConfiguracao();
                    ConfigPedidoGeralItemTO confGeralEstoque = configuracao.getConfigGeralLogic().getEstoque();

                    // Same rule as in getHeaderView, checked against the configuration just
                    // fetched again; findViewById searches the activity's window, so the content
                    // view must already be attached.
                    if (!confGeralEstoque.isAtivo() || !configNegociacao.getEstoque().isExibir()) {

                        mActivity.findViewById(ID_LAY_ESTOQUE).setVisibility(View.GONE);
                    }
                    //</editor-fold>

                    ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, to.getIdImagemPadrao(), "IMAGEMPRODUTO", imgProduto);

                    lblDescricao.setText(to.getDescricaoProduto());
                    lblCodigoValor.setText(to.getCodigoProduto());
                    lblEstoqueValor.setText(DecimalUtils.formatar(to.getQuantidadeEstoque(), 2));

                    txtPesoUnitario.setValue(to.getPesoUnitario());

                    PedidoConfigSugestaoVendaTO sugestaoTO = to.getSugestaoTO();

                    sugestaoView.setSugestaoTO(sugestaoTO);

                    // The product's multiple is set first and is replaced below by the package
                    // factor when the item has a package.
                    txtQuantidade.setMultiplo(to.getQuantidadeMultipla());
                    txtQuantidade.setHabilitaVendaFracionada(to.isVendaFracionada());
                    txtQuantidade.setValue(to.getQuantidade());

                    CdaProdutoEmbalagemTO embalagem = to.getProdutoEmbalagemTO();

                    // With a package, the package field steps by the package's sale multiple and
                    // the selector is filled with every package of the product, preselecting the
                    // current one; without one, the package buttons and selector are disabled.
                    if (embalagem != null) {

                        txtQuantidade.setMultiplo(embalagem.getFatorEmbalagem());

                        txtQuantidadeEmbalagem.setMultiplo(embalagem.getQuantidadeMultiplaVenda());

                        txtQuantidadeEmbalagem.setValue(to.getQuantidadeEmbalagem());
                        txtQuantidadeEmbalagem.setHabilitarAddRemove(configNegociacao.getQuantidadeEmbalagem().isEditar());

                        List<ComboTO> embalagensList = new ArrayList<ComboTO>();

                        // An empty or missing package list still leaves the combo with only the
                        // current package passed as the selected item.
                        if (ModelUtil.listNotEmpty(to.getProdutoEmbalagemTOList())) {

                            for (CdaProdutoEmbalagemTO peTO : to.getProdutoEmbalagemTOList()) {

                                embalagensList.add(new ComboTO(peTO.getIdProdutoEmbalagem().longValue(), peTO.getDescricao()));
                            }

                        }

                        ComboTO embalagemCombo = new ComboTO(embalagem.getIdProdutoEmbalagem().longValue(), embalagem.getDescricao());

                        cmbEmbalagem.setDados(embalagensList, embalagemCombo);

                    } else {

                        txtQuantidadeEmbalagem.setHabilitarAddRemove(false);

                        WsAndroidViewUtil.desabilitaView(cmbEmbalagem);
                    }

                    CdaUnidadeMedidaTO unidadeMedidaTO = to.getUnidadeMedidaTO();

                    if (unidadeMedidaTO != null) {
                        txtUnidadeMedida.setText(unidadeMedidaTO.getDescricao());
                    }

                    // Quota is refreshed on every update and its add and remove buttons are turned
                    // off each time, since it only displays the available amount.
                    txtCota.setValue(to.getQuantidadeDisponivelCota());

                    txtCota.setHabilitarAddRemove(false);

                    txtPrecoTabela.setValue(to.getPrecoBase());

                    txtPrecoVenda.setValue(to.getPrecoVenda());

                    txtPercentualDesconto.setValue(to.getPercentualDesconto());
                    txtValorDesconto.setValue(to.getValorDesconto());

                    lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(), 5));

                    lblValorTotal.setValueText(DecimalUtils.formatar(to.getValorTotalLiquido(), 1));

                    txtPrecoVenda.setValue(to.getPrecoVenda());

                    txtValorFlex.setValue(to.getValorFlex());

                    txtValorFlexUnitario.setValue(to.getValorFlexUnitario());

                    txtPercentualComissao.setValue(to.getPercentualComissao());

                    txtValorComissao.setValue(to.getValorComissao());

                    txtDataPrevisaoFaturamento.setDate(to.getDataPrevisaoFaturamento());
                    
                    // A null or zero total with taxes shows a formatted zero; otherwise the text
                    // comes already formatted from the item.
                    if (DecimalUtils.igualNullOuZero(to.getValorTotalComImposto())) {
                        
                        lblValorTotalComImposto.setText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
                        
                    } else {
                        
                        lblValorTotalComImposto.setText(to.getValorTotalComImpostoFormatado());
                    }

                    // The status text is written only when the status field is shown, and a
                    // missing status gives an empty label.
                    if (configNegociacao.getSituacaoItem().isExibir()) {
                        lblSituacao.setText(to.getTipoSituacaoTO() != null ? to.getTipoSituacaoTO().getDescricao() : "");
                    }

                    // Price and discounts become editable only once the item has a quantity above
                    // zero, and then only as far as the config allows each one. For example with
                    // quantity 0 all three stay disabled; after the quantity becomes 3 and the
                    // item is sent here again, price is enabled if its isEditar is true.
                    if (DecimalUtils.maiorQueZero(to.getQuantidade())) {

                        txtQuantidade.setHabilitarAddRemove(configNegociacao.getQuantidade().isEditar());

                        if (configNegociacao.getPrecoVenda().isEditar()) {

                            WsAndroidViewUtil.habilitaView(txtPrecoVenda);
                        } else {

                            WsAndroidViewUtil.desabilitaView(txtPrecoVenda);
                        }

                        if (configNegociacao.getValorDesconto().isEditar()) {

                            WsAndroidViewUtil.habilitaView(txtValorDesconto);
                        } else {

                            WsAndroidViewUtil.desabilitaView(txtValorDesconto);
                        }

                        if (configNegociacao.getPercentualDesconto().isEditar()) {

                            WsAndroidViewUtil.habilitaView(txtPercentualDesconto);
                        } else {

                            WsAndroidViewUtil.desabilitaView(txtPercentualDesconto);
                        }

                    } else {

                        WsAndroidViewUtil.desabilitaView(txtPrecoVenda);

                        WsAndroidViewUtil.desabilitaView(txtValorDesconto);

                        WsAndroidViewUtil.desabilitaView(txtPercentualDesconto);
                    }


                    PedidoConfigDesempenhoTO desempenhoTO = to.getDesempenhoTO();

                    // The performance bands are updated only when the view was built from the
                    // configuration and the item carries performance data.
                    if (desempenhoVendaView != null && desempenhoTO != null) {

                        desempenhoVendaView.atualizarFaixas(desempenhoTO.getFaixas());
                    }

                    // Runs after every enable step above, so a non-editable order overrides
                    // whatever those steps turned on.
                    desabilitaCamposPedidoFinalizado();
                }
            });

        }
    }

    /**
     * When the activity reports the order as not editable, locks quantity, prices, discounts and
     * packaging, and hides the confirm button; cancel stays available.
     */
    private void desabilitaCamposPedidoFinalizado() {
        
        if(!mActivity.isEditavel()) {
            txtQuantidade.setHabilitarAddRemove(false);

            WsAndroidViewUtil.desabilitaView(txtPrecoTabela);

            WsAndroidViewUtil.desabilitaView(txtPrecoVenda);

            WsAndroidViewUtil.desabilitaView(txtPercentualDesconto);

            WsAndroidViewUtil.desabilitaView(txtValorDesconto);

            WsAndroidViewUtil.desabilitaView(txtQuantidade);

            txtQuantidadeEmbalagem.setHabilitarAddRemove(false);

            WsAndroidViewUtil.desabilitaView(cmbEmbalagem);

            btnConfirmar.setVisibility(View.GONE);
        }
    }

    /**
     * Empty body: this frame fills the package selector in atualizarPedidoProduto, so this
     * callback leaves the views unchanged.
     */
    @Override
    public void atualizarEmbalagensProdutoList(List<ComboTO> embalagemList, Long idEmbalagemSelecionada) {

    }

    /**
     * Returns null, so this frame supplies no tutorial data.
     */
    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }
}
