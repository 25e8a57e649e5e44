/*
 * Query builder over ProdutoRecomendado whose single filter limits rows to one Atendimento's id;
 * no group type is passed to the superclass constructor.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class ProdutoRecomendadoAtendimentoQueryBuilder extends QueryBuilder<ProdutoRecomendadoAtendimentoQueryBuilder> {

	public ProdutoRecomendadoAtendimentoQueryBuilder() {
		super(ProdutoRecomendado.class);
	}

	/**
	 * Adds the equality on atendimento.idAtendimento and returns this for chaining.
	 */
	public ProdutoRecomendadoAtendimentoQueryBuilder produtoRecomendadoPorAtendimento(long pk) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", pk));
		return this;
	}
}
