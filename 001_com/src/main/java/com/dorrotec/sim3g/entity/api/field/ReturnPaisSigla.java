/*
 * Returns the sigla of a Pais, or an empty string for null or any non-Pais object.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pais;

public class ReturnPaisSigla implements IRetornaString {
	
	public String getString(Object objeto) {
		return objeto instanceof Pais ? ((Pais)objeto).getSigla() : "";
	}
}
