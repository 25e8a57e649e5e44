/*
 * Audited lookup record for a visit type, with descricao and idnAtivo exposed through IDescricao
 * and IIdnAtivo, an observation, a sglVisitaTipo code, an ERP code, wsVersao and an
 * idnMultiplosProdutos byte flag. It also holds three child lists as raw java.util.List fields
 * without an element type, so each getter returns whatever List was last set, or null if none was.
 * getPK and setPK delegate to the idVisitaTipo accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class VisitaTipo implements IPrimaryKey, IDescricao, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;
	private long idVisitaTipo;
	private byte idnAtivo;
	/**
	 * Initialised to 0, the same value a byte field gets by default.
	 */
	private byte idnSistema = 0;
	/**
	 * No initializer, so a new instance reads 0 until setIdnMultiplosProdutos runs.
	 */
	private byte idnMultiplosProdutos;
	private String descricao;
	private String observacao;
	private String sglVisitaTipo;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Raw List: elements come back as Object and must be cast by the caller; the field stays null
	 * until setVisitaConfigList is called.
	 */
	private List visitaConfigList;
	private List visitaConfigCampoList;
	private List visitaList;
	
	public long getPK() {
		return getIdVisitaTipo();
	}
	
	public void setPK(long valor) {
		setIdVisitaTipo(valor);
	}
	
	public long getIdVisitaTipo() {
		return idVisitaTipo;
	}
	public void setIdVisitaTipo(long idVisitaTipo) {
		this.idVisitaTipo = idVisitaTipo;
	}
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public String getSglVisitaTipo() {
		return sglVisitaTipo;
	}
	public void setSglVisitaTipo(String sglVisitaTipo) {
		this.sglVisitaTipo = sglVisitaTipo;
	}

	public byte getIdnSistema() {
		return idnSistema;
	}

	public void setIdnSistema(byte idnSistema) {
		this.idnSistema = idnSistema;
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnMultiplosProdutos() {
		return idnMultiplosProdutos;
	}

	public void setIdnMultiplosProdutos(byte idnMultiplosProdutos) {
		this.idnMultiplosProdutos = idnMultiplosProdutos;
	}

	/**
	 * Returns the stored List reference rather than a copy, so changes made through the returned
	 * list are visible on this object.
	 */
	public List getVisitaConfigList() {
		return visitaConfigList;
	}

	public void setVisitaConfigList(List visitaConfigList) {
		this.visitaConfigList = visitaConfigList;
	}

	public List getVisitaConfigCampoList() {
		return visitaConfigCampoList;
	}

	public void setVisitaConfigCampoList(List visitaConfigCampoList) {
		this.visitaConfigCampoList = visitaConfigCampoList;
	}

	public List getVisitaList() {
		return visitaList;
	}

	public void setVisitaList(List visitaList) {
		this.visitaList = visitaList;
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
