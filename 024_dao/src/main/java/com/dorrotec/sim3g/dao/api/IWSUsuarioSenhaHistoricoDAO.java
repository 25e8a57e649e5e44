/*
 * Extends IDAO with one query returning a raw List for a Usuario and an int, and declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWSUsuarioSenhaHistoricoDAO
        extends IDAO
{
    /**
     * paramInt is a primitive int, so it always carries a number and cannot be null.
     */
    public abstract List buscaUltimasSenhas(Usuario paramUsuario, int paramInt)
            throws DAOException;
}
