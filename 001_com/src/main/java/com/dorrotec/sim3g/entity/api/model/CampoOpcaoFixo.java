/*
 * Represents one fixed option of a Campo: a stored valor with its descricao, a byte idnPadrao
 * flag, an ERP code, a ws version and a mensagem text, audited by Envers. The campo field points
 * back to the owning Campo; neither this class nor Campo's list setter updates the other side, so
 * callers keep both in step. Key access goes through getPK and setPK, which delegate to
 * idCampoOpcaoFixo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Os campos de opções fixas. 
 */
@Audited
public class CampoOpcaoFixo implements IPrimaryKey, IDescricao, IIdnPadrao {
	
	private static final long serialVersionUID = 1L;

	private long idCampoOpcaoFixo;
	private Campo campo;
	/**
	 * valor and descricao are separate strings; nothing here checks that valor is unique within
	 * its Campo.
	 */
	private String valor;
	private String descricao;
	private byte idnPadrao;
	private String codigoERP;
	private long wsVersao;	
	
	public long getIdCampoOpcaoFixo() {
		return idCampoOpcaoFixo;
	}
	
	public void setIdCampoOpcaoFixo(long idCampoOpcaoFixo) {
		this.idCampoOpcaoFixo = idCampoOpcaoFixo;
	}
	
	
	public Campo getCampo() {
		return campo;
	}
	
	public void setCampo(Campo campo) {
		this.campo = campo;
	}
	
	
	public String getValor() {
		return valor;
	}
	
	public void setValor(String valor) {
		this.valor = valor;
	}
	
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	
	/**
	 * No check here stops several options of one Campo from carrying the same idnPadrao value.
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	
	
	/**
	 * @return Returns the codigoERP.
	 */	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * @param codigoERP The codigoERP to set.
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

	public long getPK() {
		return getIdCampoOpcaoFixo();
	}

	public void setPK(long pkValue) {
		setIdCampoOpcaoFixo(pkValue);	
	}	
	
   /**
    * Declared after the methods but used like any other field; no other member reads or writes it.
    */
   private String mensagem;

   /**
    * @return String mensagem
    */
	public String getMensagem() {
		return mensagem;
	}
	
	/**
	 * @param mensagem
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}		
}
