/*
 * Reads and writes order situation types through the DAO layer and hands them out as
 * TipoSituacaoPedidoEntity values built by TipoSituacaoPedidoEntityFactory. Each method fetches
 * the DAO from DAOFactory on its own, so no state is kept between calls, and every DAOException is
 * rethrown as RepositoryException. Lookups go by key, by sigla, or by a
 * TipoSituacaoPedidoQueryBuilder whose query object the DAO executes.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoSituacaoPedidoEntityRepository implements IRepository<TipoSituacaoPedidoEntity> {

	@Override
	public void add(TipoSituacaoPedidoEntity entity) throws RepositoryException {
		try {
			ITipoSituacaoPedidoDAO dao = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
			// The record is located again by the entity's key before persisting, so only the key
			// of the passed entity is used here.
			TipoSituacaoPedido tipo = (TipoSituacaoPedido) dao.findByPk(entity.getId().longValue());
			dao.persist(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(TipoSituacaoPedidoEntity entity) throws RepositoryException {
		try {
			ITipoSituacaoPedidoDAO dao = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
			TipoSituacaoPedido tipo = (TipoSituacaoPedido) dao.findByPk(entity.getId().longValue());
			dao.remove(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoSituacaoPedidoEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoSituacaoPedido tipo = (TipoSituacaoPedido) DAOFactory.getDao(TipoSituacaoPedido.class).findByPk(pk);
			// The factory maps a missing record to null, so an unknown key returns null rather
			// than throwing.
			return new TipoSituacaoPedidoEntityFactory().create(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoSituacaoPedidoEntity get(Identity<TipoSituacaoPedidoEntity> tipoSituacaoPedido) throws RepositoryException {
		return getByPk(tipoSituacaoPedido.longValue());
	}

	public TipoSituacaoPedidoEntity getPendente() throws RepositoryException {
		try {
			// Looks up by the fixed sigla "PP", with the same mapping as getBySgl but no
			// caller-supplied code.
			TipoSituacaoPedido tipo = ((ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class)).buscaPorSigla("PP");
			return tipo == null ? null : new TipoSituacaoPedidoEntityFactory().create(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public TipoSituacaoPedidoEntity getBySgl(String sgl) throws RepositoryException {
		try {
			ITipoSituacaoPedidoDAO dao = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
			TipoSituacaoPedido tipo = dao.buscaPorSigla(sgl);
			return tipo == null ? null : new TipoSituacaoPedidoEntityFactory().create(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> buscaListComboTO(TipoSituacaoPedidoQueryBuilder query) throws RepositoryException {
		try {
			List<TipoSituacaoPedido> tipoSituacaoPedidoList = DAOFactory.getDao(TipoSituacaoPedido.class).execute(query.getQueryObject());
			// Skips entity building and converts the raw records straight to ComboTO entries
			// through ModelUtil.
			return ModelUtil.iDescricaoToComboTO(tipoSituacaoPedidoList);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<TipoSituacaoPedidoEntity> getEntityList(TipoSituacaoPedidoQueryBuilder query) throws RepositoryException {
		try {
			List<TipoSituacaoPedido> list = DAOFactory.getDao(TipoSituacaoPedido.class).execute(query.getQueryObject());
			// A null result from the DAO yields an empty list, never null; otherwise the list is
			// presized and filled in DAO order, so three records give three entities in the same
			// order.
			List<TipoSituacaoPedidoEntity> retorno = new ArrayList<TipoSituacaoPedidoEntity>(list != null ? list.size() : 0);
			if (list != null) {
				TipoSituacaoPedidoEntityFactory factory = new TipoSituacaoPedidoEntityFactory();
				for (TipoSituacaoPedido tsc : list) {
					retorno.add(factory.create(tsc));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
