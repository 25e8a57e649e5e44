/*
 * Orders objects by the BigDecimal that an IRetornaBigDecimal extracts from each one, using
 * compareTo, so 2.0 and 2.00 compare as equal.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaBigDecimal;

import java.math.BigDecimal;
import java.util.Comparator;

public class ComparaBigDecimal implements Comparator {
	
	private IRetornaBigDecimal retorna;

	public ComparaBigDecimal(IRetornaBigDecimal retorna) {
		this.retorna = retorna;
	}
	
	public int compare(Object o1, Object o2) {
		BigDecimal b1 = retorna.getBigDecimal(o1);
		BigDecimal b2 = retorna.getBigDecimal(o2);
		return b1.compareTo(b2);
	}

}
