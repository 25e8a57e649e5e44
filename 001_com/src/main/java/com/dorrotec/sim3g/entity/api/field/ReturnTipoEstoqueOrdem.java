/*
 * Returns the ordem of a TipoEstoque as a primitive long for IRetornaLong. ReturnTipoEstoqueSigla
 * reads its sgl instead.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class ReturnTipoEstoqueOrdem implements IRetornaLong {

	@Override
	public long getLong(Object objeto) {
		TipoEstoque tipoEstoque = (TipoEstoque)objeto;
		return tipoEstoque.getOrdem();
	}

}
