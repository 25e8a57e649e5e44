/*
 * Pairs a unit-of-measure id and label with a quantity, forming one entry of the per-unit
 * breakdown kept in PedidoResumoTO's resumoUnidadeMedidaLista. The field and its accessors are
 * spelled quantiade, so any property-name-based mapping sees that name.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controller.cliente;

import java.math.BigDecimal;

public class PedidoResumoUnidadeMedidaTO {

	private long idUnidadeMedida;

	private String unidadeMedida;

	/**
	 * BigDecimal with no scale or rounding applied here; the constructor and setter accept null
	 * unchanged.
	 */
	private BigDecimal quantiade;

	public PedidoResumoUnidadeMedidaTO(final long idUnidadeMedida, final String unidadeMedida, final BigDecimal quantiade) {
		super();
		this.idUnidadeMedida = idUnidadeMedida;
		this.unidadeMedida = unidadeMedida;
		this.quantiade = quantiade;
	}

	public long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(final long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(final String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public BigDecimal getQuantiade() {
		return quantiade;
	}

	public void setQuantiade(final BigDecimal quantiade) {
		this.quantiade = quantiade;
	}

}
