/*
 * Registers validation rules for an AnimalEstagio: a not-null check on the Long-wrapped id,
 * IdnValidator on idnAtivo, a length limit of 80 plus a non-empty check on descricao, and a
 * not-null check on the animalFinProdutiva reference, which is passed unwrapped.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AnimalEstagio
 */
public class AnimalEstagioValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AnimalEstagio argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AnimalEstagio obj = (AnimalEstagio) object;
		get("idAnimalEstagio").add(new NotNullValidator()).value(new Long(obj.getIdAnimalEstagio()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("animalFinProdutiva").add(new NotNullValidator()).value(obj.getAnimalFinProdutiva());
	}
}
