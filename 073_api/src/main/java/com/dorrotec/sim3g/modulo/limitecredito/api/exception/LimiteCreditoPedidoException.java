/*
 * Business error raised when an order would exceed the available credit, carrying a message key
 * plus both amounts formatted for display.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.exception;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class LimiteCreditoPedidoException extends LogicException {

	private static final long serialVersionUID = 1L;

	public LimiteCreditoPedidoException(BigDecimal saldoDisponivel, BigDecimal valorTotalPedido) {
		// Arguments go in the order available balance, then order total, and both pass through
		// DecimalUtils.formatar with 1.
		super("standard.pedido.msg.limite.credito.excedido", new Object[]
		{ DecimalUtils.formatar(saldoDisponivel, 1),
				DecimalUtils.formatar(valorTotalPedido, 1) });
	}
}
