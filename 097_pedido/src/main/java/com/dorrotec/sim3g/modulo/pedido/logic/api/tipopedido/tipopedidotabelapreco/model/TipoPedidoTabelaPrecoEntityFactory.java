/*
 * Converts a persisted TipoPedidoTabelaPreco record into a TipoPedidoTabelaPrecoEntity, turning
 * its key and its two related records into Identity values.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.tipopedidotabelapreco.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;

public class TipoPedidoTabelaPrecoEntityFactory implements IFactory<TipoPedidoTabelaPreco> {

	@Override
	public TipoPedidoTabelaPrecoEntity createFrom(TipoPedidoTabelaPreco tptp) {
		TipoPedidoTabelaPrecoEntity entity;
		// A null record yields a null entity rather than an exception, so callers must check the
		// result.
		if (tptp == null) {
			entity = null;
		} else {
			Identity<TipoPedidoEntity> idTipoPedido = Identity.createFrom(tptp.getTipoPedido());
			Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(tptp.getTabelaPreco());
			entity = new TipoPedidoTabelaPrecoEntity(tptp.getPK(), idTipoPedido, idTabelaPreco);			
		}
		return entity;
	}

}
