/*
 * Extends IDAO with two serial-keyed busca overloads returning raw Lists, and a lookup that
 * returns one WSPedidoId.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;

import java.util.List;

public abstract interface IWSPedidoIdDAO
        extends IDAO
{
    public abstract List busca(String serial)
            throws DAOException;

    public abstract List busca(Usuario usuario, String serial)
            throws DAOException;

    /**
     * Unlike both busca overloads, it has no throws clause and returns a single WSPedidoId instead
     * of a List.
     */
    public abstract WSPedidoId buscaFromId(String serial);
}
