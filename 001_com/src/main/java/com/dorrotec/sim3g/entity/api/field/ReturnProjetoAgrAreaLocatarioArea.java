/*
 * Walks from a ProjetoAgrAreaLocatario to its locacao, then to that locacao's ProjetoAgricolaArea,
 * and returns the area's descricao.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

public class ReturnProjetoAgrAreaLocatarioArea implements IRetornaString {
	@Override
	public String getString(Object objeto) {
		ProjetoAgrAreaLocatario paal = (ProjetoAgrAreaLocatario)objeto;
		// A null argument gives the empty string. A missing link further along the chain throws
		// NullPointerException.
		return paal != null ? paal.getProjetoAgrAreaLocacao().getProjetoAgricolaArea().getDescricao() : "";
	}
}
