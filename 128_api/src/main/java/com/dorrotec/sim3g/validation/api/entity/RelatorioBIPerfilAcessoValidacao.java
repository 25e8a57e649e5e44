/*
 * Declares the checks for a RelatorioBIPerfilAcesso link record. The wrapped id, perfilAcesso and
 * relatorioBI each get a single NotNullValidator, with values read from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIPerfilAcessoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIPerfilAcesso entity = (RelatorioBIPerfilAcesso)entityObject;
		
		// Wrapping the id with new Long gives value a non-null object.
		this.get("idRelatorioBIPerfilAcesso").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIPerfilAcesso()));
		this.get("perfilAcesso").add(new NotNullValidator()).value(entity.getPerfilAcesso());
		this.get("relatorioBI").add(new NotNullValidator()).value(entity.getRelatorioBI());
	}
}
