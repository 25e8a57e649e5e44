/*
 * Audited link between one Produtividade and one Usuario per record, keyed by
 * idProdutividadePermissao. getPK returns that field directly while setPK goes through the setter,
 * and both touch the same field, so a key set either way reads back unchanged.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutividadePermissao implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key that reads 0 until set, so a new record cannot be told apart from one stored
	 * with key 0 by this field alone.
	 */
	private long idProdutividadePermissao;
	
	private Produtividade produtividade;
	
	private Usuario usuario;
	
	private String codigoERP;
	private long wsVersao;

	public long getIdProdutividadePermissao() {
		return idProdutividadePermissao;
	}

	public void setIdProdutividadePermissao(long idProdutividadePermissao) {
		this.idProdutividadePermissao = idProdutividadePermissao;
	}

	public Produtividade getProdutividade() {
		return produtividade;
	}

	public void setProdutividade(Produtividade produtividade) {
		this.produtividade = produtividade;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	@Override
	public long getPK() {
		return idProdutividadePermissao;
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutividadePermissao(pkValue);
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
