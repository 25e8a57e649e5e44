package com.dorrotec.sim3g.modulo.parceiro.api.service;

/**
 * Logging callback for partner processing, with info, debug and two error forms, one of which
 * carries a Throwable.
 */
public interface ILoggerExportarParceiro {

	public void info(String message);
	
	public void error(String message);

	public void debug(String message);

	public void error(String message, Throwable e);

}
