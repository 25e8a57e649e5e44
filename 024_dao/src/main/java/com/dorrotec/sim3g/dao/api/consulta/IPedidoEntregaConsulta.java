package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

/**
 * Two filters: a delivery period given as start and end, and a transport type as text.
 */
public interface IPedidoEntregaConsulta extends IConsulta {

	/**
	 * Adiciona um filtro por período de entrega do pedido
	 * @param inicio
	 * @param fim
	 */
	void periodoEntrega(Date inicio, Date fim);
	
	/**
	 * Adiciona um filtro por tipo de transporte do pedido que está sendo consultado
	 * @param tipo
	 */
	void tipoTransporte(String tipo);

}
