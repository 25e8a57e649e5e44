package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.facade.imposto;

import com.google.gson.annotations.Expose;

/**
 * Error body returned by the tax web service, read with the facade's gson, which only takes
 * fields marked with Expose.
 */
public class PedidoImpostoErrorService {

	@Expose
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}
}
