/*
 * Builds restrictions over LocalRegiao link records. Each call appends one condition to the
 * inherited group and returns the builder for chaining. Both filters test the same local relation:
 * a persisted identity adds an equality on local.idLocal, while null or a new identity adds local
 * IS NULL.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;

/**
 * The no-arg constructor and and() both use the AND group; or() uses OR.
 */
public class LocalRegiaoQueryBuilder extends QueryBuilder<LocalRegiaoQueryBuilder> {
    public LocalRegiaoQueryBuilder() {
        this(IRestriction.AND);
    }

    public LocalRegiaoQueryBuilder(int typeGroup) {
        super(LocalRegiao.class, typeGroup);
    }

    public static LocalRegiaoQueryBuilder and() {
        return new LocalRegiaoQueryBuilder(IRestriction.AND);
    }

    public static LocalRegiaoQueryBuilder or() {
        return new LocalRegiaoQueryBuilder(IRestriction.OR);
    }

    /**
     * Example: a local with id 12 adds local.idLocal = 12. Null adds local IS NULL, which matches
     * link rows without a local instead of dropping the filter.
     */
    public LocalRegiaoQueryBuilder local(Identity<LocalAggregate> local) {
        if (local != null && !local.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }

    /**
     * Takes a delivery-location identity but writes the same restriction as local, so its id is
     * compared with local.idLocal. Calling both methods in an AND group matches only when the two
     * ids are equal.
     */
    public LocalRegiaoQueryBuilder localEntrega(Identity<LocalEntregaEntity> localEntrega) {
        if (localEntrega != null && !localEntrega.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", localEntrega.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }

}
