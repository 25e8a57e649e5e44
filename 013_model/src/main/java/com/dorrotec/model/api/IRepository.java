package com.dorrotec.model.api;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Repository of domain entities, looked up by PK or by Identity.
 */
public interface IRepository<T extends IEntity<?>> {

    /**
     * @see com.dorrotec.dao.api.IDAO#findByPk(long)
     * @throws RepositoryException
     */
    T getByPk(long pk) throws RepositoryException;

    /**
     * Same lookup as getByPk, keyed by the Identity's PK.
     */
    T get(Identity<T> id) throws RepositoryException;

    /**
     * Adiciona a entidade informada ao repositorio para que ela passe a ser gerenciada e persistida pelo contexto atual.
     *
     * @throws ValidationException
     */
    public void add(T entidade) throws ValidationException, WSException;    

    void remove(T entidade) throws RepositoryException;
}
