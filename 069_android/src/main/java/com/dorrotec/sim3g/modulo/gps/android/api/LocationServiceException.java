package com.dorrotec.sim3g.modulo.gps.android.api;

/**
 * Falha ao parar um provedor do servico de localizacao.
 */
public class LocationServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public LocationServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
