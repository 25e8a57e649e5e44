/*
 * Yields an Estoque's quantity for the one stock type fixed at construction, and zero for rows of
 * any other type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

import java.math.BigDecimal;

public class ReturnEstoqueQuantidade implements IRetornaBigDecimal{

	private TipoEstoque tipoestoque;
	
	public ReturnEstoqueQuantidade(TipoEstoque tipo){
		tipoestoque = tipo;
	}
	public BigDecimal getBigDecimal(Object obj) {
		Estoque estoque = (Estoque)obj;
		// A row whose stock-type key differs from the stored one yields BigDecimal zero instead of
		// its quantity.
		return estoque.getTipoEstoque().getPK() == tipoestoque.getPK()?
				estoque.getQuantidade() : BigDecimal.valueOf(0);
	}

}
