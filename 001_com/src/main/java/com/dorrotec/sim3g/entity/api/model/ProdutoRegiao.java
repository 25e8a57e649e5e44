package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoRegiao database table.
 * 
 */
@Audited
public class ProdutoRegiao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * The key accessors come before the field declarations, which is legal in Java. Both go
	 * through the named id accessors.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoRegiao();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoRegiao(pkValue);
	}

	/**
	 * Primitive long, so it is 0 until assigned.
	 */
	private long idProdutoRegiao;

	/**
	 * regiao and produto are null until set. No check in this class requires either one.
	 */
	private Regiao regiao;

	private Produto produto;

	private String codigoERP;

	private long wsVersao;

	/**
	 * @return the idProdutoRegiao
	 */
	public long getIdProdutoRegiao() {
		return idProdutoRegiao;
	}

	/**
	 * @param idProdutoRegiao
	 *            the idProdutoRegiao to set
	 */
	public void setIdProdutoRegiao(long idProdutoRegiao) {
		this.idProdutoRegiao = idProdutoRegiao;
	}

	/**
	 * @return the regiao
	 */
	public Regiao getRegiao() {
		return regiao;
	}

	/**
	 * @param regiao
	 *            the regiao to set
	 */
	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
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

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
