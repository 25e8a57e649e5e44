/*
 * Holds one agenda type: key, description, short code, system flag, optional parent type, color
 * string, image bytes, active flag, ERP code and version counter, all under Envers auditing. The
 * parent link points to another TipoAgenda, so types can form a hierarchy whose top entries hold a
 * null parent. getPK and setPK delegate to the named id accessors, keeping a single key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoAgenda implements IPrimaryKey, IDescricao, IIdnAtivo {

	private long idTipoAgenda;
	private String descricao;
	private String sglTipoAgenda;
	/**
	 * Starts at 0 for every new instance; only setIdnSistema changes it.
	 */
	private byte idnSistema = 0;
	private TipoAgenda tipoAgendaSuperior;
	private String cor;
	/**
	 * The array is stored and returned by reference, so a caller that mutates it after setImagem
	 * or getImagem also changes this entity's image.
	 */
	private byte[] imagem;
	private byte idnAtivo;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return getIdTipoAgenda();
	}

	public void setPK(long pkValue) {
		setIdTipoAgenda(pkValue);
	}

	public long getIdTipoAgenda() {
		return idTipoAgenda;
	}

	public void setIdTipoAgenda(long idTipoAgenda) {
		this.idTipoAgenda = idTipoAgenda;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte getIdnSistema() {
		return idnSistema;
	}

	public void setIdnSistema(byte idnSistema) {
		this.idnSistema = idnSistema;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public String getSglTipoAgenda() {
		return sglTipoAgenda;
	}

	public void setSglTipoAgenda(String sglTipoAgenda) {
		this.sglTipoAgenda = sglTipoAgenda;
	}

	public TipoAgenda getTipoAgendaSuperior() {
		return tipoAgendaSuperior;
	}

	public void setTipoAgendaSuperior(TipoAgenda tipoAgendaSuperior) {
		this.tipoAgendaSuperior = tipoAgendaSuperior;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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
