/*
 * Contract for enums listing an entity's columns: name, anonymizable flag, linked class,
 * nullability flag, and whole-enum queries.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.Set;

public interface IWsLGPDEntidadeCampo {

	Class getEntidadeVinculo();

	String getCampo();

	boolean isAnonimizavel();

	Set<String> getCamposAnonimizaveis();

	Set<String> getCampos();

	IWsLGPDEntidadeCampo getCampoEnum(final String campo);

	boolean isPermiteEntidadeNula();

}
