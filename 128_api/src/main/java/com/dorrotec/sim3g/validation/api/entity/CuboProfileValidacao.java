/*
 * Builds the checks for a CuboProfile over six fields. The boxed id and ordem need a
 * NotNullValidator and idnAtivo needs an IdnValidator. descricao and sglTipoQuery each get a
 * length limit, 80 and 10, plus a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboProfileValidacao extends EntityValidatorTemplate {

	/**
	 * query carries the 5242880 limit together with a NotNullValidator, so it is checked for both
	 * null and length, but it gets no emptiness check.
	 */
	protected void configure(Object arg) {
		CuboProfile entidade = (CuboProfile) arg;
		// IdCuboProfile
		get("idCuboProfile")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboProfile()));
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// Ordem
		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(entidade.getOrdem()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());

		// SglTipoQuery
		get("sglTipoQuery")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglTipoQuery());
		
		// Query
		get("query")
			.add(new LengthValidator().max(5242880))
			.add(new NotNullValidator())
			.value(entidade.getQuery());
	}
}
