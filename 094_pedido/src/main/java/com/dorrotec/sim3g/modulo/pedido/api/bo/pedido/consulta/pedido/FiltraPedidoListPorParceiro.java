/*
 * Filters PEDIDOLIST by the primary key of PARCEIRO, but only when no LOCAL is in the context.
 * Each order's partner key is obtained through ReturnPedidoParceiro and ReturnLongIPrimaryKey, and
 * the list is replaced with the matches.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * @Command
 */
public class FiltraPedidoListPorParceiro implements ICommand {

	/**
	 * @ElementType PEDIDOLIST
	 */
	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.getUnsafe("LOCAL");

		// com local informado, o filtro por local prevalece sobre o do parceiro
		if(local == null) {
			// The partner is optional. With neither LOCAL nor PARCEIRO set, the list passes
			// through unchanged.
			Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
	
			if (cliente != null) {
				List pedidos = (List) contexto.get("PEDIDOLIST");
	
				pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), cliente.getPK(), new ComparaLongComEntidade(
						new ReturnLongIPrimaryKey(new ReturnPedidoParceiro())));
	
				contexto.set("PEDIDOLIST", pedidos);
			}
		}
	}

}
