/*
 * Sets how much of a recommended product to buy: dosage times total area, minus the stock already
 * held, and never below zero.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.recomendacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaProdutoRecomendadoQuantidadeCompraBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		BigDecimal area = (BigDecimal) contexto.get("AREATOTAL");
		ProdutoRecomendado prd = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");

		BigDecimal val = DecimalUtils.multiplicar(prd.getDosagem(), area);
		val = val.subtract(prd.getQuantidadeEstoque());

		// Worked example: a dosage of 2.5 over an area of 10 gives 25. With a stock of 20 the
		// result is 5. With a stock of 30 it is -5, which this check raises to 0.
		if (val.doubleValue() < 0)
			val = BigDecimal.valueOf(0);

		prd.setQuantidadeCompra(val);
		// The same object read from the context is written back after being changed in place.
		contexto.set("PRODUTORECOMENDADO", prd);
	}

}
