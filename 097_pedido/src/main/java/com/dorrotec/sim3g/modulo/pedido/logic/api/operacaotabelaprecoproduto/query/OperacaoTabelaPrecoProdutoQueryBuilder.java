/*
 * Builds criteria queries over OperacaoTabPreProduto by appending restrictions to the inherited
 * group. The group's operator is fixed at construction: AND by default or through and(), OR
 * through or(). Each method adds one restriction or nested group and returns this, so calls chain;
 * the repository then executes getQueryObject(). Dotted paths such as
 * tabelaPrecoProduto.tabelaPreco.idTabelaPreco name properties reached from OperacaoTabPreProduto.
 * Two methods nest subqueries: operacao reuses another builder's query, and usuario builds one
 * over LocalTabelaPreco.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabelaprecoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.Set;

public class OperacaoTabelaPrecoProdutoQueryBuilder extends QueryBuilder<OperacaoTabelaPrecoProdutoQueryBuilder> {

	public OperacaoTabelaPrecoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * groupType decides whether every added restriction must hold or any single one is enough.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder(int groupType) {
		super(OperacaoTabPreProduto.class, groupType);
	}

	public static OperacaoTabelaPrecoProdutoQueryBuilder and() {
		return new OperacaoTabelaPrecoProdutoQueryBuilder(IRestriction.AND);
	}

	public static OperacaoTabelaPrecoProdutoQueryBuilder or() {
		return new OperacaoTabelaPrecoProdutoQueryBuilder(IRestriction.OR);
	}

	public OperacaoTabelaPrecoProdutoQueryBuilder sglOperacao(String sglOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	/**
	 * Null does not skip the filter; it restricts to rows whose price entry has no product.
	 * tabelaPreco and tabelaPrecoProduto treat null the same way.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto.produto", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.produto.idProduto", produto.longValue()));
		}
		return this;
	}
	
	public OperacaoTabelaPrecoProdutoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
		if (tabelaPreco == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto.tabelaPreco", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.tabelaPreco.idTabelaPreco", tabelaPreco.longValue()));
		}
		return this;
	}
	
	public OperacaoTabelaPrecoProdutoQueryBuilder tabelaPrecoProduto(Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto) {
		if (tabelaPrecoProduto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.idTabelaPrecoProduto", tabelaPrecoProduto.longValue()));
		}
		return this;
	}
	
	/**
	 * Keeps rows valid on data. A missing start or end date makes the row match any date;
	 * otherwise both bounds are inclusive. Example: a period from day 10 to day 20 matches day 20
	 * but not day 21, and a row with only a start date matches even before that start.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder vigenciaOuSemVigencia(Date data) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		or.add(and);
		
		// The OR group is added as one restriction, so it combines with the other restrictions
		// through the builder's own operator.
		group.add(or);
		return this;
	}
	
	public OperacaoTabelaPrecoProdutoQueryBuilder produtos(Set<Long> produtos) {
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", produtos));
		return this;		
	}
	
	/**
	 * A null identity, or one whose isNew() is true, adds no restriction.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if (segmento != null && !segmento.isNew()) {				
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));				
		}
		return this;		
	}
	
	public OperacaoTabelaPrecoProdutoQueryBuilder tabelaPrecoProdutos(Set<Long> tabelaPrecoProdutos) {
		group.add(new Restriction(IRestriction.IN, "tabelaPrecoProduto.idTabelaPrecoProduto", tabelaPrecoProdutos));
		return this;
	}
	
	/**
	 * Keeps rows whose price table is linked to the user: the subquery selects tabelaPreco from
	 * that user's LocalTabelaPreco rows, and the main query tests the table id against those
	 * results. A null identity, or one whose isNew() is true, adds nothing.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null && !usuario.isNew()) {				
			QueryObject subQueryLocTabPre = new QueryObject(LocalTabelaPreco.class);
			subQueryLocTabPre.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
			subQueryLocTabPre.addProjection("tabelaPreco");		

			group.add(new Restriction(IRestriction.IN, "tabelaPrecoProduto.tabelaPreco.idTabelaPreco", subQueryLocTabPre));
		}
		return this;
	}

	
	/**
	 * Adds the idOperacao projection to the query object taken from the given builder and uses it
	 * as an IN subquery, so that builder's restrictions choose which operations qualify.
	 */
	public OperacaoTabelaPrecoProdutoQueryBuilder operacao(OperacaoQueryBuilder query) {
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("idOperacao");		
		group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", subQuery));
		return this;
	}
}
