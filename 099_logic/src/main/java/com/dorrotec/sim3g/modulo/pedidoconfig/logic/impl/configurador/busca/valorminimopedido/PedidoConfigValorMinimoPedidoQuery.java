/*
 * Builds the query that selects minimum order value records (ValorMinimoPedido) for a configured
 * search filter, or returns null when a filter handler reports that the search should not run.
 * getQueryList starts from an AND query, optionally nests the restrictions of one configured
 * level, then applies the direct filters. adicionarNiveis turns each link of that level into an in
 * or not-in on idValorMinimoPedido. It gets each link's query from
 * getValorMinimoPedidoQueryBuilder, which groups each filter type's restrictions into its own
 * distinct id subquery. All three methods share the executarBusca flag, which getQueryList resets
 * at the start of each call and which stops filter handling once it turns false.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.buscageral.valorminimopedido.EPedidoConfigValorMinimoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigValorMinimoPedidoQuery implements IPedidoConfigValorMinimoPedidoQuery {

    /**
     * Whether the query is still worth running. It is overwritten by every matched filter handler,
     * including those inside nested link subqueries, so a false from a level filter also skips the
     * direct filters and makes getQueryList return null.
     */
    private boolean executarBusca;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, IPedidoConfigEntregaLogic entregaLogic, boolean buscaPorNivel, long ordemNivel) {
        // The field outlives each call, so without this reset a false left by an earlier call
        // would skip every filter and return null.
        executarBusca = true;
        QueryBuilder<IQueryBuilder> query = new QueryBuilder(ValorMinimoPedido.class, IRestriction.AND);

        if (buscaPorNivel) {
            // The level to nest is chosen by ordemNivel from the filter's configured levels.
            WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);

            // With the OR group type, the level's link restrictions go into their own distinct
            // subquery, and the main query is limited to its ids. Any other type adds them
            // straight to the main query.
            if (IRestriction.OR == nivel.getGroupType()) {
                QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ValorMinimoPedido.class, IRestriction.OR);
                subQuery.setDistinct(true);
                query.in("idValorMinimoPedido", subQuery);
                adicionarNiveis(idProdutos, cabecalhoLogic, entregaLogic, subQuery, nivel);
            } else {
                adicionarNiveis(idProdutos, cabecalhoLogic, entregaLogic, query, nivel);
            }
        }

        List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
        Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

        // Direct filters are handled only while executarBusca holds; the first handler returning
        // false ends the loop, and the filters after it are never applied.
        while (executarBusca && iterator.hasNext()) {
            WsConfigPedidoFiltro filtro = iterator.next();
            String field = filtro.getFieldName();

            // Each field name is compared case-insensitively against every constant in turn; the
            // ifs are not exclusive, and a name matching none of them adds no restriction.
            if (EPedidoConfigValorMinimoPedido.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                // Validity filters use the date returned by DateUtil.newDate() at the moment each
                // filter is read, not one date fixed for the whole query.
                executarBusca = EPedidoConfigValorMinimoPedido.VIGENCIAOUSEMVIGENCIA.vigencia(query, DateUtil.newDate());
            }

            if (EPedidoConfigValorMinimoPedido.VIGENCIA.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.VIGENCIA.vigencia(query, DateUtil.newDate());
            }

            if (EPedidoConfigValorMinimoPedido.IDNATIVO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.IDNATIVO.addIdnRestriction(query, filtro);
            }

            if (EPedidoConfigValorMinimoPedido.CODIGOERP.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.CODIGOERP.addRestriction(query, filtro);
            }

            if (EPedidoConfigValorMinimoPedido.VALORMINIMO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.VALORMINIMO.addRestriction(query, filtro);
            }

            if (EPedidoConfigValorMinimoPedido.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
                // The current product group id from the header logic is passed with the filter, so
                // this restriction depends on the order's state at call time; the same holds for
                // freight type, state and payment condition below.
                executarBusca = EPedidoConfigValorMinimoPedido.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(
                        query,
                        filtro,
                        cabecalhoLogic.getGrupoProdutoLogic().getIdGrupoProduto());

            }

            if (EPedidoConfigValorMinimoPedido.TIPOFRETE_IDTIPOFRETE.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.TIPOFRETE_IDTIPOFRETE.addRestriction(
                        query,
                        filtro,
                        entregaLogic.getTipoFreteLogic().getIdTipoFrete());
            }

            if (EPedidoConfigValorMinimoPedido.UNIDADEFEDERATIVA_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.UNIDADEFEDERATIVA_IDUNIDADEFEDERATIVA.addRestriction(
                        query,
                        filtro,
                        cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
            }

            if (EPedidoConfigValorMinimoPedido.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigValorMinimoPedido.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(
                        query,
                        filtro,
                        cabecalhoLogic.getIdCondicaoPagamento());
            }

        }

        // Callers receive null instead of a partly built query whenever a handler rejected the
        // search.
        if (!executarBusca) {
            query = null;
        }

        return query;
    }

    /**
     * Adds one idValorMinimoPedido restriction per link of the level, walking the level's
     * vinculoSet in its iteration order. The target is either the main AND query or the distinct
     * OR subquery chosen by getQueryList, so links are ANDed or ORed accordingly.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void adicionarNiveis(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, IPedidoConfigEntregaLogic entregaLogic, QueryBuilder<IQueryBuilder> query, WsConfigPedidoNivelTO nivel) {

        Set<Long> vinculoSet = nivel.getVinculoSet();

        for (Long ordemVinculo : vinculoSet) {
            WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);

            QueryBuilder<IQueryBuilder> subQuery = getValorMinimoPedidoQueryBuilder(idProdutos, cabecalhoLogic, entregaLogic, vinculo);

            // A link is skipped when its builder returns null or has no restrictions, so a link
            // whose filters added nothing does not narrow the result.
            if (subQuery != null && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                subQuery.addProjection("idValorMinimoPedido");
                subQuery.setDistinct(true);

                // A not-in link excludes the ids its subquery matches instead of requiring them.
                if (vinculo.isNotIn()) {

                    query.not_in("idValorMinimoPedido", subQuery.getQueryObject());

                } else {

                    query.in("idValorMinimoPedido", subQuery);

                }
            }
        }

    }

    /**
     * Builds the query for one link. Each filter type becomes a distinct subquery projecting
     * idValorMinimoPedido and combines its filters with the type's own group type. Those
     * subqueries are then joined in queryPrincipal under the link's group type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private QueryBuilder<IQueryBuilder> getValorMinimoPedidoQueryBuilder(Set<Long> idProdutos, IPedidoConfigCabecalhoLogic cabecalhoLogic, IPedidoConfigEntregaLogic entregaLogic, WsConfigPedidoVinculoTO vinculo) {
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder(ValorMinimoPedido.class, vinculo.getGroupType());
        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();

        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(ValorMinimoPedido.class, tipoFiltro.getGroupType());
            subQuery.addProjection("idValorMinimoPedido");
            subQuery.setDistinct(true);

            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();

            // The while condition also reads the shared flag. Example: a link with two filter
            // types whose first filter returns false leaves the second type's loop unrun, so its
            // subquery stays empty and is not added.
            while (executarBusca && iterator.hasNext()) {
                WsConfigPedidoFiltro filtro = iterator.next();
                String field = filtro.getFieldName();

                if (EPedidoConfigValorMinimoPedido.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }

                if (EPedidoConfigValorMinimoPedido.VIGENCIA.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }

                if (EPedidoConfigValorMinimoPedido.IDNATIVO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.IDNATIVO.addIdnRestriction(subQuery, filtro);
                }

                if (EPedidoConfigValorMinimoPedido.CODIGOERP.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.CODIGOERP.addRestriction(subQuery, filtro);
                }

                if (EPedidoConfigValorMinimoPedido.VALORMINIMO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.VALORMINIMO.addRestriction(subQuery, filtro);
                }

                if (EPedidoConfigValorMinimoPedido.TIPOFRETE_IDTIPOFRETE.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.TIPOFRETE_IDTIPOFRETE.addRestriction(
                            subQuery,
                            filtro,
                            entregaLogic.getTipoFreteLogic().getIdTipoFrete());
                }

                if (EPedidoConfigValorMinimoPedido.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(
                            subQuery,
                            filtro,
                            cabecalhoLogic.getGrupoProdutoLogic().getIdGrupoProduto());

                }

                if (EPedidoConfigValorMinimoPedido.UNIDADEFEDERATIVA_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.UNIDADEFEDERATIVA_IDUNIDADEFEDERATIVA.addRestriction(
                            subQuery,
                            filtro,
                            cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
                }

                if (EPedidoConfigValorMinimoPedido.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigValorMinimoPedido.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(
                            subQuery,
                            filtro,
                            cabecalhoLogic.getIdCondicaoPagamento());
                }

                // The product-group filter applies only when product ids were passed; with a null
                // or empty set it is skipped and adds no restriction.
                if (EPedidoConfigValorMinimoPedido.PEDPROD_PROD_PRODGRUPOPROD_IDGRUPOPRODUTO.equalsIgnoreCase(field)
                        && idProdutos != null && idProdutos.size() > 0) {

                    // Finds the product groups linked to the given products through
                    // ProdutoGrupoProduto, then restricts the subquery to the ids of those groups.
                    try {
                        QueryBuilder<IQueryBuilder> queryProdutoGrupoProduto = new QueryBuilder(ProdutoGrupoProduto.class);
                        queryProdutoGrupoProduto.in("produto.idProduto", idProdutos);

                        QueryBuilder<IQueryBuilder> queryGrupoProduto = new QueryBuilder(GrupoProduto.class);
                        queryGrupoProduto.in("idGrupoProduto", "grupoProduto", queryProdutoGrupoProduto);

                        executarBusca = EPedidoConfigValorMinimoPedido.PEDPROD_PROD_PRODGRUPOPROD_IDGRUPOPRODUTO.addInRestriction(
                                subQuery,
                                filtro,
                                queryGrupoProduto.getIds());

                    } catch (Exception e) {
                        // A failure here is only logged; executarBusca keeps its previous value
                        // and the loop goes on with the next filter.
                        Log.getLogger(this.getClass()).error(e.getMessage(), e);
                    }

                }

            }

            // A filter type that added no restriction is left out rather than joined as an empty
            // subquery.
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("idValorMinimoPedido", subQuery);
            }
        }

        // Null when no filter type added a restriction, which adicionarNiveis treats as a link
        // that does not constrain the query.
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        return queryPrincipal;
    }

}
