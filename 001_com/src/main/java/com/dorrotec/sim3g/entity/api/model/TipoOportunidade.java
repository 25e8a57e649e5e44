/*
 * Holds one opportunity-type record: a description, active and default flags, a duration, an ERP
 * export flag and code, a version number, a short code and the list of its stage links. getPK and
 * setPK go through the id getter and setter, so the primary key and idTipoOportunidade are always
 * the same value. The whole class is marked for Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class TipoOportunidade implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoOportunidade;
	private String descricao;
	private byte idnAtivo = 1;
	private long duracao;
	private List tipoOportunidadeEtapaList;
	/**
	 * idnPadrao and idnExportadoERP start at 0, while idnAtivo starts at 1. A fresh instance is
	 * therefore active, not the default and not exported.
	 */
	private byte idnPadrao = 0;
	private byte idnExportadoERP = 0;
	private String codigoERP;
	private long wsVersao;
	private String sglTipoOportunidade;
	
	public long getPK() {
		return getIdTipoOportunidade();
	}
	
	public void setPK(long pkValue){
		setIdTipoOportunidade(pkValue);
	}

	public long getIdTipoOportunidade() {
		return idTipoOportunidade;
	}

	public void setIdTipoOportunidade(long idTipoOportunidade) {
		this.idTipoOportunidade = idTipoOportunidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public long getDuracao() { return duracao; }

	public void setDuracao(long duracao) { this.duracao = duracao; }

	public List getTipoOportunidadeEtapaList() {
		return tipoOportunidadeEtapaList;
	}

	public void setTipoOportunidadeEtapaList(List tipoOportunidadeEtapaList) {
		this.tipoOportunidadeEtapaList = tipoOportunidadeEtapaList;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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
	public String getSglTipoOportunidade() {
		return sglTipoOportunidade;
	}

	public void setSglTipoOportunidade(String sglTipoOportunidade) {
		this.sglTipoOportunidade = sglTipoOportunidade;
	}
}
