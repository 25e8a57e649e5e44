package com.dorrotec.sim3g.modulo.rota.api;

/**
 * Holds property key names for the rota module, not their values.
 */
public interface ConfigParams {

	/* --- DADOS ESPECÍFICOS --- */
	
	/** Parâmetro para abertura de rota vazia */
	String SIM3G_ROTA_IDNABRIRROTAVAZIA = "sim3g.rota.idnabrirrotavazia";
	
}
