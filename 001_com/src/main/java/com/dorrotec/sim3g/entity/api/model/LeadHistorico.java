/*
 * Holds one history entry for a Lead as an Envers-audited entity. It stores a String in
 * sglTipoEvento, free text in descricao, a Date with a separate time String, and links to the
 * Usuario, Lead and LeadEtapa involved. getPK/setPK forward to the idLeadHistorico accessors, and
 * getDescricao satisfies IDescricao. Code written against those interfaces can read the key and
 * text without knowing this type. Primitive fields start at 0 and references at null until a
 * setter runs.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LeadHistorico implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idLeadHistorico;

	/**
	 * Stored exactly as given. This class checks it against no set of allowed values.
	 */
	private String sglTipoEvento;

	private String descricao;

	private Date data;

	private Usuario usuario;

	private Lead lead;

	private LeadEtapa leadEtapa;

	/**
	 * The time lives apart from the Date in data, so the two are set independently and no format
	 * is checked here.
	 */
	private String hora;

	/**
	 * A byte that is 0 until set. This class places no limit on its range.
	 */
	private byte idnExportadoERP;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdLeadHistorico();
	}

	public void setPK(long idLeadHistorico) {
		this.setIdLeadHistorico(idLeadHistorico);
	}

	public long getIdLeadHistorico() {
		return this.idLeadHistorico;
	}

	public void setIdLeadHistorico(long idLeadHistorico) {
		this.idLeadHistorico = idLeadHistorico;
	}

	public String getSglTipoEvento() {
		return this.sglTipoEvento;
	}

	public void setSglTipoEvento(String sglTipoEvento) {
		this.sglTipoEvento = sglTipoEvento;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Lead getLead() {
		return this.lead;
	}

	public void setLead(Lead lead) {
		this.lead = lead;
	}

	public LeadEtapa getLeadEtapa() {
		return this.leadEtapa;
	}

	public void setLeadEtapa(LeadEtapa leadEtapa) {
		this.leadEtapa = leadEtapa;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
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
