/*
 * Declares item access scoped to one planning. It covers a paged list with a count, batch removal
 * by planning or by id list, batch insert, and a single-item lookup by entity id, table and field.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;

import java.util.List;

public interface IPlanejamentoItemDAO extends IDAO {

	/**
	 * inicio and quantidade are boxed Integer, so null is accepted here; the implementation
	 * decides what null means.
	 */
	List getListPorPlanejamento(long idPlanejamento, Integer inicio, Integer quantidade, Class modelClass);

	/**
	 * Returns long, where several other count methods in these DAOs return int.
	 */
	long getCountPorPlanejamento(long idPlanejamento);

	void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException;

	void removeBatch(List<Long> idList) throws DAOException;

	/**
	 * Takes a raw List, so the element type is not checked at compile time.
	 */
	void insertBatch(List planejamentoItemList) throws DAOException;

	PlanejamentoItem getPlanejamentoItemPorEntidadeId(Long idPlanejamento, Long idEntidade, String tabela, String campo);
	
	
}
