/*
 * Checked exception that carries only a message text, with no cause attached.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model;

public class IndexadorDiferenteException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public IndexadorDiferenteException(String message) {
		super(message);
	}
}
