/*
 * Configures validation for a Prioridade. The id and peso, each wrapped with new Long, and the
 * tipoImpacto and tipoUrgencia references each get a NotNullValidator. cor gets only a
 * LengthValidator with max 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PrioridadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final Prioridade prioridade = (Prioridade) entity;
		this.get("idPrioridade").add(new NotNullValidator()).value(new Long(prioridade.getIdPrioridade()));
		this.get("peso").add(new NotNullValidator()).value(new Long(prioridade.getPeso()));
		// cor uses the same max of 20 as the cor field of PlanejamentoMetrica.
		this.get("cor").add(new LengthValidator().max(20)).value(prioridade.getCor());
		this.get("tipoImpacto").add(new NotNullValidator()).value(prioridade.getTipoImpacto());
		this.get("tipoUrgencia").add(new NotNullValidator()).value(prioridade.getTipoUrgencia());

	}
}
