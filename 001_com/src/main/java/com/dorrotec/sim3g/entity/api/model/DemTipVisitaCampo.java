package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Links a DemTipVisita to a Campo. Envers records a revision for every insert, update and delete
 * of this entity.
 */
@Audited
public class DemTipVisitaCampo implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	private long idDemTipVisitaCampo;
	private DemTipVisita demTipVisita;
	private Campo campo;
	/**
	 * This is a primitive byte, so it reads 0 until set and can never be null.
	 */
	private byte idnObrigatorio;
	private String codigoERP;
	/**
	 * This is 0 on a new instance until setWsVersao is called.
	 */
	private long wsVersao;
	
	/**
	 * Retorna o identificador
	 * @return
	 */
	public long getIdDemTipVisitaCampo() {
		return idDemTipVisitaCampo;
	}
	
	/**
	 * Atribui o identificador
	 * @param id
	 */
	public void setIdDemTipVisitaCampo( long id ) {
		this.idDemTipVisitaCampo = id;
	}
	
	/**
	 * Retorna o tipo da visita
	 * @return
	 */
	public DemTipVisita getDemTipVisita() {
		return demTipVisita;
	}
	
	/**
	 * Atribui o tipo da visita
	 * @param value
	 */
	public void setDemTipVisita( DemTipVisita value ) {
		this.demTipVisita = value;
	}
	
	/**
	 * Retorna o campo
	 * @return
	 */
	public Campo getCampo() {
		return campo;
	}
	
	/**
	 * Atribui o campo
	 * @param value
	 */
	public void setCampo( Campo value ) {
		this.campo = value;
	}
	
	/**
	 * Retorna o código de obrigatoriedade
	 * @return
	 */
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	
	/**
	 * Atribui o código de obrigatoriedade
	 * @param value
	 */
	public void setIdnObrigatorio( byte value ) {
		this.idnObrigatorio = value;
	}	
	
	/**
	 * Retorna o código no ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código no ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}

	/**
	 * getPK and setPK go through the idDemTipVisitaCampo accessors, so the generic key and the
	 * named id are always the same value.
	 */
	@Override
	public long getPK() {
		return getIdDemTipVisitaCampo();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdDemTipVisitaCampo(pkValue);
	}
	
}
