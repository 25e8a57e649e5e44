/*
 * Holds a collection's primary key, code, description, acronym and active flag, and exposes them
 * through getters and an Identity built from the key.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.colecao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ColecaoEntity implements IEntity<ColecaoEntity> {
	
	long pk;
	String codigo;
	String descricao;
	String  sglColecao;
	byte idnAtivo;

	/**
	 * Package-private, so instances are built inside this package, as ColecaoEntityFactory does.
	 */
	ColecaoEntity (long pk, String codigo, String descricao, String sglColecao, byte idnAtivo) {
		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.sglColecao = sglColecao;
		this.idnAtivo = idnAtivo;
	}
	
	public Identity<ColecaoEntity> getId() {
		// A new Identity wrapping the key is made on each call.
		return new Identity<ColecaoEntity>(pk);
	}

	public String getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public String sglColecao() {
		return sglColecao;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	@Override
	public String toString(){
		return this.descricao;
	}
}
