/*
 * Turns persistence-layer order log rows into entities, or makes a blank entity with key 0 and
 * every link null for a new record. The repository calls createFrom for each row a query returns.
 */
package com.dorrotec.sim3g.modulo.pedido.log;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

import org.apache.commons.lang.Validate;

public class PedidoLogEntityFactory {

	public PedidoLogEntity createNew() {
		return new PedidoLogEntity(0, null, null, null, null, null, null);
	}

	public PedidoLogEntity createFrom(PedidoLog pedidoLog) {
		// A null row stops here with this message before any of its fields are read.
		Validate.notNull(pedidoLog, "O PedidoLog n\u00e3o pode ser nulo");
		long pk = pedidoLog.getPK();
		// The order identity uses a wildcard type, while the observation and user identities carry
		// their entity types.
		Identity<?> idPedido = Identity.createFrom(pedidoLog.getPedido());
		Identity<ObservacaoPedidoEntity> idObservacaoPedido = Identity.createFrom(pedidoLog.getObservacaoPedido());
		Identity<UsuarioEntity> idUsuario = Identity.createFrom(pedidoLog.getUsuario());
		Date data = pedidoLog.getData();
		String hora = pedidoLog.getHora();
		byte[] log = pedidoLog.getLog();
		return new PedidoLogEntity(pk, idPedido, idObservacaoPedido, idUsuario, data, hora, log);
	}
	
}
