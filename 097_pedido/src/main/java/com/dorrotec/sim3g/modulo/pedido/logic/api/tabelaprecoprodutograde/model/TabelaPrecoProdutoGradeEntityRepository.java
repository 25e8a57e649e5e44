/*
 * Reads product-grade price rows through the DAO for TabelaPreProdutoGrade and turns each into an
 * entity with the factory. Lookups go either by primary key (getByPk, get by identity) or by
 * running a TabelaPrecoProdutoGradeQueryBuilder's query object (getList, get by query). A
 * DAOException is rethrown wrapped in RepositoryException. add and remove throw
 * RepositoryException on every call, so only the read methods return data.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoprodutograde.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoProdutoGradeEntityRepository implements IRepository<TabelaPrecoProdutoGradeEntity> {

	@Override
	public void add(TabelaPrecoProdutoGradeEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TabelaPrecoProdutoGradeEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TabelaPrecoProdutoGradeEntity getByPk(long pk) throws RepositoryException {
		try {
			// If the DAO yields null, the factory turns it into a null entity.
			TabelaPreProdutoGrade tabelaPrecoGrade = (TabelaPreProdutoGrade) DAOFactory.getDao(TabelaPreProdutoGrade.class).findByPk(pk);
			return new TabelaPrecoProdutoGradeEntityFactory().create(tabelaPrecoGrade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public TabelaPrecoProdutoGradeEntity get(Identity<TabelaPrecoProdutoGradeEntity> idEntity) throws RepositoryException {
		// A null identity returns null without reaching the DAO.
		return idEntity == null ? null :this.getByPk(idEntity.longValue());
	}

	public List<TabelaPrecoProdutoGradeEntity> getList(TabelaPrecoProdutoGradeQueryBuilder query) throws RepositoryException {
		
		try{
			
			// Starts empty, so a query with no rows returns an empty list, never null.
			List<TabelaPrecoProdutoGradeEntity> retorno = new ArrayList<>(0);
			TabelaPrecoProdutoGradeEntityFactory factory = new TabelaPrecoProdutoGradeEntityFactory();
			
			List<TabelaPreProdutoGrade> tabelaPrecoGrades = DAOFactory.getDao(TabelaPreProdutoGrade.class).execute(query.getQueryObject());
			
			if (tabelaPrecoGrades != null && tabelaPrecoGrades.size() > 0){
				
				for (TabelaPreProdutoGrade tabelaGrade : tabelaPrecoGrades) {
					retorno.add(factory.create(tabelaGrade));
				}
				
			}
			
			return retorno;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

	/**
	 * Runs the same query as getList but keeps only the first row; any later rows are ignored, and
	 * which row comes first depends on the DAO's result order. Returns null when there are no
	 * rows.
	 */
	public TabelaPrecoProdutoGradeEntity get(TabelaPrecoProdutoGradeQueryBuilder query) throws RepositoryException {
		
		TabelaPrecoProdutoGradeEntity retorno = null;
		
		try {
			
			TabelaPrecoProdutoGradeEntityFactory factory = new TabelaPrecoProdutoGradeEntityFactory();
			List<TabelaPreProdutoGrade> tabelaPrecoGrades = DAOFactory.getDao(TabelaPreProdutoGrade.class).execute(query.getQueryObject());
			
			if (tabelaPrecoGrades != null && tabelaPrecoGrades.size() > 0){
				retorno = factory.create(tabelaPrecoGrades.get(0));
			}

			return retorno;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

}
