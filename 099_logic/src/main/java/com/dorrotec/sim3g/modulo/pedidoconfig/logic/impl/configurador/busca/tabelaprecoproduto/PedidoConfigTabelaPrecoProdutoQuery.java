/*
 * Builds a query over TabelaPrecoProduto that returns distinct rows for an order configuration
 * search, or returns null when the search must not run. getQueryList starts from an AND-grouped
 * builder and can fold in one configured level. Each link of that level becomes an IN or NOT IN
 * sub-query on idTabelaPrecoProduto, built by the two private builder methods. getQueryList then
 * adds each direct filter through its matching enum constant, passing values read from the order
 * header logic. Every restriction call returns a boolean that is stored in the shared
 * executarBusca field. Once that field is false, every remaining filter loop stops and
 * getQueryList returns null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigOperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only one piece of mutable state, executarBusca, so a single instance carries a flag from
 * one getQueryList call through all the private builders it invokes.
 */
public class PedidoConfigTabelaPrecoProdutoQuery implements IPedidoConfigTabelaPrecoProdutoQuery {
    
    /**
     * Outcome flag shared by getQueryList and both link builders. Each restriction call overwrites
     * it with that call's result. Every while loop checks it before reading the next filter, so a
     * false value from any nested filter also stops the direct-filter loop. At the end, a false
     * value turns the returned builder into null.
     */
    private boolean executarBusca;
    
    /**
     * Callers must treat a null return as "do not run the search". When buscaPorNivel is false,
     * ordemNivel is ignored and only the direct filters apply. idProdutos is passed only to the
     * PRODUTO_IDPRODUTO IN restriction, both here and inside level links.
     */
    @Override
    public QueryBuilder<?> getQueryList(final IConfigPedidoFiltroBuscaVO filtroBusca,
                                            final IPedidoConfigCabecalhoLogic cabecalhoLogic, 
                                            final Set<Long> idProdutos, 
                                            final boolean buscaPorNivel, 
                                            final long ordemNivel) {
        
        // Reset on every call, because the field keeps whatever value the previous call left.
        // Without the reset, a false from an earlier search would skip all filters and return null
        // right away.
        this.executarBusca = true;
        // The root query ANDs everything added to it: the level restriction (or the level's
        // individual link restrictions) together with every direct filter below.
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, IRestriction.AND);
        
        // Distinct keeps each price-table-product row once, even when several IN sub-queries or
        // joins would match it more than once.
        query.setDistinct(true);
        
        // The level is added before the direct filters, so a link builder that sets executarBusca
        // to false also stops the direct-filter loop before its first iteration.
        if (buscaPorNivel) {
            // ordemNivel selects the level by its order key. The code goes straight on to call
            // getGroupType on the result without any null check.
            WsConfigPedidoNivelTO nivel = filtroBusca.getNivel(ordemNivel);
            // OR group type: the level's links are combined in a separate sub-query
            if (IRestriction.OR == nivel.getGroupType()) {
                // An OR-grouped sub-query on the same entity: a row passes if it satisfies any one
                // of the level's links.
                QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, IRestriction.OR);
                // The OR sub-query is also distinct, so rows matched by several links appear once
                // in the IN list.
                subQuery.setDistinct(true);
                // The sub-query is attached before it is filled in. The later call to
                // adicionarNiveis adds restrictions to this same object, and the code depends on
                // QueryBuilder keeping that object by reference.
                query.in("idTabelaPrecoProduto", subQuery);
                // The OR sub-query, not the root, receives each link's IN or NOT IN. For example,
                // links A and B become "id IN A OR id IN B", and the root then requires id IN that
                // combined result.
                adicionarNiveis(cabecalhoLogic, subQuery, nivel, idProdutos);
            } else {
                // Without the OR group type, each link's restriction goes straight into the main query,
                // alongside the direct filters added afterwards.
                adicionarNiveis(cabecalhoLogic, query, nivel, idProdutos);
            }
        }
        
        // Direct filters are the ones outside any level or link. They are always applied to the
        // root query, whatever the level's group type.
        List<WsConfigPedidoFiltro> filtroList = filtroBusca.getFiltrosDiretosList();
        
        // An explicit iterator is used, rather than a for-each loop, so the loop can stop as soon
        // as executarBusca turns false.
        Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
        
        // Both conditions are checked before each filter. If a level link already set the flag to
        // false, no direct filter is processed at all.
        while (executarBusca && iterator.hasNext()) {
            
            WsConfigPedidoFiltro filtro = iterator.next();
            
            // The field name alone decides which enum constant handles the filter. A name that
            // matches no constant adds nothing and leaves the flag unchanged.
            String field = filtro.getFieldName();
            
            // The checks below are independent ifs, not an else-if chain. Every matching branch
            // runs in source order, and only the last matching branch's result stays in
            // executarBusca.
            if (EPedidoConfigTabelaPrecoProduto.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
                // This is the only restriction that gets the caller's product id set instead of a
                // header value, so the IN list comes from idProdutos.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRODUTO_IDPRODUTO.addInRestriction(query, filtro, idProdutos);
            }
            if (EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
                // Header-driven restrictions like this one pass the current order's value, here
                // the payment condition, for the enum to compare against the filter.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(query, filtro, cabecalhoLogic.getIdCondicaoPagamento());
            }
            if (EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.addRestriction(query, filtro, cabecalhoLogic.getIdTabelaPreco());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
                // The LOCALFILIAL_ constants take their values from the sales branch: the branch
                // id here, and the branch logic's city, typology, state and region below.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.addRestriction(query, filtro, cabecalhoLogic.getIdFilialVenda());
            }
            if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.addRestriction(query, filtro, cabecalhoLogic.getIdUsuarioLogado());
            }
            if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.addRestriction(query, filtro, cabecalhoLogic.getIdUsuarioProfissional());
            }
            if (EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
                // The partner id passed in is the order header's client id.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.addRestriction(query, filtro, cabecalhoLogic.getIdCliente());
            }
            if (EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
                // The partner group id is read through the client logic, not straight from the
                // header.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDGRUPOPARCEIRO.addRestriction(query, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
                // The LOCAL_ constants take their values from the order's local: its id here, and
                // the local logic's city, typology, state and region below.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.addRestriction(query, filtro, cabecalhoLogic.getIdLocal());
            }
            if (EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(query, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.equalsIgnoreCase(field)) {
                // Values read through getFilialVendaLogic() and getLocalLogic() require those
                // nested logics to be available whenever such a filter is configured.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.addRestriction(query, filtro, cabecalhoLogic.getFilialVendaLogic().getIdCidade());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.addRestriction(query, filtro, cabecalhoLogic.getLocalLogic().getIdCidade());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.addRestriction(query, filtro, cabecalhoLogic.getFilialVendaLogic().getIdTipologia());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.addRestriction(query, filtro, cabecalhoLogic.getLocalLogic().getIdTipologia());
            }
            if (EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.addRestriction(query, filtro, cabecalhoLogic.getIdTipologia());
            }
            if (EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(query, filtro, cabecalhoLogic.getIdTipoPedido());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.addRestriction(query, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.addRestriction(query, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
            }
            if (EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.addRestriction(query, filtro, cabecalhoLogic.getClienteLogic().getIdClassificacaoParceiro());
            }
            if (EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                // The segment id is read through the segment logic obtained from the header.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.addRestriction(query, filtro, cabecalhoLogic.getSegmentoLogic().getIdSegmento());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.addRestriction(query, filtro, cabecalhoLogic.getFilialVendaLogic().getIdRegiao());
            }
            if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.addRestriction(query, filtro, cabecalhoLogic.getLocalLogic().getIdRegiao());
            }
            if (EPedidoConfigTabelaPrecoProduto.VIGENCIA.equalsIgnoreCase(field)) {
                // The validity check takes the current date, read at the moment this filter is
                // handled, and not any date taken from the filter or the order.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIA.vigencia(query, DateUtil.newDate());
            }
            if (EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                // Same as VIGENCIA, but with its own enum constant. Its name suggests that rows
                // with no validity period may also pass, which that constant's own vigencia method
                // decides.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.vigencia(query, DateUtil.newDate());
            }
            if (EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
                // Flag restrictions (IDN constants) take only the filter and add no value from the
                // order header.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.addIdnRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.addIdnRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.addIdnRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(query, filtro, cabecalhoLogic.getIdGrupoProduto());
            }
            if (EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.addIdnRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECO.equalsIgnoreCase(field)) {
                // Price, percentage, quantity and discount restrictions take only the filter
                // itself. Any value they compare against must come from the filter, since nothing
                // is passed from the order.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECOFLEX.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOFLEX.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.DESCONTO.equalsIgnoreCase(field)) {
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.DESCONTO.addRestriction(query, filtro);
            }
            if (EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.equalsIgnoreCase(field)) {
                // The indexer restriction is compared against the id of the order's currency, read
                // through the currency logic.
                this.executarBusca = EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.addRestriction(query, filtro, cabecalhoLogic.getMoedaLogic().getIdMoeda());
            }
        }
        
        // A false flag from any restriction, at any nesting depth, discards the whole builder. The
        // filters already added are thrown away along with it.
        if (!this.executarBusca) {
            query = null;
        }
        
        // Returns the populated builder, or null when the search was cancelled as described above.
        return query;
    }

    /**
     * Adds one restriction on idTabelaPrecoProduto to query for each link of the level. The
     * grouping of those restrictions is decided by the caller's choice of query. It handles only
     * links named TabelaPrecoProduto or OperacaoTabPreProduto, compared case-insensitively; a link
     * with any other name adds nothing.
     */
    private void adicionarNiveis(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final QueryBuilder<IQueryBuilder> query, final WsConfigPedidoNivelTO nivel, final Set<Long> idProdutos) {
        
        // Link order keys. Each key is turned into a link through nivel.getVinculo, and links are
        // visited in the set's own iteration order.
        Set<Long> vinculoSet = nivel.getVinculoSet();
        
        for (Long ordemVinculo : vinculoSet) {

            WsConfigPedidoVinculoTO vinculo = nivel.getVinculo(ordemVinculo);
            
            String nomeEntidadeVinculo = vinculo.getNomeEntidadeVinculo();
            
            // Reset to null for each link. If the link's builder returns null, or the name matches
            // neither entity, nothing is added for this link.
            QueryBuilder<IQueryBuilder> subQuery = null;

            // A TabelaPrecoProduto link filters the same entity as the root query, so its
            // builder's result can be compared directly against idTabelaPrecoProduto without
            // adding a projection here.
            if (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoProduto")) {
                // Returns null when none of the link's filter types produced a restriction.
                subQuery = getTabelaPrecoProdutoQueryBuilder(cabecalhoLogic, vinculo, idProdutos);
                if (subQuery != null) {
                    subQuery.setDistinct(true);
                    // isNotIn flips the link into an exclusion. The NOT IN form is passed the
                    // builder's underlying query object, while the IN form is passed the builder
                    // itself.
                    if (vinculo.isNotIn()) {
                        query.not_in("idTabelaPrecoProduto", subQuery.getQueryObject());
                    } else {
                        query.in("idTabelaPrecoProduto", subQuery);
                    }
                    // Skips the OperacaoTabPreProduto handling below. When this builder returned
                    // null, control falls through, but the name check that follows cannot match,
                    // so nothing is added.
                    continue;
                }
            }
            
            // The name matching is case-insensitive in both checks, so "operacaotabpreproduto" is
            // also handled by this branch.
            if (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabPreProduto")) {
                subQuery = getOperacaoTabPreProdutoQueryBuilder(cabecalhoLogic, vinculo);
            }
            
            if (subQuery != null) {
                // Adds the link only if its top-level group holds restrictions. The builder
                // already returns null when that group is empty, so a non-null result here has at
                // least one.
                if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                    // OperacaoTabPreProduto rows are mapped back to their price-table product
                    // through this projection, so the outer IN or NOT IN on idTabelaPrecoProduto
                    // compares like with like.
                    subQuery.addProjection("tabelaPrecoProduto");
                    subQuery.setDistinct(true);
                    // As in the TabelaPrecoProduto branch, NOT IN receives the query object and IN
                    // receives the builder.
                    if (vinculo.isNotIn()) {
                        query.not_in("idTabelaPrecoProduto", subQuery.getQueryObject());
                    } else {
                        query.in("idTabelaPrecoProduto", subQuery);
                    }
                }
            }
        }
    }

    /**
     * Builds one OperacaoTabPreProduto query for a link. Each filter type contributes one IN
     * sub-query, and the sub-queries are combined with the link's group type. Returns null when no
     * filter type added a restriction, so the caller can skip the link entirely.
     */
    private QueryBuilder<IQueryBuilder> getOperacaoTabPreProdutoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final WsConfigPedidoVinculoTO vinculo) {
        
        // The link's group type decides whether the filter-type sub-queries must all match (AND)
        // or whether any one is enough (OR).
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(OperacaoTabPreProduto.class, vinculo.getGroupType());
        
        // Filter-type order keys, each turned into a filter type through vinculo.getTipoFiltro.
        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
            
            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            
            // The filter type's group type decides whether this filter type's individual filters
            // are ANDed or ORed together.
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(OperacaoTabPreProduto.class, tipoFiltro.getGroupType());
            // Projects the related price-table product, so the sub-query yields the price-table
            // products of the operation rows that match.
            subQuery.addProjection("tabelaPrecoProduto");
            subQuery.setDistinct(true);
            
            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            
            // Shares the executarBusca flag with getQueryList. After a false, the remaining
            // filters of this filter type, and the loops of every later filter type, do not run.
            while (executarBusca && iterator.hasNext()) {
                
                WsConfigPedidoFiltro filtro = iterator.next();
                
                String field = filtro.getFieldName();
                
                if (EPedidoConfigOperacaoTabPreProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                    // The segment id here is read directly from the header.
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
                }
                if (EPedidoConfigOperacaoTabPreProduto.OPERACAO_IDOPERACAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.OPERACAO_IDOPERACAO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdOperacao());
                }
                if (EPedidoConfigOperacaoTabPreProduto.OPERACAO_SGLOPERACAO.equalsIgnoreCase(field)) {
                    // Operation code restrictions take only the filter, so the code being compared
                    // comes from the filter itself.
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.OPERACAO_SGLOPERACAO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigOperacaoTabPreProduto.OPERACAO_SGLTIPOOPERACAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.OPERACAO_SGLTIPOOPERACAO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigOperacaoTabPreProduto.OPERACAO_IDNATIVO.equalsIgnoreCase(field)) {
                    // Flag restriction on the operation, built from the filter alone.
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.OPERACAO_IDNATIVO.addIdnRestriction(subQuery, filtro);
                }
                if (EPedidoConfigOperacaoTabPreProduto.VIGENCIA.equalsIgnoreCase(field)) {
                    // The operation's validity is checked against the current date, read when this
                    // filter is handled.
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }
                if (EPedidoConfigOperacaoTabPreProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigOperacaoTabPreProduto.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }
            }
            
            // A filter type whose filters all went unmatched adds nothing. For example, a link
            // with two filter types, where only the first has an operation filter, produces
            // exactly one IN here.
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                // The path goes through the tabelaPrecoProduto relation, so the main query keeps
                // the operation rows whose price-table product appears in this filter type's
                // sub-query.
                queryPrincipal.in("tabelaPrecoProduto.idTabelaPrecoProduto", subQuery);
            }
        }
        
        // No filter type contributed, so the link is dropped. The caller then adds no restriction
        // for it, rather than an empty sub-query.
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        // The caller adds the tabelaPrecoProduto projection and distinct itself before using this
        // query in IN or NOT IN.
        return queryPrincipal;
    }

    /**
     * Builds one TabelaPrecoProduto query for a link, using the same per-filter-type sub-query
     * scheme as the operation builder, but it matches on idTabelaPrecoProduto directly. Returns
     * null when no filter type added a restriction.
     */
    private QueryBuilder<IQueryBuilder> getTabelaPrecoProdutoQueryBuilder(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final WsConfigPedidoVinculoTO vinculo, final Set<Long> idProdutos) {
        
        // Combines the filter-type sub-queries with the link's group type: AND needs every filter
        // type to match, OR needs any one.
        QueryBuilder<IQueryBuilder> queryPrincipal = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, vinculo.getGroupType());
        
        // Each filter-type order key is turned into a filter type through vinculo.getTipoFiltro.
        Set<Long> tipoFiltroSet = vinculo.getTipoFiltroSet();
        for (Long ordemTipoFiltro : tipoFiltroSet) {
            
            WsConfigPedidoTipoFiltroTO tipoFiltro = vinculo.getTipoFiltro(ordemTipoFiltro);
            
            List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getFiltroList();
            
            // Each filter type gets its own sub-query grouped by that filter type's group type, so
            // ORed filters inside one filter type do not leak into other filter types.
            QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoProduto.class, tipoFiltro.getGroupType());
            // Projects the row id, so the main builder can test idTabelaPrecoProduto IN this
            // sub-query.
            subQuery.addProjection("idTabelaPrecoProduto");
            subQuery.setDistinct(true);
            
            Iterator<WsConfigPedidoFiltro> iterator = filtroList.iterator();
            
            // Also stops on a false flag set by an earlier link or filter type. For the rest of
            // the call, the sub-queries built after that point stay empty.
            while (executarBusca && iterator.hasNext()) {
                
                WsConfigPedidoFiltro filtro = iterator.next();
                
                String field = filtro.getFieldName();
            
                // The checks below are independent ifs, in the same order as the direct-filter
                // loop, and the last matching branch decides the flag. Values come from the same
                // header sources, except where noted.
                if (EPedidoConfigTabelaPrecoProduto.PRODUTO_IDPRODUTO.equalsIgnoreCase(field)) {
                    // Applies the caller's product id set inside the link, just as the
                    // direct-filter loop does.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRODUTO_IDPRODUTO.addInRestriction(subQuery, filtro, idProdutos);
                }
                if (EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCondicaoPagamento());
                }
                if (EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.TABELAPRECO_IDTABELAPRECO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTabelaPreco());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdFilialVenda());
                }
                if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOLOGADO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioLogado());
                }
                if (EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDUSUARIOPROFISSIONAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdUsuarioProfissional());
                }
                if (EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdCliente());
                }
                if (EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdGrupoParceiro());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDLOCAL.addRestriction(subQuery, filtro, cabecalhoLogic.getIdLocal());
                }
                if (EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.equalsIgnoreCase(field)) {
                    // The partner group id here is read directly from the header.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.GRUPOPARCEIRO_IDGRUPOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoParceiro());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDCIDADE.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdCidade());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDCIDADE.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdCidade());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdTipologia());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdTipologia());
                }
                if (EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOLOGIA_IDTIPOLOGIA.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipologia());
                }
                if (EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.TIPOPEDIDO_IDTIPOPEDIDO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdTipoPedido());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdUnidadeFederativa());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDUNIDADEFEDERATIVA.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdUnidadeFederativa());
                }
                if (EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO.addRestriction(subQuery, filtro, cabecalhoLogic.getClienteLogic().getIdClassificacaoParceiro());
                }
                if (EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.equalsIgnoreCase(field)) {
                    // The segment id here is read directly from the header.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.SEGMENTO_IDSEGMENTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdSegmento());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCALFILIAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getFilialVendaLogic().getIdRegiao());
                }
                if (EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.LOCAL_IDREGIAO.addRestriction(subQuery, filtro, cabecalhoLogic.getLocalLogic().getIdRegiao());
                }
                if (EPedidoConfigTabelaPrecoProduto.VIGENCIA.equalsIgnoreCase(field)) {
                    // Validity is compared against the current date, read when this filter is
                    // handled.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }
                if (EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.VIGENCIAOUSEMVIGENCIA.vigencia(subQuery, DateUtil.newDate());
                }
                if (EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.addIdnRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNUTILIZALOTE.addIdnRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNPRECOFIXO.addIdnRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO.addRestriction(subQuery, filtro, cabecalhoLogic.getIdGrupoProduto());
                }
                if (EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.IDNCALCULOANTECIPACAO.addIdnRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMINIMO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMAXIMO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOCUSTO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECOFLEX.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOFLEX.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORGERACAOFLEX.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.FATORCONSUMOFLEX.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRECOMERCADOCONSUMIDOR.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALOPERACIONAL.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTABILIDADE.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALBASE.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALCOMISSAO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PERCENTUALRENTMINIMO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMINIMA.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADEMAXIMA.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.QUANTIDADESUGERIDA.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.DESCONTO.equalsIgnoreCase(field)) {
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.DESCONTO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.PRODUTO_FAIXAESCALONAMENTO.equalsIgnoreCase(field)) {
                    // Escalation-band restriction built from the filter alone. It is handled only
                    // in link filters, not among the direct filters of getQueryList.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.PRODUTO_FAIXAESCALONAMENTO.addRestriction(subQuery, filtro);
                }
                if (EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.equalsIgnoreCase(field)) {
                    // The indexer restriction is compared against the id of the order's currency.
                    this.executarBusca = EPedidoConfigTabelaPrecoProduto.INDEXADOR_IDINDEXADOR.addRestriction(subQuery, filtro, cabecalhoLogic.getMoedaLogic().getIdMoeda());
                }
            }
            
            // Only filter types that produced at least one restriction become an IN on
            // idTabelaPrecoProduto.
            if (!subQuery.getQueryObject().getGroup().getRestrictions().isEmpty()) {
                queryPrincipal.in("idTabelaPrecoProduto", subQuery);
            }
        }
        
        // No filter type contributed, so null is returned. adicionarNiveis then falls through its
        // OperacaoTabPreProduto check without adding anything for this link.
        if (queryPrincipal.getQueryObject().getGroup().getRestrictions().isEmpty()) {
            queryPrincipal = null;
        }

        // The main builder has no projection or distinct set here. adicionarNiveis sets distinct
        // before using it in IN or NOT IN.
        return queryPrincipal;
    }
}
