/*
 * Reads one fixed column of a TableTO row as a BigDecimal, with the column index chosen once in
 * the constructor and reused on every call.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.util.api.to.TableTO;

import java.math.BigDecimal;

public class ReturnTableTOColunaBigDecimal implements IRetornaBigDecimal {

	private int coluna;

	public ReturnTableTOColunaBigDecimal(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		TableTO tableTO = (TableTO) obj;
		// A null cell casts to null and is returned as is.
		return (BigDecimal) tableTO.getColuna(this.coluna);
	}

}
