/*
 * Returns the estagio of a ProjetoAgricolaArea typed as IDescricao, so callers can handle it
 * through that interface alone.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ReturnProjetoAgricolaAreaEstagio implements IRetornaIDescricao {

	@Override
	public IDescricao getIDescricao(Object obj) {
		return ((ProjetoAgricolaArea)obj).getEstagio();
	}

}
