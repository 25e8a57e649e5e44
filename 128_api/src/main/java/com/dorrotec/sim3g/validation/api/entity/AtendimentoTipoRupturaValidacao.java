/*
 * Attaches not-null checks for an AtendimentoTipoRuptura to its id and to both linked objects,
 * tipoProdutoRuptura and atendimentoRuptura, each fed with the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoTipoRupturaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// Passing any other type here throws a ClassCastException.
		AtendimentoTipoRuptura entity = (AtendimentoTipoRuptura)object;
		get("idAtendimentoTipoRuptura").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoTipoRuptura()));
		get("tipoProdutoRuptura").add(new NotNullValidator()).value(entity.getTipoProdutoRuptura());
		get("atendimentoRuptura").add(new NotNullValidator()).value(entity.getAtendimentoRuptura());
	}
}
