/*
 * Declares one lookup of the PedidoComunicado for a primitive pedido id, which throws
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoComunicado;

public interface IPedidoComunicadoDAO extends IDAO {
    public PedidoComunicado buscarPorIdPedido(long idPedido) throws DAOException;
}
