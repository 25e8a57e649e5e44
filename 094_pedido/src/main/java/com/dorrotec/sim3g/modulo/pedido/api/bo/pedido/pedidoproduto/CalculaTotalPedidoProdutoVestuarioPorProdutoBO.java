/*
 * Walks every line in PEDIDOPRODUTOLIST, adding up quantities into TOTALITENS and quantity times
 * sale price into TOTAL. An empty list yields zero for both.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalPedidoProdutoVestuarioPorProdutoBO implements ICommand {
	/** 
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		List itens = (List)contexto.get("PEDIDOPRODUTOLIST");
		BigDecimal totalItens = BigDecimal.valueOf(0);
		BigDecimal total      = BigDecimal.valueOf(0);
		
		Iterator i            = itens.iterator();
		PedidoProduto pp      = null;
		while(i.hasNext()) {
			pp = (PedidoProduto)i.next();
			totalItens = DecimalUtils.somar( totalItens, pp.getQuantidade() );
			// Example: lines of 2 at 10.00 and 3 at 5.00 give TOTALITENS 5 and TOTAL 35.
			total = DecimalUtils.somar( total, calculaTotal(pp) );
		}
		contexto.set("TOTAL", total);
		contexto.set("TOTALITENS", totalItens);
	}
	
	public static BigDecimal calculaTotal(PedidoProduto pedidoProduto) {
		return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoVenda());
	}
	
	/**
	 * execute does not call this method; a missing quantity or original price gives zero instead
	 * of failing.
	 */
	public static BigDecimal calculaTotalOriginal(PedidoProduto pedidoProduto) {
		if( pedidoProduto.getQuantidade()!=null && pedidoProduto.getPrecoOriginal()!=null )
			return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoOriginal());
		else
			return BigDecimal.valueOf(0);			
	}
}
