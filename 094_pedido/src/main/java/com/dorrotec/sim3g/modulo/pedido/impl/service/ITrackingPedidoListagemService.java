package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TrackingPedidoTO;

import java.util.List;

/**
 * setListagemPedidoObsAlteracao changes the given list in place and returns nothing, so callers
 * keep working with the same PedidoResumoTO objects.
 */
public interface ITrackingPedidoListagemService extends IService {
	
	/**
	 * Busca a lista de etapas de cada pedido.
	 * 
	 * @param idPedido
	 * @return List<TrackingPedidoTO>
	 * @throws Exception
	 */
	public List<TrackingPedidoTO> getTrackingEtapasPedido(Long idPedido) throws Exception;
	
	/**
	 * 
	 * Seta a propriedade obsAlteracao da lista recebida.
	 * 
	 * @param listagemPedidoTO
	 */
	public void setListagemPedidoObsAlteracao(List<PedidoResumoTO> listagemPedidoTO);
}
