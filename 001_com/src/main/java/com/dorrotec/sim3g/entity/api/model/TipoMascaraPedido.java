/*
 * Mutable record audited by Hibernate Envers that pairs its own id with one TipoMascara reference
 * and keeps its own active and default flags, codigoERP and wsVersao. getPK and setPK delegate to
 * the idTipoMascaraPedido accessors. Apart from the id name, its fields and defaults match
 * TipoMascaraNotaFiscal.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoMascaraPedido implements IPrimaryKey, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoMascaraPedido;
	/**
	 * Starts null. The setter assigns any value given, null included.
	 */
	private TipoMascara tipoMascara;
	/**
	 * Active starts at 1 and default at 0. These flags are separate from those of the referenced
	 * TipoMascara.
	 */
	private byte idnAtivo = 1;
	private byte idnPadrao = 0;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return this.getIdTipoMascaraPedido();
	}
	
	/**
	 * Delegates to setIdTipoMascaraPedido, so setPK(5) makes getIdTipoMascaraPedido return 5.
	 */
	public void setPK(long pkValue) {
		this.setIdTipoMascaraPedido(pkValue);		
	}
	
	public long getIdTipoMascaraPedido() {
		return this.idTipoMascaraPedido;
	}

	public void setIdTipoMascaraPedido(long _idTipoMascaraPedido) {
		this.idTipoMascaraPedido = _idTipoMascaraPedido;
	}
	
	public TipoMascara getTipoMascara() {
		return tipoMascara;
	}

	public void setTipoMascara(TipoMascara tipoMascara) {
		this.tipoMascara = tipoMascara;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	
	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}	

	/**
	 * @return the idnPadrao
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * @param idnPadrao the idnPadrao to set
	 */
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
