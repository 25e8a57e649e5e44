/*
 * Sets up null checks on two ParceiroLocal properties, the id boxed as a Long and idnExportadoERP
 * boxed as a Byte. Each check is attached to the entry fetched by its property name.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroLocalValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroLocal parceiroLocal = (ParceiroLocal)entity;
		get("idParceiroLocal").add(new NotNullValidator()).value(new Long(parceiroLocal.getIdParceiroLocal()));
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(parceiroLocal.getIdnExportadoERP()));

	}

}
