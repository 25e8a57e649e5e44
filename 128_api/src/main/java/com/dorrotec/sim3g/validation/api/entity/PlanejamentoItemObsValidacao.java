/*
 * Registers three rules for a PlanejamentoItemObs: the identifier and planejamentoItemMetrica must
 * be present, and observacao may hold up to 4000 in length, the same limit used for observacao on
 * Pesquisa.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemObs;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoItemObsValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoItemObs planejamentoItemObs = (PlanejamentoItemObs) target;
		get("idPlanejamentoItemObs").add(new NotNullValidator()).value(new Long(planejamentoItemObs.getIdPlanejamentoItemObs()));
		get("observacao").add(new LengthValidator().max(4000l)).value(planejamentoItemObs.getObservacao());
		get("planejamentoItemMetrica").add(new NotNullValidator()).value(planejamentoItemObs.getPlanejamentoItemMetrica());
	}
}
