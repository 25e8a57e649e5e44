/*
 * Sets up validation for the entity joining a knowledge-base record to a call: configure casts its
 * argument and then puts a not-null rule on the id and on both references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConhecimentoChamadoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException for any other entity type.
		BaseConhecimentoChamado entity = (BaseConhecimentoChamado) ent;
		
		get("idBaseConhecimentoChamado").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBaseConhecimentoChamado()));//LongPK

		get("baseConhecimento").
			add(new NotNullValidator()).
			value(entity.getBaseConhecimento());

		get("chamado").
			add(new NotNullValidator()).
			value(entity.getChamado());

	}
}
