/*
 * Validation for a CampBrindeRestricao entity requires a non-null id. The two code properties,
 * sglTipoRestricao and sglClasseVenda, are each bounded to a length of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampBrindeRestricao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampBrindeRestricaoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the argument is not this entity type.
		CampBrindeRestricao entity = (CampBrindeRestricao) ent;
		
		get("idCampBrindeRestricao").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCampBrindeRestricao()));//LongPK

		get("sglTipoRestricao").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglTipoRestricao());

		get("sglClasseVenda").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglClasseVenda());

	}
}
