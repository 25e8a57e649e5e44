/*
 * Bundles the ids that open an order screen: user, customer, local, branch, segment, service call,
 * order and source order, plus a list of recommended products. Constructors set different subsets;
 * fields they skip stay 0, and the list stays null unless one of the longer constructors supplies
 * it.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to.ItemProdutoTO;

import java.util.ArrayList;
import java.util.List;

public class ParametrosTelaPedidoTO {

	private long idSegmento;
	private long idPedido;
	private long idUsuario;
	private long idPedidoOrigem;
	private long idAtendimento;
	private long idCliente;
	private long idLocal;
	private long idFilial;
	private List<ItemProdutoTO> produtoRecomendadoList;

	/**
	 * Parameters come in the order user, service call, source order, which differs from the field
	 * order. Everything else stays 0 and the recommended list null.
	 */
	public ParametrosTelaPedidoTO(long idUsuario, long idAtendimento,
	        long idPedidoOrigem) {
		super();
		this.idUsuario = idUsuario;
		this.idPedidoOrigem = idPedidoOrigem;
		this.idAtendimento = idAtendimento;
	}

	/**
	 * Only the order id is set; the recommended list stays null.
	 */
	public ParametrosTelaPedidoTO(long idPedido) {
		super();
		this.idPedido = idPedido;
	}

	public ParametrosTelaPedidoTO(long idUsuario, long idCliente, long idLocal,
	        long idFilial, long idSegmento, long idAtendimento, long idPedido,
	        List<ItemProdutoTO> produtoTOList) {
		this.idUsuario = idUsuario;
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		this.idFilial = idFilial;
		this.idSegmento = idSegmento;
		this.idAtendimento = idAtendimento;
		this.idPedido = idPedido;
		// Keeps the caller's list reference; the getter hands back that same list, so changes
		// through either side are shared.
		this.produtoRecomendadoList = produtoTOList;
	}

	public ParametrosTelaPedidoTO(long idUsuario, long idCliente, long idLocal,
	        long idFilial, long idAtendimento, long idPedido,
	        List<ItemProdutoTO> produtoTOList) {
		// Segment is fixed at 0.
		this(idUsuario, idCliente, idLocal, idFilial, 0, idAtendimento,
		        idPedido, produtoTOList);
	}

	/**
	 * Six longs with idAtendimento fifth, while the seven-long overload below takes idSegmento
	 * fifth; adding or dropping one argument silently changes meaning.
	 */
	public ParametrosTelaPedidoTO(long idUsuario, long idCliente, long idLocal,
	        long idFilial, long idAtendimento, long idPedido) {
		// Passes a fresh empty list, so the getter never returns null for objects built here.
		this(idUsuario, idCliente, idLocal, idFilial, idAtendimento, idPedido,
		        new ArrayList<ItemProdutoTO>(0));
	}

	public ParametrosTelaPedidoTO(long idUsuario, long idCliente, long idLocal,
	        long idFilial, long idSegmento, long idAtendimento, long idPedido) {
		this(idUsuario, idCliente, idLocal, idFilial, idSegmento, idAtendimento,
		        idPedido, new ArrayList<ItemProdutoTO>(0));
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(long idFilial) {
		this.idFilial = idFilial;
	}

	public long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * @return the idPedidoOrigem
	 */
	public long getIdPedidoOrigem() {
		return idPedidoOrigem;
	}

	/**
	 * @param idPedidoOrigem
	 *            the idPedidoOrigem to set
	 */
	public void setIdPedidoOrigem(long idPedidoOrigem) {
		this.idPedidoOrigem = idPedidoOrigem;
	}

	/**
	 * @return the produtoRecomendadoList
	 */
	public List<ItemProdutoTO> getProdutoRecomendadoList() {
		return produtoRecomendadoList;
	}

}
