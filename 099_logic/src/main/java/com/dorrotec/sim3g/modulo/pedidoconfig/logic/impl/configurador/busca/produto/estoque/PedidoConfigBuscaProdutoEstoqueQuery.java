/*
 * Builds the Estoque query for one search call. getQueryList starts an AND query, adds one level's
 * restrictions through adicionarNiveis and getEstoqueQueryBuilder when asked, then adds the direct
 * filters through adicionarFiltros. These methods share the field executarBusca: each call resets
 * it to true, each recognised filter overwrites it, and once false it stops filter processing and
 * makes the whole result null. Level restrictions are added before the direct filters, so a level
 * filter that clears the flag also skips every direct filter.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.estoque.EPedidoConfigProdutoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigBuscaProdutoEstoqueQuery implements IPedidoConfigBuscaProdutoEstoqueQuery {

    /**
     * True while every recognised filter's restriction call so far returned true; decides whether
     * getQueryList returns the query or null.
     */
    private boolean executarBusca;

    @Override
    public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel) {
        // Reset on each call, because the previous call may have left it false.
        executarBusca = true;
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(Estoque.class, IRestriction.AND);

        if (buscaPorNivel) {
            WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
            // The OR group type wraps the level in a distinct idEstoque subquery under an IN. Other
            // types apply the level to the main query directly.
            if (IRestriction.OR == nivel.getGroupType()) {
                QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(Estoque.class, IRestriction.OR);
                subQuery.setDistinct(true);
                query.in("idEstoque", subQuery);
                adicionarNiveis(idProdutos, cabecalhoLogic, subQuery, nivel);
            } else {
                adicionarNiveis(idProdutos, cabecalhoLogic, query, nivel);
            }
        }

        // Direct filters go on the outer AND query in both modes, after any level restrictions.
        List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
        adicionarFiltros(cabecalhoLogic, filtroList, query, idProdutos);

        // A cleared flag discards everything built so far; the callers in this package treat null
        // as no search.
        if (!executarBusca) {
            query = null;
        }

        return query;
    }

    /**
     * Adds one level's links to query. Only links whose entity name is Estoque (in any case) are
     * used; others are ignored. A link's subquery is used only if it has restrictions; it is
     * projected to distinct idEstoque and attached as IN, or as NOT IN when isNotIn is set. For
     * links A (in) and B (not in), this keeps stock ids in A's result and outside B's, combined by
     * query's group type.
     */
    private void adicionarNiveis(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {
        Set<Long> vinculoSet = nivel.getVinculoSet();
        for (Long ordemVinculo : vinculoSet) {
            WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
            if (vinculo.getNomeEntidadeVinculo().equalsIgnoreCase("Estoque")) {
                QueryBuilder<IQueryBuilder> subQuery = getEstoqueQueryBuilder(idProdutos, cabecalhoLogic, vinculo);
                if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                    subQuery.addProjection("idEstoque");
                    subQuery.setDistinct(true);
                    if (vinculo.isNotIn()) {
                        query.not_in("idEstoque", subQuery.getQueryObject());
                    } else {
                        query.in("idEstoque", subQuery);
                    }
                }
            }
        }
    }

    /**
     * Builds the subquery for one link. Each filter type becomes its own distinct idEstoque
     * subquery with the type's group type, and each one that has a restriction is joined as an IN
     * under the link's group type. With an OR link and types T1 and T2, this selects stock whose
     * id is in T1's result or in T2's. Returns null when no type produced a restriction, so the
     * caller adds nothing for that link.
     */
    private QueryBuilder<IQueryBuilder> getEstoqueQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, WsConfigPedidoVinculoTO vinculo) {
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(Estoque.class, vinculo.getGroupType());
        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(Estoque.class, tipoFiltro.getGroupType());
            subQuery.addProjection("idEstoque");
            subQuery.setDistinct(true);
            adicionarFiltros(cabecalhoLogic, filtroList, subQuery, idProdutos);
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("idEstoque", subQuery);
            }
        }
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) queryPrincipal = null;
        return queryPrincipal;
    }

    /**
     * Applies each filter whose field name matches one of three known fields; unknown fields add
     * nothing and leave the flag as it is. The loop ends at the first restriction call that
     * returns false.
     */
    private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList, QueryBuilder<IQueryBuilder> query, Set<Long> idProdutos) {
        Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
        while (executarBusca && iterator.hasNext()) {
            WsConfigPedidoFiltro filtro = iterator.next();
            String field = filtro.getFieldName();

            if (EPedidoConfigProdutoEstoque.ESTOQUE_IDPRODUTO.equalsIgnoreCase(field)) {
                // Restricts by the product ids passed in by the caller.
                executarBusca = EPedidoConfigProdutoEstoque.ESTOQUE_IDPRODUTO.addInRestriction(query, filtro, idProdutos);
            }

            if (EPedidoConfigProdutoEstoque.ESTOQUE_PRODUTO_IDTIPOESTOQUE.equalsIgnoreCase(field)) {
                // The stock type ids come from the header's stock type list, fetched again for
                // each such filter.
                List<ComboTO> tipoEstoqueList = cabecalhoLogic.getTipoEstoqueLogic().buscarList();
                Set<Long> idsTipoEstoque = new HashSet<>();
                for (ComboTO tipoEstoque : tipoEstoqueList) {
                    idsTipoEstoque.add(tipoEstoque.getIdLong());
                }
                executarBusca = EPedidoConfigProdutoEstoque.ESTOQUE_PRODUTO_IDTIPOESTOQUE.addInRestriction(query, filtro, idsTipoEstoque);
            }

            if (EPedidoConfigProdutoEstoque.ESTOQUE_IDLOCALFILIAL.equalsIgnoreCase(field)) {
                // Uses the header's selling branch id as the value for this filter.
                executarBusca = EPedidoConfigProdutoEstoque.ESTOQUE_IDLOCALFILIAL.addRestriction(query, filtro, cabecalhoLogic.getIdFilialVenda());
            }
        }
    }

}
