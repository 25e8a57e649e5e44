/*
 * Extends IDAO with two busca overloads keyed by serial, one also narrowed by a Usuario, both
 * returning raw Lists and declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWSChamadoIdDAO
        extends IDAO
{
    public abstract List busca(String serial)
            throws DAOException;

    public abstract List busca(Usuario usuario, String serial)
            throws DAOException;
}
