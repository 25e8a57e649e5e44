/*
 * Reads a fixed column of a TableTO row as a primitive boolean, with the column index set once at
 * construction.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaBoolean;
import com.dorrotec.util.api.to.TableTO;

public class ReturnTableTOColunaBoolean implements IRetornaBoolean {

	private int coluna;

	public ReturnTableTOColunaBoolean(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public boolean getBoolean(Object objeto) {
		TableTO tableTO = (TableTO) objeto;
		Boolean valor = (Boolean) tableTO.getColuna(this.coluna);
		// A null cell maps to false, so callers cannot tell an empty cell from a stored false.
		return (valor == null ? false : valor.booleanValue());
	}

}
