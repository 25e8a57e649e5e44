/*
 * Sets the rules for a FinanceiroTitMovimento. The id, valor and the linked financeiroTitulo get a
 * NotNullValidator, and portador gets a length limit. sglTipoMovimento gets both a limit and a
 * NotEmptyStringValidator. Rules are registered per property name with get, add and value inside
 * configure.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FinanceiroTitMovimentoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FinanceiroTitMovimento financeiroTituloMovimento = (FinanceiroTitMovimento) entity;

		// The primitive id is boxed into a Long so it can be passed to value as an object.
		this.get("idFinanceiroTitMovimento").add(new NotNullValidator()).value(new Long(financeiroTituloMovimento.getIdFinanceiroTitMovimento()));
		this.get("sglTipoMovimento").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(financeiroTituloMovimento.getSglTipoMovimento());
		this.get("valor").add(new NotNullValidator()).value(financeiroTituloMovimento.getValor());
		this.get("portador").add(new LengthValidator().max(255)).value(financeiroTituloMovimento.getPortador());
		this.get("financeiroTitulo").add(new NotNullValidator()).value(financeiroTituloMovimento.getFinanceiroTitulo());
	}
}
