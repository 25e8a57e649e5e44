package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega;

/**
 * Representa um VO unico para as informacoes de entrega do pedido.
 */
@Deprecated
public class EntregaUnicaPedido {
	
	/** Um valor vazio para ser utilizado em caso de uma referencaia nula */
	public static final EntregaUnicaPedido EMPTY = new EntregaUnicaPedido(null);
	
	
	/** A referencia para a unica entrega do pedido */
	private PedidoEntregaEntity entrega;
	
	/**
	 * Construtor.
	 * 
	 * @param entrega a entrega do pedido.
	 */
	public EntregaUnicaPedido(final PedidoEntregaEntity entrega) {
		// The entrega may be null, as it is for EMPTY.
		this.entrega = entrega;
	}
}
