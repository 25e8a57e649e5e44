/*
 * Converts a persisted Embalagem into an EmbalagemEntity, copying id, description, abbreviation
 * and code; a null input yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;

public class EmbalagemEntityFactory {
	
	public EmbalagemEntity create(final Embalagem embalagem) {

		EmbalagemEntity entity;
		if (embalagem == null) {
			entity = null;
		} else {

			//Converte UnidadeMedida para Identity<UnidadeMedidaEntity>
			Identity<UnidadeMedidaEntity> idUnidadeMedida = Identity.createFrom(embalagem.getUnidadeMedida());

			// Field order must match the EmbalagemEntity constructor: pk, description,
			// abbreviation, code, unit.
			entity = new EmbalagemEntity(embalagem.getIdEmbalagem(), embalagem.getDescricao(), embalagem.getSglEmbalagem(),
										 embalagem.getCodigo(), idUnidadeMedida);
		}

		return entity;
	}
 
}
