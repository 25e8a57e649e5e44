/*
 * Extends the parent Pedido rules with a not-null check on the order's tabelaPreco.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.validation.api.entity.PedidoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * 
 * Faz validações lógicas da classe Pedido
 * 
 */
public class PedidoValidacaoLogica extends PedidoValidacao{

	@Override
	protected void configure(Object object) {
		// Parent rules are registered first, then this one is added.
		super.configure(object);
		
		Pedido pedido = (Pedido) object;
		
		get("tabelaPreco").add(new NotNullValidator()).value(pedido.getTabelaPreco());
}
}
