/*
 * Base class for domain wrappers around one database entity. The primary key and identity are read
 * from the wrapped object. Replacing that object through setDbEntity reruns the init hook.
 */
package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.exception.WSException;

public abstract class AEntity<T extends IPrimaryKey> implements IEntityNovo<T> {

    protected T dbEntity;

    protected AEntity(T dbEntity) {
        this.dbEntity = dbEntity;
    }

    protected final T getDbEntity() {
        return dbEntity;
    }

    /**
     * Package-private, so classes in this package such as Repository and GenericBuilder swap the
     * wrapped entity; init runs after every swap.
     */
    final void setDbEntity(T dbEntity) {
        this.dbEntity = dbEntity;
        init();
    }

    protected void init() {
    }

    public long getPK() {
        return getDbEntity().getPK();
    }

    public String getPkString() {
        return String.valueOf(getPK());
    }

    public <Y extends AEntity<T>> Identity<Y> getIdentity() {
        return Identity.createFrom(dbEntity);
    }

    public void limparAlteracoes() {
    }

    public boolean isTransmitida() throws WSException {
        // The repository is looked up by runtime class, so each subclass uses its own cached
        // repository.
        Repository rep = Repository.get((Class) getClass());
        return rep.isTransmitida(dbEntity);
    }
}
