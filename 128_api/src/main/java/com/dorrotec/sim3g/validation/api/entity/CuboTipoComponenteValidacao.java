/*
 * Checks a CuboTipoComponente. Its boxed id gets a NotNullValidator, and descricao and sglTipoDado
 * each get a length limit, 80 and 10, plus a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboTipoComponente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboTipoComponenteValidacao extends EntityValidatorTemplate {

	/**
	 * The three chains run in fixed order on every call.
	 */
	protected void configure(Object arg) {
		// A null arg passes the cast and throws NullPointerException at getIdCuboTipoComponente.
		CuboTipoComponente entidade = (CuboTipoComponente) arg;
		// IdCuboTipoComponente
		get("idCuboTipoComponente")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboTipoComponente()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());
		
		// SglTipoDado
		get("sglTipoDado")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglTipoDado());
	}

}
