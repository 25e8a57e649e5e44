/*
 * Declares one paged list keyed by a planejamento metrica id, with boxed Integer bounds.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaFuncaoDAO
extends IDAO
{
	List getListPorPlanejamentoMetrica(long planejamentoMetricaId, Integer inicio, Integer quantidade, Class classe);
}
