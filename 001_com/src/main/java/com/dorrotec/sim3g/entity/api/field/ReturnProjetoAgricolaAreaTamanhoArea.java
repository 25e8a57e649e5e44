/*
 * Reads tamanhoArea from a ProjetoAgricolaArea as a BigDecimal. The value passes through as is,
 * with no rounding or null default.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

public class ReturnProjetoAgricolaAreaTamanhoArea implements IRetornaBigDecimal {

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((ProjetoAgricolaArea)obj).getTamanhoArea();
	}

}
