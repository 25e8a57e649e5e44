package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception;

import com.dorrotec.model.api.exception.LogicException;

import java.math.BigDecimal;

/**
 * Exceção que indica que o saldo disponível da cota é insuficiente para
 * atender à quantidade solicitada.
 */
public class SaldoCotaInsuficienteException extends LogicException {

	private static final long serialVersionUID = 1L;

	/**
	 * The parameter array passed with the message key holds the available balance first and the
	 * requested quantity second.
	 */
	public SaldoCotaInsuficienteException(BigDecimal saldoDisponivel, BigDecimal quantidade) {
		super("standard.pedido.cota.controle.saldo.disponivel.insuficiente",
				new Object[] { saldoDisponivel, quantidade });
	}

	/**
	 * Lets callers supply another message key with its own parameters.
	 */
	public SaldoCotaInsuficienteException(String message, Object[] parametros) {
		super(message, parametros);
	}

}
