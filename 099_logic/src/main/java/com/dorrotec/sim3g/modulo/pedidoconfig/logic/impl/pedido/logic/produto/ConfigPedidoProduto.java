/*
 * Turns a flat map of product-field display settings into one typed holder for a single order-item
 * screen. The constructor takes a screen value and a map keyed by the name() of
 * EPedidoConfigProduto constants, and passes the map to at most one configurar method chosen by
 * that screen. That method copies the matching entries into the fields, and callers then read them
 * through getters. Fields the chosen screen never looks up stay null, and every field stays null
 * when the screen matches none of the five branches. After construction, the only changes come
 * from setters for the three Android SST trios and custom fields 1 to 10.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO;

import java.util.Map;

/**
 * Holds one ConfigPedidoProdutoConfiguracaoItemTO per product column or field for the screen the
 * object was built for. A null field means either the map had no entry under the key that screen
 * uses, or that screen never looks the field up. Many fields are shared by several screens, so one
 * getter answers for whichever screen built the object. Fields with a screen prefix in their name
 * exist because each of those screens keeps its own copy.
 */
public class ConfigPedidoProduto {

    /**
     * Shared fields are filled by each configurar method from its own prefixed key. For example,
     * getCodigoFabrica on a WEB_CARD object reflects WEB_CARD_CODIGO_FABRICA, while on a WEB_GRID
     * object it reflects WEB_GRID_CODIGO_FABRICA, even when both objects are built from the same
     * map.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO codigoFabrica;
    private ConfigPedidoProdutoConfiguracaoItemTO codigo;
    /**
     * Filled only by the three Android routines; both web screens leave it null.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO exibirImagem;
    private ConfigPedidoProdutoConfiguracaoItemTO ordem;
    private ConfigPedidoProdutoConfiguracaoItemTO estoque;
    /**
     * Filled only on WEB_GRID; WEB_CARD and every Android screen leave it null.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO sugestao;
    private ConfigPedidoProdutoConfiguracaoItemTO quantidadePrevista;
    private ConfigPedidoProdutoConfiguracaoItemTO tipoPedido;
    private ConfigPedidoProdutoConfiguracaoItemTO tipoEstoque;
    private ConfigPedidoProdutoConfiguracaoItemTO embalagem;
    private ConfigPedidoProdutoConfiguracaoItemTO quantidadeEmbalagem;
    private ConfigPedidoProdutoConfiguracaoItemTO quantidade;
    private ConfigPedidoProdutoConfiguracaoItemTO precoTabela;
    private ConfigPedidoProdutoConfiguracaoItemTO precoVenda;
    private ConfigPedidoProdutoConfiguracaoItemTO precoOferta;
    private ConfigPedidoProdutoConfiguracaoItemTO percentualDesconto;
    private ConfigPedidoProdutoConfiguracaoItemTO valorDesconto;
    private ConfigPedidoProdutoConfiguracaoItemTO pesoUnitario;
    private ConfigPedidoProdutoConfiguracaoItemTO pesoTotal;
    private ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoUnitario;
    private ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoTotal;
    private ConfigPedidoProdutoConfiguracaoItemTO valorFlex;
    private ConfigPedidoProdutoConfiguracaoItemTO valorFlexUnitario;
    private ConfigPedidoProdutoConfiguracaoItemTO valorTotal;
    private ConfigPedidoProdutoConfiguracaoItemTO desempenhoVendaProduto;
    private ConfigPedidoProdutoConfiguracaoItemTO valorComissao;
    private ConfigPedidoProdutoConfiguracaoItemTO percentualcomissao;
    private ConfigPedidoProdutoConfiguracaoItemTO quantidadePendente;
    private ConfigPedidoProdutoConfiguracaoItemTO situacaoItem;
    private ConfigPedidoProdutoConfiguracaoItemTO dataPrevisaoFaturamento;
    private ConfigPedidoProdutoConfiguracaoItemTO filialRetira;
    private ConfigPedidoProdutoConfiguracaoItemTO precoVendaUnitario;
    /**
     * Read only by the Android routines; neither web routine has a key for it.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO quantidadeTotal;
    private ConfigPedidoProdutoConfiguracaoItemTO unidadeMedida;
    /**
     * The webCard fields come from WEB_CARD_ keys. They are filled both by configurarWebCard and
     * by configurarWebGrid, so a grid object also carries the web card settings.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO webCardCodigo;
    private ConfigPedidoProdutoConfiguracaoItemTO webCardMarca;
    private ConfigPedidoProdutoConfiguracaoItemTO webCardEstoque;
    private ConfigPedidoProdutoConfiguracaoItemTO observacoes;
    private ConfigPedidoProdutoConfiguracaoItemTO webCardValorTotalBrutoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO webCardPrecoVendaUnitario;
    private ConfigPedidoProdutoConfiguracaoItemTO webCardCampoAdicional;
    /**
     * Only configurarAndroidCard fills these two; on the other four screens they stay null.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO androidCardMarca;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCardCampoAdicional;
    /**
     * Filled only on WEB_GRID, from WEB_GRID_MARCA. Brand settings for the cards go to
     * webCardMarca and androidCardMarca instead.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO marca;
    /**
     * The generic SST trio is filled only on WEB_GRID. The Android screens store their SST
     * settings in the screen-prefixed trios below and leave these three null.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO precoVendaSSt;
    private ConfigPedidoProdutoConfiguracaoItemTO valorTotalBrutoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO valorTotalLiquidoSST;
    /**
     * Each Android screen has its own SST trio, and only the matching configurar method fills it.
     * On an ANDROID_CARD object, therefore, the carrinho and negociacao trios stay null unless a
     * setter assigns them.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO androidCardPrecoVendaSSt;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalBrutoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalLiquidoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoPrecoVendaSSt;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalBrutoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalLiquidoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoPrecoVendaSSt;
    private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalBrutoSST;
    private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalLiquidoSST;
    /**
     * Filled from the PRODUTO_APROVACAO key of the grid or of an Android screen; WEB_CARD never
     * looks it up.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO historicoAprovacao;
    private ConfigPedidoProdutoConfiguracaoItemTO cota;
    private ConfigPedidoProdutoConfiguracaoItemTO produtoSimilar;
    private ConfigPedidoProdutoConfiguracaoItemTO produtoHistorico;
    /**
     * Custom fields 1 to 10 are filled by WEB_GRID and by all three Android screens, each from its
     * own CAMPO1 to CAMPO10 keys, and each has a setter.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo1;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo2;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo3;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo4;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo5;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo6;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo7;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo8;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo9;
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo10;
    /**
     * Custom fields 11 to 16 are filled only on WEB_GRID, from WEB_GRID_CAMPO11 to
     * WEB_GRID_CAMPO16.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo11;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo12;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo13;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo14;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo15;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo16;
	/**
	 * Filled by the grid and Android routines from their VALOR_TOTAL_COM_IMPOSTO keys; WEB_CARD
	 * leaves it null.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO valorTotalComImposto;
    private ConfigPedidoProdutoConfiguracaoItemTO precoMercadoConsumidor;
    /**
     * The four reducao fields are filled by WEB_GRID and the three Android screens; WEB_CARD has
     * no lookup for them.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoPIS;
    private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoCOFINS;
    private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoICMS;
    private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoSUFRAMA;
    private ConfigPedidoProdutoConfiguracaoItemTO quantidadeBonificacao;
    /**
     * No routine other than configurarWebGrid fills these four, and they have no setters.
     */
    private ConfigPedidoProdutoConfiguracaoItemTO galeriaImagens;
    private ConfigPedidoProdutoConfiguracaoItemTO ordenar;
    private ConfigPedidoProdutoConfiguracaoItemTO remover;
    private ConfigPedidoProdutoConfiguracaoItemTO seletor;

    /**
     * Chooses the filling routine by screen. The five ifs are independent, but one enum value can
     * equal only one constant, so at most one routine runs. Example: tela WEB_CARD with a map
     * holding only "WEB_CARD_CODIGO" sets webCardCodigo and leaves every other field null,
     * including codigo. A screen outside these five runs nothing and leaves all fields null. If a
     * branch runs with a null map, the first itens.get throws NullPointerException. The map itself
     * is not kept, only references to the values found in it.
     */
    public ConfigPedidoProduto(EPedidoConfigTelaExibicao tela, Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        // == compares enum identity, so a null tela matches no branch instead of throwing.
        if (tela == EPedidoConfigTelaExibicao.ANDROID_CARD) {
            configurarAndroidCard(itens);
        }
        if (tela == EPedidoConfigTelaExibicao.ANDROID_CARRINHO) {
            configurarAndroidCarrinho(itens);
        }
        if (tela == EPedidoConfigTelaExibicao.ANDROID_NEGOCIACAO) {
            configurarAndroidNegociacao(itens);
        }
        // WEB_GRID performs the widest set of lookups, including several WEB_CARD_ keys.
        if (tela == EPedidoConfigTelaExibicao.WEB_GRID) {
            configurarWebGrid(itens);
        }
        // WEB_CARD performs the narrowest set of lookups.
        if (tela == EPedidoConfigTelaExibicao.WEB_CARD) {
            configurarWebCard(itens);
        }

    }

    /**
     * Copies grid settings with one Map.get per field, keyed by the constant's name(). A missing
     * entry yields null for that field, with no error. Keys of other screens are ignored. For
     * example, a map with WEB_GRID_CODIGO mapped to A and ANDROID_CARD_CODIGO mapped to B gives
     * getCodigo() == A on a grid object. Several fields are filled by no other routine, as noted
     * at their declarations. exibirImagem and quantidadeTotal are never looked up here, so they
     * stay null on grid objects.
     */
    private void configurarWebGrid(Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        this.codigo = itens.get(EPedidoConfigProduto.WEB_GRID_CODIGO.name());
        this.ordem = itens.get(EPedidoConfigProduto.WEB_GRID_ORDEM.name());
        this.codigoFabrica = itens.get(EPedidoConfigProduto.WEB_GRID_CODIGO_FABRICA.name());
        this.estoque = itens.get(EPedidoConfigProduto.WEB_GRID_ESTOQUE.name());
        this.quantidade = itens.get(EPedidoConfigProduto.WEB_GRID_QUANTIDADE.name());
        this.precoTabela = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_TABELA.name());
        this.precoVenda = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_VENDA.name());
        this.precoOferta = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_OFERTA.name());
        this.percentualDesconto = itens.get(EPedidoConfigProduto.WEB_GRID_PERCENTUAL_DESCONTO.name());
        this.valorDesconto = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_DESCONTO.name());
        this.pesoUnitario = itens.get(EPedidoConfigProduto.WEB_GRID_PESO_UNITARIO.name());
        this.pesoTotal = itens.get(EPedidoConfigProduto.WEB_GRID_PESO_TOTAL.name());
        this.pesoBrutoUnitario = itens.get(EPedidoConfigProduto.WEB_GRID_PESOBRUTO_UNITARIO.name());
        this.pesoBrutoTotal = itens.get(EPedidoConfigProduto.WEB_GRID_PESOBRUTO_TOTAL.name());
        this.valorFlex = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_FLEX.name());
        this.valorFlexUnitario = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_UNITARIO_FLEX.name());
        this.valorTotal = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL.name());
        this.desempenhoVendaProduto = itens.get(EPedidoConfigProduto.WEB_GRID_DESEMPENHO_VENDA_PRODUTO.name());
        this.valorComissao = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_COMISSAO.name());
        this.percentualcomissao = itens.get(EPedidoConfigProduto.WEB_GRID_PERCENTUAL_COMISSAO.name());
        this.quantidadePendente = itens.get(EPedidoConfigProduto.WEB_GRID_QUANTIDADE_PENDENTE.name());
        this.situacaoItem = itens.get(EPedidoConfigProduto.WEB_GRID_SITUACAO_ITEM.name());
        this.filialRetira = itens.get(EPedidoConfigProduto.WEB_GRID_FILIAL_RETIRA.name());
        this.precoVendaUnitario = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_VENDA_UNITARIO.name());
        this.unidadeMedida = itens.get(EPedidoConfigProduto.WEB_GRID_UNIDADE_MEDIDA.name());
        this.embalagem = itens.get(EPedidoConfigProduto.WEB_GRID_EMBALAGEM.name());
        this.quantidadeEmbalagem = itens.get(EPedidoConfigProduto.WEB_GRID_QUANTIDADE_EMBALAGEM.name());
        // These web card lookups use the same keys as configurarWebCard. A grid object and a
        // WEB_CARD object built from one map therefore return the same items from
        // getWebCardCodigo, getWebCardMarca and the related getters.
        this.webCardCodigo = itens.get(EPedidoConfigProduto.WEB_CARD_CODIGO.name());
        this.webCardMarca = itens.get(EPedidoConfigProduto.WEB_CARD_MARCA.name());
        this.webCardCampoAdicional = itens.get(EPedidoConfigProduto.WEB_CARD_CAMPOADICIONAL.name());
        this.marca = itens.get(EPedidoConfigProduto.WEB_GRID_MARCA.name());
        this.precoVendaSSt = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_VENDA_SEMST.name());
        this.valorTotalBrutoSST = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_BRUTO_SEMST.name());
        this.valorTotalLiquidoSST = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_LIQUIDO_SEMST.name());
        // More WEB_CARD_ lookups. observacoes on this screen comes from WEB_CARD_OBSERVACOES,
        // because no grid-prefixed key is read for it.
        this.webCardEstoque = itens.get(EPedidoConfigProduto.WEB_CARD_ESTOQUE.name());
        this.observacoes = itens.get(EPedidoConfigProduto.WEB_CARD_OBSERVACOES.name());
        this.webCardValorTotalBrutoSST = itens.get(EPedidoConfigProduto.WEB_CARD_VALOR_TOTAL_BRUTO_SEMST.name());
        this.webCardPrecoVendaUnitario = itens.get(EPedidoConfigProduto.WEB_CARD_PRECO_VENDA_UNITARIO.name());
        // Here precoMercadoConsumidor comes from the grid key, whereas configurarWebCard fills the
        // same field from WEB_CARD_PRECO_MERCADOCONSUMIDOR.
        this.precoMercadoConsumidor = itens.get(EPedidoConfigProduto.WEB_GRID_PRECO_MERCADOCONSUMIDOR.name());
        // On every screen that fills quantidadePrevista, the key is the
        // QUANTIDADE_PREVISTA_ENTRADA constant.
        this.quantidadePrevista = itens.get(EPedidoConfigProduto.WEB_GRID_QUANTIDADE_PREVISTA_ENTRADA.name());
        this.sugestao = itens.get(EPedidoConfigProduto.WEB_GRID_SUGESTAO.name());
        this.dataPrevisaoFaturamento = itens.get(EPedidoConfigProduto.WEB_GRID_DATA_PREVISAO_FATURAMENTO.name());
        this.valorTotalComImposto = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_COM_IMPOSTO.name());
        this.historicoAprovacao = itens.get(EPedidoConfigProduto.WEB_GRID_PRODUTO_APROVACAO.name());
        this.galeriaImagens = itens.get(EPedidoConfigProduto.WEB_GRID_GALERIA_IMAGENS.name());
        this.ordenar = itens.get(EPedidoConfigProduto.WEB_GRID_ORDENAR.name());
        this.remover = itens.get(EPedidoConfigProduto.WEB_GRID_REMOVER.name());
        this.seletor = itens.get(EPedidoConfigProduto.WEB_GRID_SELETOR.name());
        this.produtoSimilar = itens.get(EPedidoConfigProduto.WEB_GRID_PRODUTO_SIMILAR.name());
        this.produtoHistorico = itens.get(EPedidoConfigProduto.WEB_GRID_PRODUTO_HISTORICO.name());
        this.cota = itens.get(EPedidoConfigProduto.WEB_GRID_COTA.name());
        this.sugestao = itens.get(EPedidoConfigProduto.WEB_GRID_SUGESTAO.name());
        this.quantidadeBonificacao = itens.get(EPedidoConfigProduto.WEB_GRID_QUANTIDADE_BONIFICACAO.name());
        this.tipoPedido = itens.get(EPedidoConfigProduto.WEB_GRID_TIPOPEDIDO.name());
        this.tipoEstoque = itens.get(EPedidoConfigProduto.WEB_GRID_TIPOESTOQUE.name());
        // Custom fields map one-to-one onto WEB_GRID_CAMPO1 through WEB_GRID_CAMPO16; the Android
        // routines stop at 10.
        this.pedidoProdutoCampo1 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO1.name());
        this.pedidoProdutoCampo2 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO2.name());
        this.pedidoProdutoCampo3 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO3.name());
        this.pedidoProdutoCampo4 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO4.name());
        this.pedidoProdutoCampo5 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO5.name());
        this.pedidoProdutoCampo6 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO6.name());
        this.pedidoProdutoCampo7 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO7.name());
        this.pedidoProdutoCampo8 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO8.name());
        this.pedidoProdutoCampo9 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO9.name());
        this.pedidoProdutoCampo10 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO10.name());
        this.pedidoProdutoCampo11 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO11.name());
		this.pedidoProdutoCampo12 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO12.name());
        this.pedidoProdutoCampo13 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO13.name());
		this.pedidoProdutoCampo14 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO14.name());
		this.pedidoProdutoCampo15 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO15.name());
		this.pedidoProdutoCampo16 = itens.get(EPedidoConfigProduto.WEB_GRID_CAMPO16.name());
        // A settings map without reducao entries leaves these four getters returning null on a
        // grid object, since Map.get gives null for an absent key.
        this.valorReducaoPIS = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_REDUCAO_PIS.name());
        this.valorReducaoCOFINS = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_REDUCAO_COFINS.name());
        this.valorReducaoICMS = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_REDUCAO_ICMS.name());
        this.valorReducaoSUFRAMA = itens.get(EPedidoConfigProduto.WEB_GRID_VALOR_REDUCAO_SUFRAMA.name());
    }

    /**
     * Fills only the nine fields a web card needs. codigoFabrica and precoMercadoConsumidor are
     * shared with other screens but are read here from WEB_CARD_ keys. Everything else, including
     * codigo, quantidade, the price and weight fields and the custom fields, stays null. Code
     * reading those getters on a WEB_CARD object must expect null.
     */
    private void configurarWebCard(Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        this.webCardCodigo = itens.get(EPedidoConfigProduto.WEB_CARD_CODIGO.name());
        this.webCardMarca = itens.get(EPedidoConfigProduto.WEB_CARD_MARCA.name());
        this.webCardCampoAdicional = itens.get(EPedidoConfigProduto.WEB_CARD_CAMPOADICIONAL.name());
        this.webCardEstoque = itens.get(EPedidoConfigProduto.WEB_CARD_ESTOQUE.name());
        this.observacoes = itens.get(EPedidoConfigProduto.WEB_CARD_OBSERVACOES.name());
        this.webCardValorTotalBrutoSST = itens.get(EPedidoConfigProduto.WEB_CARD_VALOR_TOTAL_BRUTO_SEMST.name());
        this.webCardPrecoVendaUnitario = itens.get(EPedidoConfigProduto.WEB_CARD_PRECO_VENDA_UNITARIO.name());
        // These two shared fields take WEB_CARD_ keys here; configurarWebGrid reads the WEB_GRID_
        // variants into the same fields.
        this.precoMercadoConsumidor = itens.get(EPedidoConfigProduto.WEB_CARD_PRECO_MERCADOCONSUMIDOR.name());
        this.codigoFabrica = itens.get(EPedidoConfigProduto.WEB_CARD_CODIGO_FABRICA.name());
    }

    /**
     * Fills the Android negotiation settings from ANDROID_NEGOCIACAO_ keys. It covers the shared
     * fields common to the Android routines, which include exibirImagem and quantidadeTotal. Its
     * SST settings go into the androidNegociacao trio rather than the generic SST fields.
     * sugestao, marca, produtoSimilar, produtoHistorico and custom fields 11 to 16 stay null on
     * this screen.
     */
    private void configurarAndroidNegociacao(Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        this.codigo = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CODIGO.name());
        this.ordem = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_ORDEM.name());
        this.codigoFabrica = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CODIGO_FABRICA.name());
        this.exibirImagem = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_EXIBIR_IMAGEM.name());
        this.estoque = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_ESTOQUE.name());
        this.quantidade = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE.name());
        this.precoTabela = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_TABELA.name());
        this.precoVenda = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA.name());
        this.precoOferta = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_OFERTA.name());
        this.percentualDesconto = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_DESCONTO.name());
        this.valorDesconto = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_DESCONTO.name());
        this.pesoUnitario = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_UNITARIO.name());
        this.pesoBrutoUnitario = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESOBRUTO_UNITARIO.name());
        this.pesoTotal = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_TOTAL.name());
        this.pesoBrutoTotal = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESOBRUTO_TOTAL.name());
        this.valorTotal = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL.name());
        this.desempenhoVendaProduto = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_DESEMPENHO_VENDA_PRODUTO.name());
        this.valorComissao = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_COMISSAO.name());
        this.percentualcomissao = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_COMISSAO.name());
        this.quantidadePendente = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_PENDENTE.name());
        this.situacaoItem = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_SITUACAO_ITEM.name());
        // On Android the flex keys are named FLEX_VALOR_TOTAL and FLEX_VALOR_UNITARIO, while the
        // grid uses VALOR_FLEX and VALOR_UNITARIO_FLEX. The word order differs between screens
        // even though the same two fields are filled.
        this.valorFlex = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_TOTAL.name());
        this.valorFlexUnitario = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_UNITARIO.name());
        this.filialRetira = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_FILIAL_RETIRA.name());
        this.quantidadeTotal = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_TOTAL.name());
        this.unidadeMedida = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_UNIDADE_MEDIDA.name());
        this.precoVendaUnitario = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA_UNITARIO.name());
        this.embalagem = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_EMBALAGEM.name());
        this.quantidadeEmbalagem = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_EMBALAGEM.name());
        // observacoes comes from this screen's own key; the web screens read WEB_CARD_OBSERVACOES
        // into the same field.
        this.observacoes = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_OBSERVACOES.name());
        this.precoMercadoConsumidor = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_MERCADOCONSUMIDOR.name());
        // The SST settings go to the androidNegociacao trio. It has setters, so code holding the
        // object may replace these items after construction.
        this.androidNegociacaoPrecoVendaSSt = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA_SEMST.name());
        this.androidNegociacaoValorTotalBrutoSST = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL_BRUTO_SEMST.name());
        this.androidNegociacaoValorTotalLiquidoSST = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL_LIQUIDO_SEMST.name());
        this.quantidadePrevista = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_PREVISTA_ENTRADA.name());
        this.dataPrevisaoFaturamento = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_DATA_PREVISAO_FATURAMENTO.name());
        this.valorTotalComImposto = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL_COM_IMPOSTO.name());
        this.historicoAprovacao = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRODUTO_APROVACAO.name());
        this.cota = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_COTA.name());
        this.quantidadeBonificacao = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_BONIFICACAO.name());
        this.tipoPedido = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_TIPOPEDIDO.name());
        this.tipoEstoque = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_TIPOESTOQUE.name());
        // Only custom fields 1 to 10 are looked up; fields 11 to 16 stay null on this screen.
        this.pedidoProdutoCampo1 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO1.name());
        this.pedidoProdutoCampo2 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO2.name());
        this.pedidoProdutoCampo3 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO3.name());
        this.pedidoProdutoCampo4 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO4.name());
        this.pedidoProdutoCampo5 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO5.name());
        this.pedidoProdutoCampo6 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO6.name());
        this.pedidoProdutoCampo7 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO7.name());
        this.pedidoProdutoCampo8 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO8.name());
        this.pedidoProdutoCampo9 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO9.name());
        this.pedidoProdutoCampo10 = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO10.name());
        this.valorReducaoPIS = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_REDUCAO_PIS.name());
        this.valorReducaoCOFINS = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_REDUCAO_COFINS.name());
        this.valorReducaoICMS = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_REDUCAO_ICMS.name());
        this.valorReducaoSUFRAMA = itens.get(EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_REDUCAO_SUFRAMA.name());
    }

    /**
     * Fills the Android cart settings, mostly from ANDROID_CARRINHO_ keys. It covers the same
     * shared fields as the other Android routines, so a getter such as getQuantidadeTotal can be
     * read the same way whichever Android screen built the object. Its SST settings are stored in
     * the androidCarrinho trio.
     */
    private void configurarAndroidCarrinho(Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        this.codigo = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CODIGO.name());
        this.ordem = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_ORDEM.name());
        this.codigoFabrica = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CODIGO_FABRICA.name());
        this.exibirImagem = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_EXIBIR_IMAGEM.name());
        this.estoque = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_ESTOQUE.name());
        this.quantidade = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE.name());
        this.precoTabela = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_TABELA.name());
        this.precoVenda = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA.name());
        this.precoOferta = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_OFERTA.name());
        this.percentualDesconto = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_DESCONTO.name());
        this.valorDesconto = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_DESCONTO.name());
        this.pesoUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PESO_UNITARIO.name());
        this.pesoBrutoUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PESOBRUTO_UNITARIO.name());
        this.pesoTotal = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PESO_TOTAL.name());
        this.pesoBrutoTotal = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PESOBRUTO_TOTAL.name());
        this.valorTotal = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL.name());
        this.desempenhoVendaProduto = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_DESEMPENHO_VENDA_PRODUTO.name());
        this.valorComissao = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_COMISSAO.name());
        this.percentualcomissao = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_COMISSAO.name());
        this.quantidadePendente = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_PENDENTE.name());
        this.situacaoItem = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_SITUACAO_ITEM.name());
        this.valorFlex = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_TOTAL.name());
        this.valorFlexUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_UNITARIO.name());

        this.quantidadeTotal = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_TOTAL.name());
        this.precoVendaUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA_UNITARIO.name());
        this.unidadeMedida = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_UNIDADE_MEDIDA.name());
        this.filialRetira = itens.get(EPedidoConfigProduto.ANDROID_CARD_FILIAL_RETIRA.name());
        this.embalagem = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_EMBALAGEM.name());
        this.quantidadeEmbalagem = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_EMBALAGEM.name());

        this.observacoes = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_OBSERVACOES.name());
        this.precoMercadoConsumidor = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_MERCADOCONSUMIDOR.name());
        // Cart SST settings land only in the androidCarrinho trio. The generic precoVendaSSt,
        // valorTotalBrutoSST and valorTotalLiquidoSST stay null on this screen.
        this.androidCarrinhoPrecoVendaSSt = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA_SEMST.name());
        this.androidCarrinhoValorTotalBrutoSST = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL_BRUTO_SEMST.name());
        this.androidCarrinhoValorTotalLiquidoSST = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL_LIQUIDO_SEMST.name());
        this.quantidadePrevista = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_PREVISTA_ENTRADA.name());
        this.dataPrevisaoFaturamento = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_DATA_PREVISAO_FATURAMENTO.name());
        this.valorTotalComImposto = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL_COM_IMPOSTO.name());
        this.historicoAprovacao = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_PRODUTO_APROVACAO.name());
        this.cota = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_COTA.name());
        this.quantidadeBonificacao = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_BONIFICACAO.name());
        this.tipoPedido = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_TIPOPEDIDO.name());
        this.tipoEstoque = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_TIPOESTOQUE.name());
        this.pedidoProdutoCampo1 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO1.name());
        this.pedidoProdutoCampo2 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO2.name());
        this.pedidoProdutoCampo3 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO3.name());
        this.pedidoProdutoCampo4 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO4.name());
        this.pedidoProdutoCampo5 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO5.name());
        this.pedidoProdutoCampo6 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO6.name());
        this.pedidoProdutoCampo7 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO7.name());
        this.pedidoProdutoCampo8 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO8.name());
        this.pedidoProdutoCampo9 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO9.name());
        this.pedidoProdutoCampo10 = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO10.name());
        this.valorReducaoPIS = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_REDUCAO_PIS.name());
        this.valorReducaoCOFINS = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_REDUCAO_COFINS.name());
        this.valorReducaoICMS = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_REDUCAO_ICMS.name());
        this.valorReducaoSUFRAMA = itens.get(EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_REDUCAO_SUFRAMA.name());
    }

    /**
     * Fills the Android card settings from ANDROID_CARD_ keys. Besides the shared Android fields,
     * it covers the card brand and additional field and puts its SST settings in the androidCard
     * trio.
     */
    private void configurarAndroidCard(Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens) {
        this.codigo = itens.get(EPedidoConfigProduto.ANDROID_CARD_CODIGO.name());
        this.ordem = itens.get(EPedidoConfigProduto.ANDROID_CARD_ORDEM.name());
        this.codigoFabrica = itens.get(EPedidoConfigProduto.ANDROID_CARD_CODIGO_FABRICA.name());
        this.exibirImagem = itens.get(EPedidoConfigProduto.ANDROID_CARD_EXIBIR_IMAGEM.name());
        this.estoque = itens.get(EPedidoConfigProduto.ANDROID_CARD_ESTOQUE.name());
        this.quantidade = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE.name());
        this.precoTabela = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_TABELA.name());
        this.precoVenda = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA.name());
        this.precoOferta = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_OFERTA.name());
        this.percentualDesconto = itens.get(EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_DESCONTO.name());
        this.valorDesconto = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_DESCONTO.name());
        this.pesoUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARD_PESO_UNITARIO.name());
        this.pesoTotal = itens.get(EPedidoConfigProduto.ANDROID_CARD_PESO_TOTAL.name());
        this.pesoBrutoUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARD_PESOBRUTO_UNITARIO.name());
        this.pesoBrutoTotal = itens.get(EPedidoConfigProduto.ANDROID_CARD_PESOBRUTO_TOTAL.name());
        this.valorTotal = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL.name());
        this.desempenhoVendaProduto = itens.get(EPedidoConfigProduto.ANDROID_CARD_DESEMPENHO_VENDA_PRODUTO.name());
        this.valorComissao = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_COMISSAO.name());
        this.percentualcomissao = itens.get(EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_COMISSAO.name());
        this.quantidadePendente = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_PENDENTE.name());
        this.situacaoItem = itens.get(EPedidoConfigProduto.ANDROID_CARD_SITUACAO_ITEM.name());
        this.valorFlex = itens.get(EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_TOTAL.name());
        this.valorFlexUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_UNITARIO.name());
        this.filialRetira = itens.get(EPedidoConfigProduto.ANDROID_CARD_FILIAL_RETIRA.name());
        this.quantidadeTotal = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_TOTAL.name());
        this.unidadeMedida = itens.get(EPedidoConfigProduto.ANDROID_CARD_UNIDADE_MEDIDA.name());
        this.precoVendaUnitario = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA_UNITARIO.name());
        this.embalagem = itens.get(EPedidoConfigProduto.ANDROID_CARD_EMBALAGEM.name());
        this.quantidadeEmbalagem = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_EMBALAGEM.name());
        this.androidCardMarca = itens.get(EPedidoConfigProduto.ANDROID_CARD_MARCA.name());
        this.androidCardCampoAdicional = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPOADICIONAL.name());
        // Card SST keys feed the androidCard trio, which code holding the object may later
        // overwrite through its setters.
        this.androidCardPrecoVendaSSt = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA_SEMST.name());
        this.androidCardValorTotalBrutoSST = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL_BRUTO_SEMST.name());
        this.androidCardValorTotalLiquidoSST = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL_LIQUIDO_SEMST.name());
        this.observacoes = itens.get(EPedidoConfigProduto.ANDROID_CARD_OBSERVACOES.name());
        this.precoMercadoConsumidor = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRECO_MERCADOCONSUMIDOR.name());
        this.quantidadePrevista = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_PREVISTA_ENTRADA.name());
        this.dataPrevisaoFaturamento = itens.get(EPedidoConfigProduto.ANDROID_CARD_DATA_PREVISAO_FATURAMENTO.name());
        this.valorTotalComImposto = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL_COM_IMPOSTO.name());
        this.historicoAprovacao = itens.get(EPedidoConfigProduto.ANDROID_CARD_PRODUTO_APROVACAO.name());
        this.cota = itens.get(EPedidoConfigProduto.ANDROID_CARD_COTA.name());
        this.quantidadeBonificacao = itens.get(EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_BONIFICACAO.name());
        this.tipoPedido = itens.get(EPedidoConfigProduto.ANDROID_CARD_TIPOPEDIDO.name());
        this.tipoEstoque = itens.get(EPedidoConfigProduto.ANDROID_CARD_TIPOESTOQUE.name());
        this.pedidoProdutoCampo1 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO1.name());
        this.pedidoProdutoCampo2 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO2.name());
        this.pedidoProdutoCampo3 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO3.name());
        this.pedidoProdutoCampo4 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO4.name());
        this.pedidoProdutoCampo5 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO5.name());
        this.pedidoProdutoCampo6 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO6.name());
        this.pedidoProdutoCampo7 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO7.name());
        this.pedidoProdutoCampo8 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO8.name());
        this.pedidoProdutoCampo9 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO9.name());
        this.pedidoProdutoCampo10 = itens.get(EPedidoConfigProduto.ANDROID_CARD_CAMPO10.name());
        this.valorReducaoPIS = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_REDUCAO_PIS.name());
        this.valorReducaoCOFINS = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_REDUCAO_COFINS.name());
        this.valorReducaoICMS = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_REDUCAO_ICMS.name());
        this.valorReducaoSUFRAMA = itens.get(EPedidoConfigProduto.ANDROID_CARD_VALOR_REDUCAO_SUFRAMA.name());
    }

    /**
     * Null on WEB_CARD objects, because only the grid and Android routines fill codigo.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getCodigo() {
        return codigo;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getOrdem() {
        return ordem;
    }

    /**
     * Filled on all five screens, each from its own CODIGO_FABRICA key.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getCodigoFabrica() {
        return codigoFabrica;
    }

    /**
     * Null on both web screens.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getExibirImagem() {
        return exibirImagem;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getEstoque() {
        return estoque;
    }

    /**
     * Non-null only on WEB_GRID, and then only if the map holds WEB_GRID_SUGESTAO.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getSugestao() {
        return sugestao;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePrevista() {
        return quantidadePrevista;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getTipoPedido() {
        return tipoPedido;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getTipoEstoque() {
        return tipoEstoque;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getEmbalagem() {
        return embalagem;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeEmbalagem() {
        return quantidadeEmbalagem;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidade() {
        return quantidade;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoTabela() {
        return precoTabela;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVenda() {
        return precoVenda;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoOferta() {
        return precoOferta;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPercentualDesconto() {
        return percentualDesconto;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorDesconto() {
        return valorDesconto;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPesoUnitario() {
        return pesoUnitario;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPesoTotal() {
        return pesoTotal;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoUnitario() {
        return pesoBrutoUnitario;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoTotal() {
        return pesoBrutoTotal;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorFlex() {
        return valorFlex;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorFlexUnitario() {
        return valorFlexUnitario;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorTotal() {
        return valorTotal;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getDesempenhoVendaProduto() {
        return desempenhoVendaProduto;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorComissao() {
        return valorComissao;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPercentualcomissao() {
        return percentualcomissao;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePendente() {
        return quantidadePendente;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getSituacaoItem() {
        return situacaoItem;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getDataPrevisaoFaturamento() {
        return dataPrevisaoFaturamento;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getFilialRetira() {
        return filialRetira;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaUnitario() {
        return precoVendaUnitario;
    }

    /**
     * Null on both web screens, which have no lookup for this field.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getUnidadeMedida() {
        return unidadeMedida;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCodigo() {
        return webCardCodigo;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardMarca() {
        return webCardMarca;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardEstoque() {
        return webCardEstoque;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getObservacoes() {
        return observacoes;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardValorTotalBrutoSST() {
        return webCardValorTotalBrutoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardPrecoVendaUnitario() {
        return webCardPrecoVendaUnitario;
    }

    /**
     * Despite the trailing 1, this returns the single webCardCampoAdicional field; the class has
     * no numbered series of these.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCampoAdicional1() {
        return webCardCampoAdicional;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardMarca() {
        return androidCardMarca;
    }

    /**
     * Reads the same field as getAndroidCardCampoAdicional further down, so the two getters always
     * return the same item.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardCampoAdicional1() {
        return androidCardCampoAdicional;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getMarca() {
        return marca;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaSSt() {
        return precoVendaSSt;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalBrutoSST() {
        return valorTotalBrutoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalLiquidoSST() {
        return valorTotalLiquidoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardCampoAdicional() {
        return androidCardCampoAdicional;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardPrecoVendaSSt() {
        return androidCardPrecoVendaSSt;
    }

    /**
     * Stores the given reference as is, null included. Nothing checks it against the screen the
     * object was built for, so a non-card object can end up with card settings.
     */
    public void setAndroidCardPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidCardPrecoVendaSSt) {
        this.androidCardPrecoVendaSSt = androidCardPrecoVendaSSt;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalBrutoSST() {
        return androidCardValorTotalBrutoSST;
    }

    public void setAndroidCardValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalBrutoSST) {
        this.androidCardValorTotalBrutoSST = androidCardValorTotalBrutoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalLiquidoSST() {
        return androidCardValorTotalLiquidoSST;
    }

    public void setAndroidCardValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalLiquidoSST) {
        this.androidCardValorTotalLiquidoSST = androidCardValorTotalLiquidoSST;
    }

    /**
     * Null unless the object was built for ANDROID_CARRINHO or a setter assigned it.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoPrecoVendaSSt() {
        return androidCarrinhoPrecoVendaSSt;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalBrutoSST() {
        return androidCarrinhoValorTotalBrutoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalLiquidoSST() {
        return androidCarrinhoValorTotalLiquidoSST;
    }

    /**
     * Like the other trio setters, this replaces whatever the constructor stored, with no check on
     * the screen.
     */
    public void setAndroidCarrinhoPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoPrecoVendaSSt) {
        this.androidCarrinhoPrecoVendaSSt = androidCarrinhoPrecoVendaSSt;
    }

    public void setAndroidCarrinhoValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalBrutoSST) {
        this.androidCarrinhoValorTotalBrutoSST = androidCarrinhoValorTotalBrutoSST;
    }

    public void setAndroidCarrinhoValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalLiquidoSST) {
        this.androidCarrinhoValorTotalLiquidoSST = androidCarrinhoValorTotalLiquidoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoPrecoVendaSSt() {
        return androidNegociacaoPrecoVendaSSt;
    }

    public void setAndroidNegociacaoPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoPrecoVendaSSt) {
        this.androidNegociacaoPrecoVendaSSt = androidNegociacaoPrecoVendaSSt;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalBrutoSST() {
        return androidNegociacaoValorTotalBrutoSST;
    }

    public void setAndroidNegociacaoValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalBrutoSST) {
        this.androidNegociacaoValorTotalBrutoSST = androidNegociacaoValorTotalBrutoSST;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalLiquidoSST() {
        return androidNegociacaoValorTotalLiquidoSST;
    }

    public void setAndroidNegociacaoValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalLiquidoSST) {
        this.androidNegociacaoValorTotalLiquidoSST = androidNegociacaoValorTotalLiquidoSST;
    }

    /**
     * Null on WEB_CARD, the only screen without a PRODUTO_APROVACAO lookup.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getHistoricoAprovacao() {
        return historicoAprovacao;
    }

    /**
     * Filled on the grid and Android screens from their COTA keys; null on WEB_CARD.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getCota() {
        return cota;
    }

    /**
     * Null on every screen except WEB_GRID, as is getProdutoHistorico below.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getProdutoSimilar() {
        return produtoSimilar;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getProdutoHistorico() {
        return produtoHistorico;
    }

    /**
     * Filled on WEB_GRID and the Android screens; null on WEB_CARD unless a setter assigns it.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo1() {
        return pedidoProdutoCampo1;
    }

    /**
     * Overwrites the value stored during construction; setters exist only for custom fields 1 to
     * 10.
     */
    public void setPedidoProdutoCampo1(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo1) {
        this.pedidoProdutoCampo1 = pedidoProdutoCampo1;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo2() {
        return pedidoProdutoCampo2;
    }

    public void setPedidoProdutoCampo2(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo2) {
        this.pedidoProdutoCampo2 = pedidoProdutoCampo2;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo3() {
        return pedidoProdutoCampo3;
    }

    public void setPedidoProdutoCampo3(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo3) {
        this.pedidoProdutoCampo3 = pedidoProdutoCampo3;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo4() {
        return pedidoProdutoCampo4;
    }

    public void setPedidoProdutoCampo4(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo4) {
        this.pedidoProdutoCampo4 = pedidoProdutoCampo4;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo5() {
        return pedidoProdutoCampo5;
    }

    public void setPedidoProdutoCampo5(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo5) {
        this.pedidoProdutoCampo5 = pedidoProdutoCampo5;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo6() {
        return pedidoProdutoCampo6;
    }

    public void setPedidoProdutoCampo6(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo6) {
        this.pedidoProdutoCampo6 = pedidoProdutoCampo6;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo7() {
        return pedidoProdutoCampo7;
    }

    public void setPedidoProdutoCampo7(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo7) {
        this.pedidoProdutoCampo7 = pedidoProdutoCampo7;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo8() {
        return pedidoProdutoCampo8;
    }

    public void setPedidoProdutoCampo8(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo8) {
        this.pedidoProdutoCampo8 = pedidoProdutoCampo8;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo9() {
        return pedidoProdutoCampo9;
    }

    public void setPedidoProdutoCampo9(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo9) {
        this.pedidoProdutoCampo9 = pedidoProdutoCampo9;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo10() {
        return pedidoProdutoCampo10;
    }

    public void setPedidoProdutoCampo10(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo10) {
        this.pedidoProdutoCampo10 = pedidoProdutoCampo10;
    }

    /**
     * Like fields 12 to 16, this has no setter. On Android or WEB_CARD objects these six getters
     * therefore always return null.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo11() {
        return pedidoProdutoCampo11;
    }

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo12() {
		return pedidoProdutoCampo12;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo13() {
		return pedidoProdutoCampo13;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo14() {
		return pedidoProdutoCampo14;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo15() {
		return pedidoProdutoCampo15;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo16() {
		return pedidoProdutoCampo16;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalComImposto() {
        return valorTotalComImposto;
    }

    /**
     * One of the few getters that a WEB_CARD object fills, since every screen looks this field up
     * under its own PRECO_MERCADOCONSUMIDOR key.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getPrecoMercadoConsumidor() {
        return precoMercadoConsumidor;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoPIS() {
        return valorReducaoPIS;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoCOFINS() {
        return valorReducaoCOFINS;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoICMS() {
        return valorReducaoICMS;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoSUFRAMA() {
        return valorReducaoSUFRAMA;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeBonificacao() {
        return quantidadeBonificacao;
    }

    /**
     * Null unless the object was built for WEB_GRID with WEB_GRID_GALERIA_IMAGENS present in the
     * map.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getGaleriaImagens() {
        return galeriaImagens;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getOrdenar() {
        return ordenar;
    }

    public ConfigPedidoProdutoConfiguracaoItemTO getRemover() {
        return remover;
    }

    /**
     * Like getOrdenar and getRemover, this returns null for every screen but WEB_GRID, and no
     * setter can change that after construction.
     */
    public ConfigPedidoProdutoConfiguracaoItemTO getSeletor() {
        return seletor;
    }
}
