/*
 * Serialization-backed DAO for VwTodosOsClientes records. It gives the PocketDAO base the entity
 * class and a validator, and adds one listing query that hands off to the inherited getList.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVwTodosOsClientesDAO;
import com.dorrotec.sim3g.entity.api.model.VwTodosOsClientes;
import com.dorrotec.sim3g.validation.api.entity.VwTodosOsClientesValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VwTodosOsClientesDAO extends PocketDAO implements IVwTodosOsClientesDAO{


    @Override
    public EntityValidator getValidador() {
        // Each call builds a new VwTodosOsClientesValidacao, so no validator instance is kept on
        // the DAO.
        return new VwTodosOsClientesValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VwTodosOsClientes.class;
    }
    
    /**
     * Returns the inherited getList result unchanged, with no filter, and lets any DAOException
     * from it reach the caller.
     */
    public List buscarTodosOsClientes() throws DAOException{
        return getList();
    }
}
