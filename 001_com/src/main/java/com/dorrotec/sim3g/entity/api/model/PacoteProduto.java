/*
 * Holds one audited line of a Pacote, naming a Produto, an optional ProdutoGrade and a quantidade.
 * The class is a field holder only, with getPK/setPK forwarding to the id accessors. Envers
 * records each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PacoteProduto implements IPrimaryKey {

	/**
	 * Serialized instances stay compatible only while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id is 0 until it is assigned.
	 */
	private long idPacoteProduto;

	private Pacote pacote;

	private Produto produto;

	/**
	 * The ProdutoGrade reference is independent of produto. Nothing here checks that the grade
	 * belongs to that product, or that it is set at all.
	 */
	private ProdutoGrade produtoGrade;

	/**
	 * The quantity is stored as given, so null, zero and negative values are all accepted.
	 */
	private BigDecimal quantidade;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdPacoteProduto();
	}

	public void setPK(long idPacoteProduto) {
		this.setIdPacoteProduto(idPacoteProduto);
	}

	public long getIdPacoteProduto() {
		return this.idPacoteProduto;
	}

	public void setIdPacoteProduto(long idPacoteProduto) {
		this.idPacoteProduto = idPacoteProduto;
	}

	public Pacote getPacote() {
		return this.pacote;
	}

	public void setPacote(Pacote pacote) {
		this.pacote = pacote;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoGrade getProdutoGrade() {
		return this.produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
