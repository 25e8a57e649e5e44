/*
 * Links a Produto to an Imposto and a TipoProduto, and carries a BigDecimal valor, an ERP code and
 * a version number. None of its fields has a mapping annotation. idProdutoImposto serves as the
 * IPrimaryKey through getPK and setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoImposto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idProdutoImposto;
	private Produto produto;
	private Imposto imposto;
	private TipoProduto tipoProduto;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Stays null until setValor is called, and nothing in this class restricts its sign or scale.
	 */
	private BigDecimal valor;

	public long getIdProdutoImposto() {
		return idProdutoImposto;
	}

	public void setIdProdutoImposto(long idProdutoImposto) {
		this.idProdutoImposto = idProdutoImposto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Imposto getImposto() {
		return imposto;
	}

	public void setImposto(Imposto imposto) {
		this.imposto = imposto;
	}

	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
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

	public long getPK() {
		return getIdProdutoImposto();
	}

	public void setPK(long pkValue) {
		setIdProdutoImposto(pkValue);
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	public BigDecimal getValor() {
		return valor;
	}
	
}
