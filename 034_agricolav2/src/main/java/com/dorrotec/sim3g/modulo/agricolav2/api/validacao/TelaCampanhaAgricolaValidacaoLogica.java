/*
 * Validates the campaign screen from a Context rather than an entity: the values under CULTURA and
 * NIVELTECNOLOGICO must be present, and the value under AREA must be present and non-zero.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

/**
 * 
 * Validações para a entidade TelaCampanhaAgricola
 */
public class TelaCampanhaAgricolaValidacaoLogica extends EntityValidatorTemplate {
	
	protected void configure(final Object obj) {

		final Context contexto = (Context) obj;
		
		get("cultura").add(new NotNullValidator()).value(
				contexto.get("CULTURA"));

		get("nivelTecnologico").add(new NotNullValidator()).value(
				contexto.get("NIVELTECNOLOGICO"));

		get("area").add(new NotNullValidator()).add(new NotZeroValidator())
				.value(contexto.get("AREA"));
	}
}
