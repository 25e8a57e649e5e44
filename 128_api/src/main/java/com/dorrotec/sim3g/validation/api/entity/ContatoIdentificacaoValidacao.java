/*
 * Sets up validation for a ContatoIdentificacao: configure casts the model and requires a non-null
 * id plus non-null tipoIdentificacao and contatoPessoa references. documentoIdentificacao gets
 * only a LengthValidator with max 80 and no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContatoIdentificacao Entity validation class
*/
public class ContatoIdentificacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContatoIdentificacao entity = (ContatoIdentificacao) model;
		this.get("idContatoIdentificacao").add(new NotNullValidator()).value(new Long(entity.getIdContatoIdentificacao()));
		this.get("tipoIdentificacao").add(new NotNullValidator()).value(entity.getTipoIdentificacao());
		this.get("contatoPessoa").add(new NotNullValidator()).value(entity.getContatoPessoa());
		this.get("documentoIdentificacao").add(new LengthValidator().max(80L)).value(entity.getDocumentoIdentificacao());
	}
}
