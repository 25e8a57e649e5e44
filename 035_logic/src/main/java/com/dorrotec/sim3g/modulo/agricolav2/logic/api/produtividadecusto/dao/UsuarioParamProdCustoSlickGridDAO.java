/*
 * Saves and physically deletes links between a user and a productivity-cost parameter for a grid,
 * one row at a time, so that a failing row is rolled back and reported through the command while
 * the loop goes on to the next row. Both methods record each success in the base class's success
 * lists, which callers read once the batch is done.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.produtividadecusto.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoUsuarioTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class UsuarioParamProdCustoSlickGridDAO extends SlickGridDAO<UsuarioParamProdCusto,ProdutividadeCustoUsuarioTO> {
	
	public UsuarioParamProdCustoSlickGridDAO(
			SlickGridComponent<ProdutividadeCustoUsuarioTO> slickGrid)
			throws WSException {
		super(UsuarioParamProdCusto.class, slickGrid);
	}

	/**
	 * A row is written when it has never been persisted, or when it has been and its primary key
	 * still finds a record; a persisted row whose record is gone is skipped with no callback.
	 * After persist, the generated key is copied back to the transfer object before onPersist
	 * runs, so the command sees the stored id.
	 */
	@Override
	protected void save(List<ProdutividadeCustoUsuarioTO> list) throws Exception {
		for(ProdutividadeCustoUsuarioTO to : list){
			try {
				boolean isValid = false;
				if(!to.isIdnPersistido()){
					isValid = true;
				} else {
					UsuarioParamProdCusto o = dao.findByPk(to.getIdUsuarioParamProdCusto());
					if(o != null)
						isValid = true;
				}
				if(isValid){
					UsuarioParamProdCusto t = (UsuarioParamProdCusto) to.toEntity();
					super.persist(t);
					to.setIdUsuarioParamProdCusto(t.getPK());
					command.onPersist(to);
					getSavedSuccessList().add(to);
				}
			} catch (DAOException e) {
	    		// Each catch rolls back the transaction and sends the row to the callback for that
	    		// exception type. DAOException and ValidationException come before the general
	    		// Exception so they reach their own handlers.
	    		DAOFactory.getFactory().rollBackTransaction();
	    		command.onDAOException(to, e);
	    	} catch (ValidationException e) {
	    		DAOFactory.getFactory().rollBackTransaction();
	    		command.onValidationException(to, e);
	    	} catch (Exception e) {
	        	DAOFactory.getFactory().rollBackTransaction();
	        	command.onException(to, e); 
	    	} 
		}
	}

	@Override
	//excluir fisicamente
	protected void remove(List<ProdutividadeCustoUsuarioTO> removidos) throws DAOException {
		for (ProdutividadeCustoUsuarioTO to : removidos) {
	        try {
	            remove(Long.valueOf(to.getIdUsuarioParamProdCusto()));
	            
	            // Setting the key to 0 and the persisted flag to false turns the row back into an
	            // unsaved one, so a later save of the same object takes the new-row branch instead
	            // of looking up a deleted key.
	            to.setIdUsuarioParamProdCusto(0L);
	            to.setIdnPersistido(false);
	            command.onDelete(to.getId());
	            super.getDeletedSuccessList().add(to); 
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	DAOFactory.getFactory().rollBackTransaction();
	            command.onDeleteError(to.getId(), e.getMessage());
	        }
	    }		
	}

}
