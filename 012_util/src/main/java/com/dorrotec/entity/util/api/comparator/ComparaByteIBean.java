/*
 * Matches a required Byte against the byte wrapped in an IValueVO by comparing primitive values,
 * not Byte identity.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.util.api.IValueVO;

public class ComparaByteIBean implements EntityComparator {

	public boolean equals(Object requerido, Object objeto) {
		final Byte a = (Byte) requerido;
		final Byte b = (Byte) ((IValueVO) objeto).getValue();
		return a.byteValue() == b.byteValue();
	}

}
