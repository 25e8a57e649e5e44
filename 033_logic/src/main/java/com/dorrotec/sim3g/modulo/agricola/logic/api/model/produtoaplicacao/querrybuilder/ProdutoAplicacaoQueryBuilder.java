package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

/**
 * Constroi consulta para aplicacoes de produtos.
 * 
 */
public class ProdutoAplicacaoQueryBuilder extends QueryBuilder<ProdutoAplicacaoQueryBuilder> implements IProjetoAgricolaCacheQuery {

	/**
	 * Construtor que inicializa o querybuilder para a entidade {@link ProdutoAplicacao}.
	 */
	public ProdutoAplicacaoQueryBuilder() {
		super(ProdutoAplicacao.class);
	}

	/**
	 * Adiciona a area da aplicacao.
	 * 
	 * @param pk
	 *            Chave primaria da area.
	 * @return Propria instancia.
	 */
	public ProdutoAplicacaoQueryBuilder projetoAgricolaArea(final long pk) {
		// Limits the result to the applications of a single area, given by its key.
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	/**
	 * Limits the result to the applications whose area key is in the given set of cached areas.
	 */
	@Override
	public ProdutoAplicacaoQueryBuilder cache(final Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
}
