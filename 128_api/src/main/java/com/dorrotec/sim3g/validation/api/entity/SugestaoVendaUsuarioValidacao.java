/*
 * Sets up the rules for a SugestaoVendaUsuario: the id, the sugestaoVenda reference and the
 * usuario reference must each be non-null, bound to the values read from the entity when configure
 * runs.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoVendaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoVendaUsuarioValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoVendaUsuario target = (SugestaoVendaUsuario) entity;
		this.get("idSugestaoVendaUsuario")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoVendaUsuario()));
		this.get("sugestaoVenda").add(new NotNullValidator()).value(target.getSugestaoVenda());
		this.get("usuario").add(new NotNullValidator()).value(target.getUsuario());
	}
}
