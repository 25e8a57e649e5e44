/*
 * Defines the rules for a RotaRealizada: data, local and rota must be non-null, hora must be
 * non-empty and at most 8 long, observacao and dia are only length-capped at 4000 and 45, and the
 * four idn flags plus the id are boxed and checked for null. Configuration runs top to bottom in
 * one pass over the entity's getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaRealizadaValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// hora is the only string field here with a non-empty rule; observacao and dia have no
		// presence rule.
		final RotaRealizada rotaRealizada = (RotaRealizada) object;
		
		get("idRotaRealizada")
			.add(new NotNullValidator())
			.value(new Long(rotaRealizada.getIdRotaRealizada()));

		get("data")
			.add(new NotNullValidator())
			.value(rotaRealizada.getData());

		get("hora")
			.add(new LengthValidator().max(8))
			.add(new NotEmptyStringValidator())
			.value(rotaRealizada.getHora());

		get("observacao")
			.add(new LengthValidator().max(4000))
			.value(rotaRealizada.getObservacao());

		get("local")
			.add(new NotNullValidator())
			.value(rotaRealizada.getLocal());

		get("rota")
			.add(new NotNullValidator())
			.value(rotaRealizada.getRota());

		get("idnEraPlanejado")
			.add(new NotNullValidator())
			.value(new Byte(rotaRealizada.getIdnEraPlanejado()));

		get("idnVendaRealizada")
			.add(new NotNullValidator())
			.value(new Byte(rotaRealizada.getIdnVendaRealizada()));

		get("dia")
			.add(new LengthValidator().max(45))
			.value(rotaRealizada.getDia());

		get("idnExportadoERP")
			.add(new NotNullValidator())
			.value(new Byte(rotaRealizada.getIdnExportadoERP()));

		get("idnProcessado")
			.add(new NotNullValidator())
			.value(new Byte(rotaRealizada.getIdnProcessado()));
	}

}
