/*
 * Holds one reminder-time option: key, description, a numeric tempo value, default and active
 * flags and a version counter, all audited by Envers. getPK and setPK route through the named id
 * accessors, so generic key handling and code using getIdTempoLembrete share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class TempoLembrete implements IPrimaryKey, Serializable, IDescricao, IIdnPadrao, IIdnAtivo{

	private static final long serialVersionUID = 1L;

	private long idTempoLembrete;
	private String descricao;
	/**
	 * A plain long with no unit stored beside it and no range check; a new instance starts at 0.
	 */
	private long tempo;
	/**
	 * Neither this flag nor idnAtivo has an initializer, so a new instance is both non-default and
	 * inactive (0) until set.
	 */
	private byte idnPadrao;
	private byte idnAtivo;
	private long wsVersao;

	public long getPK() {
		return getIdTempoLembrete();
	}

	public void setPK(long pkValue) {
		setIdTempoLembrete(pkValue);
	}

	public long getIdTempoLembrete() {
		return idTempoLembrete;
	}

	public void setIdTempoLembrete(long idTempoLembrete) {
		this.idTempoLembrete = idTempoLembrete;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getTempo() {
		return tempo;
	}

	public void setTempo(long tempo) {
		this.tempo = tempo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
