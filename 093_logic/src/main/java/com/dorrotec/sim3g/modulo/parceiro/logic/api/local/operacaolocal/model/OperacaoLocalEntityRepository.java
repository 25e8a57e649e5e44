/*
 * Reads OperacaoLocalEntity objects through an IOperacaoLocalDAO. Each lookup runs either a pk
 * search or a query object from OperacaoLocalQueryBuilder, then passes the rows through
 * OperacaoLocalEntityFactory. Every DAOException is rethrown wrapped in a RepositoryException. add
 * and remove always throw, so the repository can only read.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.operacaolocal.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositório de {@link OperacaoLocalEntity}.
 */
public class OperacaoLocalEntityRepository implements IRepository<OperacaoLocalEntity> {

	/**
	 * Set once by a constructor and used by every lookup except getComboTO.
	 */
	private IOperacaoLocalDAO dao;

	/**
	 * Looks the DAO up in DAOFactory by entity class, so a lookup failure surfaces as a
	 * RepositoryException during construction.
	 */
	public OperacaoLocalEntityRepository() throws RepositoryException {
		try {
			this.dao = (IOperacaoLocalDAO) DAOFactory.getDao(OperacaoLocal.class);
		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Uses the given DAO without checking it, so a null DAO fails only at the first lookup.
	 */
	public OperacaoLocalEntityRepository(final IOperacaoLocalDAO dao) {
		this.dao = dao;
	}

	@Override
	public void add(OperacaoLocalEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public OperacaoLocalEntity get(Identity<OperacaoLocalEntity> operacaoLocal) throws RepositoryException {
		// Delegates by the identity's long value, so a null identity throws a NullPointerException
		// here.
		return getByPk(operacaoLocal.longValue());
	}

	@Override
	public OperacaoLocalEntity getByPk(long pk) throws RepositoryException {
		try {
			OperacaoLocal operacaoLocal = (OperacaoLocal) dao.findByPk(pk);
			final OperacaoLocalEntityFactory factory = new OperacaoLocalEntityFactory();
			// When no row has that pk, the factory returns null and so does this method.
			return factory.createFrom(operacaoLocal);

		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(OperacaoLocalEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	public List<OperacaoLocalEntity> getList(OperacaoLocalQueryBuilder qb) throws RepositoryException {
		try {
			// The result is never null: when the DAO returns null or no rows, an empty list comes
			// back.
			final List<OperacaoLocalEntity> retorno = new ArrayList<>(0);
			OperacaoLocalEntityFactory factory = new OperacaoLocalEntityFactory();
			List<OperacaoLocal> operacoes = dao.execute(qb.getQueryObject());
			if (operacoes != null && operacoes.size() > 0) {
				for (OperacaoLocal operacao : operacoes) {
					// Rows are converted one entity each, in the order the DAO returned them.
					retorno.add(factory.createFrom(operacao));
				}
			}
			return retorno;

		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Runs the full query but keeps only the first row, so which row wins depends on the query's
	 * ordering. Returns null when nothing matches.
	 */
	public OperacaoLocalEntity get(OperacaoLocalQueryBuilder qb) throws RepositoryException {
		OperacaoLocalEntity retorno = null;
		try {
			OperacaoLocalEntityFactory factory = new OperacaoLocalEntityFactory();
			List<OperacaoLocal> operacoes = dao.execute(qb.getQueryObject());
			if (operacoes != null && operacoes.size() > 0) {
				retorno = (factory.createFrom(operacoes.get(0)));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Builds a combo entry from the pk and the observação. A null identity or a missing row
	 * returns null.
	 */
	public ComboTO getComboTO(final Identity<OperacaoLocalEntity> idOperacaoLocal) throws RepositoryException {
		ComboTO retorno = null;

		if (idOperacaoLocal != null) {
			try {
				// Fetches a new DAO from DAOFactory instead of using the field, so a DAO passed to
				// the constructor is not used here.
				final OperacaoLocal operacaoLocal = (OperacaoLocal) DAOFactory.getDao(OperacaoLocal.class)
						.findByPk(idOperacaoLocal.longValue());

				if (operacaoLocal != null) {
					retorno = new ComboTO(operacaoLocal.getPK(), operacaoLocal.getObservacao());
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}

}
