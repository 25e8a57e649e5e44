package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * Narrows results by one TabelaPreco and throws no checked exception.
 */
public interface IOperacaoTabelaPrecoConsulta extends IConsulta
{	
	/**
	 * Adiciona uma condição para verificar se a tabelaPreco
	 * @param tabelaPreco
	 */
	void tabelaPreco(TabelaPreco tabelaPreco);
}
