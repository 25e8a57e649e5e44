/*
 * Records a link from one Chamado to another as a Hibernate Envers audited entity, with an ERP
 * code and a FlexWS version alongside. The generic key accessors delegate to the named id
 * accessors, so both paths read and write the same field.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Vínculo entre dois Chamados.
 * 
 */
@Audited
public class ChamadoVinculoChamado implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key
	 */
	private long idChamadoVinculoChamado;

	/**
	 * Chamado.
	 */
	private Chamado chamado;

	/**
	 * Chamado Vinculado.
	 */
	private Chamado chamadoVinculado;

	/**
	 * Guarda o Código que identifica o registro no Sistema ERP cliente.
	 */
	private String codigoERP;	
		
	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;
		

	public long getIdChamadoVinculoChamado() {
		return idChamadoVinculoChamado;
	}

	public void setIdChamadoVinculoChamado(long idChamadoVinculoChamado) {
		this.idChamadoVinculoChamado = idChamadoVinculoChamado;
	}


	public Chamado getChamado() {
		return chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	/**
	 * The link is held in one direction: chamado and chamadoVinculado are separate references, and
	 * nothing here adds the reverse link or checks that the two differ.
	 */
	public Chamado getChamadoVinculado() {
		return chamadoVinculado;
	}

	public void setChamadoVinculado(Chamado chamadoVinculado) {
		this.chamadoVinculado = chamadoVinculado;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * Goes through getIdChamadoVinculoChamado instead of reading the field, so a change to that
	 * getter also changes the key.
	 */
	@Override
	public long getPK()
	{
		return getIdChamadoVinculoChamado();
	}

	@Override
	public void setPK(long pkValue)
	{
		setIdChamadoVinculoChamado(pkValue);
	}	
}
