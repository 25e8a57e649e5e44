package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Comparator;

/**
 * Compara objetos que implementam IPrimaryKey pela PK
 *
 */
public class ComparaIPrimarykey implements Comparator {

	private boolean inverse;
	
	public ComparaIPrimarykey() {
		this(false);
	}
	
	public ComparaIPrimarykey(boolean inverse) {
		this.inverse = inverse;
	}
	
	public int compare(Object o1, Object o2) {
		
		IPrimaryKey ipk0 = (IPrimaryKey) o1;
		IPrimaryKey ipk1 = (IPrimaryKey) o2;
		int retorno;
		// The default order is descending: PKs 1 and 5 give 1, placing 5 first. Equal PKs give 0.
		if (ipk1.getPK() - ipk0.getPK() > 0) {
			retorno = 1;
		} else if (ipk1.getPK() - ipk0.getPK() == 0) {
			retorno = 0;
		} else {
			retorno = -1;
		}
		if (inverse) {
			retorno *= -1;
		}
		return retorno;
	}

}
