/*
 * Runs the queries behind the local discount screen. getList builds the same filtered query twice
 * through getQueryTipoDesconto: once with paging to fetch a page, and once without paging to count
 * every match. Both results are wrapped in a SearchReturn. getComboTOList serves lookup lists for
 * any entity in the model package by its simple name; it uses dedicated query builders for
 * Parceiro, LocalFilial and Local and a generic QueryBuilder otherwise. getDescricaoTipoDesconto
 * reads a single description by primary key.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.LocalTipoDescontoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LocalTipoDescontoRespository {

    /**
     * Returns one page of TOs plus the unpaged total. For example, 40 matches with first=20 and
     * rowsPg=10 give 10 TOs and a count of 40.
     */
    public SearchReturn getList(long idTipoDesconto, String termo, Long[] local, Long[] localFilial, Long[] tabelaPreco, Long[] tipoCobranca, Long[] condicaoPagamento, Long[] parceiro, 
            Long[] tipoPedido, Long[] usuario, Long[] segmento, Long[] tipologia, Long[] grupoParceiro, Long[] operacao, Byte[] idnPadrao, BigDecimal percentual, Integer first, Integer rowsPg ) throws WSException {
        List<LocalTipoDescontoTO> localTipoDescontoTOList = new ArrayList<LocalTipoDescontoTO>();
        
        QueryBuilder<IQueryBuilder> query = getQueryTipoDesconto(idTipoDesconto, termo, local, localFilial, tabelaPreco, tipoCobranca, condicaoPagamento, parceiro, tipoPedido, 
                usuario, segmento, tipologia, grupoParceiro, operacao, idnPadrao, percentual, first, rowsPg);
        
        List<LocalTipoDesconto> localTipoDescontoList = query.getLista();
        
        for(LocalTipoDesconto localTipoDesconto : localTipoDescontoList) {
            localTipoDescontoTOList.add(new LocalTipoDescontoTO(localTipoDesconto));
        }
        
        // A second query with the same filters and null paging, so the count is not limited to the
        // page.
        Integer count = getQueryTipoDesconto(idTipoDesconto, termo, local, localFilial, tabelaPreco, tipoCobranca, condicaoPagamento, parceiro, tipoPedido, 
                usuario, segmento, tipologia, grupoParceiro, operacao, idnPadrao, percentual, null, null).count();
        
        return new SearchReturn(localTipoDescontoTOList, count.longValue());
    }
    
    /**
     * The discount type id is always applied. Each other id array that is non-null and non-empty
     * becomes an IN restriction on that relation's key, while null or empty arrays add nothing.
     * The HashSet collapses duplicate ids before they reach the query.
     */
    private QueryBuilder<IQueryBuilder> getQueryTipoDesconto(long idTipoDesconto, String termo, Long[] local, Long[] localFilial, Long[] tabelaPreco, Long[] tipoCobranca, Long[] condicaoPagamento, 
            Long[] parceiro, Long[] tipoPedido, Long[] usuario, Long[] segmento, Long[] tipologia, Long[] grupoParceiro, Long[] operacao, Byte[] idnPadrao, BigDecimal percentual, Integer first, Integer rowsPg) {
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(LocalTipoDesconto.class);
        query.field("tipoDesconto.idTipoDesconto", idTipoDesconto);
        
        if(local != null && local.length > 0) {
            query.in("local.idLocal", new HashSet<Long>(Arrays.asList(local)));
        }
        if(localFilial != null && localFilial.length > 0) {
            // Filial ids are matched against the idLocal field of the localFilial relation.
            query.in("localFilial.idLocal", new HashSet<Long>(Arrays.asList(localFilial)));
        }
        if(tabelaPreco != null && tabelaPreco.length > 0) {
            query.in("tabelaPreco.idTabelaPreco", new HashSet<Long>(Arrays.asList(tabelaPreco)));
        }
        if(tipoCobranca != null && tipoCobranca.length > 0) {
            query.in("tipoCobranca.idTipoCobranca", new HashSet<Long>(Arrays.asList(tipoCobranca)));
        }
        if(condicaoPagamento != null && condicaoPagamento.length > 0) {
            query.in("condicaoPagamento.idCondicaoPagamento", new HashSet<Long>(Arrays.asList(condicaoPagamento)));
        }
        if(parceiro != null && parceiro.length > 0) {
            query.in("parceiro.idParceiro", new HashSet<Long>(Arrays.asList(parceiro)));
        }
        if(tipoPedido != null && tipoPedido.length > 0) {
            query.in("tipoPedido.idTipoPedido", new HashSet<Long>(Arrays.asList(tipoPedido)));
        }
        if(usuario != null && usuario.length > 0) {
            query.in("usuario.idUsuario", new HashSet<Long>(Arrays.asList(usuario)));
        }
        if(segmento != null && segmento.length > 0) {
            query.in("segmento.idSegmento", new HashSet<Long>(Arrays.asList(segmento)));
        }
        if(tipologia != null && tipologia.length > 0) {
            query.in("tipologia.idTipologia", new HashSet<Long>(Arrays.asList(tipologia)));
        }
        if(grupoParceiro != null && grupoParceiro.length > 0) {
            query.in("grupoParceiro.idGrupoParceiro", new HashSet<Long>(Arrays.asList(grupoParceiro)));
        }
        if(operacao != null && operacao.length > 0) {
            query.in("operacao.idOperacao", new HashSet<Long>(Arrays.asList(operacao)));
        }
        // The default flag is filtered only when exactly one value is given; an empty array, or
        // one holding both 0 and 1, adds no restriction.
        if(idnPadrao != null && idnPadrao.length == 1) {
            query.fieldByObject("idnPadrao", idnPadrao[0]);
        }
        
        // The term is matched against the descriptions of the related entities, the partner name
        // and the user name. All of these sit in a single OR group, which is then added to the
        // main query as one restriction, so a row matches when any one of them matches.
        if (StringUtil.isNotEmpty(termo)) {
            QueryBuilder<IQueryBuilder> termoOr = new QueryBuilder<IQueryBuilder>(TipoDesconto.class, IRestriction.OR);
            
            termoOr.field("local.descricao", termo, false);
            termoOr.field("localFilial.descricao", termo, false);
            termoOr.field("tabelaPreco.descricao", termo, false);
            termoOr.field("tipoCobranca.descricao", termo, false);
            termoOr.field("condicaoPagamento.descricao", termo, false);
            termoOr.field("parceiro.nomeParceiro", termo, false);
            termoOr.field("tipoPedido.descricao", termo, false);
            termoOr.field("usuario.nome", termo, false);
            termoOr.field("segmento.descricao", termo, false);
            termoOr.field("tipologia.descricao", termo, false);
            termoOr.field("grupoParceiro.descricao", termo, false);
            termoOr.field("operacao.descricao", termo, false);

            // A term equal, ignoring case, to the localized "sim" or "nao" message also matches
            // the default flag: 1 for sim, 0 for nao.
            if (termo.equalsIgnoreCase(AppMessages.get("sim")) || termo.equalsIgnoreCase(AppMessages.get("nao"))) {
                termoOr.fieldByObject("idnPadrao", termo.equalsIgnoreCase(AppMessages.get("sim")) ? (byte) 1 : (byte) 0);
            }
            
            query.addQuery(termoOr);
        }
        
        // Paging applies only when both values are given; the counting call in getList passes null
        // for both.
        if( rowsPg != null && first != null ) {
            query.paginacao(first, rowsPg);
        }
        
        return query;
    }
    
    /**
     * Loads the TipoDesconto by primary key through the DAO factory and returns its description.
     */
    public String getDescricaoTipoDesconto(long id) throws Exception {
        TipoDesconto tipoDesconto = DAOFactory.getDao(TipoDesconto.class).findByPk(id);
        return tipoDesconto.getDescricao();
    }
    
    /**
     * clazz is a simple class name inside com.dorrotec.sim3g.entity.api.model. For example,
     * "Usuario" loads com.dorrotec.sim3g.entity.api.model.Usuario. A name that does not resolve
     * throws ClassNotFoundException before any branch is chosen.
     */
    public SearchReturn getComboTOList(String term, String clazz, int first, int rowsPg, Long idCliente) throws Exception {
        Class<?> c = Class.forName("com.dorrotec.sim3g.entity.api.model."+clazz);
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>((Class) c);
        
        // Parceiro, LocalFilial and Local return straight from their own builders, so the generic
        // query built above and its active-only filter are not used for them. Usuario is matched
        // and ordered by nome, and every other class by descricao.
        if(clazz.equalsIgnoreCase(Parceiro.class.getSimpleName())) {
            return getComboTOListParceiro(term, first, rowsPg);
        } else if(clazz.equalsIgnoreCase(Usuario.class.getSimpleName())){
            query.field("nome", term, false);
            query.setOrder(new QueryOrder("nome"));
        } else if(clazz.equalsIgnoreCase(LocalFilial.class.getSimpleName())) {
            return getComboTOListFilial(term, first, rowsPg);
        } else if(clazz.equalsIgnoreCase(Local.class.getSimpleName())) {
            return getComboTOListLocal(term, first, rowsPg, idCliente);
        } else {
            query.descricao(term, false);
            query.setOrder(new QueryOrder("descricao"));
        }
        // The active-only restriction reaches only the Usuario branch and the generic descricao
        // branch.
        query.somenteAtivos();
        
        // Counted before paging, so the total covers every match.
        Integer count = query.count();
        
        // A rowsPg of zero or less skips paging and returns all matches.
        if( rowsPg > 0 ) {
            query.paginacao(first, rowsPg);
        }
        
        return new SearchReturn(query.getComboList(), count.longValue());
    }
    
    /**
     * When idCliente is null the query adds no client restriction; otherwise it is limited to that
     * client. Matching and ordering use descricao, and counting and paging follow the same rules
     * as getComboTOList.
     */
    private SearchReturn getComboTOListLocal(String term, int first, int rowsPg, Long idCliente) throws Exception {
        LocalQueryBuilder query = new LocalQueryBuilder();
        
        if(idCliente != null) {
            query.cliente(idCliente);
        }
        
        query.descricao(term, false);
        query.setOrder(new QueryOrder("descricao"));
        
        Integer count = query.count();
        
        if( rowsPg > 0 ) {
            query.paginacao(first, rowsPg);
        }
        
        return new SearchReturn(query.getComboList(), count.longValue());
    }
    
    /**
     * Filial lookup is matched and ordered by descricao. It counts before paging and pages only
     * when rowsPg is positive.
     */
    private SearchReturn getComboTOListFilial(String term, int first, int rowsPg) throws Exception {
        FilialQueryBuilder query = new FilialQueryBuilder();

        query.descricao(term, false);
        query.setOrder(new QueryOrder("descricao"));

        Integer count = query.count();

        if (rowsPg > 0) {
            query.paginacao(first, rowsPg);
        }

        return new SearchReturn(query.getComboList(), count.longValue());
    }
    
    /**
     * Partner lookup goes through ClienteQueryBuilder, matching on name and ordering by
     * nomeParceiro, with the same count-then-page steps.
     */
    private SearchReturn getComboTOListParceiro(String term, int first, int rowsPg) throws Exception {
        ClienteQueryBuilder query = new ClienteQueryBuilder();

        query.nome(term, false);
        query.setOrder(new QueryOrder("nomeParceiro"));

        Integer count = query.count();

        if (rowsPg > 0) {
            query.paginacao(first, rowsPg);
        }

        return new SearchReturn(query.getComboList(), count.longValue());
    }
}
