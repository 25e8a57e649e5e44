/*
 * Declares a paged list, with a matching long count, of records tied to one planning item id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPlanejamentoItemDeleteDAO extends IDAO {

	List getListPorPlanejamentoItem(long idPlanItem, Integer inicio, Integer quantidade, Class modelClass);

	long getCountPorPlanejamentoItem(long idPlanItem);

}
