/*
 * Declares metric access for one planning. It covers a paged list, a fact-table list, batch
 * removal, and writes of a colour level and an interface configuration map.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Map;

public interface IPlanejamentoMetricaDAO extends IDAO {

	List getListPorPlanejamento(long idPlanejamento, Integer inicio, Integer quantidade, Class modelClass);

	List getListTabelaFato(long idPlanejamento, Class modelClass);

	void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException;

	/**
	 * Neither this write nor the configuration write below declares DAOException, unlike
	 * removeBatchPorPlanejamento.
	 */
	void gravarCorMetricaPlanejamento(String nivelCor, long idPlanejamento);

	void gravarConfiguracaoInterfacePlanejamento(Map<String, String> configuracao, long idPlanejamento);

}
