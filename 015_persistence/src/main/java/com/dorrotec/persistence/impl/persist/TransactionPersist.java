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
        boolean result = false;
        // Begins a transaction only when none is active, and commits only the one it began, so
        // calls inside a caller's transaction join it.
        boolean ownTx = !tManager.isInTransaction();
        if (ownTx)
        {
            tManager.begin();
        }
        try
        {
            if (nextPersist.registerUpdatedObject(entityClass, pk, obj))
            {
                /**
                 * Registrar
                 */
                tManager.registerUpdate(entityClass, pk);
                result = true;
            }
            if (ownTx)
            {
                tManager.commit();
            }
        }
        catch (Throwable e)
        {
            if (ownTx)
            {
                tManager.rollback();
            }
            throw e;
        }
        return result;
    }

    public boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException
    {
        boolean result = false;
        boolean ownTx = !tManager.isInTransaction();
        if (ownTx)
        {
            tManager.begin();
        }
        try
        {
            // Unlike updates, the removal is recorded before the next link is asked and regardless of
            // its answer.
            tManager.registerRemove(entityClass, pk);
            if (nextPersist.registerRemovedObject(entityClass, pk))
            {
                result = true;
            }
            if (ownTx)
            {
                tManager.commit();
            }
        }
        catch (Throwable e)
        {
            if (ownTx)
            {
                tManager.rollback();
            }
            throw e;
        }
        return result;
    }
}
