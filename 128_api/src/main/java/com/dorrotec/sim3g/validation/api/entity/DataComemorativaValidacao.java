/*
 * Sets up validation for a DataComemorativa: a non-null id and a descricao of at most 80 that must
 * not be empty. The mes and dia numbers are boxed as Long, and the two Byte flags idnRepeteTodoAno
 * and idnFeriado must both be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DataComemorativaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DataComemorativa entityValue = (DataComemorativa) entity;

		this.get("idDataComemorativa").add(new NotNullValidator()).value(new Long(entityValue.getIdDataComemorativa()));
		// The two validators on descricao apply to the same value, in the order they were added.
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entityValue.getDescricao());
		// mes and dia get only NotNullValidator here; no other rule is attached to them.
		this.get("mes").add(new NotNullValidator()).value(new Long(entityValue.getMes()));
		this.get("dia").add(new NotNullValidator()).value(new Long(entityValue.getDia()));
		this.get("idnRepeteTodoAno").add(new NotNullValidator()).value(new Byte(entityValue.getIdnRepeteTodoAno()));
		this.get("idnFeriado").add(new NotNullValidator()).value(new Byte(entityValue.getIdnFeriado()));
	}
}
