/*
 * Query builder over ProdutoAplicacao filtered by the owning Atendimento's id; no group type is
 * passed to the superclass constructor.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

public class ProdutoAplicacaoAtendimentoQueryBuilder extends QueryBuilder<ProdutoAplicacaoAtendimentoQueryBuilder> {

	public ProdutoAplicacaoAtendimentoQueryBuilder() {
		super(ProdutoAplicacao.class);
	}

	/**
	 * Adds atendimento.idAtendimento equal to pk and returns this.
	 */
	public ProdutoAplicacaoAtendimentoQueryBuilder produtoAplicacaoPorAtendimento(long pk) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", pk));

		return this;
	}
}
