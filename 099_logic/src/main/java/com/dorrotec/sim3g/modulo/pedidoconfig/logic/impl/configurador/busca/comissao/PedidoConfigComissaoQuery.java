/*
 * Builds query builders over Comissao that narrow commission records using the search filter
 * object and the order header's values. getQueryList calls getQuery, which starts an AND query.
 * getQuery can nest one level's links as IN or NOT IN subqueries on idComissao and then adds
 * validity-date filters. getComissaoQueryBuilder turns each link's typed filters into those
 * subqueries. The executarBusca field is shared across these calls: each restriction helper
 * overwrites it, a false value stops every later filter loop, and getQuery then returns null.
 * getFiltrosNiveis separately maps level filter field names to screen-refresh values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.comissao.EPedidoConfigComissao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.comissao.EPedidoConfigComissaoFiltros;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigComissaoQuery implements IPedidoConfigComissaoQuery {

    /**
     * Whether the query being built can still return results. getQuery sets it to true, and each
     * restriction call in getQuery and getComissaoQueryBuilder replaces it with that call's
     * result. Because it is instance state, one false result also stops the filter loops of later
     * links and type filters in the same build.
     */
    private boolean executarBusca;

    @Override
    public QueryBuilder<?> getQueryPadrao(final Set<Long> idProdutos, final IConfigPedidoFiltroBuscaVO filtroBusca,
        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel, final long ordemNivel) {
        return null;
    }
    @Override
    public Set<EAtualizarTela> getFiltrosNiveis(final IConfigPedidoFiltroBuscaVO filtroBusca) {
        // A Set, so a field name that repeats, or PARCEIRO_IDPARCEIRO added both directly and
        // through LOCAL_IDLOCAL, appears only once.
        final Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();
        final List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
        for (final WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
            final String fieldName = wsConfigPedidoFiltro.getFieldName();
            // Field names that EAtualizarTela.get does not recognise return null and are skipped.
            final EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
            if (eAtualizarTela != null) {
                // A local filter also brings in the partner refresh. For fields [LOCAL_IDLOCAL],
                // the result is {PARCEIRO_IDPARCEIRO, LOCAL_IDLOCAL}.
                if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
                    retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
                }
                retorno.add(eAtualizarTela);
            }
        }
        return retorno;
    }
    @Override
    public QueryBuilder<?> getQueryList(final Set<Long> idProdutos, final IConfigPedidoFiltroBuscaVO filtroBusca,
        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean buscaPorNivel, final long ordemNivel) {
        // List queries pass padrao as false. adicionarNiveis receives padrao but only forwards it.
        return this.getQuery(idProdutos, filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
    }
    private QueryBuilder<?> getQuery(final Set<Long> idProdutos, final IConfigPedidoFiltroBuscaVO filtroBusca,
        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final boolean buscaPorNivel,
        final long ordemNivel) {
        // Resets the flag from any earlier call, so a previous null result does not carry over.
        this.executarBusca = true;
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Comissao.class, IRestriction.AND);
        if (buscaPorNivel) {
            // Level restrictions are added only when buscaPorNivel is set. Otherwise only the
            // direct filters below apply.
            final WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
            // With the OR group type the level's links go into a distinct subquery matched on
            // idComissao; otherwise they restrict the outer query directly.
            if (IRestriction.OR == nivel.getGroupType()) {
                final QueryBuilder<IQueryBuilder> subQuery =
                    new QueryBuilder<IQueryBuilder>(Comissao.class, IRestriction.OR);
                subQuery.setDistinct(true);
                query.in("idComissao", subQuery);
                this.adicionarNiveis(idProdutos, cabecalhoLogic, padrao, subQuery, nivel);
            } else {
                this.adicionarNiveis(idProdutos, cabecalhoLogic, padrao, query, nivel);
            }
        }
        // Direct filters always restrict the outer query, whichever branch the level took.
        final List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
        Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
        // The loop also stops if the level filters already cleared the flag, so no date filter is
        // added in that case.
        while (this.executarBusca && iterator.hasNext()) {
            final WsConfigPedidoFiltro filtro = iterator.next();
            final String field = filtro.getFieldName();
            // Both checks run for each filter, not as an else-if. The vigencia helpers take the
            // current date from DateUtil.newDate() and return whether the search should continue.
            if (EPedidoConfigComissao.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigComissao.VIGENCIAOUSEMVIGENCIA.vigencia(query, DateUtil.newDate());
            }
            if (EPedidoConfigComissao.VIGENCIA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigComissao.VIGENCIA.vigencia(query, DateUtil.newDate());
            }
        }
        // A null return means the caller should not run a search at all. This differs from a query
        // that simply has no restrictions.
        if (!this.executarBusca) {
            query = null;
        }
        return query;
    }
    private void adicionarNiveis(final Set<Long> idProdutos, final IPedidoConfigCabecalhoLogic cabecalhoLogic,
        final boolean padrao, final QueryBuilder<IQueryBuilder> query, final WsConfigPedidoNivelTO nivel) {
        final Set<Long> vinculoSet = nivel.getVinculoSet();
        // Links are read in the order of the level's vinculo set, and each link's order is used to
        // fetch it.
        for (final Long ordemVinculo : vinculoSet) {
            final WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
            final QueryBuilder<IQueryBuilder> subQuery =
                this.getComissaoQueryBuilder(idProdutos, cabecalhoLogic, padrao, vinculo);
            // A link with no builder (null) or with an empty restriction group adds nothing to the
            // level.
            if ((subQuery != null) && (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty())) {
                // The projection makes the subquery yield only idComissao values, which the outer
                // in or not_in compares. Distinct keeps duplicates out of that list.
                subQuery.addProjection("idComissao");
                subQuery.setDistinct(true);
                // NOT IN links get the subquery's query object, while IN links get the builder
                // itself.
                if (vinculo.isNotIn()) {
                    query.not_in("idComissao", subQuery.getQueryObject());
                } else {
                    query.in("idComissao", subQuery);
                }
            }
        }
    }
    private QueryBuilder<IQueryBuilder> getComissaoQueryBuilder(final Set<Long> idProdutos,
        final IPedidoConfigCabecalhoLogic cabecalhoLogic, final boolean padrao, final WsConfigPedidoVinculoTO vinculo) {
        // The link's group type decides whether its type-filter subqueries are combined with AND
        // or OR.
        QueryBuilder<IQueryBuilder> queryPrincipal =
            new QueryBuilder<IQueryBuilder>(Comissao.class, vinculo.getGroupType());
        final Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (final Long ordemTipoFiltro : tipoFiltroSet) {
            final WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
            final List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            // Each type filter gets its own idComissao subquery, combined by that type filter's
            // group type. Its matching filters are added to it.
            final QueryBuilder<IQueryBuilder> subQuery =
                new QueryBuilder<IQueryBuilder>(Comissao.class, tipoFiltro.getGroupType());
            subQuery.addProjection("idComissao");
            subQuery.setDistinct(true);
            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            // Each field is compared with every constant in turn. Each match reads the matching
            // header value and writes the helper's result to executarBusca. Once a helper returns
            // false, the remaining filters are not processed, and neither are later type filters
            // or links.
            while (this.executarBusca && iterator.hasNext()) {
                final WsConfigPedidoFiltro filtro = iterator.next();
                final String field = filtro.getFieldName();
                if (EPedidoConfigComissaoFiltros.SGLTIPOCOMISSAO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.SGLTIPOCOMISSAO.addRestriction(subQuery, filtro);
                }
                // The product filter uses the idProdutos set passed in rather than a header value.
                if (EPedidoConfigComissaoFiltros.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.PRODUTO_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
                }
                // The branch filter is matched against the header's sales branch id.
                if (EPedidoConfigComissaoFiltros.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.LOCALFILIAL_IDLOCAL
                            .addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
                }
                if (EPedidoConfigComissaoFiltros.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.IDUSUARIOLOGADO
                            .addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
                }
                if (EPedidoConfigComissaoFiltros.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdUsuarioProfissional());
                }
                if (EPedidoConfigComissaoFiltros.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdCliente());
                }
                if (EPedidoConfigComissaoFiltros.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.LOCAL_IDLOCAL.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdLocal());
                }
                // The origin state comes from the sales branch logic, and the destination state
                // below comes from the local logic.
                if (EPedidoConfigComissaoFiltros.IDUNIDADEFEDORIGEM.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.IDUNIDADEFEDORIGEM.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
                }
                if (EPedidoConfigComissaoFiltros.IDUNIDADEFEDDESTINO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.IDUNIDADEFEDDESTINO.addRestriction(subQuery, filtro, cabecalhoLogic
                            .getLocalLogic().getIdUnidadeFederativa());
                }
                // The partner group is read through the client logic, not taken directly from the
                // header.
                if (EPedidoConfigComissaoFiltros.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
                }
                if (EPedidoConfigComissaoFiltros.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery,
                            filtro, cabecalhoLogic.getIdCondicaoPagamento());
                }
                if (EPedidoConfigComissaoFiltros.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdTipoPedido());
                }
                if (EPedidoConfigComissaoFiltros.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdTabelaPreco());
                }
                if (EPedidoConfigComissaoFiltros.TIPOCOBRANCA_IDTIPOCOBRANCA.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.TIPOCOBRANCA_IDTIPOCOBRANCA.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdTipoCobranca());
                }
                if (EPedidoConfigComissaoFiltros.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdSegmento());
                }
                // The typology filter is the last constant checked. A field that matches none of
                // these constants adds nothing and leaves the flag unchanged.
                if (EPedidoConfigComissaoFiltros.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                    this.executarBusca =
                        EPedidoConfigComissaoFiltros.TIPOLOGIA_IDTIPOLOGIA.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdTipologia());
                }
            }
            // A type filter that produced no restriction is not linked, so an empty subquery never
            // filters by idComissao.
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("idComissao", subQuery);
            }
        }
        // Returns null when no type filter added anything, and adicionarNiveis then skips the
        // link.
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }
        return queryPrincipal;
    }
}
