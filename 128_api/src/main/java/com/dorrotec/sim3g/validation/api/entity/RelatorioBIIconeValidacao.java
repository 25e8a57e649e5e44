/*
 * Declares the checks for a RelatorioBIIcone: a NotNullValidator on the wrapped id and, on icone,
 * a length maximum of 5242880 followed by a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIIconeValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIIcone entity = (RelatorioBIIcone)entityObject;
		
		this.get("idRelatorioBIIcone").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIIcone()));
		// Both validators are chained onto the same property, so icone is subject to each of them.
		this.get("icone").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(entity.getIcone());
	}
}
