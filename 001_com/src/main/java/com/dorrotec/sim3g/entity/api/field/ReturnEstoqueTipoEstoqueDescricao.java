/*
 * Hands back an Estoque's TipoEstoque as its description source, the same object that
 * ReturnEstoqueTipoEstoque returns as a key.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.Estoque;

public class ReturnEstoqueTipoEstoqueDescricao implements IRetornaIDescricao{

	@Override
	public IDescricao getIDescricao(Object obj) {
		return ((Estoque)obj).getTipoEstoque();
	}

}
