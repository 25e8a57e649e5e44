/*
 * Builds queries over Regiao and selects regions through their LocalRegiao link records. Each
 * filter creates a new LocalRegiao subquery and restricts it by local id, or by IS NULL when the
 * identity is null or new. It then projects the subquery on regiao and adds idRegiao IN (subquery)
 * to this builder's group, returning the builder for chaining. Because every call makes its own
 * subquery, repeated calls add independent IN conditions.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * The no-arg constructor leaves the group type to QueryBuilder's default, while and() passes AND
 * explicitly.
 */
public class RegiaoQueryBuilder extends QueryBuilder<RegiaoQueryBuilder> {
    public RegiaoQueryBuilder() {
        super(Regiao.class);
    }

    public RegiaoQueryBuilder(int typeGroup) {
        super(Regiao.class, typeGroup);
    }

    public static RegiaoQueryBuilder and() {
        return new RegiaoQueryBuilder(IRestriction.AND);
    }

    public static RegiaoQueryBuilder or() {
        return new RegiaoQueryBuilder(IRestriction.OR);
    }

    public RegiaoQueryBuilder local(Identity<LocalAggregate> local) {
        // Example: two calls with locals 4 and 9 in an AND group need a region linked to both
        // locals. In an OR group, a link to either local is enough.
        QueryObject subQuery = new QueryObject(LocalRegiao.class);
        if (local != null && !local.isNew())
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
        // With this projection the subquery yields region references, which the IN test compares
        // with idRegiao.
        subQuery.addProjection("regiao");
        this.group.add(new Restriction(IRestriction.IN, "idRegiao", subQuery));
        return this;
    }

    /**
     * Same as local except for the identity type: the filial's id is matched against local.idLocal
     * in the link records.
     */
    public RegiaoQueryBuilder filial(Identity<FilialEntity> local) {
        QueryObject subQuery = new QueryObject(LocalRegiao.class);
        if (local != null && !local.isNew())
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
        subQuery.addProjection("regiao");
        this.group.add(new Restriction(IRestriction.IN, "idRegiao", subQuery));
        return this;
    }
}
