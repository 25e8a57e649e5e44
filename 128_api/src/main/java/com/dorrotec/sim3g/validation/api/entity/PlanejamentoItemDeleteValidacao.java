/*
 * Registers two presence rules for a PlanejamentoItemDelete: its identifier, wrapped in a Long,
 * and planejamentoItem. Nothing else on the entity is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemDelete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoItemDeleteValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoItemDelete planejamentoItemDelete = (PlanejamentoItemDelete) target;
		get("idPlanejamentoItemDelete").add(new NotNullValidator()).value(new Long(planejamentoItemDelete.getIdPlanejamentoItemDelete()));
		get("planejamentoItem").add(new NotNullValidator()).value(planejamentoItemDelete.getPlanejamentoItem());
	}
}
