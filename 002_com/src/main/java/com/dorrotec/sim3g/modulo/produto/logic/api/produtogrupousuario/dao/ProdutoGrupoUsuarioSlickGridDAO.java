/*
 * Persists and deletes ProdutoConcorrenteProd rows edited in a SlickGrid, working on
 * ProdutoConcorrenteProdTO lists passed in by the SlickGridDAO base class. Each row is handled on
 * its own. Outcomes go to the inherited command callbacks and to the base class's saved or deleted
 * success lists. A failure rolls back the factory transaction and reports that one row, and then
 * the loop moves on to the next.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupousuario.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteProdTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProdutoGrupoUsuarioSlickGridDAO
	extends SlickGridDAO<ProdutoConcorrenteProd, ProdutoConcorrenteProdTO>
{
	public ProdutoGrupoUsuarioSlickGridDAO(final SlickGridComponent<ProdutoConcorrenteProdTO> slickGrid)
		throws WSException
	{
		super(ProdutoConcorrenteProd.class, slickGrid);
	}

	@Override
	protected void save(final List<ProdutoConcorrenteProdTO> list)
		throws Exception
	{
		for(ProdutoConcorrenteProdTO to: list)
		{
			try
			{
				final boolean isValid;
				
				// Rows never persisted are always saved as new. A persisted row is saved only if
				// its key still finds a record; otherwise it is skipped with no callback and no
				// success entry.
				if(to.isIdnPersistido() == false)
				{
					isValid = true;
				}
				else
				{
					isValid = dao.findByPk(to.getIdProdutoConcorrenteProd()) != null;
				}
				
				if(isValid)
				{
					final ProdutoConcorrenteProd t = to.toEntity();
					
					super.persist(t);
					// Writing the generated key back lets onPersist and the success list see the
					// stored id.
					to.setIdProdutoConcorrenteProd(t.getPK());
					
					command.onPersist(to);
					
					getSavedSuccessList().add(to);
				}
			}
			catch(DAOException e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
			}
			catch(ValidationException e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(to, e);
			}
			catch(Exception e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
	}
	
	@Override
	protected void remove(final List<ProdutoConcorrenteProdTO> removidos)
		throws DAOException
	{
		for(ProdutoConcorrenteProdTO to: removidos)
		{
			try
			{
				remove( to.getIdProdutoConcorrenteProd() );
				// Clearing the key and the persisted flag makes a later save of the same TO take
				// the new-row path instead of a key lookup.
				to.setIdProdutoConcorrenteProd(0L);
				to.setIdnPersistido(false);
				
				command.onDelete( to.getId() );
				super.getDeletedSuccessList().add(to);
			}
			catch(Exception e)
			{
				e.printStackTrace();

				// A failed delete rolls back and reports the grid id with the exception message,
				// then the next row is tried.
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(to.getId(), e.getMessage());
			}
		}
	}
}
