/*
 * Holds one audited record that places a Produto in a Mix with a quantidade and a
 * percentualDesconto, identified by idMixProduto and carrying codigoERP and wsVersao. Because of
 * @Audited, Hibernate Envers records a revision of it on each persisted change. Every member is a
 * plain accessor, and getPK and setPK route through getIdMixProduto and setIdMixProduto, so the
 * interface key and the named id are the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class MixProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	/**
	 * Starts at 0 as a primitive long, and can be set through either setIdMixProduto or setPK.
	 */
	private long idMixProduto;
	private Mix mix;
	/**
	 * Null until set. Unlike the long fields, these BigDecimal values have no zero default, so
	 * reading them before they are assigned returns null.
	 */
	private BigDecimal percentualDesconto;
	private Produto produto;
	private BigDecimal quantidade;
	/**
	 * Primitive, so it reads 0 on a new instance.
	 */
	private long wsVersao;

	/**
	 * @return wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	@Override
	public long getPK() {

		return this.getIdMixProduto();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	@Override
	public void setPK(final long pkValue) {

		this.setIdMixProduto(pkValue);
	}

	/**
	 * @return idMixProduto
	 */
	public long getIdMixProduto() {

		return this.idMixProduto;
	}

	/**
	 * @param idMixProduto
	 */
	public void setIdMixProduto(final long idMixProduto) {

		this.idMixProduto = idMixProduto;
	}

	/**
	 * @return produto
	 */
	public Produto getProduto() {

		return this.produto;

	}

	/**
	 * @param produto
	 */
	public void setProduto(final Produto produto) {

		this.produto = produto;
	}

	/**
	 * @return quantidade
	 */
	public BigDecimal getQuantidade() {

		return this.quantidade;
	}

	/**
	 * @param quantidade
	 */
	public void setQuantidade(final BigDecimal quantidade) {

		this.quantidade = quantidade;
	}

	/**
	 * @return percentualDesconto
	 */
	public BigDecimal getPercentualDesconto() {

		return this.percentualDesconto;
	}

	/**
	 * @param percentualDesconto
	 */
	public void setPercentualDesconto(final BigDecimal percentualDesconto) {

		this.percentualDesconto = percentualDesconto;
	}

	/**
	 * @return codigoERP
	 */
	public String getCodigoERP() {

		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 */
	public void setCodigoERP(final String codigoERP) {

		this.codigoERP = codigoERP;
	}

	/**
	 * @return mix
	 */
	public Mix getMix() {

		return this.mix;
	}

	/**
	 * @param mix
	 */
	public void setMix(final Mix mix) {

		this.mix = mix;
	}


}
