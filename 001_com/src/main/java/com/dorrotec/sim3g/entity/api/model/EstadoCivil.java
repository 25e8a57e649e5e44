package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EstadoCivil implements IPrimaryKey, IIdnAtivo, IDescricao {

	/**
	 * Audited by Envers. A new instance starts active (idnAtivo 1) and without spouse
	 * (idnPossuiConjuge 0).
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Indicador de ativo.
	 */
	private byte 	idnAtivo = 1;

	/* Valor 1 quer dizer que possui conjuge*/
	/* Valor 0 quer dizer que não possui conjuge*/
	private byte idnPossuiConjuge = 0;
	
	/* atributos */
	/**
	 * Id EstadoCivil (PK).
	 * (not-null)
	 */
	private long 	idEstadoCivil;
	
	/**
	 * Sigla do estado civil.
	 * (not-null)
	 */
	private String 	sglEstadoCivil;

	/**
	 * Descricao de estado civil.
	 * (not-null)
	 */
	private String 	descricao;
	
	/**
	 * Siglas de estado civil.
	 */
	public static final String CASADO = "CS";
	/**
	 * These codes are static, so they are not part of the persisted state. Nothing here checks
	 * sglEstadoCivil against them.
	 */
	public static final String DIVORCIADO = "DV";
	public static final String SEPARADO = "SP";
	public static final String SOLTEIRO = "SL";
	public static final String VIUVO = "VU";
	
	/**
	 * Código ERP.
	 */
	private String codigoERP;
	
	/**
	 * Versionamento para Webservice.
	 */
	private long wsVersao;
	
	
	/* metodos */	
	/**
	 * PrimaryKey.
	 * @return	getIdEstadoCivil
	 */
	@Override
	public long getPK() {
		// Delegates to the id getter, so getPK and getIdEstadoCivil always agree.
		return getIdEstadoCivil();		
	}
	
	/**
	 * setPrimaryKey.
	 * @param long pkValue
	 */
	@Override	
	public void setPK(long pkValue) {
		setIdEstadoCivil(pkValue); 
	}
	
	/**
	 * Getter de idEstadoCivil.
	 * @return	long
	 */
	public long getIdEstadoCivil() {
		return idEstadoCivil;
	}
	
	/**
	 * Setter para idEstadoCivil.
	 * @param idEstadoCivil
	 */
	public void setIdEstadoCivil(long idEstadoCivil) {
		this.idEstadoCivil = idEstadoCivil;
	}
	
	/**
	 * Getter de descricao.
	 * @return	String
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Setter para descricao.
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * Getter de sglEstadoCivil.
	 * @return	String
	 */
	public String getSglEstadoCivil() {
		return sglEstadoCivil;
	}	
	
	/**
	 * Setter para sglEstadoCivil.
	 * @param sglEstadoCivil
	 */
	public void setSglEstadoCivil(String sglEstadoCivil) {
		// Stores any string, which need not be one of the codes above.
		this.sglEstadoCivil = sglEstadoCivil;
	}	
	
	/**
	 * Getter de codigoERP.
	 * @return	String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * Setter para codigoERP.
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Getter de idnAtivo.
	 * @return	byte
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	/**
	 * Setter para idnAtivo.
	 * @param idnAtivo
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	/**
	 * Getter de idnPossuiConjuge.
	 * @return	byte
	 */
	public byte getIdnPossuiConjuge() {
		return idnPossuiConjuge;
	}
	
	/**
	 * Setter para idnPossuiConjuge.
	 * @param possuiConjuge
	 */
	public void setIdnPossuiConjuge(byte possuiConjuge) {
		// Any byte is accepted, but the meaning is only defined for 0 and 1.
		this.idnPossuiConjuge = possuiConjuge;
	}
	
	/**
	 * Getter de wsVersao.
	 * @return long
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Setter para wsVersao.
	 * @param wsVersao
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
