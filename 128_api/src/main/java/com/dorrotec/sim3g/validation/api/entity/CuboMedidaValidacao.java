/*
 * Builds the checks for a CuboMedida over nine fields. Each field is a get chain that adds
 * validators and then supplies the getter's value. The boxed id and ordem and the cuboProfile
 * reference get a NotNullValidator, and idnAtivo gets an IdnValidator. descricao, sglTipoCalculo
 * and mascara add a NotEmptyStringValidator on top of limits of 80, 10 and 20. campoChave (limit
 * 80) and script (limit 4000) get no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboMedidaValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// The cast fixes the argument type, and any other type throws ClassCastException.
		CuboMedida entidade = (CuboMedida) arg;
		// IdCuboMedida
		get("idCuboMedida")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboMedida()));
		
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
		
		// SglTipoCalculo
		get("sglTipoCalculo")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglTipoCalculo());
		
		// CampoChave
		get("campoChave")
			.add(new LengthValidator().max(80))
			.value(entidade.getCampoChave());
		
		// Mascara
		get("mascara")
			.add(new LengthValidator().max(20))
			.add(new NotEmptyStringValidator())
			.value(entidade.getMascara());
		
		// Script
		get("script")
			.add(new LengthValidator().max(4000))
			.value(entidade.getScript());
		
		// CuboProfile
		get("cuboProfile")
			.add(new NotNullValidator())
			.value(entidade.getCuboProfile());
	}

}
