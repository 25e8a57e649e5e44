/*
 * Sets non-null rules for a ProdutoTipoPedido on its identifier, its product and tipoPedido links,
 * and two idn flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoTipoPedidoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoTipoPedido 	entity = (ProdutoTipoPedido)target;

		get ("idProdutoTipoPedido")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoTipoPedido()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
		get ("tipoPedido")
			.add(new NotNullValidator())
			.value(entity.getTipoPedido());
			
		// The idn flags are boxed into new Byte objects before reaching value, unlike the links,
		// which go in as returned.
		get ("idnContribuinte")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnContribuinte()));
			
		get ("idnPadrao")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnPadrao()));
			
	}

}
