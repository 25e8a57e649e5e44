/*
 * Declares the service contract for the order configurator. One object hands out a controller for
 * each part of the order: header, products, delivery, summary, commission, lookups and queries. It
 * also holds formula, performance-permission and performance-range data for the session. init
 * receives the order aggregate and wires the controllers. atualizarCabecalho swaps in a new header
 * controller afterwards. The getters return those controllers to callers, and the implementation
 * shown creates them lazily.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.IPedidoConfigComissaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito.IPedidoConfigLimiteCreditoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.IPedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque.IPedidoConfigBuscaProdutoTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido.IPedidoConfigBuscaProdutoTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal.IPedidoConfigConsultaNotaFiscalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido.IPedidoConfigConsultaPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral.IPedidoConfigBuscaGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo.IPedidoConfigResumoLogic;

import java.util.List;
import java.util.Map;

/**
 * Extends IService, so implementations are exposed as a service. Each getter returns a controller
 * that works against the header controller held by the implementation.
 */
public interface IPedidoConfigLogic extends IService {

    /**
     * Inicializa os controladores de cada aba do pedido
     */
    void init(IPedidoConfigAggregate pedidoConfigAggregate);


    /**
     * Atualiza o IPedidoConfigCabecalhoLogic e recria o controlador de produtos
     */
    void atualizarCabecalho(IPedidoConfigCabecalhoLogic cabecalhoLogic);

    /**
     * Controlador da Sugestao
     */
    ConfigPedidoSugestaoTO getConfigSugestao();


    /**
     * Controlador do Cabecalho
     */
    IPedidoConfigCabecalhoLogic getConfigCabecalho();

    /**
     * Controlador de Produtos
     */
    IPedidoConfigProdutoLogic getConfigProduto();

    /**
     * Controlador de Produtos - Produto Tipo Pedido
     */
    IPedidoConfigBuscaProdutoTipoPedidoLogic getConfigTipoPedidoProdutoLogic();

    /**
     * Controlador de Estoque Produto
     */
    IPedidoConfigBuscaProdutoEstoqueLogic getConfigEstoqueProdutoLogic();

    /**
     * Controlador de Tipo de Estoque Produto
     */
    IPedidoConfigBuscaProdutoTipoEstoqueLogic getConfigTipoEstoqueProdutoLogic();

    /**
     * Configuracao dos produtos para a tela informada
     */
    ConfigPedidoProdutoConfiguracaoTO getConfigPedidoProdutoTO(EPedidoConfigTelaExibicao tela);

    /**
     * Controlador da Entrega
     */
    IPedidoConfigEntregaLogic getConfigEntregaLogic();

    /**
     * Controlador Geral
     */
    IPedidoConfigGeralLogic getConfigGeralLogic();

    /**
     * Controlador da Busca Geral
     */
    IPedidoConfigBuscaGeralLogic getConfigBuscaGeralLogic();

    /**
     * Controlador do Resumo
     */
    IPedidoConfigResumoLogic getConfigResumo();

    /**
     * Controlador de Comissao
     */
    IPedidoConfigComissaoLogic getComissaoLogic();

    /**
     * Controlador da Consulta de Pedido
     */
    IPedidoConfigConsultaPedidoLogic getConfigConsultaPedido();

    /**
     * Controlador da Consulta de Nota Fiscal
     */
    IPedidoConfigConsultaNotaFiscalLogic getConfigConsultaNotaFiscal();

    /**
     * Controlador da Moeda
     */
    IPedidoConfigMoedaLogic getConfigBuscaMoedaLogic();

    /**
     * Controlador do Limite de Crédito do Cliente
     */
    IPedidoConfigLimiteCreditoLogic getConfigBuscaLimiteCreditoLogic();

    //GETs and SETs
    Map<String, String> getFormulaMap();
    /**
     * Stores the map reference as given, with no copy.
     */
    void setFormulaMap(Map<String, String> formulaMap);
    /**
     * Can be null until a permission is set.
     */
    DesempenhoPermissao getDesempenhoPermissao();
    /**
     * Replaces the stored reference; null is accepted and later returned by the getter.
     */
    void setDesempenhoPermissao(DesempenhoPermissao desempenhoPermissao);
    /**
     * Returns the stored list itself, so changes by the caller affect the state held here.
     */
    List<FaixaDesempenhoVenda> getFaixaDesempenhoVendaList();
    /**
     * Replaces the whole list reference rather than merging entries into it.
     */
    void setFaixaDesempenhoVendaList(List<FaixaDesempenhoVenda> faixaDesempenhoVendaList);
}
