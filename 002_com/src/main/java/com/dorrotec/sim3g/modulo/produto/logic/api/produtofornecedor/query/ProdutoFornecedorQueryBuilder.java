/*
 * Builds query restrictions over ProdutoFornecedor records for the DAO layer. Each filter method
 * appends one Restriction to the inherited group and returns this, so calls chain. The group type
 * chosen at construction combines the restrictions with AND or with OR, and AND is the default.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtofornecedor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Set;

public class ProdutoFornecedorQueryBuilder extends QueryBuilder<ProdutoFornecedorQueryBuilder> {

	public ProdutoFornecedorQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public ProdutoFornecedorQueryBuilder(int groupType) {
		super(ProdutoFornecedor.class, groupType);
	}
	
	public static ProdutoFornecedorQueryBuilder and() {
		return new ProdutoFornecedorQueryBuilder(IRestriction.AND);
	}
	
	public static ProdutoFornecedorQueryBuilder or() {
		return new ProdutoFornecedorQueryBuilder(IRestriction.OR);
	}
	
	public ProdutoFornecedorQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto == null) {
			// A null identity filters for records with no product, testing the produto association
			// itself rather than its id.
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}
		else {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}
		return this;
	}
	
	public ProdutoFornecedorQueryBuilder produtos(Set<Long> ids) {
		// Matches any of the given product ids through a single IN restriction, and the set is
		// passed along as given.
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", ids));
		return this;
	}
	
	public ProdutoFornecedorQueryBuilder idProduto(Long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}
}
