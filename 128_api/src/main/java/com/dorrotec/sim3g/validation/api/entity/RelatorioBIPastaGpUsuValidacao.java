/*
 * Sets up a RelatorioBIPastaGpUsu link record for validation. The wrapped id, grupoUsuario and
 * relatorioBIPasta each get one NotNullValidator, with values read from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIPastaGpUsuValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		// Passing any other type to configure fails here with ClassCastException.
		RelatorioBIPastaGpUsu entity = (RelatorioBIPastaGpUsu)entityObject;
		
		this.get("idRelatorioBIPastaGpUsu").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIPastaGpUsu()));
		this.get("grupoUsuario").add(new NotNullValidator()).value(entity.getGrupoUsuario());
		this.get("relatorioBIPasta").add(new NotNullValidator()).value(entity.getRelatorioBIPasta());
	}
}
