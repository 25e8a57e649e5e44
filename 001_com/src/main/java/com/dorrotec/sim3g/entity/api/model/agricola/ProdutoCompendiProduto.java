/*
 * Audited link row pairing one ProdutoCompendio with one Produto, carrying an ERP code and a
 * wsVersao number. The class holds no logic beyond accessors. getPK and setPK forward to the
 * idProdutoCompendiProduto accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCompendiProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idProdutoCompendiProduto;
	/**
	 * Neither this reference nor produtoCompendio is checked for null, so a half-filled link can
	 * exist in memory.
	 */
	private Produto produto;
	private ProdutoCompendio produtoCompendio;
	private long wsVersao;

	/**
	 * Forwards to getIdProdutoCompendiProduto, keeping one field behind both key accessors.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoCompendiProduto();
	}

	@Override
	public void setPK(long id) {
		this.setIdProdutoCompendiProduto(id);
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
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

	public long getIdProdutoCompendiProduto() {
		return idProdutoCompendiProduto;
	}

	public void setIdProdutoCompendiProduto(long idProdutoCompendiProduto) {
		this.idProdutoCompendiProduto = idProdutoCompendiProduto;
	}

}
