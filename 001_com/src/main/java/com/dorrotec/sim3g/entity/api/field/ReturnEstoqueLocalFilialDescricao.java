/*
 * Returns an Estoque's getLocalFilial object as an IDescricao, so generic callers can show its
 * description from a plain Object.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.Estoque;

public class ReturnEstoqueLocalFilialDescricao implements IRetornaIDescricao{

	public IDescricao getIDescricao(Object obj) {
		Estoque estoque = (Estoque)obj;
		return estoque.getLocalFilial();
	}

}
