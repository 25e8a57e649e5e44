/*
 * Contract for checking a value against a reference value, signalling failure by throwing.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model;

import java.math.BigDecimal;

public interface IPesquisaObservacaoAprovacaoValidador {
	
	public void validar(BigDecimal valor, BigDecimal valorReferencia) throws Exception;
}
