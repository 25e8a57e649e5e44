/*
 * Builds queries over ProjetoAgrAreaLocacao records and narrows them by the id of their
 * projetoAgricolaArea, either to one id or to a set of ids through the IProjetoAgricolaCacheQuery
 * contract. Each method returns the builder so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class LocacaoQueryBuilder extends QueryBuilder<LocacaoQueryBuilder> implements IProjetoAgricolaCacheQuery

{
    public LocacaoQueryBuilder()
    {
        super(ProjetoAgrAreaLocacao.class);
    }

    public LocacaoQueryBuilder projetoAgricolaArea(long value)
    {
        // Adds an equality restriction to the inherited group, so it combines with any other
        // restrictions already chained.
        group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", value));
        return this;
    }

    @Override
    public LocacaoQueryBuilder cache(Set<Long> idsProjetoAgricolaArea)
    {
        in("projetoAgricolaArea.idProjetoAgricolaArea", idsProjetoAgricolaArea);
        return this;
    }
}
