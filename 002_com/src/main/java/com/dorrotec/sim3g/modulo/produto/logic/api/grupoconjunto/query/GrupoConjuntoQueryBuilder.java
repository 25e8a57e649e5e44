/*
 * Builds query restrictions on GrupoConjunto entities by adding conditions to the inherited group,
 * whose members are combined with AND or OR as chosen by the static factories.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoconjunto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;

import java.util.Set;

public class GrupoConjuntoQueryBuilder extends QueryBuilder<GrupoConjuntoQueryBuilder> {

    public GrupoConjuntoQueryBuilder(int restricao) {
        super(GrupoConjunto.class, restricao);
    }

    public static GrupoConjuntoQueryBuilder and(){
        return new GrupoConjuntoQueryBuilder(IRestriction.AND);
    }

    public static GrupoConjuntoQueryBuilder or(){
        return new GrupoConjuntoQueryBuilder(IRestriction.OR);
    }

    public GrupoConjuntoQueryBuilder grupoConjunto(Set<Long> ids){
        // Each call appends one IN restriction on idGrupoConjunto, so calling it twice adds two
        // separate conditions joined by the builder's AND or OR rather than merging the id sets.
        group.add(new Restriction(IRestriction.IN, "idGrupoConjunto", ids));
        return this;
    }
}
