/*
 * Builds the checks for a CuboProfileParametro across thirteen fields, each a get chain of field
 * name, validators and getter value. The boxed id and ordem, the Byte-boxed idnObrigatorio and
 * both references, cuboProfile and cuboTipoComponente, get a NotNullValidator. Only idnAtivo gets
 * an IdnValidator. Only descricao and nomeParametro pair a length limit of 80 with a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboProfileParametroValidacao extends EntityValidatorTemplate {

	/**
	 * The other text fields carry only length limits: 20 for limiteFaixaParametro, 80 for
	 * nomeTabelaOrigem and nomeColunaOrigem, 255 for instrucaoWhere and 4000 for
	 * instrucaoParametro.
	 */
	protected void configure(Object arg) {
		// Each field-name string is separate from its getter, so renaming a property means
		// changing the matching literal by hand.
		CuboProfileParametro entidade = (CuboProfileParametro) arg;

		// IdCuboProfileParametro
		get("idCuboProfileParametro")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboProfileParametro()));
		
		// IdnObrigatorio
		get("idnObrigatorio")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnObrigatorio()));
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());
		
		// Ordem
		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(entidade.getOrdem()));
		
		// LimiteFaixaParametro
		get("limiteFaixaParametro")
			.add(new LengthValidator().max(20))
			.value(entidade.getLimiteFaixaParametro());
		
		// NomeTabelaOrigem
		get("nomeTabelaOrigem")
			.add(new LengthValidator().max(80))
			.value(entidade.getNomeTabelaOrigem());
		
		// InstrucaoParametro
		get("instrucaoParametro")
			.add(new LengthValidator().max(4000))
			.value(entidade.getInstrucaoParametro());
		
		// NomeColunaOrigem
		get("nomeColunaOrigem")
			.add(new LengthValidator().max(80))
			.value(entidade.getNomeColunaOrigem());
		
		// NomeParametro
		get("nomeParametro")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getNomeParametro());
		
		// InstrucaoWhere
		get("instrucaoWhere")
			.add(new LengthValidator().max(255))
			.value(entidade.getInstrucaoWhere());
		
		// CuboProfile
		get("cuboProfile")
			.add(new NotNullValidator())
			.value(entidade.getCuboProfile());
		
		// CuboTipoComponente
		get("cuboTipoComponente")
			.add(new NotNullValidator())
			.value(entidade.getCuboTipoComponente());
	}

}
