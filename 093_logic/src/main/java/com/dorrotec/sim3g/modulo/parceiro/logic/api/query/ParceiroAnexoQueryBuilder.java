/*
 * Builds ParceiroAnexo queries. and() or or() fixes how restrictions join, and parceiro adds an
 * equality on parceiro.idParceiro. add nests another builder's group so AND and OR conditions can
 * be combined. Each method returns the same builder for chaining.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;

public class ParceiroAnexoQueryBuilder extends QueryBuilder<ParceiroAnexoQueryBuilder> {

    public ParceiroAnexoQueryBuilder(int groupType) {
        super(ParceiroAnexo.class, groupType);
    }

    public static ParceiroAnexoQueryBuilder and() {
        return new ParceiroAnexoQueryBuilder(IRestriction.AND);
    }

    public static ParceiroAnexoQueryBuilder or() {
        return new ParceiroAnexoQueryBuilder(IRestriction.OR);
    }

    public ParceiroAnexoQueryBuilder add(ParceiroAnexoQueryBuilder query) {
        group.add(query.group);
        return this;
    }

    public ParceiroAnexoQueryBuilder parceiro(long pk) {
        this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", pk));
        return this;
    }
}
