/*
 * Holds one property key string as a compile-time constant, so callers share a single spelling of
 * it.
 */
package com.dorrotec.sim3g.modulo.viagem.impl;

public class ConfigParametros {
	public static final String SIM3G_VIAGEM_CADASTRO_IDNPERMITENOVASEMFINALIZARANTERIOR = "sim3g.viagem.cadastro.idnPermiteNovaSemFinalizarAnterior";
}
