package com.dorrotec.sim3g.modulo.produto.logic.api.imposto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * Define os critérios de busca para a classe "ImpostoEntity".
 */
public class ImpostoQueryBuilder extends QueryBuilder<ImpostoQueryBuilder> {

	/**
	 * Inicia o AND como padrão.<br>
	 */
	public ImpostoQueryBuilder() {
		// Uses the same group type as and(), so this constructor and and() are interchangeable.
		this(IRestriction.AND);
	}

	/**
	 * Inicia o AND explicitamente.
	 * 
	 * @return ImpostoQueryBuilder
	 */
	public static ImpostoQueryBuilder and() {
		return new ImpostoQueryBuilder();
	}

	/**
	 * Inicia o OR explicitamente.
	 * 
	 * @return ImpostoQueryBuilder
	 */
	public static ImpostoQueryBuilder or() {
		// Differs from and() only in the group type passed to the superclass.
		return new ImpostoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Construtor.<br>
	 * Utilizar AND ou OR para definir o tipo de restrição que será iniciada.
	 * 
	 * @param groupType
	 */
	public ImpostoQueryBuilder(int groupType) {
		super(Imposto.class, groupType);
	}

	/**
	 * Retorna somente os ativos.
	 * <p>
	 * Pressupõe que existe um atributo chamado "idnAtivo" e que o "0" inativa.
	 * 
	 * @return a própria instância
	 */
	@Override
	public ImpostoQueryBuilder somenteAtivos() {
		// The cast boxes the value as a Byte rather than an Integer. Active rows are those whose
		// idnAtivo is 1.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Acrescenta uma restrição com o valor da SIGLA DO IMPOSTO.
	 * <p>
	 * 
	 * @param sglImposto
	 * @return a própria instância
	 */
	public ImpostoQueryBuilder sglImposto(String sglImposto) {
		// Each call appends another restriction to the current group, so calling it twice keeps
		// both.
		group.add(new Restriction(IRestriction.EQ, "sglImposto", sglImposto));
		return this;
	}

	/**
	 * Acrescenta uma restrição com o valor da SIGLA DO TIPO IMPOSTO.
	 * <p>
	 * 
	 * @param sglTipoImposto
	 * @return a própria instância
	 */
	public ImpostoQueryBuilder sglTipoImposto(String sglTipoImposto) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoImposto", sglTipoImposto));
		return this;
	}

	/**
	 * Retorna os impostos de um determinado produto.
	 * 
	 * @param produto
	 * 
	 * @return a própria instância
	 */
	public ImpostoQueryBuilder produto(final Identity<ProdutoAggregate> produto) {
		// Filters through a subquery on ProdutoImposto that projects the imposto linked to the
		// given product. produto must not be null, since longValue() is called on it.
		QueryObject subQuery = new QueryObject(ProdutoImposto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		subQuery.addProjection("imposto");
		// idImposto is compared against the subquery's result set, not a single value.
		group.add(new Restriction(IRestriction.IN, "idImposto", subQuery));
		return this;
	}
}
