/*
 * Registers validation rules for an AnimalGrauSangue: a not-null check on the id wrapped in a
 * Long, IdnValidator on idnAtivo wrapped in a Byte, and on descricao a length limit of 80 followed
 * by a non-empty check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.AnimalGrauSangue;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AnimalGrauSangue
 */
public class AnimalGrauSangueValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AnimalGrauSangue argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AnimalGrauSangue obj = (AnimalGrauSangue) object;
		get("idAnimalGrauSangue").add(new NotNullValidator()).value(new Long(obj.getIdAnimalGrauSangue()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
	}
}
