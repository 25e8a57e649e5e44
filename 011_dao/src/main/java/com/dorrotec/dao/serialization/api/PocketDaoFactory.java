/*
 * Supplies the serialization-backed DAO layer. It builds DAO instances by reflection and wires
 * each one to a shared EntityManagerFactory. It hands out a fresh
 * SerializationPersistenceFrameworkAccess built from that factory and the required dat names, and
 * it generates primary keys that are checked against stored entities. Transaction calls go through
 * the static DAOFactory.getPersistenceFrameworkAccess() rather than this instance, the
 * session-aware begin and commit do nothing, and SQL execution is not supported.
 */
package com.dorrotec.dao.serialization.api;

import com.dorrotec.dao.api.ADAOFactory;
import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IExecutorSQL;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.GeneratePkException;

public class PocketDaoFactory extends ADAOFactory {
    
    private EntityManagerFactory emFactory;
    /**
     * Names of the dat files that validation requires; the one-argument constructor sets an empty
     * array, so no dat is required in that case.
     */
    private String requiredDats[];
    
    public PocketDaoFactory(EntityManagerFactory entityManagerFactory) {
        this(entityManagerFactory, new String[0]);
    }
    
    public PocketDaoFactory(EntityManagerFactory entityManagerFactory, String[] requiredDats) {
        this.emFactory = entityManagerFactory;
        this.requiredDats = requiredDats;
    }
        
    protected IDAO getDAO(Class p_class) throws DAOException {
        return getDAO(p_class, false);
    }
    
    protected IDAO getDAO(Class p_class, boolean ignorarValidacaoAssinatura) throws DAOException {
        try {
            // The class must be a PocketDAO subtype with an accessible no-arg constructor;
            // reflection failures come back wrapped in DAOException, while a non-PocketDAO class
            // fails the cast with ClassCastException.
            PocketDAO dao = (PocketDAO) p_class.newInstance();
            dao.setEntityManagerFactory(emFactory, ignorarValidacaoAssinatura);
            return dao;
        } catch (InstantiationException e) {
            throw new DAOException(e);
        } catch (IllegalAccessException e) {
            throw new DAOException(e);
        }
    }
    
    /**
     * The session is ignored, so DAOs are built the same way with or without one.
     */
    @Override
    protected IDAO getDAO(Class p_class, boolean ignorarValidacaoAssinatura, ContemSession contemSession)
            throws DAOException {
        return getDAO(p_class, ignorarValidacaoAssinatura);
    }
    
    public void setRequiredDats(String[] required) {
        this.requiredDats = required;
    }
    
    public EntityManagerFactory getEntityManagerFactory() {
        return this.emFactory;
    }
    
    @Override
    public IPersistenceFrameworkAccess getPersistenceFrameworkAccess() {
        // A new access object is created on each call, so a later setRequiredDats affects only the
        // objects obtained after it.
        return new SerializationPersistenceFrameworkAccess(emFactory, requiredDats);
    }
    @Override
    public void beginTransaction() throws DAOException {
        DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
    }
    /**
     * The timeout is ignored and a plain transaction is started.
     */
    @Override
    public void beginTransaction(int timeOut) throws DAOException {
        beginTransaction();
    }
    @Override
    public void commitTransaction() throws DAOException {
        DAOFactory.getPersistenceFrameworkAccess().commitTransaction();  
    }
    @Override
    public void rollBackTransaction() throws DAOException {
        DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
    }
    @Override
    public long getNextId(Class<? extends IPrimaryKey> theClass) throws DAOException {
        try {
            // Draws candidate keys until one is not already stored. Each duplicate is logged, a
            // new key is drawn and the counter goes up. When a duplicate is found with the counter
            // at 10, the freshly drawn key is not checked and GeneratePkException is thrown, so at
            // most ten replacement keys are tested.
            long pk= emFactory.getConfig().getPkGenerator().getNextId(theClass);
            int contador =0;
            while (emFactory.contains(theClass, pk)) {
                Log.getLogger(PocketDaoFactory.class).info("PocketDaoFactory.getNextId:: Gerou pk duplicada: " + pk + " class: " + theClass.getSimpleName());
                pk= emFactory.getConfig().getPkGenerator().getNextId(theClass);
                if (contador>=10) {
                    throw new GeneratePkException("PocketDaoFactory.getNextId:: Nao foi possivel gerar Pk: " + theClass.getSimpleName());
                }
                contador++;
            }
            Log.getLogger(PocketDaoFactory.class).info("PocketDaoFactory.getNextId:: Gerou a pk: " + pk + " class: " + theClass.getSimpleName());

            return pk;
        } catch (GeneratePkException e) {
            throw new DAOException(e);
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    /**
     * Always throws, because this storage has no SQL executor.
     */
    public IExecutorSQL getExecutorSQL() {
        throw new RuntimeException("Persistencia em dats não suporte executor de sql");
    }
    
    /**
     * Session-scoped begin and commit are no-ops here.
     */
    @Override
    public void beginTransaction(ContemSession contemSession) throws DAOException {
    }
    
    @Override
    public void commitTransaction(ContemSession contemSession) throws DAOException {
    }
    
    @Override
    public boolean hasTransaction() throws DAOException {
        return DAOFactory.getPersistenceFrameworkAccess().isInTransaction();
    }
}
