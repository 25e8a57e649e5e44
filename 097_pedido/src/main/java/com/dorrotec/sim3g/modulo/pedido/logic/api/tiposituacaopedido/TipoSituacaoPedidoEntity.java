/*
 * Read-only view of an order situation type holding its key, description and two colour strings;
 * toString returns the description, so the entity prints as its label wherever it is shown as
 * text.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoSituacaoPedidoEntity implements IEntity<TipoSituacaoPedidoEntity> {

	long pk;

	String descricao;

	String corFundo;

	String corTexto;

	public TipoSituacaoPedidoEntity(long pk, String descricao, String corFundo, String corTexto) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.corFundo = corFundo;
		this.corTexto = corTexto;
	}

	@Override
	public Identity<TipoSituacaoPedidoEntity> getId() {
		// A new Identity is built from pk on each call.
		return new Identity<TipoSituacaoPedidoEntity>(pk);
	}

	@Override
	public String toString() {
		return descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}

}
