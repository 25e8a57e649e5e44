/*
 * A second rule set for AtendimentoRuptura, with the same three not-null checks as
 * AtendimentoRupturaValidacao plus a not-null validator on tipoProdutoRuptura.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoRupturaValidacaoLogica extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtendimentoRuptura entity = (AtendimentoRuptura)object;
		get("idAtendimentoRuptura").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoRuptura()));
		get("atendimento").add(new NotNullValidator()).value(entity.getAtendimento());
		get("produto").add(new NotNullValidator()).value(entity.getProduto());
		get("tipoProdutoRuptura").add(new NotNullValidator()).value(entity.getTipoProdutoRuptura());
	}
}
