/*
 * A read-only repository for OperacaoProdutoGradeEntity. It loads rows through DAOFactory and
 * converts them with OperacaoProdutoGradeEntityFactory. Any DAOException is wrapped in a
 * RepositoryException, so callers deal with a single exception type. add and remove always throw,
 * so writes cannot go through this class.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoprodutograde.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.operacaoprodutograde.query.OperacaoProdutoGradeQueryBuilder;

import java.util.List;

public class OperacaoProdutoGradeEntityRepository implements IRepository<OperacaoProdutoGradeEntity> {

	@Override
	public void add(OperacaoProdutoGradeEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(OperacaoProdutoGradeEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
		
	}

	@Override
	public OperacaoProdutoGradeEntity getByPk(long pk) throws RepositoryException {
		try {
			// The factory turns a null row into null, so callers must check the result.
			OperacaoProdutoGrade operacao = DAOFactory.getDao(OperacaoProdutoGrade.class).findByPk(pk);
			return new OperacaoProdutoGradeEntityFactory().createFrom(operacao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public OperacaoProdutoGradeEntity get(Identity<OperacaoProdutoGradeEntity> idEntity) throws RepositoryException {
		// A null identity returns null without reaching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	/**
	 * Runs the builder's query object and keeps only the first row. Which row counts as first
	 * depends on the query and the DAO, since no ordering is set here.
	 */
	public OperacaoProdutoGradeEntity getEntity(OperacaoProdutoGradeQueryBuilder query) throws RepositoryException {
		try {
			List<OperacaoProdutoGrade> operacoes = DAOFactory.getDao(OperacaoProdutoGrade.class).execute(query.getQueryObject());
			// A null or empty result gives null instead of an exception.
			return operacoes != null && operacoes.size()>0 ? new OperacaoProdutoGradeEntityFactory().createFrom(operacoes.get(0)):null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
