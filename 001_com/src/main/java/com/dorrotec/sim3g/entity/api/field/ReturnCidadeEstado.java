/*
 * Returns a Cidade's getUnidadeFederativa object as an IDescricao, so callers can show its
 * description without knowing its type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.Cidade;

public class ReturnCidadeEstado implements IRetornaIDescricao{

	public IDescricao getIDescricao(Object obj) {
		Cidade cidade = (Cidade)obj;
		return cidade.getUnidadeFederativa();
	}

}
