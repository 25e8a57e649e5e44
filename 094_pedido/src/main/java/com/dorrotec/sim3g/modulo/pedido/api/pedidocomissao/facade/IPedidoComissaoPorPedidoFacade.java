/*
 * Manages the commissions of one order, keyed by representative id. Callers read the initial
 * screen data and the current list, then add a commission, change a representative's percentage,
 * or remove it. The event delegator carries IPedidoComissaoPorPedidoFacadeListener, whose
 * callbacks take either a PedidoComissaoTO or a representative id, matching these operations.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade;

import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to.DadosIniciaisPedidoComissaoPorPedidoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.List;

public interface IPedidoComissaoPorPedidoFacade {
	
	public DadosIniciaisPedidoComissaoPorPedidoTO getdadosIniciaisPedidoComissaoTO() throws Exception;
	
	public void removeComissao(String idRepresentante) throws Exception;
	
	public void adicionaComissao(PedidoComissaoTO comissaoTO) throws Exception;
	
	public void alteraComissao(String idRepresentante, BigDecimal percentual) throws Exception;
	
	public List<PedidoComissaoTO> getComissoes() throws Exception;
	
	public PedidoComissaoTO getComissaoRepresentante(String idRepresentante) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<IPedidoComissaoPorPedidoFacadeListener> getEventDelegatorPedidoComissaoPorPedido();

}
