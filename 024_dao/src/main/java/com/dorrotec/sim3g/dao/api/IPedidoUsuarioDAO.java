/*
 * Extends IDAO with one lookup that returns PedidoUsuario rows for a primitive long order id, so
 * callers cannot pass null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;

import java.util.List;

public interface IPedidoUsuarioDAO extends IDAO{

	List<PedidoUsuario> buscaPorPedido(long idPedido) throws DAOException;
	
}
