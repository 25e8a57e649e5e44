/*
 * Adds up the pesoMedio of every item of the order in PEDIDO and stores the sum under PESOTOTAL,
 * which is zero when the order has no item list.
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

public class CalculaPesoPedidoBO implements ICommand {
    
    @Override
    public void execute(Context contexto) throws Exception {
        Pedido p = (Pedido)contexto.get("PEDIDO");
        
        BigDecimal peso = DecimalUtils.zero();
        
        List itens = p.getPedidoProdutoList();
        		
        if(itens != null) {
            Iterator it = itens.iterator();
			
			while(it.hasNext()) {
				PedidoProduto pp = (PedidoProduto)it.next();
				
				// The item's own pesoMedio is added as it is, with no multiplication by quantity;
				// for example, items of 1.5 and 2.0 give 3.5.
				peso = DecimalUtils.somar(peso, pp.getPesoMedio());
			}
        }
            
        contexto.set("PESOTOTAL", peso);
    }

}
