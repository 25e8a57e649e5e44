/*
 * Returns the ordem of a ProdutoImagem as a primitive long for IRetornaLong. The argument must be
 * a ProdutoImagem.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class ReturnProdutoImagemOrdem implements IRetornaLong {

	@Override
	public long getLong(Object objeto) {
		ProdutoImagem produtoImagem = (ProdutoImagem)objeto;
		return produtoImagem.getOrdem();
	}

}
