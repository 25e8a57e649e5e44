/*
 * Grid data access for SugestaoProduto rows, built on the generic SlickGrid entity DAO with a
 * command object tied to the same grid. Persistence is overridden so that each row is added
 * through the repository inside its own transaction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.validation.api.exception.ValidationException;

public class SugestaoProdutoGridDAO extends SlickGridEntityDAO<SugestaoProdutoEntity, SugestaoProduto, SugestaoProdutoTO> {
	public SugestaoProdutoGridDAO(SlickGridComponentEntity<SugestaoProdutoEntity, SugestaoProduto, SugestaoProdutoTO> slickGrid) {
		super(SugestaoProduto.class, SugestaoProdutoEntity.class, slickGrid, new SlickGridCommandEntity(slickGrid));
	}

	@Override
	protected void persist(SugestaoProdutoEntity sugestaoProduto) throws DAOException, ValidationException {
		try {
			// Begin, add and commit run in this order, and the commit is reached only after add
			// returns.
			DAOFactory.getFactory().beginTransaction();
			Repository.get(entityClass).add(sugestaoProduto);
			DAOFactory.getFactory().commitTransaction();
		} catch (DAOException e) {
			// Failures from the transaction calls or from the add are rethrown wrapped in a new
			// DAOException.
			throw new DAOException(e);
		}
	}
}
