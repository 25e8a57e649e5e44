/*
 * Builds DAO queries over LocalArea rows. Each filter method adds a restriction to the inherited
 * group and returns this so calls chain. and() and or() choose how the group combines its
 * restrictions; the no-arg constructor leaves that choice to QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

public class LocalAreaQueryBuilder extends QueryBuilder<LocalAreaQueryBuilder> {

    public LocalAreaQueryBuilder() {
        super(LocalArea.class);
    }

    public LocalAreaQueryBuilder(int groupType) {
        super(LocalArea.class, groupType);
    }

    public static LocalAreaQueryBuilder and() {
        return new LocalAreaQueryBuilder(IRestriction.AND);
    }

    public static LocalAreaQueryBuilder or() {
        return new LocalAreaQueryBuilder(IRestriction.OR);
    }

    public LocalAreaQueryBuilder idLocalArea(Long idLocal) {
        // Filters on the property path local.idLocal; a null idLocal goes into the restriction
        // unchanged.
        group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }
}
