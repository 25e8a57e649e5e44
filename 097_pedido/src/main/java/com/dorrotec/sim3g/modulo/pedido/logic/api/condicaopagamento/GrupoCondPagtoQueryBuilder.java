package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;

/**
 * The default constructor builds an AND group (type 1). The or() method builds an OR group with
 * type 2.
 */
public class GrupoCondPagtoQueryBuilder extends QueryBuilder<GrupoCondPagtoQueryBuilder> {
    
    public GrupoCondPagtoQueryBuilder() {
        this(1);
    }
    
    public GrupoCondPagtoQueryBuilder(int groupType) {
        super(GrupoCondPagto.class, groupType);
    }

    public static GrupoCondPagtoQueryBuilder and() {
        return new GrupoCondPagtoQueryBuilder(1);
    }

    public static GrupoCondPagtoQueryBuilder or() {
        return new GrupoCondPagtoQueryBuilder(2);
    }

}
