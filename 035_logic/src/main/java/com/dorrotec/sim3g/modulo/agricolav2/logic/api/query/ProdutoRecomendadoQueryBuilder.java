/*
 * Filters ProdutoRecomendado rows by area, product or compendium product, and date. Rows are split
 * at a given date into current ones (on or after it) and historic ones (before it).
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Date;
import java.util.Set;

public class ProdutoRecomendadoQueryBuilder extends QueryBuilder<ProdutoRecomendadoQueryBuilder> {

	public ProdutoRecomendadoQueryBuilder() {
		super(ProdutoRecomendado.class);
	}

	public ProdutoRecomendadoQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	/**
	 * Uses the superclass in() helper over the area path to match a set of areas.
	 */
	public ProdutoRecomendadoQueryBuilder cache(Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
	
	/**
	 * Returns nothing, so it can't be chained; call it as a separate statement on the builder.
	 */
	public void produto(Produto produto) {
		group.add(new Restriction(IRestriction.EQ, "produto", produto));
	}

	/**
	 * Matches the whole entity on the produtoCompendio path and, like produto, returns nothing.
	 */
	public void produtoCompendio(ProdutoCompendio produto) {
		group.add(new Restriction(IRestriction.EQ, "produtoCompendio", produto));
	}
	
	public ProdutoRecomendadoQueryBuilder dataDeHoje(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.GE, "data", data));
		}
		return this;
	}
	
	/**
	 * A row dated exactly at the given date falls to dataDeHoje, not here. A null date adds
	 * nothing.
	 */
	public ProdutoRecomendadoQueryBuilder dataHistorico(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.LT, "data", data));
		}
		return this;
	}
}
