/*
 * Repository for one wrapper class that loads, persists and removes database entities through a
 * DAO chosen by the db entity class, wrapping each row in the domain class. Repositories live in a
 * static map keyed by wrapper class. Each one keeps a cache from PK to wrapper, so repeated
 * lookups of a row return the same wrapper. Wrappers are cached only when the environment service
 * reports no Hibernate. descartarAlteracoes reloads every cached wrapper from the DAO.
 */
package com.dorrotec.model.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Repository<Y extends AEntity<T>, T extends IPrimaryKey> {

    /**
     * Entries are created lazily by get and are never removed.
     */
    private static Map<Class, Repository> repositoryCache = new HashMap<Class, Repository>();

    /**
     * Keyed by the PK boxed as Long; getByPk, createFrom and add insert, while remove and
     * descartarAlteracoes delete.
     */
    private WeakValueHashMap entityCache;
    private Class<Y> entityClass;
    private Class<T> dbEntityClass;

    private Repository(Class<Y> entity) throws Exception {
        entityCache = new WeakValueHashMap();
        entityClass = entity;
        // Builds a throwaway wrapper just to learn the concrete db entity class, which selects the
        // DAO and the one-argument constructor.
        dbEntityClass = (Class<T>)entity.newInstance().getDbEntity().getClass();
    }

    public static <Y extends AEntity<T>, T extends IPrimaryKey> Repository<Y, T> get(Class<Y> entity) {
        try {
            Repository<Y, T> entityFactory = repositoryCache.get(entity);
            if (entityFactory == null) {
                entityFactory = new Repository<Y, T>(entity);
                repositoryCache.put(entity, entityFactory);
            }
            return entityFactory;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public GenericBuilder<Y, T> createNew() throws RuntimeException {
        return findBuilder();
    }

    /**
     * Procura a classe "<nome da entidade sem os 6 ultimos caracteres>Builder";
     * se ela nao existir usa um GenericBuilder.
     */
    private GenericBuilder findBuilder() {
        String name = entityClass.getName();
        // Drops the last six characters; for example com.x.PedidoEntity becomes com.x.Pedido, and
        // com.x.PedidoBuilder is looked up.
        name = name.substring(0, name.length() - 6);
        String builderName = name + "Builder";
        try {
            Class builder;
            try {
                builder = Class.forName(builderName);
            } catch (ClassNotFoundException e) {
                builder = null;
            }
            // A found builder class is created via its no-argument constructor; otherwise
            // GenericBuilder reflects on the wrapper class.
            return builder != null ? (GenericBuilder)builder.newInstance() : new GenericBuilder<Y, T>(entityClass);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    

    public Y getByPk(long pk) throws RuntimeException {
        try {
            Long key = new Long(pk);
            Y entity = (Y)entityCache.get(key);
            if (entity == null) {
                T dbEntity = (T)getDao().findByPk(pk);
                if (dbEntity != null) {
                    // The wrapper class needs a public constructor taking exactly the db entity
                    // class.
                    entity = entityClass.getConstructor(dbEntityClass).newInstance(dbEntity);
                    IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
                    if (!ambiente.isHibernate()) {
                        entityCache.put(key, entity);
                    }
                    // Re-sets the same db entity so init runs on the freshly built wrapper.
                    entity.setDbEntity(entity.getDbEntity());
                }
            }
            return entity;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public void add(Y entity) throws RuntimeException, ValidationException {
        try {
            getDao().persist(entity.getDbEntity());
            IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
            if (!ambiente.isHibernate()) {
                entityCache.put(new Long(entity.getPK()), entity);
            }
        } catch (ValidationException e) {
            // ValidationException passes through unchanged; every other failure becomes
            // RuntimeException.
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);  
        }
    }
    public void add(ObservarAlteracoes.IObservarAlteracoes iEntity) throws RuntimeException, ValidationException {
        // Persists whatever getMonitorado returns, cast to the wrapper type.
        Y entity = (Y)ObservarAlteracoes.getMonitorado(iEntity);
        add(entity);
    }

    public void remove(Y entity) throws RuntimeException {
        try {
            IDAO dao = getDao();
            dao.remove(entity.getDbEntity());
            // Evicts regardless of the Hibernate setting.
            entityCache.remove(new Long(entity.getPK()));
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private IDAO getDao() throws DAOException {
        return DAOFactory.getDao(dbEntityClass);
    }

    public boolean isTransmitida(T dbEntity) throws DAOException {
        return getDao().isTransmitida(dbEntity);
    }

    /**
     * Replaces each cached wrapper's db entity with the one the DAO now returns, rerunning init();
     * wrappers whose row no longer exists are dropped from the cache.
     */
    public void descartarAlteracoes() throws DAOException {
        // Iterates over a copy because the loop removes cache entries.
        Iterator it = new ArrayList(entityCache.values()).iterator();
        while (it.hasNext()) {
            Y entity = (Y)it.next();
            // One DAO lookup per cached wrapper.
            T ipk = (T)getDao().findByPk(entity.getPK());
            if (ipk == null) {
                entityCache.remove(new Long(entity.getPK()));
                continue;
            }
            entity.setDbEntity(ipk);
        }
    }

    public static void descartarTodasAlteracoes() throws DAOException {
        // Reloads every repository created so far.
        for (Repository repo : repositoryCache.values()) {
            repo.descartarAlteracoes();
        }
    }

    /**
     * A null db entity gives null. A cached wrapper with the same PK is returned even when it
     * wraps a different db entity object.
     */
    Y createFrom(T iPrimaryKey) throws RuntimeException {
        AEntity entity = null;
        if (iPrimaryKey != null) {
            try {
                Long key = new Long(iPrimaryKey.getPK());
                entity = (AEntity)entityCache.get(key);
                if (entity == null) {
                    entity = (AEntity)entityClass.getConstructor(dbEntityClass).newInstance(iPrimaryKey);
                    IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
                    if (!ambiente.isHibernate()) {
                        entityCache.put(key, entity);
                    }
                    entity.setDbEntity(entity.getDbEntity());
                }
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        return (Y)entity;
    }

    public void clearCache() {
        entityCache.clear();
    }
}
