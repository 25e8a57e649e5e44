/*
 * Registers one rule for a PlanejamentoAgrupItem: the identifier, wrapped in a Long, must be
 * non-null. Other properties of the entity are left unchecked by this class.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoAgrupItemValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoAgrupItem planejamentoAgrupItem = (PlanejamentoAgrupItem) target;
		get("idPlanejamentoAgrupItem").add(new NotNullValidator()).value(new Long(planejamentoAgrupItem.getIdPlanejamentoAgrupItem()));
	}
}
