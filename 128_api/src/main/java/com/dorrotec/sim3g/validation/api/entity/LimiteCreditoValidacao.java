/*
 * Registers NotNullValidator rules for a LimiteCredito on four properties: the Long-boxed id, both
 * vigency dates and the linked parceiro. No text length rules are registered.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LimiteCreditoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object dominio)
	{
		// Throws ClassCastException unless dominio is a LimiteCredito.
		LimiteCredito entity = (LimiteCredito)dominio;
		get("idLimiteCredito").add(new NotNullValidator()).value(new Long(entity.getIdLimiteCredito()));
		get("dataInicioVigencia").add(new NotNullValidator()).value(entity.getDataInicioVigencia());
		get("dataFimVigencia").add(new NotNullValidator()).value(entity.getDataFimVigencia());
		get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
	}
}
