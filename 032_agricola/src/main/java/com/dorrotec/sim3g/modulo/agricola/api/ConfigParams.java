/*
 * Holds configuration parameter names; each string value matches its constant's name.
 */
package com.dorrotec.sim3g.modulo.agricola.api;

public interface ConfigParams {
	String PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO	= "PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO";
	String BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA = "BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA";
}
