/*
 * Builds a query object over ParametroFilial rows. Each method adds one equality restriction to
 * the inherited group and returns this, so calls can be chained before getQueryObject.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;

public class ParametroFilialQueryBuilder extends QueryBuilder<ParametroFilialQueryBuilder> {
    public ParametroFilialQueryBuilder() {
        super(ParametroFilial.class);
    }

    /**
     * idFilial must not be null, because longValue is called on it. The restriction matches the
     * nested localFilial.idFilial property.
     */
    public ParametroFilialQueryBuilder filial(Identity idFilial) {
        group.add(new Restriction(IRestriction.EQ, "localFilial.idFilial", idFilial.longValue()));
        return this;
    }

    public ParametroFilialQueryBuilder parametro(Identity idParametro) {
        group.add(new Restriction(IRestriction.EQ, "parametro.idParametro", idParametro.longValue()));
        return this;
    }
}
