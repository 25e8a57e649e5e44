package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.query.ProdutoTipoCobrancaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.query.TipoCobraCondPagamentoQueryBuilder;

public class TipoCobrancaQueryBuilder extends QueryBuilder<TipoCobrancaQueryBuilder>{

	/**
	 * Same group type as and(). or() uses OR.
	 */
	public TipoCobrancaQueryBuilder(){
		this(IRestriction.AND);
	}
	
	public TipoCobrancaQueryBuilder(int groupType){
		super(TipoCobranca.class, groupType);
	}
		
	public TipoCobrancaQueryBuilder pk(final long pk){
		group.add(new Restriction(IRestriction.EQ, "idTipoCobranca", pk));
		return this;
	}
	
	public TipoCobrancaQueryBuilder add(TipoCobraCondPagamentoQueryBuilder query){
		// The subquery must project tipoCobranca to be matched against idTipoCobranca. This
		// changes the builder passed in.
		query.addProjection("tipoCobranca");
		
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", query.getQueryObject()));
		return this;
	}
	
	public TipoCobrancaQueryBuilder local(final long pk){
		QueryObject subQuery = new QueryObject(LocalTipoCobranca.class);
		// A pk of 0 replaces the id match with a restriction on the local association itself, with
		// a null value.
		if (pk != 0){
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", pk));	
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		subQuery.addProjection("tipoCobranca");
		
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", subQuery));
		return this;
	}
	
	public TipoCobrancaQueryBuilder tipoPedido(final long pk){
		group.add(new Restriction(IRestriction.EQ, "tipoPedidoTipoCobrancaList.tipoPedido.idTipoPedido", pk));
		return this;
	}
	
	public TipoCobrancaQueryBuilder tipoPedidoNotIn(final long pk){
		group.add(new Restriction(IRestriction.NOT_IN, "tipoPedidoTipoCobrancaList.tipoPedido.idTipoPedido", pk));
		return this;
	}
	
	@Override
	public TipoCobrancaQueryBuilder somenteAtivos(){
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public TipoCobrancaQueryBuilder descricao(final String termo, boolean inicia){
		// inicia picks START_WITH over CONTAINS. termo is passed as given, and no wildcard is
		// added here.
		if (inicia){
			group.add(new Restriction(IRestriction.START_WITH, "descricao",termo));	
		} else {
			group.add(new Restriction(IRestriction.CONTAINS, "descricao",termo));
		}
		
		return this;
	}
	
	public TipoCobrancaQueryBuilder padrao() {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		return this;
	}
	
	public TipoCobrancaQueryBuilder condicaoPagamento(final long pk){
		QueryObject subQuery = new QueryObject(TipoCobraCondPagamento.class);
		// Same 0 rule as local(), applied through TipoCobraCondPagamento.
		if (pk != 0){
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", pk));	
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
		}
		subQuery.addProjection("tipoCobranca");		
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", subQuery));
		return this;
	}
	
	public TipoCobrancaQueryBuilder usuario(final long pk){
		// Filters LocalTipoCobranca by usuario, with the same 0 rule as local().
		QueryObject subQuery = new QueryObject(LocalTipoCobranca.class);
		if (pk != 0){
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));	
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		subQuery.addProjection("tipoCobranca");		
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", subQuery));		
		return this;
	}

	public TipoCobrancaQueryBuilder sglTipoCobranca(final String sgl){
		group.add(new Restriction(IRestriction.EQ, "sglTipoCobranca", sgl));
		return this;
	}
	
	public TipoCobrancaQueryBuilder sglNotTipoCobranca(final String sgl){
		group.add(new Restriction(IRestriction.NE, "sglTipoCobranca", sgl));
		return this;
	}

	/**
	 * and() and or() differ only in group type, AND or OR.
	 */
	public static TipoCobrancaQueryBuilder and(){
		return new TipoCobrancaQueryBuilder(IRestriction.AND);
	}
	
	public static TipoCobrancaQueryBuilder or(){
		return new TipoCobrancaQueryBuilder(IRestriction.OR);
	}

	public TipoCobrancaQueryBuilder add(TipoCobrancaQueryBuilder query){
		// Adds the other builder's group as one nested element, which lets and() and or() groups
		// be combined.
		group.add(query.group);
		
		return this;
	}
	
	/**
	 * Adiciona condição para valor da coluna [idnDispPrimeiroPedido] como igual ao parâmetro.
	 * @param primeiroPedido Condição da coluna: se verdadeiro, 1, se falso, 0.
	 */
	public TipoCobrancaQueryBuilder idnDispPrimeiroPedido(final boolean primeiroPedido) {		
	
		if (primeiroPedido) {
			group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 0));
		}		

		return this;
	}	
	
	public TipoCobrancaQueryBuilder localTipoCobranca(QueryObject localTipoCobrancaQB) {
		// Adds the projection to the caller's QueryObject, changing it.
		localTipoCobrancaQB.addProjection("tipoCobranca");
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", localTipoCobrancaQB));
		
		return this;
	}

	/**
	 * Adiciona condição para valor da coluna [nivelVenda] menor ou igual ao valor informado como parâmetro.
	 * @param nivelVenda nível de venda informado como parâmetro.
	 */	
	public TipoCobrancaQueryBuilder nivelVendaMenorIgual(Long nivelVenda) {
		// A null nivelVenda adds no restriction, so the level is unbounded.
		if (nivelVenda != null)
			group.add(new Restriction(IRestriction.LE, "nivelVenda", nivelVenda));
		
		return this;
	}	

	/**
	 * Adiciona condição para valor da coluna [nivelVenda] maior ou igual ao valor informado como parâmetro.
	 * @param nivelVenda nível de venda informado como parâmetro.
	 */	
	public TipoCobrancaQueryBuilder nivelVendaMaiorIgual(Long nivelVenda) {
		// Null adds nothing, as in nivelVendaMenorIgual.
		if (nivelVenda != null)
			group.add(new Restriction(IRestriction.GE, "nivelVenda", nivelVenda));
		
		return this;
	}	

	
	public TipoCobrancaQueryBuilder produtoTipoCobranca(ProdutoTipoCobrancaQueryBuilder query) {
		
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("tipoCobranca");
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", subQuery));

		return this;
	}
	
	public TipoCobrancaQueryBuilder tipoCobranca(Identity<TipoCobrancaEntity> tipoCobranca) {
		// A null identity throws NullPointerException.
		group.add(new Restriction(IRestriction.EQ, "idTipoCobranca", tipoCobranca.longValue()));
		return this;
	}
	
	/**
	 * Chains three subqueries: the given TabelaPreco id, then its condicaoPagamento rows in
	 * TabelaPrecoCondicaoPagto, then the TipoCobraCondPagamento rows for those conditions, matched
	 * on idTipoCobranca.
	 */
	public TipoCobrancaQueryBuilder tipoCobrancaPorTabelaPrecoECondicaoPagamento(long idTabelaPreco){
		/* A query eh montada de maneira inversa ao modelo relacional */ 
		
		/* Monta a query que ira buscar os idTabelaPreco indicados */
		QueryObject subTPQuery1 = new QueryObject(TabelaPreco.class);
		// This level yields only idTabelaPreco itself, or nothing if no such table exists.
		subTPQuery1.getGroup().add(new Restriction(IRestriction.EQ, "idTabelaPreco", idTabelaPreco));
		subTPQuery1.addProjection("idTabelaPreco");
		
		/* Monta query para as condicoes de pagamentos permitidas */
		QueryObject subQuery2 = new QueryObject(TabelaPrecoCondicaoPagto.class);
		subQuery2.getGroup().add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", subTPQuery1));
		subQuery2.addProjection("condicaoPagamento");
		
		/* Monta seleciona tipo cobranca */
		QueryObject subQuery = new QueryObject(TipoCobraCondPagamento.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "condicaoPagamento.idCondicaoPagamento", subQuery2));
		subQuery.addProjection("tipoCobranca");
		
		/* Monta query final que retornara apenas os tipo de cobranca */
		group.add(new Restriction(IRestriction.IN, "idTipoCobranca", subQuery));
		
		
		return this;
		
	}
	
}
