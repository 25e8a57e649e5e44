/*
 * Reads the preco BigDecimal of a TabelaPrecoProduto for IRetornaBigDecimal. Despite the class
 * name, the argument must be a TabelaPrecoProduto, not a Produto.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;

public class ReturnProdutoPreco implements IRetornaBigDecimal {

	public BigDecimal getBigDecimal(Object obj){
		TabelaPrecoProduto tabelaPrecoProduto = (TabelaPrecoProduto)obj;
		return tabelaPrecoProduto.getPreco();
	}
}
