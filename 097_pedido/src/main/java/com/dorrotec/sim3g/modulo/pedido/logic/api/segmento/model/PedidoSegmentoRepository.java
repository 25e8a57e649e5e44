/*
 * Finds the Segmento entity linked to a Pedido. It loads the Pedido through its DAO, turns the
 * Pedido's segmento into an identity, and resolves that identity with a SegmentoEntityRepository.
 * DAO failures reach the caller as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.segmento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;

public class PedidoSegmentoRepository extends EntityRepository<SegmentoEntity> implements IRepository<SegmentoEntity> {

	/**
	 * Binds the base repository to the Segmento persistent class and to a SegmentoEntityFactory,
	 * which builds the SegmentoEntity instances.
	 */
	public PedidoSegmentoRepository() throws RepositoryException {
		super(Segmento.class, (IFactory) new SegmentoEntityFactory());
	}

	/**
	 * Returns null for a missing or unsaved pedido. Otherwise it takes the segment from the stored
	 * Pedido row, not from the aggregate in memory, so changes not yet persisted are not seen.
	 */
	public SegmentoEntity buscarSegmento(Identity<IPedidoAggregate> idPedido) throws RepositoryException {
		try {
			SegmentoEntity entity;
			// A new identity has no row to load, so the DAO is never asked for it.
			if (idPedido == null || idPedido.isNew()) {
				entity = null;
			} else {
				IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
				// The DAO is looked up from the OSGi-registered factory on every call instead of
				// being cached.
				IPedidoDAO pedidoDAO = (IPedidoDAO) daoFactory.getDaoByEntity(Pedido.class);
				Pedido pedido = (Pedido) pedidoDAO.findByPk(idPedido.longValue());

				Identity<SegmentoEntity> idSegmento = Identity.createFrom(pedido.getSegmento());

				entity = new SegmentoEntityRepository().get(idSegmento);
			}
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
