/*
 * Registers two presence rules for a PlanejamentoItem: its identifier, wrapped in a Long, and
 * planejamento. No text or idn property is validated by this class.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoItemValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoItem planejamentoItem = (PlanejamentoItem) target;
		get("idPlanejamentoItem").add(new NotNullValidator()).value(new Long(planejamentoItem.getIdPlanejamentoItem()));
		get("planejamento").add(new NotNullValidator()).value(planejamentoItem.getPlanejamento());
	}
}
