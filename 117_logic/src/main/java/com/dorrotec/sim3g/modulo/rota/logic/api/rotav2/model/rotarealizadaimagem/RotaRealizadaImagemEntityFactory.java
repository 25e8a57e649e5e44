/*
 * Converts a persisted RotaRealizadaImagem into a RotaRealizadaImagemEntity, reducing the related
 * route to its primary key.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.rotarealizadaimagem;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntity;

public class RotaRealizadaImagemEntityFactory implements IFactory<RotaRealizadaImagem> {

	@Override
	public RotaRealizadaImagemEntity createFrom(RotaRealizadaImagem rotaRealizadaImagem) {
		RotaRealizadaImagemEntity entity = null;
		// Null input yields null, but a non-null input whose getRotaRealizada() is null throws
		// NullPointerException on getPK.
		if (rotaRealizadaImagem != null) {
			Identity<RotaRealizadaEntity> rotaRealizada = Identity.createFrom(rotaRealizadaImagem.getRotaRealizada().getPK());
			entity = new RotaRealizadaImagemEntity(rotaRealizadaImagem.getPK(), rotaRealizadaImagem.getImagem(), rotaRealizadaImagem.getOrdem(), rotaRealizada);
		}
		return entity;
	}

}
