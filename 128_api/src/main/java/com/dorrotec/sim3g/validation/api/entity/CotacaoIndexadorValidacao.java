/*
 * Checks two fields of a CotacaoIndexador: idCotacaoIndexador, boxed with new Long and given a
 * NotNullValidator, and hora, given a length limit of 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CotacaoIndexadorValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// Any arg that is not a CotacaoIndexador fails this cast.
		CotacaoIndexador entidade = (CotacaoIndexador) arg;

		// IdCotacaoIndexador
		get("idCotacaoIndexador")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCotacaoIndexador()));
		
		// Hora
		get("hora")
			.add(new LengthValidator().max(8))
			.value(entidade.getHora());
	}
}
