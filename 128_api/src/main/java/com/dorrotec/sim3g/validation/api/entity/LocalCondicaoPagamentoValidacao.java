/*
 * Registers NotNullValidator rules for a LocalCondicaoPagamento on three properties: the
 * Long-boxed id, the condicaoPagamento reference and the Byte-boxed idnPadrao flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalCondicaoPagamentoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalCondicaoPagamento, and a null dominio
		// fails at the first getter.
		LocalCondicaoPagamento entity = (LocalCondicaoPagamento)dominio;
		get("idLocalCondicaoPagamento").add(new NotNullValidator()).value(new Long(entity.getIdLocalCondicaoPagamento()));
		get("condicaoPagamento").add(new NotNullValidator()).value(entity.getCondicaoPagamento());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
	}

}
