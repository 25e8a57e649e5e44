/*
 * Sets up validation for a Conjuge: configure casts the model, requires a non-null id and gives
 * nome, documentoIdentificacao and profissao a LengthValidator with max 80. None of these text
 * properties gets a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* Conjuge Entity validation class
*/
public class ConjugeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		Conjuge entity = (Conjuge) model;
		this.get("idConjuge").add(new NotNullValidator()).value(new Long(entity.getIdConjuge()));
		this.get("nome").add(new LengthValidator().max(80L)).value(entity.getNome());
		this.get("documentoIdentificacao").add(new LengthValidator().max(80L)).value(entity.getDocumentoIdentificacao());
		this.get("profissao").add(new LengthValidator().max(80L)).value(entity.getProfissao());
		// siglaSexo uses the tighter bound of 10.
		this.get("siglaSexo").add(new LengthValidator().max(10L)).value(entity.getSiglaSexo());
	}
}
