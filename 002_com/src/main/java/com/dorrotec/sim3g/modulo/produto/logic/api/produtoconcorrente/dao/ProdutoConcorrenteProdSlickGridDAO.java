/*
 * Saves and deletes ProdutoConcorrenteProd grid rows. Each transfer object is turned into an
 * entity and handed to the inherited persistence calls, and each row's outcome is reported to the
 * inherited command. Rows are handled one at a time: a failure rolls back the transaction, is
 * passed to the command, and the loop goes on with the next row.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteProdTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProdutoConcorrenteProdSlickGridDAO extends SlickGridDAO<ProdutoConcorrenteProd, ProdutoConcorrenteProdTO> {

	public ProdutoConcorrenteProdSlickGridDAO(SlickGridComponent<ProdutoConcorrenteProdTO> slickGrid) throws WSException {
		super(ProdutoConcorrenteProd.class, slickGrid);
	}
	
	@Override
	protected void save(List<ProdutoConcorrenteProdTO> list) throws Exception {
		for (ProdutoConcorrenteProdTO to : list) {
			try {
				boolean isValid = true;
				
				// A row marked as persisted whose key no longer finds a record is skipped. It gets
				// no callback and is not added to the success list.
				if (to.isIdnPersistido()) {
					if (dao.findByPk(to.getIdProdutoConcorrenteProd()) == null) {
						isValid = false;
					}
				}
				
				if (isValid) {
					ProdutoConcorrenteProd t = to.toEntity();
					super.persist(t);
					// The key assigned during persist is copied back, so the row now carries the
					// identity of the stored record.
					to.setIdProdutoConcorrenteProd(t.getPK());
					
					command.onPersist(to);
					getSavedSuccessList().add(to);
				}
				
			} catch (DAOException e) {
				// Each failure rolls back before the command hears of it. The command is chosen by
				// exception type, and the loop then continues with the next row.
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
	protected void remove(List<ProdutoConcorrenteProdTO> removidos) throws DAOException {
		for(ProdutoConcorrenteProdTO to : removidos) {
			try{
				remove(Long.valueOf(to.getIdProdutoConcorrenteProd()));
				
				// The row is reset to key zero and not persisted, so a later save of the same row
				// skips the existence check above.
				to.setIdProdutoConcorrenteProd(0L);
				to.setIdnPersistido(false);
				command.onDelete(to.getId());
				
				super.getDeletedSuccessList().add(to);
			
			}catch(Exception e){
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(to.getId(), e.getMessage());
			}
		}
	}	
}
