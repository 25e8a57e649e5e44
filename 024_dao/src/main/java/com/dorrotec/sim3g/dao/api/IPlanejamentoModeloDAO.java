/*
 * Declares model access for one planning: batch removal, a paged list, a fact-table list, and a
 * boolean hierarchy check.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPlanejamentoModeloDAO extends IDAO {

	void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException;

	List getListPorPlanejamento(long idPlanejamento, Integer inicio, Integer quantidade, Class modelClass);

	List getListTabelaFato(long idPlanejamento, Class modelClass);

	/**
	 * Answers a yes/no question for one id and a modeloTrip string, with modelClass passed in by
	 * the caller.
	 */
	boolean exibeSomenteHierarquia(long idPlaneModelop, String modeloTrip, Class modelClass);

}
