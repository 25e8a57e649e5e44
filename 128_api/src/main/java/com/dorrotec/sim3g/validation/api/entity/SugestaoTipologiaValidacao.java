/*
 * Declares the checks for a SugestaoTipologia: configure casts the object, then requires the id
 * and the sugestaoVenda and tipologia references to be non-null, each rule bound to the entity's
 * current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoTipologiaValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoTipologia target = (SugestaoTipologia) entity;
		this.get("idSugestaoTipologia")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoTipologia()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("tipologia").add(new NotNullValidator()).value(target.getTipologia());
	}
}
