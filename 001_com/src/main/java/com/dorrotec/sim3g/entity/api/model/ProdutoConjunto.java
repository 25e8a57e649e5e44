/*
 * Joins a Produto to a Conjunto in one record with its own long id, an external code and a version
 * number, and Envers audits its changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoConjunto implements IPrimaryKey { 

	private static final long serialVersionUID = 1L;

	private long idProdutoConjunto;
	private Produto produto;
	private Conjunto conjunto;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Reads and writes the id field directly, so setPK(9) and setIdProdutoConjunto(9) have the
	 * same effect.
	 */
	public long getPK() {
		return this.idProdutoConjunto;
	}

	public void setPK(long pkValue) {
		this.idProdutoConjunto = pkValue;
	}

	public long getIdProdutoConjunto() {
		return idProdutoConjunto;
	}

	public void setIdProdutoConjunto(long idProdutoConjunto) {
		this.idProdutoConjunto = idProdutoConjunto;
	}

	public Conjunto getConjunto() {
		return conjunto;
	}

	/**
	 * The parameter shares its name with its type. The assignment still stores the instance passed
	 * in.
	 */
	public void setConjunto(Conjunto Conjunto) {
		this.conjunto = Conjunto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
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
