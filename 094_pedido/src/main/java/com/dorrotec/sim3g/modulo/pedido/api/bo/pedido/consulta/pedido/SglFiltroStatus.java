/*
 * Holds the short codes for the transmitted, not transmitted and not-exported-to-ERP status
 * filters as string constants.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

public class SglFiltroStatus {

	public static final String TRANSMITIDOS = "TR";
	public static final String NAO_TRANSMITIDOS = "NT";
	public static final String NAO_EXPORTADOS_ERP = "NE";
	
}
