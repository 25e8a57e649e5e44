/*
 * Shared constant holding a configuration parameter key, for code that looks up that setting.
 */
package com.dorrotec.sim3g.modulo.dashboard.api;

public interface ConfigParams {
	public static final String SIM3G_ROTA_PRODUTIVIDADE_MODELOCALCULO = "sim3g.rota.produtividade.modelocalculo";
}
