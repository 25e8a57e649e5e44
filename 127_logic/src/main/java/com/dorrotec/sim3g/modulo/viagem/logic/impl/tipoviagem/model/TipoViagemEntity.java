/*
 * Wraps a TipoViagem model in an AEntity, either a new empty one or a given instance, and exposes
 * its description.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class TipoViagemEntity extends AEntity<TipoViagem> {

	public TipoViagemEntity() {
		super(new TipoViagem());
	}

	public TipoViagemEntity(TipoViagem entity) {
		super(entity);
	}

	public String getDescricao() {
		// Reads from the inherited dbEntity field, so the result depends on which TipoViagem the
		// constructor handed to the superclass.
		return dbEntity.getDescricao();
	}

}
