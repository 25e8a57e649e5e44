/*
 * Sets up validation for a Consulta: configure casts the model and, property by property, adds
 * checks and passes in the entity's value. Text properties get a LengthValidator only.
 * idnConsiderarUsuario and idnVerificado get a NotNullValidator, and idnAtivo gets an
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* Consulta Entity validation class
*/
public class ConsultaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		Consulta entity = (Consulta) model;
		this.get("idConsulta").add(new NotNullValidator()).value(new Long(entity.getIdConsulta()));
		this.get("descricao").add(new LengthValidator().max(80L)).value(entity.getDescricao());
		this.get("idnConsiderarUsuario").add(new NotNullValidator()).value(new Byte(entity.getIdnConsiderarUsuario()));
		this.get("nomeParametro").add(new LengthValidator().max(80L)).value(entity.getNomeParametro());
		this.get("campoUsuarioLogado").add(new LengthValidator().max(80L)).value(entity.getCampoUsuarioLogado());
		this.get("idnVerificado").add(new NotNullValidator()).value(new Byte(entity.getIdnVerificado()));
		// consultaSql is the only property here with two checks: a 5242880 bound and a
		// NotNullValidator. It does not get the NotEmptyStringValidator that other classes use for
		// required text.
		this.get("consultaSql").add(new LengthValidator().max(5242880L)).add(new NotNullValidator()).value(entity.getConsultaSql());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
	}
}
