/*
 * Configures validation for a SugestaoHistUsuario: the id, the sugestaoHistorico reference and the
 * usuario reference each get a NotNullValidator, bound to the value read from the entity when
 * configure runs.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoHistUsuarioValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoHistUsuario target = (SugestaoHistUsuario) entity;
		this.get("idSugestaoHistUsuario")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoHistUsuario()));
		this.get("sugestaoHistorico")
				.add(new NotNullValidator())
				.value(target.getSugestaoHistorico());
		this.get("usuario").add(new NotNullValidator()).value(target.getUsuario());
	}
}
