/*
 * Computes how much of a recommended product must be bought: dosage times total area, less stock
 * on hand, floored at zero, and written back onto the same product in the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.recomendacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaProdutoRecomendadoQuantidadeCompraBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		BigDecimal area = (BigDecimal)contexto.get("AREATOTAL");
		ProdutoRecomendado prd = (ProdutoRecomendado)contexto.get("PRODUTORECOMENDADO");
		BigDecimal val = DecimalUtils.multiplicar(prd.getDosagem(), area);
		val = val.subtract(prd.getQuantidadeEstoque());
		// Stock that covers the need gives a negative difference. For example, dosage 2 × area 10
		// = 20; with stock 25 that gives -5, which is stored as 0.
		if (val.doubleValue() < 0) val = BigDecimal.valueOf(0);
		prd.setQuantidadeCompra(val);
		contexto.set("PRODUTORECOMENDADO", prd);
	}

}
