/*
 * Business value for a color that carries its key, text fields, active flag, order and GrupoCor.
 * All fields are set once in the constructor and exposed only through getters, so an instance does
 * not change after it is built.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.cor.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;

/**
 * Classe Entidade de negócio de Cor.
 * 
 * @see IEntity
 * @see Identity
 * */
public class CorEntity implements IEntity<CorEntity> {

	private long pk;
	private String descricao;
	private String codigo;
	private String cor;
	private byte idnAtivo;
	private long ordem;
	private GrupoCor grupoCor;

	public CorEntity(long pk, String descricao, String codigo, String cor, byte idnAtivo,
			long ordem, GrupoCor grupoCor) {
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.cor = cor;
		this.idnAtivo = idnAtivo;
		this.ordem = ordem;
		this.grupoCor = grupoCor;
	}

	/**
	 * Wraps the primary key in a new Identity on each call.
	 */
	public Identity<CorEntity> getId() {
		return new Identity<CorEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getCor() {
		return cor;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public long getOrdem() {
		return ordem;
	}

	public GrupoCor getGrupoCor() {
		return grupoCor;
	}

}
