/*
 * Audited link row joining a ProdutoReceituario, a Cultura and an OcorrenciaDegenerativa, with an
 * ERP code and a wsVersao number. The class holds only accessors. The generic key methods touch
 * idProdutoRecCultOcor directly instead of going through its named accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoRecCultOcor implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private Cultura cultura;
	private long idProdutoRecCultOcor;
	/**
	 * The three references are independent; none is checked for null, so a row may lack any of
	 * them while in memory.
	 */
	private OcorrenciaDegenerativa ocorrenciaDegenerativa;
	private ProdutoReceituario produtoReceituario;
	private long wsVersao;

	public long getIdProdutoRecCultOcor() {
		return idProdutoRecCultOcor;
	}

	public void setIdProdutoRecCultOcor(long idProdutoRecCultOcor) {
		this.idProdutoRecCultOcor = idProdutoRecCultOcor;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public ProdutoReceituario getProdutoReceituario() {
		return produtoReceituario;
	}

	public void setProdutoReceituario(ProdutoReceituario produtoReceituario) {
		this.produtoReceituario = produtoReceituario;
	}

	public OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
		return ocorrenciaDegenerativa;
	}

	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa) {
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Reads the field directly, the same field getIdProdutoRecCultOcor returns, so the two views
	 * of the id always agree.
	 */
	@Override
	public long getPK() {
		return this.idProdutoRecCultOcor;
	}

	@Override
	public void setPK(long pkValue) {
		this.idProdutoRecCultOcor = pkValue;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
