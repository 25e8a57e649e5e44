/*
 * Registers the checks for a SugestaoCidade: configure casts the object, then puts a
 * NotNullValidator on the id and on the sugestaoVenda and cidade references, each bound to the
 * entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoCidadeValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoCidade target = (SugestaoCidade) entity;
		this.get("idSugestaoCidade")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoCidade()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("cidade").add(new NotNullValidator()).value(target.getCidade());
	}
}
