package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

/**
 * Both busca overloads return a single OperacaoCondiPagamento, even the one filtered only by
 * Operacao. A caller cannot see other matches.
 */
public interface IOperacaoCondiPagamentoDAO extends IDAO {
	
	/**
	 * Metodo de busca de uma OperacaoCondiPagamento por CondicaoPagamento e Operacao.
	 * @param condicaoPagamento - {@link CondicaoPagamento}
	 * @param operacao - {@link Operacao}
	 * @return OperacaoCondiPagamento
	 * @throws DAOException
	 */
	public OperacaoCondiPagamento busca(final CondicaoPagamento condicaoPagamento, final Operacao operacao) throws DAOException;

	/**
	 * @param operacao
	 * @return {@link OperacaoCondiPagamento}
	 * @throws DAOException
	 */
	public OperacaoCondiPagamento busca(final Operacao operacao) throws DAOException;
}
