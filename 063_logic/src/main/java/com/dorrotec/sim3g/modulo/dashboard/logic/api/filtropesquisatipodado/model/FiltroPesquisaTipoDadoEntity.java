/*
 * Read-only entity with a long key, a description and a data-type code. getId exposes the key as
 * an Identity, and the factory in this package sets the fields.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class FiltroPesquisaTipoDadoEntity implements IEntity<FiltroPesquisaTipoDadoEntity> {

	long pk;
	String descricao;
	String sglTipoDado;

	@Override
	public Identity<FiltroPesquisaTipoDadoEntity> getId() {
		return Identity.createFrom(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

}
