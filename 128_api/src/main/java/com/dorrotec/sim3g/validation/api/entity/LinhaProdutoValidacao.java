/*
 * Registers NotNullValidator rules for a LinhaProduto, pairing a linha with a produto: both
 * references and the Long-boxed id must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaProdutoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LinhaProduto, and a null dominio fails at
		// the first getter.
		LinhaProduto entity = (LinhaProduto)dominio;
		get("idLinhaProduto").add(new NotNullValidator()).value(new Long(entity.getIdLinhaProduto()));
		get("linha").add(new NotNullValidator()).value(entity.getLinha());
		get("produto").add(new NotNullValidator()).value(entity.getProduto());
	}

}
