/*
 * Read-only view of an approval situation type that holds its pk and description; the protected
 * constructor limits creation to this package and subclasses.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoSituacaoAprovacaoEntity implements IEntity<TipoSituacaoAprovacaoEntity> {

	private long pk;
	private String descricao;

	protected TipoSituacaoAprovacaoEntity(long pk, String descricao) {
		this.pk = pk;
		this.descricao = descricao;
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	@Override
	public Identity<TipoSituacaoAprovacaoEntity> getId() {
		return new Identity<TipoSituacaoAprovacaoEntity>(pk);

	}
}
