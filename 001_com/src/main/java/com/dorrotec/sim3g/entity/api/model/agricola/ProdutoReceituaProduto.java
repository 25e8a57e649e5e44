/*
 * Audited link row pairing a ProdutoReceituario with a Produto, plus an ERP code and a wsVersao
 * number. It carries no logic beyond accessors. The generic key methods read and write
 * idProdutoReceituaProduto directly.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoReceituaProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idProdutoReceituaProduto;
	/**
	 * No null check is made on this reference or on produtoReceituario, so a partly filled link
	 * can exist in memory.
	 */
	private Produto produto;
	private ProdutoReceituario produtoReceituario;
	private long wsVersao;

	/**
	 * Uses the field itself, the same one getIdProdutoReceituaProduto and
	 * setIdProdutoReceituaProduto access, so both key views always match.
	 */
	@Override
	public long getPK() {
		return this.idProdutoReceituaProduto;
	}

	@Override
	public void setPK(long pkValue) {
		this.idProdutoReceituaProduto = pkValue;
	}

	public long getIdProdutoReceituaProduto() {
		return idProdutoReceituaProduto;
	}

	public void setIdProdutoReceituaProduto(long idProdutoReceituaProduto) {
		this.idProdutoReceituaProduto = idProdutoReceituaProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoReceituario getProdutoReceituario() {
		return produtoReceituario;
	}

	public void setProdutoReceituario(ProdutoReceituario produtoReceituario) {
		this.produtoReceituario = produtoReceituario;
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
