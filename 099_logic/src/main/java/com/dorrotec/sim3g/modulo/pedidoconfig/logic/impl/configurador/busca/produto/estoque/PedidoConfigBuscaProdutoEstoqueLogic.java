/*
 * Runs the stock search configured under the ESTOQUE entry of the order configuration for a given
 * set of products. The constructor reads that entry's filter and field config, and takes the query
 * builder from the service registry, falling back to PedidoConfigBuscaProdutoEstoqueQuery.
 * buscarEstoquePorProdutoList chooses one of three paths from what the filter holds. It returns
 * stock rows keyed by level, with key 0 for the two paths that do not use levels.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigBuscaProdutoEstoqueLogic implements IPedidoConfigBuscaProdutoEstoqueLogic {

    private final String TAG = PedidoConfigBuscaProdutoEstoqueLogic.class.getSimpleName();
    private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoEstoqueLogic.class);
    private IPedidoConfigCabecalhoLogic cabecalhoLogic;
    private IConfigPedidoFiltroBuscaVO filtroBusca;
    private ConfigPedidoCampoTO configTO;
    /**
     * Never null after construction: a missing registry service is replaced by the local query
     * class.
     */
    private IPedidoConfigBuscaProdutoEstoqueQuery busca;

    public PedidoConfigBuscaProdutoEstoqueLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
        this.cabecalhoLogic = cabecalhoLogic;
        filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.ESTOQUE);
        configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ESTOQUE);
        busca = ServiceManager.get(IPedidoConfigBuscaProdutoEstoqueQuery.class, false);
        if (busca == null) {
            busca = new PedidoConfigBuscaProdutoEstoqueQuery();
        }
    }

    @Override
    public Map<Long, List<Estoque>> buscarEstoquePorProdutoList(Set<Long> idProdutos) {
        // Starts empty so a null query or a caught WSException returns an empty map, not null.
        Map<Long, List<Estoque>> retorno = new HashMap<>();
        try {
            logger.info("");
            logger.info("Busca de produto estoque");
            SortedSet<Long> niveis = filtroBusca.getNiveis();
            List<WsConfigPedidoFiltro> filtrosDiretosList = filtroBusca.getFiltrosDiretosList();
            // With neither levels nor direct filters nothing is configured, so the default stock
            // query runs: stock of the selling branch for the given products, stored under key 0.
            if (niveis.isEmpty() && filtrosDiretosList.isEmpty()) {
                List<Estoque> lista = EstoqueQueryBuilder.and().filial(cabecalhoLogic.getIdFilialVenda()).produtos(idProdutos).getLista();
                retorno.put(0L, lista);
            } else {
                // Direct filters only: one query with buscaPorNivel false; if the builder returns
                // null the map stays empty.
                if (niveis.isEmpty()) {
                    long nivel = 0;
                    QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
                    if (query != null) {
                        List<Estoque> lista = query.getLista();
                        retorno.put(0L, lista);
                    }
                } else {
                    retorno = buscaMapPorNiveis(niveis, idProdutos);
                }
            }
            // The logged count is the number of map entries, one per level queried, not the number
            // of stock rows.
            logger.info("Numero de produtos encontrados => " + retorno.size());
            logger.info("");
        } catch (WSException e) {
            logger.error(TAG, e);
        }
        return retorno;
    }

    /**
     * Unlike the product search, every level is queried and none ends the loop early. Each
     * non-null result is stored under its level number, so for levels {1, 2} both keys appear even
     * if level 1 already found stock. A level whose query is null gets no key. The union setting
     * only changes the closing log line here.
     */
    private Map<Long, List<Estoque>> buscaMapPorNiveis(SortedSet<Long> niveis, Set<Long> idProdutos) throws WSException {
        Map<Long, List<Estoque>> retorno = new HashMap<>();
        for (Long nivel : niveis) {
            logger.info("");
            logger.info("Buscando Estoque no nivel -> " + nivel);
            QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
            if (query != null) {
                List<Estoque> result = query.getLista();
                logger.info("Nivel => " + nivel);
                logger.info("Numero de Estoque encontrados => " + result.size());
                retorno.put(nivel, result);
            }
        }
        if (configTO != null && configTO.isUnion()) {
            logger.info("Busca com OR na busca de Estoque por nivel na entidade Estoque");
        } else {
            logger.info("Não encontrou registros na busca da entidade Estoque para os filtros cadastrados");
        }
        return retorno;
    }

    @Override
    public IConfigPedidoFiltroBuscaVO getFiltroBusca() {
        // Returns the ESTOQUE filter read at construction.
        return filtroBusca;
    }

}
