/*
 * Casts the argument to NotaFiscalProduto and returns its getPrecoFaturado BigDecimal as is, with
 * no null check or rounding.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.math.BigDecimal;

public class ReturnNotaFiscalProdutoPrecoFaturado implements IRetornaBigDecimal {

	public BigDecimal getBigDecimal(Object obj) {
		return ((NotaFiscalProduto)obj).getPrecoFaturado();
	}

}
