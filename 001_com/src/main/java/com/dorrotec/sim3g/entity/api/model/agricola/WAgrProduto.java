/*
 * Adds agricultural data to a Produto: a refuge percentage, an internal flag, a Cultura, a Marca,
 * a ProdutoReceituario, an ERP code and a record version, each behind a plain getter/setter pair.
 * getPK/setPK route through getIdWAgrProduto/setIdWAgrProduto, so the single idWAgrProduto field
 * is the key for both.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers auditing keeps the revision history of this class's persisted fields.
 */
@Audited
public class WAgrProduto implements IPrimaryKey {

	/**
	 * ID serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrProduto;

	/**
	 * Produto
	 */
	private Produto produto;

	/**
	 * Percentual de Refúgio
	 */
	private BigDecimal percentualRefugio;

	/**
	 * Interno
	 */
	private byte idnInterno;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * Marca
	 */
	private Marca marca;

	/**
	 * Receituário
	 */
	private ProdutoReceituario produtoReceituario;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	public ProdutoReceituario getProdutoReceituario() {
		return produtoReceituario;
	}

	public void setProdutoReceituario(ProdutoReceituario produtoReceituario) {
		this.produtoReceituario = produtoReceituario;
	}

	/**
	 * Returns the same value as getIdWAgrProduto, which is 0 until a key is set.
	 */
	public long getPK() {

		return getIdWAgrProduto();
	}

	public void setPK(long pkValue) {
		setIdWAgrProduto(pkValue);
	}

	public long getIdWAgrProduto() {
		return idWAgrProduto;
	}

	public void setIdWAgrProduto(long idWAgrProduto) {
		this.idWAgrProduto = idWAgrProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * Stored as given; nothing here bounds it to a percentage range.
	 */
	public BigDecimal getPercentualRefugio() {
		return percentualRefugio;
	}

	public void setPercentualRefugio(BigDecimal percentualRefugio) {
		this.percentualRefugio = percentualRefugio;
	}

	/**
	 * Primitive byte, so an unset flag reads 0 rather than null.
	 */
	public byte getIdnInterno() {
		return idnInterno;
	}

	public void setIdnInterno(byte idnInterno) {
		this.idnInterno = idnInterno;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public Marca getMarca() {
		return marca;
	}

	public void setMarca(Marca marca) {
		this.marca = marca;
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
	 * Starts at 0 and changes only through this setter.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
