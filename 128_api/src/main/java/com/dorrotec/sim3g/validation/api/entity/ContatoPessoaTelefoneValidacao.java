/*
 * Sets up validation for a ContatoPessoaTelefone: configure casts the model and requires a
 * non-null id, while each of the three text properties gets only a LengthValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContatoPessoaTelefone Entity validation class
*/
public class ContatoPessoaTelefoneValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContatoPessoaTelefone entity = (ContatoPessoaTelefone) model;
		this.get("idContatoPessoaTelefone").add(new NotNullValidator()).value(new Long(entity.getIdContatoPessoaTelefone()));
		// Bounds differ per property: telefone 40, observacao 4000 and operadora 20.
		this.get("telefone").add(new LengthValidator().max(40L)).value(entity.getTelefone());
		this.get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		this.get("operadora").add(new LengthValidator().max(20L)).value(entity.getOperadora());
	}
}
