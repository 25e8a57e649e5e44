/*
 * Joins a Produto, a Local and a partner company (Parceiro) in one record that has its own long
 * id, an external code and a version number, and Envers audits its changes. getPK and setPK map
 * the generic key interface onto that id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoAreaVenda implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	private long idProdutoAreaVenda;
	private Local localFilial;
	private Produto produto;
	private Parceiro empresa;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Lets code that only knows IPrimaryKey read and write this record's id. Both directions go
	 * through the id accessors, so after setPK(7), getPK() and getIdProdutoAreaVenda() both return
	 * 7.
	 */
	public long getPK() {
		return this.getIdProdutoAreaVenda();
	}
	
	public void setPK(long pkValue) {
		this.setIdProdutoAreaVenda(pkValue);
	}

	public long getIdProdutoAreaVenda() {
		return idProdutoAreaVenda;
	}

	public void setIdProdutoAreaVenda(long idProdutoAreaVenda) {
		this.idProdutoAreaVenda = idProdutoAreaVenda;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Parceiro getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Parceiro empresa) {
		this.empresa = empresa;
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
