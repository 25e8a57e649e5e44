/*
 * Picks from an EstoqueProdutoBean's entries the quantity whose TipoEstoque matches the type fixed
 * at construction.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

import java.math.BigDecimal;
import java.util.Iterator;

public class ReturnEstoqueProdutoBeanQuantidade implements IRetornaBigDecimal{

	private TipoEstoque tipoestoque;
	
	public ReturnEstoqueProdutoBeanQuantidade(TipoEstoque tipo) {
		this.tipoestoque = tipo;
	}
	
	public BigDecimal getBigDecimal(Object obj) {
		// Zero is returned when the list is empty or nothing matches.
		BigDecimal qtde = BigDecimal.valueOf(0);
		EstoqueProdutoBean epb = (EstoqueProdutoBean)obj;
		Iterator iterator = epb.getEstoques().iterator();
		while (iterator.hasNext()) {
			Estoque e = (Estoque) iterator.next();
			// First match wins and stops the scan; later entries of the same type are ignored, not
			// summed.
			if (e.getTipoEstoque().getPK() == this.tipoestoque.getPK()){
				qtde =  e.getQuantidade();
				break;
			}
		}
		return qtde;
	}
}
