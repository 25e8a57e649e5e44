/*
 * Holds the values of one ProdutoPositivacao record in flat form. It keeps typed identities for
 * the product, local and customer, and untyped ones for the order and invoice. Alongside them it
 * stores the product's code, description and unit, the last order and invoice with their numbers,
 * dates, quantities, prices and totals, and the positivado and lancamento flags. The fields are
 * package-private and have no setters, so ProdutoPositivacaoEntityFactory, which is in the same
 * package, assigns them directly; code outside the package can only read them through the getters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoPositivacaoEntity implements IEntity<ProdutoPositivacaoEntity> {
	/**
	 * Key copied from the source record; getId builds a new Identity around it on each call.
	 */
	long pk;
	Identity<ProdutoAggregate> produto;
	String codigo;
	/**
	 * Null when the record has no product, and an empty string when the product exists but has no
	 * default unit of measure.
	 */
	String descricaoProduto;
	String unidadeMedida;
	String numeroPedido;
	String numeroNFiscal;
	Identity<LocalAggregate> local;
	Identity<ClienteEntity> cliente;
	Identity<?> pedido;
	Identity<?> notaFiscal;
	Date dataUltimoPedido;
	Date dataUltimaNotaFiscal;
	/**
	 * The two quantities and both average prices are read from the record itself. valorTotalPedido
	 * and valorTotalNFiscal are copied from the linked order and invoice, so they stay null when
	 * that link is absent.
	 */
	BigDecimal quantidadeTotalPedido;
	BigDecimal quantidadeTotalNFiscal;
	BigDecimal precoMedioPedido;
	BigDecimal valorTotalPedido;
	BigDecimal precoMedioNotaFiscal;
	BigDecimal valorTotalNFiscal;
	/**
	 * True only when the record's stored flag byte is exactly 1.
	 */
	boolean positivado;
	/**
	 * Taken from the product's flag, and false when the record has no product.
	 */
	boolean lancamento;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	@Override
	public Identity<ProdutoPositivacaoEntity> getId() {
		return new Identity<ProdutoPositivacaoEntity>(pk);
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public String getNumeroNFiscal() {
		return numeroNFiscal;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	public Identity<?> getPedido() {
		return pedido;
	}

	public Identity<?> getNotaFiscal() {
		return notaFiscal;
	}

	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public Date getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}

	public BigDecimal getQuantidadeTotalPedido() {
		return quantidadeTotalPedido;
	}

	public BigDecimal getQuantidadeTotalNFiscal() {
		return quantidadeTotalNFiscal;
	}

	public BigDecimal getPrecoMedioPedido() {
		return precoMedioPedido;
	}

	public BigDecimal getValorTotalPedido() {
		return valorTotalPedido;
	}

	public BigDecimal getPrecoMedioNotaFiscal() {
		return precoMedioNotaFiscal;
	}

	public BigDecimal getValorTotalNFiscal() {
		return valorTotalNFiscal;
	}

	public boolean isPositivado() {
		return positivado;
	}

	public boolean isLancamento() {
		return lancamento;
	}

}
