/*
 * Builds queries over GrupoCondPagto records with no filters of its own, relying on the inherited
 * QueryBuilder methods. The static and() and or() factories choose whether later restrictions must
 * all hold or any one may.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;

/**
 * The default constructor builds an AND group. The or() method builds an OR group.
 */
public class GrupoCondPagtoQueryBuilder extends QueryBuilder<GrupoCondPagtoQueryBuilder> {
    
    public GrupoCondPagtoQueryBuilder() {
        this(IRestriction.AND);
    }
    
    public GrupoCondPagtoQueryBuilder(int groupType) {
        super(GrupoCondPagto.class, groupType);
    }

    public static GrupoCondPagtoQueryBuilder and() {
        return new GrupoCondPagtoQueryBuilder(IRestriction.AND);
    }

    public static GrupoCondPagtoQueryBuilder or() {
        return new GrupoCondPagtoQueryBuilder(IRestriction.OR);
    }

}
