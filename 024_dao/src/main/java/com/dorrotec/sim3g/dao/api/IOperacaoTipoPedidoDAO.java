/*
 * Declares two single-result lookups of OperacaoTipoPedido by TipoPedido and Operacao, both
 * failing with DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.math.BigDecimal;

public interface IOperacaoTipoPedidoDAO extends IDAO{

	public OperacaoTipoPedido busca(TipoPedido tipoPedido, Operacao operacao) throws DAOException;

	/**
	 * Adds a BigDecimal vlTipoPedido to the criteria of the two-argument lookup.
	 */
	public OperacaoTipoPedido busca(TipoPedido tipoPedido, Operacao operacao, BigDecimal vlTipoPedido) throws DAOException;
}
