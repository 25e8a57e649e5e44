package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * Registra os dados do relacionamento entre um mix e um produto.
 *
 */
public class MixProdutoVO {
	
	/**
	 * identificação do produto do mix.
	 */
	private Identity<ProdutoAggregate> produto = null;
	/**
	 * quantidade do produto do mix. 
	 */
	private BigDecimal quantidade;
	/**
	 * Chave primária 
	 */
	private String pk;
	/** Representa o percentual de desconto aplicado no produto, no mix. */
	private BigDecimal percentualDesconto;
	/**
	 * End of validity of the owning mix, copied onto each of its product entries.
	 */
	private Date fimDataVigencia;
	
	/**
	 * Leaves the discount and end of validity null. MixAggregateFactory uses the five-argument
	 * form and turns a missing discount into zero.
	 */
	public MixProdutoVO(Identity<ProdutoAggregate> produto, BigDecimal quantidade, String pk) {
		this(produto, quantidade, pk, null, null);
	}

	public MixProdutoVO(Identity<ProdutoAggregate> produto, BigDecimal quantidade, String pk,
			BigDecimal percentualDesconto, Date fimDataVigencia) {
		this.produto = produto;
		this.quantidade = quantidade;
		this.pk = pk;
		this.percentualDesconto = percentualDesconto;
		this.fimDataVigencia = fimDataVigencia;
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public Date getFimDataVigencia() {
		return fimDataVigencia;
	}

}
