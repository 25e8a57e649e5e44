/*
 * Registers NotNullValidator rules for a LinhaTipoPedido, pairing a linha with a tipoPedido. Both
 * references and the Long-boxed id must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LinhaTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaTipoPedidoValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LinhaTipoPedido, and a null dominio fails
		// at the first getter.
		LinhaTipoPedido entity = (LinhaTipoPedido)dominio;
		get("idLinhaTipoPedido").add(new NotNullValidator()).value(new Long(entity.getIdLinhaTipoPedido()));
		get("linha").add(new NotNullValidator()).value(entity.getLinha());
		get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
	}

}
