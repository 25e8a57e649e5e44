/*
 * Reads a fixed column of a TableTO row as a String, with the column index set at construction.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.to.TableTO;

public class ReturnTableTOColunaString implements IRetornaString {

	private int coluna;

	public ReturnTableTOColunaString(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public String getString(Object objeto) {
		TableTO tableTO = (TableTO) objeto;
		// A null cell is returned as null, unlike the description readers, which return empty
		// text.
		return (String) tableTO.getColuna(this.coluna);
	}

}
