/*
 * A service that resolves a mapper name to a Class and throws ClassNotFoundException when it
 * cannot.
 */
package com.dorrotec.osgi.api.services;

public interface ICarregaClasseMapperService extends IService {
    public Class getClass(String entidadeMapper) throws ClassNotFoundException;
}
