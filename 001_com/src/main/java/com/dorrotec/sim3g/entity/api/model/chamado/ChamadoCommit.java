/*
 * Records a log text and a revision number for a Chamado and the Usuario involved, with an ERP
 * code. getPK and setPK map to idChamadoCommit, so generic IPrimaryKey code uses the same id.
 * @Audited makes Hibernate Envers keep a history of changes.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoCommit implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idChamadoCommit;		
	
	private Chamado chamado;
							
	private Usuario usuario;
	
	private String log;
	
	/**
	 * This is a plain long with no check, so an instance holds 0 until setRevision is called.
	 */
	private long revision;
		
	private String codigoERP;
	
	
	public ChamadoCommit() {
		super();
	}
	
	public long getIdChamadoCommit() {
		return this.idChamadoCommit;
	}
	public void setIdChamadoCommit(long idChamadoCommit) {
		this.idChamadoCommit = idChamadoCommit;
	}			
	
	public Usuario getUsuario() {
		return this.usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}			
	
	public Chamado getChamado() {
		return this.chamado;
	}
	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	@Override
	public long getPK() {
		return this.getIdChamadoCommit();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoCommit(pkValue);
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public long getRevision() {
		return revision;
	}

	public void setRevision(long revision) {
		this.revision = revision;
	}
	
	
	

}
