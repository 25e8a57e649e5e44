/*
 * Supplies the persist and remove steps of SlickGridEntityDAO for price table products edited in a
 * SlickGridComponentEntity. persist first clears specific filter links for each row the grid marks
 * as removed, then adds the entity, in one transaction that is rolled back on any exception.
 * remove deletes an entity's child products, operation rows and grade rows before the entity
 * itself, also inside one transaction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPreProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoEntity;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TabelaPrecoProdutoGridDAO extends SlickGridEntityDAO<TabelaPrecoProdutoEntity, TabelaPrecoProduto, TabelaPrecoProdutoTO> {
	
	public TabelaPrecoProdutoGridDAO(SlickGridComponentEntity<TabelaPrecoProdutoEntity, TabelaPrecoProduto, TabelaPrecoProdutoTO> slickGrid) {
		// The base class gets the domain and entity classes, the grid, and a
		// SlickGridCommandEntity built over that same grid.
		super(TabelaPrecoProduto.class, TabelaPrecoProdutoEntity.class, slickGrid, new SlickGridCommandEntity<TabelaPrecoProdutoEntity>(slickGrid));
	}
	
	@Override
	protected void persist(TabelaPrecoProdutoEntity t) throws DAOException, ValidationException {
		// On any failure the transaction is rolled back. A ValidationException is rethrown with
		// its own type, and anything else is wrapped in a DAOException.
		try {
			DAOFactory.getFactory().beginTransaction();
			// Every row in the grid's removed list has removeVinculosFiltrosEspecificos called
			// with its id, in the same transaction as the add that follows.
			if (ModelUtil.listNotEmpty(slickGrid.getItensRemovidos())) {
				for (TabelaPrecoProdutoTO to : slickGrid.getItensRemovidos()) {
					TabelaPrecoEntityRepository repositoryTabelaPrecoEntity = new TabelaPrecoEntityRepository();
					repositoryTabelaPrecoEntity.removeVinculosFiltrosEspecificos(to.getId());
				}
			}
			
			Repository.get(entityClass).add(t);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			if (e instanceof ValidationException) {
				throw (ValidationException) e;
			}
			throw new DAOException(e);
		}
	}
	
	
	
	/**
	 * Children go before the parent: nested TabelaPrecoProduto entities, then
	 * OperacaoTabPreProduto rows through their DAO, then TabelaPreProdutoGrade rows, then the
	 * entity itself. An unknown id only opens and commits an empty transaction.
	 */
	protected void remove(Long id) throws DAOException {
		DAOFactory.getFactory().beginTransaction();
		TabelaPrecoProdutoEntity entity = Repository.get(entityClass).getByPk(id);
		if (entity != null) { 
			List<TabelaPrecoProdutoEntity> tppList = entity.getTabelaPrecoProdutoList();
			for (TabelaPrecoProdutoEntity tabelaPrecoProdutoEntity : tppList) {
				Repository.get(entityClass).remove(tabelaPrecoProdutoEntity);
			}
			
			IOperacaoTabPreProdutoDAO dao = (IOperacaoTabPreProdutoDAO)DAOFactory.getDao(OperacaoTabPreProduto.class);
			 List<OperacaoTabPreProduto> operacoes = entity.getOperacaoTabPreProdutoList();
			 for (OperacaoTabPreProduto operacaoTabPreProduto : operacoes) {
				dao.remove(operacaoTabPreProduto);
			 }
			 
			ITabelaPreProdutoGradeDAO daoG = (ITabelaPreProdutoGradeDAO)DAOFactory.getDao(TabelaPreProdutoGrade.class);
			 List<TabelaPreProdutoGrade> gradeList = entity.getTabelaPreProdutoGradeList();
			 for (TabelaPreProdutoGrade grade : gradeList) {
				daoG.remove(grade);
			 }
			 
			if (entity != null) {
				Repository.get(entityClass).remove(entity);
			}
		}
		DAOFactory.getFactory().commitTransaction();
	}

}
