/*
 * Entity, audited by Hibernate Envers, that pairs a Local with a CadastroResultado and carries a
 * codigoERP and a wsVersao number. getPK and setPK forward to the idLocalCadastroResultado
 * accessors, so code that works through IPrimaryKey reads and writes the same id. A new instance
 * reports a key of 0 until an id is set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemCadastroResultado;

import org.hibernate.envers.Audited;

@Audited
public class LocalCadastroResultado implements IPrimaryKey, IContemCadastroResultado {

	private static final long serialVersionUID = 1L;	
	
	/**
	 * This is a primitive long, so it holds 0, not null, before any id is assigned.
	 */
	private long idLocalCadastroResultado;
	
	private CadastroResultado cadastroResultado;
	private Local local;
	private String codigoERP;
	private long wsVersao;
		
	public long getIdLocalCadastroResultado() {
		return idLocalCadastroResultado;
	}

	public void setIdLocalCadastroResultado(long idLocalCadastroResultado) {
		this.idLocalCadastroResultado = idLocalCadastroResultado;
	}		
	
	/**
	 * Satisfies IContemCadastroResultado for callers that use that interface. It returns null
	 * until setCadastroResultado is called.
	 */
	@Override
	public CadastroResultado getCadastroResultado() {
		return cadastroResultado;
	}

	public void setCadastroResultado(CadastroResultado cadastroResultado) {
		this.cadastroResultado = cadastroResultado;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	@Override
	public long getPK() {
		return getIdLocalCadastroResultado();
	}

	@Override
	public void setPK(long id) {
		setIdLocalCadastroResultado(id);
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
