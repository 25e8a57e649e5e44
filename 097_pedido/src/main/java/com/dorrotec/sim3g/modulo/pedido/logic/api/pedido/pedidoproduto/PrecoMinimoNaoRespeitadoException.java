/*
 * LogicException subtype that exposes a minimum price through getPrecoMinimo for callers handling
 * a rejected price.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.exception.LogicException;

import java.math.BigDecimal;

public class PrecoMinimoNaoRespeitadoException extends LogicException {
	private static final long serialVersionUID = 1L;

	private BigDecimal precoMinimo;

	public final BigDecimal getPrecoMinimo() {
		return this.precoMinimo;
	}
}
