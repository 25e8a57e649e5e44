/*
 * Declares the rules for a SugestaoClassifiParc, where the id and the sugestaoVenda and
 * classificacaoParceiro references each need a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoClassifiParcValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		// Passing any object that is not a SugestaoClassifiParc makes this cast throw
		// ClassCastException before any rule is registered.
		SugestaoClassifiParc target = (SugestaoClassifiParc) entity;
		this.get("idSugestaoClassifiParc")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoClassifiParc()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("classificacaoParceiro")
				.add(new NotNullValidator())
				.value(target.getClassificacaoParceiro());
	}
}
