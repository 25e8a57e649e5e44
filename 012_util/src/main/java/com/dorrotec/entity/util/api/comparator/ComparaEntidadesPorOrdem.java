/*
 * Orders IOrdem objects by their order number, ascending by default or descending when reverse is
 * set.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IOrdem;

import java.util.Comparator;

public class ComparaEntidadesPorOrdem implements Comparator {

	private boolean reverse;

	/**
	 * 
	 * @param reverse : compara inverso(decrescente)
	 */
	public ComparaEntidadesPorOrdem(boolean reverse) {
		this.reverse = reverse;
	}
	
	public ComparaEntidadesPorOrdem() {
		this(false);
	}

	public int compare(Object objeto1, Object objeto2) {

		long l1 = ((IOrdem) objeto1).getOrdem();
		long l2 = ((IOrdem) objeto2).getOrdem();
		// The long difference is narrowed to int; for example, orders 3 and 7 give -4, or 4 when
		// reversed.
		return (int) (reverse ? l2 - l1 : l1 - l2);

	}

}
