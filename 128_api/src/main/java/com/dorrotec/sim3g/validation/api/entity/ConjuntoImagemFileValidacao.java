/*
 * Sets up validation for a ConjuntoImagemFile: configure casts the model, requires a non-null id
 * and bounds imagem with a LengthValidator at 5242880. Other validators in this package use the
 * same bound for image and large-text properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConjuntoImagemFile Entity validation class
*/
public class ConjuntoImagemFileValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConjuntoImagemFile entity = (ConjuntoImagemFile) model;
		this.get("idConjuntoImagemFile").add(new NotNullValidator()).value(new Long(entity.getIdConjuntoImagemFile()));
		this.get("imagem").add(new LengthValidator().max(5242880L)).value(entity.getImagem());
	}
}
