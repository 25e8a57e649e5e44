/*
 * Sets up validation for a ConjuntoImagem: configure casts the model and gives a NotNullValidator
 * to the id, to ordem and to the conjunto reference.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConjuntoImagem Entity validation class
*/
public class ConjuntoImagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConjuntoImagem entity = (ConjuntoImagem) model;
		this.get("idConjuntoImagem").add(new NotNullValidator()).value(new Long(entity.getIdConjuntoImagem()));
		// ordem is boxed into a Long in the same way as the id before it is passed to value.
		this.get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
		this.get("conjunto").add(new NotNullValidator()).value(entity.getConjunto());
	}
}
