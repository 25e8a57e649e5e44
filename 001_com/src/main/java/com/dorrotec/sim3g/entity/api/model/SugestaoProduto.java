/*
 * Deprecated, audited record that pairs a Produto with a SugestaoVenda and a suggested BigDecimal
 * quantity, plus an ERP code and a version number, under a long key; the IPrimaryKey methods
 * delegate to the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/** @deprecated */
@Deprecated
@Audited
public class SugestaoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 on a new instance.
	 */
	private long idSugestaoProduto;

	private SugestaoVenda sugestaoVenda;
	
	private Produto produto;
	
	/**
	 * BigDecimal, so null until set and kept at whatever scale the caller supplies; no rounding or
	 * sign check happens here.
	 */
	private BigDecimal quantidadeSugerida;
	
	private String codigoERP;
	
	/**
	 * Primitive long, so never null; 0 until set.
	 */
	private long wsVersao;

	public SugestaoProduto() {
	}

	public long getIdSugestaoProduto() {
		return idSugestaoProduto;
	}

	public void setIdSugestaoProduto(long idSugestaoProduto) {
		this.idSugestaoProduto = idSugestaoProduto;
	}

	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public BigDecimal getQuantidadeSugerida() {
		return quantidadeSugerida;
	}

	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}	
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		return getIdSugestaoProduto();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		// Delegates to setIdSugestaoProduto, so both paths write one field.
		setIdSugestaoProduto(pkValue);
	}

}
