/*
 * Pairs a Produto with a Parceiro held as parceiroFornecedor, and stores an ERP code and a version
 * number. It exposes idProdutoFornecedor as its IPrimaryKey. None of its fields carries a mapping
 * annotation.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoFornecedor implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idProdutoFornecedor;
	private Produto produto;
	private Parceiro parceiroFornecedor;
	private String codigoErp;
	private long wsVersao;

	public long getIdProdutoFornecedor() {
		return idProdutoFornecedor;
	}

	public void setIdProdutoFornecedor(long idProdutoFornecedor) {
		this.idProdutoFornecedor = idProdutoFornecedor;
	}  

	public Produto getProduto() {
		return produto;
	}
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	public Parceiro getParceiroFornecedor() {
		return parceiroFornecedor;
	}
	public void setParceiroFornecedor(Parceiro parceiroFornecedor) {
		this.parceiroFornecedor = parceiroFornecedor;
	}

	/**
	 * The accessors are spelled codigoErp, unlike getCodigoERP on the neighbouring entities, so
	 * reflective or property-name lookups must use this casing.
	 */
	public String getCodigoErp() {
		return codigoErp;
	}
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		return getIdProdutoFornecedor();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutoFornecedor(pkValue);
	}
}
