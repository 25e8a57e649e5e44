/*
 * Sets up validation for a ConjuntoCatalogo: configure casts the model and adds a single rule, a
 * NotNullValidator on the id boxed into a Long; no other property is checked here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConjuntoCatalogo Entity validation class
*/
public class ConjuntoCatalogoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConjuntoCatalogo entity = (ConjuntoCatalogo) model;
		this.get("idConjuntoCatalogo").add(new NotNullValidator()).value(new Long(entity.getIdConjuntoCatalogo()));
	}
}
