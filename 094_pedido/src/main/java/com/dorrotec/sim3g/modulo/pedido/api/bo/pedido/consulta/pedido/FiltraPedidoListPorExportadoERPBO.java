/*
 * Narrows PEDIDOLIST to orders whose idnExportadoErp matches the EXPORTADOERP flag, mapping true
 * to 1 and false to 0. When the flag is absent the list is left untouched. When it is true, the
 * transmitted-orders filter also runs on the result.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

/**
 * @Command
 */
public class FiltraPedidoListPorExportadoERPBO implements ICommand {

	/**
	 * @ElementType PEDIDOLIST
	 */
	public void execute(Context contexto) throws Exception {
		Boolean exportadoERP = (Boolean) contexto.getUnsafe("EXPORTADOERP");

		if (exportadoERP != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			// The anonymous extractor supplies the order's export flag as a long, which is
			// compared with the 1 or 0 chosen above.
			pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), exportadoERP.booleanValue() ? 1L : 0L,
					new ComparaLongComEntidade(new IRetornaLong() {
						public long getLong(Object objeto) {
							Pedido pedido = (Pedido) objeto;
							return pedido.getIdnExportadoErp();
						}					
					}));

			contexto.set("PEDIDOLIST", pedidos);

			// pedidos exportados ao ERP também são filtrados pelos transmitidos
			if (exportadoERP.booleanValue()) {
				// TRANSMITIDOS is set only for this nested call and then cleared. This replaces
				// any value the caller had stored, so the FiltraPedidoListPorTransmitido step that
				// the chain runs next sees null and does not filter again.
				contexto.set("TRANSMITIDOS", new Boolean(true));
				new FiltraPedidoListPorTransmitido().execute(contexto);
				contexto.set("TRANSMITIDOS", null);
			}
		}
	}
}
