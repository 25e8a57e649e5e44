/*
 * Casts the argument to Operacao and returns its getSglTipoOperacao string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Operacao;

public class ReturnOperacaoSglTipoOperacao implements IRetornaString {	
	public String getString(Object objeto) {
		return ((Operacao)objeto).getSglTipoOperacao();
	}
}
