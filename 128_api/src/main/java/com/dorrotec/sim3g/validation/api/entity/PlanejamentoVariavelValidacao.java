/*
 * Configures validation for a PlanejamentoVariavel. The id (wrapped as a Long), variavel and valor
 * each get a NotNullValidator. The text fields tipo and operacao each get a LengthValidator with
 * max 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoVariavelValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final PlanejamentoVariavel planejamentoVariavel = (PlanejamentoVariavel) entity;
		this.get("idPlanejamentoVariavel").add(new NotNullValidator()).value(
				new Long(planejamentoVariavel.getIdPlanejamentoVariavel()));
		this.get("variavel").add(new NotNullValidator()).value(planejamentoVariavel.getVariavel());
		this.get("valor").add(new NotNullValidator()).value(planejamentoVariavel.getValor());
		// tipo and operacao receive only the LengthValidator, with no not-null or not-empty rule
		// attached.
		this.get("tipo").add(new LengthValidator().max(80)).value(planejamentoVariavel.getTipo());
		this.get("operacao").add(new LengthValidator().max(80)).value(planejamentoVariavel.getOperacao());

	}
}
