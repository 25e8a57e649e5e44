/*
 * Audited entity recording one active-ingredient entry for a ProdutoCompendio: a
 * TipoPrincipioAtivo and its concentracao, plus an ERP code and a wsVersao number. Only accessors
 * are present. The IPrimaryKey methods delegate to the idProdutoCompePrincAtivo accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCompePrincAtivo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps the decimal value without binary rounding; no scale, sign or range is
	 * enforced here, and null is accepted.
	 */
	private BigDecimal concentracao;
	private long idProdutoCompePrincAtivo;
	private ProdutoCompendio produtoCompendio;
	private TipoPrincipioAtivo tipoPrincipioAtivo;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Delegates to getIdProdutoCompePrincAtivo, so the generic key and the named id share one
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoCompePrincAtivo();
	}

	@Override
	public void setPK(long id) {
		this.setIdProdutoCompePrincAtivo(id);
	}

	public long getIdProdutoCompePrincAtivo() {
		return idProdutoCompePrincAtivo;
	}

	public void setIdProdutoCompePrincAtivo(long idProdutoCompePrincAtivo) {
		this.idProdutoCompePrincAtivo = idProdutoCompePrincAtivo;
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	public TipoPrincipioAtivo getTipoPrincipioAtivo() {
		return tipoPrincipioAtivo;
	}

	public void setTipoPrincipioAtivo(TipoPrincipioAtivo tipoPrincipioAtivo) {
		this.tipoPrincipioAtivo = tipoPrincipioAtivo;
	}

	public BigDecimal getConcentracao() {
		return concentracao;
	}

	public void setConcentracao(BigDecimal concentracao) {
		this.concentracao = concentracao;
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
}
