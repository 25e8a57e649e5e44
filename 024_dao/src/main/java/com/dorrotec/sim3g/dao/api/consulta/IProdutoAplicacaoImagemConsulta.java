package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

/**
 * Offers only a minimum-date filter, which declares no checked exception.
 */
public interface IProdutoAplicacaoImagemConsulta extends IConsulta {

	/**
	 * Adiciona um filtro para identificar uma data mínima para a aplicação de produto.
	 * @param dataMinima
	 */
	void dataMinima(Date dataMinima);
}
