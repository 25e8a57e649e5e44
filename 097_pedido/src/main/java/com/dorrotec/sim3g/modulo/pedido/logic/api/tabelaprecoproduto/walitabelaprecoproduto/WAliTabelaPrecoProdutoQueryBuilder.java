/*
 * Builds the restrictions for querying WAliTabelaPrecoProduto rows. Each method appends to the
 * inherited group and returns the same builder, so calls can be chained before the query object is
 * taken. Methods treat a missing value in two ways. local, parceiro and the quantity range add an
 * IS_NULL check, so leaving out a value still narrows the result to rows without it.
 * referenciaDesconto, referenciaDescontoLinha and ordem add nothing when given null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.walitabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

import java.math.BigDecimal;

public class WAliTabelaPrecoProdutoQueryBuilder extends QueryBuilder<WAliTabelaPrecoProdutoQueryBuilder> {

	public WAliTabelaPrecoProdutoQueryBuilder() {
		// With the AND group, every restriction added later must hold at once for a row to match.
		this(IRestriction.AND);
	}

	public WAliTabelaPrecoProdutoQueryBuilder(int groupType) {
		super(WAliTabelaPrecoProduto.class, groupType);
	}
	
	/**
	 * Uses the AND group, the same as the no-argument constructor.
	 */
	public static WAliTabelaPrecoProdutoQueryBuilder and(){
		return new WAliTabelaPrecoProdutoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * A null identity, or one whose isNew() is true, asks for rows with no local at all instead of
	 * dropping the filter.
	 */
	public WAliTabelaPrecoProdutoQueryBuilder local(Identity<LocalAggregate> local) {
		if (local != null && !local.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}else{
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}
	/**
	 * Same rule as local: a null or new identity matches only rows whose parceiro is null.
	 */
	public WAliTabelaPrecoProdutoQueryBuilder parceiro(Identity<ClienteEntity> idParceiro) {
		if (idParceiro != null && !idParceiro.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue()));
		}else{
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		return this;
	}
	
	/**
	 * A null value adds no restriction; a value is passed alone to an IN restriction.
	 */
	public WAliTabelaPrecoProdutoQueryBuilder referenciaDesconto(BigDecimal referenciaDesconto) {
		if (referenciaDesconto != null) {
			group.add(new Restriction(IRestriction.IN, "referenciaDesconto", referenciaDesconto));
		}
		return this;
	}
	
	public WAliTabelaPrecoProdutoQueryBuilder referenciaDescontoLinha(BigDecimal referenciaDescontoLinha) {
		if (referenciaDescontoLinha != null) {
			group.add(new Restriction(IRestriction.IN, "referenciaDescontoLinha", referenciaDescontoLinha));
		}
		return this;
	}
	
	
	/**
	 * BigDecimal.longValue drops the fraction, so an ordem of 3.9 is compared as 3.
	 */
	public WAliTabelaPrecoProdutoQueryBuilder ordem(BigDecimal ordem) {
		if (ordem != null) {
			group.add(new Restriction(IRestriction.EQ, "ordem", ordem.longValue()));
		}
		return this;
	}
	
	/**
	 * A quantity matches a row whose range contains it: 10 matches minimum 5 and maximum 20,
	 * because 5 <= 10 and 20 >= 10.
	 */
	public WAliTabelaPrecoProdutoQueryBuilder faixaQuantidadeMinimaOuMaxima(BigDecimal faixaQuantidade) {
		if (faixaQuantidade != null) {
			group.add(new Restriction(IRestriction.LE, "faixaQuantidadeMinima", faixaQuantidade));
			group.add(new Restriction(IRestriction.GE, "faixaQuantidadeMaxima", faixaQuantidade));
		}else{
			// Null asks for rows that set neither bound, not for every row.
			group.add(new Restriction(IRestriction.IS_NULL, "faixaQuantidadeMinima", null));
			group.add(new Restriction(IRestriction.IS_NULL, "faixaQuantidadeMaxima", null));
		}
		
		return this;
	}
	
	

}
