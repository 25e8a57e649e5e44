/*
 * Declares not-null checks on three LancamentoVinculo fields, each registered by field name
 * through get, given its validator with add and its value with value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LancamentoVinculoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// An entity of any other type makes this cast throw ClassCastException.
		LancamentoVinculo lancamentoVinculo = (LancamentoVinculo) entity;

		get("idLancamentoVinculo").add(new NotNullValidator()).value(new Long(lancamentoVinculo.getIdLancamentoVinculo()));
		get("produto").add(new NotNullValidator()).value(lancamentoVinculo.getProduto());
		get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(lancamentoVinculo.getIdnExportadoErp()));
	}
}
