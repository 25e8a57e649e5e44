/*
 * Keeps the orders whose origin code equals the id of the COMBOTOORIGEMPEDIDO combo entry. It
 * builds a new list and replaces PEDIDOLIST with it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltraPedidoListPorOrigemPedidoBO implements ICommand {


	public void execute(Context contexto) throws Exception {
		ComboTO comboTOOrigem = (ComboTO) contexto.getUnsafe("COMBOTOORIGEMPEDIDO");

		if(comboTOOrigem != null) {
			
			List pedidos = (List) contexto.get("PEDIDOLIST");
			List retorno = new ArrayList(0);
			
			String sglPedido = comboTOOrigem.getId();
			
			for(Iterator it = pedidos.iterator(); it.hasNext();) {
				Pedido p = (Pedido) it.next();
				// Calling equals on the selected id drops orders with a null origin code. For
				// example, id "X" keeps only orders whose code is "X".
				if(sglPedido.equals(p.getSglOrigemPedido())) {
					retorno.add(p);
				}
			}
			
			contexto.set("PEDIDOLIST", retorno);
		}

	}

}
