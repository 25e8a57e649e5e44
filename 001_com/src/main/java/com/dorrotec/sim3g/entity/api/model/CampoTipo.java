package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * O Tipo de dado do campo. 
 */
@Audited
public class CampoTipo implements IPrimaryKey, IDescricao {
	
	/**
	 * Hibernate Envers audits this entity. If instances are serialized, changing this value makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private long idCampoTipo;
	/**
	 * Nothing here checks sglCampoTipo for null, empty or duplicate values.
	 */
	private String sglCampoTipo;
	private String descricao;
	private String observacao;
	private String codigoERP;
	private long wsVersao;

	
	/**
	 * getPK and setPK forward to the idCampoTipo accessors, so both always hold the same value,
	 * and an unset id reads as 0.
	 */
	public long getPK(){ 
		return getIdCampoTipo();
	}
	public void setPK(long pkValue) {
		this.setIdCampoTipo(pkValue);
	}
	
	
	/**
	 * @return Returns the idCampoTipo.
	 */	
	public long getIdCampoTipo() {
		return idCampoTipo;
	}
	
	/**
	 * @param idCampoTipo The idCampoTipo to set.
	 */	
	public void setIdCampoTipo(long idCampoTipo) {
		this.idCampoTipo = idCampoTipo;
	}
	
	/**
	 * @return Returns the descricao.
	 */
	@Override
	 public String getDescricao(){
		return descricao;
	}
	
	/**
	 * @param descricao The descricao to set.
	 */
	public void setDescricao(String descricao){
		this.descricao = descricao;
	}
	
	/**
	 * @return Returns the observacao.
	 */
	public String getObservacao(){
		return observacao;
	}
	
	/**
	 * @param observacao The observacao to set.
	 */
	public void setObservacao(String observacao){
		this.observacao = observacao;
	}
	
	/**
	 * @return Returns the sglCampoTipo.
	 */
	public String getSglCampoTipo() {
		return sglCampoTipo;
	}
	
	/**
	 * @param sglCampoTipo The sglCampoTipo to set.
	 */
	public void setSglCampoTipo(String sglCampoTipo) {
		this.sglCampoTipo = sglCampoTipo;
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
}
