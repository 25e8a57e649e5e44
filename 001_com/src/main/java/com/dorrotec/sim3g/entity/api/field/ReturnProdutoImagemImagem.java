/*
 * Casts the Object argument to ProdutoImagem and returns the byte array held by its nested imagem
 * object. Any other argument type throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaArrayBytes;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class ReturnProdutoImagemImagem implements IRetornaArrayBytes{

	@Override
	public byte[] getBytes(Object objeto) {
		ProdutoImagem produtoImagem = (ProdutoImagem) objeto;
		return produtoImagem.getImagem().getImagem();
	}
	

}
