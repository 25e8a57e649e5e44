/*
 * Declares one check of whether an implementer matches a text, ignoring case.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade;

public interface ITabela {
	public boolean equalsIgnoreCase(String texto);
}
