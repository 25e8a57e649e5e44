/*
 * Field reader that exposes a product line's total, quantity times price, as a BigDecimal by
 * delegating to CalculaTotalNotaFiscalProduto.calculaTotal.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.math.BigDecimal;

@SuppressWarnings("unchecked")
public class ReturnNotaFiscalProdutoValorTotal implements IRetornaBigDecimal {
	
	public BigDecimal getBigDecimal(Object obj) {
		return CalculaTotalNotaFiscalProduto.calculaTotal((NotaFiscalProduto) obj);
	}
}
