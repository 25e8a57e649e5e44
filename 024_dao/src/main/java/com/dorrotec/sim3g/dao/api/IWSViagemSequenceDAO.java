/*
 * Extends IDAO with one busca by Usuario and serial that returns a raw List and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWSViagemSequenceDAO
        extends IDAO
{
    public abstract List busca(Usuario usuario, String serial)
            throws DAOException;
}
