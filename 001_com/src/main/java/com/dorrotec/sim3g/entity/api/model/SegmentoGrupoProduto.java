/*
 * Associates a Segmento with a GrupoProduto in an audited bean of plain accessors, with getPK and
 * setPK delegating to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SegmentoGrupoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idSegmentoGrupoProduto;
	private Segmento segmento;
	private GrupoProduto grupoProduto;
	/**
	 * Explicitly 0, equal to the byte default, so a new association reads 0 until
	 * setIdnExportadoERP is called; the setter stores any byte value without limiting it to 0 or
	 * 1.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdSegmentoGrupoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdSegmentoGrupoProduto(pkValue);
	}

	public long getIdSegmentoGrupoProduto() {
		return idSegmentoGrupoProduto;
	}

	public void setIdSegmentoGrupoProduto(long idSegmentoGrupoProduto) {
		this.idSegmentoGrupoProduto = idSegmentoGrupoProduto;
	}
	
	public Segmento getSegmento() {
		return segmento;
	}
	
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}
	
	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
