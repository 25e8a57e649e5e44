package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaBigDecimal;

import java.math.BigDecimal;
import java.util.Comparator;

public class ComparaBigDecimal implements Comparator {
	
	private IRetornaBigDecimal retorna;

	public ComparaBigDecimal(IRetornaBigDecimal retorna) {
		this.retorna = retorna;
	}
	
	/**
	 * Neither value may be null. compareTo ignores scale, so 1.0 and 1.00 compare equal.
	 */
	public int compare(Object arg0, Object arg1) {
		BigDecimal b1 = retorna.getBigDecimal(arg0);
		BigDecimal b2 = retorna.getBigDecimal(arg1);
		return b1.compareTo(b2);
	}

}
