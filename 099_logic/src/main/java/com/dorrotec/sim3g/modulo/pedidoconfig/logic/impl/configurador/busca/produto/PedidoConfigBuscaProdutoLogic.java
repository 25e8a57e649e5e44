/*
 * Runs the product search configured under the PRODUTO entry of the order configuration and
 * returns the matching products. The constructor reads that entry's field config and filter, and
 * takes the query builder from the service registry, falling back to PedidoConfigBuscaProdutoQuery
 * when none is registered. buscarProdutoList either runs one query for the direct filters or
 * passes the filter's levels to buscaListPorNiveis, which merges the levels or tries them one by
 * one.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigBuscaProdutoLogic implements IPedidoConfigBuscaProdutoLogic {
    private final String TAG = PedidoConfigBuscaProdutoLogic.class.getSimpleName();
    private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);
    private IPedidoConfigCabecalhoLogic cabecalhoLogic;
    private IPedidoConfigBuscaProdutoQuery queryBusca;
    /**
     * Field configuration for PRODUTO; when null, level search takes the first-match path rather
     * than the union path.
     */
    private ConfigPedidoCampoTO configTO;
    private IConfigPedidoFiltroBuscaVO filtroBusca;

    public PedidoConfigBuscaProdutoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
        this.cabecalhoLogic = cabecalhoLogic;
        configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.PRODUTO);
        filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.PRODUTO);

        // A null lookup is replaced by the local query class, so queryBusca is never null after
        // construction.
        queryBusca = ServiceManager.get(IPedidoConfigBuscaProdutoQuery.class, false);
        if(queryBusca == null){
            queryBusca = new PedidoConfigBuscaProdutoQuery();
        }
    }

    @Override
    public List<Produto> buscarProdutoList() {
        // Starts empty so that a null query or a caught WSException returns an empty list rather
        // than null.
        List<Produto> retorno = new ArrayList<>();
        try {
            logger.info("");
            logger.info("Busca de produtos");
            SortedSet<Long> niveis = filtroBusca.getNiveis();
            CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
            // With no levels only the direct filters apply: the query is built with buscaPorNivel
            // false and level 0, and a null query leaves the result empty.
            if(niveis.isEmpty()){
                long nivel = 0;
                QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, false, nivel);
                if(query != null){
                    retorno = query.getLista();
                }
            }else{
                retorno = buscaListPorNiveis(niveis);
            }
            c.pararEImprimirMillisegundos();
            logger.info("Numero de produtos encontrados => " + retorno.size());
            logger.info("");
        } catch (WSException e) {
            logger.error(TAG, e);
        }
        return retorno;
    }

    /**
     * Walks the levels in the set's sort order. In union mode (configTO present and isUnion) each
     * level query becomes an idProduto IN subquery of one OR builder, so one final query returns
     * products matching any level. Otherwise the first level with a non-empty result wins: for
     * levels {1, 2, 3}, where level 1 finds nothing and level 2 finds five products, those five
     * are returned and level 3 is never queried.
     */
    private List<Produto> buscaListPorNiveis(SortedSet<Long> niveis) throws WSException {
        List<Produto> retorno = new ArrayList<>();
        QueryBuilder<?> or = new QueryBuilder<>(Produto.class, IRestriction.OR);
        // Records whether any level added a subquery, so the OR builder runs only when it holds at
        // least one restriction.
        boolean possuiSubquery = false;
        for (Long nivel : niveis) {
            logger.info("");
            logger.info("Buscando produtos no nivel -> " + nivel);
            QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, true, nivel);
            // A level whose query comes back null is skipped in both modes.
            if(query == null){
                continue;
            }
            if(configTO != null && configTO.isUnion()){
                query.addProjection("produto");
                or.in("idProduto", query);
                possuiSubquery = true;
            }else{
                retorno = query.getLista();
                if(ModelUtil.listNotEmpty(retorno)){
                    logger.info("Nivel que encontrou produtos => " + nivel);
                    return retorno;
                }
            }
        }
        if(configTO != null && configTO.isUnion()){
            logger.info("Busca com OR na busca dos produtos por nivel na entidade Produto");
            // If every level query was null, union mode returns the empty list instead of running
            // the bare OR builder.
            if(possuiSubquery){
                retorno = or.getLista();
            }
        }else{
            // Reached in first-match mode only when no level found products; the result is the
            // last queried level's list, or the initial empty list if every query was null.
            logger.info("Não encontrou registros na busca da entidade Produto para os filtros cadastrados");
        }
        return retorno;
    }

}
