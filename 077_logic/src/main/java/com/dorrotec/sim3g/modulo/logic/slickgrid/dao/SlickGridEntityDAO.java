/*
 * Saves a grid component's modified entities through the Repository for the entity class and
 * deletes its removed rows, using one transaction per item and reporting each outcome to an entity
 * command. save first persists the modified entities, converting each stored one back to a row
 * marked as persisted, and then deletes the removed rows by id. A failure rolls back that item,
 * goes to the command, and the loop continues. The optional save command receives the error items,
 * the deleted rows and the saved rows, and the deleted rows are then passed to the grid's
 * addItens. The result lists are never cleared, so they accumulate over calls.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class SlickGridEntityDAO<T extends AEntity<Y>, Y extends IPrimaryKey, TO extends ASlickGridKey>
{
	/**
	 * Holds the row form of each saved entity, and save returns this same list, which grows across
	 * calls.
	 */
	protected List<TO> itemsSaved = new ArrayList<TO>();
	protected Class<Y> clazz;
	protected Class<T> entityClass;
	protected SlickGridComponentEntity<T, Y, TO> slickGrid;
	protected ISlickGridCommand<T> command;
	/**
	 * Holds the saved entities themselves, in parallel with the rows in itemsSaved.
	 */
	private List<T> savedSuccessList;
	private List<TO> deletedSuccessList;

	public SlickGridEntityDAO(Class<Y> clazz, Class<T> entityClass, SlickGridComponentEntity<T, Y, TO> slickGrid,
			SlickGridCommandEntity<T> command)
	{
		this.clazz = clazz;
		this.entityClass = entityClass;
		this.slickGrid = slickGrid;
		this.command = command;
		this.setSavedSuccessList(new ArrayList<T>(0));
		this.setDeletedSuccessList(new ArrayList<TO>(0));
	}

	public List<TO> save(Long[] ids) throws Exception
	{
		return save(ids, null);
	}

	public List<TO> save(Long[] ids, ISlickGridSaveCommand saveCommand) throws Exception
	{
		List<T> modificados = slickGrid.getModificados(ids);
		save(modificados);
		// Removals run after all saves, each in its own transaction.
		remove(slickGrid.getItensRemovidos(ids));
		if (saveCommand != null)
		{
			saveCommand.execute(slickGrid.getItensComErro(), deletedSuccessList, itemsSaved);
			slickGrid.addItens(deletedSuccessList);
		}
		// Returns the live field rather than a copy.
		return itemsSaved;
	}

	public void remove(List<TO> list) throws Exception
	{
		for (TO to : list)
		{
			try
			{
				// A failure rolls back only this item's transaction, is reported with the
				// exception message, and the loop continues.
				remove(Long.valueOf(to.getId()));
				command.onDelete(to.getId());
				deletedSuccessList.add(to);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(to.getId(), e.getMessage());
			}
		}
	}

	private void save(List<T> list) throws Exception
	{
		for (T t : list)
		{
			try
			{
				persist(t);
				// The row is built only after the entity is committed, and it is marked persisted
				// because that commit has succeeded.
				TO to = slickGrid.parseTO(t);
				to.setIdnPersistido(true);
				this.itemsSaved.add(to);
				command.onPersist(t);
				savedSuccessList.add(t);
			}
			catch (DAOException e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(t, e);
			}
			catch (ValidationException e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(t, e);
			}
			catch (Exception e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(t, e);
			}
		}
	}

	protected void persist(T t) throws DAOException, ValidationException
	{
		DAOFactory.getFactory().beginTransaction();
		// Uses the Repository registered for entityClass rather than a DAO.
		Repository.get(entityClass).add(t);
		DAOFactory.getFactory().commitTransaction();
	}

	protected void remove(Long id) throws DAOException
	{
		DAOFactory.getFactory().beginTransaction();
		T entity = Repository.get(entityClass).getByPk(id);
		// A missing id is not an error: the transaction commits with nothing removed, and the
		// caller still reports it through onDelete.
		if (entity != null)
		{
			Repository.get(entityClass).remove(entity);
		}
		DAOFactory.getFactory().commitTransaction();
	}

	public List<TO> getDeletedSuccessList()
	{
		return deletedSuccessList;
	}

	public void setDeletedSuccessList(List<TO> deletedSuccessList)
	{
		this.deletedSuccessList = deletedSuccessList;
	}

	public List<T> getSavedSuccessList()
	{
		return savedSuccessList;
	}

	public void setSavedSuccessList(List<T> savedSuccessList)
	{
		this.savedSuccessList = savedSuccessList;
	}
}
