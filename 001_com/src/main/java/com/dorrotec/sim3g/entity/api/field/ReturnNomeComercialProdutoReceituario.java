/*
 * Returns the NomeComercial string of a ProdutoReceituario; any other object type throws
 * ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

public class ReturnNomeComercialProdutoReceituario implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((ProdutoReceituario)objeto).getNomeComercial();
	}

}
