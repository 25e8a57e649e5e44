/*
 * Holds the property keys the credit-limit module reads its settings from, as dotted configuration
 * names.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api;

public interface ConfigParams {

	public static final String SIM3G_LIMITECREDITO_FINALIZARPEDIDOSEMSALDO = "sim3g.limitecredito.finalizarpedidosemsaldo";
	
	public static final String SIM3G_LIMITECREDITO_MODELO = "sim3g.limitecredito.modelo";
	
}
