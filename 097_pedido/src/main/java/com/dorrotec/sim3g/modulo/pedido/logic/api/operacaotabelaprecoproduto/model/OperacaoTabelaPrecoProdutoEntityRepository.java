/*
 * Reads OperacaoTabelaPrecoProdutoEntity objects through the OperacaoTabPreProduto DAO, either by
 * primary key or by running a query built with OperacaoTabelaPrecoProdutoQueryBuilder. Each row is
 * converted with OperacaoTabelaPrecoProdutoEntityFactory. Every read method wraps DAOException in
 * RepositoryException, so callers handle a single exception type. get(Identity) delegates to
 * getByPk, and the list and single-result lookups share the same query path.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabelaprecoproduto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabelaprecoproduto.query.OperacaoTabelaPrecoProdutoQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperacaoTabelaPrecoProdutoEntityRepository implements IRepository<OperacaoTabelaPrecoProdutoEntity> {
	
	@Override
	public void add(OperacaoTabelaPrecoProdutoEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(OperacaoTabelaPrecoProdutoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public OperacaoTabelaPrecoProdutoEntity getByPk(long pk) throws RepositoryException {
		try {
			OperacaoTabPreProduto operacao = DAOFactory.getDao(OperacaoTabPreProduto.class).findByPk(pk);
			return new OperacaoTabelaPrecoProdutoEntityFactory().createFrom(operacao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public OperacaoTabelaPrecoProdutoEntity get(Identity<OperacaoTabelaPrecoProdutoEntity> operacaoTabPreProduto) throws RepositoryException {
		return getByPk(operacaoTabPreProduto.longValue());
	}

	/**
	 * Always returns a list, empty when nothing matches; entities follow the order in which the
	 * DAO returns rows.
	 */
	public List<OperacaoTabelaPrecoProdutoEntity> getList(OperacaoTabelaPrecoProdutoQueryBuilder query) throws RepositoryException {
		try {
			List<OperacaoTabelaPrecoProdutoEntity> retorno = new ArrayList<OperacaoTabelaPrecoProdutoEntity>(0);
			OperacaoTabelaPrecoProdutoEntityFactory factory = new OperacaoTabelaPrecoProdutoEntityFactory();
			// getQueryObject is read only here, so every restriction must be added to the builder
			// before it is passed in.
			List<OperacaoTabPreProduto> operacoes = DAOFactory.getDao(OperacaoTabPreProduto.class).execute(query.getQueryObject());
			if (operacoes != null && operacoes.size() > 0) {
				for (OperacaoTabPreProduto operacao : operacoes) {
					retorno.add(factory.createFrom(operacao));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Runs the whole query but converts only the first row, so the query's ordering decides which
	 * match is returned; it returns null when there are no rows.
	 */
	public OperacaoTabelaPrecoProdutoEntity get(OperacaoTabelaPrecoProdutoQueryBuilder query) throws RepositoryException {
		OperacaoTabelaPrecoProdutoEntity retorno = null;
		try {
			OperacaoTabelaPrecoProdutoEntityFactory factory = new OperacaoTabelaPrecoProdutoEntityFactory();
			List<OperacaoTabPreProduto> operacoes = DAOFactory.getDao(OperacaoTabPreProduto.class).execute(query.getQueryObject());
			if (operacoes != null && operacoes.size() > 0) {
				retorno =  factory.createFrom(operacoes.get(0));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
