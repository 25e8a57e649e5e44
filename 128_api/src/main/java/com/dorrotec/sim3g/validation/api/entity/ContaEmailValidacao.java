/*
 * Sets up validation for a ContaEmail: configure casts the model and, for each property, calls get
 * with its name, adds checks and passes the entity's value. Every text property, including senha
 * and porta, gets both a LengthValidator and a NotEmptyStringValidator. Of the five idn flags,
 * only idnAtivo uses IdnValidator; the other four are boxed to Byte and get only a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContaEmail Entity validation class
*/
public class ContaEmailValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContaEmail entity = (ContaEmail) model;
		this.get("idContaEmail").add(new NotNullValidator()).value(new Long(entity.getIdContaEmail()));
		this.get("nome").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getNome());
		this.get("email").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getEmail());
		this.get("senha").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getSenha());
		this.get("sglTipoConexaoSegura").add(new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglTipoConexaoSegura());
		this.get("endereco").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getEndereco());
		// porta is held as text and bounded at 10, and sglTipoConexaoSegura at 20; the remaining
		// text properties use 80.
		this.get("porta").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getPorta());
		this.get("idnAutenticacao").add(new NotNullValidator()).value(new Byte(entity.getIdnAutenticacao()));
		this.get("idnStartTsl").add(new NotNullValidator()).value(new Byte(entity.getIdnStartTsl()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
		this.get("idnVerificado").add(new NotNullValidator()).value(new Byte(entity.getIdnVerificado()));
	}
}
