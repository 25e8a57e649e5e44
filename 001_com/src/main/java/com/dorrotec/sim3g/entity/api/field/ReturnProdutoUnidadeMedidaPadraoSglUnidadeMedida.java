/*
 * Returns the sglUnidadeMedida of a Produto's unidadeMedidaPadrao for IRetornaString.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class ReturnProdutoUnidadeMedidaPadraoSglUnidadeMedida implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		String sgl = "";
		Produto produto = (Produto) objeto;
		UnidadeMedida unidadeMedidaPadrao = produto.getUnidadeMedidaPadrao();
		// Without a unidadeMedidaPadrao the result is the empty string rather than null. With one,
		// its sgl is returned unchanged, with no further defaulting.
		if(unidadeMedidaPadrao == null)
			return sgl;
		sgl = unidadeMedidaPadrao.getSglUnidadeMedida();
		return sgl;
	}
}
