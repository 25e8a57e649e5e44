/*
 * Sets up EntityRepository for PedidoTipoEnvioEntity by passing it the PedidoTipoEnvio model class
 * and a new PedidoTipoEnvioEntityFactory. The constructor declares RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidotipoenvio.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;

public class PedidoTipoEnvioEntityRepository extends
		EntityRepository<PedidoTipoEnvioEntity> implements
		IRepository<PedidoTipoEnvioEntity> {

	/**
	 * @throws RepositoryException
	 */
	public PedidoTipoEnvioEntityRepository()
			throws RepositoryException {
		super(PedidoTipoEnvio.class, new PedidoTipoEnvioEntityFactory());
	}

}
