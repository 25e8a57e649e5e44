/*
 * Sets not-null checks for a BaseConheciAutorizado on its id, its baseConhecimento and its
 * tipoUsuario, each fed with the entity's current value after the cast.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConheciAutorizadoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// A null argument passes this cast and then fails at the first getter.
		BaseConheciAutorizado entity = (BaseConheciAutorizado)object;
		get("idBaseConheciAutorizado").add(new NotNullValidator()).value(new Long(entity.getIdBaseConheciAutorizado()));
		get("baseConhecimento").add(new NotNullValidator()).value(entity.getBaseConhecimento());
		get("tipoUsuario").add(new NotNullValidator()).value(entity.getTipoUsuario());
	}
}
