/*
 * Reads a fixed column of a TableTO row that holds a ComboTO, giving either the ComboTO itself or
 * its description text. Both methods use the column index given to the constructor.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

public class ReturnTableTOColunaComboTODescricao implements IRetornaString {

	private int coluna;

	public ReturnTableTOColunaComboTODescricao(int coluna) {
		this.coluna = coluna;
	}

	/**
	 * Returns the raw ComboTO, which may be null.
	 */
	public ComboTO getComboTO(Object obj) {
		TableTO tableTO = (TableTO) obj;
		return (ComboTO) tableTO.getColuna(this.coluna);
	}

	@Override
	public String getString(Object objeto) {
		TableTO tableTO = (TableTO) objeto;
		ComboTO to = (ComboTO) tableTO.getColuna(this.coluna);
		// A null cell yields an empty string.
		return (to == null ? "" : to.getDescricao());
	}
}
