/*
 * Builds LocalVinculoLocal queries with chained restrictions on either side of a link between two
 * locals. local and locais test the local side, and localVinculado tests the linked side. There is
 * no no-argument constructor, so the group type comes from the constructor argument or from and()
 * and or(). add nests another builder's group as a single element.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;

import java.util.Set;

public class LocalVinculoLocalQueryBuilder extends QueryBuilder<LocalVinculoLocalQueryBuilder> {

    public LocalVinculoLocalQueryBuilder(int groupType) {
        super(LocalVinculoLocal.class, groupType);
    }

    public static LocalVinculoLocalQueryBuilder and() {
        return new LocalVinculoLocalQueryBuilder(IRestriction.AND);
    }

    public static LocalVinculoLocalQueryBuilder or() {
        return new LocalVinculoLocalQueryBuilder(IRestriction.OR);
    }

    public LocalVinculoLocalQueryBuilder add(LocalVinculoLocalQueryBuilder query) {
        group.add(query.group);
        return this;
    }
    
    public LocalVinculoLocalQueryBuilder local(long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }
    
    /**
     * An IN test on the local side. The set is passed unchanged, with no check for null or empty.
     */
    public LocalVinculoLocalQueryBuilder locais(Set<Long> idsLocal){
        group.add(new Restriction(IRestriction.IN, "local.idLocal", idsLocal));
        return this;
    }
    
    public LocalVinculoLocalQueryBuilder localVinculado(long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "localVinculado.idLocal", idLocal));
        return this;
    }    
}
