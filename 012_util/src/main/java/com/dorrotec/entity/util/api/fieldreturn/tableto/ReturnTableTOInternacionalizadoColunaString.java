/*
 * Takes the String in a fixed column of a TableTO row and returns what AppMessages.get gives for
 * it. The column index is set once at construction.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;

public class ReturnTableTOInternacionalizadoColunaString implements IRetornaString {

	private int coluna;

	public ReturnTableTOInternacionalizadoColunaString(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public String getString(Object objeto) {
		TableTO tableTO = (TableTO) objeto;
		return AppMessages.get((String) tableTO.getColuna(this.coluna));
	}
}
