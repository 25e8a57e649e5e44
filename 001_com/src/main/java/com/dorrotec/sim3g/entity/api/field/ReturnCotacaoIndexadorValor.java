/*
 * Returns a CotacaoIndexador's getValor BigDecimal via IRetornaBigDecimal; an argument of any
 * other type makes the cast throw.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

import java.math.BigDecimal;

public class ReturnCotacaoIndexadorValor implements IRetornaBigDecimal{

	public BigDecimal getBigDecimal(Object obj) {
		CotacaoIndexador contaReceber = (CotacaoIndexador)obj;
		return contaReceber.getValor();
	}
}
