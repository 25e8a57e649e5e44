/*
 * Ties a Segmento and a ClassificacaoParceiro to a Produto and a ProdutoGrade, with a BigDecimal
 * quantidadeApresentacao, as an Envers-audited entity with its own key. It has no list
 * associations and no @NotAudited getters, so every property is part of the audited state. getPK
 * and setPK delegate to the idClassificaParSegmento accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ClassificaParSegmento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * classificacaoParceiro, produto, produtoGrade and segmento have no access modifier. Code in
	 * this package can therefore read or replace them without going through the setters, while the
	 * other fields are private.
	 */
	ClassificacaoParceiro classificacaoParceiro;

	private String codigoERP;

	private long idClassificaParSegmento;

	Produto produto;

	ProdutoGrade produtoGrade;

	/**
	 * BigDecimal keeps the quantity exact. The field stays null until it is set, so callers doing
	 * arithmetic with it must handle null.
	 */
	private BigDecimal quantidadeApresentacao;

	Segmento segmento;

	private long wsVersao;

	public long getPK() {
		return this.getIdClassificaParSegmento();
	}

	public void setPK(long pkValue) {
		this.setIdClassificaParSegmento(pkValue);
	}

	public long getIdClassificaParSegmento() {
		return idClassificaParSegmento;
	}

	public void setIdClassificaParSegmento(long idClassificaParSegmento) {
		this.idClassificaParSegmento = idClassificaParSegmento;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return this.classificacaoParceiro;
	}

	public void setClassificacaoParceiro(
			ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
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

	public BigDecimal getQuantidadeApresentacao() {
		return this.quantidadeApresentacao;
	}

	public void setQuantidadeApresentacao(BigDecimal quantidadeApresentacao) {
		this.quantidadeApresentacao = quantidadeApresentacao;
	}

}
