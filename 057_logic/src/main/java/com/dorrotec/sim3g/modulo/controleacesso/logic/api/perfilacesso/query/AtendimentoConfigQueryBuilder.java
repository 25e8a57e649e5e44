/*
 * Fluent query builder over AtendimentoConfig: each method adds a restriction to the builder's
 * group and returns the same builder, so calls can be chained. The group type chosen at
 * construction, AND by default, decides how restrictions combine. add nests another builder's
 * whole group as one element.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;

public class AtendimentoConfigQueryBuilder extends QueryBuilder<AtendimentoConfigQueryBuilder> {

    public AtendimentoConfigQueryBuilder() {
        this(IRestriction.AND);
    }

    public AtendimentoConfigQueryBuilder(int groupType) {
        super(AtendimentoConfig.class, groupType);
    }

    public static AtendimentoConfigQueryBuilder and() {
        return new AtendimentoConfigQueryBuilder(IRestriction.AND);
    }

    public static AtendimentoConfigQueryBuilder or() {
        return new AtendimentoConfigQueryBuilder(IRestriction.OR);
    }

    public AtendimentoConfigQueryBuilder add(AtendimentoConfigQueryBuilder query) {
        this.group.add(query.group);
        return this;
    }

    public AtendimentoConfigQueryBuilder somenteAtivos() {
        // Keeps rows whose idnAtivo byte is 1, the value PerfilAcessoEntity-style flags use for
        // true.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

}
