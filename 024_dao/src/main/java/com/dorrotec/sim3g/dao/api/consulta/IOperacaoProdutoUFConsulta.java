package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

/**
 * Mirrors produtoIsNull and vigencia from IOperacaoProdutoConsulta, but neither method here throws
 * DAOException.
 */
public interface IOperacaoProdutoUFConsulta extends IConsulta
{
	/**
	 * Adiciona uma condição para verificar se o operação produto têm filial ou não
	 * @param produtoIsNull
	 */
	void produtoIsNull(boolean produtoIsNull);

	/**
	 * Adiciona uma condição para verificar a vigencia da tabela de custo
	 */
	void vigencia(Date dataBase);
}
