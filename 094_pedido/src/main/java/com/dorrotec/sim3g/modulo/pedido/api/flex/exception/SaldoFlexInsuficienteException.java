/*
 * Signals that an order's total is above the available flex balance, passing a message key and its
 * arguments to LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.exception;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class SaldoFlexInsuficienteException extends LogicException {

	private static final long serialVersionUID = 1L;

	public SaldoFlexInsuficienteException(BigDecimal saldoDisponivel, BigDecimal valorTotalPedido) {
		// The two amounts become the message arguments in this order, available balance first and
		// order total second, each formatted by DecimalUtils.formatar with 1 as its second
		// argument.
		super("standard.pedido.msg.flex.saldo.disponivel.excedido", new Object[] { DecimalUtils.formatar(saldoDisponivel, 1),
						DecimalUtils.formatar(valorTotalPedido, 1) });
	}

	public SaldoFlexInsuficienteException(String string, Object[] parametros) {
		super(string, parametros);
	}

	public SaldoFlexInsuficienteException(String string) {
		super(string);
	}

}
