/*
 * Returns the getIdnAtivo flag of an IIdnAtivo as a byte, and 1 for any other object or null.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IRetornaByte;

public class ReturnIdnAtivo implements IRetornaByte {

	public byte getByte(Object objeto) {
		return (objeto instanceof IIdnAtivo)
				? ((IIdnAtivo) objeto).getIdnAtivo()
				: (byte) 1;
	}
}
