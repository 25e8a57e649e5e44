/*
 * Converts a PedidoClassificacao record into a PedidoClassificacaoEntity, copying its key and
 * reducing each related type and classification record to an identity built from that record's PK.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidoclassificacao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;
import com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido.ClassificacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido.TipoClassificacaoPedidoEntity;

public class PedidoClassificacaoEntityFactory implements IFactory<PedidoClassificacao> {
	
	@Override
	public PedidoClassificacaoEntity createFrom(PedidoClassificacao pedidoClassificacao) {
		PedidoClassificacaoEntity entity;
		
		// A null record yields a null entity rather than an exception.
		if(pedidoClassificacao == null) {
			entity = null;
		} else {
			entity = new PedidoClassificacaoEntity();
			entity.pk = pedidoClassificacao.getPK();
			
			// When the record has no related type, the identity stays null instead of failing; the
			// classification below follows the same rule.
			Identity<TipoClassificacaoPedidoEntity> tipoClassificacao = null;
			if (pedidoClassificacao.getTipoClassificacaoPedido() != null) {
				tipoClassificacao = Identity.createFrom(pedidoClassificacao.getTipoClassificacaoPedido().getPK());
			}
			entity.tipoClassificacaoPedido = tipoClassificacao;
			Identity<ClassificacaoPedidoEntity> classificacaoPedido = null;
			if (pedidoClassificacao.getClassificacaoPedido() != null) {
				classificacaoPedido = Identity.createFrom(pedidoClassificacao.getClassificacaoPedido().getPK());
			}
			entity.classificacaoPedido = classificacaoPedido;
		}
		return entity;
	}
}
