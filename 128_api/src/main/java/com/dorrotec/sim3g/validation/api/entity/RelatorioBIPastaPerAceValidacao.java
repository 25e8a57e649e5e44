/*
 * Configures a RelatorioBIPastaPerAce link record. The wrapped id, perfilAcesso and
 * relatorioBIPasta each get a single NotNullValidator, with values taken from the cast entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIPastaPerAceValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIPastaPerAce entity = (RelatorioBIPastaPerAce)entityObject;
		
		this.get("idRelatorioBIPastaPerAce").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIPastaPerAce()));
		this.get("perfilAcesso").add(new NotNullValidator()).value(entity.getPerfilAcesso());
		// The same relatorioBIPasta key appears in RelatorioBIPastaGpUsuValidacao and
		// RelatorioBIPastaUsuValidacao, and each of them checks it only for null.
		this.get("relatorioBIPasta").add(new NotNullValidator()).value(entity.getRelatorioBIPasta());
	}
}
