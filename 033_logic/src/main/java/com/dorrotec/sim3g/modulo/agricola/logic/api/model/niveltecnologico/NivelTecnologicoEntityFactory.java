/*
 * Builds a NivelTecnologicoEntity from a stored NivelTecnologico by copying each field and turning
 * its byte active flag into a boolean.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

/**
 * Factory capaz de criar um {@link NivelTecnologicoEntity} a partir de um
 * {@link NivelTecnologico}.
 * 
 * 
 */
public class NivelTecnologicoEntityFactory implements IFactory<NivelTecnologico> {

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.dorrotec.model.api.IFactory#createFrom
	 */
	@Override
	public NivelTecnologicoEntity createFrom(NivelTecnologico nivelTecnologico) {
		NivelTecnologicoEntity entity = new NivelTecnologicoEntity();

		// Only a flag of exactly 1 counts as active; 0 or any other byte, such as 2, gives false.
		entity.ativo = nivelTecnologico.getIdnAtivo() == 1;
		// Assigning the fields directly skips the entity's not-null checks, so null values are
		// copied as they are.
		entity.codigo = nivelTecnologico.getCodigo();
		entity.descricao = nivelTecnologico.getDescricao();
		entity.pk = nivelTecnologico.getPK();
		entity.sglNivelTecnologico = nivelTecnologico.getSglNivelTecnologico();

		return entity;
	}
}
