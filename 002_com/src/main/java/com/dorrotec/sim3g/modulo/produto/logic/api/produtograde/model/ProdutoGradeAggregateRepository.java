/*
 * Read-only repository for product grades. Each read fetches ProdutoGrade records through the DAO
 * layer, either by pk or by running the query object of a ProdutoGradeQueryBuilder. The records
 * are then converted with ProdutoGradeAggregateFactory or reduced to bare identities. add and
 * remove always throw, and every DAOException is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProdutoGradeAggregateRepository implements IRepository<ProdutoGradeAggregate> {

	@Override
	public void add(ProdutoGradeAggregate entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoGradeAggregate entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoGradeAggregate getByPk(long pk) throws RepositoryException {
		try {
			ProdutoGrade produtoGrade = (ProdutoGrade)DAOFactory.getDao(ProdutoGrade.class).findByPk(pk);
			return new ProdutoGradeAggregateFactory().createFrom(produtoGrade);
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoGradeAggregate get(Identity<ProdutoGradeAggregate> idEntity) throws RepositoryException {
		// A null identity returns null without a DAO call.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public List<Identity<ProdutoGradeAggregate>> getIdentityList(ProdutoGradeQueryBuilder query) throws RepositoryException {
		try {
			// Starts empty, so a null or empty query result gives an empty list, never null.
			List<Identity<ProdutoGradeAggregate>> retorno = new ArrayList<Identity<ProdutoGradeAggregate>>(0);
			List<ProdutoGrade> grades = DAOFactory.getDao(ProdutoGrade.class).execute(query.getQueryObject());
			if (grades != null && grades.size() > 0) {
				for (ProdutoGrade grade : grades) {
					// Only identities are built here, so none of the factory's field, colour and
					// size copying takes place.
					Identity<ProdutoGradeAggregate> idPg = Identity.createFrom(grade);
					retorno.add(idPg);
				}
			}
			return retorno;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ProdutoGradeAggregate> getList(ProdutoGradeQueryBuilder query) throws RepositoryException {
		try {
			// Returns one aggregate per record, in the order the DAO returns them; a null or empty
			// result gives an empty list.
			List<ProdutoGradeAggregate> retorno = new ArrayList<ProdutoGradeAggregate>(0);
			ProdutoGradeAggregateFactory factory = new ProdutoGradeAggregateFactory();
			List<ProdutoGrade> grades = DAOFactory.getDao(ProdutoGrade.class).execute(query.getQueryObject());
			if (grades != null && grades.size() > 0) {
				for (ProdutoGrade grade : grades) {
					retorno.add(factory.createFrom(grade));
				}
			}
			return retorno;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ProdutoGradeAggregate get(ProdutoGradeQueryBuilder query) throws RepositoryException {
		ProdutoGradeAggregate retorno = null;
		try {
			ProdutoGradeAggregateFactory factory = new ProdutoGradeAggregateFactory();
			List<ProdutoGrade> grades = DAOFactory.getDao(ProdutoGrade.class).execute(query.getQueryObject());
			if (grades != null && grades.size() > 0) {
				// Only the first record is converted and any further matches are ignored, while no
				// match returns null. With results [a, b], this returns the aggregate for a.
				retorno = factory.createFrom(grades.get(0));
			}
			return retorno;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}


}
