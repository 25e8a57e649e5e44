/*
 * Orders objects by a double extracted through IRetornaDouble, ascending by default or descending
 * when inverse is set.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDouble;

import java.util.Comparator;

/**
 * compara dois valores double dentro de objetos
 * 
 */
public class ComparaDoubles implements Comparator {

	private IRetornaDouble retorna;
	private boolean inverse;
	
	public ComparaDoubles(IRetornaDouble retorna) {
		this(retorna, false);
	}
	
	public ComparaDoubles(IRetornaDouble retorna, boolean inverse) {
		this.retorna = retorna;
		this.inverse = inverse;
	}

	public int compare(Object o1, Object o2) {
		 // Boxing to Double makes compareTo place NaN above all other values and -0.0 below 0.0,
		 // unlike the primitive operators.
		 final Double d1 = new Double(this.retorna.getDouble(o1));
		 final Double d2 = new Double(this.retorna.getDouble(o2));
		 int retorno = d1.compareTo(d2);
		 if (inverse) {
			 retorno *= -1;
		 }
		 return retorno;
	}
	
}
