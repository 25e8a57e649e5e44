/*
 * Supplies restrictions for queries over TipoAprovacaoUsuario links, by tipo de aprovação and by
 * user, chained on the current group. TipoAprovacaoQueryBuilder.tipoAprovacaoUsuario consumes such
 * a query as a subquery.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

/**
 * Builder for TipoAprovacaoUsuario queries. Restrictions go to the current group, and and() and
 * or() differ only in the group type passed (AND or OR).
 */
public class TipoAprovacaoUsuarioQueryBuilder extends QueryBuilder<TipoAprovacaoUsuarioQueryBuilder>{

    public TipoAprovacaoUsuarioQueryBuilder() {
        this(IRestriction.AND);
    }

    public TipoAprovacaoUsuarioQueryBuilder(int groupType){
        super(TipoAprovacaoUsuario.class, groupType);
    }

    /**
     * Filters through the tipoAprovacao association by its id.
     */
    public TipoAprovacaoUsuarioQueryBuilder tipoAprovacao(long idTipoAprovacao){
        group.add(new Restriction(IRestriction.EQ, "tipoAprovacao.idTipoAprovacao", idTipoAprovacao));
        return this;
    }

    /**
     * With hierarquia true, matches any user id returned by the UsuarioQueryBuilder hierarquia
     * query for idUsuario; with false, matches only idUsuario itself.
     */
    public TipoAprovacaoUsuarioQueryBuilder usuario(long idUsuario, boolean hierarquia) {
        if (hierarquia) {
            final QueryObject queryObject = UsuarioQueryBuilder.and().hierarquia(idUsuario).getQueryObject();
            group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", queryObject));
        } else {
            group.add( new Restriction( IRestriction.EQ, "usuario.idUsuario", idUsuario ) );
        }
        return this;
    }
    
    /**
     * Matches users whose id is in the result of the given builder's query. That query is used as
     * is, with no projection added here, unlike TipoAprovacaoQueryBuilder.tipoAprovacaoUsuario.
     */
    public TipoAprovacaoUsuarioQueryBuilder usuario(QueryBuilder<?> queryBuilder){

        group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", queryBuilder.getQueryObject()));
        return this;
    }
    
    /**
     * Matches links whose tipoAprovacao id is in the given TipoAprovacao query's result; this
     * query is also used without an added projection.
     */
    public TipoAprovacaoUsuarioQueryBuilder tipoAprovacao(TipoAprovacaoQueryBuilder queryBuilder){
        final QueryObject queryObject = queryBuilder.getQueryObject();
        group.add(new Restriction(IRestriction.IN, "tipoAprovacao.idTipoAprovacao", queryObject));
        return this;
    }
    
    public static TipoAprovacaoUsuarioQueryBuilder and(){
        return new TipoAprovacaoUsuarioQueryBuilder(IRestriction.AND);
    }

    public static TipoAprovacaoUsuarioQueryBuilder or(){
        return new TipoAprovacaoUsuarioQueryBuilder(IRestriction.OR);
    }

}
