/*
 * Holds one attachment of a Lead as an entity audited by Hibernate Envers. It keeps the file
 * content as raw bytes, a name, a Date plus a separate time String, and links to a Lead, a Usuario
 * and a LeadEtapa. getPK and setPK forward to the idLeadAnexo accessors, so code typed against
 * IPrimaryKey reads and writes the same key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * With Envers, each change to this entity's persisted properties is recorded as a revision.
 */
@Audited
public class LeadAnexo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idLeadAnexo;

	private String nome;

	private Date data;

	private Lead lead;

	/**
	 * getAnexo returns this stored array itself rather than a copy, so a caller that edits the
	 * returned bytes changes this entity's content.
	 */
	private byte[] anexo;

	/**
	 * Kept as a String beside the Date in data, so this class enforces no time format. Callers
	 * must set both fields to record a full moment.
	 */
	private String hora;

	private Usuario usuario;

	private LeadEtapa leadEtapa;

	private byte idnExportadoERP;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdLeadAnexo();
	}

	public void setPK(long idLeadAnexo) {
		this.setIdLeadAnexo(idLeadAnexo);
	}

	public long getIdLeadAnexo() {
		return this.idLeadAnexo;
	}

	public void setIdLeadAnexo(long idLeadAnexo) {
		this.idLeadAnexo = idLeadAnexo;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Lead getLead() {
		return this.lead;
	}

	public void setLead(Lead lead) {
		this.lead = lead;
	}

	public byte[] getAnexo() {
		return this.anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public LeadEtapa getLeadEtapa() {
		return this.leadEtapa;
	}

	public void setLeadEtapa(LeadEtapa leadEtapa) {
		this.leadEtapa = leadEtapa;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
