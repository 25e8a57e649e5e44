/*
 * Adds NotZeroValidator and NotNegativeValidator to quantidade and precoVenda, on top of the
 * parent PedidoProduto rules.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoValidacao;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

/**
 * 
 * Faz validações lógicas para PedidoProduto
 * 
 */
public class PedidoProdutoValidacaoLogica extends PedidoProdutoValidacao {

	@Override
	protected void configure(Object object) {
		// super.configure runs before the additions so that the parent's field rules remain
		// registered.
		super.configure(object);
		
		PedidoProduto pedidoProduto = (PedidoProduto) object;
		
		get("quantidade").add( new NotZeroValidator())
		   .add(new NotNegativeValidator())
			.value(pedidoProduto.getQuantidade());
		
		get("precoVenda").add( new NotZeroValidator())
		   .add(new NotNegativeValidator())
			.value(pedidoProduto.getPrecoVenda());
	}
}
