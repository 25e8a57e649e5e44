/*
 * Extends IDAO with lookups linking Pedido and Operacao: a raw List for either side, and a single
 * PedidoOperacao for a given pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import java.util.List;

public interface IPedidoOperacaoDAO extends IDAO {

	/**
	 * The two single-argument busca overloads differ only by parameter type, so a call with a
	 * literal null is ambiguous and does not compile.
	 */
	@SuppressWarnings("unchecked")
	List busca(Pedido pedido) throws DAOException;

	@SuppressWarnings("unchecked")
	List busca(Operacao operacao) throws DAOException;

	public PedidoOperacao busca(Pedido pedido, Operacao operacao)
			throws DAOException;

}
