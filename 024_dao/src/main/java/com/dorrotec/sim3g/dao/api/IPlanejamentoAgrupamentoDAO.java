/*
 * Declares searches over Planejamento groupings. It offers a paged, filtered list returned as
 * SearchReturn, the model ids or model records of one grouping within a planning, and a grouping's
 * item count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IPlanejamentoAgrupamentoDAO extends IDAO{

	/**
	 * Filters by an array of planning ids, and the caller supplies modelClass as a Class<?>.
	 */
	public SearchReturn getList(final String nome, final Long[] idsPlanejamento, final String descricao, final int inicio, final int quantidade, Class<?> modelClass);

	public List<Long> getIdModeloList(Long idPlanejamento, Long idAgrupamento);

	public List getModeloList(Long idPlanejamento, Long idAgrupamento);

	/**
	 * Returns a boxed Long, so callers must handle null before unboxing.
	 */
	public Long getQtdItens(Long idAgrupamento);
	
}
