/*
 * Extends IDAO with a busca by Usuario and boxed Byte idnEnviaClient returning a raw List,
 * declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWAgrLocalDAO
        extends IDAO
{
    public abstract List busca(Usuario usuario, Byte idnEnviaClient)
            throws DAOException;
}
