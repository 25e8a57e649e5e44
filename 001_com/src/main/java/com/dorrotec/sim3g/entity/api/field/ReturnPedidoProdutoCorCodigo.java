/*
 * Walks from PedidoProduto through getWvesPedidoProduto, getProdutoGrade and getCor to return the
 * codigo; any null link throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

public class ReturnPedidoProdutoCorCodigo implements IRetornaString {
	public String getString(Object objeto) {
		return ((PedidoProduto)objeto).getWvesPedidoProduto().getProdutoGrade().getCor().getCodigo();
	}
}
