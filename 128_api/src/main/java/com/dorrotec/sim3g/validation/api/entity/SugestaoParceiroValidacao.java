/*
 * Sets up the checks for a SugestaoParceiro: configure casts the object and places a
 * NotNullValidator on its id and on the sugestaoVenda and parceiro references, each bound to the
 * entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoParceiroValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoParceiro target = (SugestaoParceiro) entity;
		this.get("idSugestaoParceiro")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoParceiro()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("parceiro").add(new NotNullValidator()).value(target.getParceiro());
	}
}
