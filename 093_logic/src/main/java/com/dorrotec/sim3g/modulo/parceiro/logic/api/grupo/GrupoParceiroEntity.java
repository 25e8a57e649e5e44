/*
 * Immutable partner group whose fields are fixed by the constructor; getId builds a new Identity
 * from pk on each call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * A partner group: pk, active flag and description.
 */
public class GrupoParceiroEntity implements IEntity<GrupoParceiroEntity> {

	/**
	 * The ativo flag is stored, but this class offers no getter for it.
	 */
	private final long pk;
	private final boolean ativo;
	private final String descricao;

	public GrupoParceiroEntity(long pk, boolean ativo, String descricao) {
		this.pk = pk;
		this.ativo = ativo;
		this.descricao = descricao;
	}

	@Override
	public Identity<GrupoParceiroEntity> getId() {
		return new Identity<GrupoParceiroEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}
}
