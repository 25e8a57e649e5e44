/*
 * Registers NotNullValidator rules for a LimiteCreditoMovimento: its Long-boxed id, the
 * idnExportadoErp byte flag and the linked limiteCredito object. No length rules apply here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LimiteCreditoMovimentoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object dominio)
	{
		// Throws ClassCastException unless dominio is a LimiteCreditoMovimento.
		LimiteCreditoMovimento entity = (LimiteCreditoMovimento)dominio;
		get("idLimiteCreditoMovimento").add(new NotNullValidator()).value(new Long(entity.getIdLimiteCreditoMovimento()));
		get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoErp()));
		get("limiteCredito").add(new NotNullValidator()).value(entity.getLimiteCredito());
	}
}
