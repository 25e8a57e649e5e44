/*
 * Immutable size record holding key, description, active flag, order and size group, all set once
 * by the constructor and exposed only through getters. getId wraps the same primary key that getPk
 * returns in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;

public class TamanhoEntity implements IEntity<TamanhoEntity>{
	private long pk;
	private String descricao;
	private byte idnAtivo;
	private long ordem;
	private GrupoTamanho grupoTamanho;

	public TamanhoEntity(long pk, String descricao, byte idnAtivo, long ordem, GrupoTamanho grupoTamanho) {
		this.pk = pk;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		this.ordem = ordem;
		this.grupoTamanho = grupoTamanho;
	}

	@Override
	public Identity<TamanhoEntity> getId() {
		return new Identity<TamanhoEntity>(pk);
	}

	/**
	 * @return the pk
	 */
	public long getPk() {
		return pk;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @return the grupoTamanho
	 */
	public GrupoTamanho getGrupoTamanho() {
		return grupoTamanho;
	}

}
