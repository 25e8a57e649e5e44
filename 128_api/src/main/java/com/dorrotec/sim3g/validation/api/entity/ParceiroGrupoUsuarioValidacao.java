/*
 * Attaches a NotNullValidator to the id, parceiro and grupoUsuario properties of a
 * ParceiroGrupoUsuario. Each property entry is fetched by name and given the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroGrupoUsuarioValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroGrupoUsuario parceiroGrupoUsuario = (ParceiroGrupoUsuario)entity;
		get("idParceiroGrupoUsuario").add(new NotNullValidator()).value(new Long(parceiroGrupoUsuario.getIdParceiroGrupoUsuario()));
		get("parceiro").add(new NotNullValidator()).value(parceiroGrupoUsuario.getParceiro());
		get("grupoUsuario").add(new NotNullValidator()).value(parceiroGrupoUsuario.getGrupoUsuario());

	}

}
