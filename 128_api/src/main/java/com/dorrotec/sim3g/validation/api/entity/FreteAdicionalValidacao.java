/*
 * Configures validation of a FreteAdicional with two rules, a NotNullValidator on the boxed id and
 * one on the tipoFreteAdicional reference, with no length limit on any field.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FreteAdicionalValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FreteAdicional freteAdicional = (FreteAdicional) entity;

		this.get("idFreteAdicional").add(new NotNullValidator()).value(new Long(freteAdicional.getIdFreteAdicional()));
		this.get("tipoFreteAdicional").add(new NotNullValidator()).value(freteAdicional.getTipoFreteAdicional());
	}
}
