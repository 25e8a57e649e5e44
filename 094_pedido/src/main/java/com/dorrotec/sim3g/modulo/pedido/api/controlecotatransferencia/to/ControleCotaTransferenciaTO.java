/*
 * Carries one transfer quota record: an id, an origin and a destination held as Long identifiers,
 * and a forecast quantity as BigDecimal. Every accessor is final, so subclasses cannot override
 * it. No field is validated or defaulted, so any of them may be null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecotatransferencia.to;

import java.math.BigDecimal;

public class ControleCotaTransferenciaTO {

	private Long id;

	private Long origem;

	private Long destino;

	private BigDecimal quantidadePrevista;

	public final Long getId() {
		return id;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final Long getOrigem() {
		return origem;
	}

	public final void setOrigem(Long origem) {
		this.origem = origem;
	}

	public final Long getDestino() {
		return destino;
	}

	public final void setDestino(Long destino) {
		this.destino = destino;
	}

	public final BigDecimal getQuantidadePrevista() {
		return quantidadePrevista;
	}

	public final void setQuantidadePrevista(BigDecimal quantidadePrevista) {
		this.quantidadePrevista = quantidadePrevista;
	}

}
