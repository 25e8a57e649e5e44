/*
 * Holds the basic checks for an AtendimentoRuptura: the id, the atendimento and the produto each
 * get one not-null validator with the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoRupturaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// Casting fails with a ClassCastException for any other type.
		AtendimentoRuptura entity = (AtendimentoRuptura)object;
		get("idAtendimentoRuptura").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoRuptura()));
		get("atendimento").add(new NotNullValidator()).value(entity.getAtendimento());
		get("produto").add(new NotNullValidator()).value(entity.getProduto());
	}
}
