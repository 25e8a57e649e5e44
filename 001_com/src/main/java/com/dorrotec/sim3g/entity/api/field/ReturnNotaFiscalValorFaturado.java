/*
 * Returns the getValorFaturado BigDecimal of a NotaFiscal passed as Object, with no null or type
 * check beyond the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.math.BigDecimal;

public class ReturnNotaFiscalValorFaturado implements IRetornaBigDecimal {
	public BigDecimal getBigDecimal(Object obj) {
		return ((NotaFiscal)obj).getValorFaturado();
	}
}
