/*
 * Carries one requested transfer, a destination control and a quantity. criaTransferencias sums
 * these quantities against the origin's balance, then creates, updates or removes the pending
 * transfer for that destination.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;

import java.math.BigDecimal;

public class TransferenciaTO {

	Identity<ControleCotaAggregate> destino;
	BigDecimal quantidade;

	public TransferenciaTO( Identity<ControleCotaAggregate> destino, BigDecimal quantidade ) {
		this.destino = destino;
		this.quantidade = quantidade;
	}

	public final Identity<ControleCotaAggregate> getDestino() {
		return destino;
	}

	public final BigDecimal getQuantidade() {
		return quantidade;
	}

}
