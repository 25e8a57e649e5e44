/*
 * Line entity holding a primary key, description, code and sigla, exposed only through getters.
 * Its constructor is package-private, so instances are created by LinhaEntityFactory in the same
 * package.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linha.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class LinhaEntity implements IEntity<LinhaEntity> {

	long pk;
	String descricao;
	String codigo;
	String sglLinha;
	
	LinhaEntity(long pk, String descricao, String codigo, String sglLinha) {
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.sglLinha = sglLinha;
	}
	
	@Override
	public Identity<LinhaEntity> getId() {
		// Wraps pk in a fresh Identity on each call.
		return new Identity<LinhaEntity>(pk);
	}
	
	@Override
	public String toString() {
		// The text form is the description, which may be null.
		return descricao;
	}

	
	public String getDescricao() {
		return descricao;
	}

	
	public String getCodigo() {
		return codigo;
	}

	
	public String getSglLinha() {
		return sglLinha;
	}

	
}
