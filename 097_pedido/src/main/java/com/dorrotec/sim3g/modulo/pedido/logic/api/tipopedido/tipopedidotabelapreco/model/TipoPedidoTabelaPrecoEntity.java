/*
 * Holds the link between one order type and one price table as a read-only value: the constructor
 * sets the key and both related identities, and only getters follow, so changing either side needs
 * a new instance.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.tipopedidotabelapreco.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;

public class TipoPedidoTabelaPrecoEntity implements IEntity<TipoPedidoTabelaPrecoEntity> {

	private long pk;
	private Identity<TipoPedidoEntity> idTipoPedido;
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	
	public TipoPedidoTabelaPrecoEntity(long pk, Identity<TipoPedidoEntity> idTipoPedido, Identity<TabelaPrecoEntity> idTabelaPreco) {
		this.pk = pk;
		this.idTipoPedido = idTipoPedido;
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public Identity<TipoPedidoTabelaPrecoEntity> getId() {
		// A new Identity is built from pk on each call instead of being kept as a field.
		return new Identity<TipoPedidoTabelaPrecoEntity>(pk);
	}

	public Identity<TipoPedidoEntity> getIdTipoPedido() {
		return idTipoPedido;
	}

	public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
		return idTabelaPreco;
	}

}
