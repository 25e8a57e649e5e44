package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Set;

/**
 * Builds queries for ProdutoRecProAplicacao, filtering by recommended product and by application.
 */
public class ProdutoRecProAplicacaoQueryBuilder extends QueryBuilder<ProdutoRecProAplicacaoQueryBuilder> {

	/**
	 * Construtor que chama o construtor da super classe.
	 * 
	 * @param groupType
	 *            Tipo de agrupamento.
	 */
	public ProdutoRecProAplicacaoQueryBuilder(final int groupType) {
		// Group type AND gives an 'AND' group and OR gives an 'OR' group, as used by and() and or().
		super(ProdutoRecProAplicacao.class, groupType);
	}

	/**
	 * Constroi uma consulta do tipo 'AND'.
	 * 
	 * @return Nova instancia.
	 */
	public static ProdutoRecProAplicacaoQueryBuilder and() {
		return new ProdutoRecProAplicacaoQueryBuilder(IRestriction.AND);
	}

	/**
	 * Constroi uma consulta do tipo 'OR'.
	 * 
	 * @return Nova instancia.
	 */
	public static ProdutoRecProAplicacaoQueryBuilder or() {
		return new ProdutoRecProAplicacaoQueryBuilder(IRestriction.OR);
	}

	public ProdutoRecProAplicacaoQueryBuilder produtoRecomendado(Identity<ProdutoRecomendado> prodRec) {
		// A null or new identity adds no restriction, so the query is not narrowed by this field.
		if (prodRec != null && !prodRec.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "produtoRecomendado.idProdutoRecomendado", prodRec.longValue()));
		}
		return this;
	}

	public ProdutoRecProAplicacaoQueryBuilder produtoAplicacao(Identity<ProdutoAplicacao> prodAp) {
		if (prodAp != null && !prodAp.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "produtoAplicacao.idProdutoAplicacao", prodAp.longValue()));
		}
		return this;
	}
	
	/**
	 * Unlike the identity overloads, this filter is added without checking the set.
	 */
	public ProdutoRecProAplicacaoQueryBuilder produtoRecomendacao(Set<Long> recomendados) {
		this.in("produtoRecomendado.idProdutoRecomendado", recomendados);
		return this;
	}
	
	/**
	 * Selected over the identity overload by argument type, so it filters by many application keys
	 * at once.
	 */
	public ProdutoRecProAplicacaoQueryBuilder produtoAplicacao(Set<Long> aplicados) {
		this.in("produtoAplicacao.idProdutoAplicacao", aplicados);
		return this;
	}
	
}
