/*
 * Wraps another IPersist so that each registration also reports to the transaction manager. Every
 * call runs inside a transaction: the caller's if one is active, otherwise one begun and ended
 * here. Updates go to the next link first and reach the manager only when accepted. Removals reach
 * the manager before the next link is asked, whatever it answers.
 */
package com.dorrotec.persistence.impl.persist;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;

public class TransactionPersist implements IPersist
{

    private ITransactionManagerService tManager;
    private IPersist nextPersist;
    private IndexReaderFactory idxFactory;

    public TransactionPersist(ITransactionManagerService tManager, IndexReaderFactory indexReaderFactory,
            IPersist next)
    {
        this.tManager = tManager;
        this.nextPersist = next;
        this.idxFactory = indexReaderFactory;
    }

    public boolean registerUpdatedObject(String entityClass, long pk, byte[] obj) throws PersistenceException
    {
        // A refused update, for example on a removed key, leaves no record with the manager.
        return inOwnTransaction(() -> {
            if (nextPersist.registerUpdatedObject(entityClass, pk, obj))
            {
                /**
                 * Registrar
                 */
                tManager.registerUpdate(entityClass, pk);
                return true;
            }
            return false;
        });
    }

    public boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException
    {
        return inOwnTransaction(() -> {
            // Recorded before delegation, so the manager is told of the removal even when the next
            // link returns false for a key that is already removed.
            tManager.registerRemove(entityClass, pk);
            return nextPersist.registerRemovedObject(entityClass, pk);
        });
    }

    /** One registration step, run by inOwnTransaction. */
    private interface Registration
    {
        boolean run() throws PersistenceException;
    }

    /**
     * Begins a transaction only when none is active, and commits only the one it began, so calls
     * inside a caller's transaction join it; a step that fails rolls back the transaction it began.
     */
    private boolean inOwnTransaction(Registration registration) throws PersistenceException
    {
        boolean ownTx = !tManager.isInTransaction();
        if (ownTx)
        {
            tManager.begin();
        }
        try
        {
            boolean result = registration.run();
            if (ownTx)
            {
                tManager.commit();
            }
            return result;
        }
        catch (Throwable e)
        {
            if (ownTx)
            {
                tManager.rollback();
            }
            // A precise rethrow: because run declares only PersistenceException, catching
            // Throwable here still lets the method declare just that checked type.
            throw e;
        }
    }
}
