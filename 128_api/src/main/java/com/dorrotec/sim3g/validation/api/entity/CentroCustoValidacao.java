/*
 * Registers validation rules for a CentroCusto, one property at a time: get names the property,
 * add chains its validators and value passes the current value. descricao and codigo share an 80
 * cap but only descricao gets a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CentroCustoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		// A null argument passes this cast and then fails with a NullPointerException at the first
		// getter call.
		CentroCusto centroCusto = (CentroCusto) obj;

		get("idCentroCusto").add(new NotNullValidator())
				.value(new Long(centroCusto.getIdCentroCusto()));

		get("descricao").add(new LengthValidator().max(80)).add(
				new NotEmptyStringValidator()).value(centroCusto.getDescricao());

		get("codigo").add(new LengthValidator().max(80)).value(centroCusto.getCodigo());

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(centroCusto.getIdnAtivo()));


	}
}
