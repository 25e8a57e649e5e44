/*
 * Audited entity that ties a version string to a Produto. Its primary key is idProdutoVersao,
 * which getPK and setPK read and write through the named accessors, so both routes always see the
 * same value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoVersao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idProdutoVersao;
	private String versao;
	private Produto produto;
	private String codigoERP;
	private long wsVersao;

	/**
	 * @return the idProdutoVersao
	 */
	public long getIdProdutoVersao() {
		return idProdutoVersao;
	}

	/**
	 * @param idProdutoVersao
	 *            the idProdutoVersao to set
	 */
	public void setIdProdutoVersao(long idProdutoVersao) {
		this.idProdutoVersao = idProdutoVersao;
	}

	/**
	 * @return the versao
	 */
	public String getVersao() {
		return versao;
	}

	/**
	 * @param versao
	 *            the versao to set
	 */
	public void setVersao(String versao) {
		this.versao = versao;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * @param produto
	 *            the produto to set
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	@Override
	public long getPK() {
		return this.getIdProdutoVersao();
	}

	@Override
	public void setPK(long idProdutoVersao) {
		this.setIdProdutoVersao(idProdutoVersao);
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

	/**
	 * The parameter name shadows the versao field, so this writes only wsVersao. The versao string
	 * is changed only by setVersao.
	 */
	public void setWsVersao(long versao) {
		this.wsVersao = versao;
	}
}
