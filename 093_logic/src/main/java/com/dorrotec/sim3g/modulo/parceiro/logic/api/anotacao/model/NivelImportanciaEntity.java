/*
 * Holds one importance level: a key, a description, a status byte and a colour code. pk has no
 * setter, so only the four-argument constructor sets it, and getId wraps it in an Identity. The
 * other three fields can be changed afterwards.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class NivelImportanciaEntity implements IEntity<NivelImportanciaEntity> {

	protected long pk;
	protected String descricao;
	/**
	 * NivelImportanciaEntityFactory fills this from the stored row's getIdnAtivo value.
	 */
	protected byte situacao;
	protected String sglCorSemaforo;
	
	/**
	 * Leaves pk at 0, so getId then yields an Identity built from 0.
	 */
	public NivelImportanciaEntity() {}

	public NivelImportanciaEntity(long pk, String descricao, byte situacao,	String sglCorSemaforo) {
		this.pk = pk;
		this.descricao = descricao;
		this.situacao = situacao;
		this.sglCorSemaforo = sglCorSemaforo;
	}
	
	@Override
	public Identity<NivelImportanciaEntity> getId() {
		return new Identity<NivelImportanciaEntity>(getPk());
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

	public String getSglCorSemaforo() {
		return sglCorSemaforo;
	}

	public void setSglCorSemaforo(String sglCorSemaforo) {
		this.sglCorSemaforo = sglCorSemaforo;
	}
}
