/*
 * Reports an attempt to hand out an order number that is already in use. The detailed constructor
 * writes the id counter, the sequence ranges and a clashing order's key into the message, so the
 * failure can be diagnosed from the log alone.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.exception;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;

import java.util.List;

public class NumeroPedidoDuplicadoException extends RepositoryException {

	private static final long serialVersionUID = 1L;

	public NumeroPedidoDuplicadoException(String message) {
		super(message);
	}

	/**
	 * Only the first element of pedidoList is reported, so the list must not be empty, or get(0)
	 * throws IndexOutOfBoundsException. pedidoId and sequence must be non-null, because their
	 * getters are called while the message is built.
	 */
	public NumeroPedidoDuplicadoException(WSPedidoId pedidoId, WSPedidoSequence sequence, List<Pedido> pedidoList) {
		super("Tentou gerar número de pedido duplicado: " + pedidoId.getNextId() +
			".\nWSPedidoId.pk=" + pedidoId.getPK() + ", WSPedidoId.nextId=" + pedidoId.getNextId() +
			"\nWSPedidoSequence.pk=" + sequence.getPK() +
			"\nWSPedidoSequence.nextBegin=" + sequence.getNextBegin() + ", WSPedidoSequence.nextEnd=" + sequence.getNextEnd() +
			"\nWSPedidoSequence.extraBegin=" + sequence.getExtraBegin() + ", WSPedidoSequence.extraEnd=" + sequence.getExtraEnd() +
			"\nPedido.pk=" + pedidoList.get(0).getPK());
	}
}
