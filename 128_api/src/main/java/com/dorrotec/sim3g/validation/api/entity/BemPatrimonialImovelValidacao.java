/*
 * Validation for a real-estate asset requires a non-null id and a descricao that is non-empty and
 * within a length bound of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BemPatrimonialImovelValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		BemPatrimonialImovel entity = (BemPatrimonialImovel) ent;
		
		get("idBemPatrimonialImovel").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBemPatrimonialImovel()));//LongPK

		get("descricao").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getDescricao());

	}
}
