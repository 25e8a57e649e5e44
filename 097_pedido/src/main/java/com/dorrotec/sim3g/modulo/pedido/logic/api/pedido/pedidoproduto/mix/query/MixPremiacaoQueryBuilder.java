/*
 * Builds restrictions for querying MixPremiacao records by their mix, either a single mix id or
 * the ids a MixQueryBuilder subquery selects. Each filter method appends to the inherited group
 * and returns this for chaining; and() and or() pick how the group's entries combine.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;

public class MixPremiacaoQueryBuilder extends QueryBuilder<MixPremiacaoQueryBuilder> {

    public MixPremiacaoQueryBuilder(final int groupType) {
        super(MixPremiacao.class, groupType);
    }

    public MixPremiacaoQueryBuilder() {
        // With no argument, restrictions are combined with AND.
        this(IRestriction.AND);
    }

    public MixPremiacaoQueryBuilder mix(final MixQueryBuilder query) {
        // Matches rows whose mix.idMix is in the result of the given mix subquery rather than a
        // fixed id.
        group.add(new Restriction(IRestriction.IN, "mix.idMix", query.getQueryObject()));
        return this;
    }

    public MixPremiacaoQueryBuilder mix(final Identity<MixAggregate> mix) {
        group.add(new Restriction(IRestriction.EQ, "mix.idMix", mix.longValue()));
        return this;
    }

    public static MixPremiacaoQueryBuilder and() {
        return new MixPremiacaoQueryBuilder(IRestriction.AND);
    }

    public static MixPremiacaoQueryBuilder or() {
        return new MixPremiacaoQueryBuilder(IRestriction.OR);
    }

    public MixPremiacaoQueryBuilder add(final MixPremiacaoQueryBuilder query) {
        // Adds the other builder's whole group as one nested entry, so or().add(a).add(b) means a
        // OR b while each keeps its own inner combination.
        group.add(query.group);
        return this;
    }
}
