/*
 * Builds a query object over Parametro rows. Each chained call adds one equality restriction to
 * the inherited group.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Parametro;

public class ParametroQueryBuilder extends QueryBuilder<ParametroQueryBuilder> {
    public ParametroQueryBuilder() {
        super(Parametro.class);
    }

    /**
     * Keeps only rows whose idnEspecializa is 1, the same flag the repository checks before
     * looking up user or filial values.
     */
    public ParametroQueryBuilder somentePersonalizaveis() {
        group.add(new Restriction(IRestriction.EQ, "idnEspecializa", (byte) 1));
        return this;
    }

    public ParametroQueryBuilder chave(String chave) {
        group.add(new Restriction(IRestriction.EQ, "chave", chave));
        return this;
    }
}
