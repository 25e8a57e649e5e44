/*
 * Registers the checks for a SugestaoVinculo: the id and the sugestaoVenda reference must be
 * non-null, and idnExportadoErp is boxed as a Byte and given only a NotNullValidator, with no
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoVinculoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoVinculo target = (SugestaoVinculo) entity;
		this.get("idSugestaoVinculo")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoVinculo()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("idnExportadoErp")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnExportadoErp()));
	}
}
