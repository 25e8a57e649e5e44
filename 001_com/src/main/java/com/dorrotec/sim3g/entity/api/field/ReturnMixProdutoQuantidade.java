/*
 * Returns the quantity set on the MixProduto entry itself, not a figure read from its Produto.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.MixProduto;

import java.math.BigDecimal;

public class ReturnMixProdutoQuantidade implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((MixProduto)obj).getQuantidade();
	}

}
