/*
 * Registers the checks for a RelatorioUsuario: the wrapped id, relatorio and usuario each get one
 * NotNullValidator, with values read from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioUsuario entity = (RelatorioUsuario)entityObject;
		
		// Wrapping the id with new Long gives value a non-null object.
		this.get("idRelatorioUsuario").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioUsuario()));
		this.get("relatorio").add(new NotNullValidator()).value(entity.getRelatorio());
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
	}
}
