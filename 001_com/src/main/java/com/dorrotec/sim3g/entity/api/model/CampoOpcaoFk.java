/*
 * Deprecated, audited record holding two strings, campoValor and campoDescricao, a byte
 * idnSomenteAtivos flag, an ERP code and a ws version, plus a chaveEstrangeira reference to
 * another CampoOpcaoFk. The @Deprecated mark makes the compiler warn wherever the class is used.
 * Key access goes through getPK and setPK, which delegate to idCampoOpcaoFk.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Chave estrangeira. 
 */
@Deprecated
@Audited
public class CampoOpcaoFk implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private long idCampoOpcaoFk;
	/**
	 * Points to another instance of this same class, so records can form a chain; the setter
	 * accepts any instance, including this one, so code that walks the chain must handle a repeat
	 * as well as a null end.
	 */
	private CampoOpcaoFk chaveEstrangeira;
	private String campoValor;
	private String campoDescricao;
	/**
	 * Byte flag stored without a range check.
	 */
	private byte idnSomenteAtivos;
	private String codigoERP;
	private long wsVersao;

	public long getIdCampoOpcaoFk() {
		return idCampoOpcaoFk;
	}
	
	public void setIdCampoOpcaoFk(long idCampoOpcaoFk) {
		this.idCampoOpcaoFk = idCampoOpcaoFk;
	}

	
	public CampoOpcaoFk getChaveEstrangeira() {
		return chaveEstrangeira;
	}
	
	public void setChaveEstrangeira(CampoOpcaoFk chaveEstrangeira) {
		this.chaveEstrangeira = chaveEstrangeira;
	}
	
	
	public String getCampoValor() {
		return campoValor;
	}
	
	public void setCampoValor(String campoValor) {
		this.campoValor = campoValor;
	}

		
	public String getCampoDescricao() {
		return campoDescricao;
	}
	
	public void setCampoDescricao(String campoDescricao) {
		this.campoDescricao = campoDescricao;
	}

				
	public byte getIdnSomenteAtivos() {
		return idnSomenteAtivos;
	}
	
	public void setIdnSomenteAtivos(byte idnSomenteAtivos) {
		this.idnSomenteAtivos = idnSomenteAtivos;
	}

	/**
	 * @return Returns the codigoERP.
	 */	
	public String getCodigoERP(){
		return codigoERP;
	}
	
	/**
	 * @param codigoERP The codigoERP to set.
	 */	
	public void setCodigoERP(String codigoERP){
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

	public long getPK() {
		return getIdCampoOpcaoFk();
	}

	public void setPK(long pkValue) {
		setIdCampoOpcaoFk(pkValue);	
	}
}
