/*
 * Computes a product line's total as billed quantity times billed price. The static helper does
 * the math, and the command reads NOTAFISCALPRODUTO and writes TOTAL.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.math.BigDecimal;

public class CalculaTotalNotaFiscalProduto implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		contexto
        .set("TOTAL", calculaTotal((NotaFiscalProduto) contexto
                .get("NOTAFISCALPRODUTO")));
	}
	
	/**
	 * Also used by ReturnNotaFiscalProdutoValorTotal. For example, quantity 3 at price 2.50 gives
	 * 7.50.
	 */
	public static BigDecimal calculaTotal(NotaFiscalProduto notaFiscalProduto){
		return notaFiscalProduto.getQuantidadeFaturada().multiply(
				notaFiscalProduto.getPrecoFaturado());
	}
}
