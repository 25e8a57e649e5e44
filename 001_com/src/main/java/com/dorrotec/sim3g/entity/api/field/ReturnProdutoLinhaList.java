/*
 * Casts the given Object to Produto and returns its linha list unchanged, through the raw
 * IRetornaList contract.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class ReturnProdutoLinhaList implements IRetornaList {

	@Override
	public List getList(Object obj) {
		Produto produto = (Produto) obj;
		return produto.getLinhaList();
	}

}
