/*
 * Contract for registering removals and updates by entity class name and long key, where each call
 * returns whether the registration was accepted.
 */
package com.dorrotec.persistence.impl.persist;

import com.dorrotec.persistence.api.exception.PersistenceException;

public interface IPersist
{
    boolean registerRemovedObject(String entityClass, long pk) throws PersistenceException;

    boolean registerUpdatedObject(String entityClass, long pk, byte[] object) throws PersistenceException;

}
