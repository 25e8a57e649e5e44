/*
 * Links a Usuario to a Chamado as one entry, with an ERP code and a wsVersao counter. getPK and
 * setPK forward to idChamadoExpectador, so IPrimaryKey callers and the direct getters see one
 * value. @Audited keeps an Envers revision trail.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoExpectador implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private Chamado chamado;
	
	private long idChamadoExpectador;
	
	private Usuario usuario;
	
	private String codigoERP;
	
	/**
	 * The constructor leaves this at 0, and the class never changes it on its own. Any read or
	 * update of the counter goes through the getter and setter.
	 */
	private long wsVersao;
	
	
	public ChamadoExpectador() {
		super();		
	}
	
	public Chamado getChamado() {
		return this.chamado;
	}
	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}
	
	public long getIdChamadoExpectador() {
		return this.idChamadoExpectador;
	}
	public void setIdChamadoExpectador(long idChamadoExpectador) {
		this.idChamadoExpectador = idChamadoExpectador;
	}
	
	public Usuario getUsuario() {
		return this.usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	public long getPK() {
		return this.getIdChamadoExpectador();
	}
	
	public void setPK(long pkValue) {
		this.setIdChamadoExpectador(pkValue);
	}
	
	public String getCodigoERP() {
		return codigoERP;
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
