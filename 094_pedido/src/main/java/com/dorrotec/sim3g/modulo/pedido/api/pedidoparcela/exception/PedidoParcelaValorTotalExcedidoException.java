/*
 * Signals that an installment value goes beyond an allowed total. Every constructor delegates to
 * LogicException, and the BigDecimal one fixes the message key itself.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.exception;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PedidoParcelaValorTotalExcedidoException extends LogicException {

	private static final long serialVersionUID = 1L;

	/**
	 * The value goes through DecimalUtils.formatar with argument 1 before it becomes the only
	 * parameter, so the message receives that call's result rather than the raw BigDecimal.
	 */
	public PedidoParcelaValorTotalExcedidoException(BigDecimal valorParcela) {
		super("standard.pedido.msg.parcela.valor.excedido", new Object[] {DecimalUtils.formatar(valorParcela,1)});
	}
	
	public PedidoParcelaValorTotalExcedidoException(String message,	Object[] parametros) {
		super(message, parametros);
	}
	
	public PedidoParcelaValorTotalExcedidoException(String message){ 
		super(message);
	}
	
}
