/*
 * Rejects an order item whose requested quantity exceeds the available quota. This check runs only
 * when the UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA setting is true; it defaults to false.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.BuscaPedidoProdutoQuantidadePersistidaBO;
import com.dorrotec.util.api.config.Configuracao;

import java.math.BigDecimal;

/**
 * BO que valida se existe cota disponivel para o pedido.
 */
public class ValidaCotaParaPedidoProdutoBO implements ICommand {
			
	public void execute(Context contexto) throws Exception {		
		
		//Se o parametro estiver ativado então 
		//bloqueia o usuario para vender se não existir a respectiva cota.
		String parametro = "UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA";
		if(Configuracao.getBoolean(parametro, false)){
			PedidoProduto pp =  (PedidoProduto)contexto.get("PEDIDOPRODUTO");
	
			// The persisted quantity is added back to the available amount, so an edited item's
			// earlier reservation counts as free. With no control QTDEDISP is 0, so any positive
			// request fails.
			new BuscaPedidoProdutoQuantidadePersistidaBO().execute(contexto);
			new CalculaCotaPorPedidoProdutoQtdeAnterior().execute(contexto);

			BigDecimal qtdeDisp = (BigDecimal)contexto.get("QTDEDISP");
			BigDecimal qtdeReq = pp.getQuantidade();
		
			// For example, available 2 plus persisted 3 gives 5: a request of 6 is blocked and 5
			// passes.
			if(qtdeReq.compareTo(qtdeDisp) == 1){
				
				Produto produto = pp.getProduto();
				
				String s = null;
				// The message unit is the sale unit's abbreviation, else the default unit's, else
				// "itens".
				if (produto.getUnidadeMedidaVenda() != null) {
					s = produto.getUnidadeMedidaVenda().getSglUnidadeMedida();
				} 
				else if (produto.getUnidadeMedidaPadrao() != null) {
					s = produto.getUnidadeMedidaPadrao().getSglUnidadeMedida();
				}
				else{
					s = "itens";
				}
				throw new BusinessObjectException("pedido.alerta.cota.indisponivel",
											new Object[] {qtdeDisp, s});
			}
		}
	}
}
