package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Per the javadoc on codigo, true matches the exact code and false a similar one. All three
 * filters may throw DAOException.
 */
public interface IProdutoCompendioConsulta extends IConsulta
{
	/**
	 * Retorna os produtos compendios com a UnidadeMedida selecionada
	 * @param unidadeMedida
	 */
	void unidadeMedida(UnidadeMedida unidadeMedida) throws DAOException;
	
	/**
	 * Retorna os produtos compendios com o Fabricante selecionado
	 * @param fabricante
	 */
	void fabricante(Parceiro fabricante) throws DAOException;

	/**
	 * Retorna os produtos compendios com o código informado caso o param nciOrSimilar seja true, ou com o código similar, caso contrário
	 * @param codigo
	 * @param nciOrSimilar
	 * @throws DAOException 
	 */
	void codigo(String codigo, boolean nciOrSimilar) throws DAOException;
}
