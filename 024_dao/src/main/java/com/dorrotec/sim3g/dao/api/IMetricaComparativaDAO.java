/*
 * Declares a paged list and an unpaged getListTabelaFato query per planejamento id, plus a write
 * storing a colour string for one metric.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaComparativaDAO
extends IDAO
{
	List getListPorPlanejamento(long planejamentoId, Integer inicio, Integer quantidade, Class classe);
	List getListTabelaFato(long planejamentoId, Class classe);
	void gravarCorMetricaComparativa(String cor, long metricaPlanejamentoId);
}
