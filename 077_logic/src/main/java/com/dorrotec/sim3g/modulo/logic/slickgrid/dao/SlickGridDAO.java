/*
 * Persists the edits of a grid component to the database through the DAO obtained for an entity
 * class, and reports each outcome to a command callback. save takes the grid's modified and
 * removed items for the given ids. It either handles them one at a time, each in its own
 * transaction, or, when the batch flag is set, with one bulk insert transaction and one bulk
 * delete transaction. Items that succeed collect in two lists kept across calls. The optional save
 * command receives those lists along with the grid's items in error, and the deleted items are
 * then passed to the grid's addItens.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.to.IDeleteSqlImpl;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlickGridDAO<T extends IPrimaryKey, TO extends ASlickGridKey> implements IDeleteSqlImpl
{
	/**
	 * Besides selecting the DAO, this class is instantiated reflectively in remove(Long), so it
	 * needs an accessible no-argument constructor.
	 */
	protected Class<T> clazz;
	protected ISlickGridCommand<TO> command;
	protected SlickGridComponent<TO> slickGrid;
	protected IDAO dao;
	/**
	 * These success lists are never cleared here, so items accumulate across successive save calls
	 * on the same instance.
	 */
	private List<TO> savedSuccessList;
	private List<TO> deletedSuccessList;
	/**
	 * Selects saveBatch or the per-item path in save, and removeBatch and persistBatch throw
	 * unless it is true.
	 */
	private boolean batch;

	/**
	 * Takes the callback command from the caller instead of building a SlickGridCommand over the
	 * grid as the other constructors do.
	 */
	@Deprecated
	public SlickGridDAO(Class<T> clazz, ISlickGridCommand<TO> command, SlickGridComponent<TO> slickGrid, boolean batch) throws WSException
	{
		this.clazz = clazz;
		this.command = command;
		this.slickGrid = slickGrid;
		this.dao = DAOFactory.getDao(clazz);
		this.batch = batch;
		this.setSavedSuccessList(new ArrayList<TO>(0));
		this.setDeletedSuccessList(new ArrayList<TO>(0));
	}

	@Deprecated
	public SlickGridDAO(Class<T> clazz, ISlickGridCommand<TO> command, SlickGridComponent<TO> slickGrid) throws WSException
	{
		this(clazz, command, slickGrid, false);
	}

	public SlickGridDAO(Class<T> clazz, SlickGridComponent<TO> slickGrid, boolean batch) throws WSException
	{
		this.clazz = clazz;
		// The command is built over the same grid component whose items are saved.
		this.command = new SlickGridCommand<TO>(slickGrid);
		this.slickGrid = slickGrid;
		this.dao = DAOFactory.getDao(clazz);
		this.batch = batch;
		this.setSavedSuccessList(new ArrayList<TO>(0));
		this.setDeletedSuccessList(new ArrayList<TO>(0));
	}

	public SlickGridDAO(Class<T> clazz, SlickGridComponent<TO> slickGrid) throws WSException
	{
		this(clazz, slickGrid, false);
	}

	public void save(Long[] ids) throws Exception
	{
		save(ids, null);
	}

	public void save(Long[] ids, ISlickGridSaveCommand saveCommand) throws Exception
	{
		save(ids, saveCommand, null);
	}

	public void save(Long[] ids, ISlickGridSaveCommand saveCommand, ISearchParams params) throws Exception
	{
		if (batch)
		{
			saveBatch(ids, params);
		}
		else
		{
			// Modified items are saved before removed items are deleted, and each item gets its
			// own transaction.
			List<TO> modificados = slickGrid.getModificados(ids);
			save(modificados);
			remove(slickGrid.getItensRemovidos(ids));
		}
		if (saveCommand != null)
		{
			// Runs after both saves and deletes, so the callback sees the final error items and
			// both success lists.
			saveCommand.execute(slickGrid.getItensComErro(), deletedSuccessList, savedSuccessList);
			slickGrid.addItens(deletedSuccessList);
		}
	}

	public void saveBatch(Long[] ids, ISearchParams params) throws Exception
	{
		List<TO> modificados = slickGrid.getModificados(ids);
		List<T> list = new ArrayList<T>();
		T t;
		// Entities are converted before any transaction begins, so a toEntity failure propagates
		// out of saveBatch with no transaction open.
		for (TO to : modificados)
		{
			t = (T) to.toEntity();
			list.add(t);
		}
		// Insert and delete use two separate transactions, so a failed delete does not undo an
		// insert already committed.
		boolean commit = true;
		DAOFactory.getFactory().beginTransaction();
		try
		{
			// The insert is all-or-nothing: if it throws, no item reaches savedSuccessList, and
			// every modified item is reported through onException with the same exception.
			dao.insertBatch(list);
			for (TO to : modificados)
			{
				command.onPersist(to);
				savedSuccessList.add(to);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			DAOFactory.getFactory().rollBackTransaction();
			for (TO to : modificados)
			{
				command.onException(to, e);
			}
			commit = false;
		}
		if (commit)
		{
			DAOFactory.getFactory().commitTransaction();
		}
		commit = true;
		DAOFactory.getFactory().beginTransaction();
		// The removed ids come from the grid without the ids filter, unlike the per-item path,
		// which calls getItensRemovidos(ids).
		Long[] idsRemovidos = slickGrid.getIdRemovidos();
		try
		{
			// This object is passed as the IDeleteSqlImpl, and its implementations below return
			// null or do nothing.
			dao.deleteBatch(idsRemovidos, null, this);
			List<TO> listTO = slickGrid.getItensRemovidos();
			for (TO to : listTO)
			{
				command.onDelete(to.getId());
				deletedSuccessList.add(to);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			DAOFactory.getFactory().rollBackTransaction();
			// On failure every removed id is reported with the exception message, and none are
			// added to deletedSuccessList.
			for (Long id : idsRemovidos)
			{
				command.onDeleteError(id, e.getMessage());
			}
			commit = false;
		}
		if (commit)
		{
			DAOFactory.getFactory().commitTransaction();
		}
	}

	protected void remove(List<TO> removidos) throws DAOException
	{
		for (TO to : removidos)
		{
			try
			{
				// Each removal commits its own transaction, so a failure rolls back only this item
				// and the loop goes on to the next.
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

	protected void save(List<TO> list) throws Exception
	{
		for (TO to : list)
		{
			try
			{
				// Items that fail valid are skipped silently, with no callback and no entry in
				// savedSuccessList.
				if (valid(to))
				{
					T t = (T) to.toEntity();
					persist(t);
					command.onPersist(to);
					savedSuccessList.add(to);
				}
			}
			catch (DAOException e)
			{
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
			}
			catch (ValidationException e)
			{
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(to, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
	}

	private boolean valid(TO to) throws DAOException
	{
		// An item not yet persisted is always accepted; a persisted one is accepted only while
		// findByPk still finds its id, so a row deleted meanwhile is skipped.
		return !to.isIdnPersistido() || dao.findByPk(to.getId()) != null;
	}

	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException
	{
		DAOFactory.getFactory().beginTransaction();
		// Builds a bare instance carrying only the primary key, which is what dao.remove receives.
		T p = clazz.newInstance();
		p.setPK(id);
		dao.remove(p);
		DAOFactory.getFactory().commitTransaction();
	}

	protected void persist(T t) throws DAOException, ValidationException
	{
		DAOFactory.getFactory().beginTransaction();
		dao.persist(t);
		DAOFactory.getFactory().commitTransaction();
		// The refresh runs after the commit, outside the transaction.
		dao.refresh(t);
	}

	/**
	 * Remove todos os registros que sejam compativeis com o ISearchParams.
	 *
	 * @param params
	 * @throws Exception
	 */
	public void removeBatch(ISearchParams params) throws Exception
	{
		if (!batch)
		{
			throw new WSException("A SlickGridDAO necessita do parâmetro batch = true");
		}
		DAOFactory.getFactory().beginTransaction();
		// Null ids with search params delete by criteria instead of by id, and clear is reached
		// only if the delete and the commit do not throw.
		dao.deleteBatch(null, params, this);
		DAOFactory.getFactory().commitTransaction();
		slickGrid.clear();
	}

	public void persistBatch(List<TO> listTO) throws Exception
	{
		if (!batch)
		{
			throw new WSException("A SlickGridDAO necessita do parâmetro batch = true");
		}
		List<T> list = new ArrayList<T>();
		for (TO to : listTO)
		{
			T t = (T) to.toEntity();
			list.add(t);
		}
		DAOFactory.getFactory().beginTransaction();
		try
		{
			// Unlike saveBatch, a failure here is rethrown after rollback, and no onException
			// callbacks are made.
			dao.insertBatch(list);
			for (TO to : listTO)
			{
				command.onPersist(to);
				savedSuccessList.add(to);
			}
		}
		catch (Exception e)
		{
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		DAOFactory.getFactory().commitTransaction();
	}

	/**
	 * Every IDeleteSqlImpl method in this class returns null or does nothing.
	 */
	@Override
	public Class<?> getVinculoClass()
	{
		return null;
	}

	@Override
	public Class<?> getSecond()
	{
		return null;
	}

	@Override
	public String deleteBySubQuery(ISearchParams params)
	{
		return null;
	}

	@Override
	public String deleteByIds()
	{
		return null;
	}

	@Override
	public void putValues(ISearchParams params, Map<String, Object> values)
	{

	}

	/**
	 * Returns the live list rather than a copy, so callers see later additions.
	 */
	public List<TO> getSavedSuccessList()
	{
		return savedSuccessList;
	}

	public void setSavedSuccessList(List<TO> savedSuccessList)
	{
		this.savedSuccessList = savedSuccessList;
	}

	public List<TO> getDeletedSuccessList()
	{
		return deletedSuccessList;
	}

	public void setDeletedSuccessList(List<TO> deletedSuccessList)
	{
		this.deletedSuccessList = deletedSuccessList;
	}
}
