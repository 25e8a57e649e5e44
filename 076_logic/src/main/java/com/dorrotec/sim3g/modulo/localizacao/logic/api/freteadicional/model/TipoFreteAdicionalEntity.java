/*
 * Value object for an additional-freight type, holding its pk, description and abbreviation code,
 * readable only through getters. getId wraps pk in a new Identity on each call. The factory fills
 * sglTipoFrete from getSglTipoFreteAdicional of the source row.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoFreteAdicionalEntity implements IEntity<TipoFreteAdicionalEntity> {
	long pk;
	String descricao;
	String sglTipoFrete;

	public TipoFreteAdicionalEntity (long pk, String descricao, String sglTipoFrete) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoFrete = sglTipoFrete;
	}

	public Identity<TipoFreteAdicionalEntity> getId() {
		return Identity.createFrom(pk);
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoFrete() {
		return sglTipoFrete;
	}
}
