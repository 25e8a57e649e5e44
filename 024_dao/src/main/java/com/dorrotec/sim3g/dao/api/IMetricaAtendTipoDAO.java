/*
 * Declares one paged list keyed by a primitive metric id, with Integer bounds and result class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaAtendTipoDAO
extends IDAO
{
	List getListPorMetricaAtendimento(long metricaAtendimentoId,Integer inicio, Integer quantidade, Class classe);
}
