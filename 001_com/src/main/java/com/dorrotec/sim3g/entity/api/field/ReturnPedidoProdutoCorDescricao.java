/*
 * Walks from PedidoProduto through getWvesPedidoProduto, then getProdutoGrade and getCor,
 * returning the descricao; a null at any step throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

public class ReturnPedidoProdutoCorDescricao implements IRetornaString {
	public String getString(Object objeto) {
		return ((PedidoProduto)objeto).getWvesPedidoProduto().getProdutoGrade().getCor().getDescricao();
	}
}
