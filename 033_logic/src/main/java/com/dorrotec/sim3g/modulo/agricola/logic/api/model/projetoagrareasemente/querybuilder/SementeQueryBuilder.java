/*
 * Query over ProjetoAgrAreaSemente rows that narrows them, through the cache hook, to those
 * belonging to a given set of project-area keys.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class SementeQueryBuilder extends QueryBuilder<SementeQueryBuilder> implements IProjetoAgricolaCacheQuery
{
	public SementeQueryBuilder()
	{
		super(ProjetoAgrAreaSemente.class);
	}
	
	@Override
	public IProjetoAgricolaCacheQuery cache(Set<Long> pksFind)
	{
		// Filters on the owning area's primary key; the builder itself is returned so cache
		// callers can chain on it.
		in("projetoAgricolaArea.idProjetoAgricolaArea", pksFind);
		return this;
	}
	
}
