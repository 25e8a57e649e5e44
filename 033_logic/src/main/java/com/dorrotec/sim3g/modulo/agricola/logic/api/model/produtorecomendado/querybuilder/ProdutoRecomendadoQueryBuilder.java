/*
 * Builds queries for ProdutoRecomendado rows by project area, either one area by primary key or a
 * set of areas through cache(), which fulfils IProjetoAgricolaCacheQuery.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ProdutoRecomendadoQueryBuilder extends QueryBuilder<ProdutoRecomendadoQueryBuilder> implements IProjetoAgricolaCacheQuery
{

	public ProdutoRecomendadoQueryBuilder()
	{
		super(ProdutoRecomendado.class);
	}

	/**
	 * Unlike the identity filters, the key is added with no check, so a pk of 0 still produces an
	 * equality restriction.
	 */
	public ProdutoRecomendadoQueryBuilder projetoAgricolaArea(long pk)
	{
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));

		return this;
	}

	@Override
	public ProdutoRecomendadoQueryBuilder cache(Set<Long> areas)
	{
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}

}
