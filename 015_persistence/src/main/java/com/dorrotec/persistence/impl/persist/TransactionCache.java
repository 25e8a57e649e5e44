/*
 * Implements the registration contract, but both methods return false without using the stored
 * cache factory, transaction manager, file utilities or next link. Every registration through it
 * is therefore reported as not accepted.
 */
package com.dorrotec.persistence.impl.persist;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.persistence.impl.util.TransactionFileUtils;

public class TransactionCache implements IPersist
{
    private EntityCacheFactory factory;
    private IPersist next;
    private ITransactionManagerService tManager;
    private TransactionFileUtils fileUtils;

    public TransactionCache(FileUtils fileUtils, EntityCacheFactory factory, ITransactionManagerService tManager, IPersist nextPersist)
    {
        this.factory = factory;
        this.next = nextPersist;
        this.tManager = tManager;
        // The given FileUtils is wrapped in a TransactionFileUtils, and the other constructor
        // arguments are stored as given.
        this.fileUtils = new TransactionFileUtils(fileUtils);
    }

    public boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException
    {

        return false;
    }

    public boolean registerUpdatedObject(String entityClass, long pk, byte[] obj) throws PersistenceException
    {

        return false;
    }

}
