/*
 * Converts a persisted Cidade into a CidadeEntity, returning null when given null.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

public class CidadeEntityFactory {

	public CidadeEntity createFrom(Cidade cidade) {

		CidadeEntity entity = null;

		if (cidade != null) {

			// Only the federative unit's identity is kept, so the entity does not hold the full
			// unit object.
			Identity<UnidadeFederativaEntity> unidadeFederativa = Identity.createFrom(cidade.getUnidadeFederativa());

			entity = new CidadeEntity(cidade.getIdCidade(), cidade.getCodigo(), cidade.getDescricao(), cidade.getDdd(),
					cidade.getNaturalidade(), unidadeFederativa);
		}

		return entity;
	}
}
