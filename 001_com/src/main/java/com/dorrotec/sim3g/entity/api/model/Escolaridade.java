package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. A new record is active (idnAtivo 1) and has id 0 until setPK or
 * setIdEscolaridade assigns one.
 */
@Audited
public class Escolaridade implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Indicador de ativo.
	 */
	private byte 	idnAtivo = 1;
	
	/* atributos */
	/**
	 * Id Escolaridade (PK).
	 */
	private long 	idEscolaridade;
	
	/**
	 * Codigo.
	 */
	private String 	codigo;
	
	/**
	 * Sigla de escolaridade.
	 */
	private String 	sglEscolaridade;
	
	/**
	 * Descricao de escolaridade (not null).
	 */
	private String 	descricao;
	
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
	 * @return	getIdEscolaridade
	 */
	@Override
	public long getPK() {
		// Delegates to the id getter, so getPK and getIdEscolaridade always agree.
		return getIdEscolaridade();		
	}
	
	/**
	 * setPrimaryKey.
	 * @param long pkValue
	 */
	@Override	
	public void setPK(long pkValue) {
		// Writes the same field as setIdEscolaridade.
		setIdEscolaridade(pkValue); 
	}
	
	/**
	 * Getter de idEscolaridade.
	 * @return	long
	 */
	public long getIdEscolaridade() {
		return idEscolaridade;
	}
	
	/**
	 * Setter para idEscolaridade.
	 * @param idEscolaridade
	 */
	public void setIdEscolaridade(long idEscolaridade) {
		this.idEscolaridade = idEscolaridade;
	}
	
	/**
	 * Getter de idnAtivo.
	 * @return byte
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Setter para idnAtivo.
	 * @param idnAtivo
	 */
	public void setIdnAtivo(byte idnAtivo) {
		// Takes any byte. No check restricts it to 0 or 1.
		this.idnAtivo = idnAtivo;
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
	 * Getter de codigo.
	 * @return	String
	 */
	public String getCodigo() {
		return codigo;
	}	
	
	/**
	 * Setter para codigo.
	 * @param codigo
	 */
	public void setCodigo(String codigo) {
		// codigo, sglEscolaridade and codigoERP are separate fields, and none of them is derived
		// from another.
		this.codigo = codigo;
	}	
	
	/**
	 * Getter de sgl Escolaridade.
	 * @return	String
	 */
	public String getSglEscolaridade() {
		return sglEscolaridade;
	}	
	
	/**
	 * Setter para sgl Escolaridade.
	 * @param sglEscolaridade
	 */
	public void setSglEscolaridade(String sglEscolaridade) {
		this.sglEscolaridade = sglEscolaridade;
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
