/*
 * Extends IDAO with one lookup that returns a raw List for a given Pedido.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

public interface IPedidoParcelaDAO extends IDAO
{

    public List busca(Pedido pedido) throws DAOException;
}
