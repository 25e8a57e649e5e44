/*
 * Sets up validation for a ContatoPessoaEmail: configure casts the model, requires a non-null id
 * and bounds email at 80 and observacao at 4000 with LengthValidator. Neither text property gets a
 * NotEmptyStringValidator here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContatoPessoaEmail Entity validation class
*/
public class ContatoPessoaEmailValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContatoPessoaEmail entity = (ContatoPessoaEmail) model;
		this.get("idContatoPessoaEmail").add(new NotNullValidator()).value(new Long(entity.getIdContatoPessoaEmail()));
		this.get("email").add(new LengthValidator().max(80L)).value(entity.getEmail());
		this.get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
	}
}
