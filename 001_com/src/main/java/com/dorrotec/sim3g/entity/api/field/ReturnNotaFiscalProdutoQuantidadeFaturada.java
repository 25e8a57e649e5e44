/*
 * Casts the argument to NotaFiscalProduto and returns getQuantidadeFaturada as the BigDecimal
 * value, passing any null through unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.math.BigDecimal;

public class ReturnNotaFiscalProdutoQuantidadeFaturada implements IRetornaBigDecimal {

	public BigDecimal getBigDecimal(Object obj) {
		return ((NotaFiscalProduto)obj).getQuantidadeFaturada();
	}

}
