/*
 * Turns PedidoTipoEnvio persistence models into PedidoTipoEnvioEntity objects. createFrom copies
 * the model's fields into the entity constructor and keeps only the primary keys of the pedido and
 * tipoEnvio associations, as identities. createNew returns an empty entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidotipoenvio.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.model.TipoEnvioEntity;

public class PedidoTipoEnvioEntityFactory implements IFactory<PedidoTipoEnvio>{

	public PedidoTipoEnvioEntity createNew() {
		return new PedidoTipoEnvioEntity();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IFactory#createFrom(com.dorrotec.model.api.Model)
	 */
	@Override
	public PedidoTipoEnvioEntity createFrom(PedidoTipoEnvio model) {
		// Both associations must be non-null here, since getPK is called on them directly.
		Identity<IPedidoAggregate> pedido = Identity.createFrom(model.getPedido().getPK());
		Identity<TipoEnvioEntity> tipoEnvio = Identity.createFrom(model.getTipoEnvio().getPK());
		// enviado becomes true only when idnEnviado equals 1, and any other value gives false.
		// This constructor takes no destinatario, so that field stays null.
		return new PedidoTipoEnvioEntity(model.getIdPedidoTipoEnvio(),
										pedido,
										model.getIdnEnviado() == 1,
										model.getDataEnvio(),
										model.getHoraEnvio(),
										tipoEnvio,
										model.getNumeroCopias());
	}

}
