/*
 * Links a Usuario to an Atendimento, with an idnExportadoERP byte, codigoERP and wsVersao, and
 * Envers audits it. getPK and setPK delegate to the idAtendimentoUsuario accessors. The references
 * are plain fields with no null checks, so either side stays null until its setter runs.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoUsuario implements IPrimaryKey{

	private static final long serialVersionUID = 1L;

	private Usuario usuario;

	private Atendimento atendimento;
	
	/**
	 * Explicitly starts at 0 for each new instance; the setter stores any byte value, not only 0
	 * or 1.
	 */
	private byte idnExportadoERP = 0;
	
	private long idAtendimentoUsuario;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return getIdAtendimentoUsuario();
	}

	public void setPK(long pkValue) {
		setIdAtendimentoUsuario(pkValue);
	}
	
	public AtendimentoUsuario() {
		super();
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public long getIdAtendimentoUsuario() {
		return idAtendimentoUsuario;
	}

	public void setIdAtendimentoUsuario(long idAtendimentoUsuario) {
		this.idAtendimentoUsuario = idAtendimentoUsuario;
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
