/*
 * Declares read access to order-keyed search configuration: the sorted level orders, one level or
 * direct filter by order, and the direct or combined filters as lists.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;

import java.util.List;
import java.util.SortedSet;

public interface IConfigPedidoFiltroBuscaVO {
	public SortedSet<Long> getNiveis();
	public WsConfigPedidoNivelTO getNivel(long ordem);
	public List<WsConfigPedidoFiltro> getFiltrosDiretosList();
	public WsConfigPedidoFiltro getFiltroDireto(long ordem);
	public List<WsConfigPedidoFiltro> getFiltroNiveisList();
}
