/*
 * Holds one link between a Segmento and a TipoProduto, with an ERP code and a version number,
 * under a long key; because of @Audited, Envers records changes to it.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SegmentoTipoProduto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;	

	/**
	 * Primitive key, so it reads 0 until setPK or setIdSegmentoTipoProduto assigns it; both
	 * setters write this same field.
	 */
	private long idSegmentoTipoProduto;

	private Segmento segmento;
	
	private TipoProduto tipoProduto;
	
	private String codigoERP;
	
	private long wsVersao;

	@Override
	public long getPK() {
		return idSegmentoTipoProduto;
	}

	@Override
	public void setPK(long pkValue) {
		idSegmentoTipoProduto = pkValue;
	}
	
	public long getIdSegmentoTipoProduto() {
		return idSegmentoTipoProduto;
	}

	public void setIdSegmentoTipoProduto(long idSegmentotipoproduto) {
		this.idSegmentoTipoProduto = idSegmentotipoproduto;
	}

	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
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
