/*
 * Extends IDAO with a single parameterless query that returns a raw List and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IVwTodosOsClientesDAO
        extends IDAO
{
    public abstract List buscarTodosOsClientes()
            throws DAOException;
}
