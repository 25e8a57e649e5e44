/*
 * Extends LogicException. The no-argument constructor supplies a fixed message string, and the
 * other two forward a caller-given message with or without parameters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception;

import com.dorrotec.model.api.exception.LogicException;

public class RestricaoVendaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	public RestricaoVendaException(){
		super("standard.pedido.msg.pedido.produto.restricao.venda");
		
	}
	
	public RestricaoVendaException(String message) {
		super(message);
	}
	
	public RestricaoVendaException(String message, Object[] parametros) {
		super(message, parametros);
	}
	
}
