package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;

import java.math.BigDecimal;
import java.util.List;

/**
 * Returns a List, so several frete rows may match one operacao and valorTotal.
 */
public interface IOperacaoFreteDAO extends IDAO {

	/**
	 * Lista a frete por {@link Operacao} e faixas de preço do frete.
	 * 
	 * @param operacao {@link Operacao}
	 * @param valorTotal {@link BigDecimal}
	 * @return {@link List} de {@link OperacaoFrete}
	 * @throws DAOException
	 */
	public List operacaoValor(final Operacao operacao, final BigDecimal valorTotal) throws DAOException;
}
