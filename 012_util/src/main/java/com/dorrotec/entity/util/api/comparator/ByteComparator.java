/*
 * Orders objects by a byte that an IRetornaByte takes from each one; a bare Byte on either side,
 * such as a search key, is used as is.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaByte;

import java.util.Comparator;

public class ByteComparator implements Comparator {

	private IRetornaByte retorno;

	public ByteComparator(IRetornaByte retorno) {
		this.retorno = retorno;
	}

	public int compare(Object obj1, Object obj2) {
		final byte b1;
		if (obj1 instanceof Byte) {
			b1 = (Byte) obj1;
		} else {
			b1 = retorno.getByte(obj1);
		}
		final byte b2;
		if (obj2 instanceof Byte) {
			b2 = (Byte) obj2;
		} else {
			b2 = retorno.getByte(obj2);
		}
		// Yields -1, 0 or 1; for example, bytes 5 and 2 give 1.
		int i = 0;
		if (b1 != b2) {
			i = (b1 > b2) ? 1 : -1;
		}
		return i;
	}
	
	/**
	 * A null object gives false without calling the extractor.
	 */
	public boolean equals(byte requerido, Object objeto) {
		return objeto != null && requerido == retorno.getByte(objeto);
	}
}
