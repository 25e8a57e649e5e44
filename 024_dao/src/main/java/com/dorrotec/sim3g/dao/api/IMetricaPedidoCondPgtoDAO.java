/*
 * Declares one paged list keyed by a metrica pedido id, with boxed Integer bounds.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaPedidoCondPgtoDAO
extends IDAO
{
	List getListPorMetricaPedido(long metricaPedidoId, Integer inicio, Integer quantidade, Class classe);
}
