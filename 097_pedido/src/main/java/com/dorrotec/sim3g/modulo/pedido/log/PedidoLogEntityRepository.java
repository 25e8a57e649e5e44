/*
 * Stores order log entities through the order log DAO and reads them back with query builders. add
 * either creates a new persistence row or loads the existing one by key, copies the entity's
 * fields onto it, resolves each linked identity to its row through that type's DAO, and then
 * persists. getEntityList runs a built query and converts each row with the factory. DAO and
 * validation failures both surface as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.log;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPedidoLogDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class PedidoLogEntityRepository implements IRepository<PedidoLogEntity> {

	@Override
	public void add(PedidoLogEntity entity) throws RepositoryException {
		try {

			IPedidoLogDAO dao = (IPedidoLogDAO) DAOFactory.getDao(PedidoLog.class);

			// pk 0 means a new log; otherwise the existing record is updated
			PedidoLog log;
			if (entity.pk == 0) {
				log = new PedidoLog();
			} else {
				log = (PedidoLog) dao.findByPk(entity.getPk());
			}
			log.setData(entity.getData());
			log.setHora(entity.getHora());
			log.setLog(entity.getLog());
			log.setPedido((Pedido) get(entity.getIdPedido(), Pedido.class));
			log.setUsuario((Usuario) get(entity.getIdUsuario(), Usuario.class));
			log.setObservacaoPedido((ObservacaoPedido) get(entity.getIdObservacaoPedido(), ObservacaoPedido.class));

			// Persisting comes after every field and link has been set, so one call writes the
			// whole entity.
			dao.persist(log);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns null for a null identity without touching any DAO, so an unset link stays empty.
	 * Otherwise it loads that class's row by the identity's long value; for example, an identity
	 * of 42 loads the row with key 42.
	 */
	private IPrimaryKey get(Identity<?> id, @SuppressWarnings("rawtypes") Class type) throws DAOException {
		return (id == null) ? null : DAOFactory.getDao(type).findByPk(id.longValue());
	}

	@Override
	public void remove(PedidoLogEntity entity) throws RepositoryException {
	}

	@Override
	public PedidoLogEntity getByPk(long pk) throws RepositoryException {
		return null;
	}
	
	@Override
	public PedidoLogEntity get(Identity<PedidoLogEntity> idEntity) throws RepositoryException {
		return null;
	}

	public List<PedidoLogEntity> getEntityList(PedidoLogQueryBuilder query) throws RepositoryException {
		try {
			List<PedidoLogEntity> retorno = new ArrayList<PedidoLogEntity>(0);
			List<PedidoLog> list = DAOFactory.getDao(PedidoLog.class).execute(query.getQueryObject());
			// A null result from the DAO yields an empty list rather than null, so callers can
			// iterate without a null check.
			if (list != null) {
				for (PedidoLog pedidoLog : list) {
					retorno.add(new PedidoLogEntityFactory().createFrom(pedidoLog));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
