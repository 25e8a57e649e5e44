/*
 * Returns the sglTipoTabela string of a TabelaPreco through IRetornaString, by a direct cast with
 * no null handling.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class ReturnTabelaPrecoSglTipoTabela implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((TabelaPreco)objeto).getSglTipoTabela();
	}

}
