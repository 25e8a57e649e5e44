/*
 * Registers the checks for a RelatorioBIPastaUsu link record. The wrapped id, usuario and
 * relatorioBIPasta each get one NotNullValidator fed with the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIPastaUsuValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIPastaUsu entity = (RelatorioBIPastaUsu)entityObject;
		
		this.get("idRelatorioBIPastaUsu").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIPastaUsu()));
		// usuario is the only difference from the group and profile folder links, which use
		// grupoUsuario and perfilAcesso instead.
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		this.get("relatorioBIPasta").add(new NotNullValidator()).value(entity.getRelatorioBIPasta());
	}
}
