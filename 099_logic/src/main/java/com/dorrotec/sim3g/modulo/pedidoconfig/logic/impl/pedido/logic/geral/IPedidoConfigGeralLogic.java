/*
 * Declares read access to the general order settings. Each of the item getters returns one
 * ConfigPedidoGeralTO.ConfigPedidoGeralItemTO, which is the nested item type of the aggregate that
 * getConfigTO returns, so a caller can read a single setting or take all of them at once.
 * getConfigSugestaoTO is the one method whose result is a separate class. The interface sets no
 * call order and no shared state, and it says nothing on null results or caching, so those depend
 * on the implementing class.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;

public interface IPedidoConfigGeralLogic {

    /**
     * The item getters take no parameters, so an implementation must already hold whatever it
     * needs to resolve each setting by the time a getter is called.
     */
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getValidarEstoque();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getEstoque();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getEntregaPorItem();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getDesempenhoVendaProduto();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getDesempenhoVendaPedido();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getComissaoPorItem();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getComissao();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getChaveUnicaProdutosDuplicados();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCarrinho();

    /**
     * The plugin getters share one return type with every other item getter, so the type alone
     * cannot show which setting an item came from; an implementation must keep each getter bound
     * to its own setting.
     */
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginFlex();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginEntrega();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginComplemento();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginParcela();

    /**
     * These suggestion getters each return a single item; getConfigSugestaoTO below returns a
     * ConfigPedidoSugestaoTO instead.
     */
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getSugestaoVenda();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getSugestaoHistorico();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getSugestaoLancamento();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getSugestaoOferta();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarAssinatura();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarExcederPrecoMaximo();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarExcederPrecoMinimo();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getExibirSemPreco();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitaExibicaoProdutoSemEstoque();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarImpressaoAndroid();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getExibirProdutosComTipoEstoqueEmOutrosTipoEstoque();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarBotaoGravar();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarBotaoRelatorio();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarBotaoVoltar();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarBotaoEnviar();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarBotaoFinalizar();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getExibirAoGravarBotaoRelatorio();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarExcederQuantidadeMaxima();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarExcederQuantidadeMinima();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarGerenciamentoCota();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarPesquisaClientePorFilial();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCamposAdicionaisCabecalho();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCamposAdicionaisComplemento();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCamposAdicionaisEntrega();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCamposAdicionaisPedidoProduto();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getCamposAdicionaisResumo();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getWebQuantidadeLinhasCard();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPeso();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getParcelaPorCondicaoPagamento();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getQuantidadeDiasColeta();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getQuantidadeDiasEmbarque();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getQuantidadeDiasEntrega();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarDescontoEscalonado();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getExibirPercentualCondicaoPagamento();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getUtilizaReducaoTributaria();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getOrdemFormacaoPrecoVenda();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarInclusaoProdutoDuplicado();

    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getHabilitarPrecoFlexVariaComDescontos();

    /**
     * The return type is a separate class, ConfigPedidoSugestaoTO, not the nested item type the
     * getters above return.
     */
    ConfigPedidoSugestaoTO getConfigSugestaoTO();

    /**
     * Returns the enclosing aggregate type. A setting added above as a new getter shows up in this
     * result only if the implementation also puts it into the object it returns.
     */
    ConfigPedidoGeralTO getConfigTO();

}
