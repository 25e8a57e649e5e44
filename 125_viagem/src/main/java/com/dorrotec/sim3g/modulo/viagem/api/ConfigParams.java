/*
 * Holds configuration key names; each constant's value is the same as its own name.
 */
package com.dorrotec.sim3g.modulo.viagem.api;

public interface ConfigParams {
   public static final String PERMITE_VARIOS_VEICULOS_POR_VIAGEM = "PERMITE_VARIOS_VEICULOS_POR_VIAGEM";
   public static final String PERMITE_KMPERCURSO_MANUAL          = "PERMITE_KMPERCURSO_MANUAL";
}
