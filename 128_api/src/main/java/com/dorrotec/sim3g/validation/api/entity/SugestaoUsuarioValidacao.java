/*
 * Registers the checks for a SugestaoUsuario: configure casts the object and places a
 * NotNullValidator on its id and on the sugestaoVenda and usuario references, each bound to the
 * entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoUsuarioValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoUsuario target = (SugestaoUsuario) entity;
		this.get("idSugestaoUsuario")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoUsuario()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("usuario").add(new NotNullValidator()).value(target.getUsuario());
	}
}
