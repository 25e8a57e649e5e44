/*
 * Registers a single NotNullValidator rule for a LocalCadastroResultado, on its id boxed as a
 * Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalCadastroResultado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalCadastroResultadoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalCadastroResultado. The local variable
		// is used only for the one id check.
		LocalCadastroResultado entity = (LocalCadastroResultado)dominio;
		get("idLocalCadastroResultado").add(new NotNullValidator()).value(new Long(entity.getIdLocalCadastroResultado()));
	}

}
