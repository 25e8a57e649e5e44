/*
 * Joins a CondicaoPagamento to a Produto, and in the same record to a Segmento, a LocalFilial and
 * a GrupoProduto, along with an external code and a version number. Envers audits its changes.
 * Each reference is a plain field with no checks, so any of them may be null, and nothing here
 * enforces which combinations are filled.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCondicaoPagto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idProdutoCondicaoPagto;
	private Produto produto;
	private CondicaoPagamento condicaoPagamento;
	private Segmento segmento;
	/**
	 * Typed as LocalFilial, unlike the Local-typed localFilial in ProdutoAreaVenda and
	 * ProdutoConfigVenda. Its accessors use a lowercase f, so the bean property name is
	 * localfilial.
	 */
	private LocalFilial localfilial ;
	private GrupoProduto grupoProduto;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdProdutoCondicaoPagto() {
		return idProdutoCondicaoPagto;
	}

	public void setIdProdutoCondicaoPagto(long idProdutoCondicaoPagto) {
		this.idProdutoCondicaoPagto = idProdutoCondicaoPagto;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public LocalFilial getLocalfilial() {
		return localfilial;
	}

	public void setLocalfilial(LocalFilial localfilial) {
		this.localfilial = localfilial;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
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

	/**
	 * Reads and writes the id field directly instead of through its accessors. The result is the
	 * same value.
	 */
	public long getPK() {
		return idProdutoCondicaoPagto;
	}
	
	public void setPK(long pkValue) {
		this.idProdutoCondicaoPagto = pkValue;
	}

}
