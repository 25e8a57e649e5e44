/*
 * Grid DAO for ProdutoConfigVenda rows shown as OfertaTabelaPrecoProdutoTO. Its persist override
 * wraps the save in an explicit begin and commit on the shared DAOFactory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class TabelaPrecoProdutoOfertaGridDAO extends SlickGridDAO<ProdutoConfigVenda, OfertaTabelaPrecoProdutoTO> {

	public TabelaPrecoProdutoOfertaGridDAO(Class<ProdutoConfigVenda> clazz, ISlickGridCommand<OfertaTabelaPrecoProdutoTO> command, SlickGridComponent<OfertaTabelaPrecoProdutoTO> slickGrid) throws WSException{
		super(clazz, command, slickGrid);
	}
	
	@Override
	public void persist(ProdutoConfigVenda t) throws DAOException, ValidationException {
		try {
			DAOFactory.getFactory().beginTransaction();
			dao.persist(t);
			DAOFactory.getFactory().commitTransaction();
			// The refresh runs only after the commit succeeds, reloading t from the database. The
			// catch wraps any DAOException from these steps in a new DAOException.
			dao.refresh(t);
		} catch (DAOException e1) {
			throw new DAOException(e1);
		}
	}
	
}
