/*
 * Computes the order's total weight as the sum of quantity times the product's average weight and
 * stores it under PESOTOTALPEDIDO. When the item list is null, zero is stored instead.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaPesoTotalPedido implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		BigDecimal peso = DecimalUtils.zero();
		
		List itens = pedido.getPedidoProdutoList();
		
		if(itens != null) {
			
			for (Iterator it = itens.iterator(); it.hasNext();) {
				
				PedidoProduto pp = (PedidoProduto)it.next();
				// Weight per line is quantity times the product's pesoMedio; for example, quantity
				// 3 with 2.5 adds 7.5.
				peso = peso.add(DecimalUtils.multiplicar(pp.getQuantidade(), pp.getProduto().getPesoMedio()));
			}
			
			contexto.set("PESOTOTALPEDIDO", peso);
		}
		else {
			
			BigDecimal zero = DecimalUtils.zero();
			// Setting the key in this branch too means PESOTOTALPEDIDO is present in the context
			// on both paths.
			contexto.set("PESOTOTALPEDIDO", zero);
		}
		
		
	}

}
