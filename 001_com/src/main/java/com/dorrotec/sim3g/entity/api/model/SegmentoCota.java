/*
 * Associates a Segmento with a Cota in an audited bean of plain accessors. getPK and setPK,
 * declared last, delegate to the idSegmentoCota accessors, so the IPrimaryKey view and the named
 * getter share one value. The references are stored as given, including null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SegmentoCota implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idSegmentoCota;
	private Segmento segmento;
	private Cota cota;
	private String codigoERP;
	private long wsVersao;

	public long getIdSegmentoCota() {
		return idSegmentoCota;
	}

	public void setIdSegmentoCota(long idSegmentoCota) {
		this.idSegmentoCota = idSegmentoCota;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Cota getCota() {
		return cota;
	}

	public void setCota(Cota cota) {
		this.cota = cota;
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

	@Override
	public long getPK() {
		return getIdSegmentoCota();
	}

	@Override
	public void setPK(long pkValue) {
		setIdSegmentoCota(pkValue);
	}

}
