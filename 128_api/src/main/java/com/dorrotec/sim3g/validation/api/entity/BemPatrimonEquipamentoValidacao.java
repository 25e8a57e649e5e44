/*
 * Validation for an equipment asset requires a non-null id and equipment type. The chassi text
 * gets a length bound of 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BemPatrimonEquipamentoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		BemPatrimonEquipamento entity = (BemPatrimonEquipamento) ent;
		
		get("idBemPatrimonEquipamento").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBemPatrimonEquipamento()));//LongPK

		get("tipoEquipamento").
			add(new NotNullValidator()).
			value(entity.getTipoEquipamento());

		get("chassi").
			add(new LengthValidator().max(new Long(20))).
			value(entity.getChassi());

	}
}
