/*
 * Links one ChamadoCronograma entry to a second one held in chamadoCronograDepende, with an ERP
 * code and a wsVersao counter. getPK and setPK read and write idChamadoCroDependencia, and
 * @Audited lets Hibernate Envers track revisions. The class declares no constructor, so Java
 * supplies the public no-argument one.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoCroDependencia implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idChamadoCroDependencia;	
	
	private ChamadoCronograma chamadoCronograma;	
	
	/**
	 * Nothing in this class stops both references from pointing at the same ChamadoCronograma.
	 * Nothing stops two instances from holding the same pair either.
	 */
	private ChamadoCronograma chamadoCronograDepende;
	
	private String codigoERP;
	
	private long wsVersao;			

	
	@Override
	public long getPK() {
		return this.getIdChamadoCroDependencia();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoCroDependencia(pkValue);
	}		
	
	public long getIdChamadoCroDependencia() {
		return this.idChamadoCroDependencia;
	}
	public void setIdChamadoCroDependencia(long idChamadoCroDependencia) {
		this.idChamadoCroDependencia = idChamadoCroDependencia;
	}	
	
	public ChamadoCronograma getChamadoCronograma() {
		return this.chamadoCronograma;
	}
	public void setChamadoCronograma(ChamadoCronograma chamadoCronograma) {
		this.chamadoCronograma = chamadoCronograma;
	}
	
	public ChamadoCronograma getChamadoCronograDepende() {
		return this.chamadoCronograDepende;
	}
	public void setChamadoCronograDepende(ChamadoCronograma chamadoCronograDepende) {
		this.chamadoCronograDepende = chamadoCronograDepende;
	}			
	
	public String getCodigoERP() {
		return this.codigoERP;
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
	
	
	

}
