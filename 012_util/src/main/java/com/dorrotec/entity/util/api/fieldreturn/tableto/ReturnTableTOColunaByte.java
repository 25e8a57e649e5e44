/*
 * Reads a fixed column of a TableTO row as a primitive byte, using the column index given to the
 * constructor.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaByte;
import com.dorrotec.util.api.to.TableTO;

public class ReturnTableTOColunaByte implements IRetornaByte {

	private int coluna;

	public ReturnTableTOColunaByte(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public byte getByte(Object objeto) {
		TableTO tableTO = (TableTO) objeto;
		Byte b = (Byte) tableTO.getColuna(this.coluna);
		// An empty cell yields 0.
		return (b != null ? b.byteValue() : 0);
	}
}
