/*
 * Builds queries over TipoAprovacao on top of the shared QueryBuilder. Each method adds a
 * restriction to the builder's current group and returns the builder for chaining, and the group
 * type chosen at construction decides whether those restrictions combine with AND or OR.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;

import java.util.Set;

public class TipoAprovacaoQueryBuilder extends QueryBuilder<TipoAprovacaoQueryBuilder>{

    public TipoAprovacaoQueryBuilder() {
        // The no-argument form uses the AND group, the same as and().
        this(IRestriction.AND);
    }

    public TipoAprovacaoQueryBuilder(int groupType){
        super(TipoAprovacao.class, groupType);
    }
   
    public static TipoAprovacaoQueryBuilder and(){
        return new TipoAprovacaoQueryBuilder(IRestriction.AND);
    }

    public static TipoAprovacaoQueryBuilder or(){
        return new TipoAprovacaoQueryBuilder(IRestriction.OR);
    }
    
    /**
     * Exact match on the id.
     */
    public TipoAprovacaoQueryBuilder idTipoAprovacao(long idTipoAprovacao) {
        group.add(new Restriction(IRestriction.EQ, "idTipoAprovacao", idTipoAprovacao));
        return this;
    }
    
    /**
     * Case-insensitive match on a single sigla; for several siglas, use the Set overload.
     */
    public TipoAprovacaoQueryBuilder sglTipoAprovacao(String sglTipoAprovacao){
        group.add( new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoAprovacao", sglTipoAprovacao));
        return this;
    }
    
    /**
     * Puts all siglas into one nested OR group, the same one or() uses, and adds it as a
     * single subquery.
     */
    public TipoAprovacaoQueryBuilder sglTipoAprovacao(Set<String> sgls){
        TipoAprovacaoQueryBuilder subQuery = new TipoAprovacaoQueryBuilder(IRestriction.OR);
        for(String sgl : sgls){
            subQuery.group.add( new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoAprovacao", sgl));
        }
        addQuery(subQuery);
        return this;
    }
    
    /**
     * Restricts idTipoAprovacao to the tipoAprovacao values selected by the given user query. A
     * projection is added to the QueryObject that query returns, so the IN compares against that
     * single column.
     */
    public TipoAprovacaoQueryBuilder tipoAprovacaoUsuario(TipoAprovacaoUsuarioQueryBuilder query) {
        QueryObject queryObject = query.getQueryObject();
        queryObject.addProjection("tipoAprovacao"); //$NON-NLS-1$
        group.add( new Restriction( IRestriction.IN, "idTipoAprovacao", queryObject ));
        return this;
    }
}
