/*
 * Logger for order export: info, debug, and error with an optional Throwable.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

public interface ILoggerExportarPedido {

	void info(String msg);
	void error(String msg);
	void error(String msg, Throwable e);
	void debug(String msg);
}
