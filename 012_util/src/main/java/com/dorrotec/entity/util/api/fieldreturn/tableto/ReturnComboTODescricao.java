/*
 * Adapts a ComboTO to IRetornaString by returning its description, or an empty string when the
 * given object is null.
 */
package com.dorrotec.entity.util.api.fieldreturn.tableto;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.to.ComboTO;

public class ReturnComboTODescricao implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		ComboTO to = (ComboTO) objeto;
		return (to != null ? to.getDescricao() : "");
	}
}
