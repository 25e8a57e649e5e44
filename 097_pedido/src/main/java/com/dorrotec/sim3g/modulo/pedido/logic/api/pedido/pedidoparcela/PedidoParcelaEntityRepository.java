/*
 * Maps PedidoParcelaEntity onto the PedidoParcela DAO. Each method resolves the row by the
 * entity's numeric key through findByPk, then reads, persists or removes it. DAO errors, and
 * validation errors in add, are rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPedidoParcelaDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.validation.api.exception.ValidationException;

public class PedidoParcelaEntityRepository implements IRepository<PedidoParcelaEntity> {
	private IPedidoParcelaDAO dao;
	
	/**
	 * This constructor obtains the DAO from DAOFactory for PedidoParcela, while the other
	 * constructor takes one supplied by the caller.
	 */
	public PedidoParcelaEntityRepository() throws RepositoryException {
		try {
			dao = (IPedidoParcelaDAO) DAOFactory.getDao(PedidoParcela.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public PedidoParcelaEntityRepository(IPedidoParcelaDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public void add(PedidoParcelaEntity entity) throws RepositoryException {
		try {
			PedidoParcela pedidoParcela = (PedidoParcela)dao.findByPk(entity.getId().longValue());
			
			// persist can also fail validation, which is wrapped the same way as DAO errors.
			this.dao.persist(pedidoParcela);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public PedidoParcelaEntity getByPk(long pk) throws RepositoryException {
		try {
			PedidoParcela pedidoParcela = (PedidoParcela)this.dao.findByPk(pk);
			
			// The loaded row is turned into an entity by a fresh factory, carrying over its key,
			// due date, amount and interest.
			return new PedidoParcelaEntityFactory().create(pedidoParcela);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public void remove(PedidoParcelaEntity entity) throws RepositoryException {
		try {
			PedidoParcela pedidoParcela = (PedidoParcela)dao.findByPk(entity.getId().longValue());
			
			this.dao.remove(pedidoParcela);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public PedidoParcelaEntity get(Identity<PedidoParcelaEntity> pedidoParcela) throws RepositoryException {
		// Delegates to getByPk using the Identity's long value.
		return this.getByPk(pedidoParcela.longValue());
	}
}
