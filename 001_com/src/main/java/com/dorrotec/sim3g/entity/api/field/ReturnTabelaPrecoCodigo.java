/*
 * Returns the codigo string of a TabelaPreco. A non-TabelaPreco argument throws
 * ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class ReturnTabelaPrecoCodigo implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		return ((TabelaPreco) objeto).getCodigo();
	}

}
