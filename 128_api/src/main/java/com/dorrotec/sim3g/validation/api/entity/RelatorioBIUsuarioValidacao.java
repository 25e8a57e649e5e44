/*
 * Configures a RelatorioBIUsuario link record. The wrapped id, usuario and relatorioBI each get
 * one NotNullValidator, with values from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIUsuarioValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIUsuario entity = (RelatorioBIUsuario)entityObject;
		
		this.get("idRelatorioBIUsuario").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIUsuario()));
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		// The relatorioBI key is also checked only for null in the group and profile link
		// validators.
		this.get("relatorioBI").add(new NotNullValidator()).value(entity.getRelatorioBI());
	}
}
