/*
 * Returns a Departamento's description via IRetornaString.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Departamento;

public class ReturnDepartamentoNomeDepartamento implements IRetornaString{

	public String getString(Object objeto) {
		// Checked instead of cast, so null or any other type yields an empty string rather than an
		// exception.
		if(objeto instanceof Departamento) {
			Departamento depto = (Departamento)objeto;
			return depto.getDescricao();
		}
		return "";
	}

}
