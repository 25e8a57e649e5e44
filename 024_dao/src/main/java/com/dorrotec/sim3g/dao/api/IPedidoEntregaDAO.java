/*
 * Extends IDAO with a raw List lookup by Pedido and a way to read back the order id of a given
 * PedidoEntrega.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.List;

public interface IPedidoEntregaDAO extends IDAO
{
    public List busca(Pedido pedido) throws DAOException;

	/**
	 * Returns a primitive long and declares no DAOException, unlike busca.
	 */
	public long getIdPedido(PedidoEntrega pedidoEntrega);
}
