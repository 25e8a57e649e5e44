/*
 * Derives the money discount as quantity times original price minus the TOTAL already in the
 * context, e.g. 10 × 5 − 45 = 5, and stores it as DESCONTOVALOR.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaValorDescontoDeValorFinalBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		BigDecimal total     = (BigDecimal)contexto.get("TOTAL");
		PedidoProduto pp     = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		
		contexto.set("DESCONTOVALOR", 
		             DecimalUtils.multiplicar( pp.getQuantidade(), pp.getPrecoOriginal() ).subtract(total) );
	}
}
