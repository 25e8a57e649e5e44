/*
 * Declares one paged list by metrica pedido id and result class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMetricaNFTipoDAO
extends IDAO
{
	List getListPorMetricaPedido(long metricaPedidoId, Integer inicio, Integer quantidade, Class classe);
}
