/*
 * Declares accessors for a parameter's chave, its padrao value and whether it is especializavel.
 */
package com.dorrotec.sim3g.modulo.configuracao.api;

public interface IParametro {

	String getChave();
	String getPadrao();
	boolean isEspecializavel();
	
}
