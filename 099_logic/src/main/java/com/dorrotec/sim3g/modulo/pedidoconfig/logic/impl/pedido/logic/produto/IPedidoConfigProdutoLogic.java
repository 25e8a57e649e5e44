/*
 * Declares how order screens read product configuration and bulk-load product data. Most loaders
 * take a Set<Long> of ids and return either a flat list or a map from Long to a list, and discount
 * and price-table data are each offered in both forms. getConfigTO is the only method that takes a
 * display screen, and the three getFiltroBusca methods return IConfigPedidoFiltroBuscaVO filter
 * objects.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto;

import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigComissaoTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPedidoConfigProdutoLogic {

    /**
     * The EPedidoConfigTelaExibicao argument lets one implementation return different
     * configuration for each screen; no other method here takes a screen.
     */
    ConfigPedidoProdutoConfiguracaoTO getConfigTO(EPedidoConfigTelaExibicao telaExibicao);

    boolean isEmbalagemBuscaPorProduto();

    ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO getFilialRetiraGradeWeb();

    ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO getFilialRetiraGradeAndroid();

    /**
     * This is the only loader without an id set. Each buscar method after it takes a Set<Long>, so
     * the ids it receives contain no duplicates.
     */
    List<Produto> buscaProdutoList();

    List<Desconto> buscarDescontoList(final Set<Long> idsProduto);

    Map<Long, List<Comissao>> buscarComissaoPorProdutoMap(final Set<Long> idsProduto);

    /**
     * The key type is the same as in buscarComissaoPorProdutoMap, but the lists hold
     * PedidoConfigComissaoTO instead of Comissao entities.
     */
    Map<Long, List<PedidoConfigComissaoTO>> buscarComissaoProdutoMap(final Set<Long> idsProduto);

    List<Desconto> buscarDescontoPorProdutoList(final Set<Long> idsProduto);

    Map<Long, List<Desconto>> buscarDescontoMapPorProdutoList(final Set<Long> idsProduto);

    Map<Long, List<Estoque>> buscarEstoquePorProdutoList(final Set<Long> idsProduto);

    List<ProdutoEmbalagem> buscarProdutoEmbalagemPorProdutoList(final Set<Long> idsProduto);

    List<ControleCota> buscarControleCotaProdutoList(final Set<Long> idsProduto);

    /**
     * These five price-table loaders take the same argument and differ only by name and by
     * returning a list or a map, so choose one by what its implementation groups on.
     */
    List<TabelaPrecoProduto> buscarTabelaPrecoProdutoList(final Set<Long> idsProduto);

    List<TabelaPrecoProduto> buscarTabelaPrecoProdutoPorProdutoList(final Set<Long> idsProduto);

    Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoPorProdutoMap(final Set<Long> idsProduto);

    Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoMap(final Set<Long> idsProduto);

    Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoNiveisMap(final Set<Long> idsProduto);

    IConfigPedidoFiltroBuscaVO getFiltroBuscaDescontoLogic();

    IConfigPedidoFiltroBuscaVO getFiltroBuscaEstoqueLogic();

    IConfigPedidoFiltroBuscaVO getFiltroBuscaPrecoLogic();


}
