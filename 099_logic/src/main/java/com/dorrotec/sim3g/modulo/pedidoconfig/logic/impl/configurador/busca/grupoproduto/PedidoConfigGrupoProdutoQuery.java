/*
 * Builds a GrupoProduto query from the filter structure of an order configuration, and reports
 * which screen parts the level filters affect. getQueryList and getQueryPadrao both call getQuery.
 * getQuery can first nest the chosen level's link subqueries (adicionarNiveis and the per-entity
 * builders), then adds the direct filters (adicionarFiltros). The instance field executarBusca is
 * shared by all of these helpers. Any addRestriction call that returns false clears it, which
 * stops later filter loops and makes getQuery return null instead of a query.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigOperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigSegmentoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigTipoPedidoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoConfigGrupoProdutoQuery implements IPedidoConfigGrupoProdutoQuery {

    /**
     * Reset to true at the start of each getQuery and lowered by any failed addRestriction. Later
     * filter loops read it as their stop condition, so the state of one build carries through
     * every helper it calls.
     */
    private boolean executarBusca;
    /**
     * Read only by getQuery: when a padrao build runs and this is false, the finished query is
     * discarded and null is returned.
     */
    private boolean executarBuscaPadrao;

    @Override
    public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
        Set<EAtualizarTela> retorno = new HashSet<>();

        // Only the level filters are read here; the direct filters are not part of this result.
        List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
        for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
            String fieldName = wsConfigPedidoFiltro.getFieldName();
            // Field names with no matching constant give null and are skipped below.
            EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);

            if (eAtualizarTela != null) {
                // compareTo of 0 on an enum means the same constant. For example, filters mapping
                // to LOCAL_IDLOCAL and to some other constant X yield {PARCEIRO_IDPARCEIRO,
                // LOCAL_IDLOCAL, X}.
                if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0) {
                    retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
                    retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
                }

                retorno.add(eAtualizarTela);
            }
        }

        return retorno;
    }

    @Override
    public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic,
            boolean buscaPorNivel, long ordemNivel) {
        // Identical to getQueryPadrao apart from padrao=false, so the executarBuscaPadrao check in
        // getQuery never applies to this path.
        return getQuery(filtroBusca, cabecalhoLogic, false, buscaPorNivel, ordemNivel);
    }

    @Override
    public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic,
            boolean buscaPorNivel, long ordemNivel) {
        // With padrao=true, the result is also null unless executarBuscaPadrao is true when the
        // build ends.
        return getQuery(filtroBusca, cabecalhoLogic, true, buscaPorNivel, ordemNivel);
    }

    private QueryBuilder<?> getQuery(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao,
            boolean buscaPorNivel, long ordemNivel) {
        // Must be reset here: a false value left from an earlier call would skip every filter loop
        // and make this build return null.
        executarBusca = true;

        // The outer query joins its own top-level restrictions with AND, so level subqueries and
        // direct filters must all hold.
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(GrupoProduto.class, IRestriction.AND);

        if (buscaPorNivel) {
            // The level is looked up by its order number; the code does not handle a missing level
            // here, so ordemNivel must name one that exists.
            WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
            // With the OR group type, the level restrictions go into a separate distinct GrupoProduto
            // subquery, joined by idGrupoProduto IN. Otherwise they are added straight onto the
            // outer query. Direct filters below always go onto the outer query.
            if (IRestriction.OR == nivel.getGroupType()) {
                QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(GrupoProduto.class, IRestriction.OR);
                subQuery.setDistinct(true);

                // The IN is attached before the subquery has any restrictions; adicionarNiveis
                // fills it in afterwards through the same builder reference.
                query.in("idGrupoProduto", subQuery);

                adicionarNiveis(cabecalhoLogic, padrao, subQuery, nivel);
            } else {
                adicionarNiveis(cabecalhoLogic, padrao, query, nivel);
            }
        }

        // Direct filters are added after the levels. If a level restriction has already cleared
        // executarBusca, adicionarFiltros adds nothing.
        List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
        adicionarFiltros(cabecalhoLogic, filtroList, query);

        // Any failed restriction, in a level or a direct filter, discards the whole query rather
        // than running a partial one.
        if (!executarBusca) {
            query = null;
        } else if (padrao && !executarBuscaPadrao) {
            query = null;
        }

        return query;
    }

    /**
     * Adds restrictions to whichever builder it is given: the outer query for direct filters, or a
     * per-filter-type subquery in getGrupoProdutoQueryBuilder.
     */
    private void adicionarFiltros(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigPedidoFiltro> filtroList,
            QueryBuilder<IQueryBuilder> subQuery) {
        Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
        // Stops at the first restriction that reports false. The flag stays false, so every later
        // loop in the same build is skipped too.
        while (executarBusca && iterator.hasNext()) {
            WsConfigPedidoFiltro filtro = iterator.next();
            String field = filtro.getFieldName();

            // Field names are compared without regard to case. A name matching none of the
            // branches adds nothing and leaves the flag unchanged.
            if (EPedidoConfigGrupoProduto.IDNATIVO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigGrupoProduto.IDNATIVO.addIdnRestriction(subQuery, filtro);
            }
            if (EPedidoConfigGrupoProduto.CODIGO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigGrupoProduto.CODIGO.addRestriction(subQuery, filtro);
            }
            if (EPedidoConfigGrupoProduto.DESCRICAO.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigGrupoProduto.DESCRICAO.addRestriction(subQuery, filtro);
            }
            if (EPedidoConfigGrupoProduto.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
                // The order header's current order type id is passed along with the filter, so the
                // restriction can compare against the order being configured.
                executarBusca = EPedidoConfigGrupoProduto.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro,
                        cabecalhoLogic.getIdTipoPedido());
            }
            if (EPedidoConfigGrupoProduto.NIVEL.equalsIgnoreCase(field)) {
                executarBusca = EPedidoConfigGrupoProduto.NIVEL.addRestriction(subQuery, filtro);
            }
        }
    }

    /**
     * Walks the level's links in the order given by getVinculoSet. Each link becomes one IN or NOT
     * IN on idGrupoProduto of the target builder, which combines them with that builder's own
     * group type.
     */
    private void adicionarNiveis(IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean padrao, QueryBuilder<IQueryBuilder> query,
            WsConfigPedidoNivelTO nivel) {
        Set<Long> vinculoSet = nivel.getVinculoSet();
        for (Long ordemVinculo : vinculoSet) {
            WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
            String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();

            QueryBuilder<IQueryBuilder> subQuery = null;

            // A GrupoProduto link needs no projection because its builder already matches on
            // idGrupoProduto.
            if (nomeEntidadeVinculo.equalsIgnoreCase("GrupoProduto")) {
                subQuery = getGrupoProdutoQueryBuilder(cabecalhoLogic, vinculo);

                if (subQuery != null) {
                    subQuery.setDistinct(true);

                    if (vinculo.isNotIn()) {
                        // NOT IN is given the raw query object while IN is given the builder; both
                        // forms are kept as written.
                        query.not_in("idGrupoProduto", subQuery.getQueryObject());
                    } else {
                        query.in("idGrupoProduto", subQuery);
                    }

                    // Skips the other entity checks. When the builder is null, control falls
                    // through, none of the other names match, and the link adds nothing.
                    continue;
                }
            }

            if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoGrupoProdutoUF")) {
                subQuery = getOperacaoGrupoProdutoUFQueryBuilder(cabecalhoLogic, padrao, vinculo);
            }

            if (nomeEntidadeVinculo.equalsIgnoreCase("SegmentoGrupoProduto")) {
                subQuery = getSegmentoGrupoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
            }

            if (nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoGrupoProduto")) {
                subQuery = getTipoPedidoGrupoProdutoQueryBuilder(cabecalhoLogic, padrao, vinculo);
            }

            // A builder with no restrictions is not attached, so an empty link does not narrow the
            // result. The per-entity builders already return null in that case.
            if (subQuery != null // não deve chegar vazio, se chegar não adiciona
                    && !subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                // These subqueries are on link entities, so they project the grupoProduto
                // association to compare against idGrupoProduto.
                subQuery.addProjection("grupoProduto");
                subQuery.setDistinct(true);

                if (vinculo.isNotIn()) {
                    query.not_in("idGrupoProduto", subQuery.getQueryObject());
                } else {
                    query.in("idGrupoProduto", subQuery);
                }
            }
        }
    }

    private QueryBuilder<IQueryBuilder> getGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
            WsConfigPedidoVinculoTO vinculo) {
        // The links' filter types are combined with the link's group type. For example, an AND
        // link with two filter types keeps only product groups found by both per-type subqueries.
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(GrupoProduto.class, vinculo.getGroupType());

        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            // Each filter type gets its own distinct id subquery, whose filters are combined with
            // the filter type's own group type.
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(GrupoProduto.class, tipoFiltro.getGroupType());
            subQuery.addProjection("idGrupoProduto");
            subQuery.setDistinct(true);

            // Reuses the direct-filter logic, so the same fields apply here, and a failure clears
            // executarBusca for the whole build.
            adicionarFiltros(cabecalhoLogic, filtroList, subQuery);

            // Filter types that produced no restriction are left out, rather than adding an empty
            // IN.
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("idGrupoProduto", subQuery);
            }
        }

        // A null return tells adicionarNiveis to attach nothing for this link.
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        return queryPrincipal;
    }

    private QueryBuilder<IQueryBuilder> getOperacaoGrupoProdutoUFQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
            boolean padrao, WsConfigPedidoVinculoTO vinculo) {
        // Same structure as the GrupoProduto builder, but on OperacaoGrupoProdutoUF. Inner and
        // outer queries are linked through the grupoProduto.idGrupoProduto path.
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(OperacaoGrupoProdutoUF.class, vinculo.getGroupType());

        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(OperacaoGrupoProdutoUF.class, tipoFiltro.getGroupType());
            subQuery.addProjection("grupoProduto");
            subQuery.setDistinct(true);

            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            // Gated by the shared flag. Once it is false, later filter types still build
            // subqueries, but they stay empty and are not attached.
            while (executarBusca && iterator.hasNext()) {
                WsConfigPedidoFiltro filtro = iterator.next();
                String field = filtro.getFieldName();

                if (EPedidoConfigOperacaoGrupoProdutoUF.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
                    // Operation, branch and segment restrictions each receive the matching value
                    // from the order header (idOperacao, idFilialVenda, idSegmento) along with the
                    // filter.
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdOperacao());
                }
                if (EPedidoConfigOperacaoGrupoProdutoUF.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdFilialVenda());
                }
                if (EPedidoConfigOperacaoGrupoProdutoUF.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdSegmento());
                }
                if (EPedidoConfigOperacaoGrupoProdutoUF.VALOR.equalsIgnoreCase(field)) {
                    // Value and quantity filters get no header value; their addRestriction uses
                    // the filter alone.
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.VALOR.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEINICIAL.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEINICIAL.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEFINAL.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigOperacaoGrupoProdutoUF.QUANTIDADEFINAL.addRestriction(subQuery, filtro);
                }
            }

            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                // The outer query on this entity keeps rows whose product group is among those the
                // inner subquery projects.
                queryPrincipal.in("grupoProduto.idGrupoProduto", subQuery);
            }
        }

        // se não tem critérios o group das condições vem empty
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        return queryPrincipal;
    }

    private QueryBuilder<IQueryBuilder> getSegmentoGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
            boolean padrao, WsConfigPedidoVinculoTO vinculo) {
        // Builds a SegmentoGrupoProduto link the same way, with a segment filter compared against
        // the header's segment id and an exported-flag filter.
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(SegmentoGrupoProduto.class, vinculo.getGroupType());

        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(SegmentoGrupoProduto.class, tipoFiltro.getGroupType());
            subQuery.addProjection("grupoProduto");
            subQuery.setDistinct(true);

            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            while (executarBusca && iterator.hasNext()) {
                WsConfigPedidoFiltro filtro = iterator.next();
                String field = filtro.getFieldName();

                if (EPedidoConfigSegmentoGrupoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigSegmentoGrupoProduto.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdSegmento());
                }
                if (EPedidoConfigSegmentoGrupoProduto.IDNEXPORTADOERP.equalsIgnoreCase(field)) {
                    // The exported flag goes through addIdnRestriction, the same call used for
                    // IDNATIVO on GrupoProduto.
                    executarBusca = EPedidoConfigSegmentoGrupoProduto.IDNEXPORTADOERP.addIdnRestriction(subQuery, filtro);
                }
            }

            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                // Only filter types that added at least one restriction are attached.
                queryPrincipal.in("grupoProduto.idGrupoProduto", subQuery);
            }
        }

        // se não tem critérios o group das condições vem empty
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        return queryPrincipal;
    }

    private QueryBuilder<IQueryBuilder> getTipoPedidoGrupoProdutoQueryBuilder(IPedidoConfigCabecalhoLogic cabecalhoLogic,
            boolean padrao, WsConfigPedidoVinculoTO vinculo) {
        // Builds a TipoPedidoGrupoProduto link whose single supported field is compared against
        // the header's order type id.
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<>(TipoPedidoGrupoProduto.class, vinculo.getGroupType());

        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);

            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(TipoPedidoGrupoProduto.class, tipoFiltro.getGroupType());
            subQuery.addProjection("grupoProduto");
            subQuery.setDistinct(true);

            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            // Any other field name in these filter lists is ignored, so a filter type made only of
            // such fields leaves its subquery empty.
            while (executarBusca && iterator.hasNext()) {
                WsConfigPedidoFiltro filtro = iterator.next();
                String field = filtro.getFieldName();

                if (EPedidoConfigTipoPedidoGrupoProduto.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
                    executarBusca = EPedidoConfigTipoPedidoGrupoProduto.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro,
                            cabecalhoLogic.getIdTipoPedido());
                }
            }

            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("grupoProduto.idGrupoProduto", subQuery);
            }
        }

        // se não tem critérios o group das condições vem empty
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            // Null when no filter type added a restriction, so adicionarNiveis adds no IN for this
            // link.
            queryPrincipal = null;
        }

        return queryPrincipal;
    }

}
