/*
 * Builds the restrictions for querying TabelaPreProdutoGrade rows. Several filters follow the path
 * from tabelaPrecoProduto to its price table, product or locals. Each method appends to the
 * inherited group and returns the builder for chaining, and the repository's getList and get run
 * the resulting query object. Methods differ on missing input. The identity forms of produtoGrade
 * and tabelaPrecoProduto add an IS_NULL check for null. The Set forms, tabelaPreco and the
 * identity form of produtoPorTabelaPreco add nothing for null or empty input.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoprodutograde.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.util.Date;
import java.util.Set;

public class TabelaPrecoProdutoGradeQueryBuilder extends QueryBuilder<TabelaPrecoProdutoGradeQueryBuilder> {

	public TabelaPrecoProdutoGradeQueryBuilder() {
		// With the AND group, all added restrictions must hold together.
		this(IRestriction.AND);
	}

	public TabelaPrecoProdutoGradeQueryBuilder(int groupType) {
		super(TabelaPreProdutoGrade.class, groupType);
	}
	
	/**
	 * and() uses the AND group, the same as the no-argument constructor; or() uses OR.
	 */
	public static TabelaPrecoProdutoGradeQueryBuilder and(){
		return new TabelaPrecoProdutoGradeQueryBuilder(IRestriction.AND);
	}
	
	public static TabelaPrecoProdutoGradeQueryBuilder or(){
		return new TabelaPrecoProdutoGradeQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Null matches only rows with no product grade. A non-null identity is compared by its value
	 * even if it is new, unlike the checks in tabelaPreco.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade){
		
		if(produtoGrade == null){
			group.add(new Restriction(IRestriction.IS_NULL, "produtoGrade", null));
		}else{
			group.add(new Restriction(IRestriction.EQ, "produtoGrade.idProdutoGrade", produtoGrade.longValue()));
		}
		
		return this;
	}
	
	/**
	 * A null or empty set adds nothing, so the query is not limited by grade. Otherwise a row
	 * matches if its grade id is any id in the set.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder produtoGrade(Set<Long> idsGrade){
		
		if(idsGrade != null && idsGrade.size() > 0){
			group.add(new Restriction(IRestriction.IN, "produtoGrade.idProdutoGrade", idsGrade));
		}
		
		return this;
	}
	
	/**
	 * Null matches only rows with no price-table product; otherwise the row must point to this id.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder tabelaPrecoProduto(Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto){
		
		if(tabelaPrecoProduto == null){
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto", null));
		}else{
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.idTabelaPrecoProduto", tabelaPrecoProduto.longValue()));
		}
		
		return this;
	}


	/**
	 * Follows the price table's localTabelaPrecoList to each local, so a row matches when its
	 * price table is linked to this local.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder local(Identity<LocalAggregate> local) {
		group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.tabelaPreco.localTabelaPrecoList.local.idLocal", local.longValue()));
		return this;
	}

	/**
	 * When ModelUtil.isNotEmptyAndNotNew rejects the identity, no price-table restriction is
	 * added.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
		if(ModelUtil.isNotEmptyAndNotNew(tabelaPreco))
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.tabelaPreco.idTabelaPreco", tabelaPreco.longValue()));

		return this;
	}

	public TabelaPrecoProdutoGradeQueryBuilder tabelaPrecoVigenciaOuSemVigencia(Date data){

		// Adds one nested OR group (as in or()). It holds null-valued restrictions on both
		// validity dates and an inner AND group comparing both dates with data. data itself is
		// not checked for null.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto.tabelaPreco.dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto.tabelaPreco.dataFimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "tabelaPrecoProduto.tabelaPreco.dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "tabelaPrecoProduto.tabelaPreco.dataFimVigencia", data));
		
		// Because the IS_NULL checks sit in the OR, a table with no end date matches even if its
		// start date lies after data. Only tables with both dates set are tested against data.
		or.add(and);

		// The nested OR is one member of the outer group, so with AND the other restrictions still
		// apply to matching rows.
		group.add(or);
		return this;
	}
	
	/**
	 * Filters by the product of the linked price-table product. An identity rejected by
	 * ModelUtil.isNotEmptyAndNotNew adds nothing.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder produtoPorTabelaPreco(Identity<ProdutoAggregate> produto) {

		if(ModelUtil.isNotEmptyAndNotNew(produto)){
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.produto.idProduto", produto.longValue()));
		}
		
		return this;
	}
	
	/**
	 * Null or empty adds nothing; otherwise the product id must be one of the ids in the set.
	 */
	public TabelaPrecoProdutoGradeQueryBuilder produtoPorTabelaPreco(Set<Long> idsProdutos) {

		if(idsProdutos != null && idsProdutos.size() > 0){
			group.add(new Restriction(IRestriction.IN, "tabelaPrecoProduto.produto.idProduto", idsProdutos));
		}
		
		return this;
	}
}
