/*
 * Audited entity holding one e-mail address for a Local, with a TipoEmail, an optional Parceiro,
 * free-text notes and integration fields (idnExportadoErp, observacaoIntegracao, codigoERP,
 * wsVersao). The accessors store values as given, and the email string is not validated here.
 * setPK and getPK forward to the idLocalEmail accessors, which keeps the IPrimaryKey view and the
 * named id in step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalEmail implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;	
	
	private long idLocalEmail;	
	private Local local;
	private String email;
	/**
	 * Starts at 0 on a new instance. Callers read it through IIdnPadrao.
	 */
	private byte idnPadrao;
	private TipoEmail tipoEmail;
	private String observacao;
	private Parceiro parceiro;
	/**
	 * A byte flag with a default of 0. This class never changes it by itself, so it only moves
	 * when setIdnExportadoErp is called.
	 */
	private byte idnExportadoErp;
	private String observacaoIntegracao;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdLocalEmail() {
		return idLocalEmail;
	}
	public void setIdLocalEmail(long idLocalEmail) {
		this.idLocalEmail = idLocalEmail;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public TipoEmail getTipoEmail() {
		return tipoEmail;
	}
	public void setTipoEmail(TipoEmail tipoEmail) {
		this.tipoEmail = tipoEmail;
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
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}
	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}
	
	/**
	 * Only the id changes here; assigning a key resets no other field.
	 */
	@Override
	public void setPK(long id) {
		setIdLocalEmail(id);
		
	}
	@Override
	public long getPK() {
		return getIdLocalEmail();
	}

}
