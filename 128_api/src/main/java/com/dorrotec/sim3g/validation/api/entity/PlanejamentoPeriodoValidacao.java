/*
 * Configures validation for a PlanejamentoPeriodo. The id, wrapped as a Long, and the
 * planejamentoItem reference each get a NotNullValidator. The three free-text fields acao,
 * resultadoEsperado and resultadoObtido each get only a LengthValidator with max 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoPeriodo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoPeriodoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final PlanejamentoPeriodo planejamentoPeriodo = (PlanejamentoPeriodo) entity;
		this.get("idPlanejamentoPeriodo").add(new NotNullValidator()).value(
				new Long(planejamentoPeriodo.getIdPlanejamentoPeriodo()));
		// None of these three text fields gets a NotEmptyStringValidator, unlike the descricao
		// fields in the other validators here.
		this.get("acao").add(new LengthValidator().max(4000)).value(planejamentoPeriodo.getAcao());
		this.get("resultadoEsperado").add(new LengthValidator().max(4000)).value(
				planejamentoPeriodo.getResultadoEsperado());
		this.get("resultadoObtido").add(new LengthValidator().max(4000)).value(planejamentoPeriodo.getResultadoObtido());
		this.get("planejamentoItem").add(new NotNullValidator()).value(planejamentoPeriodo.getPlanejamentoItem());

	}
}
