/*
 * Returns the description of a GrupoProduto; the object is cast first, so other types throw
 * ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

public class ReturnGrupoProdutoDescricao implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		GrupoProduto grupoProduto = (GrupoProduto)objeto;
		return grupoProduto.getDescricao();
	}

}
