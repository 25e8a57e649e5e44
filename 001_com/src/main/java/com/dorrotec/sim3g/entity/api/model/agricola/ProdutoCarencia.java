/*
 * Audited entity linking a Produto and a Cultura to a whole-number valorCarencia. It also holds
 * free-text application mode and place, an optional ProdutoCompendio reference, an ERP code and a
 * wsVersao number. The class has only plain accessors, and getPK and setPK delegate to the
 * idProdutoCarencia accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCarencia implements IPrimaryKey {

	private String codigoERP;
	private Cultura cultura;
	private long idProdutoCarencia;
	private String localAplicacao;
	private String modoAplicacao;
	private Produto produto;
	/**
	 * Declared as long, so only whole numbers can be stored; a fractional value has to be rounded
	 * by the caller before it is set.
	 */
	private long valorCarencia;
	private long wsVersao;
	/**
	 * Held independently of produto; nothing in this class checks that the two references agree.
	 */
	private ProdutoCompendio produtoCompendio;

	/**
	 * Goes through getIdProdutoCarencia, so generic key access and the named id always read the
	 * same field.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoCarencia();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoCarencia(pkValue);
	}

	public long getIdProdutoCarencia() {
		return idProdutoCarencia;
	}

	public void setIdProdutoCarencia(long idProdutoCarencia) {
		this.idProdutoCarencia = idProdutoCarencia;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public void setModoAplicacao(String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public String getLocalAplicacao() {
		return localAplicacao;
	}

	public void setLocalAplicacao(String localAplicacao) {
		this.localAplicacao = localAplicacao;
	}

	public long getValorCarencia() {
		return valorCarencia;
	}

	public void setValorCarencia(long valorCarencia) {
		this.valorCarencia = valorCarencia;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

}
