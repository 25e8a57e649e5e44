/*
 * A service that resolves an entity name to a Class and throws ClassNotFoundException when it
 * cannot.
 */
package com.dorrotec.osgi.api.services;

public interface ICarregaClasseEntidadeService extends IService {
    public Class getClass(String entidade) throws ClassNotFoundException;
}
