/*
 * Builds filter queries over Romaneio records by adding equality restrictions on the related
 * local, cultura and safra ids. The static romaneioQuery turns three id strings into Identity
 * values and adds a restriction only for each one that comes back non-null, so callers can leave
 * any filter out. The instance methods can also be chained directly; each adds one restriction to
 * the inherited group and returns the same builder.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class RomaneioQueryBuilder extends QueryBuilder<RomaneioQueryBuilder> {

    public RomaneioQueryBuilder() {
        super(Romaneio.class);
    }

    /**
     * Each string is converted first, and a null Identity skips its restriction, so with all three
     * null the builder gets no restrictions here.
     */
    public static RomaneioQueryBuilder romaneioQuery(String idLocal, String idCultura, String idSafra) {
        Identity<SafraEntity> safra = Identity.createFrom(idSafra);
        Identity<CulturaEntity> cultura = Identity.createFrom(idCultura);
        Identity<LocalAggregate> local = Identity.createFrom(idLocal);

        RomaneioQueryBuilder query = new RomaneioQueryBuilder();

        if (safra != null) {
            query.safra(safra);
        }

        if (cultura != null) {
            query.cultura(cultura);
        }

        if (local != null) {
            query.local(local);
        }

        return query;
    }

    public RomaneioQueryBuilder local(Identity<LocalAggregate> local) {
        // Matches the nested property path against the id's long value; the argument must not be
        // null because longValue is called on it.
        this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        return this;
    }

    public RomaneioQueryBuilder cultura(Identity<CulturaEntity> cultura) {
        this.group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura.longValue()));
        return this;
    }

    public RomaneioQueryBuilder safra(Identity<SafraEntity> safra) {
        this.group.add(new Restriction(IRestriction.EQ, "safra.idSafra", safra.longValue()));
        return this;
    }

}
