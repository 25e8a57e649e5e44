/*
 * Audited link row tying a ProdutoRecomendado to an OcorrenciaIdentificada, with an ERP code and a
 * wsVersao number. getPK and setPK delegate to the idProdutoReOIdentificada accessors. getClone
 * produces a copy with the same links but no id.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoReOIdentificada implements IPrimaryKey, Cloneable {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idProdutoReOIdentificada;
	private OcorrenciaIdentificada ocorrenciaIdentificada;
	private ProdutoRecomendado produtoRecomendado;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdProdutoReOIdentificada();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoReOIdentificada(pkValue);
	}

	public long getIdProdutoReOIdentificada() {
		return idProdutoReOIdentificada;
	}

	/**
	 * The parameter name differs from the field name, but it sets the same id that getPK returns.
	 */
	public void setIdProdutoReOIdentificada(long idProdutoRecOcorIdentificada) {
		this.idProdutoReOIdentificada = idProdutoRecOcorIdentificada;
	}

	public ProdutoRecomendado getProdutoRecomendado() {
		return produtoRecomendado;
	}

	public void setProdutoRecomendado(ProdutoRecomendado produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public OcorrenciaIdentificada getOcorrenciaIdentificada() {
		return ocorrenciaIdentificada;
	}

	public void setOcorrenciaIdentificada(OcorrenciaIdentificada ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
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
	 * Builds the copy through the setters. The OcorrenciaIdentificada and ProdutoRecomendado
	 * objects are shared with the source rather than duplicated, so changes to them are seen
	 * through both rows.
	 */
	public ProdutoReOIdentificada getClone() {
		ProdutoReOIdentificada clone = new ProdutoReOIdentificada();
		clone.setCodigoERP(this.getCodigoERP());
		// The copy gets id 0, the default of an unset long; a source with id 15 therefore gives a
		// copy whose getPK returns 0.
		clone.setIdProdutoReOIdentificada(0L);
		clone.setOcorrenciaIdentificada(this.getOcorrenciaIdentificada());
		clone.setProdutoRecomendado(this.getProdutoRecomendado());
		clone.setWsVersao(this.getWsVersao());
		return clone;
	}

}
