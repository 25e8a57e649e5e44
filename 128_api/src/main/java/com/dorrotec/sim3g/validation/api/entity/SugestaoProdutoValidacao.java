/*
 * Registers the rules for a SugestaoProduto: the id and the sugestaoVenda and produto references
 * each get a NotNullValidator, bound to the value read from the entity when configure runs.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoProdutoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoProduto target = (SugestaoProduto) entity;
		this.get("idSugestaoProduto")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoProduto()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("produto").add(new NotNullValidator()).value(target.getProduto());
	}
}
