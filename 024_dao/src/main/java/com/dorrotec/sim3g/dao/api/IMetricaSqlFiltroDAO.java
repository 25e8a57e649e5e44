/*
 * Declares one paged list keyed by a primitive metrica SQL id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaSqlFiltroDAO
extends IDAO
{
	List getListPorMetricaSql(long metricaSqlId, Integer inicio, Integer quantidade, Class classe);
}
