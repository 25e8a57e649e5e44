/*
 * Validation for an animal asset puts not-null rules on the id, tipoAnimal and animalFinProdutiva.
 * The other six text properties get length bounds only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BemPatrimonialAnimalValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if any other entity type is passed in.
		BemPatrimonialAnimal entity = (BemPatrimonialAnimal) ent;
		
		get("idBemPatrimonialAnimal").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBemPatrimonialAnimal()));//LongPK

		get("tipoAnimal").
			add(new NotNullValidator()).
			value(entity.getTipoAnimal());

		get("animalFinProdutiva").
			add(new NotNullValidator()).
			value(entity.getAnimalFinProdutiva());

		get("sglSexo").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglSexo());

		get("brinco").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getBrinco());

		get("semen").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getSemen());

		get("registro").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getRegistro());

		get("nomePai").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getNomePai());

		get("nomeMae").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getNomeMae());

	}
}
