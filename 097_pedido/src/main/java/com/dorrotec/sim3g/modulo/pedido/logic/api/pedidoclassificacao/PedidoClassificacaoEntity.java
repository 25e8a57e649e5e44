/*
 * Represents a link between an order and a classification, holding its own key plus identities for
 * the classification type and the classification. Its fields have package access, so the factory
 * in the same package fills them directly; the getters and setters serve other callers. getId
 * derives the entity's identity from the stored key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidoclassificacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido.ClassificacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido.TipoClassificacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class PedidoClassificacaoEntity implements IEntity<PedidoClassificacaoEntity> {
	
	long pk;
	
	Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido;
	
	Identity<ClassificacaoPedidoEntity> classificacaoPedido;
	
	public PedidoClassificacaoEntity() {
	}
	
	/**
	 * produto is accepted but not stored; only pk and the two classification identities are kept.
	 */
	public PedidoClassificacaoEntity(
			long pk, 
			Identity<ProdutoAggregate> produto, 
			Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido, 
			Identity<ClassificacaoPedidoEntity> classificacaoPedido) {
		super();
		this.pk = pk;
		this.tipoClassificacaoPedido = tipoClassificacaoPedido;
		this.classificacaoPedido = classificacaoPedido;
	}

	@Override
	public Identity<PedidoClassificacaoEntity> getId() {
		// A new Identity is built from pk on every call, so it reflects any key set later through
		// setPk.
		return new Identity<PedidoClassificacaoEntity>(pk);
	}
	
	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public Identity<TipoClassificacaoPedidoEntity> getTipoClassificacaoPedido() {
		return tipoClassificacaoPedido;
	}

	public void setTipoClassificacaoPedido(Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido) {
		this.tipoClassificacaoPedido = tipoClassificacaoPedido;
	}

	public Identity<ClassificacaoPedidoEntity> getClassificacaoPedido() {
		return classificacaoPedido;
	}

	public void setClassificacaoPedido(Identity<ClassificacaoPedidoEntity> classificacaoPedido) {
		this.classificacaoPedido = classificacaoPedido;
	}
}
