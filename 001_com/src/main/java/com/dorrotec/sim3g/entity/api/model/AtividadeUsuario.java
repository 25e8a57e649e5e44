/*
 * Links a Usuario to an Atividade, with an idnExportadoERP byte, codigoERP and wsVersao, and
 * Envers audits it through @Audited. getPK and setPK read and write idAtividadeUsuario directly,
 * so they always match getIdAtividadeUsuario and setIdAtividadeUsuario.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtividadeUsuario implements IPrimaryKey{


	private static final long serialVersionUID = 1L;	

	private long idAtividadeUsuario;
	private Atividade atividade;
	private Usuario usuario;
	/**
	 * Every new instance begins at 0; the setter applies no range check and stores any byte as
	 * given.
	 */
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return idAtividadeUsuario;
	}

	public void setPK(long pkValue) {
		idAtividadeUsuario=pkValue;
	}

	public AtividadeUsuario() {
		super();		
	}
	
	public long getIdAtividadeUsuario() {
		return idAtividadeUsuario;
	}
	
	public void setIdAtividadeUsuario(long idAtividadeUsuario) {
		this.idAtividadeUsuario = idAtividadeUsuario;
	}
	
	public Atividade getAtividade() {
		return atividade;
	}

	public void setAtividade(Atividade atividade) {
		this.atividade = atividade;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
