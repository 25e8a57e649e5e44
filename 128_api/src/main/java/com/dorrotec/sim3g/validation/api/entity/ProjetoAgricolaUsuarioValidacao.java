/*
 * Registers the checks for a ProjetoAgricolaUsuario: the id and the linked projetoAgricola each
 * get a NotNullValidator, with values read from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		ProjetoAgricolaUsuario entity = (ProjetoAgricolaUsuario)entityObject;
		
		// Wrapping the id in new Long hands value a non-null object.
		this.get("idProjetoAgricolaUsuario").add(new NotNullValidator()).value(new Long(entity.getIdProjetoAgricolaUsuario()));
		this.get("projetoAgricola").add(new NotNullValidator()).value(entity.getProjetoAgricola());
	}
}
