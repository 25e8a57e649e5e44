/*
 * Provides read access to OperacaoProdutoUFEntity objects. Each lookup loads OperacaoProdutoUF
 * rows through the DAO from DAOFactory and converts them with OperacaoProdutoUFEntityFactory. A
 * DAOException from the data layer is rethrown wrapped in RepositoryException, while add and
 * remove reject every call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoprodutouf.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoprodutouf.query.OperacaoProdutoUFQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperacaoProdutoUFEntityRepository implements IRepository<OperacaoProdutoUFEntity> {

	public OperacaoProdutoUFEntityRepository() {
	}
	
	/**
	 * Always throws, so entities cannot be persisted through this repository; remove behaves the
	 * same way.
	 */
	@Override
	public void add(OperacaoProdutoUFEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(OperacaoProdutoUFEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public OperacaoProdutoUFEntity getByPk(long pk) throws RepositoryException {
		try {
			OperacaoProdutoUF operacaoUF = DAOFactory.getDao(OperacaoProdutoUF.class).findByPk(pk);
			return (new OperacaoProdutoUFEntityFactory()).createFrom(operacaoUF);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public OperacaoProdutoUFEntity get(Identity<OperacaoProdutoUFEntity> idEntity) throws RepositoryException {
		return(idEntity==null?null:getByPk(idEntity.longValue()));
	}

	/**
	 * Never returns null: no matching rows, or a null DAO result, give an empty list, and each row
	 * becomes one entity in the DAO's order.
	 */
	public List<OperacaoProdutoUFEntity> getList(OperacaoProdutoUFQueryBuilder query) throws RepositoryException {
		try {
			List<OperacaoProdutoUFEntity> retorno = new ArrayList<OperacaoProdutoUFEntity>(0);
			OperacaoProdutoUFEntityFactory factory = new OperacaoProdutoUFEntityFactory();
			List<OperacaoProdutoUF> operacoes = DAOFactory.getDao(OperacaoProdutoUF.class).execute(query.getQueryObject());
			if (operacoes!=null && operacoes.size()>0) {
				for (OperacaoProdutoUF operacao : operacoes) {
					retorno.add(factory.createFrom(operacao));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Runs the full query but keeps only the first row, returning null when none match; which row
	 * comes first depends on any ordering set in the query.
	 */
	public OperacaoProdutoUFEntity get(OperacaoProdutoUFQueryBuilder query) throws RepositoryException {
		OperacaoProdutoUFEntity retorno = null; 
		try {
			OperacaoProdutoUFEntityFactory factory = new OperacaoProdutoUFEntityFactory();
			List<OperacaoProdutoUF> operacoes = DAOFactory.getDao(OperacaoProdutoUF.class).execute(query.getQueryObject());
			if (operacoes!=null && operacoes.size()>0) {
					retorno = factory.createFrom(operacoes.get(0));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
