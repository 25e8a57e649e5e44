/*
 * Service contract for a transaction manager. Begin, commit and rollback bracket the work, and
 * during a transaction updates and removals are registered by entity name and key and can be
 * queried back. Actions and hooks can be attached to the transaction.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.transaction.ITransactionHook;
import com.dorrotec.persistence.impl.transaction.file.ITransactionAction;

import java.util.Set;

public interface ITransactionManagerService extends IService {

	public void addTransactionAction(final ITransactionAction txAction);

	public void addTransactionHook(final ITransactionHook txHook);

	public void begin();

	public void commit() throws PersistenceException;

	public Set getRemovedIds(final String entityClass, final long pk);

	public Set getUpdatedIds(final String entityClass, final long pk);

	public boolean isInTransaction();

	public void registerRemove(final String entityName, final long pk) throws PersistenceException;

	public void registerUpdate(final String entityName, final long pk) throws PersistenceException;

	public void rollback() throws PersistenceException;
}
