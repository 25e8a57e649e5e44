/*
 * Builds DAO queries over LocalAreaSubArea rows. Each filter method adds a restriction to the
 * inherited group and returns this for chaining. and() and or() choose how the group combines the
 * restrictions.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;

import java.util.Set;

public class LocalAreaSubAreaQueryBuilder extends QueryBuilder<LocalAreaSubAreaQueryBuilder> {

    public LocalAreaSubAreaQueryBuilder() {
        super(LocalAreaSubArea.class);
    }

    public LocalAreaSubAreaQueryBuilder(int groupType) {
        super(LocalAreaSubArea.class, groupType);
    }

    public static LocalAreaSubAreaQueryBuilder and() {
        return new LocalAreaSubAreaQueryBuilder(IRestriction.AND);
    }

    public static LocalAreaSubAreaQueryBuilder or() {
        return new LocalAreaSubAreaQueryBuilder(IRestriction.OR);
    }

    public LocalAreaSubAreaQueryBuilder idLocalArea(Long idLocalArea) {
        // Adds one equality test per call. Under and(), calling it with ids 1 and 2 requires both
        // at once.
        group.add(new Restriction(IRestriction.EQ, "localArea.idLocalArea", idLocalArea));
        return this;
    }

    public LocalAreaSubAreaQueryBuilder localArea(Set<Long> localArea) {
        // Matches any id in the set through the inherited in(), instead of several idLocalArea
        // calls grouped with or().
        this.in("localArea.idLocalArea", localArea);
        return this;
    }
}
