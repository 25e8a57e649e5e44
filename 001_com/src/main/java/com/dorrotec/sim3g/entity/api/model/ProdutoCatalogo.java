/*
 * Joins a Produto to a Catalogo in one record with a long id, an external code and a version
 * number, and Envers audits its changes. The IPrimaryKey methods map the generic key onto
 * idProdutoCatalogo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCatalogo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idProdutoCatalogo;
	private Produto produto;
	private Catalogo catalogo;
	private String codigoERP;
	private long wsVersao;

	public long getIdProdutoCatalogo() {
		return idProdutoCatalogo;
	}

	public void setIdProdutoCatalogo(long idProdutoCatalogo) {
		this.idProdutoCatalogo = idProdutoCatalogo;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Catalogo getCatalogo() {
		return catalogo;
	}

	public void setCatalogo(Catalogo catalogo) {
		this.catalogo = catalogo;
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

	public ProdutoCatalogo() {
		super();
	}

	/**
	 * Delegates to the id accessor, so getPK and getIdProdutoCatalogo always agree. A new instance
	 * reports 0 until a key is set.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoCatalogo();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoCatalogo(pkValue);
	}

}
