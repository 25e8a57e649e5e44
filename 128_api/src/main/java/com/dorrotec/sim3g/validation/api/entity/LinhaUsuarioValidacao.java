/*
 * Registers NotNullValidator rules for a LinhaUsuario, pairing a usuario with a linha: both
 * references and the Long-boxed id must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaUsuarioValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LinhaUsuario, and a null dominio fails at
		// the first getter.
		LinhaUsuario entity = (LinhaUsuario)dominio;
		get("idLinhaUsuario").add(new NotNullValidator()).value(new Long(entity.getIdLinhaUsuario()));
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("linha").add(new NotNullValidator()).value(entity.getLinha());
	}

}
