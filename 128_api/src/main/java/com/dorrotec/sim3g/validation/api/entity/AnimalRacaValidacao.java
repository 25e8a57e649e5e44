/*
 * Registers validation rules for an AnimalRaca: a not-null check on the Long-wrapped id,
 * IdnValidator on idnAtivo, a length limit of 80 plus a non-empty check on descricao, and a
 * not-null check on the tipoAnimal reference, which is passed as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AnimalRaca
 */
public class AnimalRacaValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AnimalRaca argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AnimalRaca obj = (AnimalRaca) object;
		get("idAnimalRaca").add(new NotNullValidator()).value(new Long(obj.getIdAnimalRaca()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("tipoAnimal").add(new NotNullValidator()).value(obj.getTipoAnimal());
	}
}
