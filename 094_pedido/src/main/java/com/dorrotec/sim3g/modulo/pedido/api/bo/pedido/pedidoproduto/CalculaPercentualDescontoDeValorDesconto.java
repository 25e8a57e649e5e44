/*
 * Turns the money discount in DESCONTOVALOR into a percentage of the line's original total and
 * stores it under DESCONTOPORCENT. For example, 5 off an original 50 gives 0.1 × 100 = 10.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaPercentualDescontoDeValorDesconto implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pp = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		BigDecimal valor = (BigDecimal)contexto.get("DESCONTOVALOR");
		BigDecimal total = CalculaTotalPedidoProdutoBO.calculaTotalOriginal(pp); 
		BigDecimal porcentagem =  DecimalUtils.dividir(valor, total).multiply(DecimalUtils.cem());
		contexto.set("DESCONTOPORCENT", porcentagem);
	}
}
