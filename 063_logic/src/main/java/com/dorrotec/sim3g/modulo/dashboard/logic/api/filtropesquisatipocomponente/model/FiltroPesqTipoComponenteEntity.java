/*
 * Read-only entity with a long key, a description and a component-type code. getId wraps the key
 * in an Identity. The fields are package-private so that the factory in this package can fill them
 * directly.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class FiltroPesqTipoComponenteEntity implements IEntity<FiltroPesqTipoComponenteEntity> {

	long pk;
	String descricao;
	/**
	 * Filled by the factory from the source record's getSglTipoDado value.
	 */
	String sglTipoComponente;

	@Override
	public Identity<FiltroPesqTipoComponenteEntity> getId() {
		return Identity.createFrom(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoComponente() {
		return sglTipoComponente;
	}

}
