/*
 * Maps a TipoFreteAdicional row to a TipoFreteAdicionalEntity and returns null for a null row. The
 * source's sglTipoFreteAdicional becomes the entity's sglTipoFrete, and the method's return type
 * is the wider IEntity<?>.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

public class TipoFreteAdicionalEntityFactory implements IFactory<TipoFreteAdicional> {
	@Override
	public IEntity<?> createFrom(TipoFreteAdicional tipoFreteAdicional) {
		return (tipoFreteAdicional == null ? null: new TipoFreteAdicionalEntity(tipoFreteAdicional.getPK(),
													tipoFreteAdicional.getDescricao(),
													tipoFreteAdicional.getSglTipoFreteAdicional() ));
	}
}
