/*
 * Registers validation rules for an AnimalColoracao: a not-null check on the id wrapped in a Long,
 * IdnValidator on idnAtivo wrapped in a Byte, and on descricao a length limit of 80 followed by a
 * non-empty check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AnimalColoracao
 */
public class AnimalColoracaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AnimalColoracao argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AnimalColoracao obj = (AnimalColoracao) object;
		get("idAnimalColoracao").add(new NotNullValidator()).value(new Long(obj.getIdAnimalColoracao()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
	}
}
