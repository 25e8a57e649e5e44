/*
 * Copies the key, description and both colour strings of a TipoSituacaoPedido record into a new
 * entity, returning null for a null record.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class TipoSituacaoPedidoEntityFactory {

	public TipoSituacaoPedidoEntity create(TipoSituacaoPedido tipoSituacaoPedido) {
		return tipoSituacaoPedido == null ? null : new TipoSituacaoPedidoEntity(tipoSituacaoPedido.getPK(), tipoSituacaoPedido.getDescricao(), tipoSituacaoPedido.getCorFundo(),
		    tipoSituacaoPedido.getCorTexto());
	}

}
