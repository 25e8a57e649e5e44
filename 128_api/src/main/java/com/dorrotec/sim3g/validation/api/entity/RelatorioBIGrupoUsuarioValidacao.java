/*
 * Configures a RelatorioBIGrupoUsuario link record. The id and both ends of the link, grupoUsuario
 * and relatorioBI, each get a single NotNullValidator fed with the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIGrupoUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIGrupoUsuario entity = (RelatorioBIGrupoUsuario)entityObject;
		
		// Wrapping the id with new Long gives value a non-null object.
		this.get("idRelatorioBIGrupoUsuario").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIGrupoUsuario()));
		this.get("grupoUsuario").add(new NotNullValidator()).value(entity.getGrupoUsuario());
		this.get("relatorioBI").add(new NotNullValidator()).value(entity.getRelatorioBI());
	}
}
