/*
 * Reads the TipoDespesa stored under the key "TIPODESPESA" in a HashMap row and returns its
 * description; a missing key throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

import java.util.HashMap;

public class ReturnHashMapTipoDespesaData implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		HashMap map = (HashMap) objeto;
		TipoDespesa td = (TipoDespesa) map.get("TIPODESPESA");
		return td.getDescricao();
	}

}
