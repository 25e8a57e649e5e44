package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to;

import com.dorrotec.sim3g.modulo.pedido.api.PedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;

/**
 * Groups the header, order summary and value summary of an order listing into one object. Every
 * part stays replaceable through its setter after construction.
 */
public class DadosIniciaisListagemPedidoTO {
	
	/**
	 * Armazena os dados da tag cabecalho do pedido.
	 */
	private PedidoCabecalhoTO pedidoCabecalhoTO;
	
	private PedidoResumoTO pedidoResumoTO;
	
	/**
	 * Armazena as informações da tag resumo.
	 */
	private PedidoResumoValoresTO pedidoResumoValoresTO;
	
	/**
	 * Stores the three references as given, with no null check or copy, so a null argument leaves
	 * that part unset until its setter is called.
	 */
	public DadosIniciaisListagemPedidoTO(PedidoCabecalhoTO pedidoCabecalhoTO, PedidoResumoTO pedidoResumoTO, PedidoResumoValoresTO pedidoResumoValoresTO) {
		this.pedidoCabecalhoTO = pedidoCabecalhoTO;
		this.pedidoResumoTO = pedidoResumoTO;
		this.pedidoResumoValoresTO = pedidoResumoValoresTO;
	}

	public PedidoResumoTO getPedidoResumoTO() {
		return pedidoResumoTO;
	}

	public void setPedidoResumoTO(PedidoResumoTO pedidoResumoTO) {
		this.pedidoResumoTO = pedidoResumoTO;
	}

	/**
	 * @return the pedidoCabecalhoTO
	 */
	public PedidoCabecalhoTO getPedidoCabecalhoTO() {
		return pedidoCabecalhoTO;
	}

	/**
	 * @param pedidoCabecalhoTO the pedidoCabecalhoTO to set
	 */
	public void setPedidoCabecalhoTO(PedidoCabecalhoTO pedidoCabecalhoTO) {
		this.pedidoCabecalhoTO = pedidoCabecalhoTO;
	}

	/**
	 * @return the pedidoResumoValoresTO
	 */
	public PedidoResumoValoresTO getPedidoResumoValoresTO() {
		return pedidoResumoValoresTO;
	}

	/**
	 * @param pedidoResumoValoresTO the pedidoResumoValoresTO to set
	 */
	public void setPedidoResumoValoresTO(PedidoResumoValoresTO pedidoResumoValoresTO) {
		this.pedidoResumoValoresTO = pedidoResumoValoresTO;
	}
	
}
