/*
 * Sets up validation for a Conexao: configure casts the model, then for each property calls get
 * with the property name, adds validators and passes in the entity's current value. Every text
 * property has a LengthValidator with max 80. All text properties except tipoConexao also get a
 * NotEmptyStringValidator. idnAtivo is boxed to Byte and checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* Conexao Entity validation class
*/
public class ConexaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		// The cast throws ClassCastException if configure receives an object of any other type.
		Conexao entity = (Conexao) model;
		this.get("idConexao").add(new NotNullValidator()).value(new Long(entity.getIdConexao()));
		this.get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		this.get("tipoConexao").add(new LengthValidator().max(80L)).value(entity.getTipoConexao());
		this.get("driver").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDriver());
		this.get("url").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getUrl());
		this.get("usuario").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getUsuario());
		this.get("senha").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getSenha());
		this.get("dialect").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDialect());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
	}
}
