/*
 * Builds the checks for a CuboProfileParamOpcao over six fields. The boxed id and ordem and the
 * cuboProfileParametro reference get a NotNullValidator, and the Byte-boxed idnAtivo gets an
 * IdnValidator. descricao needs a NotEmptyStringValidator and a limit of 80, while valor shares
 * the 80 limit with no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboProfileParamOpcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboProfileParamOpcaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// A null arg passes this cast and throws NullPointerException at
		// getIdCuboProfileParamOpcao.
		CuboProfileParamOpcao entidade = (CuboProfileParamOpcao) arg;

		// IdCuboProfileParamOpcao
		get("idCuboProfileParamOpcao")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboProfileParamOpcao()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());
		
		// Valor
		get("valor")
			.add(new LengthValidator().max(80))
			.value(entidade.getValor());
		
		// Ordem
		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(entidade.getOrdem()));
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// CuboProfileParametro
		get("cuboProfileParametro")
			.add(new NotNullValidator())
			.value(entidade.getCuboProfileParametro());
	}

}
