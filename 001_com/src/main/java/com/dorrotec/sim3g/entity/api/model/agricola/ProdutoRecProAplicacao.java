/*
 * Audited link row joining a ProdutoRecomendado with a ProdutoAplicacao, carrying an ERP code and
 * a wsVersao number. getPK and setPK forward to the idProdutoRecProAplicacao accessors. getClone
 * gives a copy that reuses both links and leaves the id at 0.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoRecProAplicacao implements IPrimaryKey, Cloneable {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idProdutoRecProAplicacao;
	private ProdutoAplicacao produtoAplicacao;
	private ProdutoRecomendado produtoRecomendado;
	private long wsVersao;

	/**
	 * Delegates to getIdProdutoRecProAplicacao, so generic key access and the named id share one
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoRecProAplicacao();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoRecProAplicacao(pkValue);
	}

	public long getIdProdutoRecProAplicacao() {
		return idProdutoRecProAplicacao;
	}

	public void setIdProdutoRecProAplicacao(long idProdutoRecProAplicacao) {
		this.idProdutoRecProAplicacao = idProdutoRecProAplicacao;
	}

	public ProdutoRecomendado getProdutoRecomendado() {
		return produtoRecomendado;
	}

	public void setProdutoRecomendado(ProdutoRecomendado produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public ProdutoAplicacao getProdutoAplicacao() {
		return produtoAplicacao;
	}

	public void setProdutoAplicacao(ProdutoAplicacao produtoAplicacao) {
		this.produtoAplicacao = produtoAplicacao;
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
	 * Copies through the setters. Both ProdutoAplicacao and ProdutoRecomendado are the same
	 * instances as in the source, not duplicates, so edits to them show through either row.
	 */
	public ProdutoRecProAplicacao getClone() {
		ProdutoRecProAplicacao clone = new ProdutoRecProAplicacao();
		clone.setCodigoERP(this.getCodigoERP());
		// Sets id 0, the unset default, so cloning a row with id 7 yields a copy whose getPK
		// returns 0.
		clone.setIdProdutoRecProAplicacao(0L);
		clone.setProdutoAplicacao(this.getProdutoAplicacao());
		clone.setProdutoRecomendado(this.getProdutoRecomendado());
		clone.setWsVersao(this.getWsVersao());
		return clone;
	}	
}
