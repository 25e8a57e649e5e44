/*
 * Validation for a CampBrindeRegra entity requires a non-null id and bounds sglTipoValidacao to a
 * length of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampBrindeRegraValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CampBrindeRegra entity = (CampBrindeRegra) ent;
		
		get("idCampBrindeRegra").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCampBrindeRegra()));//LongPK

		get("sglTipoValidacao").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglTipoValidacao());

	}
}
