/*
 * Builds delivery value objects from PedidoEntrega entities under a given in-memory key, with
 * separate methods for loading and for copying an order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

public interface IPedidoEntregaVOFactory<T extends IPedidoEntregaVO> {

	T create(Integer chave, PedidoEntrega pedidoEntrega) throws LogicException;
	T cloneFrom(Integer chave, PedidoEntrega pedidoEntrega) throws LogicException;

}
