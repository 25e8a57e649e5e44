/*
 * Registers NotNullValidator rules for a LinhaGrupoProduto, pairing a linha with a grupoProduto.
 * Both references and the Long-boxed id must be non-null, and there are no length rules.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaGrupoProdutoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LinhaGrupoProduto, and a null dominio
		// fails at the first getter.
		LinhaGrupoProduto entity = (LinhaGrupoProduto)dominio;
		get("idLinhaGrupoProduto").add(new NotNullValidator()).value(new Long(entity.getIdLinhaGrupoProduto()));
		get("linha").add(new NotNullValidator()).value(entity.getLinha());
		get("grupoProduto").add(new NotNullValidator()).value(entity.getGrupoProduto());
	}

}
