/*
 * Builds query filters over PedidoProdutoOperacao records by appending restrictions to the
 * restriction group inherited from QueryBuilder. The group type chosen at construction decides how
 * all criteria added afterwards are combined: AND by default, or OR through the or() factory. Each
 * criterion method returns the same instance, so calls can be chained, and add nests another
 * builder's group to mix AND and OR logic.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.pedidoprodutooperacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;

import java.math.BigDecimal;
import java.util.Set;

public class PedidoProdutoOperacaoQueryBuilder extends QueryBuilder<PedidoProdutoOperacaoQueryBuilder> {

	
	public PedidoProdutoOperacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder(int groupType) {
		super(PedidoProdutoOperacao.class, groupType);
	}

	
	public static PedidoProdutoOperacaoQueryBuilder and() {
		return new PedidoProdutoOperacaoQueryBuilder(IRestriction.AND);
	}
	
	
	public static PedidoProdutoOperacaoQueryBuilder or() {
		return new PedidoProdutoOperacaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Faz o append dos critérios da query informada na query atual
	 * @param query Query com os critérios a serem adicionados
	 * @return  Referência para esta própria instância
	 */
	public PedidoProdutoOperacaoQueryBuilder add(PedidoProdutoOperacaoQueryBuilder query) {
		// The other builder's whole group becomes one nested element and keeps its own AND/OR
		// type; e.g. and().sglOperacao(x).add(or().valor(a).valor(b)) reads as x AND (a OR b).
		group.add(query.group);
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder sglOperacao(String sglOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao",  sglOperacao));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder sglTipoOperacao(String sglTipoOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglTipoOperacao",  sglTipoOperacao));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder valor(BigDecimal valor) {
		group.add(new Restriction(IRestriction.EQ, "valor",  valor));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder quantidade(BigDecimal quantidade) {
		group.add(new Restriction(IRestriction.EQ, "quantidade",  quantidade));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder pedidoProduto(long idPedidoProduto) {
		group.add(new Restriction(IRestriction.EQ, "pedidoProduto.idPedidoProduto",  idPedidoProduto));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder pedidoProdutos(Set<Long> idsPedidoProduto) {
		// Matches any order-product id in the set, unlike pedidoProduto(long), which matches a
		// single id.
		group.add(new Restriction(IRestriction.IN, "pedidoProduto.idPedidoProduto", idsPedidoProduto));
		
		return this;
	}
	
	
	public PedidoProdutoOperacaoQueryBuilder pedidoProduto(Identity<PedidoProduto> pedidoProduto) {
		// A null identity becomes an IS_NULL test on the relation, which selects operations with
		// no order product linked; otherwise the id is compared the same way as in
		// pedidoProduto(long).
		if (pedidoProduto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "pedidoProduto",  null));
		}
		else {
			group.add(new Restriction(IRestriction.EQ, "pedidoProduto.idPedidoProduto",  pedidoProduto.longValue()));
		}
		
		return this;
	}
}
