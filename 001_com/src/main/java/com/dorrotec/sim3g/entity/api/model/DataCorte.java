/*
 * Holds one record tying a Segmento and a Regiao to order date, cut hour and delivery date values,
 * plus codigoERP and wsVersao, and @Audited makes Envers keep its revisions. The class declares no
 * constructor, so Java supplies the public no-argument one, and every field starts null or 0 until
 * set. getPK and setPK delegate to the idDataCorte accessors, so both routes touch the same key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DataCorte implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDataCorte;
	/**
	 * The dates and the cut hour are kept as raw strings, and nothing here parses or checks their
	 * format.
	 */
	private String dataPedido;
	private Segmento segmento;
	private String sglDataCorte;
	private Regiao regiao;
	private String horaCorte;
	private String dataEntrega;
	private String codigoERP;
	private long wsVersao;

	public long getIdDataCorte() {
		return idDataCorte;
	}

	public void setIdDataCorte(long idDataCorte) {
		this.idDataCorte = idDataCorte;
	}

	public String getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(String dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public String getSglDataCorte() {
		return sglDataCorte;
	}

	public void setSglDataCorte(String sglDataCorte) {
		this.sglDataCorte = sglDataCorte;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public String getHoraCorte() {
		return horaCorte;
	}

	public void setHoraCorte(String horaCorte) {
		this.horaCorte = horaCorte;
	}

	public String getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(String dataEntrega) {
		this.dataEntrega = dataEntrega;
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
		return this.getIdDataCorte();
	}

	/**
	 * Writes through setIdDataCorte, so the key is stored in the one field.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdDataCorte(pkValue);
	}
}
