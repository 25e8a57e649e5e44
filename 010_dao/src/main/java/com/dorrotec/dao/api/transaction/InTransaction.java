/*
 * Static helpers that wrap DAO work in one transaction of the factory returned by
 * DAOFactory.getFactory(). Each entry point runs the same steps: resolve the IDAO where needed,
 * call beforeRun, begin, do the work, commit. Any Exception goes to rolbackTransaction, which
 * rolls back and rethrows it. afterRun runs in finally on every path. The list helpers persist or
 * remove a whole list under a single transaction; the TO variants first turn each ASlickGridKey
 * into its entity.
 */
package com.dorrotec.dao.api.transaction;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InTransaction {

	/**
	 * Delegates with a new default TransactionCallback, whose hooks do nothing.
	 */
	@SuppressWarnings("rawtypes")
	public static<T> List<IPrimaryKey> persist(Class<? extends IPrimaryKey> clazz,List<IPrimaryKey> list)throws Exception{
		return persist(clazz, list, new TransactionCallback());
	}
	
	/**
	 * Persists the elements in list order inside one transaction. Returns what dao.persist gave
	 * back for each element, not the inputs. A null callback is replaced by a no-op one.
	 */
	public static<T> List<IPrimaryKey> persist(Class<? extends IPrimaryKey> clazz,List<IPrimaryKey> list,final TransactionCallback<T> callback)throws Exception{
		List<IPrimaryKey> retorno = new ArrayList<IPrimaryKey>();
		final TransactionCallback<T> transacao = callback == null ? new TransactionCallback<T>() : callback;
		try {
			// The DAO is resolved before beforeRun, so a failure here skips beforeRun while
			// afterRun still runs in finally.
			final IDAO dao = DAOFactory.getDao(clazz);
			transacao.beforeRun();
			// A null or empty list begins no transaction, and an empty list is returned once the
			// hooks have run.
			if(list != null && list.size() > 0){
				DAOFactory.getFactory().beginTransaction();
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					final IPrimaryKey element = (IPrimaryKey) iterator.next();
					final IPrimaryKey persist = dao.persist(element);
					retorno.add(persist);
				}
				// Commit comes only after every element went through; one failing persist sends
				// the whole batch to rollback.
				DAOFactory.getFactory().commitTransaction();
			}
		} catch (final Exception e) {
			// rolbackTransaction always throws, so the return below is reached only on the success
			// path.
			rolbackTransaction(e);
		} finally{
			transacao.afterRun();
		}
		return retorno;
	}

	@SuppressWarnings("rawtypes")
	public static<T> void removeList(Class<? extends IPrimaryKey> clazz, List<IPrimaryKey> list)throws Exception{
		removeList(clazz, list, null);
	}
	
	/**
	 * Removes each element in one transaction, with the same hook order, null handling and
	 * rollback path as persist, and returns nothing.
	 */
	public static<T> void removeList(Class<? extends IPrimaryKey> clazz, List<IPrimaryKey> list, TransactionCallback<T> policy)throws Exception{
		final TransactionCallback<T> transacao =  policy == null ? new TransactionCallback<T>() : policy;
		try {
			final IDAO dao = DAOFactory.getDao(clazz);
			transacao.beforeRun();
			if(list != null && list.size() > 0){
				DAOFactory.getFactory().beginTransaction();
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					final IPrimaryKey element = (IPrimaryKey) iterator.next();
					dao.remove(element);
				}
				DAOFactory.getFactory().commitTransaction();
			}
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			transacao.afterRun();
		}
	}
	@SuppressWarnings("rawtypes")
	public static<T> void removeTOList(Class<? extends IPrimaryKey> clazz, List<? extends ASlickGridKey> list)throws Exception{
		removeTOList(clazz, list, null);
	}
	public static<T> void removeTOList(Class<? extends IPrimaryKey> clazz, List<? extends ASlickGridKey> list,TransactionCallback<T> policy)throws Exception{
		final TransactionCallback<T> transacao =  policy == null ? new TransactionCallback<T>() : policy;
		try {
			final IDAO dao = DAOFactory.getDao(clazz);
			transacao.beforeRun();
			if(list != null && list.size() > 0){
				DAOFactory.getFactory().beginTransaction();
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					final ASlickGridKey element = (ASlickGridKey) iterator.next();
					// Each grid row is converted to its entity by toEntity before dao.remove
					// receives it.
					final IPrimaryKey entity = element.toEntity();
					dao.remove(entity);
				}
				DAOFactory.getFactory().commitTransaction();
			}
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			transacao.afterRun();
		}
	}	
	@SuppressWarnings("rawtypes")
	public static<T> List<IPrimaryKey> persistTO(Class<? extends IPrimaryKey> clazz,List<? extends ASlickGridKey> list)throws Exception{
		return persistTO(clazz, list,null);
	}
	@SuppressWarnings("unchecked")
	public static<T> List<IPrimaryKey> persistTO(Class<? extends IPrimaryKey> clazz,List<? extends ASlickGridKey> list,TransactionCallback<T> policy)throws Exception{
		final TransactionCallback<T> transacao =  policy != null ? policy :  new TransactionCallback<T>();
		List<IPrimaryKey> retorno = new ArrayList<IPrimaryKey>();
		try {
			final IDAO dao = DAOFactory.getDao(clazz);
			transacao.beforeRun();
			if(list != null && list.size() > 0){
				DAOFactory.getFactory().beginTransaction();
				for (Iterator<? extends ASlickGridKey> iterator = list.iterator(); iterator.hasNext();) {
					final ASlickGridKey element = iterator.next();
					final IPrimaryKey entity = element.toEntity();
					IPrimaryKey saved = dao.persist(entity);
					retorno.add(saved);
				}
				DAOFactory.getFactory().commitTransaction();
			}
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			transacao.afterRun();
		}
		return retorno;
	}
	
	@SuppressWarnings("rawtypes")
	public static<T> void run(final TransactionCallback<T> callback)throws Exception{
		try {
			callback.beforeRun();
			DAOFactory.getFactory().beginTransaction();

			callback.run();
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			callback.afterRun();
		}
	}
	
	@SuppressWarnings("rawtypes")
	public static<T> void run(final Class<? extends IPrimaryKey> clazz, final TransactionCallback<T> callback)throws Exception{
		try {
			final IDAO dao = DAOFactory.getDao(clazz);
			callback.beforeRun();
			DAOFactory.getFactory().beginTransaction();

			callback.run(dao);
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			callback.afterRun();
		}
	}

	@SuppressWarnings("rawtypes")
	public static<T> T runWithReturn(final Class<? extends IPrimaryKey> clazz, final TransactionCallback<T> callback)throws Exception{
		T retorno = null;
		try {
			final IDAO dao = DAOFactory.getDao(clazz);

			callback.beforeRun();
			DAOFactory.getFactory().beginTransaction();
			retorno = callback.runWithReturn(dao);
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			callback.afterRun();
		}
		return retorno;
	}
	@SuppressWarnings("rawtypes")
	public static<T> List<T> runWithListReturn(final Class<? extends IPrimaryKey> clazz, final TransactionCallback<T> callback)throws Exception{
		List<T> retorno = null;
		try {
			final IDAO dao = DAOFactory.getDao(clazz);

			callback.beforeRun();
			DAOFactory.getFactory().beginTransaction();
			retorno = callback.runWithListReturn(dao);
			DAOFactory.getFactory().commitTransaction();
		} catch (final Exception e) {
			rolbackTransaction(e);
		}finally {
			callback.afterRun();
		}
		return retorno;
	}

	/** Desfaz a transação atual e relança a exceção recebida. */
	private static void rolbackTransaction(final Exception e) throws Exception {
		// Prints the trace, asks the factory to roll back, then rethrows the original exception
		// whether or not the rollback worked.
		e.printStackTrace();
		try {
			DAOFactory.getFactory().rollBackTransaction();
		} catch (final Exception e1) {
			e1.printStackTrace();
			// A failed rollback only has its trace printed; the caller still receives the first
			// exception.
			throw e;
		}
		throw e;
	}
}
