/*
 * Associates a Segmento with a CondicaoPagamento as an audited bean holding an id, codigoERP and
 * wsVersao, with no behavior beyond plain accessors. getPK and setPK delegate to the id accessors
 * rather than the field, so both names always reflect the same stored id. The serialVersionUID is
 * a fixed generated value rather than 1L.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SegmentoCondPagamento implements IPrimaryKey {

	private static final long serialVersionUID = 4884606395142328596L;

	private long idSegmentoCondPagamento;
	private Segmento segmento;
	private CondicaoPagamento condicaoPagamento;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdSegmentoCondPagamento();
	}

	@Override
	public void setPK(long pkValue) {
		setIdSegmentoCondPagamento(pkValue);
	}

	public long getIdSegmentoCondPagamento() {
		return idSegmentoCondPagamento;
	}

	public void setIdSegmentoCondPagamento(long idSegmentoCondPagamento) {
		this.idSegmentoCondPagamento = idSegmentoCondPagamento;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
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
