package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

/**
 * {@link IPedidoConfigQuery} do segmento.
 * 
 */
public interface IPedidoConfigSegmentoQuery extends IPedidoConfigQuery
{
	
}
