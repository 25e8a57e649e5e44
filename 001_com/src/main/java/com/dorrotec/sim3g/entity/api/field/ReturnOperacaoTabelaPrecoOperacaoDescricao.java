/*
 * Returns the descricao of the Operacao linked to an OperacaoTabelaPreco, with no guard if that
 * Operacao is null.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;

public class ReturnOperacaoTabelaPrecoOperacaoDescricao implements IRetornaString {
	public String getString(Object objeto) {
		return ((OperacaoTabelaPreco)objeto).getOperacao().getDescricao();
	}
}
