/*
 * Registers the checks for a SugestaoGrupoParceiro: configure casts the object and requires its
 * id, its sugestaoVenda reference and its grupoParceiro reference to be non-null, each rule bound
 * to the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoGrupoParceiroValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoGrupoParceiro target = (SugestaoGrupoParceiro) entity;
		this.get("idSugestaoGrupoParceiro")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoGrupoParceiro()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("grupoParceiro")
				.add(new NotNullValidator())
				.value(target.getGrupoParceiro());
	}
}
