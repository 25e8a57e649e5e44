/*
 * Configures validation for a SugestaoUnidadeFederativa: the id and the sugestaoVenda and
 * unidadeFederativa references each get a NotNullValidator, with the id boxed as a Long and every
 * rule bound to the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoUnidadeFederativaValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoUnidadeFederativa target = (SugestaoUnidadeFederativa) entity;
		this.get("idSugestaoUnidadeFederativa")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoUnidadeFederativa()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("unidadeFederativa")
				.add(new NotNullValidator())
				.value(target.getUnidadeFederativa());
	}
}
