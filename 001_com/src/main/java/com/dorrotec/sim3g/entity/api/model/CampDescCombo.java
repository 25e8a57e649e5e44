/*
 * Holds one audited record tying a Produto to a CampanhaDesconto with a percentual value, an ERP
 * code and a version number. The primary key is idCampDescCombo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class CampDescCombo implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idCampDescCombo;
	/**
	 * No scale or range is enforced, and the value is null until it is set.
	 */
	private BigDecimal percentual;
	private CampanhaDesconto campanhaDesconto;
	private Produto produto;
	private String codigoERP;
	private long wsVersao;

	public CampDescCombo() {

	}

	/**
	 * Delegates through getIdCampDescCombo rather than reading the field directly, so a subclass
	 * overriding that getter also changes what getPK returns.
	 */
	@Override
	public long getPK() {
		return this.getIdCampDescCombo();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdCampDescCombo(pkValue);
	}

	public long getIdCampDescCombo() {
		return idCampDescCombo;
	}

	public void setIdCampDescCombo(long idCampDescCombo) {
		this.idCampDescCombo = idCampDescCombo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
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
}
