/*
 * Registers NotNullValidator rules for a LocalBanco on five properties: the Long-boxed id, the
 * local, banco and parceiro references, and the Byte-boxed idnPadrao flag. No length rules are
 * registered.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalBancoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalBanco, and a null dominio fails at
		// the first getter.
		LocalBanco entity = (LocalBanco)dominio;
		get("idLocalBanco").add(new NotNullValidator()).value(new Long(entity.getIdLocalBanco()));
		get("local").add(new NotNullValidator()).value(entity.getLocal());
		get("banco").add(new NotNullValidator()).value(entity.getBanco());
		get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
	}

}
