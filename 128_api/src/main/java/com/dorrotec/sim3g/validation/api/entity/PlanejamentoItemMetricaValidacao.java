/*
 * Registers two rules for a PlanejamentoItemMetrica: the identifier must be present, and texto is
 * capped at a length of 400. texto has no non-empty requirement, so it may be left blank.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoItemMetricaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoItemMetrica planejamentoItemMetrica = (PlanejamentoItemMetrica) target;
		get("idPlanejamentoItemMetrica").add(new NotNullValidator()).value(new Long(planejamentoItemMetrica.getIdPlanejamentoItemMetrica()));
		get("texto").add(new LengthValidator().max(400l)).value(planejamentoItemMetrica.getTexto());
	}
}
