package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.error;

import com.google.gson.annotations.Expose;

/**
 * Error body returned by the CDA tax web service, read with the logic's gson, which only takes
 * fields marked with Expose.
 */
public class CdaErrorService {

	@Expose
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}
}
