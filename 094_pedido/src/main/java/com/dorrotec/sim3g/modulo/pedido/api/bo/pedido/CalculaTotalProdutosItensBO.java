package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalProdutosItensBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		
		List pedidoProdutoList = pedido.getPedidoProdutoList();
		
		//Verifica o numero de produtos distintos do pedido
		int numeroProdutos = 0;
		//Verifica o total de itens do pedido (qtd de itens de cada produto)
		BigDecimal quantidadeItens = BigDecimal.valueOf(0);
		
		if(pedidoProdutoList != null) {
			
			// This counts order lines, so two lines of the same product count as two.
			numeroProdutos = pedidoProdutoList.size();
			
			for (Iterator it = pedidoProdutoList.iterator(); it.hasNext();) {
				PedidoProduto pp = (PedidoProduto)it.next();
				quantidadeItens = quantidadeItens.add(pp.getQuantidade());
			}
		}
		
        // The array holds {Long line count, BigDecimal summed quantity}. For example, lines of 2
        // and 3.5 units give {2, 5.5}. Readers take the values by position.
        contexto.set("TOTALPRODUTOSITENS", new Object[]{new Long(numeroProdutos), quantidadeItens});
		//Assim fica mais fácil apenas pegar o total de itens do pedido.
        contexto.set("TOTALITENS", quantidadeItens);
	}

}
