/*
 * Narrows NOTAFISCALLIST to the notes of the Parceiro found in the context, but only when no Local
 * is set. The filtered list replaces the old one under the same key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnNotaFiscalParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class FiltraNotaFiscalListPorParceiro implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.getUnsafe("LOCAL");
		// o filtro por local tem precedencia sobre o filtro por parceiro
		if (local == null) {
			Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
			// With neither a Local nor a Parceiro in the context, the list passes through
			// unchanged.
			if (cliente != null) {
				List pedidos = (List) contexto.get("NOTAFISCALLIST");
				// Notes are matched by the long primary key of their Parceiro against
				// cliente.getPK(), the same way the local filter matches on Local.
				pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), cliente
						.getPK(), new ComparaLongComEntidade(
						new ReturnLongIPrimaryKey(new ReturnNotaFiscalParceiro())));
				contexto.set("NOTAFISCALLIST", pedidos);
			}
		}
	}
	
}
