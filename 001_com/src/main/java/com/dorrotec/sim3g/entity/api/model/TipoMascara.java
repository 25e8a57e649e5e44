/*
 * Mutable record audited by Hibernate Envers that holds an id, descricao, codigoERP, wsVersao and
 * six byte flags. The flags idnData, idnUnidadeMedida, idnIndexador, idnTexto and idnPadrao start
 * at 0, and idnAtivo starts at 1. getPK and setPK delegate to the idTipoMascara accessors.
 * TipoMascaraAtendimento, TipoMascaraNotaFiscal and TipoMascaraPedido each hold a reference to an
 * instance of this class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoMascara implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoMascara;
	private String descricao;
	/**
	 * These four flags are independent bytes. Their setters accept any byte value, and nothing
	 * here keeps them mutually exclusive, so idnData and idnTexto can both be 1 at once.
	 */
	private byte idnData = 0;
	private byte idnUnidadeMedida = 0;
	private byte idnIndexador = 0;
	private byte idnTexto = 0;
	/**
	 * Only a primitive setter exists, so passing a Byte variable that holds null throws
	 * NullPointerException on unboxing instead of being ignored.
	 */
	private byte idnAtivo = 1;
	private byte idnPadrao = 0;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Delegates to getIdTipoMascara, which keeps a single storage field for the key.
	 */
	public long getPK() {
		return this.getIdTipoMascara();
	}
	
	public void setPK(long pkValue) {
		this.setIdTipoMascara(pkValue);		
	}
	
	public long getIdTipoMascara() {
		return this.idTipoMascara;
	}

	public void setIdTipoMascara(long _idTipoMascara) {
		this.idTipoMascara = _idTipoMascara;
	}
	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public byte getIdnData() {
		return this.idnData;
	}

	public void setIdnData(byte _idnData) {
		this.idnData = _idnData;
	}

	public byte getIdnUnidadeMedida() {
		return this.idnUnidadeMedida;
	}

	public void setIdnUnidadeMedida(byte _idnUnidadeMedida) {
		this.idnUnidadeMedida = _idnUnidadeMedida;
	}

	public byte getIdnIndexador() {
		return this.idnIndexador;
	}

	public void setIdnIndexador(byte _idnIndexador) {
		this.idnIndexador = _idnIndexador;
	}

	public byte getIdnTexto() {
		return this.idnTexto;
	}

	public void setIdnTexto(byte _idnTexto) {
		this.idnTexto = _idnTexto;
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
