/*
 * Returns the getIdnPadrao flag of an IIdnPadrao as a byte, and 1 for any other object or null.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IRetornaByte;

public class ReturnIdnPadrao implements IRetornaByte {

	public byte getByte(Object objeto) {
		return objeto instanceof IIdnPadrao
				? ((IIdnPadrao) objeto).getIdnPadrao()
				: (byte) 1;
	}
}
